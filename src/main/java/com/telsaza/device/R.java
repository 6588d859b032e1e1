package com.telsaza.device;

public final class R {
    private R() {
        // 禁止实例化
    }
}
