package com.prilarex.firebase;

public final class R {
    private R() {}
}
