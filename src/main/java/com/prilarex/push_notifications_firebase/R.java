package com.prilarex.push_notifications_firebase;

public final class R {
    private R() {}
}
