package com.cytadex.boards;

public final class R {
    private R() { }
}
