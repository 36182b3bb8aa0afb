/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no initialisation order to respect. Each field is public, static and final, and is set
 * from an int literal, so it is a compile-time constant that other classes read directly and that
 * javac copies into those classes' bytecode. Names are in ordinal character-code order, and values
 * rise strictly with them. So no two fields share a value, though many numbers between
 * neighbouring fields have no field at all. Nothing here changes at run time.
 */
package com.cloud.viewmodel;

/**
 * Declared final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated from outside; it serves purely as a namespace for the static fields below.
 */
public final class R$drawable {

	/**
	 * Being the only constructor, this private one stops the compiler from adding a public default
	 * constructor, which it would do if no constructor were declared. Nothing in this class calls
	 * it, so no instance is ever created.
	 */
	private R$drawable() {
	}

	/**
	 * The first and lowest value in the table. Because the field is a constant variable, a class
	 * that reads abc_ab_share_pack_mtrl_alpha gets 2131230801 written into its own bytecode at
	 * compile time. Editing this number has no effect on that class until it is recompiled, so a
	 * changed value only reaches readers after every one of them is rebuilt.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;

	/**
	 * This field starts an unbroken run. The 98 fields from abc_ab_share_pack_mtrl_alpha down to
	 * avd_show_password hold every value from 2131230801 to 2131230898 (2131230898 − 2131230801 +
	 * 1 = 98). The run has no free number, so a field inserted here with a fresh value would have
	 * to take one outside it.
	 */
	public static final int abc_action_bar_item_background_material = 2131230802;

	public static final int abc_btn_borderless_material = 2131230803;

	public static final int abc_btn_check_material = 2131230804;

	/**
	 * abc_btn_check_material (2131230804) comes right before abc_btn_check_material_anim
	 * (2131230805). In ordinal order a name sorts before any longer name that begins with it, so a
	 * base name and its suffixed form end up adjacent here.
	 */
	public static final int abc_btn_check_material_anim = 2131230805;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;

	public static final int abc_btn_colored_material = 2131230808;

	public static final int abc_btn_default_mtrl_shape = 2131230809;

	public static final int abc_btn_radio_material = 2131230810;

	public static final int abc_btn_radio_material_anim = 2131230811;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;

	/**
	 * The digit groups in names such as _00001 and _00012 are compared character by character, not
	 * as numbers. They sort correctly here only because both have the same width and differ only
	 * in their last two digits.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;

	public static final int abc_cab_background_internal_bg = 2131230816;

	public static final int abc_cab_background_top_material = 2131230817;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230818;

	public static final int abc_control_background_material = 2131230819;

	public static final int abc_dialog_material_background = 2131230820;

	public static final int abc_edit_text_material = 2131230821;

	public static final int abc_ic_ab_back_material = 2131230822;

	/**
	 * Digits (character codes 48 to 57) sort below the underscore (95), which sorts below
	 * lowercase letters (97 to 122). Those three ranges decide where names containing sizes like
	 * 24dp fall among their neighbours.
	 */
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230823;

	public static final int abc_ic_clear_material = 2131230824;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230825;

	public static final int abc_ic_go_search_api_material = 2131230826;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230827;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230828;

	public static final int abc_ic_menu_overflow_material = 2131230829;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230830;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230831;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230832;

	public static final int abc_ic_search_api_material = 2131230833;

	public static final int abc_ic_voice_search_api_material = 2131230834;

	public static final int abc_item_background_holo_dark = 2131230835;

	public static final int abc_item_background_holo_light = 2131230836;

	public static final int abc_list_divider_material = 2131230837;

	public static final int abc_list_divider_mtrl_alpha = 2131230838;

	public static final int abc_list_focused_holo = 2131230839;

	public static final int abc_list_longpressed_holo = 2131230840;

	public static final int abc_list_pressed_holo_dark = 2131230841;

	public static final int abc_list_pressed_holo_light = 2131230842;

	/**
	 * abc_list_selector_background_transition_holo_dark (2131230843) sorts before
	 * abc_list_selector_disabled_holo_dark (2131230845) because 'b' is below 'd' at the first
	 * differing character. Entries sharing a suffix such as _holo_dark are therefore not grouped
	 * together.
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 2131230843;

	public static final int abc_list_selector_background_transition_holo_light = 2131230844;

	public static final int abc_list_selector_disabled_holo_dark = 2131230845;

	public static final int abc_list_selector_disabled_holo_light = 2131230846;

	public static final int abc_list_selector_holo_dark = 2131230847;

	public static final int abc_list_selector_holo_light = 2131230848;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;

	public static final int abc_popup_background_mtrl_mult = 2131230850;

	/**
	 * The three ratingbar fields run indicator_material, material, small_material (2131230851 to
	 * 2131230853). That order follows the character after abc_ratingbar_, where 'i' < 'm' < 's'.
	 */
	public static final int abc_ratingbar_indicator_material = 2131230851;

	public static final int abc_ratingbar_material = 2131230852;

	public static final int abc_ratingbar_small_material = 2131230853;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230854;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230855;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230856;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230857;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230858;

	public static final int abc_seekbar_thumb_material = 2131230859;

	public static final int abc_seekbar_tick_mark_material = 2131230860;

	public static final int abc_seekbar_track_material = 2131230861;

	public static final int abc_spinner_mtrl_am_alpha = 2131230862;

	public static final int abc_spinner_textfield_background_material = 2131230863;

	public static final int abc_star_black_48dp = 2131230864;

	public static final int abc_star_half_black_48dp = 2131230865;

	public static final int abc_switch_thumb_material = 2131230866;

	public static final int abc_switch_track_mtrl_alpha = 2131230867;

	public static final int abc_tab_indicator_material = 2131230868;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230869;

	public static final int abc_text_cursor_material = 2131230870;

	public static final int abc_text_select_handle_left_mtrl = 2131230871;

	public static final int abc_text_select_handle_middle_mtrl = 2131230872;

	public static final int abc_text_select_handle_right_mtrl = 2131230873;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230874;

	public static final int abc_textfield_default_mtrl_alpha = 2131230875;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;

	public static final int abc_textfield_search_material = 2131230878;

	/**
	 * abc_vector_test (2131230879) is the last abc_ name. The next field, add_normal, takes
	 * 2131230880, so the run continues unbroken across the change of prefix.
	 */
	public static final int abc_vector_test = 2131230879;

	public static final int add_normal = 2131230880;

	public static final int add_selected = 2131230881;

	public static final int alerter_alert_button_background = 2131230882;

	public static final int alerter_background = 2131230883;

	public static final int alerter_divider = 2131230884;

	public static final int alerter_ic_face = 2131230885;

	public static final int alerter_ic_notifications = 2131230886;

	public static final int alerter_shape_negative_action = 2131230887;

	public static final int alerter_shape_positive_action = 2131230888;

	/**
	 * animlist_shake (2131230889) falls between alerter_ and anti_ names because 'l' < 'n' < 't'
	 * at the third character. Values keep rising by one through this part of the run.
	 */
	public static final int animlist_shake = 2131230889;

	/**
	 * The four anti_addiction_ names (2131230890 to 2131230893) sit before
	 * anti_duration_limit_icon (2131230894) because 'a' < 'd' after the shared anti_ prefix.
	 */
	public static final int anti_addiction_boy = 2131230890;

	public static final int anti_addiction_child = 2131230891;

	public static final int anti_addiction_milk = 2131230892;

	public static final int anti_addiction_tree = 2131230893;

	public static final int anti_duration_limit_icon = 2131230894;

	public static final int anti_time_limit_icon = 2131230895;

	public static final int avatar_background_white = 2131230896;

	public static final int avd_hide_password = 2131230897;

	/**
	 * avd_show_password, at 2131230898, closes the first unbroken run of 98 values.
	 */
	public static final int avd_show_password = 2131230898;

	/**
	 * This is the first break in the numbering. The previous field ends at 2131230898 and this one
	 * is 2131230918, so the 19 values 2131230899 to 2131230917 belong to no field. Any code that
	 * maps a number back to a name by scanning these fields finds no match for them.
	 */
	public static final int bg_corner_16dp_44a7ef_to_3e78e8 = 2131230918;

	/**
	 * The jump from 2131230918 to 2131230930 leaves the 11 values 2131230919 to 2131230929 without
	 * a field.
	 */
	public static final int bg_corner_42_black_p03 = 2131230930;

	/**
	 * The value rises from 2131230930 to 2131230971, skipping 40 numbers. The next field,
	 * bg_gameloadprogress_second, is then 2131230972, one above this one, because the longer name
	 * shares this whole name as its prefix.
	 */
	public static final int bg_gameloadprogress = 2131230971;

	public static final int bg_gameloadprogress_second = 2131230972;

	/**
	 * 2131231008 follows 2131230972, so the 35 numbers between them have no field.
	 */
	public static final int bg_photo_picker_status = 2131231008;

	/**
	 * Values go from 2131231008 to 2131231038, skipping 29 numbers. The two brvah_ fields after
	 * this take 2131231039 and 2131231040 with no gap.
	 */
	public static final int border_1px_black_p20_corner_24 = 2131231038;

	public static final int brvah_sample_footer_loading = 2131231039;

	public static final int brvah_sample_footer_loading_progress = 2131231040;

	/**
	 * btn_checkbox_checked_mtrl is 2131231043, so 2131231041 and 2131231042 have no field. From
	 * here the btn_checkbox_ and btn_radio_ fields run consecutively to 2131231050.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231043;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231044;

	public static final int btn_checkbox_unchecked_mtrl = 2131231045;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231046;

	public static final int btn_radio_off_mtrl = 2131231047;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131231048;

	public static final int btn_radio_on_mtrl = 2131231049;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131231050;

	/**
	 * choose_selected (2131231053) skips 2131231051 and 2131231052, and the next field jumps ten
	 * numbers to 2131231064.
	 */
	public static final int choose_selected = 2131231053;

