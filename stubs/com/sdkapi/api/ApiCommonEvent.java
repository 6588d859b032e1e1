// Stand-in for the sdkapi board SDK's event part: keeps the listeners registered per process id.
package com.sdkapi.api;

import com.sdkapi.sdkapiservice.ISdkCommonListener;

import java.util.HashMap;
import java.util.Map;

public class ApiCommonEvent {
    public final Map<Integer, ISdkCommonListener> listeners = new HashMap<>();

    public synchronized void registerCommonListener(int pid, ISdkCommonListener listener) {
        listeners.put(pid, listener);
    }
}
