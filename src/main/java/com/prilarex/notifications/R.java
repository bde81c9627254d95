package com.prilarex.notifications;

public final class R {
    private R() {

    }
}
