/*
 * Holds a table of named int constants, each marked @DrawableRes so static checks treat it as a
 * drawable resource identifier; there are no methods and no mutable state, so there is no call
 * order to keep. A caller reads a field statically and passes its value on. Every field is a
 * static final int set from a literal, so Java treats it as a constant and inlines its value into
 * each class that reads it. Values rise in declaration order, in step with the names sorted as
 * text, but the gaps between neighbours vary: 751 fields spread over a span of 1740 values.
 */
package com.cloud.core;

import androidx.annotation.DrawableRes;

/**
 * Final, with only a private constructor, so it can be neither instantiated nor subclassed; its
 * whole use is static reads of the fields below. Because every value is a distinct constant
 * expression, any of these fields may serve as case labels in the same switch without a
 * duplicate-label error.
 */
public final class R$drawable {
  @DrawableRes
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;
  
  /**
   * The abc_ names run without a gap, one value per field, from 2131230801 to abc_vector_test at
   * 2131230879, which is 79 fields. Adding or removing one inside this run would shift no other
   * field, because each value is written out literally rather than computed from its neighbour.
   */
  @DrawableRes
  public static final int abc_action_bar_item_background_material = 2131230802;
  
  @DrawableRes
  public static final int abc_btn_borderless_material = 2131230803;
  
  @DrawableRes
  public static final int abc_btn_check_material = 2131230804;
  
  /**
   * A name that is a prefix of another sorts first. That puts abc_btn_check_material (2131230804)
   * directly before abc_btn_check_material_anim (2131230805), and the same rule orders the radio
   * pair below at 2131230810 and 2131230811.
   */
  @DrawableRes
  public static final int abc_btn_check_material_anim = 2131230805;
  
  /**
   * The _000 and _015 endings belong to the names and are not parameters. Each is its own field
   * with its own value, 2131230806 and 2131230807, and nothing here maps a number in the name to a
   * value.
   */
  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;
  
  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;
  
  @DrawableRes
  public static final int abc_btn_colored_material = 2131230808;
  
  @DrawableRes
  public static final int abc_btn_default_mtrl_shape = 2131230809;
  
  @DrawableRes
  public static final int abc_btn_radio_material = 2131230810;
  
  @DrawableRes
  public static final int abc_btn_radio_material_anim = 2131230811;
  
  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;
  
  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;
  
  /**
   * These two names end in 00001 and 00012 and sort as text, not as numbers. They hold the
   * adjacent values 2131230814 and 2131230815.
   */
  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;
  
  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;
  
  @DrawableRes
  public static final int abc_cab_background_internal_bg = 2131230816;
  
  @DrawableRes
  public static final int abc_cab_background_top_material = 2131230817;
  
  @DrawableRes
  public static final int abc_cab_background_top_mtrl_alpha = 2131230818;
  
  @DrawableRes
  public static final int abc_control_background_material = 2131230819;
  
  @DrawableRes
  public static final int abc_dialog_material_background = 2131230820;
  
  @DrawableRes
  public static final int abc_edit_text_material = 2131230821;
  
  @DrawableRes
  public static final int abc_ic_ab_back_material = 2131230822;
  
  @DrawableRes
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230823;
  
  @DrawableRes
  public static final int abc_ic_clear_material = 2131230824;
  
  @DrawableRes
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230825;
  
  @DrawableRes
  public static final int abc_ic_go_search_api_material = 2131230826;
  
  @DrawableRes
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230827;
  
  @DrawableRes
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230828;
  
  @DrawableRes
  public static final int abc_ic_menu_overflow_material = 2131230829;
  
  @DrawableRes
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230830;
  
  @DrawableRes
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230831;
  
  @DrawableRes
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230832;
  
  @DrawableRes
  public static final int abc_ic_search_api_material = 2131230833;
  
  @DrawableRes
  public static final int abc_ic_voice_search_api_material = 2131230834;
  
  /**
   * From here on, many names come in pairs that differ only in a _dark or _light ending, such as
   * these two at 2131230835 and 2131230836. The class has no logic to choose between them, so
   * whoever reads the field decides which member of a pair applies.
   */
  @DrawableRes
  public static final int abc_item_background_holo_dark = 2131230835;
  
  @DrawableRes
  public static final int abc_item_background_holo_light = 2131230836;
  
  @DrawableRes
  public static final int abc_list_divider_material = 2131230837;
  
  @DrawableRes
  public static final int abc_list_divider_mtrl_alpha = 2131230838;
  
  @DrawableRes
  public static final int abc_list_focused_holo = 2131230839;
  
  @DrawableRes
  public static final int abc_list_longpressed_holo = 2131230840;
  
  @DrawableRes
  public static final int abc_list_pressed_holo_dark = 2131230841;
  
  @DrawableRes
  public static final int abc_list_pressed_holo_light = 2131230842;
  
  /**
   * Comparison stops at the first letter that differs, so ..._background_transition_holo_dark
   * (2131230843) sorts before ..._disabled_holo_dark (2131230845) because b comes before d,
   * whatever the lengths of the names.
   */
  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_dark = 2131230843;
  
  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_light = 2131230844;
  
  @DrawableRes
  public static final int abc_list_selector_disabled_holo_dark = 2131230845;
  
  @DrawableRes
  public static final int abc_list_selector_disabled_holo_light = 2131230846;
  
  @DrawableRes
  public static final int abc_list_selector_holo_dark = 2131230847;
  
  @DrawableRes
  public static final int abc_list_selector_holo_light = 2131230848;
  
  @DrawableRes
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;
  
  @DrawableRes
  public static final int abc_popup_background_mtrl_mult = 2131230850;
  
  @DrawableRes
  public static final int abc_ratingbar_indicator_material = 2131230851;
  
  @DrawableRes
  public static final int abc_ratingbar_material = 2131230852;
  
  @DrawableRes
  public static final int abc_ratingbar_small_material = 2131230853;
  
  /**
   * Like the check and radio names above, the scrubber names carry fixed numeric endings, _000 and
   * _005 here, at 2131230855 and 2131230856. A caller must name the exact field, since no value in
   * the class is built from such a suffix.
   */
  @DrawableRes
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230854;
  
  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230855;
  
  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230856;
  
  @DrawableRes
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230857;
  
  @DrawableRes
  public static final int abc_scrubber_track_mtrl_alpha = 2131230858;
  
  @DrawableRes
  public static final int abc_seekbar_thumb_material = 2131230859;
  
  @DrawableRes
  public static final int abc_seekbar_tick_mark_material = 2131230860;
  
  @DrawableRes
  public static final int abc_seekbar_track_material = 2131230861;
  
  @DrawableRes
  public static final int abc_spinner_mtrl_am_alpha = 2131230862;
  
  @DrawableRes
  public static final int abc_spinner_textfield_background_material = 2131230863;
  
  /**
   * The full and half star names sit next to each other at 2131230864 and 2131230865 because
   * "star_b" sorts before "star_h".
   */
  @DrawableRes
  public static final int abc_star_black_48dp = 2131230864;
  
  @DrawableRes
  public static final int abc_star_half_black_48dp = 2131230865;
  
  @DrawableRes
  public static final int abc_switch_thumb_material = 2131230866;
  
  @DrawableRes
  public static final int abc_switch_track_mtrl_alpha = 2131230867;
  
  @DrawableRes
  public static final int abc_tab_indicator_material = 2131230868;
  
  @DrawableRes
  public static final int abc_tab_indicator_mtrl_alpha = 2131230869;
  
  @DrawableRes
  public static final int abc_text_cursor_material = 2131230870;
  
  @DrawableRes
  public static final int abc_text_select_handle_left_mtrl = 2131230871;
  
  @DrawableRes
  public static final int abc_text_select_handle_middle_mtrl = 2131230872;
  
  @DrawableRes
  public static final int abc_text_select_handle_right_mtrl = 2131230873;
  
  @DrawableRes
  public static final int abc_textfield_activated_mtrl_alpha = 2131230874;
  
