package com.calreren.ztb.miniprogram;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int miniprogram_activity_app_list = 2131558639;
        public static final int miniprogram_activity_uniapp = 2131558640;
        public static final int miniprogram_activity_webview = 2131558641;
        public static final int miniprogram_item_application_center = 2131558642;

        private layout() {
        }
    }

    public static final class id {
        public static final int ivIcon = 2131362416;
        public static final int ivLogo = 2131362422;
        public static final int iv_new = 2131362477;
        public static final int progressBar = 2131362882;
        public static final int rv_app = 2131362980;
        public static final int titleBar = 2131363173;
        public static final int tvAppName = 2131363215;
        public static final int tvName = 2131363313;
        public static final int tvSubmit = 2131363378;
        public static final int webView = 2131363615;

        private id() {
        }
    }

    public static final class style {
        public static final int dialog_activity_style = 2131952445;
        public static final int translucent = 2131952464;

        private style() {
        }
    }
}
