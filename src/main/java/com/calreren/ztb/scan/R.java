package com.calreren.ztb.scan;

public final class R {

    private R() {}

    // --- attr ---
    public static final class attr {
        public static final int inner_corner_color = 2130772494;
        public static final int inner_corner_length = 2130772495;
        public static final int inner_corner_width = 2130772496;
        public static final int inner_height = 2130772497;
        public static final int inner_margintop = 2130772498;
        public static final int inner_scan_bitmap = 2130772499;
        public static final int inner_scan_iscircle = 2130772500;
        public static final int inner_scan_speed = 2130772501;
        public static final int inner_width = 2130772502;

        private attr() {}
    }

    // --- color ---
    public static final class color {
        public static final int scan_bg_color = 2131100039;
        public static final int scan_color_fefaef = 2131100040;
        public static final int scan_possible_result_points = 2131100041;
        public static final int scan_result_view = 2131100042;
        public static final int scan_transparent = 2131100043;
        public static final int scan_viewfinder_mask = 2131100044;

        private color() {}
    }

    // --- drawable ---
    public static final class drawable {
        public static final int scan_bg_yellow_top_10dp = 2131231230;
        public static final int scan_btn_white_circle_alpha = 2131231231;
        public static final int scan_hint_tag_bg_green = 2131231232;
        public static final int scan_password_dialog_loading = 2131231233;
        public static final int scan_type_selector = 2131231234;
        public static final int scan_type_text_selector = 2131231235;

        private drawable() {}
    }

    // --- id ---
    public static final class id {
        public static final int auto_focus = 2131361914;
        public static final int btn_album = 2131361966;
        public static final int btn_apply_auth = 2131361970;
        public static final int btn_back = 2131361971;
        public static final int btn_close = 2131361980;
        public static final int btn_confirm = 2131361982;
        public static final int btn_help = 2131361997;
        public static final int btn_make_seal = 2131362001;
        public static final int btn_more_package = 2131362002;
        public static final int btn_no_cert_buy = 2131362004;
        public static final int btn_renew_account = 2131362012;
        public static final int btn_reset = 2131362013;
        public static final int btn_selector = 2131362021;
        public static final int btn_switch = 2131362026;
        public static final int decode = 2131362166;
        public static final int decode_failed = 2131362167;
        public static final int decode_succeeded = 2131362168;
        public static final int drawerLayout = 2131362207;
        public static final int encode_failed = 2131362228;
        public static final int encode_succeeded = 2131362229;
        public static final int etSearch = 2131362253;
        public static final int fl_zxing_container = 2131362313;
        public static final int grid_member = 2131362335;
        public static final int grid_operation_type = 2131362336;
        public static final int input = 2131362389;
        public static final int ivArrow = 2131362399;
        public static final int ivLicense = 2131362421;
        public static final int iv_avatar = 2131362455;
        public static final int iv_loading = 2131362474;
        public static final int iv_logo = 2131362475;
        public static final int iv_selected = 2131362493;
        public static final int keyboard = 2131362507;
        public static final int launch_product_query = 2131362509;
        public static final int ll_account = 2131362629;
        public static final int ll_confirm_info = 2131362646;
        public static final int ll_content = 2131362648;
        public static final int ll_eid_info = 2131362651;
        public static final int ll_loading = 2131362656;
        public static final int ll_member = 2131362657;
        public static final int ll_no_auth = 2131362658;
        public static final int ll_no_cert = 2131362659;
        public static final int ll_no_seal = 2131362660;
        public static final int ll_operation = 2131362664;
        public static final int ll_org = 2131362665;
        public static final int ll_org_identity = 2131362666;
        public static final int ll_password = 2131362668;
        public static final int ll_platform = 2131362671;
        public static final int ll_user_identity = 2131362682;
        public static final int ll_user_info = 2131362683;
        public static final int preview_view = 2131362879;
        public static final int quit = 2131362904;
        public static final int recyclerView = 2131362916;
        public static final int refreshLayout = 2131362920;
        public static final int restart_preview = 2131362922;
        public static final int return_scan_result = 2131362925;
        public static final int rv_identity = 2131362986;
        public static final int rv_list = 2131362988;
        public static final int rv_platform = 2131362989;
        public static final int search_book_contents_failed = 2131363014;
        public static final int search_book_contents_succeeded = 2131363015;
        public static final int title_bar = 2131363176;
        public static final int tlTab = 2131363181;
        public static final int tvCancel = 2131363232;
        public static final int tvCert = 2131363233;
        public static final int tvCheckDetail = 2131363237;
        public static final int tvOrgCode = 2131363322;
        public static final int tvOrgLegalName = 2131363325;
        public static final int tvOrgName = 2131363327;
        public static final int tvRegister = 2131363353;
        public static final int tv_content = 2131363435;
        public static final int tv_end_time = 2131363449;
        public static final int tv_identity_name = 2131363459;
        public static final int tv_name = 2131363468;
        public static final int tv_no_auth_hint = 2131363470;
        public static final int tv_no_seal_hint = 2131363471;
        public static final int tv_operation = 2131363473;
        public static final int tv_operation_hint = 2131363474;
        public static final int tv_org_name = 2131363477;
        public static final int tv_platform = 2131363482;
        public static final int tv_product_desc = 2131363487;
        public static final int tv_product_name = 2131363488;
        public static final int tv_start_time = 2131363501;
        public static final int tv_time = 2131363509;
        public static final int tv_title = 2131363510;
        public static final int tv_type_name = 2131363515;
        public static final int tv_user = 2131363517;
        public static final int viewPager = 2131363575;
        public static final int viewfinder_view = 2131363599;