  @DrawableRes
  public static final int abc_textfield_default_mtrl_alpha = 2131230875;
  
  @DrawableRes
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;
  
  @DrawableRes
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;
  
  @DrawableRes
  public static final int abc_textfield_search_material = 2131230878;
  
  /**
   * This is the last abc_ field. The next field's value is 18 higher rather than one higher, the
   * first place where the sequence stops being contiguous.
   */
  @DrawableRes
  public static final int abc_vector_test = 2131230879;
  
  /**
   * avd_hide_password at 2131230897 follows 2131230879, a step of 18. Values rise, but not by
   * fixed amounts, so code must refer to each field by name and never reach one ID by adding an
   * offset to another.
   */
  @DrawableRes
  public static final int avd_hide_password = 2131230897;
  
  @DrawableRes
  public static final int avd_show_password = 2131230898;
  
  /**
   * The checkbox names pair each resting state with a transition name: checked,
   * checked_to_unchecked_animation, unchecked and unchecked_to_checked_animation at 2131231043 to
   * 2131231046. That starts 145 above avd_show_password at 2131230898.
   */
  @DrawableRes
  public static final int btn_checkbox_checked_mtrl = 2131231043;
  
  @DrawableRes
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231044;
  
  @DrawableRes
  public static final int btn_checkbox_unchecked_mtrl = 2131231045;
  
  @DrawableRes
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231046;
  
  /**
   * The radio set repeats the checkbox shape with off and on in place of unchecked and checked,
   * filling 2131231047 to 2131231050 in the same text order.
   */
  @DrawableRes
  public static final int btn_radio_off_mtrl = 2131231047;
  
  @DrawableRes
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231048;
  
  @DrawableRes
  public static final int btn_radio_on_mtrl = 2131231049;
  
  @DrawableRes
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231050;
  
  /**
   * Five design_ fields take 2131231064 to 2131231068, a step of 14 from the radio set. Two of the
   * names differ only by a trailing _off and sort as a prefix pair.
   */
  @DrawableRes
  public static final int design_fab_background = 2131231064;
  
  @DrawableRes
  public static final int design_ic_visibility = 2131231065;
  
  @DrawableRes
  public static final int design_ic_visibility_off = 2131231066;
  
  @DrawableRes
  public static final int design_password_eye = 2131231067;
  
  @DrawableRes
  public static final int design_snackbar_background = 2131231068;
  
  /**
   * The three plain ic_ fields are spread apart: 2131231089, 2131231105 and 2131231165, steps of
   * 16 and 60. Neighbours in the file need not be close in value.
   */
  @DrawableRes
  public static final int ic_arrow_down_24dp = 2131231089;
  
  @DrawableRes
  public static final int ic_clock_black_24dp = 2131231105;
  
  @DrawableRes
  public static final int ic_keyboard_black_24dp = 2131231165;
  
  /**
   * The ic_mtrl_ fields are back to a contiguous run, 2131231219 to 2131231222, 54 above the
   * keyboard icon before them.
   */
  @DrawableRes
  public static final int ic_mtrl_checked_circle = 2131231219;
  
  @DrawableRes
  public static final int ic_mtrl_chip_checked_black = 2131231220;
  
  @DrawableRes
  public static final int ic_mtrl_chip_checked_circle = 2131231221;
  
  @DrawableRes
  public static final int ic_mtrl_chip_close_circle = 2131231222;
  
  /**
   * lp_webview_back and lp_webview_close hold 2131231292 and 2131231293. The
   * mimo_internal_webview_ fields further down end in the same words but hold 2131231338 and
   * 2131231339, so one pair cannot stand in for the other.
   */
  @DrawableRes
  public static final int lp_webview_back = 2131231292;
  
  @DrawableRes
  public static final int lp_webview_close = 2131231293;
  
  /**
   * Ten material_ fields fill 2131231295 to 2131231304 without a gap. The step in from
   * lp_webview_close is 2.
   */
  @DrawableRes
  public static final int material_cursor_drawable = 2131231295;
  
  @DrawableRes
  public static final int material_ic_calendar_black_24dp = 2131231296;
  
  @DrawableRes
  public static final int material_ic_clear_black_24dp = 2131231297;
  
  @DrawableRes
  public static final int material_ic_edit_black_24dp = 2131231298;
  
  /**
   * Text order puts _next and _previous between _left and _right, at 2131231299 to 2131231302. The
   * file order is alphabetical and does not follow the meaning of the words.
   */
  @DrawableRes
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231299;
  
  @DrawableRes
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231300;
  
  @DrawableRes
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231301;
  
  @DrawableRes
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231302;
  
  @DrawableRes
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231303;
  
  @DrawableRes
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231304;
  
  /**
   * The mimo_ names form the longest unbroken run in the class: 113 fields from 2131231310 to
   * 2131231422, one value apart throughout. The run starts 6 above the last material_ field.
   */
  @DrawableRes
  public static final int mimo_activate_popup_bg = 2131231310;
  
  @DrawableRes
  public static final int mimo_activate_popup_cancel_btn_selector = 2131231311;
  
  @DrawableRes
  public static final int mimo_activate_popup_close = 2131231312;
  
  @DrawableRes
  public static final int mimo_activate_popup_open_btn_selector = 2131231313;
  
  /**
   * The names of this pair differ only in solid or stroke, with values 2131231314 and 2131231315.
   */
  @DrawableRes
  public static final int mimo_banner_download_solid_bg = 2131231314;
  
  @DrawableRes
  public static final int mimo_banner_download_stroke_bg = 2131231315;
  
  @DrawableRes
  public static final int mimo_banner_progress_bar = 2131231316;
  
  @DrawableRes
  public static final int mimo_bg_circle = 2131231317;
  
  @DrawableRes
  public static final int mimo_download_progress_close_blue = 2131231318;
  
  /**
   * mimo_dsp_background sorts before the mimo_dsp_bg_ names because "ba" precedes "bg". The bg_
   * endings are plain text and sort with digits ahead of letters, so 33000000_v1 lands right after
   * 33000000 and the cc ending comes last at 2131231327.
   */
  @DrawableRes
  public static final int mimo_dsp_background = 2131231319;
  
  @DrawableRes
  public static final int mimo_dsp_bg_08000000 = 2131231320;
  
  @DrawableRes
  public static final int mimo_dsp_bg_1a000000 = 2131231321;
  
  @DrawableRes
  public static final int mimo_dsp_bg_33000000 = 2131231322;
  
  @DrawableRes
  public static final int mimo_dsp_bg_33000000_v1 = 2131231323;
  
  @DrawableRes
  public static final int mimo_dsp_bg_4dffffff = 2131231324;
  
  @DrawableRes
  public static final int mimo_dsp_bg_66000000 = 2131231325;
  
  @DrawableRes
  public static final int mimo_dsp_bg_80000000 = 2131231326;
  
  @DrawableRes
  public static final int mimo_dsp_bg_cc000000 = 2131231327;
  
  /**
   * The numbered gold names are not symmetric. The left side has the plain name plus _v1 to _v3
   * (four fields, 2131231328 to 2131231331), while the right side has the plain name plus _v1 and
   * _v2 (three fields, 2131231332 to 2131231334).
   */
  @DrawableRes
  public static final int mimo_gold_left = 2131231328;
  
  @DrawableRes
  public static final int mimo_gold_left_v1 = 2131231329;
  
  @DrawableRes
  public static final int mimo_gold_left_v2 = 2131231330;
  
  @DrawableRes
  public static final int mimo_gold_left_v3 = 2131231331;
  
  @DrawableRes
  public static final int mimo_gold_right = 2131231332;
  
  @DrawableRes
  public static final int mimo_gold_right_v1 = 2131231333;
  
  @DrawableRes
  public static final int mimo_gold_right_v2 = 2131231334;
  
  /**
   * mimo_icon_default and the two indicator names take 2131231335 to 2131231337. Within the
   * indicators, circle sorts before rectangle.
   */
  @DrawableRes
  public static final int mimo_icon_default = 2131231335;
  
