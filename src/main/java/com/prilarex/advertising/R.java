package com.prilarex.advertising;

public final class R {
    private R() {}
}
