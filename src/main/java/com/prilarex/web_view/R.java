package com.prilarex.web_view;

public final class R {
    private R() {}

    public static final class color {
        public static int pfg_web_view_accent = 2131100436;
        public static int pfg_web_view_header = 2131100437;

        private color() {}
    }

    public static final class drawable {
        public static int pfg_web_view_done = 2131230989;

        private drawable() {}
    }
}
