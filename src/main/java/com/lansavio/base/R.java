package com.lansavio.base;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int descText = 2130968958;
        public static final int imageDrawable = 2130969127;
        public static final int imageResource = 2130969128;
        public static final int image_type = 2130969129;
        public static final int pickerview_dividerColor = 2130969496;
        public static final int pickerview_gravity = 2130969497;
        public static final int pickerview_textColorCenter = 2130969498;
        public static final int pickerview_textColorOut = 2130969499;
        public static final int pickerview_textSize = 2130969500;
        public static final int reloadBackground = 2130970007;
        public static final int reloadText = 2130970008;
        public static final int tipsText = 2130970308;
    }

    public static final class color {
        private color() {}

        public static final int bg_app_color = 2131099682;
        public static final int colorAccent = 2131099881;
        public static final int colorPrimary = 2131099884;
        public static final int colorPrimaryDark = 2131099885;
        public static final int color_389DA4D9 = 2131099893;
        public static final int color_43C7F8F = 2131099894;
        public static final int color_6167B9 = 2131099897;
        public static final int color_6167B9_80 = 2131099898;
        public static final int color_7D91AFEC = 2131099901;
        public static final int color_9497BF = 2131099902;
        public static final int color_line = 2131099906;
        public static final int common_bg_alpha_white_85 = 2131099910;
        public static final int common_ripple_color = 2131099913;
        public static final int dialog_cancel_text_color = 2131099959;
        public static final int dialog_confirm_text_color = 2131099964;
        public static final int dialog_content_text_color = 2131099965;
        public static final int dialog_title_text_color = 2131099966;
        public static final int empty_button_text_color = 2131099971;
        public static final int empty_desc_text_color = 2131099972;
        public static final int empty_tips_text_color = 2131099973;
        public static final int grey = 2131099995;
        public static final int photo_picker_text_color = 2131100144;
        public static final int pickerview_bg_topbar = 2131100147;
        public static final int pickerview_timebtn_nor = 2131100148;
        public static final int pickerview_timebtn_pre = 2131100149;
        public static final int pickerview_topbar_title = 2131100150;
        public static final int pickerview_wheelview_textcolor_center = 2131100151;
        public static final int pickerview_wheelview_textcolor_divider = 2131100152;
        public static final int pickerview_wheelview_textcolor_out = 2131100153;
        public static final int pwd_edit_bg_color = 2131100206;
        public static final int toolbar_background_color = 2131100318;
        public static final int toolbar_bottom_divider_color = 2131100319;
        public static final int toolbar_sub_text_color = 2131100320;
        public static final int toolbar_sub_title_color = 2131100321;
        public static final int toolbar_text_color = 2131100322;
        public static final int toolbar_title_color = 2131100323;
        public static final int trans = 2131100326;
        public static final int wallet_color_2F2D42 = 2131100365;
        public static final int wallet_color_999999 = 2131100366;
        public static final int wallet_color_F5F5F7 = 2131100367;
        public static final int white = 2131100368;
        public static final int white_60 = 2131100374;
    }

    public static final class drawable {
        private drawable() {}

        public static final int card_translation_scale = 2131230870;
        public static final int common_dialog_bg = 2131230887;
        public static final int common_dialog_cancel_bg = 2131230889;
        public static final int common_dialog_confirm_bg = 2131230890;
        public static final int common_dialog_confirm_bg_2 = 2131230891;
        public static final int empty_button_bg_selector = 2131230906;
        public static final int loading = 2131231023;
        public static final int logout_dialog_confirm_bg = 2131231024;
        public static final int photo_item_bg_selector = 2131231085;
        public static final int shape_loading_bg = 2131231222;
        public static final int shape_progressbar = 2131231225;
    }

    public static final class id {
        private id() {}

        public static final int action_bar_container = 2131296340;
        public static final int empty_desc = 2131296868;
        public static final int empty_image = 2131296869;
        public static final int empty_reload = 2131296870;
        public static final int empty_tips = 2131296871;
        public static final int frame_empty = 2131297004;
        public static final int frame_layout = 2131297005;
        public static final int mBottomDivider = 2131297724;
        public static final int mLayoutCenter = 2131297725;
        public static final int mLayoutLeft = 2131297726;
        public static final int mLayoutRight = 2131297727;
        public static final int mLoadingTextView = 2131297728;
        public static final int mProgressBar = 2131297729;
        public static final int mRootView = 2131297730;
        public static final int mStatusBar = 2131297731;
        public static final int mTitleTextView = 2131297733;
        public static final int photo_album = 2131297894;
        public static final int photo_camera = 2131297895;
        public static final int photo_cancel = 2131297896;
        public static final int photo_file = 2131297897;
        public static final int progress_image = 2131297953;
        public static final int progress_layout = 2131297954;
        public static final int subTitleTextView = 2131298493;
        public static final int system_fits_layout_overlap = 2131298569;
        public static final int system_navigation_bar_view = 2131298570;
        public static final int system_status_bar_view = 2131298571;
        public static final int toast_image = 2131298678;
        public static final int toast_text = 2131298679;
        public static final int toolbar_layout = 2131298684;
        public static final int view_dialog_cancel = 2131299576;
        public static final int view_dialog_confirm = 2131299577;
        public static final int view_dialog_content = 2131299578;
        public static final int view_dialog_message = 2131299580;
        public static final int view_dialog_title = 2131299583;
        public static final int dataBinding = 2131296757;
        public static final int center = 2131296605;
        public static final int gif = 2131297013;
        public static final int left = 2131297518;
        public static final int normal = 2131297830;
        public static final int onAttachStateChangeListener = 2131297839;
        public static final int onDateChanged = 2131297840;
        public static final int right = 2131298138;
        public static final int textWatcher = 2131298638;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_net_work_attention = 2131492907;
        public static final int base_frame_layout = 2131492924;
        public static final int dialog_loading = 2131492954;
        public static final int layout_base_toolbar = 2131492996;
        public static final int layout_empty_view = 2131492999;
        public static final int view_dialog_1_fuli = 2131493194;
        public static final int view_dialog_2_fuli = 2131493196;
        public static final int view_empty = 2131493197;
        public static final int view_picker_photo_dialog_fuli = 2131493202;
        public static final int view_toast = 2131493206;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int back_icon = 2131623938;
        public static final int icon_empty_net_error = 2131623994;
        public static final int icon_toast = 2131624038;
        public static final int icon_toast_failed = 2131624039;
        public static final int icon_toast_suc = 2131624040;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131820600;
        public static final int back = 2131820607;
        public static final int base_login_tips = 2131820610;
        public static final int base_net_work_error_tips = 2131820611;
        public static final int base_send_sms_code = 2131820612;
        public static final int base_sms_send_btn_countdown_text = 2131820613;
        public static final int cancel = 2131820632;
        public static final int dialog_loading = 2131820689;
        public static final int empty_desc = 2131820690;
        public static final int empty_net_error_tips = 2131820691;
        public static final int empty_reload = 2131820692;
        public static final int empty_tips = 2131820693;
        public static final int image_load_failed = 2131820735;
        public static final int ok = 2131820906;
        public static final int permission_lack = 2131820937;
        public static final int permission_lack_again = 2131820938;
        public static final int photo_album = 2131820944;
        public static final int photo_camera = 2131820945;
        public static final int photo_cancel = 2131820946;
        public static final int photo_file = 2131820947;
        public static final int pickerview_day = 2131820949;
        public static final int pickerview_hours = 2131820950;
        public static final int pickerview_minutes = 2131820951;
        public static final int pickerview_month = 2131820952;
        public static final int pickerview_seconds = 2131820953;
        public static final int pickerview_year = 2131820955;
        public static final int prompt_message = 2131821021;
    }

    public static final class style {
        private style() {}

        public static final int DialogStyle = 2131886329;
        public static final int LoadingDialogStyle = 2131886346;
        public static final int dialog_activity = 2131886935;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] EmptyView = {2130968958, 2130969127, 2130970007, 2130970008, 2130970308};
        public static final int EmptyView_descText = 0;
        public static final int EmptyView_imageDrawable = 1;
        public static final int EmptyView_reloadBackground = 2;
        public static final int EmptyView_reloadText = 3;
        public static final int EmptyView_tipsText = 4;
        public static final int[] LoadingProgressImageView = {2130969128, 2130969129};
        public static final int LoadingProgressImageView_imageResource = 0;
        public static final int LoadingProgressImageView_image_type = 1;
        public static final int[] pickerview = {2130969496, 2130969497, 2130969498, 2130969499, 2130969500,
                2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970421, 2130970422};
        public static final int pickerview_pickerview_dividerColor = 0;
        public static final int pickerview_pickerview_gravity = 1;
        public static final int pickerview_pickerview_textColorCenter = 2;
        public static final int pickerview_pickerview_textColorOut = 3;
        public static final int pickerview_pickerview_textSize = 4;
        public static final int pickerview_wheelview_dividerColor = 5;
        public static final int pickerview_wheelview_dividerWidth = 6;
        public static final int pickerview_wheelview_gravity = 7;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 8;
        public static final int pickerview_wheelview_textColorCenter = 9;
        public static final int pickerview_wheelview_textColorOut = 10;
        public static final int pickerview_wheelview_textSize = 11;
    }

    public static final class xml {
        private xml() {}

        public static final int provider_paths = 2132017155;
    }
}
