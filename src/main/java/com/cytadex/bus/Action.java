package com.cytadex.bus;

/**
 * A callback without an argument: a bus handler registered with no message type, or a command a
 * view model hands to its view.
 */
public interface Action {
    void call();
}
