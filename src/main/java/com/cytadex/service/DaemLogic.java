/*
 * Lifecycle contract of start and stop, implemented here by AbstractDaemLogic.
 */
package com.cytadex.service;

public interface DaemLogic {
    void start();

    void stop();
}
