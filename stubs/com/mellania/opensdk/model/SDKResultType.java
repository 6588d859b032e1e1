// Stand-in for the mellania opensdk's result type.
package com.mellania.opensdk.model;

public enum SDKResultType {
    SUCCESS, FAILED, SERVICE_NOT_CONNECTED
}
