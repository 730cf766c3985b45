package io.dranetec.android_scheduler;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr(){}

    public static final int buttonSize = 2130968700;

    public static final int circleCrop = 2130968740;

    public static final int colorScheme = 2130968776;

    public static final int font = 2130968923;

    public static final int fontProviderAuthority = 2130968925;

    public static final int fontProviderCerts = 2130968926;

    public static final int fontProviderFetchStrategy = 2130968927;

    public static final int fontProviderFetchTimeout = 2130968928;

    public static final int fontProviderPackage = 2130968929;

    public static final int fontProviderQuery = 2130968930;

    public static final int fontStyle = 2130968931;

    public static final int fontWeight = 2130968933;

    public static final int imageAspectRatio = 2130968961;

    public static final int imageAspectRatioAdjust = 2130968962;

    public static final int scopeUris = 2130969163;
  }

  public static final class bool {
    private bool(){}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    private color(){}

    public static final int common_google_signin_btn_text_dark = 2131099755;

    public static final int common_google_signin_btn_text_dark_default = 2131099756;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099757;

    public static final int common_google_signin_btn_text_dark_focused = 2131099758;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099759;

    public static final int common_google_signin_btn_text_light = 2131099760;

    public static final int common_google_signin_btn_text_light_default = 2131099761;

    public static final int common_google_signin_btn_text_light_disabled = 2131099762;

    public static final int common_google_signin_btn_text_light_focused = 2131099763;

    public static final int common_google_signin_btn_text_light_pressed = 2131099764;

    public static final int common_google_signin_btn_tint = 2131099765;

    public static final int notification_action_color_filter = 2131100122;

    public static final int notification_icon_bg_color = 2131100123;

    public static final int notification_material_background_media_default_color = 2131100124;

    public static final int primary_text_default_material_dark = 2131100132;

    public static final int ripple_material_light = 2131100143;

    public static final int secondary_text_default_material_dark = 2131100144;

    public static final int secondary_text_default_material_light = 2131100145;
  }

  public static final class dimen {
    private dimen(){}

    public static final int compat_button_inset_horizontal_material = 2131166049;

    public static final int compat_button_inset_vertical_material = 2131166050;

    public static final int compat_button_padding_horizontal_material = 2131166051;

    public static final int compat_button_padding_vertical_material = 2131166052;

    public static final int compat_control_corner_material = 2131166053;

    public static final int notification_action_icon_size = 2131167187;

    public static final int notification_action_text_size = 2131167188;

    public static final int notification_big_circle_margin = 2131167189;

    public static final int notification_content_margin_start = 2131167190;

    public static final int notification_large_icon_height = 2131167191;

    public static final int notification_large_icon_width = 2131167192;

    public static final int notification_main_column_padding_top = 2131167193;

    public static final int notification_media_narrow_margin = 2131167194;

    public static final int notification_right_icon_size = 2131167195;

    public static final int notification_right_side_padding_top = 2131167196;

    public static final int notification_small_icon_background_padding = 2131167197;

    public static final int notification_small_icon_size_as_large = 2131167198;

    public static final int notification_subtext_size = 2131167199;

    public static final int notification_top_pad = 2131167200;

    public static final int notification_top_pad_large_text = 2131167201;
  }

  public static final class drawable {
    private drawable(){}

    public static final int common_full_open_on_phone = 2131230975;

    public static final int common_google_signin_btn_icon_dark = 2131230976;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230977;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230978;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230979;

    public static final int common_google_signin_btn_icon_disabled = 2131230980;

    public static final int common_google_signin_btn_icon_light = 2131230981;

    public static final int common_google_signin_btn_icon_light_focused = 2131230982;

    public static final int common_google_signin_btn_icon_light_normal = 2131230983;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230984;

    public static final int common_google_signin_btn_text_dark = 2131230985;

    public static final int common_google_signin_btn_text_dark_focused = 2131230986;

    public static final int common_google_signin_btn_text_dark_normal = 2131230987;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230988;

    public static final int common_google_signin_btn_text_disabled = 2131230989;

    public static final int common_google_signin_btn_text_light = 2131230990;

    public static final int common_google_signin_btn_text_light_focused = 2131230991;

    public static final int common_google_signin_btn_text_light_normal = 2131230992;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230993;

    public static final int googleg_disabled_color_18 = 2131231272;

    public static final int googleg_standard_color_18 = 2131231273;

    public static final int notification_action_background = 2131231389;

    public static final int notification_bg = 2131231390;

    public static final int notification_bg_low = 2131231391;

    public static final int notification_bg_low_normal = 2131231392;

    public static final int notification_bg_low_pressed = 2131231393;

    public static final int notification_bg_normal = 2131231394;

    public static final int notification_bg_normal_pressed = 2131231395;

    public static final int notification_icon_background = 2131231396;

    public static final int notification_template_icon_bg = 2131231397;

    public static final int notification_template_icon_low_bg = 2131231398;

    public static final int notification_tile_bg = 2131231399;

    public static final int notify_panel_notification_icon_bg = 2131231400;
  }

  public static final class id {
    private id(){}

    public static final int action0 = 2131296318;

    public static final int action_container = 2131296328;

    public static final int action_divider = 2131296330;

    public static final int action_image = 2131296332;

    public static final int action_text = 2131296340;

    public static final int actions = 2131296341;

    public static final int adjust_height = 2131296436;

    public static final int adjust_width = 2131296437;

    public static final int async = 2131296446;

    public static final int auto = 2131296447;

    public static final int blocking = 2131296457;

    public static final int cancel_action = 2131296483;

    public static final int chronometer = 2131296513;

    public static final int dark = 2131296585;

    public static final int end_padder = 2131296639;

    public static final int forever = 2131296669;

    public static final int icon = 2131296806;

    public static final int icon_group = 2131296807;

    public static final int icon_only = 2131296808;

    public static final int info = 2131296841;

    public static final int italic = 2131296845;

    public static final int light = 2131296971;

    public static final int line1 = 2131296972;

    public static final int line3 = 2131296973;

    public static final int media_actions = 2131296998;

    public static final int none = 2131297014;

    public static final int normal = 2131297015;

    public static final int notification_background = 2131297016;

    public static final int notification_main_column = 2131297017;

    public static final int notification_main_column_container = 2131297018;

    public static final int right_icon = 2131297066;

    public static final int right_side = 2131297067;

    public static final int standard = 2131297120;

    public static final int status_bar_latest_event_content = 2131297122;

    public static final int text = 2131297145;

    public static final int text2 = 2131297146;

    public static final int time = 2131297155;

    public static final int title = 2131297157;

    public static final int wide = 2131297297;
  }

  public static final class integer {
    private integer(){}

    public static final int cancel_button_image_alpha = 2131361796;

    public static final int google_play_services_version = 2131361800;

    public static final int status_bar_notification_info_maxnum = 2131361807;
  }

  public static final class layout {
    private layout(){}

    public static final int notification_action = 2131493094;

    public static final int notification_action_tombstone = 2131493095;

    public static final int notification_media_action = 2131493096;

    public static final int notification_media_cancel_action = 2131493097;

    public static final int notification_template_big_media = 2131493098;

    public static final int notification_template_big_media_custom = 2131493099;

    public static final int notification_template_big_media_narrow = 2131493100;

    public static final int notification_template_big_media_narrow_custom = 2131493101;

    public static final int notification_template_custom_big = 2131493102;

    public static final int notification_template_icon_group = 2131493103;

    public static final int notification_template_lines_media = 2131493104;

    public static final int notification_template_media = 2131493105;

    public static final int notification_template_media_custom = 2131493106;

    public static final int notification_template_part_chronometer = 2131493107;

    public static final int notification_template_part_time = 2131493108;
  }

  public static final class string {
    private string(){}

    public static final int common_google_play_services_enable_button = 2131755289;

    public static final int common_google_play_services_enable_text = 2131755290;

    public static final int common_google_play_services_enable_title = 2131755291;

    public static final int common_google_play_services_install_button = 2131755292;

    public static final int common_google_play_services_install_text = 2131755293;

    public static final int common_google_play_services_install_title = 2131755294;

    public static final int common_google_play_services_notification_channel_name = 2131755295;

    public static final int common_google_play_services_notification_ticker = 2131755296;

    public static final int common_google_play_services_unknown_issue = 2131755297;

    public static final int common_google_play_services_unsupported_text = 2131755298;

    public static final int common_google_play_services_update_button = 2131755299;

    public static final int common_google_play_services_update_text = 2131755300;

    public static final int common_google_play_services_update_title = 2131755301;

    public static final int common_google_play_services_updating_text = 2131755302;

    public static final int common_google_play_services_wear_update_text = 2131755303;

    public static final int common_open_on_phone = 2131755304;

    public static final int common_signin_button_text = 2131755305;

    public static final int common_signin_button_text_long = 2131755306;

    public static final int gcm_fallback_notification_channel_label = 2131755369;

    public static final int status_bar_notification_info_overflow = 2131755514;
  }

  public static final class style {
    private style(){}

    public static final int TextAppearance_Compat_Notification = 2131820902;

    public static final int TextAppearance_Compat_Notification_Info = 2131820903;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131820904;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131820905;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820906;

    public static final int TextAppearance_Compat_Notification_Media = 2131820907;

    public static final int TextAppearance_Compat_Notification_Time = 2131820908;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131820909;

    public static final int TextAppearance_Compat_Notification_Title = 2131820910;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131820911;

    public static final int Widget_Compat_NotificationActionContainer = 2131821082;

    public static final int Widget_Compat_NotificationActionText = 2131821083;
  }

  public static final class styleable {
    private styleable(){}

    public static final int[] FontFamily = {
      2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930
    };

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968923, 2130968931, 2130968932, 2130968933, 2130969298
    };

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

    public static final int[] LoadingImageView = {
      2130968740, 2130968961, 2130968962
    };

    public static final int LoadingImageView_circleCrop = 0;

    public static final int LoadingImageView_imageAspectRatio = 1;

    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    public static final int[] SignInButton = {
      2130968700, 2130968776, 2130969163
    };

    public static final int SignInButton_buttonSize = 0;

    public static final int SignInButton_colorScheme = 1;

    public static final int SignInButton_scopeUris = 2;
  }
}
