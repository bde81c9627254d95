package com.prilarex.core;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int STRICT_MODE = 2131034114;

        private bool() {
        }
    }

    public static final class layout {
        public static int text_options_spinner_item = 2131492978;

        private layout() {
        }
    }
}
