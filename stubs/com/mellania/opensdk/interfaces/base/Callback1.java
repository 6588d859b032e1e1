// Stand-in for the mellania opensdk's one-argument callback.
package com.mellania.opensdk.interfaces.base;

public interface Callback1<T> {
    void onMsg(T t);
}