  @DrawableRes
  public static final int mimo_indicator_circle = 2131231336;
  
  @DrawableRes
  public static final int mimo_indicator_rectangle = 2131231337;
  
  @DrawableRes
  public static final int mimo_internal_webview_back = 2131231338;
  
  @DrawableRes
  public static final int mimo_internal_webview_close = 2131231339;
  
  /**
   * The interstitial names include a numbered run, progress_bar_1 to progress_bar_5, at 2131231343
   * to 2131231347. The number in each name matches its rank among these five, not any value held.
   */
  @DrawableRes
  public static final int mimo_interstitial_bottom_gradient = 2131231340;
  
  @DrawableRes
  public static final int mimo_interstitial_count_down_bg = 2131231341;
  
  @DrawableRes
  public static final int mimo_interstitial_dsp_bg = 2131231342;
  
  @DrawableRes
  public static final int mimo_interstitial_progress_bar_1 = 2131231343;
  
  @DrawableRes
  public static final int mimo_interstitial_progress_bar_2 = 2131231344;
  
  @DrawableRes
  public static final int mimo_interstitial_progress_bar_3 = 2131231345;
  
  @DrawableRes
  public static final int mimo_interstitial_progress_bar_4 = 2131231346;
  
  @DrawableRes
  public static final int mimo_interstitial_progress_bar_5 = 2131231347;
  
  @DrawableRes
  public static final int mimo_interstitial_skip_bg = 2131231348;
  
  @DrawableRes
  public static final int mimo_interstitial_video_bottom_bg = 2131231349;
  
  /**
   * Text order places the bg_ffecc2, bg_fff2d4 and bg_fff3dc endings before bg_v1 to bg_v4,
   * because f precedes v. That gives seven fields from 2131231350 to 2131231356.
   */
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_ffecc2 = 2131231350;
  
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_fff2d4 = 2131231351;
  
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_fff3dc = 2131231352;
  
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_v1 = 2131231353;
  
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_v2 = 2131231354;
  
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_v3 = 2131231355;
  
  @DrawableRes
  public static final int mimo_interstitial_xenomorp_bg_v4 = 2131231356;
  
  /**
   * The two recycler item names differ only in bg versus shadow, at 2131231357 and 2131231358.
   */
  @DrawableRes
  public static final int mimo_recycler_item_bg = 2131231357;
  
  @DrawableRes
  public static final int mimo_recycler_item_shadow = 2131231358;
  
  /**
   * The reward names span 2131231359 to 2131231370, and include their own numbered pair,
   * progress_bar_1 and progress_bar_2, at 2131231362 and 2131231363.
   */
  @DrawableRes
  public static final int mimo_reward_banner_btn_bg = 2131231359;
  
  @DrawableRes
  public static final int mimo_reward_end_bg = 2131231360;
  
  @DrawableRes
  public static final int mimo_reward_end_bg_v1 = 2131231361;
  
  @DrawableRes
  public static final int mimo_reward_progress_bar_1 = 2131231362;
  
  @DrawableRes
  public static final int mimo_reward_progress_bar_2 = 2131231363;
  
  @DrawableRes
  public static final int mimo_reward_recycler_item_bg = 2131231364;
  
  @DrawableRes
  public static final int mimo_reward_round_btn_small = 2131231365;
  
  @DrawableRes
  public static final int mimo_reward_skip_bg = 2131231366;
  
  @DrawableRes
  public static final int mimo_reward_toast_bg = 2131231367;
  
  /**
   * Three trios share a tips-prompt shape: reward_video_tips, template_deeplink_tips and
   * template_video_tips, each with an _abandon_btn_selector name. Those three abandon fields hold
   * the distinct values 2131231368, 2131231396 and 2131231411, so code must choose the exact one.
   */
  @DrawableRes
  public static final int mimo_reward_video_tips_abandon_btn_selector = 2131231368;
  
  @DrawableRes
  public static final int mimo_reward_video_tips_bg = 2131231369;
  
  @DrawableRes
  public static final int mimo_reward_video_tips_continue_btn_selector = 2131231370;
  
  @DrawableRes
  public static final int mimo_ripple_amin = 2131231371;
  
  /**
   * The three score names sort half_selected, selected, unselected, giving 2131231372, 2131231373
   * and 2131231374.
   */
  @DrawableRes
  public static final int mimo_score_half_selected = 2131231372;
  
  @DrawableRes
  public static final int mimo_score_selected = 2131231373;
  
  @DrawableRes
  public static final int mimo_score_unselected = 2131231374;
  
  @DrawableRes
  public static final int mimo_skip_background = 2131231375;
  
  @DrawableRes
  public static final int mimo_small_hand = 2131231376;
  
  /**
   * Sorting puts mimo_splash_bottom_gradient and its _v2 (2131231377, 2131231378) ahead of
   * mimo_splash_gradient_v1 (2131231379). A lower version digit in a name does not mean a lower
   * value.
   */
  @DrawableRes
  public static final int mimo_splash_bottom_gradient = 2131231377;
  
  @DrawableRes
  public static final int mimo_splash_bottom_gradient_v2 = 2131231378;
  
  @DrawableRes
  public static final int mimo_splash_gradient_v1 = 2131231379;
  
  @DrawableRes
  public static final int mimo_start_download_btn_bg = 2131231380;
  
  @DrawableRes
  public static final int mimo_sweep_light = 2131231381;
  
  /**
   * This family has the plain name followed by _v1 to _v5, six fields from 2131231382 to
   * 2131231387. The names are used exactly as spelled, and any reference must match that spelling.
   */
  @DrawableRes
  public static final int mimo_template_bottom_bannner_bg = 2131231382;
  
  @DrawableRes
  public static final int mimo_template_bottom_bannner_bg_v1 = 2131231383;
  
  @DrawableRes
  public static final int mimo_template_bottom_bannner_bg_v2 = 2131231384;
  
  @DrawableRes
  public static final int mimo_template_bottom_bannner_bg_v3 = 2131231385;
  
  @DrawableRes
  public static final int mimo_template_bottom_bannner_bg_v4 = 2131231386;
  
  @DrawableRes
  public static final int mimo_template_bottom_bannner_bg_v5 = 2131231387;
  
  /**
   * The close family is the plain name plus _v2 to _v8, eight fields from 2131231388 to
   * 2131231395. A reference to any other version suffix would not compile.
   */
  @DrawableRes
  public static final int mimo_template_close = 2131231388;
  
  @DrawableRes
  public static final int mimo_template_close_v2 = 2131231389;
  
  @DrawableRes
  public static final int mimo_template_close_v3 = 2131231390;
  
  @DrawableRes
  public static final int mimo_template_close_v4 = 2131231391;
  
  @DrawableRes
  public static final int mimo_template_close_v5 = 2131231392;
  
  @DrawableRes
  public static final int mimo_template_close_v6 = 2131231393;
  
  @DrawableRes
  public static final int mimo_template_close_v7 = 2131231394;
  
  @DrawableRes
  public static final int mimo_template_close_v8 = 2131231395;
  
  @DrawableRes
  public static final int mimo_template_deeplink_tips_abandon_btn_selector = 2131231396;
  
  @DrawableRes
  public static final int mimo_template_deeplink_tips_bg = 2131231397;
  
  @DrawableRes
  public static final int mimo_template_deeplink_tips_continue_btn_selector = 2131231398;
  
  /**
   * mimo_template_download_btn_bg_gradient_v2 (2131231400) sits between the plain name
   * (2131231399) and _v1 (2131231401) because "g" sorts before "v". So _v2 and _gradient_v2 are
   * separate fields with different values.
   */
  @DrawableRes
  public static final int mimo_template_download_btn_bg = 2131231399;
  
  @DrawableRes
  public static final int mimo_template_download_btn_bg_gradient_v2 = 2131231400;
  
  @DrawableRes
  public static final int mimo_template_download_btn_bg_v1 = 2131231401;
  
  @DrawableRes
  public static final int mimo_template_download_btn_bg_v2 = 2131231402;
  
