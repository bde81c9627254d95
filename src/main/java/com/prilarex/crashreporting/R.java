package com.prilarex.crashreporting;

public final class R {
    private R() {}

    public static final class bool {
        public static int CRASHREPORTING_POPULATE_NATIVE_ENV_VARS = 0x7f050000;

        private bool() {}
    }
}
