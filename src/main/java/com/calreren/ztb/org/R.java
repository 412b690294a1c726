package com.calreren.ztb.org;

public final class R {

    private R() {

    }

    public static final class id {

        public static final int bankView = 2131361917;
        public static final int biz_switch = 2131361933;
        public static final int btnSet = 2131361954;
        public static final int btnValidityDefault = 2131361961;
        public static final int btnValidityMore = 2131361962;
        public static final int btnValidityOne = 2131361963;
        public static final int btn_actions = 2131361965;
        public static final int btn_app = 2131361968;
        public static final int btn_check = 2131361977;
        public static final int btn_commit = 2131361981;
        public static final int btn_dd = 2131361989;
        public static final int btn_delete = 2131361990;
        public static final int btn_end_time = 2131361992;
        public static final int btn_group_manager = 2131361995;
        public static final int btn_group_title = 2131361996;
        public static final int btn_invite = 2131361998;
        public static final int btn_join_depart = 2131361999;
        public static final int btn_no_cert_buy = 2131362004;
        public static final int btn_operation = 2131362006;
        public static final int btn_org_manager = 2131362007;
        public static final int btn_save_image = 2131362017;
        public static final int btn_seal = 2131362019;
        public static final int btn_select_platform = 2131362020;
        public static final int btn_selector = 2131362021;
        public static final int btn_share_image = 2131362022;
        public static final int btn_start_time = 2131362025;
        public static final int btn_valid_auth = 2131362034;
        public static final int btn_wx = 2131362035;
        public static final int certFileView = 2131362057;
        public static final int check = 2131362062;
        public static final int divider = 2131362190;
        public static final int etBankAccount = 2131362236;
        public static final int etIdNumber = 2131362241;
        public static final int etManagerGroup = 2131362243;
        public static final int etMoney = 2131362244;
        public static final int etName = 2131362245;
        public static final int etOrgCode = 2131362246;
        public static final int etOrgName = 2131362247;
        public static final int etReason = 2131362251;
        public static final int etSearch = 2131362253;
        public static final int et_name = 2131362263;
        public static final int expiredTimeView = 2131362269;
        public static final int expiredTimeViewGroup = 2131362270;
        public static final int expiredTimeViewLegal = 2131362271;
        public static final int expiredTimeViewMain = 2131362272;
        public static final int header = 2131362345;
        public static final int ivArrow = 2131362399;
        public static final int ivBack = 2131362401;
        public static final int ivExample = 2131362411;
        public static final int ivImage = 2131362417;
        public static final int ivLegalBack = 2131362419;
        public static final int ivLegalFace = 2131362420;
        public static final int ivLicense = 2131362421;
        public static final int ivMore = 2131362423;
        public static final int ivOrgLogo = 2131362425;
        public static final int ivPayment = 2131362427;
        public static final int ivProve = 2131362433;
        public static final int ivReview = 2131362434;
        public static final int ivReviewStatus = 2131362435;
        public static final int ivStepIcon = 2131362440;
        public static final int ivStickyIndex = 2131362441;
        public static final int ivSwitchOrg = 2131362442;
        public static final int ivTag = 2131362443;
        public static final int ivTips = 2131362444;
        public static final int ivUploadBack = 2131362446;
        public static final int ivUploadBusiness = 2131362447;
        public static final int ivUploadFace = 2131362448;
        public static final int iv_audit_status = 2131362454;
        public static final int iv_avatar = 2131362455;
        public static final int iv_empty_preview = 2131362467;
        public static final int iv_icon = 2131362471;
        public static final int iv_platform_next = 2131362482;
        public static final int iv_qrcode = 2131362486;
        public static final int iv_seal = 2131362490;
        public static final int iv_toggle = 2131362500;
        public static final int legalCertificateFileView = 2131362523;
        public static final int legalSealFileView = 2131362524;
        public static final int legalStatusView = 2131362525;
        public static final int legalView = 2131362526;
        public static final int llApply = 2131362536;
        public static final int llApplyGroupManager = 2131362537;
        public static final int llApplyOrgManager = 2131362539;
        public static final int llCcUser = 2131362546;
        public static final int llCert = 2131362547;
        public static final int llCertManager = 2131362548;
        public static final int llCertificate = 2131362550;
        public static final int llChildManager = 2131362555;
        public static final int llContent = 2131362557;
        public static final int llEIdLicense = 2131362559;
        public static final int llEIdRegister = 2131362560;
        public static final int llEmpty = 2131362562;
        public static final int llExplain = 2131362563;
        public static final int llForeignRegister = 2131362564;
        public static final int llHeader = 2131362565;
        public static final int llHelpCentre = 2131362566;
        public static final int llJoin = 2131362575;
        public static final int llLegalFile = 2131362577;
        public static final int llLegalInfo = 2131362578;
        public static final int llLegalSeal = 2131362579;
        public static final int llMain = 2131362580;
        public static final int llMember = 2131362581;
        public static final int llNotice = 2131362584;
        public static final int llOperationRecord = 2131362586;
        public static final int llOperatorRegister = 2131362587;
        public static final int llOptions = 2131362588;
        public static final int llOrgArea = 2131362590;
        public static final int llOrgGroup = 2131362591;
        public static final int llOrgHelpCentre = 2131362592;
        public static final int llOrgInfo = 2131362593;
        public static final int llOrgLicense = 2131362594;
        public static final int llOrgMember = 2131362595;
        public static final int llOrgType = 2131362597;
        public static final int llOrgUpdateInfo = 2131362598;
        public static final int llPayment = 2131362602;
        public static final int llReview = 2131362610;
        public static final int llReviewSuccess = 2131362611;
        public static final int llSealManager = 2131362612;
        public static final int llSelectArea = 2131362613;
        public static final int llSelectBank = 2131362614;
        public static final int llSelectExpireTime = 2131362617;
        public static final int llWaitTask = 2131362627;
        public static final int ll_Tips = 2131362628;
        public static final int ll_apply_result = 2131362631;
        public static final int ll_apply_seal = 2131362632;
        public static final int ll_apply_user = 2131362633;
        public static final int ll_audit_user = 2131362634;
        public static final int ll_back_time = 2131362635;
        public static final int ll_back_user = 2131362636;
        public static final int ll_biz_auth = 2131362639;
        public static final int ll_biz_legal = 2131362640;
        public static final int ll_biz_name = 2131362641;
        public static final int ll_no_cert = 2131362659;
        public static final int ll_org = 2131362665;
        public static final int ll_seal = 2131362673;
        public static final int ll_tab = 2131362676;
        public static final int ll_top = 2131362679;
        public static final int ll_user = 2131362680;
        public static final int ll_user_group = 2131362681;
        public static final int ll_user_phone = 2131362684;
        public static final int name = 2131362772;
        public static final int recycler = 2131362915;
        public static final int recyclerView = 2131362916;
        public static final int refreshLayout = 2131362920;
        public static final int rlBack = 2131362935;
        public static final int rlMain = 2131362947;
        public static final int rlOrgList = 2131362951;
        public static final int rv_biz = 2131362981;
        public static final int rv_biz_legal = 2131362982;
        public static final int rv_depart_member = 2131362983;
        public static final int rv_list = 2131362988;
        public static final int rv_seal = 2131362990;
        public static final int rv_seal_legal = 2131362991;
        public static final int rv_type = 2131362993;
        public static final int seal_empty = 2131363009;
        public static final int seal_legal_empty = 2131363010;
        public static final int subFragment = 2131363094;
        public static final int svMain = 2131363101;
        public static final int switchLegal = 2131363102;
        public static final int tag_depart_manager = 2131363124;
        public static final int tag_legal = 2131363125;
        public static final int tag_manager = 2131363126;
        public static final int tlContent = 2131363180;
        public static final int tlTab = 2131363181;
        public static final int triangleViewDefault = 2131363207;
        public static final int triangleViewOne = 2131363208;
        public static final int viewPager = 2131363575;
        public static final int tvAccountName = 2131363210;
        public static final int tvAddress = 2131363212;
        public static final int tvAgree = 2131363213;
        public static final int tvAgreement = 2131363214;
        public static final int tvApply = 2131363216;
        public static final int tvApplyAuth = 2131363217;
        public static final int tvAttribute = 2131363220;
        public static final int tvBankAccount = 2131363224;
        public static final int tvBankName = 2131363225;
        public static final int tvBusinessScope = 2131363227;
        public static final int tvCancel = 2131363232;
        public static final int tvChangeLegal = 2131363235;
        public static final int tvCheck = 2131363236;
        public static final int tvCheckDetail = 2131363237;
        public static final int tvCheckExample = 2131363238;
        public static final int tvCheckExampleLicense = 2131363239;
        public static final int tvCheckRecord = 2131363240;
        public static final int tvChildManager = 2131363241;
        public static final int tvChildManagerPhone = 2131363242;
        public static final int tvContinue = 2131363246;
        public static final int tvCreateNew = 2131363249;
        public static final int tvCreateOrg = 2131363250;
        public static final int tvCreateTime = 2131363251;
        public static final int tvDate = 2131363253;
        public static final int tvDelete = 2131363254;
        public static final int tvDepartment = 2131363255;
        public static final int tvDesc = 2131363257;
        public static final int tvEId = 2131363261;
        public static final int tvEIdAuth = 2131363262;
        public static final int tvEmpty = 2131363264;
        public static final int tvExpiredTime = 2131363267;
        public static final int tvExpiredTimeGroup = 2131363268;
        public static final int tvExpiredTimeLegal = 2131363269;
        public static final int tvExpiredTimeMain = 2131363270;
        public static final int tvExplain = 2131363271;
        public static final int tvExplain1 = 2131363272;
        public static final int tvExplain2 = 2131363273;
        public static final int tvFileName = 2131363274;
        public static final int tvFinish = 2131363279;
        public static final int tvGetBack = 2131363280;
        public static final int tvGroup = 2131363281;
        public static final int tvGroupManager = 2131363282;
        public static final int tvGroupName = 2131363283;
        public static final int tvGroupTips = 2131363284;
        public static final int tvJoin = 2131363293;
        public static final int tvKey = 2131363294;
        public static final int tvLegalIdNumber = 2131363296;
        public static final int tvLegalInfoTips = 2131363297;
        public static final int tvLegalName = 2131363298;
        public static final int tvLegalValidityTips = 2131363299;
        public static final int tvMainBtn = 2131363303;
        public static final int tvManager = 2131363304;
        public static final int tvManagerName1 = 2131363305;
        public static final int tvManagerName2 = 2131363306;
        public static final int tvManagerPhone1 = 2131363307;
        public static final int tvManagerPhone2 = 2131363308;
        public static final int tvMediumStepTitle = 2131363309;
        public static final int tvMember = 2131363310;
        public static final int tvName = 2131363313;
        public static final int tvNew = 2131363314;
        public static final int tvNext = 2131363316;
        public static final int tvOrgArea = 2131363321;
        public static final int tvOrgCode = 2131363322;
        public static final int tvOrgCodeTitle = 2131363323;
        public static final int tvOrgLegal = 2131363324;
        public static final int tvOrgLegalName = 2131363325;
        public static final int tvOrgManager = 2131363326;
        public static final int tvOrgName = 2131363327;
        public static final int tvOrgStatus = 2131363328;
        public static final int tvOrgType = 2131363329;
        public static final int tvPhone = 2131363342;
        public static final int tvQuitOrg = 2131363350;
        public static final int tvRefuse = 2131363352;
        public static final int tvRegister = 2131363353;
        public static final int tvRegisterNew = 2131363354;
        public static final int tvRegisterOther = 2131363355;
        public static final int tvRegistrationAuthority = 2131363356;
        public static final int tvRegistrationDate = 2131363357;
        public static final int tvRegistrationMoney = 2131363358;
        public static final int tvReview = 2131363360;
        public static final int tvReviewStatus = 2131363361;
        public static final int tvReviewTips = 2131363362;
        public static final int tvReviewTips1 = 2131363363;
        public static final int tvReviewTips2 = 2131363364;
        public static final int tvReviewTips3 = 2131363365;
        public static final int tvSelectBank = 2131363368;
        public static final int tvSelectGroup = 2131363370;
        public static final int tvStepTitle = 2131363376;
        public static final int tvStickyTip = 2131363377;
        public static final int tvSubmit = 2131363378;
        public static final int tvSubmit1 = 2131363379;
        public static final int tvSubtitle1 = 2131363380;
        public static final int tvSubtitle2 = 2131363381;
        public static final int tvTakeBack = 2131363382;
        public static final int tvTaskCount = 2131363383;
        public static final int tvTaskName = 2131363384;
        public static final int tvTips = 2131363387;
        public static final int tvTipsMsg = 2131363391;
        public static final int tvTipsTitle = 2131363392;
        public static final int tvTitle1 = 2131363394;
        public static final int tvTitle2 = 2131363395;
        public static final int tvUpdate = 2131363399;
        public static final int tvUploadLegalBack = 2131363400;
        public static final int tvUploadLegalFace = 2131363401;
        public static final int tvUploadLicense = 2131363402;
        public static final int tvUserValidityTips = 2131363403;
        public static final int tvValidityTips = 2131363406;
        public static final int tvValue = 2131363407;
        public static final int tv_apply_user = 2131363415;
        public static final int tv_audit_user = 2131363417;
        public static final int tv_back_time = 2131363418;
        public static final int tv_back_user = 2131363419;
        public static final int tv_biz = 2131363421;
        public static final int tv_biz_name = 2131363422;
        public static final int tv_cc_user = 2131363428;
        public static final int tv_check = 2131363431;
        public static final int tv_depart_name = 2131363443;
        public static final int tv_end = 2131363448;
        public static final int tv_end_time = 2131363449;
        public static final int tv_group = 2131363456;
        public static final int tv_group_manager = 2131363457;
        public static final int tv_hint = 2131363458;
        public static final int tv_identity_type = 2131363460;
        public static final int tv_legal_audit_user = 2131363462;
        public static final int tv_name = 2131363468;
        public static final int tv_org_depart = 2131363476;
        public static final int tv_org_name = 2131363477;
        public static final int tv_other = 2131363478;
        public static final int tv_phone = 2131363481;
        public static final int tv_platform = 2131363482;
        public static final int tv_reason = 2131363490;
        public static final int tv_remark = 2131363491;
        public static final int tv_seal = 2131363495;
        public static final int tv_start = 2131363500;
        public static final int tv_start_time = 2131363501;
        public static final int tv_type_name = 2131363515;
        public static final int tv_user_name = 2131363518;
        public static final int tv_user_phone = 2131363519;
        public static final int tvlegal = 2131363523;
        public static final int uploadFileView = 2131363558;
        public static final int vGroupManager = 2131363565;
        public static final int vOperationRecord = 2131363566;
        public static final int www = 2131363641;

