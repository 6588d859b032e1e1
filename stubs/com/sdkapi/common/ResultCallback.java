// Stand-in for the sdkapi board SDK's result callback.
package com.sdkapi.common;

public interface ResultCallback<T> {
    void onMsg(T t);
}
