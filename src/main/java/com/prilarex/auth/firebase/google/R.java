package com.prilarex.auth.firebase.google;

public final class R {

    private R() {

    }
}