        private id() {
        }
    }

    public static final class string {
        public static final int org_code = 2131886672;
        public static final int org_input_code = 2131886675;
        public static final int org_input_legal_id = 2131886676;
        public static final int org_input_legal_name = 2131886677;
        public static final int org_input_name = 2131886678;
        public static final int org_legal_id = 2131886679;
        public static final int org_legal_name = 2131886680;
        public static final int org_manager_name = 2131886681;
        public static final int org_manager_phone = 2131886682;
        public static final int org_name = 2131886683;
        public static final int org_search_no_data = 2131886685;
        public static final int org_submit_review = 2131886686;
        public static final int org_submit_update = 2131886687;
        public static final int org_upload_license = 2131886688;
        public static final int org_upload_license_1 = 2131886689;

        private string() {
        }
    }

    public static final class layout {
        public static final int org_activity_account_auth = 2131558687;
        public static final int org_activity_apply_detail = 2131558688;
        public static final int org_activity_apply_manager = 2131558689;
        public static final int org_activity_apply_manager_guide = 2131558690;
        public static final int org_activity_apply_manager_review = 2131558691;
        public static final int org_activity_apply_payment = 2131558692;
        public static final int org_activity_apply_review = 2131558693;
        public static final int org_activity_apply_seal = 2131558694;
        public static final int org_activity_authorization_list = 2131558695;
        public static final int org_activity_base_info = 2131558696;
        public static final int org_activity_change_group = 2131558697;
        public static final int org_activity_check_example = 2131558698;
        public static final int org_activity_detail = 2131558699;
        public static final int org_activity_eid_auth_notice = 2131558700;
        public static final int org_activity_eid_info = 2131558701;
        public static final int org_activity_eid_register = 2131558702;
        public static final int org_activity_eid_register_notice = 2131558703;
        public static final int org_activity_get_back = 2131558704;
        public static final int org_activity_invite_member = 2131558705;
        public static final int org_activity_join = 2131558706;
        public static final int org_activity_join_review = 2131558707;
        public static final int org_activity_license = 2131558708;
        public static final int org_activity_member_info = 2131558709;
        public static final int org_activity_member_list = 2131558710;
        public static final int org_activity_operation_record = 2131558711;
        public static final int org_activity_receive_invite = 2131558712;
        public static final int org_activity_register = 2131558713;
        public static final int org_activity_register_foreign = 2131558714;
        public static final int org_activity_register_guide = 2131558715;
        public static final int org_activity_register_legal_verify_face = 2131558716;
        public static final int org_activity_register_manual = 2131558717;
        public static final int org_activity_register_notice = 2131558718;
        public static final int org_activity_register_review = 2131558719;
        public static final int org_activity_register_success = 2131558720;
        public static final int org_activity_register_type_select = 2131558721;
        public static final int org_activity_search = 2131558722;
        public static final int org_activity_select_bank = 2131558723;
        public static final int org_activity_select_identity = 2131558724;
        public static final int org_activity_set_manager = 2131558725;
        public static final int org_activity_update_auth = 2131558726;
        public static final int org_activity_update_info = 2131558727;
        public static final int org_activity_upload_certificate = 2131558728;
        public static final int org_activity_upload_license = 2131558729;
        public static final int org_activity_verify_payment = 2131558730;
        public static final int org_empty_view = 2131558731;
        public static final int org_footer_apply_auth = 2131558732;
        public static final int org_footer_group = 2131558733;
        public static final int org_footer_search = 2131558734;
        public static final int org_footer_select_bank = 2131558735;
        public static final int org_fragment = 2131558736;
        public static final int org_fragment_apply_seal = 2131558737;
        public static final int org_guide_apply = 2131558738;
        public static final int org_item_apply_auth_biz = 2131558739;
        public static final int org_item_apply_auth_record = 2131558740;
        public static final int org_item_apply_auth_record_seal = 2131558741;
        public static final int org_item_apply_seal_select = 2131558742;
        public static final int org_item_apply_seal_select_hor = 2131558743;
        public static final int org_item_bank = 2131558744;
        public static final int org_item_depart_member = 2131558745;
        public static final int org_item_group = 2131558746;
        public static final int org_item_identity_list = 2131558747;
        public static final int org_item_member_list = 2131558749;
        public static final int org_item_operation_record = 2131558750;
        public static final int org_item_operation_type = 2131558751;
        public static final int org_item_org_list = 2131558752;
        public static final int org_item_search = 2131558753;
        public static final int org_item_search_invitation = 2131558754;
        public static final int org_item_select_group = 2131558755;
        public static final int org_item_task_message = 2131558756;
        public static final int org_item_wait_task = 2131558757;
        public static final int org_layout_apply_empty = 2131558758;
        public static final int org_view_step = 2131558759;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int btn_take_back = 2131230889;
        public static final int org_bg_expired = 2131231112;
        public static final int org_bg_seal_empty = 2131231113;
        public static final int org_bg_tab = 2131231114;
        public static final int org_bg_tab_selected = 2131231115;
        public static final int org_bg_tag_depart_manager = 2131231116;
        public static final int org_bg_tag_legal = 2131231117;
        public static final int org_bg_tag_manager = 2131231118;
        public static final int org_shape_divider = 2131231119;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int org_approve_refuse = 2131689637;
        public static final int org_approve_success = 2131689638;
        public static final int org_approve_take_back = 2131689639;
        public static final int org_approve_wait = 2131689640;
        public static final int org_auth_example = 2131689641;
        public static final int org_bg_apply = 2131689642;
        public static final int org_bg_auth = 2131689643;
        public static final int org_bg_change_group = 2131689644;
        public static final int org_bg_current = 2131689645;
        public static final int org_bg_eid_register = 2131689646;
        public static final int org_bg_foreign_register = 2131689647;
        public static final int org_bg_index = 2131689648;
        public static final int org_bg_join = 2131689649;
        public static final int org_bg_not_auth = 2131689650;
        public static final int org_bg_receive_invite = 2131689651;
        public static final int org_bg_refuse = 2131689652;
        public static final int org_bg_register = 2131689653;
        public static final int org_guide_apply = 2131689654;
        public static final int org_icon_add = 2131689655;
        public static final int org_icon_add_depart = 2131689656;
        public static final int org_icon_add_member = 2131689657;
        public static final int org_icon_apply = 2131689658;
        public static final int org_icon_between_complete = 2131689659;
        public static final int org_icon_between_next = 2131689660;
        public static final int org_icon_cert_manage = 2131689661;
        public static final int org_icon_change = 2131689662;
        public static final int org_icon_continue_verify = 2131689663;
        public static final int org_icon_create_join = 2131689664;
        public static final int org_icon_detail = 2131689665;
        public static final int org_icon_detail_logo = 2131689666;
        public static final int org_icon_index_group_manager = 2131689667;
        public static final int org_icon_index_help = 2131689668;
        public static final int org_icon_index_info = 2131689669;
        public static final int org_icon_index_license = 2131689670;
        public static final int org_icon_index_license_eid = 2131689671;
        public static final int org_icon_index_member = 2131689672;
        public static final int org_icon_index_operation_record = 2131689673;
        public static final int org_icon_index_org_manager = 2131689674;
        public static final int org_icon_index_transfer_manager = 2131689675;
        public static final int org_icon_index_update_info = 2131689676;
        public static final int org_icon_invite_dd = 2131689677;
        public static final int org_icon_invite_wx = 2131689678;
        public static final int org_icon_legal_apply = 2131689679;
        public static final int org_icon_legal_audit = 2131689680;
        public static final int org_icon_legal_refuse = 2131689681;
        public static final int org_icon_legal_success = 2131689682;
        public static final int org_icon_license_example = 2131689683;
        public static final int org_icon_notice = 2131689685;
        public static final int org_icon_operation_login = 2131689686;
        public static final int org_icon_recommend = 2131689687;
        public static final int org_icon_register_success = 2131689688;
        public static final int org_icon_seal_manage = 2131689689;
        public static final int org_icon_step_complete = 2131689690;
        public static final int org_icon_step_next = 2131689691;
        public static final int org_icon_step_wait = 2131689692;
        public static final int org_icon_upload_bank_prove = 2131689693;
        public static final int org_icon_upload_license = 2131689694;
        public static final int org_icon_upload_license_1 = 2131689695;

        private mipmap() {
        }
    }

    public static final class attr {

        public static final int orgCurrentStep = 2130772739;

        private attr() {
        }
    }

    public static final class styleable {

        public static final int OrgStepView_orgCurrentStep = 0;
        public static final int[] OrgStepView = new int[]{2130772739};

        private styleable() {
        }
    }

}
