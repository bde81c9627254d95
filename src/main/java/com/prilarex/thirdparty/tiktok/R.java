package com.prilarex.thirdparty.tiktok;

public final class R {
    private R() {}
}