  @DrawableRes
  public static final int mimo_template_download_btn_bg_v3 = 2131231403;
  
  /**
   * The reward gift pair is the plain name and _v1, at 2131231406 and 2131231407, with
   * download_num and end_page_bg just before them.
   */
  @DrawableRes
  public static final int mimo_template_download_num = 2131231404;
  
  @DrawableRes
  public static final int mimo_template_end_page_bg = 2131231405;
  
  @DrawableRes
  public static final int mimo_template_reward_gift = 2131231406;
  
  @DrawableRes
  public static final int mimo_template_reward_gift_v1 = 2131231407;
  
  /**
   * The three template_video_ names progress, silent and sound take 2131231408 to 2131231410 in
   * text order, before the video tips trio.
   */
  @DrawableRes
  public static final int mimo_template_video_progress = 2131231408;
  
  @DrawableRes
  public static final int mimo_template_video_silent = 2131231409;
  
  @DrawableRes
  public static final int mimo_template_video_sound = 2131231410;
  
  @DrawableRes
  public static final int mimo_template_video_tips_abandon_btn_selector = 2131231411;
  
  @DrawableRes
  public static final int mimo_template_video_tips_bg = 2131231412;
  
  @DrawableRes
  public static final int mimo_template_video_tips_install_btn_selector = 2131231413;
  
  /**
   * This is the last mimo_template_ field, at 2131231414. The xenomorp names that follow continue
   * the run with no gap.
   */
  @DrawableRes
  public static final int mimo_template_video_volume_button_image = 2131231414;
  
  /**
   * The xenomorp names sort by their letter-digit codes: a1, a2, b1, b2 and c1, then the
   * horizontal_ pair. The a2 code has both _bottom_bg and _top_bg, while a1 has only bottom and b1
   * only top.
   */
  @DrawableRes
  public static final int mimo_xenomorp_a1_bottom_bg = 2131231415;
  
  @DrawableRes
  public static final int mimo_xenomorp_a2_bottom_bg = 2131231416;
  
  @DrawableRes
  public static final int mimo_xenomorp_a2_top_bg = 2131231417;
  
  @DrawableRes
  public static final int mimo_xenomorp_b1_top_bg = 2131231418;
  
  @DrawableRes
  public static final int mimo_xenomorp_b2_bg = 2131231419;
  
  @DrawableRes
  public static final int mimo_xenomorp_c1_bg = 2131231420;
  
  @DrawableRes
  public static final int mimo_xenomorp_horizontal_a1_bg = 2131231421;
  
  /**
   * This is the last mimo_ field, 2131231422. The next field is 189 higher, the largest step so
   * far.
   */
  @DrawableRes
  public static final int mimo_xenomorp_horizontal_b1_bg = 2131231422;
  
  /**
   * The miuix_appcompat_ names are the bulk of the class: 463 fields between 2131231611 and
   * 2131232256. Most come as _dark and _light pairs with adjacent values, here 2131231611 and
   * 2131231612.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_bar_back_dark = 2131231611;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_back_light = 2131231612;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_bg_dark = 2131231613;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_bg_light = 2131231614;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_bg_navigation_dark = 2131231615;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_bg_navigation_light = 2131231616;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 2131231617;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 2131231618;
  
  /**
   * The split bar fields start at 2131231622, four above the embeded_tabs pair, and then run
   * contiguously through the stack and title_stack pairs.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_bar_split_bg_dark = 2131231622;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 2131231623;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 2131231624;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_split_bg_light = 2131231625;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_split_bg_navigation_dark = 2131231626;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_split_bg_navigation_light = 2131231627;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_stack_bg_dark = 2131231628;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_stack_bg_light = 2131231629;
  
  /**
   * The subtitle and tab background names have no _dark or _light partner, so they stand alone at
   * 2131231630 and 2131231631.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_bar_subtitle_bg_land = 2131231630;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_tab_bg = 2131231631;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 2131231632;
  
  @DrawableRes
  public static final int miuix_appcompat_action_bar_title_stack_bg_light = 2131231633;
  
  /**
   * The action_button names form one contiguous run of 58 fields, 2131231634 to 2131231691, and
   * are mostly dark and light pairs in text order.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_button_add_secret_dark = 2131231634;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_add_secret_light = 2131231635;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_bg = 2131231636;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_blacklist_dark = 2131231637;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_blacklist_light = 2131231638;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_copy_dark = 2131231639;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_copy_light = 2131231640;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_cut_dark = 2131231641;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_cut_light = 2131231642;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_discard_dark = 2131231643;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_discard_light = 2131231644;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_edit_dark = 2131231645;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_edit_light = 2131231646;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_edit_message_dark = 2131231647;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_edit_message_light = 2131231648;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_favorite_dark = 2131231649;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_favorite_light = 2131231650;
  
  /**
   * The main_ names break the pairing: main_bg, main_delete, main_edit and main_new have no dark
   * partner. main_new then has light, normal_light and pressed_light variants at 2131231655 to
   * 2131231657.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_bg = 2131231651;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_delete = 2131231652;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_edit = 2131231653;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_new = 2131231654;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_new_light = 2131231655;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_new_normal_light = 2131231656;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_main_new_pressed_light = 2131231657;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_move_dark = 2131231658;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_move_light = 2131231659;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_new_dark = 2131231660;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_new_light = 2131231661;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_paste_dark = 2131231662;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_paste_light = 2131231663;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_pause_dark = 2131231664;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_pause_light = 2131231665;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_refresh_dark = 2131231666;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_refresh_light = 2131231667;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_remove_blacklist_dark = 2131231668;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_remove_blacklist_light = 2131231669;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_remove_secret_dark = 2131231670;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_remove_secret_light = 2131231671;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_rename_dark = 2131231672;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_rename_light = 2131231673;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_save_dark = 2131231674;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_save_light = 2131231675;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_search_dark = 2131231676;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_search_light = 2131231677;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_send_dark = 2131231678;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_send_light = 2131231679;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_setting_dark = 2131231680;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_setting_light = 2131231681;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_share_dark = 2131231682;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_share_light = 2131231683;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_stick_dark = 2131231684;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_stick_light = 2131231685;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_unfavorite_dark = 2131231686;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_unfavorite_light = 2131231687;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_unstick_dark = 2131231688;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_unstick_light = 2131231689;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_update_dark = 2131231690;
  
  @DrawableRes
  public static final int miuix_appcompat_action_button_update_light = 2131231691;
  
  /**
   * The action_mode names start 7 above the last action_button field and cover 52 fields between
   * 2131231698 and 2131231754.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_mode_bg_dark = 2131231698;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_bg_light = 2131231699;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_bg_navigation_dark = 2131231700;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_bg_navigation_light = 2131231701;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_dark = 2131231702;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_light = 2131231703;
  
  /**
   * The single button background set crosses five states (disable, normal, pressed, selected,
   * selected_pressed) with dark and light, ten fields from 2131231704 to 2131231713.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 2131231704;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 2131231705;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 2131231706;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 2131231707;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 2131231708;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 2131231709;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 2131231710;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 2131231711;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 2131231712;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 2131231713;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_more_dark = 2131231714;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_button_more_light = 2131231715;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_immersion_close_dark = 2131231716;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_immersion_close_light = 2131231717;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_immersion_done_dark = 2131231718;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_immersion_done_light = 2131231719;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_immersion_more_dark = 2131231720;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_immersion_more_light = 2131231721;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_split_bg_navigation_dark = 2131231722;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_split_bg_navigation_light = 2131231723;
  
  /**
   * Here the pairing mixes with state names. "_bg_dark" sorts before "_bg_disable_dark" because a
   * precedes i, so the plain dark and light members are split apart, at 2131231724 and 2131231727.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_dark = 2131231724;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 2131231725;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 2131231726;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_light = 2131231727;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 2131231728;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 2131231729;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 2131231730;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 2131231731;
  
  /**
   * The title button icon pairs advance by three each: cancel_dark is 2131231733, confirm_dark
   * 2131231736, delete_dark 2131231739, deselect_all_dark 2131231742 and select_all_dark
   * 2131231745. Within each pair the light value is one above the dark.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 2131231733;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_cancel_light = 2131231734;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 2131231736;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_confirm_light = 2131231737;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_delete_dark = 2131231739;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_delete_light = 2131231740;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 2131231742;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 2131231743;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 2131231745;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_button_select_all_light = 2131231746;
  
  /**
   * The default title button backgrounds repeat the plain, disable, normal and pressed pattern
   * with dark and light, eight contiguous fields from 2131231747 to 2131231754.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 2131231747;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 2131231748;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 2131231749;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 2131231750;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 2131231751;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 2131231752;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 2131231753;
  
  @DrawableRes
  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 2131231754;
  
  /**
   * The tab badge stands alone. The alphabet indexer has a plain bg and a bg_dark with no
   * bg_light, followed by an overlay pair, 2131231756 to 2131231759.
   */
  @DrawableRes
  public static final int miuix_appcompat_action_tab_badge = 2131231755;
  
