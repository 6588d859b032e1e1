package com.cytadex.bus;

/**
 * A bus handler that takes the message sent with its token.
 */
public interface Consumer<T> {
    void call(T t);
}
