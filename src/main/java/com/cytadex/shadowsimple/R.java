package com.cytadex.shadowsimple;

public final class R {
    /**
     * Prevent instantiation
     */
    private R() {}
}