  @DrawableRes
  public static final int miuix_appcompat_alphabet_indexer_bg = 2131231756;
  
  @DrawableRes
  public static final int miuix_appcompat_alphabet_indexer_bg_dark = 2131231757;
  
  @DrawableRes
  public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 2131231758;
  
  @DrawableRes
  public static final int miuix_appcompat_alphabet_indexer_overlay_light = 2131231759;
  
  /**
   * The filter sort arrow pair starts 7 above the alphabet indexer overlay, at 2131231766 and
   * 2131231767.
   */
  @DrawableRes
  public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 2131231766;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 2131231767;
  
  /**
   * The arrow popup names cover a background pair plus eight positions, each dark and light: 18
   * contiguous fields from 2131231768 to 2131231785. Text order interleaves the bottom, left,
   * right and top positions.
   */
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bg_dark = 2131231768;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bg_light = 2131231769;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 2131231770;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bottom_left_light = 2131231771;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 2131231772;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 2131231773;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 2131231774;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_bottom_right_light = 2131231775;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_left_dark = 2131231776;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_left_light = 2131231777;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_right_dark = 2131231778;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_right_light = 2131231779;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_top_left_dark = 2131231780;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_top_left_light = 2131231781;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_top_middle_dark = 2131231782;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_top_middle_light = 2131231783;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_top_right_dark = 2131231784;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_popup_top_right_light = 2131231785;
  
  /**
   * The arrow_right and arrow_up_down names have no dark or light variants. Sorting puts
   * arrow_up_down directly before arrow_up_down_integrated, at 2131231787 and 2131231788.
   */
  @DrawableRes
  public static final int miuix_appcompat_arrow_right = 2131231786;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_up_down = 2131231787;
  
  @DrawableRes
  public static final int miuix_appcompat_arrow_up_down_integrated = 2131231788;
  
  @DrawableRes
  public static final int miuix_appcompat_auto_complete_text_input_background = 2131231789;
  
  @DrawableRes
  public static final int miuix_appcompat_auto_complete_text_popup_background = 2131231790;
  
  /**
   * The rect button backgrounds take six contiguous values, 2131231801 to 2131231806, 11 above the
   * auto complete popup background.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_rect_dark = 2131231801;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_rect_light = 2131231802;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_rect_normal_dark = 2131231803;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_rect_normal_light = 2131231804;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 2131231805;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_rect_pressed_light = 2131231806;
  
  /**
   * The warn pair is not adjacent: warn_dark is 2131231807 and warn_light is 2131231810, a step of
   * three. The single warn state fields then resume at 2131231813.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_dark = 2131231807;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_light = 2131231810;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 2131231813;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 2131231814;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 2131231815;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 2131231816;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 2131231817;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 2131231818;
  
  /**
   * The btn_checkbox names are one contiguous run of 26 fields, 2131231819 to 2131231844. The
   * dialog, expand, off, off_to_on, on and on_to_off subfamilies are all dark and light pairs.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dark = 2131231819;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_dark = 2131231820;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_light = 2131231821;
  
  /**
   * The dialog checkbox states cross off or on with disabled or normal, and each combination has a
   * dark and a light field, eight values from 2131231822 to 2131231829.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 2131231822;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 2131231823;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 2131231824;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 2131231825;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 2131231826;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 2131231827;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 2131231828;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 2131231829;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_expand_dark = 2131231830;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_expand_light = 2131231831;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_light = 2131231832;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 2131231833;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 2131231834;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 2131231835;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_off_normal_light = 2131231836;
  
  /**
   * The transition names off_to_on and on_to_off sit among the resting states only through text
   * order, at 2131231837 and 2131231843.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 2131231837;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 2131231838;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 2131231839;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 2131231840;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 2131231841;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_on_normal_light = 2131231842;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 2131231843;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 2131231844;
  
  /**
   * The btn_inline_ names start 19 above the last checkbox field and cover 30 fields. Delete has
   * normal and pressed states, while detail, expand and shrink also add disable.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_delete_dark = 2131231863;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_delete_light = 2131231864;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_delete_normal_dark = 2131231865;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_delete_normal_light = 2131231866;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_delete_pressed_dark = 2131231867;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_delete_pressed_light = 2131231868;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_dark = 2131231869;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_disable_dark = 2131231870;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_disable_light = 2131231871;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_light = 2131231872;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_normal_dark = 2131231873;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_normal_light = 2131231874;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 2131231875;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_detail_pressed_light = 2131231876;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_dark = 2131231877;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_disable_dark = 2131231878;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_disable_light = 2131231879;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_light = 2131231880;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_normal_dark = 2131231881;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_normal_light = 2131231882;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_pressed_dark = 2131231883;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_expand_pressed_light = 2131231884;
  
  /**
   * The shrink group starts at 2131231887, three above the last expand field at 2131231884, so
   * this family is not one unbroken run.
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_dark = 2131231887;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_disable_dark = 2131231888;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_disable_light = 2131231889;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_light = 2131231890;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_normal_dark = 2131231891;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_normal_light = 2131231892;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_pressed_dark = 2131231893;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_inline_shrink_pressed_light = 2131231894;
  
  /**
   * The btn_radio names run contiguously, 18 fields from 2131231895 to 2131231912. The arrow names
   * come first because "arrow" sorts before "dark".
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_arrow = 2131231895;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_arrow_off = 2131231896;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_dark = 2131231897;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_light = 2131231898;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_off_disabled_dark = 2131231899;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_off_disabled_light = 2131231900;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_off_normal_dark = 2131231901;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_off_normal_light = 2131231902;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_off_to_on_dark = 2131231903;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_off_to_on_light = 2131231904;
  
  /**
   * Text order gives on_dark, on_disabled_dark, on_disabled_light, on_light and on_normal_dark, at
   * 2131231905 to 2131231909. The plain on pair is split because a and l fall on either side of
   * "di".
   */
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_dark = 2131231905;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_disabled_dark = 2131231906;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_disabled_light = 2131231907;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_light = 2131231908;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_normal_dark = 2131231909;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_normal_light = 2131231910;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_to_off_dark = 2131231911;
  
  @DrawableRes
  public static final int miuix_appcompat_btn_radio_on_to_off_light = 2131231912;
  
  /**
   * The context menu pair sits at 2131231915 and 2131231916, three above the last radio field.
   */
  @DrawableRes
  public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 2131231915;
  
  @DrawableRes
  public static final int miuix_appcompat_context_menu_separate_item_bg_light = 2131231916;
  
  /**
   * The dialog names are spread out: bg_dark 2131231924, bg_light 2131231927, round_bg_dark
   * 2131231944, round_bg_light 2131231946 and the title pair from 2131231950. Even members of one
   * pair can be several values apart.
   */
  @DrawableRes
  public static final int miuix_appcompat_dialog_bg_dark = 2131231924;
  
  @DrawableRes
  public static final int miuix_appcompat_dialog_bg_light = 2131231927;
  
  @DrawableRes
  public static final int miuix_appcompat_dialog_round_bg_dark = 2131231944;
  
