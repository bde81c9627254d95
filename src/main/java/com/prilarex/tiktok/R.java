package com.prilarex.tiktok;

public final class R {
    private R() {}
}