	/**
	 * This starts a run of 16 consecutive values, from design_fab_background at 2131231064 to
	 * game_icon at 2131231079 (2131231079 − 2131231064 + 1 = 16).
	 */
	public static final int design_fab_background = 2131231064;

	public static final int design_ic_visibility = 2131231065;

	public static final int design_ic_visibility_off = 2131231066;

	public static final int design_password_eye = 2131231067;

	public static final int design_snackbar_background = 2131231068;

	public static final int dialog_anti_arrow = 2131231069;

	public static final int edittext_transparent_bg = 2131231070;

	public static final int float_hide_tip_back = 2131231071;

	public static final int float_hide_tip_nor = 2131231072;

	public static final int float_hide_tip_sel = 2131231073;

	public static final int float_new_msg_win_arrow = 2131231074;

	public static final int float_new_msg_win_close = 2131231075;

	public static final int float_new_msg_win_horn = 2131231076;

	public static final int float_new_msg_win_line = 2131231077;

	public static final int float_window_nor = 2131231078;

	public static final int game_icon = 2131231079;

	/**
	 * From here to img_title the values are sparse. ic_arrow_down_24dp is 2131231089, nine above
	 * game_icon, and neighbours below differ by up to 53. For example, ic_mtrl_checked_circle at
	 * 2131231219 comes after ic_keyboard_black_24dp at 2131231165.
	 */
	public static final int ic_arrow_down_24dp = 2131231089;

	public static final int ic_avatar_unknown = 2131231096;

	public static final int ic_back_title = 2131231098;

	public static final int ic_clock_black_24dp = 2131231105;

	public static final int ic_dialog_close = 2131231118;

	public static final int ic_gameloadprogress_cursor = 2131231154;

	public static final int ic_keyboard_black_24dp = 2131231165;

	/**
	 * The four ic_mtrl_ fields form a short consecutive block, 2131231219 to 2131231222.
	 * ic_mtrl_checked_circle sorts before the ic_mtrl_chip_ names because "ec" is below "ip" at
	 * the first difference.
	 */
	public static final int ic_mtrl_checked_circle = 2131231219;

	public static final int ic_mtrl_chip_checked_black = 2131231220;

	public static final int ic_mtrl_chip_checked_circle = 2131231221;

	public static final int ic_mtrl_chip_close_circle = 2131231222;

	public static final int ic_toast_bg = 2131231257;

	/**
	 * ic_toast_bg (2131231257) sorts before icon_close (2131231273) because the underscore in ic_
	 * (95) is below the 'o' of icon (111).
	 */
	public static final int icon_close = 2131231273;

	public static final int icon_delete_normal = 2131231275;

	public static final int icon_delete_selected = 2131231276;

	/**
	 * icon_red_point_left, icon_red_point_right and icon_sdk_fault hold the consecutive values
	 * 2131231278 to 2131231280. icon_delete_selected is at 2131231276, so 2131231277 has no field.
	 */
	public static final int icon_red_point_left = 2131231278;

	public static final int icon_red_point_right = 2131231279;

	public static final int icon_sdk_fault = 2131231280;

	public static final int img_title = 2131231282;

	public static final int lp_webview_back = 2131231292;

	public static final int lp_webview_close = 2131231293;

	/**
	 * This starts the longest unbroken run in the table. The 213 fields from
	 * material_cursor_drawable to mio_weibo_disable hold every value from 2131231295 to 2131231507
	 * (2131231507 − 2131231295 + 1 = 213), across the material_, mifloat_, mimo_ and mio_
	 * prefixes.
	 */
	public static final int material_cursor_drawable = 2131231295;

	public static final int material_ic_calendar_black_24dp = 2131231296;

	public static final int material_ic_clear_black_24dp = 2131231297;

	public static final int material_ic_edit_black_24dp = 2131231298;

	/**
	 * The keyboard_arrow names order as left, next, previous, right (2131231299 to 2131231302),
	 * which is alphabetical order of those words and not any on-screen order.
	 */
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231299;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231300;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231301;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231302;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231303;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231304;

	/**
	 * mifloat_ names come after material_ and before mimo_: at the third character 'f' is below
	 * 'm', and material_ sorts first because 'a' is below 'i' at the second character.
	 */
	public static final int mifloat_enter_icon_gray = 2131231305;

	public static final int mifloat_enter_icon_white = 2131231306;

	public static final int mifloat_menu_coup = 2131231307;

	public static final int mifloat_menu_gift = 2131231308;

	public static final int mifloat_menu_welfare = 2131231309;

	public static final int mimo_activate_popup_bg = 2131231310;

	public static final int mimo_activate_popup_cancel_btn_selector = 2131231311;

	public static final int mimo_activate_popup_close = 2131231312;

	public static final int mimo_activate_popup_open_btn_selector = 2131231313;

	public static final int mimo_banner_download_solid_bg = 2131231314;

	public static final int mimo_banner_download_stroke_bg = 2131231315;

	public static final int mimo_banner_progress_bar = 2131231316;

	public static final int mimo_bg_circle = 2131231317;

	public static final int mimo_download_progress_close_blue = 2131231318;

	/**
	 * mimo_dsp_background (2131231319) sorts before mimo_dsp_bg_08000000 (2131231320) because 'a'
	 * (97) is below 'g' (103) at the first character where they differ.
	 */
	public static final int mimo_dsp_background = 2131231319;

	public static final int mimo_dsp_bg_08000000 = 2131231320;

	public static final int mimo_dsp_bg_1a000000 = 2131231321;

	public static final int mimo_dsp_bg_33000000 = 2131231322;

	/**
	 * mimo_dsp_bg_33000000_v1 directly follows mimo_dsp_bg_33000000, and their values differ by
	 * exactly one (2131231322 and 2131231323). The shorter name is a prefix of the longer one, so
	 * it sorts first.
	 */
	public static final int mimo_dsp_bg_33000000_v1 = 2131231323;

	public static final int mimo_dsp_bg_4dffffff = 2131231324;

	public static final int mimo_dsp_bg_66000000 = 2131231325;

	public static final int mimo_dsp_bg_80000000 = 2131231326;

	public static final int mimo_dsp_bg_cc000000 = 2131231327;

	/**
	 * The mimo_gold_ fields put the base name before its _v1, _v2 and _v3 forms, giving 2131231328
	 * to 2131231331 for the left set. The right set then starts at 2131231332.
	 */
	public static final int mimo_gold_left = 2131231328;

	public static final int mimo_gold_left_v1 = 2131231329;

	public static final int mimo_gold_left_v2 = 2131231330;

	public static final int mimo_gold_left_v3 = 2131231331;

	public static final int mimo_gold_right = 2131231332;

	public static final int mimo_gold_right_v1 = 2131231333;

	public static final int mimo_gold_right_v2 = 2131231334;

	public static final int mimo_icon_default = 2131231335;

	public static final int mimo_indicator_circle = 2131231336;

	public static final int mimo_indicator_rectangle = 2131231337;

	public static final int mimo_internal_webview_back = 2131231338;

	public static final int mimo_internal_webview_close = 2131231339;

	public static final int mimo_interstitial_bottom_gradient = 2131231340;

	public static final int mimo_interstitial_count_down_bg = 2131231341;

	public static final int mimo_interstitial_dsp_bg = 2131231342;

	/**
	 * The five interstitial progress-bar fields take 2131231343 to 2131231347, in the same order
	 * as their single-digit suffixes. A two-digit suffix such as _10 would sort between _1 and _2.
	 */
	public static final int mimo_interstitial_progress_bar_1 = 2131231343;

	public static final int mimo_interstitial_progress_bar_2 = 2131231344;

	public static final int mimo_interstitial_progress_bar_3 = 2131231345;

	public static final int mimo_interstitial_progress_bar_4 = 2131231346;

	public static final int mimo_interstitial_progress_bar_5 = 2131231347;

	public static final int mimo_interstitial_skip_bg = 2131231348;

	public static final int mimo_interstitial_video_bottom_bg = 2131231349;

	/**
	 * The three hex-style suffixed names come before _v1 to _v4 because 'f' sorts below 'v'. So
	 * mimo_interstitial_xenomorp_bg_v1 is 2131231353, not the first value of the group.
	 */
	public static final int mimo_interstitial_xenomorp_bg_ffecc2 = 2131231350;

	public static final int mimo_interstitial_xenomorp_bg_fff2d4 = 2131231351;

	public static final int mimo_interstitial_xenomorp_bg_fff3dc = 2131231352;

	public static final int mimo_interstitial_xenomorp_bg_v1 = 2131231353;

	public static final int mimo_interstitial_xenomorp_bg_v2 = 2131231354;

	public static final int mimo_interstitial_xenomorp_bg_v3 = 2131231355;

	public static final int mimo_interstitial_xenomorp_bg_v4 = 2131231356;

	public static final int mimo_recycler_item_bg = 2131231357;

	public static final int mimo_recycler_item_shadow = 2131231358;

	public static final int mimo_reward_banner_btn_bg = 2131231359;

	public static final int mimo_reward_end_bg = 2131231360;

	public static final int mimo_reward_end_bg_v1 = 2131231361;

	public static final int mimo_reward_progress_bar_1 = 2131231362;

	public static final int mimo_reward_progress_bar_2 = 2131231363;

	public static final int mimo_reward_recycler_item_bg = 2131231364;

	public static final int mimo_reward_round_btn_small = 2131231365;

	public static final int mimo_reward_skip_bg = 2131231366;

	public static final int mimo_reward_toast_bg = 2131231367;

	public static final int mimo_reward_video_tips_abandon_btn_selector = 2131231368;

	public static final int mimo_reward_video_tips_bg = 2131231369;

	public static final int mimo_reward_video_tips_continue_btn_selector = 2131231370;

	public static final int mimo_ripple_amin = 2131231371;

