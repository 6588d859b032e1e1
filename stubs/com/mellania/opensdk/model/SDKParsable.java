// Stand-in for the mellania opensdk's marker type of the commands and results it sends as JSON.
package com.mellania.opensdk.model;

public interface SDKParsable {
}
