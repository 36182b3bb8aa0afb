/*
 * Supplies 954 named int constants for drawables, and no method apart from a private constructor.
 * Callers read a field such as R$drawable.abc_vector_test and pass the int on wherever such an id
 * is wanted; nothing here is computed or changed at run time. Each field is a compile-time
 * constant, so the compiler copies its value into every class that reads it, and a changed value
 * reaches those classes only when they are compiled again. Names run in alphabetical order, and in
 * that order each value is larger than the one before, though the values skip many numbers along
 * the way.
 */
package com.cloud.viewmodel.mobile;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the static fields below.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class: 0x7f080051 is 2131230801 in decimal. From here the abc_
   * names climb by exactly one each, up to abc_vector_test at 0x7f08009f. That makes 79 names on
   * 79 consecutive values (0x9f - 0x51 = 78, plus one). Because these are constant variables, any
   * of them can serve as a case label in a switch, and because the values all differ, a switch
   * listing several of them has no duplicate labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080051;
  
  public static final int abc_action_bar_item_background_material = 0x7f080052;
  
  public static final int abc_btn_borderless_material = 0x7f080053;
  
  public static final int abc_btn_check_material = 0x7f080054;
  
  public static final int abc_btn_check_material_anim = 0x7f080055;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080056;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080057;
  
  public static final int abc_btn_colored_material = 0x7f080058;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080059;
  
  public static final int abc_btn_radio_material = 0x7f08005a;
  
  public static final int abc_btn_radio_material_anim = 0x7f08005b;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005c;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005d;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005e;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005f;
  
  public static final int abc_cab_background_internal_bg = 0x7f080060;
  
  public static final int abc_cab_background_top_material = 0x7f080061;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080062;
  
  public static final int abc_control_background_material = 0x7f080063;
  
  public static final int abc_dialog_material_background = 0x7f080064;
  
  public static final int abc_edit_text_material = 0x7f080065;
  
  public static final int abc_ic_ab_back_material = 0x7f080066;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080067;
  
  public static final int abc_ic_clear_material = 0x7f080068;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080069;
  
  public static final int abc_ic_go_search_api_material = 0x7f08006a;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08006b;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006c;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08006d;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006e;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006f;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080070;
  
  public static final int abc_ic_search_api_material = 0x7f080071;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080072;
  
  public static final int abc_item_background_holo_dark = 0x7f080073;
  
  public static final int abc_item_background_holo_light = 0x7f080074;
  
  public static final int abc_list_divider_material = 0x7f080075;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080076;
  
  public static final int abc_list_focused_holo = 0x7f080077;
  
  public static final int abc_list_longpressed_holo = 0x7f080078;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080079;
  
  public static final int abc_list_pressed_holo_light = 0x7f08007a;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08007b;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007c;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007d;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08007e;
  
  public static final int abc_list_selector_holo_dark = 0x7f08007f;
  
  public static final int abc_list_selector_holo_light = 0x7f080080;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080081;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080082;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080083;
  
  public static final int abc_ratingbar_material = 0x7f080084;
  
  public static final int abc_ratingbar_small_material = 0x7f080085;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080086;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080087;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080088;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080089;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08008a;
  
  public static final int abc_seekbar_thumb_material = 0x7f08008b;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f08008c;
  
  public static final int abc_seekbar_track_material = 0x7f08008d;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008e;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08008f;
  
  public static final int abc_star_black_48dp = 0x7f080090;
  
  public static final int abc_star_half_black_48dp = 0x7f080091;
  
  public static final int abc_switch_thumb_material = 0x7f080092;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080093;
  
  public static final int abc_tab_indicator_material = 0x7f080094;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080095;
  
  public static final int abc_text_cursor_material = 0x7f080096;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f080097;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080098;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f080099;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08009a;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08009b;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009c;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009d;
  
  public static final int abc_textfield_search_material = 0x7f08009e;
  
  /**
   * This closes the first unbroken run. The next constant is 0x7f0800a2, so 0x7f0800a0 and
   * 0x7f0800a1 belong to no name in this class. For that reason, an id must always be read from
   * its own field and never worked out by adding an offset to a neighbour.
   */
  public static final int abc_vector_test = 0x7f08009f;
  
  /**
   * A second unbroken run starts here and lasts through avd_show_password at 0x7f0800b2. It places
   * 17 names on the 17 values 0xa2 through 0xb2 (0xb2 - 0xa2 = 16, plus one).
   */
  public static final int alerter_alert_button_background = 0x7f0800a2;
  
  public static final int alerter_background = 0x7f0800a3;
  
  public static final int alerter_divider = 0x7f0800a4;
  
  public static final int alerter_ic_face = 0x7f0800a5;
  
  public static final int alerter_ic_notifications = 0x7f0800a6;
  
  public static final int alerter_shape_negative_action = 0x7f0800a7;
  
  public static final int alerter_shape_positive_action = 0x7f0800a8;
  
  public static final int animlist_shake = 0x7f0800a9;
  
  /**
   * The four anti_addiction_ names take 0xaa to 0xad. The two anti_ icons that follow take 0xae
   * and 0xaf, still with no gap.
   */
  public static final int anti_addiction_boy = 0x7f0800aa;
  
  public static final int anti_addiction_child = 0x7f0800ab;
  
  public static final int anti_addiction_milk = 0x7f0800ac;
  
  public static final int anti_addiction_tree = 0x7f0800ad;
  
  public static final int anti_duration_limit_icon = 0x7f0800ae;
  
  public static final int anti_time_limit_icon = 0x7f0800af;
  
  public static final int avatar_background_white = 0x7f0800b0;
  
  /**
   * The hide and show names sit on adjacent values, 0x7f0800b1 and 0x7f0800b2, which end the run
   * that began at 0xa2.
   */
  public static final int avd_hide_password = 0x7f0800b1;
  
  public static final int avd_show_password = 0x7f0800b2;
  
  /**
   * The value jumps from 0x7f0800b2 to 0x7f0800c6, a step of 20. So the 19 values 0xb3 through
   * 0xc5 have no name here.
   */
  public static final int bg_corner_16dp_44a7ef_to_3e78e8 = 0x7f0800c6;
  
  /**
   * The step from 0x7f0800c6 to 0x7f0800d2 is 12. That leaves 11 values, 0xc7 through 0xd1,
   * without a name in this class.
   */
  public static final int bg_corner_42_black_p03 = 0x7f0800d2;
  
  /**
   * The step from 0x7f0800d2 to 0x7f0800fb is 41, so 40 values are unnamed. The _second name on
   * the next line takes 0xfc, directly after this one.
   */
  public static final int bg_gameloadprogress = 0x7f0800fb;
  
  public static final int bg_gameloadprogress_second = 0x7f0800fc;
  
  /**
   * The step from 0x7f0800fc to 0x7f080120 is 36 (0x120 - 0xfc). That leaves 35 values with no
   * constant.
   */
  public static final int bg_photo_picker_status = 0x7f080120;
  
  /**
   * The step from 0x7f080120 to 0x7f08013e is 30, so 29 values are skipped. The two brvah_ names
   * after it take 0x13f and 0x140 with no further gap.
   */
  public static final int border_1px_black_p20_corner_24 = 0x7f08013e;
  
  public static final int brvah_sample_footer_loading = 0x7f08013f;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f080140;
  
  /**
   * Values 0x141 and 0x142 are skipped. The eight btn_ names from here through
   * btn_radio_on_to_off_mtrl_animation fill 0x143 to 0x14a one after another.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080143;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080144;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080145;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080146;
  
  public static final int btn_radio_off_mtrl = 0x7f080147;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080148;
  
  public static final int btn_radio_on_mtrl = 0x7f080149;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014a;
  
  /**
   * Values 0x14b and 0x14c are unnamed; choose_selected alone takes 0x14d.
   */
  public static final int choose_selected = 0x7f08014d;
  
  /**
   * The step from 0x14d to 0x158 skips the 10 values 0x14e through 0x157. From here through
   * game_icon, 16 names fill 0x158 to 0x167 with no gap (0x167 - 0x158 = 15, plus one).
   */
  public static final int design_fab_background = 0x7f080158;
  
  public static final int design_ic_visibility = 0x7f080159;
  
  public static final int design_ic_visibility_off = 0x7f08015a;
  
  public static final int design_password_eye = 0x7f08015b;
  
  public static final int design_snackbar_background = 0x7f08015c;
  
  public static final int dialog_anti_arrow = 0x7f08015d;
  
  public static final int edittext_transparent_bg = 0x7f08015e;
  
  /**
   * The three float_hide_tip_ names take 0x15f, 0x160 and 0x161 in a row. The float_new_msg_win_
   * names continue at 0x162 to 0x165 inside the same run.
   */
  public static final int float_hide_tip_back = 0x7f08015f;
  
  public static final int float_hide_tip_nor = 0x7f080160;
  
  public static final int float_hide_tip_sel = 0x7f080161;
  
  public static final int float_new_msg_win_arrow = 0x7f080162;
  
  public static final int float_new_msg_win_close = 0x7f080163;
  
  public static final int float_new_msg_win_horn = 0x7f080164;
  
  public static final int float_new_msg_win_line = 0x7f080165;
  
  public static final int float_window_nor = 0x7f080166;
  
  /**
   * This ends the run at 0x7f080167. The next constant is 0x7f080171, so 0x168 through 0x170, nine
   * values, have no name.
   */
  public static final int game_icon = 0x7f080167;
  
  public static final int ic_arrow_down_24dp = 0x7f080171;
  
  /**
   * The step from 0x171 to 0x178 leaves six values, 0x172 through 0x177, unnamed.
   */
  public static final int ic_avatar_unknown = 0x7f080178;
  
  /**
   * Only 0x179 is skipped between the previous constant at 0x178 and this one at 0x17a.
   */
  public static final int ic_back_title = 0x7f08017a;
  
  /**
   * The step from 0x17a to 0x181 skips six values, 0x17b through 0x180.
   */
  public static final int ic_clock_black_24dp = 0x7f080181;
  
  /**
   * The step from 0x181 to 0x18e skips the 12 values 0x182 through 0x18d.
   */
  public static final int ic_dialog_close = 0x7f08018e;
  
  /**
   * The step from 0x18e to 0x1b2 is 36 (0x1b2 - 0x18e = 0x24). That leaves 35 values without a
   * constant.
   */
  public static final int ic_gameloadprogress_cursor = 0x7f0801b2;
  
  /**
   * The step from 0x1b2 to 0x1bd skips ten values, 0x1b3 through 0x1bc.
   */
  public static final int ic_keyboard_black_24dp = 0x7f0801bd;
  
  /**
   * The step from 0x1bd to 0x1f3 is 54 (0x36), so 53 values are unnamed. The four ic_mtrl_ names
   * then take 0x1f3 through 0x1f6 consecutively.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801f3;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801f4;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801f5;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801f6;
  
  /**
   * The step from 0x1f6 to 0x219 is 35 (0x23), which leaves 34 values unnamed.
   */
  public static final int ic_toast_bg = 0x7f080219;
  
  /**
   * The step from 0x219 to 0x229 is 16, so the 15 values 0x21a through 0x228 have no constant.
   */
  public static final int icon_close = 0x7f080229;
  
  /**
   * Four values, 0x22a through 0x22d, are skipped. This constant and the next two then take 0x22e,
   * 0x22f and 0x230 in a row.
   */
  public static final int icon_red_point_left = 0x7f08022e;
  
  public static final int icon_red_point_right = 0x7f08022f;
  
  public static final int icon_sdk_fault = 0x7f080230;
  
  /**
   * Only 0x231 is skipped before this constant at 0x232.
   */
  public static final int img_title = 0x7f080232;
  
  /**
   * The step from 0x232 to 0x23c skips nine values, 0x233 through 0x23b. The webview close name
   * follows at 0x23d.
   */
  public static final int lp_webview_back = 0x7f08023c;
  
  public static final int lp_webview_close = 0x7f08023d;
  
  /**
   * Only 0x23e is skipped. This begins the longest unbroken run in the class: 213 names on 0x23f
   * through 0x313 (0x313 - 0x23f = 0xd4 = 212, plus one). It covers the material_, mifloat_, mimo_
   * and mio_ names.
   */
  public static final int material_cursor_drawable = 0x7f08023f;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080240;
  
  public static final int material_ic_clear_black_24dp = 0x7f080241;
  
  public static final int material_ic_edit_black_24dp = 0x7f080242;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080243;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080244;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080245;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080246;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080247;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080248;
  
  /**
   * The mifloat_ names carry on the same run without a break, on 0x249 through 0x24d.
   */
  public static final int mifloat_enter_icon_gray = 0x7f080249;
  
  public static final int mifloat_enter_icon_white = 0x7f08024a;
  
  public static final int mifloat_menu_coup = 0x7f08024b;
  
  public static final int mifloat_menu_gift = 0x7f08024c;
  
  public static final int mifloat_menu_welfare = 0x7f08024d;
  
  /**
   * The mimo_ names begin at 0x24e, still inside the run that started at 0x23f. They end at 0x2be.
   */
  public static final int mimo_activate_popup_bg = 0x7f08024e;
  
  public static final int mimo_activate_popup_cancel_btn_selector = 0x7f08024f;
  
  public static final int mimo_activate_popup_close = 0x7f080250;
  
  public static final int mimo_activate_popup_open_btn_selector = 0x7f080251;
  
  public static final int mimo_banner_download_solid_bg = 0x7f080252;
  
  public static final int mimo_banner_download_stroke_bg = 0x7f080253;
  
  public static final int mimo_banner_progress_bar = 0x7f080254;
  
  public static final int mimo_bg_circle = 0x7f080255;
  
  public static final int mimo_download_progress_close_blue = 0x7f080256;
  
  public static final int mimo_dsp_background = 0x7f080257;
  
  /**
   * The eight mimo_dsp_bg_ names take 0x258 through 0x25f. Their suffixes only name the fields;
   * nothing in this class reads or uses those suffixes.
   */
  public static final int mimo_dsp_bg_08000000 = 0x7f080258;
  
  public static final int mimo_dsp_bg_1a000000 = 0x7f080259;
  
  public static final int mimo_dsp_bg_33000000 = 0x7f08025a;
  
  public static final int mimo_dsp_bg_33000000_v1 = 0x7f08025b;
  
  public static final int mimo_dsp_bg_4dffffff = 0x7f08025c;
  
  public static final int mimo_dsp_bg_66000000 = 0x7f08025d;
  
  public static final int mimo_dsp_bg_80000000 = 0x7f08025e;
  
  public static final int mimo_dsp_bg_cc000000 = 0x7f08025f;
  
  /**
   * The suffixed variants have values of their own. mimo_gold_left through mimo_gold_left_v3 take
   * 0x260 to 0x263, and the right-hand names take 0x264 to 0x266. Choosing a variant therefore
   * means picking a different field, not a different argument.
   */
  public static final int mimo_gold_left = 0x7f080260;
  
  public static final int mimo_gold_left_v1 = 0x7f080261;
  
  public static final int mimo_gold_left_v2 = 0x7f080262;
  
  public static final int mimo_gold_left_v3 = 0x7f080263;
  
  public static final int mimo_gold_right = 0x7f080264;
  
  public static final int mimo_gold_right_v1 = 0x7f080265;
  
  public static final int mimo_gold_right_v2 = 0x7f080266;
  
  public static final int mimo_icon_default = 0x7f080267;
  
  public static final int mimo_indicator_circle = 0x7f080268;
  
  public static final int mimo_indicator_rectangle = 0x7f080269;
  
  public static final int mimo_internal_webview_back = 0x7f08026a;
  
  public static final int mimo_internal_webview_close = 0x7f08026b;
  
  public static final int mimo_interstitial_bottom_gradient = 0x7f08026c;
  
  public static final int mimo_interstitial_count_down_bg = 0x7f08026d;
  
  public static final int mimo_interstitial_dsp_bg = 0x7f08026e;
  
  public static final int mimo_interstitial_progress_bar_1 = 0x7f08026f;
  
  public static final int mimo_interstitial_progress_bar_2 = 0x7f080270;
  
  public static final int mimo_interstitial_progress_bar_3 = 0x7f080271;
  
  public static final int mimo_interstitial_progress_bar_4 = 0x7f080272;
  
  public static final int mimo_interstitial_progress_bar_5 = 0x7f080273;
  
  public static final int mimo_interstitial_skip_bg = 0x7f080274;
  
  public static final int mimo_interstitial_video_bottom_bg = 0x7f080275;
  
  public static final int mimo_interstitial_xenomorp_bg_ffecc2 = 0x7f080276;
  
  public static final int mimo_interstitial_xenomorp_bg_fff2d4 = 0x7f080277;
  
  public static final int mimo_interstitial_xenomorp_bg_fff3dc = 0x7f080278;
  
  public static final int mimo_interstitial_xenomorp_bg_v1 = 0x7f080279;
  
  public static final int mimo_interstitial_xenomorp_bg_v2 = 0x7f08027a;
  
  public static final int mimo_interstitial_xenomorp_bg_v3 = 0x7f08027b;
  
  public static final int mimo_interstitial_xenomorp_bg_v4 = 0x7f08027c;
  
  public static final int mimo_recycler_item_bg = 0x7f08027d;
  
  public static final int mimo_recycler_item_shadow = 0x7f08027e;
  
  public static final int mimo_reward_banner_btn_bg = 0x7f08027f;
  
  public static final int mimo_reward_end_bg = 0x7f080280;
  
  public static final int mimo_reward_end_bg_v1 = 0x7f080281;
  
  public static final int mimo_reward_progress_bar_1 = 0x7f080282;
  
  public static final int mimo_reward_progress_bar_2 = 0x7f080283;
  
  public static final int mimo_reward_recycler_item_bg = 0x7f080284;
  
  public static final int mimo_reward_round_btn_small = 0x7f080285;
  
  public static final int mimo_reward_skip_bg = 0x7f080286;
  
  public static final int mimo_reward_toast_bg = 0x7f080287;
  
  public static final int mimo_reward_video_tips_abandon_btn_selector = 0x7f080288;
  
  public static final int mimo_reward_video_tips_bg = 0x7f080289;
  
  public static final int mimo_reward_video_tips_continue_btn_selector = 0x7f08028a;
  
  public static final int mimo_ripple_amin = 0x7f08028b;
  
  public static final int mimo_score_half_selected = 0x7f08028c;
  
  public static final int mimo_score_selected = 0x7f08028d;
  
  public static final int mimo_score_unselected = 0x7f08028e;
  
  public static final int mimo_skip_background = 0x7f08028f;
  
  public static final int mimo_small_hand = 0x7f080290;
  
  public static final int mimo_splash_bottom_gradient = 0x7f080291;
  
  public static final int mimo_splash_bottom_gradient_v2 = 0x7f080292;
  
  public static final int mimo_splash_gradient_v1 = 0x7f080293;
  
  public static final int mimo_start_download_btn_bg = 0x7f080294;
  
  public static final int mimo_sweep_light = 0x7f080295;
  
  public static final int mimo_template_bottom_bannner_bg = 0x7f080296;
  
  public static final int mimo_template_bottom_bannner_bg_v1 = 0x7f080297;
  
  public static final int mimo_template_bottom_bannner_bg_v2 = 0x7f080298;
  
  public static final int mimo_template_bottom_bannner_bg_v3 = 0x7f080299;
  
  public static final int mimo_template_bottom_bannner_bg_v4 = 0x7f08029a;
  
  public static final int mimo_template_bottom_bannner_bg_v5 = 0x7f08029b;
  
  /**
   * The eight mimo_template_close_ names take 0x29c through 0x2a3. Each one is a separate
   * constant, one apart from the next.
   */
  public static final int mimo_template_close = 0x7f08029c;
  
  public static final int mimo_template_close_v2 = 0x7f08029d;
  
  public static final int mimo_template_close_v3 = 0x7f08029e;
  
  public static final int mimo_template_close_v4 = 0x7f08029f;
  
  public static final int mimo_template_close_v5 = 0x7f0802a0;
  
  public static final int mimo_template_close_v6 = 0x7f0802a1;
  
  public static final int mimo_template_close_v7 = 0x7f0802a2;
  
  public static final int mimo_template_close_v8 = 0x7f0802a3;
  
  public static final int mimo_template_deeplink_tips_abandon_btn_selector = 0x7f0802a4;
  
  public static final int mimo_template_deeplink_tips_bg = 0x7f0802a5;
  
  public static final int mimo_template_deeplink_tips_continue_btn_selector = 0x7f0802a6;
  
  public static final int mimo_template_download_btn_bg = 0x7f0802a7;
  
  public static final int mimo_template_download_btn_bg_gradient_v2 = 0x7f0802a8;
  
  public static final int mimo_template_download_btn_bg_v1 = 0x7f0802a9;
  
  public static final int mimo_template_download_btn_bg_v2 = 0x7f0802aa;
  
  public static final int mimo_template_download_btn_bg_v3 = 0x7f0802ab;
  
  public static final int mimo_template_download_num = 0x7f0802ac;
  
  public static final int mimo_template_end_page_bg = 0x7f0802ad;
  
  public static final int mimo_template_reward_gift = 0x7f0802ae;
  
  public static final int mimo_template_reward_gift_v1 = 0x7f0802af;
  
  public static final int mimo_template_video_progress = 0x7f0802b0;
  
  public static final int mimo_template_video_silent = 0x7f0802b1;
  
  public static final int mimo_template_video_sound = 0x7f0802b2;
  
  public static final int mimo_template_video_tips_abandon_btn_selector = 0x7f0802b3;
  
  public static final int mimo_template_video_tips_bg = 0x7f0802b4;
  
  public static final int mimo_template_video_tips_install_btn_selector = 0x7f0802b5;
  
  public static final int mimo_template_video_volume_button_image = 0x7f0802b6;
  
  public static final int mimo_xenomorp_a1_bottom_bg = 0x7f0802b7;
  
  public static final int mimo_xenomorp_a2_bottom_bg = 0x7f0802b8;
  
  public static final int mimo_xenomorp_a2_top_bg = 0x7f0802b9;
  
  public static final int mimo_xenomorp_b1_top_bg = 0x7f0802ba;
  
  public static final int mimo_xenomorp_b2_bg = 0x7f0802bb;
  
  public static final int mimo_xenomorp_c1_bg = 0x7f0802bc;
  
  public static final int mimo_xenomorp_horizontal_a1_bg = 0x7f0802bd;
  
  public static final int mimo_xenomorp_horizontal_b1_bg = 0x7f0802be;
  
  /**
   * The mio_ names start at 0x2bf, directly after the last mimo_ value at 0x2be, so the run from
   * 0x23f still has no gap.
   */
  public static final int mio_auto_login_icon = 0x7f0802bf;
  
  public static final int mio_bg_100_ff7e00 = 0x7f0802c0;
  
  public static final int mio_bg_100_ff7e00_stroke = 0x7f0802c1;
  
  public static final int mio_bg_12_raduis_solid_2ea2e6 = 0x7f0802c2;
  
  public static final int mio_bg_12_raduis_solid_33b4ff = 0x7f0802c3;
  
  public static final int mio_bg_corner_33b4ff_stroke_12 = 0x7f0802c4;
  
  public static final int mio_bg_corner_white = 0x7f0802c5;
  
  public static final int mio_bg_float_window_hide_jpg = 0x7f0802c6;
  
  public static final int mio_cancel_btn = 0x7f0802c7;
  
  public static final int mio_close = 0x7f0802c8;
  
  public static final int mio_close_button = 0x7f0802c9;
  
  public static final int mio_confirm_btn = 0x7f0802ca;
  
  public static final int mio_connect_failure = 0x7f0802cb;
  
  public static final int mio_corner_12_bot_1b1f26 = 0x7f0802cc;
  
  public static final int mio_corner_12_top_17191e = 0x7f0802cd;
  
  public static final int mio_corner_16_lb_rb = 0x7f0802ce;
  
  public static final int mio_corner_16_top_17191e = 0x7f0802cf;
  
  public static final int mio_corner_24_wite_bg = 0x7f0802d0;
  
  public static final int mio_download_service = 0x7f0802d1;
  
  public static final int mio_empty_dark = 0x7f0802d2;
  
  public static final int mio_full_corner_24_white_bg = 0x7f0802d3;
  
  public static final int mio_game_member = 0x7f0802d4;
  
  public static final int mio_game_vip_lost_icon = 0x7f0802d5;
  
  public static final int mio_icon_login_wait = 0x7f0802d6;
  
  public static final int mio_img_title = 0x7f0802d7;
  
  public static final int mio_install = 0x7f0802d8;
  
  public static final int mio_list_item_single_bg_60_n = 0x7f0802d9;
  
  public static final int mio_list_item_single_bg_60_p = 0x7f0802da;
  
  public static final int mio_login_failure = 0x7f0802db;
  
  public static final int mio_login_msg_back = 0x7f0802dc;
  
  public static final int mio_login_third_account_mi = 0x7f0802dd;
  
  public static final int mio_login_third_account_mi_pure = 0x7f0802de;
  
  public static final int mio_login_third_account_qq = 0x7f0802df;
  
  public static final int mio_login_third_account_qq_pure = 0x7f0802e0;
  
  public static final int mio_login_third_account_wb = 0x7f0802e1;
  
  public static final int mio_login_third_account_wechat = 0x7f0802e2;
  
  public static final int mio_login_third_account_wechat_disable = 0x7f0802e3;
  
  public static final int mio_login_third_account_weibo = 0x7f0802e4;
  
  public static final int mio_login_third_account_weibo_disable = 0x7f0802e5;
  
  public static final int mio_login_third_account_wx = 0x7f0802e6;
  
  public static final int mio_login_wait_default_icon = 0x7f0802e7;
  
  public static final int mio_mipay_payment_alipay = 0x7f0802e8;
  
  public static final int mio_mipay_payment_arrow = 0x7f0802e9;
  
  public static final int mio_mipay_payment_wx = 0x7f0802ea;
  
  public static final int mio_notice_checkbox_nor = 0x7f0802eb;
  
  public static final int mio_notice_checkbox_sel = 0x7f0802ec;
  
  public static final int mio_notice_dialog_icon = 0x7f0802ed;
  
  public static final int mio_notice_image_dialog_close = 0x7f0802ee;
  
  public static final int mio_notice_text_dialog_close = 0x7f0802ef;
  
  public static final int mio_payment_result_progressbar_bg = 0x7f0802f0;
  
  public static final int mio_real_name_pay_fail = 0x7f0802f1;
  
  public static final int mio_round_gray_point = 0x7f0802f2;
  
  public static final int mio_selector_btn_float_window_close_blue = 0x7f0802f3;
  
  public static final int mio_selector_btn_float_window_close_white = 0x7f0802f4;
  
  public static final int mio_selector_dialog_cancel_blue = 0x7f0802f5;
  
  public static final int mio_selector_dialog_cancel_blue_line = 0x7f0802f6;
  
  public static final int mio_selector_dialog_cancel_white = 0x7f0802f7;
  
  public static final int mio_selector_float_tip_check = 0x7f0802f8;
  
  public static final int mio_selector_fw_menu_welfare = 0x7f0802f9;
  
  public static final int mio_selector_login_item = 0x7f0802fa;
  
  public static final int mio_selector_mipayment_item = 0x7f0802fb;
  
  public static final int mio_selector_notice_checkbox = 0x7f0802fc;
  
  public static final int mio_shape_alert_background = 0x7f0802fd;
  
  public static final int mio_shape_auto_login_dialog_bg = 0x7f0802fe;
  
  public static final int mio_shape_auto_login_dialog_change_button = 0x7f0802ff;
  
  public static final int mio_shape_background_float_window_close_button_blue_normal = 0x7f080300;
  
  public static final int mio_shape_background_float_window_close_button_blue_press = 0x7f080301;
  
  public static final int mio_shape_background_float_window_close_button_white_normal = 0x7f080302;
  
  public static final int mio_shape_background_float_window_close_button_white_press = 0x7f080303;
  
  public static final int mio_shape_dialog_cancel_blue_line_nor = 0x7f080304;
  
  public static final int mio_shape_dialog_cancel_blue_nor = 0x7f080305;
  
  public static final int mio_shape_dialog_cancel_blue_press = 0x7f080306;
  
  public static final int mio_shape_dialog_cancel_white_nor = 0x7f080307;
  
  public static final int mio_shape_dialog_cancel_white_press = 0x7f080308;
  
  public static final int mio_shape_float_new_msg_win_background = 0x7f080309;
  
  public static final int mio_shape_last_login_tip = 0x7f08030a;
  
  public static final int mio_shape_login_normal = 0x7f08030b;
  
  public static final int mio_shape_login_press = 0x7f08030c;
  
  public static final int mio_shape_me_red_point = 0x7f08030d;
  
  public static final int mio_shape_simple_dialog_left_btn = 0x7f08030e;
  
  public static final int mio_shape_simple_dialog_right_btn = 0x7f08030f;
  
  public static final int mio_text_dot_black = 0x7f080310;
  
  public static final int mio_time_out = 0x7f080311;
  
  public static final int mio_wechat_disable = 0x7f080312;
  
  /**
   * This ends the 213-name run at 0x7f080313. The next constant is 0x7f08037b, a step of 104
   * (0x68), so 103 values have no name here.
   */
  public static final int mio_weibo_disable = 0x7f080313;
  
  /**
   * The miuix_appcompat_ names begin after that gap. Nearly all of them come in _dark and _light
   * pairs whose values differ by exactly one, as here with 0x37b and 0x37c. From here to 0x3cb, 78
   * names cover a span of 81 values.
   */
  public static final int miuix_appcompat_action_bar_back_dark = 0x7f08037b;
  
  public static final int miuix_appcompat_action_bar_back_light = 0x7f08037c;
  
  public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08037d;
  
  public static final int miuix_appcompat_action_bar_bg_light = 0x7f08037e;
  
  public static final int miuix_appcompat_action_bar_bg_navigation_dark = 0x7f08037f;
  
  public static final int miuix_appcompat_action_bar_bg_navigation_light = 0x7f080380;
  
  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f080381;
  
  /**
   * This value, 0x382, is followed by 0x386 on the next line. So 0x383, 0x384 and 0x385 are
   * unnamed, and those three explain why 78 names span 81 values up to 0x3cb.
   */
  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f080382;
  
  public static final int miuix_appcompat_action_bar_split_bg_dark = 0x7f080386;
  
  public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 0x7f080387;
  
  public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 0x7f080388;
  
  public static final int miuix_appcompat_action_bar_split_bg_light = 0x7f080389;
  
  public static final int miuix_appcompat_action_bar_split_bg_navigation_dark = 0x7f08038a;
  
  public static final int miuix_appcompat_action_bar_split_bg_navigation_light = 0x7f08038b;
  
  public static final int miuix_appcompat_action_bar_stack_bg_dark = 0x7f08038c;
  
  public static final int miuix_appcompat_action_bar_stack_bg_light = 0x7f08038d;
  
  public static final int miuix_appcompat_action_bar_subtitle_bg_land = 0x7f08038e;
  
  public static final int miuix_appcompat_action_bar_tab_bg = 0x7f08038f;
  
  public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 0x7f080390;
  
  public static final int miuix_appcompat_action_bar_title_stack_bg_light = 0x7f080391;
  
  public static final int miuix_appcompat_action_button_add_secret_dark = 0x7f080392;
  
  public static final int miuix_appcompat_action_button_add_secret_light = 0x7f080393;
  
  public static final int miuix_appcompat_action_button_bg = 0x7f080394;
  
  public static final int miuix_appcompat_action_button_blacklist_dark = 0x7f080395;
  
  public static final int miuix_appcompat_action_button_blacklist_light = 0x7f080396;
  
  public static final int miuix_appcompat_action_button_copy_dark = 0x7f080397;
  
  public static final int miuix_appcompat_action_button_copy_light = 0x7f080398;
  
  public static final int miuix_appcompat_action_button_cut_dark = 0x7f080399;
  
  public static final int miuix_appcompat_action_button_cut_light = 0x7f08039a;
  
  public static final int miuix_appcompat_action_button_discard_dark = 0x7f08039b;
  
  public static final int miuix_appcompat_action_button_discard_light = 0x7f08039c;
  
  public static final int miuix_appcompat_action_button_edit_dark = 0x7f08039d;
  
  public static final int miuix_appcompat_action_button_edit_light = 0x7f08039e;
  
  public static final int miuix_appcompat_action_button_edit_message_dark = 0x7f08039f;
  
  public static final int miuix_appcompat_action_button_edit_message_light = 0x7f0803a0;
  
  public static final int miuix_appcompat_action_button_favorite_dark = 0x7f0803a1;
  
  public static final int miuix_appcompat_action_button_favorite_light = 0x7f0803a2;
  
  public static final int miuix_appcompat_action_button_main_bg = 0x7f0803a3;
  
  public static final int miuix_appcompat_action_button_main_delete = 0x7f0803a4;
  
  public static final int miuix_appcompat_action_button_main_edit = 0x7f0803a5;
  
  public static final int miuix_appcompat_action_button_main_new = 0x7f0803a6;
  
  public static final int miuix_appcompat_action_button_main_new_light = 0x7f0803a7;
  
  public static final int miuix_appcompat_action_button_main_new_normal_light = 0x7f0803a8;
  
  public static final int miuix_appcompat_action_button_main_new_pressed_light = 0x7f0803a9;
  
  public static final int miuix_appcompat_action_button_move_dark = 0x7f0803aa;
  
  public static final int miuix_appcompat_action_button_move_light = 0x7f0803ab;
  
  public static final int miuix_appcompat_action_button_new_dark = 0x7f0803ac;
  
  public static final int miuix_appcompat_action_button_new_light = 0x7f0803ad;
  
  public static final int miuix_appcompat_action_button_paste_dark = 0x7f0803ae;
  
  public static final int miuix_appcompat_action_button_paste_light = 0x7f0803af;
  
  public static final int miuix_appcompat_action_button_pause_dark = 0x7f0803b0;
  
  public static final int miuix_appcompat_action_button_pause_light = 0x7f0803b1;
  
  public static final int miuix_appcompat_action_button_refresh_dark = 0x7f0803b2;
  
  public static final int miuix_appcompat_action_button_refresh_light = 0x7f0803b3;
  
  public static final int miuix_appcompat_action_button_remove_blacklist_dark = 0x7f0803b4;
  
  public static final int miuix_appcompat_action_button_remove_blacklist_light = 0x7f0803b5;
  
  public static final int miuix_appcompat_action_button_remove_secret_dark = 0x7f0803b6;
  
  public static final int miuix_appcompat_action_button_remove_secret_light = 0x7f0803b7;
  
  public static final int miuix_appcompat_action_button_rename_dark = 0x7f0803b8;
  
  public static final int miuix_appcompat_action_button_rename_light = 0x7f0803b9;
  
  public static final int miuix_appcompat_action_button_save_dark = 0x7f0803ba;
  
  public static final int miuix_appcompat_action_button_save_light = 0x7f0803bb;
  
  public static final int miuix_appcompat_action_button_search_dark = 0x7f0803bc;
  
  public static final int miuix_appcompat_action_button_search_light = 0x7f0803bd;
  
  public static final int miuix_appcompat_action_button_send_dark = 0x7f0803be;
  
  public static final int miuix_appcompat_action_button_send_light = 0x7f0803bf;
  
  public static final int miuix_appcompat_action_button_setting_dark = 0x7f0803c0;
  
  public static final int miuix_appcompat_action_button_setting_light = 0x7f0803c1;
  
  public static final int miuix_appcompat_action_button_share_dark = 0x7f0803c2;
  
  public static final int miuix_appcompat_action_button_share_light = 0x7f0803c3;
  
  public static final int miuix_appcompat_action_button_stick_dark = 0x7f0803c4;
  
  public static final int miuix_appcompat_action_button_stick_light = 0x7f0803c5;
  
  public static final int miuix_appcompat_action_button_unfavorite_dark = 0x7f0803c6;
  
  public static final int miuix_appcompat_action_button_unfavorite_light = 0x7f0803c7;
  
  public static final int miuix_appcompat_action_button_unstick_dark = 0x7f0803c8;
  
  public static final int miuix_appcompat_action_button_unstick_light = 0x7f0803c9;
  
  public static final int miuix_appcompat_action_button_update_dark = 0x7f0803ca;
  
  /**
   * This ends the run at 0x3cb. The next constant is 0x3d2, so six values, 0x3cc through 0x3d1,
   * are skipped.
   */
  public static final int miuix_appcompat_action_button_update_light = 0x7f0803cb;
  
  /**
   * From here through miuix_appcompat_action_mode_title_button_bg_pressed_light, 34 names fill
   * 0x3d2 to 0x3f3 with no gap (0x3f3 - 0x3d2 = 0x21 = 33, plus one).
   */
  public static final int miuix_appcompat_action_mode_bg_dark = 0x7f0803d2;
  
  public static final int miuix_appcompat_action_mode_bg_light = 0x7f0803d3;
  
  public static final int miuix_appcompat_action_mode_bg_navigation_dark = 0x7f0803d4;
  
  public static final int miuix_appcompat_action_mode_bg_navigation_light = 0x7f0803d5;
  
  public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f0803d6;
  
  public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f0803d7;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 0x7f0803d8;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 0x7f0803d9;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 0x7f0803da;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 0x7f0803db;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 0x7f0803dc;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 0x7f0803dd;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 0x7f0803de;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 0x7f0803df;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 0x7f0803e0;
  
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 0x7f0803e1;
  
  public static final int miuix_appcompat_action_mode_button_more_dark = 0x7f0803e2;
  
  public static final int miuix_appcompat_action_mode_button_more_light = 0x7f0803e3;
  
  public static final int miuix_appcompat_action_mode_immersion_close_dark = 0x7f0803e4;
  
  public static final int miuix_appcompat_action_mode_immersion_close_light = 0x7f0803e5;
  
  public static final int miuix_appcompat_action_mode_immersion_done_dark = 0x7f0803e6;
  
  public static final int miuix_appcompat_action_mode_immersion_done_light = 0x7f0803e7;
  
  public static final int miuix_appcompat_action_mode_immersion_more_dark = 0x7f0803e8;
  
  public static final int miuix_appcompat_action_mode_immersion_more_light = 0x7f0803e9;
  
  public static final int miuix_appcompat_action_mode_split_bg_navigation_dark = 0x7f0803ea;
  
  public static final int miuix_appcompat_action_mode_split_bg_navigation_light = 0x7f0803eb;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_dark = 0x7f0803ec;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 0x7f0803ed;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 0x7f0803ee;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_light = 0x7f0803ef;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 0x7f0803f0;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 0x7f0803f1;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 0x7f0803f2;
  
  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 0x7f0803f3;
  
  /**
   * The next four dark/light pairs each skip one value before them: 0x3f4, 0x3f7, 0x3fa and 0x3fd.
   * This pair takes 0x3f5 and 0x3f6, then the next takes 0x3f8 and 0x3f9, and so on.
   */
  public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f0803f5;
  
  public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f0803f6;
  
  public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 0x7f0803f8;
  
  public static final int miuix_appcompat_action_mode_title_button_confirm_light = 0x7f0803f9;
  
  public static final int miuix_appcompat_action_mode_title_button_delete_dark = 0x7f0803fb;
  
  public static final int miuix_appcompat_action_mode_title_button_delete_light = 0x7f0803fc;
  
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 0x7f0803fe;
  
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 0x7f0803ff;
  
  /**
   * The gap before this pair is 0x400. This pair takes 0x401 and 0x402, and the next block
   * continues from 0x403 without a break.
   */
  public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 0x7f080401;
  
  public static final int miuix_appcompat_action_mode_title_button_select_all_light = 0x7f080402;
  
  /**
   * The 13 names from here through the light alphabet indexer overlay fill 0x403 through 0x40f
   * consecutively.
   */
  public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 0x7f080403;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 0x7f080404;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 0x7f080405;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 0x7f080406;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 0x7f080407;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 0x7f080408;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 0x7f080409;
  
  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 0x7f08040a;
  
  public static final int miuix_appcompat_action_tab_badge = 0x7f08040b;
  
  public static final int miuix_appcompat_alphabet_indexer_bg = 0x7f08040c;
  
  public static final int miuix_appcompat_alphabet_indexer_bg_dark = 0x7f08040d;
  
  public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 0x7f08040e;
  
  public static final int miuix_appcompat_alphabet_indexer_overlay_light = 0x7f08040f;
  
  /**
   * Six values, 0x410 through 0x415, are skipped. The 25 names from here through the auto-complete
   * popup background then fill 0x416 to 0x42e without a gap (0x42e - 0x416 = 24, plus one).
   */
  public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 0x7f080416;
  
  public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 0x7f080417;
  
  public static final int miuix_appcompat_arrow_popup_bg_dark = 0x7f080418;
  
  public static final int miuix_appcompat_arrow_popup_bg_light = 0x7f080419;
  
  public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 0x7f08041a;
  
  public static final int miuix_appcompat_arrow_popup_bottom_left_light = 0x7f08041b;
  
  public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 0x7f08041c;
  
  public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 0x7f08041d;
  
  public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 0x7f08041e;
  
  public static final int miuix_appcompat_arrow_popup_bottom_right_light = 0x7f08041f;
  
  public static final int miuix_appcompat_arrow_popup_left_dark = 0x7f080420;
  
  public static final int miuix_appcompat_arrow_popup_left_light = 0x7f080421;
  
  public static final int miuix_appcompat_arrow_popup_right_dark = 0x7f080422;
  
  public static final int miuix_appcompat_arrow_popup_right_light = 0x7f080423;
  
  public static final int miuix_appcompat_arrow_popup_top_left_dark = 0x7f080424;
  
  public static final int miuix_appcompat_arrow_popup_top_left_light = 0x7f080425;
  
  public static final int miuix_appcompat_arrow_popup_top_middle_dark = 0x7f080426;
  
  public static final int miuix_appcompat_arrow_popup_top_middle_light = 0x7f080427;
  
  public static final int miuix_appcompat_arrow_popup_top_right_dark = 0x7f080428;
  
  public static final int miuix_appcompat_arrow_popup_top_right_light = 0x7f080429;
  
  public static final int miuix_appcompat_arrow_right = 0x7f08042a;
  
  public static final int miuix_appcompat_arrow_up_down = 0x7f08042b;
  
  public static final int miuix_appcompat_arrow_up_down_integrated = 0x7f08042c;
  
  public static final int miuix_appcompat_auto_complete_text_input_background = 0x7f08042d;
  
  public static final int miuix_appcompat_auto_complete_text_popup_background = 0x7f08042e;
  
  /**
   * The step from 0x42e to 0x439 skips ten values. The seven names from here through
   * miuix_appcompat_btn_bg_warn_dark fill 0x439 to 0x43f.
   */
  public static final int miuix_appcompat_btn_bg_rect_dark = 0x7f080439;
  
  public static final int miuix_appcompat_btn_bg_rect_light = 0x7f08043a;
  
  public static final int miuix_appcompat_btn_bg_rect_normal_dark = 0x7f08043b;
  
  public static final int miuix_appcompat_btn_bg_rect_normal_light = 0x7f08043c;
  
  public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 0x7f08043d;
  
  public static final int miuix_appcompat_btn_bg_rect_pressed_light = 0x7f08043e;
  
  public static final int miuix_appcompat_btn_bg_warn_dark = 0x7f08043f;
  
  /**
   * Unlike most dark/light pairs, the warn pair is not adjacent. The dark value is 0x43f and the
   * light value is 0x442, so 0x440 and 0x441 have no name. Code must read each field rather than
   * add one to the dark value.
   */
  public static final int miuix_appcompat_btn_bg_warn_light = 0x7f080442;
  
  /**
   * Values 0x443 and 0x444 are skipped. From here through the checkbox on_to_off_light name, 32
   * names fill 0x445 to 0x464 without a break (0x464 - 0x445 = 31, plus one).
   */
  public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 0x7f080445;
  
  public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 0x7f080446;
  
  public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 0x7f080447;
  
  public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 0x7f080448;
  
  public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 0x7f080449;
  
  public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 0x7f08044a;
  
  public static final int miuix_appcompat_btn_checkbox_dark = 0x7f08044b;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x7f08044c;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x7f08044d;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x7f08044e;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x7f08044f;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x7f080450;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x7f080451;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x7f080452;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x7f080453;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7f080454;
  
  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7f080455;
  
  public static final int miuix_appcompat_btn_checkbox_expand_dark = 0x7f080456;
  
  public static final int miuix_appcompat_btn_checkbox_expand_light = 0x7f080457;
  
  public static final int miuix_appcompat_btn_checkbox_light = 0x7f080458;
  
  public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7f080459;
  
  public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7f08045a;
  
  public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7f08045b;
  
  public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x7f08045c;
  
  public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x7f08045d;
  
  public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x7f08045e;
  
  public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x7f08045f;
  
  public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x7f080460;
  
  public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x7f080461;
  
  public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x7f080462;
  
  public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x7f080463;
  
  public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x7f080464;
  
  /**
   * The step from 0x464 to 0x477 skips 18 values, 0x465 through 0x476. The 22 names through the
   * expand pressed light name then fill 0x477 to 0x48c.
   */
  public static final int miuix_appcompat_btn_inline_delete_dark = 0x7f080477;
  
  public static final int miuix_appcompat_btn_inline_delete_light = 0x7f080478;
  
  public static final int miuix_appcompat_btn_inline_delete_normal_dark = 0x7f080479;
  
  public static final int miuix_appcompat_btn_inline_delete_normal_light = 0x7f08047a;
  
  public static final int miuix_appcompat_btn_inline_delete_pressed_dark = 0x7f08047b;
  
  public static final int miuix_appcompat_btn_inline_delete_pressed_light = 0x7f08047c;
  
  public static final int miuix_appcompat_btn_inline_detail_dark = 0x7f08047d;
  
  public static final int miuix_appcompat_btn_inline_detail_disable_dark = 0x7f08047e;
  
  public static final int miuix_appcompat_btn_inline_detail_disable_light = 0x7f08047f;
  
  public static final int miuix_appcompat_btn_inline_detail_light = 0x7f080480;
  
  public static final int miuix_appcompat_btn_inline_detail_normal_dark = 0x7f080481;
  
  public static final int miuix_appcompat_btn_inline_detail_normal_light = 0x7f080482;
  
  public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 0x7f080483;
  
  public static final int miuix_appcompat_btn_inline_detail_pressed_light = 0x7f080484;
  
  public static final int miuix_appcompat_btn_inline_expand_dark = 0x7f080485;
  
  public static final int miuix_appcompat_btn_inline_expand_disable_dark = 0x7f080486;
  
  public static final int miuix_appcompat_btn_inline_expand_disable_light = 0x7f080487;
  
  public static final int miuix_appcompat_btn_inline_expand_light = 0x7f080488;
  
  public static final int miuix_appcompat_btn_inline_expand_normal_dark = 0x7f080489;
  
  public static final int miuix_appcompat_btn_inline_expand_normal_light = 0x7f08048a;
  
  public static final int miuix_appcompat_btn_inline_expand_pressed_dark = 0x7f08048b;
  
  public static final int miuix_appcompat_btn_inline_expand_pressed_light = 0x7f08048c;
  
  /**
   * Values 0x48d and 0x48e are unnamed. The 26 names from here through the radio on_to_off_light
   * name fill 0x48f to 0x4a8 consecutively.
   */
  public static final int miuix_appcompat_btn_inline_shrink_dark = 0x7f08048f;
  
  public static final int miuix_appcompat_btn_inline_shrink_disable_dark = 0x7f080490;
  
  public static final int miuix_appcompat_btn_inline_shrink_disable_light = 0x7f080491;
  
  public static final int miuix_appcompat_btn_inline_shrink_light = 0x7f080492;
  
  public static final int miuix_appcompat_btn_inline_shrink_normal_dark = 0x7f080493;
  
  public static final int miuix_appcompat_btn_inline_shrink_normal_light = 0x7f080494;
  
  public static final int miuix_appcompat_btn_inline_shrink_pressed_dark = 0x7f080495;
  
  public static final int miuix_appcompat_btn_inline_shrink_pressed_light = 0x7f080496;
  
  public static final int miuix_appcompat_btn_radio_arrow = 0x7f080497;
  
  public static final int miuix_appcompat_btn_radio_arrow_off = 0x7f080498;
  
  public static final int miuix_appcompat_btn_radio_dark = 0x7f080499;
  
  public static final int miuix_appcompat_btn_radio_light = 0x7f08049a;
  
  public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7f08049b;
  
  public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7f08049c;
  
  public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x7f08049d;
  
  public static final int miuix_appcompat_btn_radio_off_normal_light = 0x7f08049e;
  
  public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x7f08049f;
  
  public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x7f0804a0;
  
  public static final int miuix_appcompat_btn_radio_on_dark = 0x7f0804a1;
  
  public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x7f0804a2;
  
  public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x7f0804a3;
  
  public static final int miuix_appcompat_btn_radio_on_light = 0x7f0804a4;
  
  public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x7f0804a5;
  
  public static final int miuix_appcompat_btn_radio_on_normal_light = 0x7f0804a6;
  
  public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7f0804a7;
  
  public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7f0804a8;
  
  /**
   * Values 0x4a9 and 0x4aa are skipped. This pair takes 0x4ab and 0x4ac.
   */
  public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7f0804ab;
  
  public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x7f0804ac;
  
  /**
   * The step from 0x4ac to 0x4b4 leaves seven values, 0x4ad through 0x4b3, without a name.
   */
  public static final int miuix_appcompat_dialog_bg_dark = 0x7f0804b4;
  
  /**
   * This pair is three apart, 0x4b4 and 0x4b7, not one: 0x4b5 and 0x4b6 are unnamed here.
   */
  public static final int miuix_appcompat_dialog_bg_light = 0x7f0804b7;
  
  /**
   * The step from 0x4b7 to 0x4c8 skips 16 values, 0x4b8 through 0x4c7.
   */
  public static final int miuix_appcompat_dialog_round_bg_dark = 0x7f0804c8;
  
  /**
   * This pair is two apart. 0x4c9 lies between the dark value at 0x4c8 and the light value at
   * 0x4ca.
   */
  public static final int miuix_appcompat_dialog_round_bg_light = 0x7f0804ca;
  
  /**
   * Three values, 0x4cb through 0x4cd, are skipped. The seven names from here through
   * dropdown_indicator_down_p fill 0x4ce to 0x4d4.
   */
  public static final int miuix_appcompat_dialog_title_bg_dark = 0x7f0804ce;
  
  public static final int miuix_appcompat_dialog_title_bg_light = 0x7f0804cf;
  
  public static final int miuix_appcompat_divider_line_dark = 0x7f0804d0;
  
  public static final int miuix_appcompat_divider_line_light = 0x7f0804d1;
  
  public static final int miuix_appcompat_dropdown_indicator_down = 0x7f0804d2;
  
  public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7f0804d3;
  
  public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7f0804d4;
  
  /**
   * Values 0x4d5 and 0x4d6 are unnamed. The ten names from here through the edit text clear button
   * on_light name fill 0x4d7 to 0x4e0.
   */
  public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f0804d7;
  
  public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f0804d8;
  
  public static final int miuix_appcompat_edit_text_bg_dark = 0x7f0804d9;
  
  public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7f0804da;
  
  public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7f0804db;
  
  public static final int miuix_appcompat_edit_text_bg_light = 0x7f0804dc;
  
  public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f0804dd;
  
  public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f0804de;
  
  public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f0804df;
  
  public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f0804e0;
  
  /**
   * Values 0x4e1 and 0x4e2 are skipped. The ten search names from here fill 0x4e3 through 0x4ec
   * consecutively.
   */
  public static final int miuix_appcompat_edit_text_search_bg_dark = 0x7f0804e3;
  
  public static final int miuix_appcompat_edit_text_search_bg_light = 0x7f0804e4;
  
  public static final int miuix_appcompat_edit_text_search_clear_btn_dark = 0x7f0804e5;
  
  public static final int miuix_appcompat_edit_text_search_clear_btn_light = 0x7f0804e6;
  
  public static final int miuix_appcompat_edit_text_search_clear_btn_on_dark = 0x7f0804e7;
  
  public static final int miuix_appcompat_edit_text_search_clear_btn_on_light = 0x7f0804e8;
  
  public static final int miuix_appcompat_edit_text_search_dark = 0x7f0804e9;
  
  public static final int miuix_appcompat_edit_text_search_light = 0x7f0804ea;
  
  public static final int miuix_appcompat_edit_text_search_normal_dark = 0x7f0804eb;
  
  public static final int miuix_appcompat_edit_text_search_normal_light = 0x7f0804ec;
  
  /**
   * Values 0x4ed and 0x4ee are skipped. The 13 names from here through
   * miuix_appcompat_fab_empty_holder fill 0x4ef to 0x4fb.
   */
  public static final int miuix_appcompat_expander_close_dark = 0x7f0804ef;
  
  public static final int miuix_appcompat_expander_close_light = 0x7f0804f0;
  
  public static final int miuix_appcompat_expander_close_normal_dark = 0x7f0804f1;
  
  public static final int miuix_appcompat_expander_close_normal_light = 0x7f0804f2;
  
  public static final int miuix_appcompat_expander_close_pressed_dark = 0x7f0804f3;
  
  public static final int miuix_appcompat_expander_close_pressed_light = 0x7f0804f4;
  
  public static final int miuix_appcompat_expander_open_dark = 0x7f0804f5;
  
  public static final int miuix_appcompat_expander_open_light = 0x7f0804f6;
  
  public static final int miuix_appcompat_expander_open_normal_dark = 0x7f0804f7;
  
  public static final int miuix_appcompat_expander_open_normal_light = 0x7f0804f8;
  
  public static final int miuix_appcompat_expander_open_pressed_dark = 0x7f0804f9;
  
  public static final int miuix_appcompat_expander_open_pressed_light = 0x7f0804fa;
  
  public static final int miuix_appcompat_fab_empty_holder = 0x7f0804fb;
  
  /**
   * The step from 0x4fb to 0x527 is 44 (0x2c), so 43 values are unnamed. This name and the next
   * two take 0x527, 0x528 and 0x529.
   */
  public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x7f080527;
  
  public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x7f080528;
  
  public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x7f080529;
  
  /**
   * Only 0x52a is skipped. The filter sort view pair takes 0x52b and 0x52c.
   */
  public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f08052b;
  
  public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f08052c;
  
  /**
   * The step from 0x52c to 0x538 skips 11 values, 0x52d through 0x537.
   */
  public static final int miuix_appcompat_ic_edit_text_search_dark = 0x7f080538;
  
  /**
   * The three message view close names are spaced out. Their values are 0x53d, 0x53f and 0x541,
   * with 0x53e and 0x540 between them unnamed, and the four values 0x539 through 0x53c before the
   * first are unnamed too.
   */
  public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f08053d;
  
  public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x7f08053f;
  
  public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f080541;
  
  /**
   * The ten names from here through the light immersion window background fill 0x542 to 0x54b with
   * no gap.
   */
  public static final int miuix_appcompat_ic_visibility_selector_dark = 0x7f080542;
  
  public static final int miuix_appcompat_ic_visibility_selector_light = 0x7f080543;
  
  public static final int miuix_appcompat_icon_favorite_dark = 0x7f080544;
  
  public static final int miuix_appcompat_icon_favorite_light = 0x7f080545;
  
  public static final int miuix_appcompat_icon_settings_dark = 0x7f080546;
  
  public static final int miuix_appcompat_icon_settings_light = 0x7f080547;
  
  public static final int miuix_appcompat_immersion_item_bg_dark = 0x7f080548;
  
  public static final int miuix_appcompat_immersion_item_bg_light = 0x7f080549;
  
  public static final int miuix_appcompat_immersion_window_bg_dark = 0x7f08054a;
  
  public static final int miuix_appcompat_immersion_window_bg_light = 0x7f08054b;
  
  /**
   * Five values, 0x54c through 0x550, are skipped. The 22 list item background names from here
   * fill 0x551 through 0x566 consecutively.
   */
  public static final int miuix_appcompat_list_item_bg_dark = 0x7f080551;
  
  public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x7f080552;
  
  public static final int miuix_appcompat_list_item_bg_dialog_light = 0x7f080553;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 0x7f080554;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 0x7f080555;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 0x7f080556;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 0x7f080557;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 0x7f080558;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 0x7f080559;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 0x7f08055a;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 0x7f08055b;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 0x7f08055c;
  
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 0x7f08055d;
  
  public static final int miuix_appcompat_list_item_bg_light = 0x7f08055e;
  
  public static final int miuix_appcompat_list_item_bg_multichoice_dark = 0x7f08055f;
  
  public static final int miuix_appcompat_list_item_bg_multichoice_light = 0x7f080560;
  
  public static final int miuix_appcompat_list_item_bg_normal_dark = 0x7f080561;
  
  public static final int miuix_appcompat_list_item_bg_normal_light = 0x7f080562;
  
  public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x7f080563;
  
  public static final int miuix_appcompat_list_item_bg_pressed_light = 0x7f080564;
  
  public static final int miuix_appcompat_list_item_bg_selected_dark = 0x7f080565;
  
  public static final int miuix_appcompat_list_item_bg_selected_light = 0x7f080566;
  
  /**
   * Six values, 0x567 through 0x56c, are unnamed. From here through the light warning message view
   * background, 37 names fill 0x56d to 0x591 (0x591 - 0x56d = 0x24 = 36, plus one).
   */
  public static final int miuix_appcompat_list_menu_bg_dark = 0x7f08056d;
  
  public static final int miuix_appcompat_list_menu_bg_light = 0x7f08056e;
  
  public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 0x7f08056f;
  
  public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 0x7f080570;
  
  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 0x7f080571;
  
  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 0x7f080572;
  
  public static final int miuix_appcompat_list_popup_item_bg_dark = 0x7f080573;
  
  public static final int miuix_appcompat_list_popup_item_bg_light = 0x7f080574;
  
  public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 0x7f080575;
  
  public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 0x7f080576;
  
  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 0x7f080577;
  
  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 0x7f080578;
  
  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 0x7f080579;
  
  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 0x7f08057a;
  
  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 0x7f08057b;
  
  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 0x7f08057c;
  
  public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 0x7f08057d;
  
  public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 0x7f08057e;
  
  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 0x7f08057f;
  
  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 0x7f080580;
  
  public static final int miuix_appcompat_list_small_item_bg_light = 0x7f080581;
  
  public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 0x7f080582;
  
  public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 0x7f080583;
  
  public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 0x7f080584;
  
  public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 0x7f080585;
  
  public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 0x7f080586;
  
  public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 0x7f080587;
  
  public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 0x7f080588;
  
  public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 0x7f080589;
  
  public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 0x7f08058a;
  
  public static final int miuix_appcompat_list_view_item_group_header_bg_light = 0x7f08058b;
  
  public static final int miuix_appcompat_message_view_bg_error_dark = 0x7f08058c;
  
  public static final int miuix_appcompat_message_view_bg_error_light = 0x7f08058d;
  
  public static final int miuix_appcompat_message_view_bg_guide_dark = 0x7f08058e;
  
  public static final int miuix_appcompat_message_view_bg_guide_light = 0x7f08058f;
  
  public static final int miuix_appcompat_message_view_bg_warning_dark = 0x7f080590;
  
  public static final int miuix_appcompat_message_view_bg_warning_light = 0x7f080591;
  
  /**
   * Only 0x592 is skipped. The four number picker names take 0x593 through 0x596.
   */
  public static final int miuix_appcompat_number_picker_bg = 0x7f080593;
  
  public static final int miuix_appcompat_number_picker_bg_dark = 0x7f080594;
  
  public static final int miuix_appcompat_number_picker_bg_normal = 0x7f080595;
  
  public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x7f080596;
  
  /**
   * Four values, 0x597 through 0x59a, are skipped. From here through
   * miuix_appcompat_search_mode_trans_bg, 35 names fill 0x59b to 0x5bd without a break.
   */
  public static final int miuix_appcompat_popup_mask_1 = 0x7f08059b;
  
  public static final int miuix_appcompat_popup_mask_2 = 0x7f08059c;
  
  public static final int miuix_appcompat_popup_mask_3 = 0x7f08059d;
  
  public static final int miuix_appcompat_popup_mask_4 = 0x7f08059e;
  
  public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 0x7f08059f;
  
  public static final int miuix_appcompat_progressbar_horizontal_bg_light = 0x7f0805a0;
  
  public static final int miuix_appcompat_progressbar_horizontal_dark = 0x7f0805a1;
  
  public static final int miuix_appcompat_progressbar_horizontal_light = 0x7f0805a2;
  
  public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 0x7f0805a3;
  
  public static final int miuix_appcompat_progressbar_horizontal_primary_light = 0x7f0805a4;
  
  public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x7f0805a5;
  
  public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x7f0805a6;
  
  public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x7f0805a7;
  
  public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x7f0805a8;
  
  public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x7f0805a9;
  
  public static final int miuix_appcompat_progressbar_indeterminate_light = 0x7f0805aa;
  
  public static final int miuix_appcompat_ratingbar = 0x7f0805ab;
  
  public static final int miuix_appcompat_ratingbar_indicator = 0x7f0805ac;
  
  public static final int miuix_appcompat_ratingbar_indicator_large = 0x7f0805ad;
  
  public static final int miuix_appcompat_ratingbar_indicator_small = 0x7f0805ae;
  
  public static final int miuix_appcompat_ratingbar_star_large_off = 0x7f0805af;
  
  public static final int miuix_appcompat_ratingbar_star_large_on = 0x7f0805b0;
  
  public static final int miuix_appcompat_ratingbar_star_off = 0x7f0805b1;
  
  public static final int miuix_appcompat_ratingbar_star_on = 0x7f0805b2;
  
  public static final int miuix_appcompat_ratingbar_star_small_off = 0x7f0805b3;
  
  public static final int miuix_appcompat_ratingbar_star_small_on = 0x7f0805b4;
  
  public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x7f0805b5;
  
  public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x7f0805b6;
  
  public static final int miuix_appcompat_search_mode_bg_dark = 0x7f0805b7;
  
  public static final int miuix_appcompat_search_mode_bg_light = 0x7f0805b8;
  
  public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 0x7f0805b9;
  
  public static final int miuix_appcompat_search_mode_edit_text_bg_light = 0x7f0805ba;
  
  public static final int miuix_appcompat_search_mode_input_bg_dark = 0x7f0805bb;
  
  public static final int miuix_appcompat_search_mode_input_bg_light = 0x7f0805bc;
  
  public static final int miuix_appcompat_search_mode_trans_bg = 0x7f0805bd;
  
  /**
   * Only 0x5be is unnamed. The 15 names from here through the slider off_dark name fill 0x5bf to
   * 0x5cd.
   */
  public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f0805bf;
  
  public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f0805c0;
  
  public static final int miuix_appcompat_seekbar_progress_dark = 0x7f0805c1;
  
  public static final int miuix_appcompat_seekbar_progress_light = 0x7f0805c2;
  
  public static final int miuix_appcompat_settings_window_bg_dark = 0x7f0805c3;
  
  public static final int miuix_appcompat_settings_window_bg_light = 0x7f0805c4;
  
  public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x7f0805c5;
  
  public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x7f0805c6;
  
  public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x7f0805c7;
  
  public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x7f0805c8;
  
  public static final int miuix_appcompat_sliding_btn_bg_dark = 0x7f0805c9;
  
  public static final int miuix_appcompat_sliding_btn_bg_light = 0x7f0805ca;
  
  public static final int miuix_appcompat_sliding_btn_frame_dark = 0x7f0805cb;
  
  public static final int miuix_appcompat_sliding_btn_frame_light = 0x7f0805cc;
  
  public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x7f0805cd;
  
  /**
   * The slider off pair is three apart, 0x5cd and 0x5d0, with 0x5ce and 0x5cf unnamed. The six
   * names from here take 0x5d0 through 0x5d5.
   */
  public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x7f0805d0;
  
  public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x7f0805d1;
  
  public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x7f0805d2;
  
  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x7f0805d3;
  
  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x7f0805d4;
  
  public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x7f0805d5;
  
  /**
   * The slider on pair is also three apart, 0x5d5 and 0x5d8. The nine names from here through
   * miuix_appcompat_spinner_bg_dark fill 0x5d8 to 0x5e0.
   */
  public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x7f0805d8;
  
  public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x7f0805d9;
  
  public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x7f0805da;
  
  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x7f0805db;
  
  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x7f0805dc;
  
  public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f0805dd;
  
  public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x7f0805de;
  
  public static final int miuix_appcompat_spinner_bg = 0x7f0805df;
  
  public static final int miuix_appcompat_spinner_bg_dark = 0x7f0805e0;
  
  /**
   * Values 0x5e1 and 0x5e2 are skipped. This pair takes 0x5e3 and 0x5e4.
   */
  public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x7f0805e3;
  
  public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x7f0805e4;
  
  /**
   * Four values, 0x5e5 through 0x5e8, are unnamed. The cursor and left handle names take 0x5e9
   * through 0x5ec.
   */
  public static final int miuix_appcompat_text_cursor_dark = 0x7f0805e9;
  
  public static final int miuix_appcompat_text_cursor_light = 0x7f0805ea;
  
  public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f0805eb;
  
  public static final int miuix_appcompat_text_select_handle_left_light = 0x7f0805ec;
  
  /**
   * Only 0x5ed is skipped before the middle handle pair at 0x5ee and 0x5ef. The same single skip,
   * of 0x5f0, comes before the right handle pair.
   */
  public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f0805ee;
  
  public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f0805ef;
  
  public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f0805f1;
  
  public static final int miuix_appcompat_text_select_handle_right_light = 0x7f0805f2;
  
  /**
   * Values 0x5f3 and 0x5f4 are unnamed. The 12 window names from here fill 0x5f5 through 0x600.
   */
  public static final int miuix_appcompat_window_bg_dark = 0x7f0805f5;
  
  public static final int miuix_appcompat_window_bg_light = 0x7f0805f6;
  
  public static final int miuix_appcompat_window_bg_navigation_dark = 0x7f0805f7;
  
  public static final int miuix_appcompat_window_bg_navigation_light = 0x7f0805f8;
  
  public static final int miuix_appcompat_window_bg_secondary_dark = 0x7f0805f9;
  
  public static final int miuix_appcompat_window_bg_secondary_light = 0x7f0805fa;
  
  public static final int miuix_appcompat_window_content_mask_navigation = 0x7f0805fb;
  
  public static final int miuix_appcompat_window_content_mask_oled = 0x7f0805fc;
  
  public static final int miuix_appcompat_window_dialog_bg_dark = 0x7f0805fd;
  
  public static final int miuix_appcompat_window_dialog_bg_light = 0x7f0805fe;
  
  public static final int miuix_appcompat_window_search_mask = 0x7f0805ff;
  
  public static final int miuix_appcompat_window_search_mask_navigation = 0x7f080600;
  
  /**
   * Seven values, 0x601 through 0x607, are skipped. This name and the next take 0x608 and 0x609.
   */
  public static final int miuix_ic_preference_connected_bg = 0x7f080608;
  
  public static final int miuix_ic_preference_disconnected_bg = 0x7f080609;
  
  /**
   * Five values, 0x60a through 0x60e, are unnamed before this constant at 0x60f.
   */
  public static final int miuix_preference_btn_radio_arrow_off = 0x7f08060f;
  
  /**
   * Nine values, 0x610 through 0x618, are skipped. The category background pair is two apart,
   * 0x619 and 0x61b.
   */
  public static final int miuix_preference_category_background_dark = 0x7f080619;
  
  public static final int miuix_preference_category_background_light = 0x7f08061b;
  
  /**
   * Only 0x61c is skipped. The eight category bg names from here fill 0x61d through 0x624.
   */
  public static final int miuix_preference_category_bg_dark = 0x7f08061d;
  
  public static final int miuix_preference_category_bg_first_dark = 0x7f08061e;
  
  public static final int miuix_preference_category_bg_first_light = 0x7f08061f;
  
  public static final int miuix_preference_category_bg_first_no_title_dark = 0x7f080620;
  
  public static final int miuix_preference_category_bg_first_no_title_light = 0x7f080621;
  
  public static final int miuix_preference_category_bg_light = 0x7f080622;
  
  public static final int miuix_preference_category_bg_no_title_dark = 0x7f080623;
  
  public static final int miuix_preference_category_bg_no_title_light = 0x7f080624;
  
  /**
   * Values 0x625 and 0x626 are unnamed. The nine names from here through the light item background
   * fill 0x627 to 0x62f.
   */
  public static final int miuix_preference_first_last_divider_line_dark = 0x7f080627;
  
  public static final int miuix_preference_first_last_divider_line_light = 0x7f080628;
  
  public static final int miuix_preference_ic_bg_connect = 0x7f080629;
  
  public static final int miuix_preference_ic_connecting_translation = 0x7f08062a;
  
  public static final int miuix_preference_ic_detail_connected = 0x7f08062b;
  
  public static final int miuix_preference_ic_detail_disconnected_dark = 0x7f08062c;
  
  public static final int miuix_preference_ic_detail_disconnected_light = 0x7f08062d;
  
  public static final int miuix_preference_item_background_dark = 0x7f08062e;
  
  public static final int miuix_preference_item_background_light = 0x7f08062f;
  
  /**
   * Three values, 0x630 through 0x632, are skipped. The three radio background names take 0x633
   * through 0x635.
   */
  public static final int miuix_preference_item_radio_background_dark = 0x7f080633;
  
  public static final int miuix_preference_item_radio_background_light = 0x7f080634;
  
  public static final int miuix_preference_item_radio_two_state_background = 0x7f080635;
  
  /**
   * The step from 0x635 to 0x648 skips 18 values. The nine miuix_sbl_ names then fill 0x648
   * through 0x650.
   */
  public static final int miuix_sbl_loading_progress_bg_light = 0x7f080648;
  
  public static final int miuix_sbl_loading_progress_circle_light = 0x7f080649;
  
  public static final int miuix_sbl_loading_progress_circle_light_svg = 0x7f08064a;
  
  public static final int miuix_sbl_simple_indicator_locked_body_blue = 0x7f08064b;
  
  public static final int miuix_sbl_simple_indicator_locked_body_gray = 0x7f08064c;
  
  public static final int miuix_sbl_simple_indicator_locked_header_blue = 0x7f08064d;
  
  public static final int miuix_sbl_simple_indicator_locked_header_gray = 0x7f08064e;
  
  public static final int miuix_sbl_tracking_progress_circle_bg = 0x7f08064f;
  
  public static final int miuix_sbl_tracking_progress_ellipse_bg = 0x7f080650;
  
  /**
   * Values 0x651 and 0x652 are skipped. From here through notify_panel_notification_icon_bg, 23
   * names fill 0x653 to 0x669 (0x669 - 0x653 = 0x16 = 22, plus one).
   */
  public static final int mtrl_dialog_background = 0x7f080653;
  
  public static final int mtrl_dropdown_arrow = 0x7f080654;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080655;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080656;
  
  public static final int mtrl_ic_cancel = 0x7f080657;
  
  public static final int mtrl_ic_error = 0x7f080658;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f080659;
  
  public static final int mtrl_popupmenu_background = 0x7f08065a;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f08065b;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08065c;
  
  public static final int navigation_empty_icon = 0x7f08065d;
  
  public static final int notification_action_background = 0x7f08065e;
  
  public static final int notification_bg = 0x7f08065f;
  
  public static final int notification_bg_low = 0x7f080660;
  
  public static final int notification_bg_low_normal = 0x7f080661;
  
  public static final int notification_bg_low_pressed = 0x7f080662;
  
  public static final int notification_bg_normal = 0x7f080663;
  
  public static final int notification_bg_normal_pressed = 0x7f080664;
  
  public static final int notification_icon_background = 0x7f080665;
  
  public static final int notification_template_icon_bg = 0x7f080666;
  
  public static final int notification_template_icon_low_bg = 0x7f080667;
  
  public static final int notification_tile_bg = 0x7f080668;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080669;
  
  /**
   * Values 0x66a and 0x66b are unnamed before this constant at 0x66c.
   */
  public static final int pop_choose_normal = 0x7f08066c;
  
  /**
   * Only 0x66d is skipped.
   */
  public static final int preference_list_divider_material = 0x7f08066e;
  
  /**
   * Values 0x66f and 0x670 are skipped. The three retry names take 0x671 through 0x673.
   */
  public static final int public_default_retry_bg = 0x7f080671;
  
  public static final int public_default_retry_normal = 0x7f080672;
  
  public static final int public_default_retry_press = 0x7f080673;
  
  /**
   * Ten values, 0x674 through 0x67d, have no name before this constant at 0x67e.
   */
  public static final int selector_login_next = 0x7f08067e;
  
  /**
   * Only 0x67f is skipped. The two shake_ names take 0x680 and 0x681.
   */
  public static final int shake_1 = 0x7f080680;
  
  public static final int shake_2 = 0x7f080681;
  
  /**
   * Three values, 0x682 through 0x684, are unnamed. The six names from here through
   * shape_code_input_selected fill 0x685 to 0x68a.
   */
  public static final int shape_bottom_corner_56_solid_3b82f7 = 0x7f080685;
  
  public static final int shape_button_agree = 0x7f080686;
  
  public static final int shape_button_disagree = 0x7f080687;
  
  public static final int shape_code_input = 0x7f080688;
  
  public static final int shape_code_input_error = 0x7f080689;
  
  public static final int shape_code_input_selected = 0x7f08068a;
  
  /**
   * Thirteen values, 0x68b through 0x697, are skipped before 0x698.
   */
  public static final int shape_corner_12dp_solid_dark_et_bg = 0x7f080698;
  
  /**
   * Only 0x699 is skipped. The two ffbc00 names take 0x69a and 0x69b.
   */
  public static final int shape_corner_16_solid_ffbc00_p10_ffbc00_p40_px2 = 0x7f08069a;
  
  public static final int shape_corner_16_solid_ffbc00_p10_ffbc00_px2 = 0x7f08069b;
  
  /**
   * Five values, 0x69c through 0x6a0, are unnamed.
   */
  public static final int shape_corner_16dp_solid_3482ff = 0x7f0806a1;
  
  /**
   * Another five values, 0x6a2 through 0x6a6, are skipped.
   */
  public static final int shape_corner_16dp_stroke_dark_black_p6 = 0x7f0806a7;
  
  /**
   * Four values, 0x6a8 through 0x6ab, are skipped. This name and the next take 0x6ac and 0x6ad.
   */
  public static final int shape_corner_20_solid_dark_white_2 = 0x7f0806ac;
  
  public static final int shape_corner_20_solid_f7f7f7 = 0x7f0806ad;
  
  /**
   * Values 0x6ae and 0x6af are unnamed. This name and the next take 0x6b0 and 0x6b1.
   */
  public static final int shape_corner_22dp_solid_white = 0x7f0806b0;
  
  public static final int shape_corner_24_solid_030b0d = 0x7f0806b1;
  
  /**
   * Only 0x6b2 is skipped. This name and the next take 0x6b3 and 0x6b4.
   */
  public static final int shape_corner_24dp_solid_0055ff = 0x7f0806b3;
  
  public static final int shape_corner_24dp_solid_black_p6 = 0x7f0806b4;
  
  /**
   * Only 0x6b5 is skipped. The five corner_30 names from here fill 0x6b6 through 0x6ba.
   */
  public static final int shape_corner_30_solid_did1d6 = 0x7f0806b6;
  
  public static final int shape_corner_30_solid_did1d6_stroke_black_8 = 0x7f0806b7;
  
  public static final int shape_corner_30_solid_white_stroke_black_8 = 0x7f0806b8;
  
  public static final int shape_corner_30_solide_faf6ff_stroke_black_8 = 0x7f0806b9;
  
  public static final int shape_corner_30_stroke_black_p6 = 0x7f0806ba;
  
  /**
   * Values 0x6bb and 0x6bc are unnamed before 0x6bd.
   */
  public static final int shape_corner_32dp_solid_white = 0x7f0806bd;
  
  /**
   * Three values, 0x6be through 0x6c0, are skipped.
   */
  public static final int shape_corner_36dp_white_and_dark_242424 = 0x7f0806c1;
  
  /**
   * Values 0x6c2 and 0x6c3 are skipped. The two corner_40 names take 0x6c4 and 0x6c5.
   */
  public static final int shape_corner_40_solid_303f4d = 0x7f0806c4;
  
  public static final int shape_corner_40_solid_ffa200 = 0x7f0806c5;
  
  /**
   * Only 0x6c6 is skipped. The two corner_44 names take 0x6c7 and 0x6c8.
   */
  public static final int shape_corner_44_solid_3482ff = 0x7f0806c7;
  
  public static final int shape_corner_44_solid_black_p6 = 0x7f0806c8;
  
  /**
   * Four values, 0x6c9 through 0x6cc, are unnamed. The 11 names from here through
   * shape_corner_60_white fill 0x6cd to 0x6d7.
   */
  public static final int shape_corner_53_solid_f5f5f5 = 0x7f0806cd;
  
  public static final int shape_corner_53_stroke_0d84ff_solid_black_p6 = 0x7f0806ce;
  
  public static final int shape_corner_54_solid_ffd558_stroke_000000_6 = 0x7f0806cf;
  
  public static final int shape_corner_54_stroke_black_6 = 0x7f0806d0;
  
  public static final int shape_corner_54_stroke_fbdf87 = 0x7f0806d1;
  
  public static final int shape_corner_56_solid_ffffff = 0x7f0806d2;
  
  public static final int shape_corner_60_solid_0055ff = 0x7f0806d3;
  
  public static final int shape_corner_60_solid_0055ff_40 = 0x7f0806d4;
  
  public static final int shape_corner_60_solid_black_p6 = 0x7f0806d5;
  
  public static final int shape_corner_60_solid_ffffff = 0x7f0806d6;
  
  public static final int shape_corner_60_white = 0x7f0806d7;
  
  /**
   * Values 0x6d8 and 0x6d9 are skipped. The nine names from here through
   * shape_corner_80_solid_ffa200 fill 0x6da to 0x6e2.
   */
  public static final int shape_corner_66_solid_white = 0x7f0806da;
  
  public static final int shape_corner_70_black_p04 = 0x7f0806db;
  
  public static final int shape_corner_70_solid_44b1ef = 0x7f0806dc;
  
  public static final int shape_corner_70_solid_black_p6 = 0x7f0806dd;
  
  public static final int shape_corner_70_solid_ffa200 = 0x7f0806de;
  
  public static final int shape_corner_70_solid_ffa200_p60 = 0x7f0806df;
  
  public static final int shape_corner_70_stroke_000000_p6 = 0x7f0806e0;
  
  public static final int shape_corner_72_solid_white = 0x7f0806e1;
  
  public static final int shape_corner_80_solid_ffa200 = 0x7f0806e2;
  
  /**
   * Only 0x6e3 is skipped. The two corner_81 names take 0x6e4 and 0x6e5.
   */
  public static final int shape_corner_81_solid_black_p6 = 0x7f0806e4;
  
  public static final int shape_corner_81_solid_dark_black_p6 = 0x7f0806e5;
  
  /**
   * Eight values, 0x6e6 through 0x6ed, are unnamed.
   */
  public static final int shape_corner_8dp_solid_dark_black_p40 = 0x7f0806ee;
  
  /**
   * Four values, 0x6ef through 0x6f2, are skipped.
   */
  public static final int shape_corner_top_20dp_solid_white = 0x7f0806f3;
  
  /**
   * Values 0x6f4 and 0x6f5 are skipped.
   */
  public static final int shape_corner_top_36dp_solid_dark_white = 0x7f0806f6;
  
  /**
   * Only 0x6f7 is skipped. The two toast background names take 0x6f8 and 0x6f9.
   */
  public static final int shape_custom_toast_bg = 0x7f0806f8;
  
  public static final int shape_error_toast_bg = 0x7f0806f9;
  
  /**
   * Four values, 0x6fa through 0x6fd, are unnamed.
   */
  public static final int shape_loading_bg = 0x7f0806fe;
  
  /**
   * Only 0x6ff is skipped before 0x700.
   */
  public static final int shape_rectangle_corner_16_solid_ff5b5b_p10 = 0x7f080700;
  
  /**
   * Three values, 0x701 through 0x703, are skipped. The two select shapes take 0x704 and 0x705.
   */
  public static final int shape_select_nor = 0x7f080704;
  
  public static final int shape_select_sel = 0x7f080705;
  
  /**
   * Seven values, 0x706 through 0x70c, are unnamed.
   */
  public static final int test_custom_background = 0x7f08070d;
  
  /**
   * Four values, 0x70e through 0x711, are skipped. The tooltip pair takes 0x712 and 0x713.
   */
  public static final int tooltip_frame_dark = 0x7f080712;
  
  public static final int tooltip_frame_light = 0x7f080713;
  
  /**
   * Six values, 0x714 through 0x719, are unnamed. The last three names then take 0x71a, 0x71b and
   * 0x71c.
   */
  public static final int utils_toast_bg = 0x7f08071a;
  
  public static final int welfare = 0x7f08071b;
  
  /**
   * This is the highest value: 0x7f08071c is 2131232540 in decimal. The whole class spans 0x051 to
   * 0x71c in the low bits, which is 1740 values, and 954 of them carry a name. All of them are
   * below Integer.MAX_VALUE (2147483647), so every value is positive, and signed int comparison
   * gives the same order as the hex listing.
   */
  public static final int wl_edittext_transparent_bg = 0x7f08071c;
  
  /**
   * Being private and the only constructor, it stops any instance of this constants-only class
   * from being created outside it.
   */
  private R$drawable() {}
}
