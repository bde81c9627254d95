package com.prilarex.thirdparty_firebase;

public final class R {
    private R() {}
}
