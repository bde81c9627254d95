package com.prilarex.rate_the_app;

public final class R {
    private R() {}
}