	public static final int mimo_score_half_selected = 2131231372;

	public static final int mimo_score_selected = 2131231373;

	public static final int mimo_score_unselected = 2131231374;

	public static final int mimo_skip_background = 2131231375;

	public static final int mimo_small_hand = 2131231376;

	public static final int mimo_splash_bottom_gradient = 2131231377;

	/**
	 * mimo_splash_bottom_gradient_v2 (2131231378) comes before mimo_splash_gradient_v1
	 * (2131231379). The first differing character is 'b' versus 'g', so a _v1 name can follow a
	 * _v2 name from a different base.
	 */
	public static final int mimo_splash_bottom_gradient_v2 = 2131231378;

	public static final int mimo_splash_gradient_v1 = 2131231379;

	public static final int mimo_start_download_btn_bg = 2131231380;

	public static final int mimo_sweep_light = 2131231381;

	public static final int mimo_template_bottom_bannner_bg = 2131231382;

	public static final int mimo_template_bottom_bannner_bg_v1 = 2131231383;

	public static final int mimo_template_bottom_bannner_bg_v2 = 2131231384;

	public static final int mimo_template_bottom_bannner_bg_v3 = 2131231385;

	public static final int mimo_template_bottom_bannner_bg_v4 = 2131231386;

	/**
	 * The bottom-banner background fields run from the base name at 2131231382 through _v5 at
	 * 2131231387, one value each, with no number skipped.
	 */
	public static final int mimo_template_bottom_bannner_bg_v5 = 2131231387;

	public static final int mimo_template_close = 2131231388;

	public static final int mimo_template_close_v2 = 2131231389;

	public static final int mimo_template_close_v3 = 2131231390;

	public static final int mimo_template_close_v4 = 2131231391;

	public static final int mimo_template_close_v5 = 2131231392;

	public static final int mimo_template_close_v6 = 2131231393;

	public static final int mimo_template_close_v7 = 2131231394;

	public static final int mimo_template_close_v8 = 2131231395;

	public static final int mimo_template_deeplink_tips_abandon_btn_selector = 2131231396;

	public static final int mimo_template_deeplink_tips_bg = 2131231397;

	public static final int mimo_template_deeplink_tips_continue_btn_selector = 2131231398;

	public static final int mimo_template_download_btn_bg = 2131231399;

	/**
	 * mimo_template_download_btn_bg_gradient_v2 (2131231400) sits between
	 * mimo_template_download_btn_bg (2131231399) and mimo_template_download_btn_bg_v1 (2131231401)
	 * because 'g' is below 'v'. Adding one to the base value therefore does not give the _v1
	 * field.
	 */
	public static final int mimo_template_download_btn_bg_gradient_v2 = 2131231400;

	public static final int mimo_template_download_btn_bg_v1 = 2131231401;

	public static final int mimo_template_download_btn_bg_v2 = 2131231402;

	public static final int mimo_template_download_btn_bg_v3 = 2131231403;

	/**
	 * mimo_template_download_num (2131231404) comes after all the download_btn_ names because
	 * "btn" sorts below "num" at the first character.
	 */
	public static final int mimo_template_download_num = 2131231404;

	public static final int mimo_template_end_page_bg = 2131231405;

	public static final int mimo_template_reward_gift = 2131231406;

	public static final int mimo_template_reward_gift_v1 = 2131231407;

	public static final int mimo_template_video_progress = 2131231408;

	public static final int mimo_template_video_silent = 2131231409;

	public static final int mimo_template_video_sound = 2131231410;

	public static final int mimo_template_video_tips_abandon_btn_selector = 2131231411;

	public static final int mimo_template_video_tips_bg = 2131231412;

	public static final int mimo_template_video_tips_install_btn_selector = 2131231413;

	public static final int mimo_template_video_volume_button_image = 2131231414;

	/**
	 * The xenomorp group orders by its short codes a1, a2, b1, b2, c1 and then the horizontal_
	 * names (2131231415 to 2131231422), since digits and letters compare by character code.
	 */
	public static final int mimo_xenomorp_a1_bottom_bg = 2131231415;

	public static final int mimo_xenomorp_a2_bottom_bg = 2131231416;

	public static final int mimo_xenomorp_a2_top_bg = 2131231417;

	public static final int mimo_xenomorp_b1_top_bg = 2131231418;

	public static final int mimo_xenomorp_b2_bg = 2131231419;

	public static final int mimo_xenomorp_c1_bg = 2131231420;

	public static final int mimo_xenomorp_horizontal_a1_bg = 2131231421;

	public static final int mimo_xenomorp_horizontal_b1_bg = 2131231422;

	public static final int mio_auto_login_icon = 2131231423;

	/**
	 * mio_bg_100_ff7e00 (2131231424) comes before mio_bg_12_raduis_solid_2ea2e6 (2131231426) even
	 * though 100 is the larger number. Characters are compared one at a time, and at the first
	 * difference '0' is below '2'.
	 */
	public static final int mio_bg_100_ff7e00 = 2131231424;

	public static final int mio_bg_100_ff7e00_stroke = 2131231425;

	public static final int mio_bg_12_raduis_solid_2ea2e6 = 2131231426;

	public static final int mio_bg_12_raduis_solid_33b4ff = 2131231427;

	public static final int mio_bg_corner_33b4ff_stroke_12 = 2131231428;

	public static final int mio_bg_corner_white = 2131231429;

	public static final int mio_bg_float_window_hide_jpg = 2131231430;

	/**
	 * mio_cancel_btn, mio_close and mio_close_button take 2131231431 to 2131231433. mio_close
	 * sorts first because it is a prefix of mio_close_button.
	 */
	public static final int mio_cancel_btn = 2131231431;

	public static final int mio_close = 2131231432;

	public static final int mio_close_button = 2131231433;

	public static final int mio_confirm_btn = 2131231434;

	public static final int mio_connect_failure = 2131231435;

	public static final int mio_corner_12_bot_1b1f26 = 2131231436;

	public static final int mio_corner_12_top_17191e = 2131231437;

	public static final int mio_corner_16_lb_rb = 2131231438;

	public static final int mio_corner_16_top_17191e = 2131231439;

	public static final int mio_corner_24_wite_bg = 2131231440;

	public static final int mio_download_service = 2131231441;

	public static final int mio_empty_dark = 2131231442;

	public static final int mio_full_corner_24_white_bg = 2131231443;

	public static final int mio_game_member = 2131231444;

	public static final int mio_game_vip_lost_icon = 2131231445;

	public static final int mio_icon_login_wait = 2131231446;

	public static final int mio_img_title = 2131231447;

	public static final int mio_install = 2131231448;

	public static final int mio_list_item_single_bg_60_n = 2131231449;

	public static final int mio_list_item_single_bg_60_p = 2131231450;

	public static final int mio_login_failure = 2131231451;

	public static final int mio_login_msg_back = 2131231452;

	/**
	 * The third-account names order as mi, mi_pure, qq, qq_pure, wb, wechat, wechat_disable,
	 * weibo, weibo_disable, wx (2131231453 to 2131231462). "wec" sorts below "wei", and both sort
	 * above "wb" and below "wx".
	 */
	public static final int mio_login_third_account_mi = 2131231453;

	public static final int mio_login_third_account_mi_pure = 2131231454;

	public static final int mio_login_third_account_qq = 2131231455;

	public static final int mio_login_third_account_qq_pure = 2131231456;

	public static final int mio_login_third_account_wb = 2131231457;

	public static final int mio_login_third_account_wechat = 2131231458;

	public static final int mio_login_third_account_wechat_disable = 2131231459;

	public static final int mio_login_third_account_weibo = 2131231460;

	public static final int mio_login_third_account_weibo_disable = 2131231461;

	public static final int mio_login_third_account_wx = 2131231462;

	public static final int mio_login_wait_default_icon = 2131231463;

	public static final int mio_mipay_payment_alipay = 2131231464;

	public static final int mio_mipay_payment_arrow = 2131231465;

	public static final int mio_mipay_payment_wx = 2131231466;

	public static final int mio_notice_checkbox_nor = 2131231467;

	public static final int mio_notice_checkbox_sel = 2131231468;

	public static final int mio_notice_dialog_icon = 2131231469;

	public static final int mio_notice_image_dialog_close = 2131231470;

	public static final int mio_notice_text_dialog_close = 2131231471;

	public static final int mio_payment_result_progressbar_bg = 2131231472;

	public static final int mio_real_name_pay_fail = 2131231473;

	public static final int mio_round_gray_point = 2131231474;

	/**
	 * The mio_selector_ names (2131231475 to 2131231484) sort after mio_round_ and before
	 * mio_shape_ because "se" is below "sh".
	 */
	public static final int mio_selector_btn_float_window_close_blue = 2131231475;

	public static final int mio_selector_btn_float_window_close_white = 2131231476;

	public static final int mio_selector_dialog_cancel_blue = 2131231477;

	public static final int mio_selector_dialog_cancel_blue_line = 2131231478;

	public static final int mio_selector_dialog_cancel_white = 2131231479;

	public static final int mio_selector_float_tip_check = 2131231480;

	public static final int mio_selector_fw_menu_welfare = 2131231481;

	public static final int mio_selector_login_item = 2131231482;

	public static final int mio_selector_mipayment_item = 2131231483;

	public static final int mio_selector_notice_checkbox = 2131231484;

	public static final int mio_shape_alert_background = 2131231485;

	public static final int mio_shape_auto_login_dialog_bg = 2131231486;

	public static final int mio_shape_auto_login_dialog_change_button = 2131231487;

	public static final int mio_shape_background_float_window_close_button_blue_normal = 2131231488;

	public static final int mio_shape_background_float_window_close_button_blue_press = 2131231489;

	public static final int mio_shape_background_float_window_close_button_white_normal = 2131231490;

	public static final int mio_shape_background_float_window_close_button_white_press = 2131231491;

