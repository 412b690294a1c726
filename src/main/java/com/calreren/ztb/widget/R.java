package com.calreren.ztb.widget;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static final int widget_pop_exit=2130968668;
        public static final int widget_pop_show=2130968669;
        public static final int widget_top_exit=2130968670;
        public static final int widget_top_show=2130968671;
    }

    public static final class attr {
        private attr() {}
        public static final int widget_grivate=2130773234;
        public static final int widget_horizontal_Space=2130773235;
        public static final int widget_isFull=2130773236;
        public static final int widget_is_left_visible=2130773237;
        public static final int widget_left_drawable=2130773238;
        public static final int widget_maxHeight=2130773239;
        public static final int widget_max_height=2130773240;
        public static final int widget_right_layout=2130773241;
        public static final int widget_round=2130773242;
        public static final int widget_seal_color=2130773243;
        public static final int widget_seal_radius=2130773244;
        public static final int widget_seal_rotate=2130773245;
        public static final int widget_seal_textFirst=2130773246;
        public static final int widget_seal_textSecond=2130773247;
        public static final int widget_seal_textSize=2130773248;
        public static final int widget_seal_textThree=2130773249;
        public static final int widget_title_bar_background=2130773250;
        public static final int widget_title_bold=2130773251;
        public static final int widget_title_color=2130773252;
        public static final int widget_title_gravity=2130773253;
        public static final int widget_title_size=2130773254;
        public static final int widget_title_text=2130773255;
        public static final int widget_vertical_Space=2130773256;
    }

    public static final class color {
        private color() {}
        public static final int widget_black=2131100108;
        public static final int widget_col_divider=2131100109;
        public static final int widget_color_333=2131100110;
        public static final int widget_color_666=2131100111;
        public static final int widget_color_999=2131100112;
        public static final int widget_color_A3=2131100113;
        public static final int widget_color_blue=2131100114;
        public static final int widget_title_bar=2131100115;
        public static final int widget_white=2131100116;
    }

    public static final class drawable {
        private drawable() {}
        public static final int widget_bg_alert_dialog=2131231312;
        public static final int widget_bg_dialog_bottom=2131231313;
        public static final int widget_bg_item_password=2131231314;
        public static final int widget_bg_loading_dialog=2131231315;
        public static final int widget_btn_blue_small=2131231316;
        public static final int widget_btn_number=2131231317;
        public static final int widget_btn_number_left=2131231318;
        public static final int widget_edit_bg=2131231319;
        public static final int widget_edit_cursor=2131231320;
        public static final int widget_loading_indeterminate_drawable=2131231321;
        public static final int widget_password_hide=2131231322;
        public static final int widget_shape_gradient_blue=2131231323;
    }
    public static final class id {
        private id() {}
        public static final int btn_1=2131361964;
        public static final int center=2131362051;
        public static final int fl_main_right=2131362304;
        public static final int fl_title_bar_container=2131362311;
        public static final int iv_close=2131362464;
        public static final int iv_empty_preview=2131362467;
        public static final int iv_error_image=2131362468;
        public static final int iv_main_back=2131362476;
        public static final int iv_switch=2131362499;
        public static final int left=2131362518;
        public static final int listview_header_arrow=2131362533;
        public static final int listview_header_content=2131362534;
        public static final int pb_show_load=2131362854;
        public static final int progress_bar=2131362883;
        public static final int right=2131362928;
        public static final int rl_progress_bar=2131362965;
        public static final int tv_empty_content=2131363447;
        public static final int tv_error_message=2131363450;
        public static final int tv_main_title=2131363463;
        public static final int tv_message=2131363466;
        public static final int tv_switch=2131363505;
        public static final int view_status_bar=2131363593;
        public static final int widget_left_textview=2131363623;
        public static final int widget_right_image=2131363624;
        public static final int widget_right_image_text=2131363625;
        public static final int widget_right_textview=2131363626;
    }

    public static final class layout {
        private layout() {}
        public static final int layout_custom_refresh_header=2131558610;
        public static final int widget_dialog_loading=2131558909;
        public static final int widget_layout_empty_view=2131558913;
        public static final int widget_layout_error_view=2131558914;
        public static final int widget_layout_keyboard=2131558915;
        public static final int widget_layout_load_view=2131558916;
        public static final int widget_layout_title_bar=2131558917;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int icon_refresh_arrow=2131689583;
        public static final int widget_close_black=2131689743;
        public static final int widget_ic_base_loading=2131689744;
        public static final int widget_icon_backspace=2131689745;
        public static final int widget_icon_black_back=2131689746;
        public static final int widget_icon_close=2131689747;
        public static final int widget_icon_close_dialog=2131689748;
        public static final int widget_icon_close_white=2131689749;
        public static final int widget_icon_dialog_delete=2131689750;
        public static final int widget_icon_white_back=2131689751;
    }

    public static final class style {
        private style() {}
        public static final int widget_ActionSheetDialogStyle=2131952477;
        public static final int widget_BottomDialogAnimation=2131952478;
        public static final int widget_FixLinearLayoutDefault=2131952479;
        public static final int widget_FloatDialogAnimation=2131952480;
        public static final int widget_FloatDialogStyle=2131952481;
        public static final int widget_LoadingDialogStyle=2131952482;
        public static final int widget_button_blue=2131952483;
    }

    public static final class styleable {
        private styleable() {}
        public static final int widget_FixLinearLayout_widget_grivate = 0;
        public static final int widget_FixLinearLayout_widget_horizontal_Space = 1;
        public static final int widget_FixLinearLayout_widget_isFull = 2;
        public static final int widget_FixLinearLayout_widget_vertical_Space = 3;
        public static final int[] widget_FixLinearLayout={ 2130773234,2130773235,2130773236,2130773256  };
        public static final int widget_MaxHeightRecyclerView_widget_maxHeight = 0;
        public static final int[] widget_MaxHeightRecyclerView={ 2130773239  };
        public static final int widget_MaxHeightScrollView_widget_max_height = 0;
        public static final int[] widget_MaxHeightScrollView={ 2130773240  };
        public static final int widget_NLTitleBar_widget_is_left_visible = 0;
        public static final int widget_NLTitleBar_widget_left_drawable = 1;
        public static final int widget_NLTitleBar_widget_right_layout = 2;
        public static final int widget_NLTitleBar_widget_title_bar_background = 3;
        public static final int widget_NLTitleBar_widget_title_bold = 4;
        public static final int widget_NLTitleBar_widget_title_color = 5;
        public static final int widget_NLTitleBar_widget_title_gravity = 6;
        public static final int widget_NLTitleBar_widget_title_size = 7;
        public static final int widget_NLTitleBar_widget_title_text = 8;
        public static final int[] widget_NLTitleBar={ 2130773237,2130773238,2130773241,2130773250,2130773251,2130773252,2130773253,2130773254,2130773255  };
        public static final int widget_RoundAngleImageView_widget_round = 0;
        public static final int[] widget_RoundAngleImageView={ 2130773242  };
        public static final int widget_SealView_widget_seal_color = 0;
        public static final int widget_SealView_widget_seal_radius = 1;
        public static final int widget_SealView_widget_seal_rotate = 2;
        public static final int widget_SealView_widget_seal_textFirst = 3;
        public static final int widget_SealView_widget_seal_textSecond = 4;
        public static final int widget_SealView_widget_seal_textSize = 5;
        public static final int widget_SealView_widget_seal_textThree = 6;
        public static final int[] widget_SealView={ 2130773243,2130773244,2130773245,2130773246,2130773247,2130773248,2130773249  };
    }
}
