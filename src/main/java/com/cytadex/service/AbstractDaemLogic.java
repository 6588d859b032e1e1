/*
 * Supplies empty start and stop so subclasses override only what they need.
 */
package com.cytadex.service;

public abstract class AbstractDaemLogic implements DaemLogic {
    private String name;

    public void start() {
    }

    public void stop() {
    }
}