	/**
	 * mio_shape_dialog_cancel_blue_line_nor (2131231492) sorts before
	 * mio_shape_dialog_cancel_blue_nor (2131231493) because 'l' is below 'n' after the shared
	 * "blue_".
	 */
	public static final int mio_shape_dialog_cancel_blue_line_nor = 2131231492;

	public static final int mio_shape_dialog_cancel_blue_nor = 2131231493;

	public static final int mio_shape_dialog_cancel_blue_press = 2131231494;

	public static final int mio_shape_dialog_cancel_white_nor = 2131231495;

	public static final int mio_shape_dialog_cancel_white_press = 2131231496;

	public static final int mio_shape_float_new_msg_win_background = 2131231497;

	public static final int mio_shape_last_login_tip = 2131231498;

	public static final int mio_shape_login_normal = 2131231499;

	public static final int mio_shape_login_press = 2131231500;

	public static final int mio_shape_me_red_point = 2131231501;

	public static final int mio_shape_simple_dialog_left_btn = 2131231502;

	public static final int mio_shape_simple_dialog_right_btn = 2131231503;

	public static final int mio_text_dot_black = 2131231504;

	public static final int mio_time_out = 2131231505;

	public static final int mio_wechat_disable = 2131231506;

	/**
	 * mio_weibo_disable, at 2131231507, closes the 213-value run that began at
	 * material_cursor_drawable.
	 */
	public static final int mio_weibo_disable = 2131231507;

	/**
	 * This is the largest break in the table. Values jump from 2131231507 to 2131231611, leaving
	 * the 103 numbers 2131231508 to 2131231610 without a field. From here many names end in _dark
	 * or _light, and the _dark form usually sits one below its _light partner, as with 2131231611
	 * and 2131231612 here.
	 */
	public static final int miuix_appcompat_action_bar_back_dark = 2131231611;

	public static final int miuix_appcompat_action_bar_back_light = 2131231612;

	public static final int miuix_appcompat_action_bar_bg_dark = 2131231613;

	public static final int miuix_appcompat_action_bar_bg_light = 2131231614;

	public static final int miuix_appcompat_action_bar_bg_navigation_dark = 2131231615;

	public static final int miuix_appcompat_action_bar_bg_navigation_light = 2131231616;

	public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 2131231617;

	public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 2131231618;

	/**
	 * 2131231618 is followed by 2131231622, so 2131231619 to 2131231621 have no field. From this
	 * field to action_button_update_light the 70 values 2131231622 to 2131231691 are all used.
	 */
	public static final int miuix_appcompat_action_bar_split_bg_dark = 2131231622;

	/**
	 * Here the _dark and _light partners are not adjacent. split_bg_dark is 2131231622 and
	 * split_bg_light is 2131231625, because the two split_bg_expanded_ names sort between them.
	 */
	public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 2131231623;

	public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 2131231624;

	public static final int miuix_appcompat_action_bar_split_bg_light = 2131231625;

	public static final int miuix_appcompat_action_bar_split_bg_navigation_dark = 2131231626;

	public static final int miuix_appcompat_action_bar_split_bg_navigation_light = 2131231627;

	public static final int miuix_appcompat_action_bar_stack_bg_dark = 2131231628;

	public static final int miuix_appcompat_action_bar_stack_bg_light = 2131231629;

	public static final int miuix_appcompat_action_bar_subtitle_bg_land = 2131231630;

	public static final int miuix_appcompat_action_bar_tab_bg = 2131231631;

	public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 2131231632;

	public static final int miuix_appcompat_action_bar_title_stack_bg_light = 2131231633;

	public static final int miuix_appcompat_action_button_add_secret_dark = 2131231634;

	public static final int miuix_appcompat_action_button_add_secret_light = 2131231635;

	public static final int miuix_appcompat_action_button_bg = 2131231636;

	public static final int miuix_appcompat_action_button_blacklist_dark = 2131231637;

	public static final int miuix_appcompat_action_button_blacklist_light = 2131231638;

	public static final int miuix_appcompat_action_button_copy_dark = 2131231639;

	public static final int miuix_appcompat_action_button_copy_light = 2131231640;

	public static final int miuix_appcompat_action_button_cut_dark = 2131231641;

	public static final int miuix_appcompat_action_button_cut_light = 2131231642;

	public static final int miuix_appcompat_action_button_discard_dark = 2131231643;

	public static final int miuix_appcompat_action_button_discard_light = 2131231644;

	public static final int miuix_appcompat_action_button_edit_dark = 2131231645;

	public static final int miuix_appcompat_action_button_edit_light = 2131231646;

	public static final int miuix_appcompat_action_button_edit_message_dark = 2131231647;

	public static final int miuix_appcompat_action_button_edit_message_light = 2131231648;

	public static final int miuix_appcompat_action_button_favorite_dark = 2131231649;

	public static final int miuix_appcompat_action_button_favorite_light = 2131231650;

	/**
	 * action_button_main_bg, main_delete, main_edit and main_new carry no _dark or _light suffix.
	 * main_new is followed by three _light variants and has no _dark counterpart among these
	 * fields.
	 */
	public static final int miuix_appcompat_action_button_main_bg = 2131231651;

	public static final int miuix_appcompat_action_button_main_delete = 2131231652;

	public static final int miuix_appcompat_action_button_main_edit = 2131231653;

	public static final int miuix_appcompat_action_button_main_new = 2131231654;

	public static final int miuix_appcompat_action_button_main_new_light = 2131231655;

	public static final int miuix_appcompat_action_button_main_new_normal_light = 2131231656;

	public static final int miuix_appcompat_action_button_main_new_pressed_light = 2131231657;

	public static final int miuix_appcompat_action_button_move_dark = 2131231658;

	public static final int miuix_appcompat_action_button_move_light = 2131231659;

	public static final int miuix_appcompat_action_button_new_dark = 2131231660;

	public static final int miuix_appcompat_action_button_new_light = 2131231661;

	public static final int miuix_appcompat_action_button_paste_dark = 2131231662;

	public static final int miuix_appcompat_action_button_paste_light = 2131231663;

	public static final int miuix_appcompat_action_button_pause_dark = 2131231664;

	public static final int miuix_appcompat_action_button_pause_light = 2131231665;

	public static final int miuix_appcompat_action_button_refresh_dark = 2131231666;

	public static final int miuix_appcompat_action_button_refresh_light = 2131231667;

	public static final int miuix_appcompat_action_button_remove_blacklist_dark = 2131231668;

	public static final int miuix_appcompat_action_button_remove_blacklist_light = 2131231669;

	public static final int miuix_appcompat_action_button_remove_secret_dark = 2131231670;

	public static final int miuix_appcompat_action_button_remove_secret_light = 2131231671;

	public static final int miuix_appcompat_action_button_rename_dark = 2131231672;

	public static final int miuix_appcompat_action_button_rename_light = 2131231673;

	public static final int miuix_appcompat_action_button_save_dark = 2131231674;

	public static final int miuix_appcompat_action_button_save_light = 2131231675;

	public static final int miuix_appcompat_action_button_search_dark = 2131231676;

	public static final int miuix_appcompat_action_button_search_light = 2131231677;

	public static final int miuix_appcompat_action_button_send_dark = 2131231678;

	public static final int miuix_appcompat_action_button_send_light = 2131231679;

	public static final int miuix_appcompat_action_button_setting_dark = 2131231680;

	public static final int miuix_appcompat_action_button_setting_light = 2131231681;

	public static final int miuix_appcompat_action_button_share_dark = 2131231682;

	public static final int miuix_appcompat_action_button_share_light = 2131231683;

	public static final int miuix_appcompat_action_button_stick_dark = 2131231684;

	public static final int miuix_appcompat_action_button_stick_light = 2131231685;

	public static final int miuix_appcompat_action_button_unfavorite_dark = 2131231686;

	public static final int miuix_appcompat_action_button_unfavorite_light = 2131231687;

	public static final int miuix_appcompat_action_button_unstick_dark = 2131231688;

	public static final int miuix_appcompat_action_button_unstick_light = 2131231689;

	public static final int miuix_appcompat_action_button_update_dark = 2131231690;

	public static final int miuix_appcompat_action_button_update_light = 2131231691;

	/**
	 * Values skip from 2131231691 to 2131231698, leaving six numbers unused. The 34 fields from
	 * here to title_button_bg_pressed_light then use every value up to 2131231731.
	 */
	public static final int miuix_appcompat_action_mode_bg_dark = 2131231698;

	public static final int miuix_appcompat_action_mode_bg_light = 2131231699;

	public static final int miuix_appcompat_action_mode_bg_navigation_dark = 2131231700;

	public static final int miuix_appcompat_action_mode_bg_navigation_light = 2131231701;

	public static final int miuix_appcompat_action_mode_button_bg_dark = 2131231702;

	public static final int miuix_appcompat_action_mode_button_bg_light = 2131231703;

	public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 2131231704;

	public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 2131231705;

	public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 2131231706;

	public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 2131231707;

	public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 2131231708;

	public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 2131231709;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 2131231710;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 2131231711;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 2131231712;

	public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 2131231713;

	public static final int miuix_appcompat_action_mode_button_more_dark = 2131231714;

	public static final int miuix_appcompat_action_mode_button_more_light = 2131231715;

	public static final int miuix_appcompat_action_mode_immersion_close_dark = 2131231716;

	public static final int miuix_appcompat_action_mode_immersion_close_light = 2131231717;

	public static final int miuix_appcompat_action_mode_immersion_done_dark = 2131231718;

	public static final int miuix_appcompat_action_mode_immersion_done_light = 2131231719;

	public static final int miuix_appcompat_action_mode_immersion_more_dark = 2131231720;

	public static final int miuix_appcompat_action_mode_immersion_more_light = 2131231721;

