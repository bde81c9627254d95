package com.prilarex.captive_portal;

public final class R {
    private R() {}
}
