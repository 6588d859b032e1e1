// Stand-in for the Seal office SDK's ResultCode: the codes the engine calls back with.
package com.selravel.office.aar.constant;

public enum ResultCode {
    A1000(1000, "引擎初始化完成"),
    A1001(1001, "文档下载完成"),
    A1002(1002, "文档下载失败"),
    A1003(1003, "文档已打开"),
    A1010(1010, "文档已关闭"),
    A1021(1021, "WPS操作结果");

    private final int code;
    private final String msg;

    ResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