	public static final int miuix_appcompat_action_mode_split_bg_navigation_dark = 2131231722;

	public static final int miuix_appcompat_action_mode_split_bg_navigation_light = 2131231723;

	/**
	 * title_button_bg_dark (2131231724) and title_button_bg_light (2131231727) are three apart,
	 * because both disable_ forms sort between them: "bg_d" then "bg_disable_" then "bg_l".
	 */
	public static final int miuix_appcompat_action_mode_title_button_bg_dark = 2131231724;

	public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 2131231725;

	public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 2131231726;

	public static final int miuix_appcompat_action_mode_title_button_bg_light = 2131231727;

	public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 2131231728;

	public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 2131231729;

	public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 2131231730;

	public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 2131231731;

	/**
	 * From here to select_all_light one value is left unused before each pair. cancel_dark is
	 * 2131231733 though pressed_light above is 2131231731, and confirm_dark is 2131231736 though
	 * cancel_light is 2131231734. The unused numbers are 2131231732, 2131231735, 2131231738,
	 * 2131231741 and 2131231744.
	 */
	public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 2131231733;

	public static final int miuix_appcompat_action_mode_title_button_cancel_light = 2131231734;

	public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 2131231736;

	public static final int miuix_appcompat_action_mode_title_button_confirm_light = 2131231737;

	public static final int miuix_appcompat_action_mode_title_button_delete_dark = 2131231739;

	public static final int miuix_appcompat_action_mode_title_button_delete_light = 2131231740;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 2131231742;

	public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 2131231743;

	public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 2131231745;

	public static final int miuix_appcompat_action_mode_title_button_select_all_light = 2131231746;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 2131231747;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 2131231748;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 2131231749;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 2131231750;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 2131231751;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 2131231752;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 2131231753;

	public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 2131231754;

	/**
	 * From action_tab_badge (2131231755) to alphabet_indexer_overlay_light (2131231759) the values
	 * are consecutive again after select_all_light at 2131231746. The unsuffixed
	 * alphabet_indexer_bg is paired with a _dark form rather than a _light one.
	 */
	public static final int miuix_appcompat_action_tab_badge = 2131231755;

	public static final int miuix_appcompat_alphabet_indexer_bg = 2131231756;

	public static final int miuix_appcompat_alphabet_indexer_bg_dark = 2131231757;

	public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 2131231758;

	public static final int miuix_appcompat_alphabet_indexer_overlay_light = 2131231759;

	/**
	 * Values jump from 2131231759 to 2131231766, skipping six. The 25 fields from here to
	 * auto_complete_text_popup_background then use every value up to 2131231790.
	 */
	public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 2131231766;

	public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 2131231767;

	public static final int miuix_appcompat_arrow_popup_bg_dark = 2131231768;

	public static final int miuix_appcompat_arrow_popup_bg_light = 2131231769;

	/**
	 * Each arrow_popup position appears as a _dark then _light pair with consecutive values, for
	 * example bottom_left at 2131231770 and 2131231771. Positions follow alphabetical order
	 * (bottom_, left, right, top_), not clockwise order.
	 */
	public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 2131231770;

	public static final int miuix_appcompat_arrow_popup_bottom_left_light = 2131231771;

	public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 2131231772;

	public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 2131231773;

	public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 2131231774;

	public static final int miuix_appcompat_arrow_popup_bottom_right_light = 2131231775;

	public static final int miuix_appcompat_arrow_popup_left_dark = 2131231776;

	public static final int miuix_appcompat_arrow_popup_left_light = 2131231777;

	public static final int miuix_appcompat_arrow_popup_right_dark = 2131231778;

	public static final int miuix_appcompat_arrow_popup_right_light = 2131231779;

	public static final int miuix_appcompat_arrow_popup_top_left_dark = 2131231780;

	public static final int miuix_appcompat_arrow_popup_top_left_light = 2131231781;

	public static final int miuix_appcompat_arrow_popup_top_middle_dark = 2131231782;

	public static final int miuix_appcompat_arrow_popup_top_middle_light = 2131231783;

	public static final int miuix_appcompat_arrow_popup_top_right_dark = 2131231784;

	public static final int miuix_appcompat_arrow_popup_top_right_light = 2131231785;

	public static final int miuix_appcompat_arrow_right = 2131231786;

	public static final int miuix_appcompat_arrow_up_down = 2131231787;

	public static final int miuix_appcompat_arrow_up_down_integrated = 2131231788;

	public static final int miuix_appcompat_auto_complete_text_input_background = 2131231789;

	public static final int miuix_appcompat_auto_complete_text_popup_background = 2131231790;

	/**
	 * Values jump from 2131231790 to 2131231801, leaving ten numbers unused before the
	 * btn_bg_rect_ names.
	 */
	public static final int miuix_appcompat_btn_bg_rect_dark = 2131231801;

	public static final int miuix_appcompat_btn_bg_rect_light = 2131231802;

	public static final int miuix_appcompat_btn_bg_rect_normal_dark = 2131231803;

	public static final int miuix_appcompat_btn_bg_rect_normal_light = 2131231804;

	public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 2131231805;

	public static final int miuix_appcompat_btn_bg_rect_pressed_light = 2131231806;

	public static final int miuix_appcompat_btn_bg_warn_dark = 2131231807;

	/**
	 * btn_bg_warn_dark (2131231807) and btn_bg_warn_light (2131231810) are three apart, with
	 * 2131231808 and 2131231809 unused between them. 2131231811 and 2131231812 are likewise unused
	 * before the single_disable pair, so the gap between partners cannot be assumed to be one.
	 */
	public static final int miuix_appcompat_btn_bg_warn_light = 2131231810;

	/**
	 * From here to btn_checkbox_on_to_off_light, 32 fields fill every value from 2131231813 to
	 * 2131231844.
	 */
	public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 2131231813;

	public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 2131231814;

	public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 2131231815;

	public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 2131231816;

	public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 2131231817;

	public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 2131231818;

	public static final int miuix_appcompat_btn_checkbox_dark = 2131231819;

	public static final int miuix_appcompat_btn_checkbox_dialog_dark = 2131231820;

	public static final int miuix_appcompat_btn_checkbox_dialog_light = 2131231821;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 2131231822;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 2131231823;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 2131231824;

	public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 2131231825;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 2131231826;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 2131231827;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 2131231828;

	public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 2131231829;

	public static final int miuix_appcompat_btn_checkbox_expand_dark = 2131231830;

	public static final int miuix_appcompat_btn_checkbox_expand_light = 2131231831;

	/**
	 * btn_checkbox_light (2131231832) is 13 above btn_checkbox_dark (2131231819), because every
	 * btn_checkbox_dialog_ and btn_checkbox_expand_ name sorts between "checkbox_d" and
	 * "checkbox_l".
	 */
	public static final int miuix_appcompat_btn_checkbox_light = 2131231832;

	public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 2131231833;

	public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 2131231834;

	public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 2131231835;

	public static final int miuix_appcompat_btn_checkbox_off_normal_light = 2131231836;

	public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 2131231837;

	public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 2131231838;

	public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 2131231839;

	public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 2131231840;

	public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 2131231841;

	public static final int miuix_appcompat_btn_checkbox_on_normal_light = 2131231842;

	public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 2131231843;

	public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 2131231844;

	/**
	 * Values jump from 2131231844 to 2131231863, leaving 18 numbers unused. The 22 inline delete,
	 * detail and expand fields then run without a gap to 2131231884.
	 */
	public static final int miuix_appcompat_btn_inline_delete_dark = 2131231863;

	public static final int miuix_appcompat_btn_inline_delete_light = 2131231864;

	public static final int miuix_appcompat_btn_inline_delete_normal_dark = 2131231865;

	public static final int miuix_appcompat_btn_inline_delete_normal_light = 2131231866;

	public static final int miuix_appcompat_btn_inline_delete_pressed_dark = 2131231867;

	public static final int miuix_appcompat_btn_inline_delete_pressed_light = 2131231868;

	/**
	 * inline_detail_dark (2131231869) precedes inline_detail_disable_dark (2131231870) because
	 * "dark" sorts below "disable" ('a' < 'i'). For the same reason inline_detail_light comes only
	 * after both disable_ forms.
	 */
	public static final int miuix_appcompat_btn_inline_detail_dark = 2131231869;

	public static final int miuix_appcompat_btn_inline_detail_disable_dark = 2131231870;

	public static final int miuix_appcompat_btn_inline_detail_disable_light = 2131231871;

	public static final int miuix_appcompat_btn_inline_detail_light = 2131231872;

	public static final int miuix_appcompat_btn_inline_detail_normal_dark = 2131231873;

	public static final int miuix_appcompat_btn_inline_detail_normal_light = 2131231874;

	public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 2131231875;

	public static final int miuix_appcompat_btn_inline_detail_pressed_light = 2131231876;

	public static final int miuix_appcompat_btn_inline_expand_dark = 2131231877;

	public static final int miuix_appcompat_btn_inline_expand_disable_dark = 2131231878;

	public static final int miuix_appcompat_btn_inline_expand_disable_light = 2131231879;

	public static final int miuix_appcompat_btn_inline_expand_light = 2131231880;

	public static final int miuix_appcompat_btn_inline_expand_normal_dark = 2131231881;

	public static final int miuix_appcompat_btn_inline_expand_normal_light = 2131231882;

	public static final int miuix_appcompat_btn_inline_expand_pressed_dark = 2131231883;

	public static final int miuix_appcompat_btn_inline_expand_pressed_light = 2131231884;

	/**
	 * 2131231885 and 2131231886 are unused. From inline_shrink_dark at 2131231887 to
	 * radio_on_to_off_light at 2131231912 the 26 values are all used.
	 */
	public static final int miuix_appcompat_btn_inline_shrink_dark = 2131231887;

	public static final int miuix_appcompat_btn_inline_shrink_disable_dark = 2131231888;

