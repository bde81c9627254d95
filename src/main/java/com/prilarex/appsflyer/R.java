package com.prilarex.appsflyer;

public final class R {
    private R() {}
}