  @DrawableRes
  public static final int miuix_appcompat_dialog_round_bg_light = 2131231946;
  
  @DrawableRes
  public static final int miuix_appcompat_dialog_title_bg_dark = 2131231950;
  
  @DrawableRes
  public static final int miuix_appcompat_dialog_title_bg_light = 2131231951;
  
  /**
   * The dropdown indicator has a plain name and _n and _p variants, 2131231954 to 2131231956. The
   * suffixes are part of the names and carry no meaning that code here checks.
   */
  @DrawableRes
  public static final int miuix_appcompat_divider_line_dark = 2131231952;
  
  @DrawableRes
  public static final int miuix_appcompat_divider_line_light = 2131231953;
  
  @DrawableRes
  public static final int miuix_appcompat_dropdown_indicator_down = 2131231954;
  
  @DrawableRes
  public static final int miuix_appcompat_dropdown_indicator_down_n = 2131231955;
  
  @DrawableRes
  public static final int miuix_appcompat_dropdown_indicator_down_p = 2131231956;
  
  /**
   * The dropdown list view pair is followed by the edit text group. That group has bg, bg_dialog,
   * clear_btn and clear_btn_on, each dark and light, eight fields from 2131231961 to 2131231968.
   */
  @DrawableRes
  public static final int miuix_appcompat_dropdown_listview_bg_dark = 2131231959;
  
  @DrawableRes
  public static final int miuix_appcompat_dropdown_listview_bg_light = 2131231960;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_bg_dark = 2131231961;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_bg_dialog_dark = 2131231962;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_bg_dialog_light = 2131231963;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_bg_light = 2131231964;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_clear_btn_dark = 2131231965;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_clear_btn_light = 2131231966;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 2131231967;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_clear_btn_on_light = 2131231968;
  
  /**
   * The search edit text names take ten contiguous values, 2131231971 to 2131231980. They are
   * grouped by their own text order, not by dark and light.
   */
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_bg_dark = 2131231971;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_bg_light = 2131231972;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_clear_btn_dark = 2131231973;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_clear_btn_light = 2131231974;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_clear_btn_on_dark = 2131231975;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_clear_btn_on_light = 2131231976;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_dark = 2131231977;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_light = 2131231978;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_normal_dark = 2131231979;
  
  @DrawableRes
  public static final int miuix_appcompat_edit_text_search_normal_light = 2131231980;
  
  /**
   * The expander names cross close or open with plain, normal and pressed and with dark and light,
   * twelve fields from 2131231983 to 2131231994. The fab holder follows at 2131231995.
   */
  @DrawableRes
  public static final int miuix_appcompat_expander_close_dark = 2131231983;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_close_light = 2131231984;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_close_normal_dark = 2131231985;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_close_normal_light = 2131231986;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_close_pressed_dark = 2131231987;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_close_pressed_light = 2131231988;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_open_dark = 2131231989;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_open_light = 2131231990;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_open_normal_dark = 2131231991;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_open_normal_light = 2131231992;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_open_pressed_dark = 2131231993;
  
  @DrawableRes
  public static final int miuix_appcompat_expander_open_pressed_light = 2131231994;
  
  @DrawableRes
  public static final int miuix_appcompat_fab_empty_holder = 2131231995;
  
  /**
   * The filter sort tab view background has dark, light and normal endings at 2131232039 to
   * 2131232041. That is 44 above the fab holder.
   */
  @DrawableRes
  public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 2131232039;
  
  @DrawableRes
  public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 2131232040;
  
  @DrawableRes
  public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 2131232041;
  
  /**
   * The filter sort view pair is followed by a lone search icon with only a _dark name, at
   * 2131232056.
   */
  @DrawableRes
  public static final int miuix_appcompat_filter_sort_view_bg_dark = 2131232043;
  
  @DrawableRes
  public static final int miuix_appcompat_filter_sort_view_bg_light = 2131232044;
  
  @DrawableRes
  public static final int miuix_appcompat_ic_edit_text_search_dark = 2131232056;
  
  /**
   * The message view close icons exist here only as _light names, with values two apart: error
   * 2131232061, guide 2131232063 and warning 2131232065.
   */
  @DrawableRes
  public static final int miuix_appcompat_ic_message_view_close_error_light = 2131232061;
  
  @DrawableRes
  public static final int miuix_appcompat_ic_message_view_close_guide_light = 2131232063;
  
  @DrawableRes
  public static final int miuix_appcompat_ic_message_view_close_warning_light = 2131232065;
  
  /**
   * The visibility selector, favorite icon, settings icon and two immersion background names are
   * all dark and light pairs, filling 2131232066 to 2131232075.
   */
  @DrawableRes
  public static final int miuix_appcompat_ic_visibility_selector_dark = 2131232066;
  
  @DrawableRes
  public static final int miuix_appcompat_ic_visibility_selector_light = 2131232067;
  
  @DrawableRes
  public static final int miuix_appcompat_icon_favorite_dark = 2131232068;
  
  @DrawableRes
  public static final int miuix_appcompat_icon_favorite_light = 2131232069;
  
  @DrawableRes
  public static final int miuix_appcompat_icon_settings_dark = 2131232070;
  
  @DrawableRes
  public static final int miuix_appcompat_icon_settings_light = 2131232071;
  
  @DrawableRes
  public static final int miuix_appcompat_immersion_item_bg_dark = 2131232072;
  
  @DrawableRes
  public static final int miuix_appcompat_immersion_item_bg_light = 2131232073;
  
  @DrawableRes
  public static final int miuix_appcompat_immersion_window_bg_dark = 2131232074;
  
  @DrawableRes
  public static final int miuix_appcompat_immersion_window_bg_light = 2131232075;
  
  /**
   * The list_item_bg names make one contiguous run of 22 fields, 2131232081 to 2131232102. The
   * dropdown popup names nest inside it because "dr" sorts after "di" and before "li".
   */
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dark = 2131232081;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dialog_dark = 2131232082;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dialog_light = 2131232083;
  
  /**
   * The dropdown popup backgrounds come as plain, first, last, middle and single, each dark and
   * light. The plain dark and light members are split apart again by text order.
   */
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 2131232084;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 2131232085;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 2131232086;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 2131232087;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 2131232088;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 2131232089;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 2131232090;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 2131232091;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 2131232092;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 2131232093;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_light = 2131232094;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_multichoice_dark = 2131232095;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_multichoice_light = 2131232096;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_normal_dark = 2131232097;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_normal_light = 2131232098;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_pressed_dark = 2131232099;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_pressed_light = 2131232100;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_selected_dark = 2131232101;
  
  @DrawableRes
  public static final int miuix_appcompat_list_item_bg_selected_light = 2131232102;
  
  /**
   * The list popup names cross first, last, middle and single with normal and pressed and with
   * dark and light. Together with the item_bg pair they fill 18 fields from 2131232111 to
   * 2131232128.
   */
  @DrawableRes
  public static final int miuix_appcompat_list_menu_bg_dark = 2131232109;
  
  @DrawableRes
  public static final int miuix_appcompat_list_menu_bg_light = 2131232110;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 2131232111;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 2131232112;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 2131232113;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 2131232114;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_item_bg_dark = 2131232115;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_item_bg_light = 2131232116;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 2131232117;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 2131232118;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 2131232119;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 2131232120;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 2131232121;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 2131232122;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 2131232123;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 2131232124;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 2131232125;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 2131232126;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 2131232127;
  
  @DrawableRes
  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 2131232128;
  
  /**
   * The small list item names have only _light endings: nine fields, 2131232129 to 2131232137.
   */
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_bg_light = 2131232129;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 2131232130;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 2131232131;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 2131232132;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 2131232133;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 2131232134;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 2131232135;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 2131232136;
  
  @DrawableRes
  public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 2131232137;
  
  /**
   * The group header pair is followed by the message view backgrounds for error, guide and
   * warning, dark and light, at 2131232140 to 2131232145.
   */
  @DrawableRes
  public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 2131232138;
  
