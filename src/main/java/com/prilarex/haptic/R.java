package com.prilarex.haptic;

public final class R {
    private R() {}
}
