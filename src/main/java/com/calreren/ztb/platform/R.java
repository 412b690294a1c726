package com.calreren.ztb.platform;

/**
 * APP资源文件ID
 */
public final class R {

    private R() {
    }

    public final static class layout {
        public final static int platform_activity_select = 2131558762;
        public final static int platform_activity_select_apply = 2131558763;
        public final static int platform_item_select_platform = 2131558764;

        private layout() {
        }
    }

    public final static class id {

        public final static int tvRegister = 2131363353;
        public final static int refreshLayout = 2131362920;
        public final static int etSearch = 2131362253;
        public final static int llEmpty = 2131362562;
        public final static int ivStickyIndex = 2131362441;
        public final static int ivSelect = 2131362437;
        public final static int recyclerView = 2131362916;
        public final static int tvEmpty = 2131363264;
        public final static int tvStickyTip = 2131363377;
        public final static int iv_empty_preview = 2131362467;
        public final static int tv_platform_date = 2131363483;
        public final static int tv_platform_name = 2131363484;
        public final static int iv_platform_logo = 2131362481;

        private id() {
        }
    }
}
