/*
 * Maps string resource names to fixed int identifiers so that code can refer to text by constant
 * instead of by literal. Each field is a public static final int holding one identifier, and the
 * class keeps no state and has no behavior beyond these values. Android resource lookups such as
 * Context.getString take identifiers of this kind and return the text for the current
 * configuration.
 */
package com.luck.picture.lib;

/**
 * Declared final and given only a private constructor, so it acts purely as a holder of constants.
 * Because every field is a compile-time constant, Java copies the values into any class that reads
 * them, so a changed value takes effect there only after that class is recompiled.
 */
public final class R$string
{
    /**
     * The abc_ block runs from 0x7F110168 to 0x7F110182 with no gaps and one value per field:
     * 0x182 minus 0x168 is 26, so the 27 fields here cover 27 consecutive identifiers. Names and
     * values ascend together, and no two fields share a value; two equal values would make both
     * names fetch the same text.
     */
    public static final int abc_action_bar_home_description = 0x7F110168;
    public static final int abc_action_bar_up_description = 0x7F110169;
    public static final int abc_action_menu_overflow_description = 0x7F11016A;
    public static final int abc_action_mode_done = 0x7F11016B;
    public static final int abc_activity_chooser_view_see_all = 0x7F11016C;
    public static final int abc_activitychooserview_choose_application = 0x7F11016D;
    public static final int abc_capital_off = 0x7F11016E;
    public static final int abc_capital_on = 0x7F11016F;
    public static final int abc_menu_alt_shortcut_label = 0x7F110170;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F110171;
    public static final int abc_menu_delete_shortcut_label = 0x7F110172;
    public static final int abc_menu_enter_shortcut_label = 0x7F110173;
    public static final int abc_menu_function_shortcut_label = 0x7F110174;
    public static final int abc_menu_meta_shortcut_label = 0x7F110175;
    public static final int abc_menu_shift_shortcut_label = 0x7F110176;
    public static final int abc_menu_space_shortcut_label = 0x7F110177;
    public static final int abc_menu_sym_shortcut_label = 0x7F110178;
    public static final int abc_prepend_shortcut_label = 0x7F110179;
    public static final int abc_search_hint = 0x7F11017A;
    public static final int abc_searchview_description_clear = 0x7F11017B;
    public static final int abc_searchview_description_query = 0x7F11017C;
    public static final int abc_searchview_description_search = 0x7F11017D;
    public static final int abc_searchview_description_submit = 0x7F11017E;
    public static final int abc_searchview_description_voice = 0x7F11017F;
    public static final int abc_shareactionprovider_share_with = 0x7F110180;
    public static final int abc_shareactionprovider_share_with_application = 0x7F110181;
    public static final int abc_toolbar_collapse_description = 0x7F110182;
    /**
     * The ps_ block is contiguous in the same way: 0x7F1104EF through 0x7F11053A spans 0x4B plus
     * one, which is 76 identifiers for the 76 fields from ps_all_audio to ps_webp_tag. The whole
     * range lies above the abc_ range, so no ps_ value can equal an abc_ value.
     */
    public static final int ps_all_audio = 0x7F1104EF;
    public static final int ps_audio = 0x7F1104F0;
    public static final int ps_audio_empty = 0x7F1104F1;
    public static final int ps_audio_error = 0x7F1104F2;
    public static final int ps_camera = 0x7F1104F3;
    public static final int ps_camera_roll = 0x7F1104F4;
    public static final int ps_camera_roll_num = 0x7F1104F5;
    public static final int ps_cancel = 0x7F1104F6;
    public static final int ps_choose_limit_seconds = 0x7F1104F7;
    public static final int ps_choose_max_seconds = 0x7F1104F8;
    public static final int ps_choose_min_seconds = 0x7F1104F9;
    public static final int ps_completed = 0x7F1104FA;
    public static final int ps_confirm = 0x7F1104FB;
    public static final int ps_current_month = 0x7F1104FC;
    public static final int ps_current_week = 0x7F1104FD;
    public static final int ps_data_exception = 0x7F1104FE;
    public static final int ps_data_null = 0x7F1104FF;
    public static final int ps_default_original_image = 0x7F110500;
    public static final int ps_done = 0x7F110501;
    public static final int ps_done_front_num = 0x7F110502;
    public static final int ps_editor = 0x7F110503;
    public static final int ps_empty = 0x7F110504;
    public static final int ps_empty_audio_title = 0x7F110505;
    public static final int ps_empty_title = 0x7F110506;
    public static final int ps_error = 0x7F110507;
    public static final int ps_gif_tag = 0x7F110508;
    public static final int ps_go_setting = 0x7F110509;
    public static final int ps_jurisdiction = 0x7F11050A;
    public static final int ps_know = 0x7F11050B;
    public static final int ps_long_chart = 0x7F11050C;
    public static final int ps_message_audio_max_num = 0x7F11050D;
    public static final int ps_message_max_num = 0x7F11050E;
    public static final int ps_message_video_max_num = 0x7F11050F;
    public static final int ps_min_audio_num = 0x7F110510;
    public static final int ps_min_img_num = 0x7F110511;
    public static final int ps_min_video_num = 0x7F110512;
    public static final int ps_not_crop_data = 0x7F110513;
    public static final int ps_original_image = 0x7F110514;
    public static final int ps_pause_audio = 0x7F110515;
    public static final int ps_photograph = 0x7F110516;
    public static final int ps_play_audio = 0x7F110517;
    public static final int ps_please = 0x7F110518;
    public static final int ps_please_select = 0x7F110519;
    public static final int ps_preview = 0x7F11051A;
    public static final int ps_preview_image_num = 0x7F11051B;
    public static final int ps_preview_num = 0x7F11051C;
    public static final int ps_prompt = 0x7F11051D;
    public static final int ps_prompt_audio_content = 0x7F11051E;
    public static final int ps_prompt_image_content = 0x7F11051F;
    public static final int ps_prompt_video_content = 0x7F110520;
    public static final int ps_quit_audio = 0x7F110521;
    public static final int ps_record_video = 0x7F110522;
    public static final int ps_rule = 0x7F110523;
    public static final int ps_save_audio_error = 0x7F110524;
    public static final int ps_save_image_error = 0x7F110525;
    public static final int ps_save_success = 0x7F110526;
    public static final int ps_save_video_error = 0x7F110527;
    public static final int ps_select = 0x7F110528;
    public static final int ps_select_audio_max_second = 0x7F110529;
    public static final int ps_select_audio_min_second = 0x7F11052A;
    public static final int ps_select_max_size = 0x7F11052B;
    public static final int ps_select_min_size = 0x7F11052C;
    public static final int ps_select_no_support = 0x7F11052D;
    public static final int ps_select_video_max_second = 0x7F11052E;
    public static final int ps_select_video_min_second = 0x7F11052F;
    public static final int ps_send = 0x7F110530;
    public static final int ps_send_num = 0x7F110531;
    public static final int ps_stop_audio = 0x7F110532;
    public static final int ps_take_picture = 0x7F110533;
    public static final int ps_tape = 0x7F110534;
    public static final int ps_use_camera = 0x7F110535;
    public static final int ps_use_sound = 0x7F110536;
    public static final int ps_video_error = 0x7F110537;
    public static final int ps_video_toast = 0x7F110538;
    public static final int ps_warning = 0x7F110539;
    public static final int ps_webp_tag = 0x7F11053A;
    /**
     * These two lie above the ps_ range, at 0x7F11056C and 0x7F11059D, with gaps before each. No
     * field in this class takes a value inside those gaps, so every identifier here stays
     * distinct.
     */
    public static final int search_menu_title = 0x7F11056C;
    public static final int status_bar_notification_info_overflow = 0x7F11059D;

    /**
     * Private and empty, so no instance can be created from outside the class. Fields are read
     * through the class name, as in R$string.ps_cancel.
     */
    private R$string()
    {
    }
}
