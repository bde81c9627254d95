package com.prilarex.android_pad;

public final class R {
    private R() {}
}
