package com.calreren.ztb.cert;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int cert_text_package_status_feature = 0x7f060043;
        public static final int cert_text_package_status_now = 0x7f060044;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cert_bg_discount_tag = 0x7f0800ad;
        public static final int cert_bg_gradient_green = 0x7f0800ae;
        public static final int cert_bg_package_deprecated = 0x7f0800af;
        public static final int cert_bg_package_feature = 0x7f0800b0;
        public static final int cert_bg_package_normal = 0x7f0800b1;
        public static final int cert_bg_package_now = 0x7f0800b2;
        public static final int cert_bg_package_selected = 0x7f0800b3;
        public static final int cert_bg_tab = 0x7f0800b4;
        public static final int cert_bg_tab_selected = 0x7f0800b5;
        public static final int cert_tab_select_style = 0x7f0800b6;
        public static final int cert_tab_text_select_style = 0x7f0800b7;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int bg_cert_auth_org = 0x7f0f0000;
        public static final int bg_cert_auth_person = 0x7f0f0001;
        public static final int cert_bg_record_complete = 0x7f0f000b;
        public static final int cert_bg_record_feature = 0x7f0f000c;
        public static final int cert_bg_record_valid = 0x7f0f000d;
        public static final int cert_guide_person = 0x7f0f000e;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int cert_activity_ca_webview = 0x7f0d003a;
        public static final int cert_activity_confirm_order = 0x7f0d003b;
        public static final int cert_activity_list = 0x7f0d003c;
        public static final int cert_activity_manage = 0x7f0d003d;

        public static final int cert_activity_pay = 0x7f0d0040;
        public static final int cert_activity_auth_webview = 0x7f0d0039;
        public static final int cert_guide_person = 0x7f0d0043;
        public static final int cert_activity_pay_success = 0x7f0d0041;
        public static final int cert_dialog_discount_detail = 0x7f0d0042;
        public static final int cert_item_all_package = 0x7f0d0044;
        public static final int cert_item_detail = 0x7f0d0045;
        public static final int cert_item_discount_detail = 0x7f0d0046;
        public static final int cert_item_package = 0x7f0d0048;
        public static final int cert_item_pay_mode = 0x7f0d0049;
        public static final int cert_item_platform = 0x7f0d004a;
        public static final int cert_item_price_type = 0x7f0d004b;
        public static final int cert_item_select_ca = 0x7f0d004c;
        public static final int cert_item_org_list = 0x7f0d0047;
        public static final int cert_activity_modify_password = 0x7f0d003e;
        public static final int cert_activity_password = 0x7f0d003f;

        private layout() {
        }
    }

    public static final class id {
        public static final int PayPerson = 0x7f0a000e;
        public static final int btnTips = 0x7f0a00a4;
        public static final int btn_close = 0x7f0a00bc;
        public static final int btn_selector = 0x7f0a00e5;
        public static final int dialog_mask = 0x7f0a0184;
        public static final int divider = 0x7f0a018e;
        public static final int flPersonCert = 0x7f0a01f8;
        public static final int ivChecked = 0x7f0a0265;
        public static final int ivExpand = 0x7f0a026c;
        public static final int ivHeader = 0x7f0a026d;
        public static final int ivLogo = 0x7f0a0276;
        public static final int ivPayIcon = 0x7f0a027a;
        public static final int ivPayment = 0x7f0a027b;
        public static final int ivReview = 0x7f0a0282;
        public static final int iv_next = 0x7f0a02ae;
        public static final int iv_platform_logo = 0x7f0a02b1;
        public static final int iv_select_Cert = 0x7f0a02bb;
        public static final int iv_select_platform = 0x7f0a02bc;
        public static final int llCDKey = 0x7f0a02f0;
        public static final int llCert = 0x7f0a02f3;
        public static final int llCertView = 0x7f0a02f5;
        public static final int llHeader = 0x7f0a0305;
        public static final int llHint = 0x7f0a0308;
        public static final int llInvoice = 0x7f0a030c;
        public static final int llMain = 0x7f0a0314;
        public static final int llOrg = 0x7f0a031d;
        public static final int llOriginalPrice = 0x7f0a0327;
        public static final int llPayPerson = 0x7f0a0328;
        public static final int llPayType = 0x7f0a0329;
        public static final int llPayment = 0x7f0a032a;
        public static final int llPlatform = 0x7f0a032f;
        public static final int llPriceList = 0x7f0a0330;
        public static final int llTop = 0x7f0a0340;
        public static final int passwordEditText = 0x7f0a0422;
        public static final int popDiscount = 0x7f0a0436;
        public static final int progressBar = 0x7f0a0442;
        public static final int recyclerView = 0x7f0a0464;
        public static final int rlFace = 0x7f0a047b;
        public static final int rlForgetPassword = 0x7f0a0480;
        public static final int rlHeader = 0x7f0a0481;
        public static final int rlMain = 0x7f0a0483;
        public static final int rlModifyPassword = 0x7f0a0485;
        public static final int rl_content = 0x7f0a048f;
        public static final int rl_item = 0x7f0a0492;
        public static final int rvPriceType = 0x7f0a04a3;
        public static final int rv_discount_list = 0x7f0a04a9;
        public static final int switchMessage = 0x7f0a051f;
        public static final int title_bar = 0x7f0a0568;
        public static final int tvAgreement = 0x7f0a058e;
        public static final int tvApply = 0x7f0a0590;
        public static final int tvCDKey = 0x7f0a059d;
        public static final int tvCaName = 0x7f0a059e;
        public static final int tvCert = 0x7f0a05a1;
        public static final int tvCertType = 0x7f0a05a2;
        public static final int tvConfirm = 0x7f0a05ac;
        public static final int tvCount = 0x7f0a05b0;
        public static final int tvDate = 0x7f0a05b5;
        public static final int tvDes = 0x7f0a05b8;
        public static final int tvDiscount = 0x7f0a05ba;
        public static final int tvDiscountDetail = 0x7f0a05bb;
        public static final int tvInvoice = 0x7f0a05db;
        public static final int tvName = 0x7f0a05f1;
        public static final int tvNext = 0x7f0a05f4;
        public static final int tvOrgName = 0x7f0a05ff;
        public static final int tvOriginalPrice = 0x7f0a0602;
        public static final int tvPackageDate = 0x7f0a0604;
        public static final int tvPackageName = 0x7f0a0605;
        public static final int tvPackagePrice = 0x7f0a0606;
        public static final int tvPayName = 0x7f0a0607;
        public static final int tvPayPerson = 0x7f0a0608;
        public static final int tvPaySubject = 0x7f0a0609;
        public static final int tvPersonCert = 0x7f0a060c;
        public static final int tvPlatform = 0x7f0a0610;
        public static final int tvPlatformName = 0x7f0a0611;
        public static final int tvPrice = 0x7f0a0614;
        public static final int tvRecordName = 0x7f0a0617;
        public static final int tvReview = 0x7f0a0620;
        public static final int tvSubmit = 0x7f0a0632;
        public static final int tvTips = 0x7f0a063b;
        public static final int tvTips1 = 0x7f0a063c;
        public static final int tvTips2 = 0x7f0a063d;
        public static final int tvTips3 = 0x7f0a063e;
        public static final int tvTopTips = 0x7f0a0644;
        public static final int tvUnit = 0x7f0a0646;
        public static final int tv_buy_info = 0x7f0a0661;
        public static final int tv_cancel = 0x7f0a0662;
        public static final int tv_date = 0x7f0a0672;
        public static final int tv_name = 0x7f0a068c;
        public static final int tv_org_name = 0x7f0a0695;
        public static final int tv_platform_date = 0x7f0a069b;
        public static final int tv_platform_name = 0x7f0a069c;
        public static final int tv_status = 0x7f0a06ae;
        public static final int tv_title = 0x7f0a06b6;
        public static final int tv_total_discount = 0x7f0a06b8;
        public static final int tv_value = 0x7f0a06c0;
        public static final int webView = 0x7f0a071f;

        private id() {
        }
    }
}
