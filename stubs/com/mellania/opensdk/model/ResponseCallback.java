// Stand-in for the mellania opensdk's reply callback.
package com.mellania.opensdk.model;

import android.os.Bundle;

public interface ResponseCallback {
    void onCall(Bundle result);
}