  @DrawableRes
  public static final int miuix_appcompat_list_view_item_group_header_bg_light = 2131232139;
  
  @DrawableRes
  public static final int miuix_appcompat_message_view_bg_error_dark = 2131232140;
  
  @DrawableRes
  public static final int miuix_appcompat_message_view_bg_error_light = 2131232141;
  
  @DrawableRes
  public static final int miuix_appcompat_message_view_bg_guide_dark = 2131232142;
  
  @DrawableRes
  public static final int miuix_appcompat_message_view_bg_guide_light = 2131232143;
  
  @DrawableRes
  public static final int miuix_appcompat_message_view_bg_warning_dark = 2131232144;
  
  @DrawableRes
  public static final int miuix_appcompat_message_view_bg_warning_light = 2131232145;
  
  /**
   * The number picker names are bg, bg_dark, bg_normal and bg_normal_dark, at 2131232147 to
   * 2131232150. Here the plain name has a dark partner but no _light one.
   */
  @DrawableRes
  public static final int miuix_appcompat_number_picker_bg = 2131232147;
  
  @DrawableRes
  public static final int miuix_appcompat_number_picker_bg_dark = 2131232148;
  
  @DrawableRes
  public static final int miuix_appcompat_number_picker_bg_normal = 2131232149;
  
  @DrawableRes
  public static final int miuix_appcompat_number_picker_bg_normal_dark = 2131232150;
  
  /**
   * The four popup masks are numbered 1 to 4 and hold 2131232155 to 2131232158. The digit in a
   * name is not an index that code can use to look up a value.
   */
  @DrawableRes
  public static final int miuix_appcompat_popup_mask_1 = 2131232155;
  
  @DrawableRes
  public static final int miuix_appcompat_popup_mask_2 = 2131232156;
  
  @DrawableRes
  public static final int miuix_appcompat_popup_mask_3 = 2131232157;
  
  @DrawableRes
  public static final int miuix_appcompat_popup_mask_4 = 2131232158;
  
  /**
   * The progressbar names cover horizontal and indeterminate groups, twelve contiguous fields from
   * 2131232159 to 2131232170.
   */
  @DrawableRes
  public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 2131232159;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_horizontal_bg_light = 2131232160;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_horizontal_dark = 2131232161;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_horizontal_light = 2131232162;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 2131232163;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_horizontal_primary_light = 2131232164;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 2131232165;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 2131232166;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 2131232167;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 2131232168;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_indeterminate_dark = 2131232169;
  
  @DrawableRes
  public static final int miuix_appcompat_progressbar_indeterminate_light = 2131232170;
  
  /**
   * The ratingbar names fill ten values, 2131232171 to 2131232180. They include indicator sizes
   * and star on and off fields for large, plain and small.
   */
  @DrawableRes
  public static final int miuix_appcompat_ratingbar = 2131232171;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_indicator = 2131232172;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_indicator_large = 2131232173;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_indicator_small = 2131232174;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_star_large_off = 2131232175;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_star_large_on = 2131232176;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_star_off = 2131232177;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_star_on = 2131232178;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_star_small_off = 2131232179;
  
  @DrawableRes
  public static final int miuix_appcompat_ratingbar_star_small_on = 2131232180;
  
  /**
   * The scrollbar thumb pair is followed by seven search mode fields, 2131232183 to 2131232189.
   * The last of them, trans_bg, has no dark or light partner.
   */
  @DrawableRes
  public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 2131232181;
  
  @DrawableRes
  public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 2131232182;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_bg_dark = 2131232183;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_bg_light = 2131232184;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 2131232185;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_edit_text_bg_light = 2131232186;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_input_bg_dark = 2131232187;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_input_bg_light = 2131232188;
  
  @DrawableRes
  public static final int miuix_appcompat_search_mode_trans_bg = 2131232189;
  
  /**
   * The seekbar names start at 2131232191, two above the last search mode field, and take four
   * contiguous values.
   */
  @DrawableRes
  public static final int miuix_appcompat_seekbar_progress_bg_dark = 2131232191;
  
  @DrawableRes
  public static final int miuix_appcompat_seekbar_progress_bg_light = 2131232192;
  
  @DrawableRes
  public static final int miuix_appcompat_seekbar_progress_dark = 2131232193;
  
  @DrawableRes
  public static final int miuix_appcompat_seekbar_progress_light = 2131232194;
  
  /**
   * The settings window pair leads into the sliding button names. The bar, bg and frame pairs are
   * contiguous from 2131232197 to 2131232204.
   */
  @DrawableRes
  public static final int miuix_appcompat_settings_window_bg_dark = 2131232195;
  
  @DrawableRes
  public static final int miuix_appcompat_settings_window_bg_light = 2131232196;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_bar_off_dark = 2131232197;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_bar_off_light = 2131232198;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_bar_on_dark = 2131232199;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_bar_on_light = 2131232200;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_bg_dark = 2131232201;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_bg_light = 2131232202;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_frame_dark = 2131232203;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_frame_light = 2131232204;
  
  /**
   * The slider pairs are not adjacent: off_dark is 2131232205 but off_light is 2131232208, and
   * on_dark is 2131232213 but on_light is 2131232216. The normal and pressed variants fill the
   * values after each light field.
   */
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_off_dark = 2131232205;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_off_light = 2131232208;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 2131232209;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 2131232210;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 2131232211;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 2131232212;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_on_dark = 2131232213;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_on_light = 2131232216;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 2131232217;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 2131232218;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 2131232219;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 2131232220;
  
  /**
   * The slider shadow and stroke names stand alone; stroke has only a _light ending.
   */
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_shadow = 2131232221;
  
  @DrawableRes
  public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 2131232222;
  
  /**
   * The spinner has a plain bg and a bg_dark. Its popup item pair sits three values later, at
   * 2131232227 and 2131232228.
   */
  @DrawableRes
  public static final int miuix_appcompat_spinner_bg = 2131232223;
  
  @DrawableRes
  public static final int miuix_appcompat_spinner_bg_dark = 2131232224;
  
  @DrawableRes
  public static final int miuix_appcompat_spinner_popup_item_bg_dark = 2131232227;
  
  @DrawableRes
  public static final int miuix_appcompat_spinner_popup_item_bg_light = 2131232228;
  
  /**
   * The text cursor pair is followed by select handle pairs that again advance by three: left from
   * 2131232235, middle from 2131232238 and right from 2131232241.
   */
  @DrawableRes
  public static final int miuix_appcompat_text_cursor_dark = 2131232233;
  
  @DrawableRes
  public static final int miuix_appcompat_text_cursor_light = 2131232234;
  
  @DrawableRes
  public static final int miuix_appcompat_text_select_handle_left_dark = 2131232235;
  
  @DrawableRes
  public static final int miuix_appcompat_text_select_handle_left_light = 2131232236;
  
  @DrawableRes
  public static final int miuix_appcompat_text_select_handle_middle_dark = 2131232238;
  
  @DrawableRes
  public static final int miuix_appcompat_text_select_handle_middle_light = 2131232239;
  
  @DrawableRes
  public static final int miuix_appcompat_text_select_handle_right_dark = 2131232241;
  
  @DrawableRes
  public static final int miuix_appcompat_text_select_handle_right_light = 2131232242;
  
  /**
   * The window names close the miuix_appcompat_ block with twelve contiguous fields, 2131232245 to
   * 2131232256. The last two masks have no dark or light ending.
   */
  @DrawableRes
  public static final int miuix_appcompat_window_bg_dark = 2131232245;
  
  @DrawableRes
  public static final int miuix_appcompat_window_bg_light = 2131232246;
  
  @DrawableRes
  public static final int miuix_appcompat_window_bg_navigation_dark = 2131232247;
  
  @DrawableRes
  public static final int miuix_appcompat_window_bg_navigation_light = 2131232248;
  
  @DrawableRes
  public static final int miuix_appcompat_window_bg_secondary_dark = 2131232249;
  
  @DrawableRes
  public static final int miuix_appcompat_window_bg_secondary_light = 2131232250;
  
