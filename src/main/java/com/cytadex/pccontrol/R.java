package com.cytadex.pccontrol;

public final class R {
    private R() { }
}
