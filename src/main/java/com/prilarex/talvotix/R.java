package com.prilarex.talvotix;

public final class R {
    private R() {

    }
}
