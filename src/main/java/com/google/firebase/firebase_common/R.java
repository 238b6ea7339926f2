package com.google.firebase.firebase_common;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

public final class R {

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }

    public static final class color {
        @ColorRes
        public static final int notification_action_color_filter = 0x7f06005a;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f06005b;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f06005c;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f060061;
        @ColorRes
        public static final int ripple_material_light = 0x7f060066;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f060067;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f060068;
    }

    public static final class dimen {
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f07004d;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f07004e;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f07004f;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f070050;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070051;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f070098;
        @DimenRes
        public static final int notification_action_text_size = 0x7f070099;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f07009a;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f07009b;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f07009c;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f07009d;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f07009e;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f07009f;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0700a0;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0700a1;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0700a2;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0700a3;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0700a4;
        @DimenRes
        public static final int notification_top_pad = 0x7f0700a5;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700a6;
    }

    public static final class drawable {
        @DrawableRes
        public static final int notification_action_background = 0x7f080096;
        @DrawableRes
        public static final int notification_bg = 0x7f080097;
        @DrawableRes
        public static final int notification_bg_low = 0x7f080098;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f080099;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f08009a;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f08009b;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f08009c;
        @DrawableRes
        public static final int notification_icon_background = 0x7f08009d;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f08009e;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f08009f;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0800a0;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0800a1;
    }

    public static final class id {
        @IdRes
        public static final int action0 = 0x7f090009;
        @IdRes
        public static final int action_container = 0x7f090011;
        @IdRes
        public static final int action_divider = 0x7f090013;
        @IdRes
        public static final int action_image = 0x7f090014;
        @IdRes
        public static final int action_text = 0x7f09001b;
        @IdRes
        public static final int actions = 0x7f09001c;
        @IdRes
        public static final int async = 0x7f090027;
        @IdRes
        public static final int blocking = 0x7f09002b;
        @IdRes
        public static final int cancel_action = 0x7f09002f;
        @IdRes
        public static final int chronometer = 0x7f090037;
        @IdRes
        public static final int end_padder = 0x7f090059;
        @IdRes
        public static final int forever = 0x7f090067;
        @IdRes
        public static final int icon = 0x7f090079;
        @IdRes
        public static final int icon_group = 0x7f09007a;
        @IdRes
        public static final int info = 0x7f09007f;
        @IdRes
        public static final int italic = 0x7f090081;
        @IdRes
        public static final int line1 = 0x7f090086;
        @IdRes
        public static final int line3 = 0x7f090087;
        @IdRes
        public static final int media_actions = 0x7f09008c;
        @IdRes
        public static final int normal = 0x7f09009b;
        @IdRes
        public static final int notification_background = 0x7f09009c;
        @IdRes
        public static final int notification_main_column = 0x7f09009d;
        @IdRes
        public static final int notification_main_column_container = 0x7f09009e;
        @IdRes
        public static final int right_icon = 0x7f0900b2;
        @IdRes
        public static final int right_side = 0x7f0900b3;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0900db;
        @IdRes
        public static final int text = 0x7f0900e8;
        @IdRes
        public static final int text2 = 0x7f0900e9;
        @IdRes
        public static final int time = 0x7f0900f0;
        @IdRes
        public static final int title = 0x7f0900f1;
    }

    public static final class integer {
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        @IntegerRes
        public static final int google_play_services_version = 0x7f0a0007;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0a000a;
    }

    public static final class layout {
        @LayoutRes
        public static final int notification_action = 0x7f0b0035;
        @LayoutRes
        public static final int notification_action_tombstone = 0x7f0b0036;
        @LayoutRes
        public static final int notification_media_action = 0x7f0b0037;
        @LayoutRes
        public static final int notification_media_cancel_action = 0x7f0b0038;
        @LayoutRes
        public static final int notification_template_big_media = 0x7f0b0039;
        @LayoutRes
        public static final int notification_template_big_media_custom = 0x7f0b003a;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 0x7f0b003b;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 0x7f0b003c;
        @LayoutRes
        public static final int notification_template_custom_big = 0x7f0b003d;
        @LayoutRes
        public static final int notification_template_icon_group = 0x7f0b003e;
        @LayoutRes
        public static final int notification_template_lines_media = 0x7f0b003f;
        @LayoutRes
        public static final int notification_template_media = 0x7f0b0040;
        @LayoutRes
        public static final int notification_template_media_custom = 0x7f0b0041;
        @LayoutRes
        public static final int notification_template_part_chronometer = 0x7f0b0042;
        @LayoutRes
        public static final int notification_template_part_time = 0x7f0b0043;
    }

    public static final class string {
        @StringRes
        public static final int common_google_play_services_unknown_issue = 0x7f0e0037;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f0e006d;
    }

    public static final class style {
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 0x7f0f00f5;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0f00f6;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0f00f7;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f00f8;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0f00f9;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0f00fa;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0f00fb;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0f00fc;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0f00fd;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0f00fe;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0f0175;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 0x7f0f0176;
    }

    public static final class styleable {
        @StyleableRes
        public static final int[] FontFamily = {
                0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0400e7,
                0x7f0400e8, 0x7f0400e9
        };
        @StyleableRes
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f0400e2, 0x7f0400ea, 0x7f0400eb,
                0x7f0400ec, 0x7f040200
        };
        @StyleableRes
        public static final int FontFamilyFont_android_font = 0x00000000;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        @StyleableRes
        public static final int FontFamilyFont_font = 0x00000005;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 0x00000005;
    }

    public static final class attr {
        @AttrRes
        public static final int font = 0x7f0400e2;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f0400e4;
        @AttrRes
        public static final int fontProviderCerts = 0x7f0400e5;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400e6;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400e7;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400e8;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400e9;
        @AttrRes
        public static final int fontStyle = 0x7f0400ea;
        @AttrRes
        public static final int fontWeight = 0x7f0400ec;
    }
}
