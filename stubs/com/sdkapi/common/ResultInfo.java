// Stand-in for the sdkapi board SDK's result holder.
package com.sdkapi.common;

public class ResultInfo<T> {
    private final T val;

    public ResultInfo(T val) {
        this.val = val;
    }

    public T getVal() {
        return val;
    }
}
