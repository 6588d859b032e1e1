/*
 * Checked exception; its one constructor passes the message straight to Exception.
 */
package com.cytadex.exception;

/**
 * 这是一个自定义异常，用来区别通信异常与其他异常
 */

public class CommunicateException extends Exception {

    public CommunicateException(String msg) {
        super(msg);
    }
}
