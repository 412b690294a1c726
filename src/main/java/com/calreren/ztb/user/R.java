package com.calreren.ztb.user;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int user_activity_about_us = 2131558859;
        public static final int user_activity_auth_method_choose = 2131558860;
        public static final int user_activity_auth_success = 2131558861;
        public static final int user_activity_basic_info = 2131558862;
        public static final int user_activity_cancel_account = 2131558863;
        public static final int user_activity_certification_commit = 2131558864;
        public static final int user_activity_contact_service = 2131558865;
        public static final int user_activity_edit_email = 2131558866;
        public static final int user_activity_edit_header = 2131558867;
        public static final int user_activity_edit_validity = 2131558868;
        public static final int user_activity_feedback = 2131558869;
        public static final int user_activity_guide = 2131558870;
        public static final int user_activity_help_center = 2131558871;
        public static final int user_activity_invoice_detail = 2131558872;
        public static final int user_activity_invoice_title_list = 2131558873;
        public static final int user_activity_login = 2131558874;
        public static final int user_activity_login_verify_code = 2131558875;
        public static final int user_activity_modify_phone = 2131558876;
        public static final int user_activity_order_centre = 2131558877;
        public static final int user_activity_person_info = 2131558878;
        public static final int user_activity_retrieve_account = 2131558879;
        public static final int user_activity_select_invoice = 2131558880;
        public static final int user_activity_setting = 2131558881;
        public static final int user_activity_sms_auth = 2131558882;
        public static final int user_activity_upload_credentials = 2131558883;
        public static final int user_activity_upload_log = 2131558884;
        public static final int user_activity_upload_retrieve_file = 2131558885;
        public static final int user_activity_verify_review = 2131558886;
        public static final int user_activity_verify_user_info = 2131558887;
        public static final int user_dialog_verify_code = 2131558888;
        public static final int user_fragment_my = 2131558889;
        public static final int user_guide_my = 2131558890;
        public static final int user_item_auth_method = 2131558891;
        public static final int user_item_contact_service = 2131558892;
        public static final int user_item_feedback = 2131558893;
        public static final int user_item_help_centre = 2131558894;
        public static final int user_item_hot_problem = 2131558895;
        public static final int user_item_invoice_title = 2131558896;
        public static final int user_item_order_centre = 2131558897;
        public static final int user_item_select_invoice_popup = 2131558898;
        public static final int user_item_third_account = 2131558899;
        public static final int user_onekey_login_other = 2131558900;
        public static final int user_view_select_invoice_popup = 2131558901;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int user_bg_cdkey = 2131689716;
        public static final int user_bg_cert_password = 2131689717;
        public static final int user_bg_login = 2131689718;
        public static final int user_bg_onekey = 2131689719;
        public static final int user_bg_order_centre = 2131689720;
        public static final int user_bg_record = 2131689721;
        public static final int user_bg_service = 2131689722;
        public static final int user_dialog_success = 2131689723;
        public static final int user_drag_flash = 2131689724;
        public static final int user_guide_my = 2131689725;
        public static final int user_icon_auth_success = 2131689726;
        public static final int user_icon_cancel_account = 2131689727;
        public static final int user_icon_contact_service = 2131689728;
        public static final int user_icon_dialog_auth = 2131689729;
        public static final int user_icon_feedback = 2131689730;
        public static final int user_icon_guide_next = 2131689731;
        public static final int user_icon_guide_start = 2131689732;
        public static final int user_icon_invoice_success = 2131689733;
        public static final int user_icon_service_phone = 2131689734;
        public static final int user_icon_service_wx = 2131689735;
        public static final int user_icon_upload_hold = 2131689736;
        public static final int user_icon_upload_img = 2131689737;
        public static final int user_icon_upload_log = 2131689738;
        public static final int user_icon_video = 2131689739;
        public static final int user_icon_wx_login_btn = 2131689740;
        public static final int user_revert = 2131689741;
        public static final int user_thumb = 2131689742;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int user_btn_invoice_normal = 2131231301;
        public static final int user_btn_invoice_selcted = 2131231302;
        public static final int user_circle_point = 2131231303;
        public static final int user_drag_seek_progress = 2131231304;
        public static final int user_guide_1 = 2131231305;
        public static final int user_guide_2 = 2131231306;
        public static final int user_guide_3 = 2131231307;
        public static final int user_shape_point = 2131231308;

        private drawable() {
        }
    }

    public static final class id {
        public static final int banner = 2131361918;
        public static final int beginnerView = 2131361927;
        public static final int btnAdd = 2131361947;
        public static final int btnCancel = 2131361948;
        public static final int btnSubmit = 2131361955;
        public static final int btn_contact = 2131361983;
        public static final int btn_contact_phone = 2131361984;
        public static final int btn_next = 2131362003;
        public static final int btn_phone = 2131362009;
        public static final int divider = 2131362190;
        public static final int drag_fl_content = 2131362201;
        public static final int drag_flash = 2131362202;
        public static final int drag_iv_block = 2131362203;
        public static final int drag_iv_cover = 2131362204;
        public static final int drag_sb = 2131362205;
        public static final int etAddress = 2131362235;
        public static final int etBankAccount = 2131362236;
        public static final int etBankName = 2131362237;
        public static final int etEmail = 2131362239;
        public static final int etIdCard = 2131362240;
        public static final int etIdNumber = 2131362241;
        public static final int etInvitation = 2131362242;
        public static final int etName = 2131362245;
        public static final int etOrgTitle = 2131362248;
        public static final int etPerTitle = 2131362249;
        public static final int etPhoneNum = 2131362250;
        public static final int etReceivePhone = 2131362252;
        public static final int etSearch = 2131362253;
        public static final int etSpecialAddress = 2131362254;
        public static final int etSpecialBankAccount = 2131362255;
        public static final int etSpecialBankName = 2131362256;
        public static final int etSpecialPhoneNum = 2131362257;
        public static final int etSpecialTaxNum = 2131362258;
        public static final int etSpecialTitle = 2131362259;
        public static final int etTaxNum = 2131362260;
        public static final int etVerifyCode = 2131362261;
        public static final int ivAgreement = 2131362398;
        public static final int ivAuthentication = 2131362400;
        public static final int ivBack = 2131362401;
        public static final int ivDefaultBanner = 2131362407;
        public static final int ivDelete = 2131362408;
        public static final int ivHeader = 2131362413;
        public static final int ivHeaderValue = 2131362414;
        public static final int ivIcon = 2131362416;
        public static final int ivMore = 2131362423;
        public static final int ivSytaRex = 2131362424;
        public static final int ivPersonReg = 2131362428;
        public static final int ivPhoto = 2131362429;
        public static final int ivPoint = 2131362432;
        public static final int ivReview = 2131362434;
        public static final int ivSetting = 2131362438;
        public static final int ivStart = 2131362439;
        public static final int ivUploadBack = 2131362446;
        public static final int ivUploadFace = 2131362448;
        public static final int ivUploadHold = 2131362449;
        public static final int ivVideo = 2131362450;
        public static final int ivWXLogin = 2131362451;
        public static final int iv_close = 2131362464;
        public static final int iv_revert = 2131362489;
        public static final int iv_wx_login = 2131362503;
        public static final int llAgreement = 2131362535;
        public static final int llAreaCode = 2131362540;
        public static final int llAuthentication = 2131362541;
        public static final int llAuthenticationType = 2131362542;
        public static final int llCDKey = 2131362544;
        public static final int llCancelAccount = 2131362545;
        public static final int llCheckOfd = 2131362552;
        public static final int llCheckPdf = 2131362553;
        public static final int llCheckXml = 2131362554;
        public static final int llContainer = 2131362556;
        public static final int llDarkModel = 2131362558;
        public static final int llEmail = 2131362561;
        public static final int llEmpty = 2131362562;
        public static final int llHeader = 2131362565;
        public static final int llIDNumber = 2131362569;
        public static final int llIDPhoto = 2131362570;
        public static final int llIdentityType = 2131362571;
        public static final int llInvoiceMore = 2131362573;
        public static final int llJoinOrg = 2131362576;
        public static final int llMain = 2131362580;
        public static final int llModifyPhone = 2131362582;
        public static final int llName = 2131362583;
        public static final int llOrgTitle = 2131362596;
        public static final int llOrgType = 2131362597;
        public static final int llPerType = 2131362604;
        public static final int llPersonReg = 2131362605;
        public static final int llPhoneNum = 2131362606;
        public static final int llPlatform = 2131362607;
        public static final int llReceiveInfo = 2131362609;
        public static final int llReview = 2131362610;
        public static final int llSelectArea = 2131362613;
        public static final int llSelectData = 2131362615;
        public static final int llSelectDate = 2131362616;
        public static final int llSource = 2131362618;
        public static final int llSpecialInvoice = 2131362619;
        public static final int llSpecialTitle = 2131362620;
        public static final int llTaxNum = 2131362622;
        public static final int llThirdAccount = 2131362623;
        public static final int llValidity = 2131362625;
        public static final int llVersion = 2131362626;
        public static final int ll_header_content = 2131362653;
        public static final int ll_other_login = 2131362667;
        public static final int ll_success = 2131362675;
        public static final int passwordEditText = 2131362850;
        public static final int recyclerView = 2131362916;
        public static final int rlAboutUs = 2131362933;
        public static final int rlAgreement = 2131362934;
        public static final int rlCertPassword = 2131362936;
        public static final int rlContactService = 2131362937;
        public static final int rlEdit = 2131362938;
        public static final int rlHeader = 2131362945;
        public static final int rlInvoiceTitle = 2131362946;
        public static final int rlMessage = 2131362948;
        public static final int rlOrderCentre = 2131362950;
        public static final int rlPolicy = 2131362952;
        public static final int rlRecord = 2131362953;
        public static final int rlThird = 2131362955;
        public static final int rlUploadBack = 2131362956;
        public static final int rlUploadLog = 2131362957;
        public static final int rlValidity = 2131362958;
        public static final int rv_dictionary = 2131362984;
        public static final int rv_list = 2131362988;
        public static final int stmartRefresh = 2131363090;
        public static final int switchMessage = 2131363103;
        public static final int titleBar = 2131363173;
        public static final int tvActivation = 2131363211;
        public static final int tvAgreement = 2131363214;
        public static final int tvApply = 2131363216;
        public static final int tvArea = 2131363218;
        public static final int tvArrowHeader = 2131363219;
        public static final int tvAuthentication = 2131363222;
        public static final int tvAuthenticationType = 2131363223;
        public static final int tvBind = 2131363226;
        public static final int tvButton = 2131363228;
        public static final int tvCertType = 2131363234;
        public static final int tvCode = 2131363243;
        public static final int tvConfirm = 2131363244;
        public static final int tvContent = 2131363245;
        public static final int tvCopy = 2131363247;
        public static final int tvCreateTime = 2131363251;
        public static final int tvDarkModel = 2131363252;
        public static final int tvDate = 2131363253;
        public static final int tvDes = 2131363256;
        public static final int tvEmail = 2131363263;
        public static final int tvExpand = 2131363265;
        public static final int tvFinish = 2131363279;
        public static final int tvHandlePersonCert = 2131363285;
        public static final int tvHeaderKey = 2131363286;
        public static final int tvIDNumber = 2131363287;
        public static final int tvIDPhoto = 2131363288;
        public static final int tvIdNumber = 2131363289;
        public static final int tvIdentityType = 2131363290;
        public static final int tvInvoiceNum = 2131363292;
        public static final int tvKey = 2131363294;
        public static final int tvLogout = 2131363301;
        public static final int tvLong = 2131363302;
        public static final int tvMoney = 2131363312;
        public static final int tvName = 2131363313;
        public static final int tvNext = 2131363316;
        public static final int tvOrderCode = 2131363318;
        public static final int tvOrdinaryInvoice = 2131363319;
        public static final int tvOrg = 2131363320;
        public static final int tvPackage = 2131363331;
        public static final int tvPayUser = 2131363338;
        public static final int tvPerson = 2131363339;
        public static final int tvPhoneNum = 2131363343;
        public static final int tvPlatform = 2131363344;
        public static final int tvPleaseUploadIdentity = 2131363346;
        public static final int tvPolicy = 2131363347;
        public static final int tvProblemCentre = 2131363349;
        public static final int tvRetrieve = 2131363359;
        public static final int tvReview = 2131363360;
        public static final int tvReviewTips = 2131363362;
        public static final int tvSelectData = 2131363369;
        public static final int tvSelectInvoice = 2131363371;
        public static final int tvSend = 2131363372;
        public static final int tvSource = 2131363374;
        public static final int tvSpecialInvoice = 2131363375;
        public static final int tvSubmit = 2131363378;
        public static final int tvTaxNum = 2131363385;
        public static final int tvTips = 2131363387;
        public static final int tvTitle = 2131363393;
        public static final int tvType = 2131363397;
        public static final int tvValidity = 2131363404;
        public static final int tvVerifyCode = 2131363408;
        public static final int tvVerifyCodeTips = 2131363409;
        public static final int tvVersion = 2131363410;
        public static final int tv_fail = 2131363451;
        public static final int tv_name = 2131363468;
        public static final int tv_success = 2131363503;
        public static final int tv_tax = 2131363506;
        public static final int tv_type = 2131363514;
        public static final int vpGuide = 2131363609;

        private id() {
        }
    }

    public static final class string {
        public static final int user_auth_success = 2131886823;
        public static final int user_bind_phone = 2131886824;
        public static final int user_bind_phone_tips = 2131886825;
        public static final int user_completion_info = 2131886826;
        public static final int user_enter_help_center = 2131886827;
        public static final int user_get_verify_code = 2131886828;
        public static final int user_input_phone = 2131886829;
        public static final int user_input_verify_code = 2131886830;
        public static final int user_login_tips = 2131886831;
        public static final int user_login_welcome = 2131886832;
        public static final int user_logout = 2131886833;
        public static final int user_more_login_type = 2131886834;
        public static final int user_personal_collect = 2131886835;
        public static final int user_resend = 2131886836;
        public static final int user_resend_count_down = 2131886837;
        public static final int user_third_party_des = 2131886838;
        public static final int user_verify_code_already_send = 2131886839;

        private string() {
        }
    }
}
