package com.obvaria.mqtt.client;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968627;
        public static int font = 2130969149;
        public static int fontProviderAuthority = 2130969151;
        public static int fontProviderCerts = 2130969152;
        public static int fontProviderFetchStrategy = 2130969154;
        public static int fontProviderFetchTimeout = 2130969155;
        public static int fontProviderPackage = 2130969156;
        public static int fontProviderQuery = 2130969157;
        public static int fontStyle = 2130969159;
        public static int fontVariationSettings = 2130969160;
        public static int fontWeight = 2130969161;
        public static int ttcIndex = 2130969983;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099676;
        public static int androidx_core_secondary_text_default_material_light = 2131099677;
        public static int notification_action_color_filter = 2131100501;
        public static int notification_icon_bg_color = 2131100502;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165294;
        public static int compat_button_inset_vertical_material = 2131165295;
        public static int compat_button_padding_horizontal_material = 2131165296;
        public static int compat_button_padding_vertical_material = 2131165297;
        public static int compat_control_corner_material = 2131165298;
        public static int compat_notification_large_icon_max_height = 2131165299;
        public static int compat_notification_large_icon_max_width = 2131165300;
        public static int notification_action_icon_size = 2131166165;
        public static int notification_action_text_size = 2131166166;
        public static int notification_big_circle_margin = 2131166167;
        public static int notification_content_margin_start = 2131166168;
        public static int notification_large_icon_height = 2131166169;
        public static int notification_large_icon_width = 2131166170;
        public static int notification_main_column_padding_top = 2131166171;
        public static int notification_media_narrow_margin = 2131166172;
        public static int notification_right_icon_size = 2131166173;
        public static int notification_right_side_padding_top = 2131166174;
        public static int notification_small_icon_background_padding = 2131166175;
        public static int notification_small_icon_size_as_large = 2131166176;
        public static int notification_subtext_size = 2131166177;
        public static int notification_top_pad = 2131166178;
        public static int notification_top_pad_large_text = 2131166179;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231205;
        public static int notification_bg = 2131231206;
        public static int notification_bg_low = 2131231207;
        public static int notification_bg_low_normal = 2131231208;
        public static int notification_bg_low_pressed = 2131231209;
        public static int notification_bg_normal = 2131231210;
        public static int notification_bg_normal_pressed = 2131231211;
        public static int notification_icon_background = 2131231212;
        public static int notification_template_icon_bg = 2131231214;
        public static int notification_template_icon_low_bg = 2131231215;
        public static int notification_tile_bg = 2131231216;
        public static int notify_panel_notification_icon_bg = 2131231217;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361831;
        public static int accessibility_custom_action_0 = 2131361832;
        public static int accessibility_custom_action_1 = 2131361833;
        public static int accessibility_custom_action_10 = 2131361834;
        public static int accessibility_custom_action_11 = 2131361835;
        public static int accessibility_custom_action_12 = 2131361836;
        public static int accessibility_custom_action_13 = 2131361837;
        public static int accessibility_custom_action_14 = 2131361838;
        public static int accessibility_custom_action_15 = 2131361839;
        public static int accessibility_custom_action_16 = 2131361840;
        public static int accessibility_custom_action_17 = 2131361841;
        public static int accessibility_custom_action_18 = 2131361842;
        public static int accessibility_custom_action_19 = 2131361843;
        public static int accessibility_custom_action_2 = 2131361844;
        public static int accessibility_custom_action_20 = 2131361845;
        public static int accessibility_custom_action_21 = 2131361846;
        public static int accessibility_custom_action_22 = 2131361847;
        public static int accessibility_custom_action_23 = 2131361848;
        public static int accessibility_custom_action_24 = 2131361849;
        public static int accessibility_custom_action_25 = 2131361850;
        public static int accessibility_custom_action_26 = 2131361851;
        public static int accessibility_custom_action_27 = 2131361852;
        public static int accessibility_custom_action_28 = 2131361853;
        public static int accessibility_custom_action_29 = 2131361854;
        public static int accessibility_custom_action_3 = 2131361855;
        public static int accessibility_custom_action_30 = 2131361856;
        public static int accessibility_custom_action_31 = 2131361857;
        public static int accessibility_custom_action_4 = 2131361858;
        public static int accessibility_custom_action_5 = 2131361859;
        public static int accessibility_custom_action_6 = 2131361860;
        public static int accessibility_custom_action_7 = 2131361861;
        public static int accessibility_custom_action_8 = 2131361862;
        public static int accessibility_custom_action_9 = 2131361863;
        public static int action_container = 2131361877;
        public static int action_divider = 2131361879;
        public static int action_image = 2131361880;
        public static int action_text = 2131361887;
        public static int actions = 2131361888;
        public static int async = 2131361919;
        public static int blocking = 2131361938;
        public static int chronometer = 2131361995;
        public static int dialog_button = 2131362071;
        public static int forever = 2131362192;
        public static int icon = 2131362263;
        public static int icon_group = 2131362264;
        public static int info = 2131362274;
        public static int italic = 2131362281;
        public static int line1 = 2131362295;
        public static int line3 = 2131362296;
        public static int normal = 2131362400;
        public static int notification_background = 2131362410;
        public static int notification_main_column = 2131362411;
        public static int notification_main_column_container = 2131362412;
        public static int right_icon = 2131362483;
        public static int right_side = 2131362484;
        public static int tag_accessibility_actions = 2131362592;
        public static int tag_accessibility_clickable_spans = 2131362593;
        public static int tag_accessibility_heading = 2131362594;
        public static int tag_accessibility_pane_title = 2131362595;
        public static int tag_screen_reader_focusable = 2131362600;
        public static int tag_transition_group = 2131362603;
        public static int tag_unhandled_key_event_manager = 2131362604;
        public static int tag_unhandled_key_listeners = 2131362605;
        public static int text = 2131362609;
        public static int text2 = 2131362610;
        public static int time = 2131362627;
        public static int title = 2131362629;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427406;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558451;
        public static int notification_action = 2131558634;
        public static int notification_action_tombstone = 2131558635;
        public static int notification_template_custom_big = 2131558645;
        public static int notification_template_icon_group = 2131558646;
        public static int notification_template_part_chronometer = 2131558650;
        public static int notification_template_part_time = 2131558651;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952155;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017710;
        public static int TextAppearance_Compat_Notification_Info = 2132017711;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017713;
        public static int TextAppearance_Compat_Notification_Time = 2132017716;
        public static int TextAppearance_Compat_Notification_Title = 2132017718;
        public static int Widget_Compat_NotificationActionContainer = 2132018090;
        public static int Widget_Compat_NotificationActionText = 2132018091;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968627, 2130969280};
        public static int[] FontFamily = {2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969149, 2130969159, 2130969160, 2130969161, 2130969983};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
