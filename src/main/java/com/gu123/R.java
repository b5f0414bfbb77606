package com.gu123;

public final class R {
    private R() {}

    public static final class style {
        public static final int Dialog_Fullscreen = 2131624101;
        public static final int OnePxActivityStyle = 2131624107;

        private style() {}
    }

    public static final class color {
        public static final int gsOppoGray = 2131034192;
        public static final int gsOppoTransparanet = 2131034193;

        private color() {}
    }

}