	public static final int miuix_appcompat_btn_inline_shrink_disable_light = 2131231889;

	public static final int miuix_appcompat_btn_inline_shrink_light = 2131231890;

	public static final int miuix_appcompat_btn_inline_shrink_normal_dark = 2131231891;

	public static final int miuix_appcompat_btn_inline_shrink_normal_light = 2131231892;

	public static final int miuix_appcompat_btn_inline_shrink_pressed_dark = 2131231893;

	public static final int miuix_appcompat_btn_inline_shrink_pressed_light = 2131231894;

	public static final int miuix_appcompat_btn_radio_arrow = 2131231895;

	public static final int miuix_appcompat_btn_radio_arrow_off = 2131231896;

	public static final int miuix_appcompat_btn_radio_dark = 2131231897;

	public static final int miuix_appcompat_btn_radio_light = 2131231898;

	public static final int miuix_appcompat_btn_radio_off_disabled_dark = 2131231899;

	public static final int miuix_appcompat_btn_radio_off_disabled_light = 2131231900;

	public static final int miuix_appcompat_btn_radio_off_normal_dark = 2131231901;

	public static final int miuix_appcompat_btn_radio_off_normal_light = 2131231902;

	public static final int miuix_appcompat_btn_radio_off_to_on_dark = 2131231903;

	public static final int miuix_appcompat_btn_radio_off_to_on_light = 2131231904;

	/**
	 * btn_radio_on_dark (2131231905) sorts before btn_radio_on_disabled_dark (2131231906) because
	 * 'a' is below 'i'. btn_radio_on_light (2131231908) comes only after
	 * btn_radio_on_disabled_light (2131231907).
	 */
	public static final int miuix_appcompat_btn_radio_on_dark = 2131231905;

	public static final int miuix_appcompat_btn_radio_on_disabled_dark = 2131231906;

	public static final int miuix_appcompat_btn_radio_on_disabled_light = 2131231907;

	public static final int miuix_appcompat_btn_radio_on_light = 2131231908;

	public static final int miuix_appcompat_btn_radio_on_normal_dark = 2131231909;

	public static final int miuix_appcompat_btn_radio_on_normal_light = 2131231910;

	public static final int miuix_appcompat_btn_radio_on_to_off_dark = 2131231911;

	public static final int miuix_appcompat_btn_radio_on_to_off_light = 2131231912;

	public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 2131231915;

	public static final int miuix_appcompat_context_menu_separate_item_bg_light = 2131231916;

	/**
	 * dialog_bg_dark is 2131231924 and dialog_bg_light is 2131231927, so the two values between
	 * them have no field. The round_bg pair below, 2131231944 and 2131231946, leaves one value
	 * between its partners.
	 */
	public static final int miuix_appcompat_dialog_bg_dark = 2131231924;

	public static final int miuix_appcompat_dialog_bg_light = 2131231927;

	public static final int miuix_appcompat_dialog_round_bg_dark = 2131231944;

	public static final int miuix_appcompat_dialog_round_bg_light = 2131231946;

	public static final int miuix_appcompat_dialog_title_bg_dark = 2131231950;

	public static final int miuix_appcompat_dialog_title_bg_light = 2131231951;

	public static final int miuix_appcompat_divider_line_dark = 2131231952;

	public static final int miuix_appcompat_divider_line_light = 2131231953;

	public static final int miuix_appcompat_dropdown_indicator_down = 2131231954;

	public static final int miuix_appcompat_dropdown_indicator_down_n = 2131231955;

	public static final int miuix_appcompat_dropdown_indicator_down_p = 2131231956;

	/**
	 * 2131231957 and 2131231958 are unused before dropdown_listview_bg_dark, and 2131231969 and
	 * 2131231970 are unused before edit_text_search_bg_dark below.
	 */
	public static final int miuix_appcompat_dropdown_listview_bg_dark = 2131231959;

	public static final int miuix_appcompat_dropdown_listview_bg_light = 2131231960;

	public static final int miuix_appcompat_edit_text_bg_dark = 2131231961;

	public static final int miuix_appcompat_edit_text_bg_dialog_dark = 2131231962;

	public static final int miuix_appcompat_edit_text_bg_dialog_light = 2131231963;

	public static final int miuix_appcompat_edit_text_bg_light = 2131231964;

	public static final int miuix_appcompat_edit_text_clear_btn_dark = 2131231965;

	public static final int miuix_appcompat_edit_text_clear_btn_light = 2131231966;

	public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 2131231967;

	public static final int miuix_appcompat_edit_text_clear_btn_on_light = 2131231968;

	public static final int miuix_appcompat_edit_text_search_bg_dark = 2131231971;

	public static final int miuix_appcompat_edit_text_search_bg_light = 2131231972;

	public static final int miuix_appcompat_edit_text_search_clear_btn_dark = 2131231973;

	public static final int miuix_appcompat_edit_text_search_clear_btn_light = 2131231974;

	public static final int miuix_appcompat_edit_text_search_clear_btn_on_dark = 2131231975;

	public static final int miuix_appcompat_edit_text_search_clear_btn_on_light = 2131231976;

	public static final int miuix_appcompat_edit_text_search_dark = 2131231977;

	public static final int miuix_appcompat_edit_text_search_light = 2131231978;

	public static final int miuix_appcompat_edit_text_search_normal_dark = 2131231979;

	public static final int miuix_appcompat_edit_text_search_normal_light = 2131231980;

	public static final int miuix_appcompat_expander_close_dark = 2131231983;

	public static final int miuix_appcompat_expander_close_light = 2131231984;

	public static final int miuix_appcompat_expander_close_normal_dark = 2131231985;

	public static final int miuix_appcompat_expander_close_normal_light = 2131231986;

	public static final int miuix_appcompat_expander_close_pressed_dark = 2131231987;

	public static final int miuix_appcompat_expander_close_pressed_light = 2131231988;

	public static final int miuix_appcompat_expander_open_dark = 2131231989;

	public static final int miuix_appcompat_expander_open_light = 2131231990;

	public static final int miuix_appcompat_expander_open_normal_dark = 2131231991;

	public static final int miuix_appcompat_expander_open_normal_light = 2131231992;

	public static final int miuix_appcompat_expander_open_pressed_dark = 2131231993;

	public static final int miuix_appcompat_expander_open_pressed_light = 2131231994;

	public static final int miuix_appcompat_fab_empty_holder = 2131231995;

	/**
	 * Values jump from 2131231995 to 2131232039, so the 43 numbers 2131231996 to 2131232038 have
	 * no field.
	 */
	public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 2131232039;

	public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 2131232040;

	public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 2131232041;

	public static final int miuix_appcompat_filter_sort_view_bg_dark = 2131232043;

	public static final int miuix_appcompat_filter_sort_view_bg_light = 2131232044;

	public static final int miuix_appcompat_ic_edit_text_search_dark = 2131232056;

	/**
	 * Only _light forms of the three message-view close icons appear here, at 2131232061,
	 * 2131232063 and 2131232065. Each is two above the previous one, so one value in each step has
	 * no field.
	 */
	public static final int miuix_appcompat_ic_message_view_close_error_light = 2131232061;

	public static final int miuix_appcompat_ic_message_view_close_guide_light = 2131232063;

	public static final int miuix_appcompat_ic_message_view_close_warning_light = 2131232065;

	public static final int miuix_appcompat_ic_visibility_selector_dark = 2131232066;

	public static final int miuix_appcompat_ic_visibility_selector_light = 2131232067;

	public static final int miuix_appcompat_icon_favorite_dark = 2131232068;

	public static final int miuix_appcompat_icon_favorite_light = 2131232069;

	public static final int miuix_appcompat_icon_settings_dark = 2131232070;

	public static final int miuix_appcompat_icon_settings_light = 2131232071;

	public static final int miuix_appcompat_immersion_item_bg_dark = 2131232072;

	public static final int miuix_appcompat_immersion_item_bg_light = 2131232073;

	public static final int miuix_appcompat_immersion_window_bg_dark = 2131232074;

	public static final int miuix_appcompat_immersion_window_bg_light = 2131232075;

	/**
	 * Values resume at 2131232081 after five unused numbers. The 22 list_item_bg_ fields then use
	 * every value up to 2131232102.
	 */
	public static final int miuix_appcompat_list_item_bg_dark = 2131232081;

	public static final int miuix_appcompat_list_item_bg_dialog_dark = 2131232082;

	public static final int miuix_appcompat_list_item_bg_dialog_light = 2131232083;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 2131232084;

	/**
	 * The unsuffixed dropdown_popup_dark (2131232084) and dropdown_popup_light (2131232089) are
	 * five apart. "popup_dark" sorts before "popup_first", and "popup_last" sorts before
	 * "popup_light".
	 */
	public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 2131232085;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 2131232086;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 2131232087;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 2131232088;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 2131232089;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 2131232090;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 2131232091;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 2131232092;

	public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 2131232093;

	public static final int miuix_appcompat_list_item_bg_light = 2131232094;

	public static final int miuix_appcompat_list_item_bg_multichoice_dark = 2131232095;

	public static final int miuix_appcompat_list_item_bg_multichoice_light = 2131232096;

	public static final int miuix_appcompat_list_item_bg_normal_dark = 2131232097;

	public static final int miuix_appcompat_list_item_bg_normal_light = 2131232098;

	public static final int miuix_appcompat_list_item_bg_pressed_dark = 2131232099;

	public static final int miuix_appcompat_list_item_bg_pressed_light = 2131232100;

	public static final int miuix_appcompat_list_item_bg_selected_dark = 2131232101;

	public static final int miuix_appcompat_list_item_bg_selected_light = 2131232102;

	/**
	 * After six unused values, the 37 fields from list_menu_bg_dark to
	 * message_view_bg_warning_light fill 2131232109 to 2131232145. The list_small_item_ names
	 * within that block appear only in _light forms.
	 */
	public static final int miuix_appcompat_list_menu_bg_dark = 2131232109;

