package com.prilarex.payments;

public final class R {
    private R() {}
}