  @DrawableRes
  public static final int miuix_appcompat_window_content_mask_navigation = 2131232251;
  
  @DrawableRes
  public static final int miuix_appcompat_window_content_mask_oled = 2131232252;
  
  @DrawableRes
  public static final int miuix_appcompat_window_dialog_bg_dark = 2131232253;
  
  @DrawableRes
  public static final int miuix_appcompat_window_dialog_bg_light = 2131232254;
  
  @DrawableRes
  public static final int miuix_appcompat_window_search_mask = 2131232255;
  
  @DrawableRes
  public static final int miuix_appcompat_window_search_mask_navigation = 2131232256;
  
  /**
   * The miuix_ic_preference_ pair starts 8 above the last window mask. Its names differ only in
   * connected versus disconnected.
   */
  @DrawableRes
  public static final int miuix_ic_preference_connected_bg = 2131232264;
  
  @DrawableRes
  public static final int miuix_ic_preference_disconnected_bg = 2131232265;
  
  /**
   * This name ends like miuix_appcompat_btn_radio_arrow_off at 2131231896 but holds 2131232271, so
   * the two are separate fields.
   */
  @DrawableRes
  public static final int miuix_preference_btn_radio_arrow_off = 2131232271;
  
  /**
   * The category background names are two apart, 2131232281 and 2131232283. The category bg names
   * then run contiguously from 2131232285 to 2131232292.
   */
  @DrawableRes
  public static final int miuix_preference_category_background_dark = 2131232281;
  
  @DrawableRes
  public static final int miuix_preference_category_background_light = 2131232283;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_dark = 2131232285;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_first_dark = 2131232286;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_first_light = 2131232287;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_first_no_title_dark = 2131232288;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_first_no_title_light = 2131232289;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_light = 2131232290;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_no_title_dark = 2131232291;
  
  @DrawableRes
  public static final int miuix_preference_category_bg_no_title_light = 2131232292;
  
  /**
   * The divider pair and the preference icon names fill 2131232295 to 2131232303. Only
   * detail_disconnected has dark and light variants.
   */
  @DrawableRes
  public static final int miuix_preference_first_last_divider_line_dark = 2131232295;
  
  @DrawableRes
  public static final int miuix_preference_first_last_divider_line_light = 2131232296;
  
  @DrawableRes
  public static final int miuix_preference_ic_bg_connect = 2131232297;
  
  @DrawableRes
  public static final int miuix_preference_ic_connecting_translation = 2131232298;
  
  @DrawableRes
  public static final int miuix_preference_ic_detail_connected = 2131232299;
  
  @DrawableRes
  public static final int miuix_preference_ic_detail_disconnected_dark = 2131232300;
  
  @DrawableRes
  public static final int miuix_preference_ic_detail_disconnected_light = 2131232301;
  
  @DrawableRes
  public static final int miuix_preference_item_background_dark = 2131232302;
  
  @DrawableRes
  public static final int miuix_preference_item_background_light = 2131232303;
  
  /**
   * The radio item backgrounds take 2131232307 to 2131232309. The two_state name has no dark or
   * light partner.
   */
  @DrawableRes
  public static final int miuix_preference_item_radio_background_dark = 2131232307;
  
  @DrawableRes
  public static final int miuix_preference_item_radio_background_light = 2131232308;
  
  @DrawableRes
  public static final int miuix_preference_item_radio_two_state_background = 2131232309;
  
  /**
   * Nine miuix_sbl_ fields run contiguously from 2131232328 to 2131232336, and include blue and
   * gray indicator pairs.
   */
  @DrawableRes
  public static final int miuix_sbl_loading_progress_bg_light = 2131232328;
  
  @DrawableRes
  public static final int miuix_sbl_loading_progress_circle_light = 2131232329;
  
  @DrawableRes
  public static final int miuix_sbl_loading_progress_circle_light_svg = 2131232330;
  
  @DrawableRes
  public static final int miuix_sbl_simple_indicator_locked_body_blue = 2131232331;
  
  @DrawableRes
  public static final int miuix_sbl_simple_indicator_locked_body_gray = 2131232332;
  
  @DrawableRes
  public static final int miuix_sbl_simple_indicator_locked_header_blue = 2131232333;
  
  @DrawableRes
  public static final int miuix_sbl_simple_indicator_locked_header_gray = 2131232334;
  
  @DrawableRes
  public static final int miuix_sbl_tracking_progress_circle_bg = 2131232335;
  
  @DrawableRes
  public static final int miuix_sbl_tracking_progress_ellipse_bg = 2131232336;
  
  /**
   * From mtrl_dialog_background through notify_panel_notification_icon_bg the values are one
   * contiguous run of 23 fields, 2131232339 to 2131232361. That crosses the mtrl_, navigation_,
   * notification_ and notify_ prefixes.
   */
  @DrawableRes
  public static final int mtrl_dialog_background = 2131232339;
  
  @DrawableRes
  public static final int mtrl_dropdown_arrow = 2131232340;
  
  @DrawableRes
  public static final int mtrl_ic_arrow_drop_down = 2131232341;
  
  @DrawableRes
  public static final int mtrl_ic_arrow_drop_up = 2131232342;
  
  @DrawableRes
  public static final int mtrl_ic_cancel = 2131232343;
  
  @DrawableRes
  public static final int mtrl_ic_error = 2131232344;
  
  @DrawableRes
  public static final int mtrl_navigation_bar_item_background = 2131232345;
  
  @DrawableRes
  public static final int mtrl_popupmenu_background = 2131232346;
  
  @DrawableRes
  public static final int mtrl_popupmenu_background_dark = 2131232347;
  
  @DrawableRes
  public static final int mtrl_tabs_default_indicator = 2131232348;
  
  @DrawableRes
  public static final int navigation_empty_icon = 2131232349;
  
  /**
   * The notification_ names fill 2131232350 to 2131232360, with bg variants for low, normal and
   * pressed. notify_panel follows at 2131232361 because "notify" sorts after "notification".
   */
  @DrawableRes
  public static final int notification_action_background = 2131232350;
  
  @DrawableRes
  public static final int notification_bg = 2131232351;
  
  @DrawableRes
  public static final int notification_bg_low = 2131232352;
  
  @DrawableRes
  public static final int notification_bg_low_normal = 2131232353;
  
  @DrawableRes
  public static final int notification_bg_low_pressed = 2131232354;
  
  @DrawableRes
  public static final int notification_bg_normal = 2131232355;
  
  @DrawableRes
  public static final int notification_bg_normal_pressed = 2131232356;
  
  @DrawableRes
  public static final int notification_icon_background = 2131232357;
  
  @DrawableRes
  public static final int notification_template_icon_bg = 2131232358;
  
  @DrawableRes
  public static final int notification_template_icon_low_bg = 2131232359;
  
  @DrawableRes
  public static final int notification_tile_bg = 2131232360;
  
  @DrawableRes
  public static final int notify_panel_notification_icon_bg = 2131232361;
  
  /**
   * This field holds 2131232366, while abc_list_divider_material holds 2131230837. The names are
   * similar but the values are different.
   */
  @DrawableRes
  public static final int preference_list_divider_material = 2131232366;
  
  /**
   * The step here is the largest in the class: 2131232525 follows 2131232366, a jump of 159.
   */
  @DrawableRes
  public static final int test_custom_background = 2131232525;
  
  /**
   * The tooltip pair sits at 2131232530 and 2131232531, five above the test background.
   */
  @DrawableRes
  public static final int tooltip_frame_dark = 2131232530;
  
  @DrawableRes
  public static final int tooltip_frame_light = 2131232531;
  
  /**
   * This is the last field and the largest value, 2131232540. It is 16251107 below
   * Integer.MAX_VALUE, so every value in the class is a positive int and none is zero.
   */
  @DrawableRes
  public static final int wl_edittext_transparent_bg = 2131232540;
  
  /**
   * The private constructor blocks instantiation from outside, which leaves static field reads as
   * the only use of this class.
   */
  private R$drawable() {}
}
