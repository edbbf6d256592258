package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int alpha = 2130837507;

        public static final int font = 2130837512;

        public static final int fontProviderAuthority = 2130837513;

        public static final int fontProviderCerts = 2130837514;

        public static final int fontProviderFetchStrategy = 2130837515;

        public static final int fontProviderFetchTimeout = 2130837516;

        public static final int fontProviderPackage = 2130837517;

        public static final int fontProviderQuery = 2130837518;

        public static final int fontStyle = 2130837519;

        public static final int fontVariationSettings = 2130837520;

        public static final int fontWeight = 2130837521;

        public static final int ttcIndex = 2130837533;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int ColorStateListItem_alpha = 2;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;

        public static final int[] ColorStateListItem = new int[] {
            16843173, 16843551, 2130837507
        };

        public static final int[] FontFamily = new int[] {
            2130837513, 2130837514, 2130837515, 2130837516, 2130837517, 2130837518
        };

        public static final int[] FontFamilyFont = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130837512, 2130837519, 2130837520, 2130837521, 2130837533
        };

        public static final int[] GradientColor = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };

        public static final int[] GradientColorItem = new int[] {
            16843173, 16844052
        };
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131427330;

        public static final int TextAppearance_Compat_Notification_Info = 2131427331;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131427333;

        public static final int TextAppearance_Compat_Notification_Time = 2131427336;

        public static final int TextAppearance_Compat_Notification_Title = 2131427338;

        public static final int Widget_Compat_NotificationActionContainer = 2131427341;

        public static final int Widget_Compat_NotificationActionText = 2131427342;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131362190;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131230724;

        public static final int notification_action_tombstone = 2131230725;

        public static final int notification_template_custom_big = 2131230732;

        public static final int notification_template_icon_group = 2131230733;

        public static final int notification_template_part_chronometer = 2131230737;

        public static final int notification_template_part_time = 2131230738;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131165186;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131099651;

        public static final int action_divider = 2131099652;

        public static final int action_image = 2131099653;

        public static final int action_text = 2131099654;

        public static final int actions = 2131099655;

        public static final int async = 2131099660;

        public static final int blocking = 2131099662;

        public static final int chronometer = 2131099673;

        public static final int forever = 2131099682;

        public static final int icon = 2131099683;

        public static final int icon_group = 2131099684;

        public static final int info = 2131099686;

        public static final int italic = 2131099687;

        public static final int line1 = 2131099690;

        public static final int line3 = 2131099691;

        public static final int normal = 2131099696;

        public static final int notification_background = 2131099697;

        public static final int notification_main_column = 2131099698;

        public static final int notification_main_column_container = 2131099699;

        public static final int right_icon = 2131099744;

        public static final int right_side = 2131099745;

        public static final int tag_transition_group = 2131099758;

        public static final int tag_unhandled_key_event_manager = 2131099759;

        public static final int tag_unhandled_key_listeners = 2131099760;

        public static final int text = 2131099761;

        public static final int text2 = 2131099762;

        public static final int time = 2131099763;

        public static final int title = 2131099764;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131034158;

        public static final int notification_bg = 2131034159;

        public static final int notification_bg_low = 2131034160;

        public static final int notification_bg_low_normal = 2131034161;

        public static final int notification_bg_low_pressed = 2131034162;

        public static final int notification_bg_normal = 2131034163;

        public static final int notification_bg_normal_pressed = 2131034164;

        public static final int notification_icon_background = 2131034165;

        public static final int notification_template_icon_bg = 2131034166;

        public static final int notification_template_icon_low_bg = 2131034167;

        public static final int notification_tile_bg = 2131034168;

        public static final int notify_panel_notification_icon_bg = 2131034169;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2130968578;

        public static final int compat_button_inset_vertical_material = 2130968579;

        public static final int compat_button_padding_horizontal_material = 2130968580;

        public static final int compat_button_padding_vertical_material = 2130968581;

        public static final int compat_control_corner_material = 2130968582;

        public static final int compat_notification_large_icon_max_height = 2130968583;

        public static final int compat_notification_large_icon_max_width = 2130968584;

        public static final int notification_action_icon_size = 2130968585;

        public static final int notification_action_text_size = 2130968586;

        public static final int notification_big_circle_margin = 2130968587;

        public static final int notification_content_margin_start = 2130968588;

        public static final int notification_large_icon_height = 2130968589;

        public static final int notification_large_icon_width = 2130968590;

        public static final int notification_main_column_padding_top = 2130968591;

        public static final int notification_media_narrow_margin = 2130968592;

        public static final int notification_right_icon_size = 2130968593;

        public static final int notification_right_side_padding_top = 2130968594;

        public static final int notification_small_icon_background_padding = 2130968595;

        public static final int notification_small_icon_size_as_large = 2130968596;

        public static final int notification_subtext_size = 2130968597;

        public static final int notification_top_pad = 2130968598;

        public static final int notification_top_pad_large_text = 2130968599;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2130903055;

        public static final int notification_icon_bg_color = 2130903056;

        public static final int ripple_material_light = 2130903059;

        public static final int secondary_text_default_material_light = 2130903061;
    }
}
