/*
 * Holds integer identifiers for drawable resources, one public static final int per name, laid out
 * like an Android generated R inner class. Callers read a field by name and pass its number
 * wherever a drawable id is expected; nothing here loads or checks a drawable. Most fields are
 * compile-time constants set where declared, while four are blank finals filled once by the static
 * initializer when the class is first initialized, so the two groups reach callers differently.
 * Across all fields the values rise in the same order as the names sort character by character,
 * and no value repeats.
 */
package com.welbenia.common;

/**
 * Final, with a private constructor, so it can be neither extended nor instantiated; it is used
 * only through static field reads such as R$drawable.ic_dialog_close.
 */
public final class R$drawable {
	
	/**
	 * Blank final: with no initializer here, Java does not treat it as a compile-time constant. A
	 * caller reading it gets the value stored in this class at run time, which first triggers
	 * class initialization, instead of a copy baked into the caller when that caller was compiled.
	 */
	public static final int bg_gameloadprogress_second;
	
	/**
	 * Set in the static initializer to 2131231154, which falls between ic_clock_black_24dp
	 * (2131231105) and ic_keyboard_black_24dp (2131231165), so it keeps the name order of the
	 * constant fields below.
	 */
	public static final int ic_gameloadprogress_cursor;
	
	public static final int ic_avatar_unknown;
	
	/**
	 * Declared with the other blank finals, but its value 2131232417 sits between
	 * shape_corner_16_solid_ffbc00_p10_ffbc00_px2 (2131232411) and
	 * shape_corner_16dp_stroke_dark_black_p6 (2131232423). The underscore sorts before 'd', so the
	 * names with "16_" come before the ones with "16dp".
	 */
	public static final int shape_corner_16dp_solid_3482ff;

    static {
        // Each blank final must be assigned exactly once by the end of this block, or the class
        // does not compile. Deleting a line here is a compile error, not a silent zero. The order
        // differs from the declaration order, which does no harm because no assignment reads
        // another field.
        bg_gameloadprogress_second = 2131230972;
        ic_avatar_unknown = 2131231096;
        ic_gameloadprogress_cursor = 2131231154;
        shape_corner_16dp_solid_3482ff = 2131232417;
    }

    /**
     * Nothing in the class calls it. It exists only so that no instance can be created.
     */
    private R$drawable() {
    }

