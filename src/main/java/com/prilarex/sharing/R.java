package com.prilarex.sharing;

public final class R {
    private R() {}

    public static final class xml {
        public static int pfg_filepaths = 2132017156;

        private xml() {}
    }
}
