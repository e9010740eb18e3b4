package com.huawei.hms.kit.hihealth;

/**
 * Resource ids.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        /**
         * attr for hwid_button_theme
         */
        public static final int hwid_button_theme = 2130969370;
        /**
         * attr for hwid_color_policy
         */
        public static final int hwid_color_policy = 2130969371;
        /**
         * attr for hwid_corner_radius
         */
        public static final int hwid_corner_radius = 2130969372;

        private attr() {
        }
    }
    public static final class color {
        /**
         * Color for emui_color_gray_1
         */
        public static final int emui_color_gray_1 = 2131099950;
        /**
         * Color for emui_color_gray_10
         */
        public static final int emui_color_gray_10 = 2131099951;
        /**
         * Color for emui_color_gray_7
         */
        public static final int emui_color_gray_7 = 2131099952;
        /**
         * Color for hwid_auth_button_color_black
         */
        public static final int hwid_auth_button_color_black = 2131100046;
        /**
         * Color for hwid_auth_button_color_border
         */
        public static final int hwid_auth_button_color_border = 2131100047;
        /**
         * Color for hwid_auth_button_color_gray
         */
        public static final int hwid_auth_button_color_gray = 2131100048;
        /**
         * Color for hwid_auth_button_color_red
         */
        public static final int hwid_auth_button_color_red = 2131100049;
        /**
         * Color for hwid_auth_button_color_text_black
         */
        public static final int hwid_auth_button_color_text_black = 2131100050;
        /**
         * Color for hwid_auth_button_color_text_white
         */
        public static final int hwid_auth_button_color_text_white = 2131100051;
        /**
         * Color for hwid_auth_button_color_white
         */
        public static final int hwid_auth_button_color_white = 2131100052;

        private color() {
        }
    }
    public static final class drawable {
        /**
         * Drawable for healthkit_back_icon
         */
        public static final int healthkit_back_icon = 2131231266;
        /**
         * Drawable for hwid_auth_button_background
         */
        public static final int hwid_auth_button_background = 2131231285;
        /**
         * Drawable for hwid_auth_button_normal
         */
        public static final int hwid_auth_button_normal = 2131231286;
        /**
         * Drawable for hwid_auth_button_round_black
         */
        public static final int hwid_auth_button_round_black = 2131231287;
        /**
         * Drawable for hwid_auth_button_round_normal
         */
        public static final int hwid_auth_button_round_normal = 2131231288;
        /**
         * Drawable for hwid_auth_button_round_white
         */
        public static final int hwid_auth_button_round_white = 2131231289;
        /**
         * Drawable for hwid_auth_button_white
         */
        public static final int hwid_auth_button_white = 2131231290;

        private drawable() {
        }
    }
    public static final class id {
        /**
         * Id for enable_service_text
         */
        public static final int enable_service_text = 2131363007;
        /**
         * Id for healthkit_auth_back_icon
         */
        public static final int healthkit_auth_back_icon = 2131363381;
        /**
         * Id for healthkit_auth_title
         */
        public static final int healthkit_auth_title = 2131363382;
        /**
         * Id for healthkit_webView
         */
        public static final int healthkit_webView = 2131363383;
        /**
         * Id for hwid_button_theme_full_title
         */
        public static final int hwid_button_theme_full_title = 2131363441;
        /**
         * Id for hwid_button_theme_no_title
         */
        public static final int hwid_button_theme_no_title = 2131363442;
        /**
         * Id for hwid_color_policy_black
         */
        public static final int hwid_color_policy_black = 2131363443;
        /**
         * Id for hwid_color_policy_gray
         */
        public static final int hwid_color_policy_gray = 2131363444;
        /**
         * Id for hwid_color_policy_red
         */
        public static final int hwid_color_policy_red = 2131363445;
        /**
         * Id for hwid_color_policy_white
         */
        public static final int hwid_color_policy_white = 2131363446;
        /**
         * Id for hwid_color_policy_white_with_border
         */
        public static final int hwid_color_policy_white_with_border = 2131363447;
        /**
         * Id for hwid_corner_radius_large
         */
        public static final int hwid_corner_radius_large = 2131363448;
        /**
         * Id for hwid_corner_radius_medium
         */
        public static final int hwid_corner_radius_medium = 2131363449;
        /**
         * Id for hwid_corner_radius_small
         */
        public static final int hwid_corner_radius_small = 2131363450;

        private id() {
        }
    }
    public static final class layout {
        /**
         * Layout for activity_endisable_service
         */
        public static final int activity_endisable_service = 2131558480;
        /**
         * Layout for healthkit_waitting
         */
        public static final int healthkit_waitting = 2131558844;
        /**
         * Layout for healthkit_webview
         */
        public static final int healthkit_webview = 2131558845;

        private layout() {
        }
    }
    public static final class string {
        /**
         * String for hms_apk_not_installed_hints
         */
        public static final int hms_apk_not_installed_hints = 2132017457;
        /**
         * String for hms_bindfaildlg_message
         */
        public static final int hms_bindfaildlg_message = 2132017458;
        /**
         * String for hms_bindfaildlg_title
         */
        public static final int hms_bindfaildlg_title = 2132017459;
        /**
         * String for hms_confirm
         */
        public static final int hms_confirm = 2132017460;
        /**
         * String for hms_is_spoof
         */
        public static final int hms_is_spoof = 2132017461;
        /**
         * String for hms_spoof_hints
         */
        public static final int hms_spoof_hints = 2132017463;
        /**
         * String for hwid_huawei_login_button_text
         */
        public static final int hwid_huawei_login_button_text = 2132017465;

        private string() {
        }
    }
    public static final class style {
        /**
         * Style for Base_Translucent
         */
        public static final int Base_Translucent = 2132082975;
        /**
         * Style for healthkit_auth_nav_icon
         */
        public static final int healthkit_auth_nav_icon = 2132083867;
        /**
         * Style for healthkit_auth_nav_title
         */
        public static final int healthkit_auth_nav_title = 2132083868;

        private style() {
        }
    }
    public static final class styleable {
        /**
         * Styleable for HuaweiIdAuthButton_hwid_button_theme
         */
        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
        /**
         * Styleable for HuaweiIdAuthButton_hwid_color_policy
         */
        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
        /**
         * Styleable for HuaweiIdAuthButton_hwid_corner_radius
         */
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
        /**
         * Styleable for HuaweiIdAuthButton
         */
        public static final int[] HuaweiIdAuthButton = new int[] {
                2130969370, 
                2130969371, 
                2130969372
        };

        private styleable() {
        }
    }
}