        private id() {}
    }

    // --- layout ---
    public static final class layout {
        public static final int camera = 2131558453;
        public static final int fragment_capture = 2131558584;
        public static final int scan_activity_camera = 2131558787;
        public static final int scan_activity_eid_confirm = 2131558788;
        public static final int scan_activity_operation_record = 2131558789;
        public static final int scan_activity_operation_search = 2131558790;
        public static final int scan_activity_select_identity = 2131558791;
        public static final int scan_confirm_activity = 2131558792;
        public static final int scan_dialog_password = 2131558793;
        public static final int scan_fragment_operation = 2131558794;
        public static final int scan_item_identity_list = 2131558795;
        public static final int scan_item_operation_record = 2131558796;
        public static final int scan_item_operation_type = 2131558797;
        public static final int scan_item_record_platform = 2131558798;
        public static final int scan_item_select_org_popup = 2131558799;
        public static final int scan_org_empty_view = 2131558800;
        public static final int scan_view_select_org_popup = 2131558801;

        private layout() {}
    }

    // --- mipmap ---
    public static final class mipmap {
        public static final int scan_confirm_empty = 2131689696;
        public static final int scan_icon_album = 2131689697;
        public static final int scan_icon_back = 2131689698;
        public static final int scan_icon_help = 2131689699;
        public static final int scan_icon_yes = 2131689700;
        public static final int scan_light = 2131689701;

        private mipmap() {}
    }

    // --- raw ---
    public static final class raw {
        public static final int beep = 2131820544;

        private raw() {}
    }

    // --- string ---
    public static final class string {
        public static final int scan_app_name = 2131886785;

        private string() {}
    }

    // --- styleable ---
    public static final class styleable {
        public static final int[] ViewfinderView = { 2130772494, 2130772495, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772501, 2130772502 };
        public static final int ViewfinderView_inner_corner_color = 0;
        public static final int ViewfinderView_inner_corner_length = 1;
        public static final int ViewfinderView_inner_corner_width = 2;
        public static final int ViewfinderView_inner_height = 3;
        public static final int ViewfinderView_inner_margintop = 4;
        public static final int ViewfinderView_inner_scan_bitmap = 5;
        public static final int ViewfinderView_inner_scan_iscircle = 6;
        public static final int ViewfinderView_inner_scan_speed = 7;
        public static final int ViewfinderView_inner_width = 8;

        private styleable() {}
    }
}