	public static final int miuix_appcompat_list_menu_bg_light = 2131232110;

	public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 2131232111;

	public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 2131232112;

	public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 2131232113;

	public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 2131232114;

	public static final int miuix_appcompat_list_popup_item_bg_dark = 2131232115;

	public static final int miuix_appcompat_list_popup_item_bg_light = 2131232116;

	public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 2131232117;

	public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 2131232118;

	public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 2131232119;

	public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 2131232120;

	public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 2131232121;

	public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 2131232122;

	public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 2131232123;

	public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 2131232124;

	public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 2131232125;

	public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 2131232126;

	public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 2131232127;

	public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 2131232128;

	public static final int miuix_appcompat_list_small_item_bg_light = 2131232129;

	public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 2131232130;

	public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 2131232131;

	public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 2131232132;

	public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 2131232133;

	public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 2131232134;

	public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 2131232135;

	public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 2131232136;

	public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 2131232137;

	public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 2131232138;

	public static final int miuix_appcompat_list_view_item_group_header_bg_light = 2131232139;

	public static final int miuix_appcompat_message_view_bg_error_dark = 2131232140;

	public static final int miuix_appcompat_message_view_bg_error_light = 2131232141;

	public static final int miuix_appcompat_message_view_bg_guide_dark = 2131232142;

	public static final int miuix_appcompat_message_view_bg_guide_light = 2131232143;

	public static final int miuix_appcompat_message_view_bg_warning_dark = 2131232144;

	public static final int miuix_appcompat_message_view_bg_warning_light = 2131232145;

	public static final int miuix_appcompat_number_picker_bg = 2131232147;

	public static final int miuix_appcompat_number_picker_bg_dark = 2131232148;

	public static final int miuix_appcompat_number_picker_bg_normal = 2131232149;

	public static final int miuix_appcompat_number_picker_bg_normal_dark = 2131232150;

	/**
	 * Numbers 2131232151 to 2131232154 are unused. The 35 fields from popup_mask_1 to
	 * search_mode_trans_bg then cover 2131232155 to 2131232189 without a gap.
	 */
	public static final int miuix_appcompat_popup_mask_1 = 2131232155;

	public static final int miuix_appcompat_popup_mask_2 = 2131232156;

	public static final int miuix_appcompat_popup_mask_3 = 2131232157;

	public static final int miuix_appcompat_popup_mask_4 = 2131232158;

	public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 2131232159;

	public static final int miuix_appcompat_progressbar_horizontal_bg_light = 2131232160;

	public static final int miuix_appcompat_progressbar_horizontal_dark = 2131232161;

	public static final int miuix_appcompat_progressbar_horizontal_light = 2131232162;

	public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 2131232163;

	public static final int miuix_appcompat_progressbar_horizontal_primary_light = 2131232164;

	public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 2131232165;

	public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 2131232166;

	public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 2131232167;

	public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 2131232168;

	public static final int miuix_appcompat_progressbar_indeterminate_dark = 2131232169;

	public static final int miuix_appcompat_progressbar_indeterminate_light = 2131232170;

	public static final int miuix_appcompat_ratingbar = 2131232171;

	public static final int miuix_appcompat_ratingbar_indicator = 2131232172;

	public static final int miuix_appcompat_ratingbar_indicator_large = 2131232173;

	public static final int miuix_appcompat_ratingbar_indicator_small = 2131232174;

	public static final int miuix_appcompat_ratingbar_star_large_off = 2131232175;

	public static final int miuix_appcompat_ratingbar_star_large_on = 2131232176;

	public static final int miuix_appcompat_ratingbar_star_off = 2131232177;

	public static final int miuix_appcompat_ratingbar_star_on = 2131232178;

	public static final int miuix_appcompat_ratingbar_star_small_off = 2131232179;

	public static final int miuix_appcompat_ratingbar_star_small_on = 2131232180;

	public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 2131232181;

	public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 2131232182;

	public static final int miuix_appcompat_search_mode_bg_dark = 2131232183;

	public static final int miuix_appcompat_search_mode_bg_light = 2131232184;

	public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 2131232185;

	public static final int miuix_appcompat_search_mode_edit_text_bg_light = 2131232186;

	public static final int miuix_appcompat_search_mode_input_bg_dark = 2131232187;

	public static final int miuix_appcompat_search_mode_input_bg_light = 2131232188;

	public static final int miuix_appcompat_search_mode_trans_bg = 2131232189;

	public static final int miuix_appcompat_seekbar_progress_bg_dark = 2131232191;

	public static final int miuix_appcompat_seekbar_progress_bg_light = 2131232192;

	public static final int miuix_appcompat_seekbar_progress_dark = 2131232193;

	public static final int miuix_appcompat_seekbar_progress_light = 2131232194;

	public static final int miuix_appcompat_settings_window_bg_dark = 2131232195;

	public static final int miuix_appcompat_settings_window_bg_light = 2131232196;

	public static final int miuix_appcompat_sliding_btn_bar_off_dark = 2131232197;

	public static final int miuix_appcompat_sliding_btn_bar_off_light = 2131232198;

	public static final int miuix_appcompat_sliding_btn_bar_on_dark = 2131232199;

	public static final int miuix_appcompat_sliding_btn_bar_on_light = 2131232200;

	public static final int miuix_appcompat_sliding_btn_bg_dark = 2131232201;

	public static final int miuix_appcompat_sliding_btn_bg_light = 2131232202;

	public static final int miuix_appcompat_sliding_btn_frame_dark = 2131232203;

	public static final int miuix_appcompat_sliding_btn_frame_light = 2131232204;

	public static final int miuix_appcompat_sliding_btn_slider_off_dark = 2131232205;

	/**
	 * sliding_btn_slider_off_dark (2131232205) and its _light partner (2131232208) are three
	 * apart, with 2131232206 and 2131232207 unused. slider_on_dark and slider_on_light below,
	 * 2131232213 and 2131232216, follow the same spacing.
	 */
	public static final int miuix_appcompat_sliding_btn_slider_off_light = 2131232208;

	public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 2131232209;

	public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 2131232210;

	public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 2131232211;

	public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 2131232212;

	public static final int miuix_appcompat_sliding_btn_slider_on_dark = 2131232213;

	public static final int miuix_appcompat_sliding_btn_slider_on_light = 2131232216;

	public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 2131232217;

	public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 2131232218;

	public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 2131232219;

	public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 2131232220;

	public static final int miuix_appcompat_sliding_btn_slider_shadow = 2131232221;

	public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 2131232222;

	public static final int miuix_appcompat_spinner_bg = 2131232223;

	public static final int miuix_appcompat_spinner_bg_dark = 2131232224;

	public static final int miuix_appcompat_spinner_popup_item_bg_dark = 2131232227;

	public static final int miuix_appcompat_spinner_popup_item_bg_light = 2131232228;

	public static final int miuix_appcompat_text_cursor_dark = 2131232233;

	public static final int miuix_appcompat_text_cursor_light = 2131232234;

	/**
	 * The text-select-handle pairs use two values each and then skip one: left is 2131232235 and
	 * 2131232236, middle is 2131232238 and 2131232239, right is 2131232241 and 2131232242.
	 */
	public static final int miuix_appcompat_text_select_handle_left_dark = 2131232235;

	public static final int miuix_appcompat_text_select_handle_left_light = 2131232236;

	public static final int miuix_appcompat_text_select_handle_middle_dark = 2131232238;

	public static final int miuix_appcompat_text_select_handle_middle_light = 2131232239;

	public static final int miuix_appcompat_text_select_handle_right_dark = 2131232241;

	public static final int miuix_appcompat_text_select_handle_right_light = 2131232242;

	public static final int miuix_appcompat_window_bg_dark = 2131232245;

	public static final int miuix_appcompat_window_bg_light = 2131232246;

	public static final int miuix_appcompat_window_bg_navigation_dark = 2131232247;

	public static final int miuix_appcompat_window_bg_navigation_light = 2131232248;

	public static final int miuix_appcompat_window_bg_secondary_dark = 2131232249;

	public static final int miuix_appcompat_window_bg_secondary_light = 2131232250;

	public static final int miuix_appcompat_window_content_mask_navigation = 2131232251;

	public static final int miuix_appcompat_window_content_mask_oled = 2131232252;

	public static final int miuix_appcompat_window_dialog_bg_dark = 2131232253;

	public static final int miuix_appcompat_window_dialog_bg_light = 2131232254;

	public static final int miuix_appcompat_window_search_mask = 2131232255;

	public static final int miuix_appcompat_window_search_mask_navigation = 2131232256;

	/**
	 * miuix_ic_ names sort after every miuix_appcompat_ name because 'i' is above 'a'. Values jump
	 * from 2131232256 to 2131232264, leaving seven unused.
	 */
	public static final int miuix_ic_preference_connected_bg = 2131232264;

	public static final int miuix_ic_preference_disconnected_bg = 2131232265;

	public static final int miuix_preference_btn_radio_arrow_off = 2131232271;

	public static final int miuix_preference_category_background_dark = 2131232281;

	public static final int miuix_preference_category_background_light = 2131232283;

	public static final int miuix_preference_category_bg_dark = 2131232285;

	public static final int miuix_preference_category_bg_first_dark = 2131232286;

	public static final int miuix_preference_category_bg_first_light = 2131232287;

	public static final int miuix_preference_category_bg_first_no_title_dark = 2131232288;

	public static final int miuix_preference_category_bg_first_no_title_light = 2131232289;

	/**
	 * preference_category_bg_light (2131232290) is five above preference_category_bg_dark
	 * (2131232285), because the bg_first_ names sort between "bg_d" and "bg_l".
	 */
	public static final int miuix_preference_category_bg_light = 2131232290;