    /**
     * From here on each field has a constant initializer, which makes it a compile-time constant.
     * Java copies the number into any class that uses it when that class is compiled, so a changed
     * value here reaches such callers only after they are recompiled. These constants can also
     * serve as switch case labels, which the four blank finals above cannot.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;
    public static final int abc_action_bar_item_background_material = 2131230802;
    public static final int abc_btn_borderless_material = 2131230803;
    public static final int abc_btn_check_material = 2131230804;
    public static final int abc_btn_check_material_anim = 2131230805;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;
    public static final int abc_btn_colored_material = 2131230808;
    public static final int abc_btn_default_mtrl_shape = 2131230809;
    public static final int abc_btn_radio_material = 2131230810;
    public static final int abc_btn_radio_material_anim = 2131230811;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;
    public static final int abc_cab_background_internal_bg = 2131230816;
    public static final int abc_cab_background_top_material = 2131230817;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230818;
    public static final int abc_control_background_material = 2131230819;
    public static final int abc_dialog_material_background = 2131230820;
    public static final int abc_edit_text_material = 2131230821;
    public static final int abc_ic_ab_back_material = 2131230822;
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
    public static final int abc_list_selector_background_transition_holo_dark = 2131230843;
    public static final int abc_list_selector_background_transition_holo_light = 2131230844;
    public static final int abc_list_selector_disabled_holo_dark = 2131230845;
    public static final int abc_list_selector_disabled_holo_light = 2131230846;
    public static final int abc_list_selector_holo_dark = 2131230847;
    public static final int abc_list_selector_holo_light = 2131230848;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;
    public static final int abc_popup_background_mtrl_mult = 2131230850;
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
    public static final int abc_vector_test = 2131230879;
    /**
     * The numbering has gaps. abc_vector_test is 2131230879, but this field is 2131230882, three
     * higher. Code must never derive one id by adding an offset to another.
     */
    public static final int alerter_alert_button_background = 2131230882;
    public static final int alerter_background = 2131230883;
    public static final int alerter_divider = 2131230884;
    public static final int alerter_ic_face = 2131230885;
    public static final int alerter_ic_notifications = 2131230886;
    public static final int alerter_shape_negative_action = 2131230887;
    public static final int alerter_shape_positive_action = 2131230888;
    public static final int avd_hide_password = 2131230897;
    public static final int avd_show_password = 2131230898;
    public static final int bg_corner_16dp_44a7ef_to_3e78e8 = 2131230918;
    /**
     * This value, 2131230971, and bg_gameloadprogress_second (2131230972, set in the static block)
     * are adjacent only because the longer name sorts right after the shorter one. The closeness
     * comes from sorting and says nothing about any link between the two drawables.
     */
    public static final int bg_gameloadprogress = 2131230971;
    public static final int bg_photo_picker_status = 2131231008;
    public static final int border_1px_black_p20_corner_24 = 2131231038;
    public static final int brvah_sample_footer_loading = 2131231039;
    public static final int brvah_sample_footer_loading_progress = 2131231040;
    public static final int btn_checkbox_checked_mtrl = 2131231043;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231044;
    public static final int btn_checkbox_unchecked_mtrl = 2131231045;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231046;
    public static final int btn_radio_off_mtrl = 2131231047;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231048;
    public static final int btn_radio_on_mtrl = 2131231049;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231050;
    public static final int design_fab_background = 2131231064;
    public static final int design_ic_visibility = 2131231065;
    public static final int design_ic_visibility_off = 2131231066;
    public static final int design_password_eye = 2131231067;
    public static final int design_snackbar_background = 2131231068;
    public static final int edittext_transparent_bg = 2131231070;
    /**
     * ic_avatar_unknown, set in the static block to 2131231096, belongs just before this
     * 2131231098 entry in the sorted sequence. No field here holds 2131231097.
     */
    public static final int ic_back_title = 2131231098;
    public static final int ic_clock_black_24dp = 2131231105;
    public static final int ic_dialog_close = 2131231118;
    public static final int ic_keyboard_black_24dp = 2131231165;
    public static final int ic_mtrl_checked_circle = 2131231219;
    public static final int ic_mtrl_chip_checked_black = 2131231220;
    public static final int ic_mtrl_chip_checked_circle = 2131231221;
    public static final int ic_mtrl_chip_close_circle = 2131231222;
    public static final int ic_toast_bg = 2131231257;
    public static final int material_cursor_drawable = 2131231295;
    public static final int material_ic_calendar_black_24dp = 2131231296;
    public static final int material_ic_clear_black_24dp = 2131231297;
    public static final int material_ic_edit_black_24dp = 2131231298;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231299;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231300;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231301;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231302;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231303;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231304;
    /**
     * The values jump from 2131231304 to 2131232339, a gap of 1035 and the largest in the class.
     * The ids are labels to look up, not positions in a table.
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
    public static final int public_default_retry_bg = 2131232369;
    public static final int public_default_retry_normal = 2131232370;
    public static final int public_default_retry_press = 2131232371;
    public static final int selector_login_next = 2131232382;
    public static final int shape_code_input = 2131232392;
    public static final int shape_code_input_error = 2131232393;
    public static final int shape_code_input_selected = 2131232394;
    public static final int shape_corner_12dp_solid_dark_et_bg = 2131232408;
    public static final int shape_corner_16_solid_ffbc00_p10_ffbc00_p40_px2 = 2131232410;
    public static final int shape_corner_16_solid_ffbc00_p10_ffbc00_px2 = 2131232411;
    public static final int shape_corner_16dp_stroke_dark_black_p6 = 2131232423;
    public static final int shape_corner_20_solid_dark_white_2 = 2131232428;
    public static final int shape_corner_20_solid_f7f7f7 = 2131232429;
    public static final int shape_corner_22dp_solid_white = 2131232432;
    public static final int shape_corner_24_solid_030b0d = 2131232433;
    public static final int shape_corner_24dp_solid_0055ff = 2131232435;
    public static final int shape_corner_24dp_solid_black_p6 = 2131232436;
    public static final int shape_corner_30_solid_did1d6 = 2131232438;
    public static final int shape_corner_30_solid_did1d6_stroke_black_8 = 2131232439;
    public static final int shape_corner_30_solid_white_stroke_black_8 = 2131232440;
    public static final int shape_corner_30_solide_faf6ff_stroke_black_8 = 2131232441;
    public static final int shape_corner_30_stroke_black_p6 = 2131232442;
    public static final int shape_corner_32dp_solid_white = 2131232445;
    public static final int shape_corner_40_solid_303f4d = 2131232452;
    public static final int shape_corner_40_solid_ffa200 = 2131232453;
    public static final int shape_corner_44_solid_3482ff = 2131232455;
    public static final int shape_corner_44_solid_black_p6 = 2131232456;
    public static final int shape_corner_53_solid_f5f5f5 = 2131232461;
    public static final int shape_corner_53_stroke_0d84ff_solid_black_p6 = 2131232462;
    public static final int shape_corner_54_solid_ffd558_stroke_000000_6 = 2131232463;
    public static final int shape_corner_54_stroke_black_6 = 2131232464;
    public static final int shape_corner_54_stroke_fbdf87 = 2131232465;
    public static final int shape_corner_60_solid_0055ff = 2131232467;
    public static final int shape_corner_60_solid_0055ff_40 = 2131232468;
    public static final int shape_corner_60_solid_black_p6 = 2131232469;
    public static final int shape_corner_60_solid_ffffff = 2131232470;
    /**
     * Follows shape_corner_60_solid_ffffff (2131232470) because 'w' sorts after 's'. The two names
     * are separate fields with distinct values, and nothing in this class ties them together.
     */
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
     * Comes after the two 81 entries rather than near the 16 ones because names sort character by
     * character. "8" follows "1" through "7", and "1" precedes "d", so shape_corner_81
     * (2131232484) lands before shape_corner_8dp (2131232494).
     */
    public static final int shape_corner_8dp_solid_dark_black_p40 = 2131232494;
    public static final int shape_corner_top_20dp_solid_white = 2131232499;
    public static final int shape_corner_top_36dp_solid_dark_white = 2131232502;
    public static final int shape_custom_toast_bg = 2131232504;
    public static final int shape_error_toast_bg = 2131232505;
    public static final int shape_loading_bg = 2131232510;
    public static final int shape_rectangle_corner_16_solid_ff5b5b_p10 = 2131232512;
    public static final int shape_select_nor = 2131232516;
    public static final int shape_select_sel = 2131232517;
    public static final int test_custom_background = 2131232525;
    public static final int tooltip_frame_dark = 2131232530;
    public static final int tooltip_frame_light = 2131232531;
    /**
     * This is the highest value in the class, 2131232538, on the name that sorts last, so the name
     * order and the value order end together.
     */
    public static final int utils_toast_bg = 2131232538;
}