	public static final int miuix_preference_category_bg_no_title_dark = 2131232291;

	public static final int miuix_preference_category_bg_no_title_light = 2131232292;

	public static final int miuix_preference_first_last_divider_line_dark = 2131232295;

	public static final int miuix_preference_first_last_divider_line_light = 2131232296;

	public static final int miuix_preference_ic_bg_connect = 2131232297;

	public static final int miuix_preference_ic_connecting_translation = 2131232298;

	public static final int miuix_preference_ic_detail_connected = 2131232299;

	public static final int miuix_preference_ic_detail_disconnected_dark = 2131232300;

	public static final int miuix_preference_ic_detail_disconnected_light = 2131232301;

	public static final int miuix_preference_item_background_dark = 2131232302;

	public static final int miuix_preference_item_background_light = 2131232303;

	public static final int miuix_preference_item_radio_background_dark = 2131232307;

	public static final int miuix_preference_item_radio_background_light = 2131232308;

	public static final int miuix_preference_item_radio_two_state_background = 2131232309;

	/**
	 * Values jump from 2131232309 to 2131232328, leaving 18 unused. The nine miuix_sbl_ fields
	 * then run consecutively to 2131232336.
	 */
	public static final int miuix_sbl_loading_progress_bg_light = 2131232328;

	public static final int miuix_sbl_loading_progress_circle_light = 2131232329;

	public static final int miuix_sbl_loading_progress_circle_light_svg = 2131232330;

	public static final int miuix_sbl_simple_indicator_locked_body_blue = 2131232331;

	public static final int miuix_sbl_simple_indicator_locked_body_gray = 2131232332;

	public static final int miuix_sbl_simple_indicator_locked_header_blue = 2131232333;

	public static final int miuix_sbl_simple_indicator_locked_header_gray = 2131232334;

	public static final int miuix_sbl_tracking_progress_circle_bg = 2131232335;

	public static final int miuix_sbl_tracking_progress_ellipse_bg = 2131232336;

	/**
	 * This starts a run of 23 consecutive values, from mtrl_dialog_background at 2131232339 to
	 * notify_panel_notification_icon_bg at 2131232361.
	 */
	public static final int mtrl_dialog_background = 2131232339;

	public static final int mtrl_dropdown_arrow = 2131232340;

	public static final int mtrl_ic_arrow_drop_down = 2131232341;

	public static final int mtrl_ic_arrow_drop_up = 2131232342;

	public static final int mtrl_ic_cancel = 2131232343;

	public static final int mtrl_ic_error = 2131232344;

	public static final int mtrl_navigation_bar_item_background = 2131232345;

	public static final int mtrl_popupmenu_background = 2131232346;

	public static final int mtrl_popupmenu_background_dark = 2131232347;

	public static final int mtrl_tabs_default_indicator = 2131232348;

	public static final int navigation_empty_icon = 2131232349;

	public static final int notification_action_background = 2131232350;

	public static final int notification_bg = 2131232351;

	public static final int notification_bg_low = 2131232352;

	public static final int notification_bg_low_normal = 2131232353;

	public static final int notification_bg_low_pressed = 2131232354;

	public static final int notification_bg_normal = 2131232355;

	public static final int notification_bg_normal_pressed = 2131232356;

	public static final int notification_icon_background = 2131232357;

	public static final int notification_template_icon_bg = 2131232358;

	public static final int notification_template_icon_low_bg = 2131232359;

	public static final int notification_tile_bg = 2131232360;

	public static final int notify_panel_notification_icon_bg = 2131232361;

	public static final int pop_choose_normal = 2131232364;

	public static final int preference_list_divider_material = 2131232366;

	public static final int public_default_retry_bg = 2131232369;

	public static final int public_default_retry_normal = 2131232370;

	public static final int public_default_retry_press = 2131232371;

	/**
	 * Values jump from 2131232371 to 2131232382, leaving ten unused. The two shake_ fields follow
	 * at 2131232384 and 2131232385.
	 */
	public static final int selector_login_next = 2131232382;

	public static final int shake_1 = 2131232384;

	public static final int shake_2 = 2131232385;

	public static final int shape_bottom_corner_56_solid_3b82f7 = 2131232389;

	public static final int shape_button_agree = 2131232390;

	public static final int shape_button_disagree = 2131232391;

	public static final int shape_code_input = 2131232392;

	public static final int shape_code_input_error = 2131232393;

	public static final int shape_code_input_selected = 2131232394;

	/**
	 * Values jump from 2131232394 to 2131232408, leaving 13 unused. From here the shape_corner_
	 * fields are sparse, with steps of up to nine between neighbours.
	 */
	public static final int shape_corner_12dp_solid_dark_et_bg = 2131232408;

	public static final int shape_corner_16_solid_ffbc00_p10_ffbc00_p40_px2 = 2131232410;

	public static final int shape_corner_16_solid_ffbc00_p10_ffbc00_px2 = 2131232411;

	public static final int shape_corner_16dp_solid_3482ff = 2131232417;

	public static final int shape_corner_16dp_stroke_dark_black_p6 = 2131232423;

	public static final int shape_corner_20_solid_dark_white_2 = 2131232428;

	public static final int shape_corner_20_solid_f7f7f7 = 2131232429;

	public static final int shape_corner_22dp_solid_white = 2131232432;

	/**
	 * shape_corner_24_solid_030b0d (2131232433) precedes shape_corner_24dp_solid_0055ff
	 * (2131232435) because the underscore (95) is below 'd' (100) at the first differing
	 * character.
	 */
	public static final int shape_corner_24_solid_030b0d = 2131232433;

	public static final int shape_corner_24dp_solid_0055ff = 2131232435;

	public static final int shape_corner_24dp_solid_black_p6 = 2131232436;

	public static final int shape_corner_30_solid_did1d6 = 2131232438;

	public static final int shape_corner_30_solid_did1d6_stroke_black_8 = 2131232439;

	public static final int shape_corner_30_solid_white_stroke_black_8 = 2131232440;

	public static final int shape_corner_30_solide_faf6ff_stroke_black_8 = 2131232441;

	public static final int shape_corner_30_stroke_black_p6 = 2131232442;

	public static final int shape_corner_32dp_solid_white = 2131232445;

	public static final int shape_corner_36dp_white_and_dark_242424 = 2131232449;

	public static final int shape_corner_40_solid_303f4d = 2131232452;

	public static final int shape_corner_40_solid_ffa200 = 2131232453;

	public static final int shape_corner_44_solid_3482ff = 2131232455;

	public static final int shape_corner_44_solid_black_p6 = 2131232456;

	public static final int shape_corner_53_solid_f5f5f5 = 2131232461;

	public static final int shape_corner_53_stroke_0d84ff_solid_black_p6 = 2131232462;

	public static final int shape_corner_54_solid_ffd558_stroke_000000_6 = 2131232463;

	public static final int shape_corner_54_stroke_black_6 = 2131232464;

	public static final int shape_corner_54_stroke_fbdf87 = 2131232465;

	public static final int shape_corner_56_solid_ffffff = 2131232466;

	public static final int shape_corner_60_solid_0055ff = 2131232467;

	public static final int shape_corner_60_solid_0055ff_40 = 2131232468;

	public static final int shape_corner_60_solid_black_p6 = 2131232469;

	public static final int shape_corner_60_solid_ffffff = 2131232470;

	public static final int shape_corner_60_white = 2131232471;

	public static final int shape_corner_66_solid_white = 2131232474;

	public static final int shape_corner_70_black_p04 = 2131232475;

	public static final int shape_corner_70_solid_44b1ef = 2131232476;

	public static final int shape_corner_70_solid_black_p6 = 2131232477;

	public static final int shape_corner_70_solid_ffa200 = 2131232478;

	public static final int shape_corner_70_solid_ffa200_p60 = 2131232479;

	public static final int shape_corner_70_stroke_000000_p6 = 2131232480;

	public static final int shape_corner_72_solid_white = 2131232481;

	public static final int shape_corner_80_solid_ffa200 = 2131232482;

	public static final int shape_corner_81_solid_black_p6 = 2131232484;

	public static final int shape_corner_81_solid_dark_black_p6 = 2131232485;

	/**
	 * shape_corner_8dp_solid_dark_black_p40 (2131232494) sorts after the shape_corner_81_ names
	 * (2131232484 and 2131232485). At the first difference 'd' (100) is above '1' (49), so this
	 * group is not in numeric corner-size order.
	 */
	public static final int shape_corner_8dp_solid_dark_black_p40 = 2131232494;

	public static final int shape_corner_top_20dp_solid_white = 2131232499;

	public static final int shape_corner_top_36dp_solid_dark_white = 2131232502;

	public static final int shape_custom_toast_bg = 2131232504;

	public static final int shape_error_toast_bg = 2131232505;

	public static final int shape_loading_bg = 2131232510;

	public static final int shape_rectangle_corner_16_solid_ff5b5b_p10 = 2131232512;

	/**
	 * shape_select_nor and shape_select_sel take 2131232516 and 2131232517. The next field,
	 * test_custom_background, jumps to 2131232525.
	 */
	public static final int shape_select_nor = 2131232516;

	public static final int shape_select_sel = 2131232517;

	public static final int test_custom_background = 2131232525;

	public static final int tooltip_frame_dark = 2131232530;

	public static final int tooltip_frame_light = 2131232531;

	public static final int utils_toast_bg = 2131232538;

	/**
	 * Every value is a distinct constant, so any set of these fields can serve together as case
	 * labels in one switch statement without a duplicate-label compile error.
	 */
	public static final int welfare = 2131232539;

	/**
	 * This is the last and highest value, 2131232540, which lies well inside the positive int
	 * range. The 958 fields span 1740 possible numbers (2131232540 − 2131230801 + 1), so 782
	 * numbers in that range have no field here.
	 */
	public static final int wl_edittext_transparent_bg = 2131232540;
}
