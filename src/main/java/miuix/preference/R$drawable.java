/*
 * Holds a flat table of integer identifiers for drawable resources, one public static final int
 * per name, with no logic of its own. Other code reads these fields by name and passes the number
 * on to whatever loads the drawable. Nothing here maps a number back to a name or checks that a
 * resource exists. Every field is a compile-time constant, so javac copies the literal into each
 * class that reads it, and changed values reach those classes only when they are recompiled.
 */
package miuix.preference;

/**
 * The dollar sign is an ordinary identifier character here, so other code names this class
 * directly as R$drawable, not through a nested class. Being final, it cannot be subclassed, and
 * its static fields are its only use.
 */
public final class R$drawable {
    /**
     * The first nine fields break the name and value order that the rest of the table keeps. The
     * eight btn_ entries run from 0x7f080143 to 0x7f08014a in steps of one, and the ninth jumps
     * far ahead. Declaration order has no effect at run time, because each name is bound only to
     * its own literal. These are compile-time constants, so they can serve as switch case labels
     * in callers.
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
     * Its value, 0x7f08060b, lies between miuix_main_preference_item_background (0x7f08060a) and
     * miuix_preference_app_layout_background (0x7f08060c) further down. That is why those two
     * neighbours differ by two rather than one.
     */
    public static final int miuix_popup_window_list_item_fg = 0x7f08060b;
    /**
     * From here on, the fields follow name order and the values rise with it. The abc_ run is
     * dense: from 0x7f080051 to abc_vector_test's 0x7f08009f is 0x4e, or 78, steps over 79 fields,
     * exactly one per field.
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
    public static final int abc_vector_test = 0x7f08009f;
    /**
     * After the abc_ run, the values are no longer contiguous. ic_arrow_down_24dp is 0x7f080171,
     * then ic_contact_photo_bg jumps to 0x7f080187. An id therefore cannot be computed as a
     * neighbour's id plus an offset; callers must read the named field.
     */
    public static final int ic_arrow_down_24dp = 0x7f080171;
    public static final int ic_contact_photo_bg = 0x7f080187;
    public static final int ic_contact_photo_fg = 0x7f080188;
    public static final int ic_contact_photo_mask = 0x7f080189;
    /**
     * list_item_bg_normal_dark at 0x7f080239 stands alone between two gaps. The next field, the
     * first miuix_action_icon_ entry, is at 0x7f080314.
     */
    public static final int list_item_bg_normal_dark = 0x7f080239;
    /**
     * Most of the miuix_action_icon_ names come as a _dark and _light pair for the same action.
     * This table only stores both numbers, and the caller picks which field to read. The values
     * skip here as well: 0x7f080316 is followed by 0x7f080318 and then 0x7f08031b.
     */
    public static final int miuix_action_icon_add_secret_dark = 0x7f080314;
    public static final int miuix_action_icon_add_secret_light = 0x7f080315;
    public static final int miuix_action_icon_back_dark = 0x7f080316;
    public static final int miuix_action_icon_back_light = 0x7f080318;
    public static final int miuix_action_icon_blocklist_dark = 0x7f08031b;
    public static final int miuix_action_icon_blocklist_light = 0x7f08031c;
    public static final int miuix_action_icon_cancel_dark = 0x7f08031d;
    public static final int miuix_action_icon_cancel_light = 0x7f08031e;
    public static final int miuix_action_icon_confirm_dark = 0x7f08031f;
    public static final int miuix_action_icon_confirm_light = 0x7f080320;
    public static final int miuix_action_icon_copy_dark = 0x7f080321;
    public static final int miuix_action_icon_copy_light = 0x7f080322;
    public static final int miuix_action_icon_cut_dark = 0x7f080323;
    public static final int miuix_action_icon_cut_light = 0x7f080324;
    public static final int miuix_action_icon_delete_dark = 0x7f080325;
    public static final int miuix_action_icon_delete_light = 0x7f080326;
    public static final int miuix_action_icon_deselect_all_dark = 0x7f080327;
    public static final int miuix_action_icon_deselect_all_light = 0x7f080328;
    public static final int miuix_action_icon_discard_dark = 0x7f080329;
    public static final int miuix_action_icon_discard_light = 0x7f08032a;
    public static final int miuix_action_icon_edit_dark = 0x7f08032b;
    public static final int miuix_action_icon_edit_light = 0x7f08032c;
    public static final int miuix_action_icon_edit_message_dark = 0x7f08032d;
    public static final int miuix_action_icon_edit_message_light = 0x7f08032e;
    /**
     * The favorite entries mix plain, _disable and _normal variants. Each is an independent field,
     * and none of them is derived from another.
     */
    public static final int miuix_action_icon_favorite_dark = 0x7f08032f;
    public static final int miuix_action_icon_favorite_disable_dark = 0x7f080330;
    public static final int miuix_action_icon_favorite_disable_light = 0x7f080331;
    public static final int miuix_action_icon_favorite_light = 0x7f080332;
    public static final int miuix_action_icon_favorite_normal_dark = 0x7f080333;
    public static final int miuix_action_icon_favorite_normal_light = 0x7f080334;
    public static final int miuix_action_icon_immersion_close_dark = 0x7f080335;
    public static final int miuix_action_icon_immersion_close_light = 0x7f080336;
    public static final int miuix_action_icon_immersion_confirm_dark = 0x7f080337;
    public static final int miuix_action_icon_immersion_confirm_light = 0x7f080338;
    public static final int miuix_action_icon_immersion_delete_dark = 0x7f080339;
    public static final int miuix_action_icon_immersion_delete_light = 0x7f08033a;
    public static final int miuix_action_icon_immersion_done_dark = 0x7f08033b;
    public static final int miuix_action_icon_immersion_done_light = 0x7f08033c;
    public static final int miuix_action_icon_immersion_more_dark = 0x7f08033d;
    public static final int miuix_action_icon_immersion_more_light = 0x7f08033e;
    public static final int miuix_action_icon_info_dark = 0x7f08033f;
    public static final int miuix_action_icon_info_light = 0x7f080340;
    public static final int miuix_action_icon_more_dark = 0x7f080341;
    public static final int miuix_action_icon_more_light = 0x7f080342;
    public static final int miuix_action_icon_move_dark = 0x7f080343;
    public static final int miuix_action_icon_move_light = 0x7f080344;
    public static final int miuix_action_icon_navigator_switch_dark = 0x7f080345;
    public static final int miuix_action_icon_navigator_switch_light = 0x7f080346;
    public static final int miuix_action_icon_new_dark = 0x7f080347;
    public static final int miuix_action_icon_new_light = 0x7f080348;
    public static final int miuix_action_icon_order_dark = 0x7f080349;
    public static final int miuix_action_icon_order_light = 0x7f08034a;
    public static final int miuix_action_icon_paste_dark = 0x7f08034b;
    public static final int miuix_action_icon_paste_light = 0x7f08034c;
    public static final int miuix_action_icon_pause_dark = 0x7f08034d;
    public static final int miuix_action_icon_pause_light = 0x7f08034e;
    public static final int miuix_action_icon_personal_dark = 0x7f08034f;
    public static final int miuix_action_icon_personal_light = 0x7f080350;
    public static final int miuix_action_icon_play_dark = 0x7f080351;
    public static final int miuix_action_icon_play_light = 0x7f080352;
    public static final int miuix_action_icon_redo_dark = 0x7f080353;
    public static final int miuix_action_icon_redo_light = 0x7f080354;
    public static final int miuix_action_icon_refresh_dark = 0x7f080355;
    public static final int miuix_action_icon_refresh_light = 0x7f080356;
    public static final int miuix_action_icon_remove_blocklist_dark = 0x7f080357;
    public static final int miuix_action_icon_remove_blocklist_light = 0x7f080358;
    public static final int miuix_action_icon_remove_secret_dark = 0x7f080359;
    public static final int miuix_action_icon_remove_secret_light = 0x7f08035a;
    public static final int miuix_action_icon_rename_dark = 0x7f08035b;
    public static final int miuix_action_icon_rename_light = 0x7f08035c;
    public static final int miuix_action_icon_restore_dark = 0x7f08035d;
    public static final int miuix_action_icon_restore_light = 0x7f08035e;
    public static final int miuix_action_icon_save_dark = 0x7f08035f;
    public static final int miuix_action_icon_save_light = 0x7f080360;
    public static final int miuix_action_icon_scan_dark = 0x7f080361;
    public static final int miuix_action_icon_scan_light = 0x7f080362;
    public static final int miuix_action_icon_search_dark = 0x7f080363;
    public static final int miuix_action_icon_search_light = 0x7f080364;
    public static final int miuix_action_icon_select_all_dark = 0x7f080365;
    public static final int miuix_action_icon_select_all_light = 0x7f080366;
    public static final int miuix_action_icon_send_dark = 0x7f080367;
    public static final int miuix_action_icon_send_light = 0x7f080368;
    public static final int miuix_action_icon_settings_dark = 0x7f080369;
    public static final int miuix_action_icon_settings_light = 0x7f08036a;
    public static final int miuix_action_icon_share_dark = 0x7f08036b;
    public static final int miuix_action_icon_share_light = 0x7f08036c;
    public static final int miuix_action_icon_stick_dark = 0x7f08036d;
    public static final int miuix_action_icon_stick_light = 0x7f08036e;
    public static final int miuix_action_icon_undo_dark = 0x7f08036f;
    public static final int miuix_action_icon_undo_light = 0x7f080370;
    public static final int miuix_action_icon_unfavorite_dark = 0x7f080371;
    public static final int miuix_action_icon_unfavorite_disable_dark = 0x7f080372;
    public static final int miuix_action_icon_unfavorite_disable_light = 0x7f080373;
    public static final int miuix_action_icon_unfavorite_light = 0x7f080374;
    public static final int miuix_action_icon_unfavorite_normal_dark = 0x7f080375;
    public static final int miuix_action_icon_unfavorite_normal_light = 0x7f080376;
    public static final int miuix_action_icon_unstick_dark = 0x7f080377;
    public static final int miuix_action_icon_unstick_light = 0x7f080378;
    public static final int miuix_action_icon_update_dark = 0x7f080379;
    public static final int miuix_action_icon_update_light = 0x7f08037a;
    /**
     * From here to miuix_appcompat_window_search_mask_navigation, every value is exactly one above
     * the previous one. 0x7f080600 minus 0x7f08037b is 0x285, or 645, spread across 646 fields.
     * Callers hold inlined copies of these numbers, so any renumbering in this stretch must be
     * followed by recompiling them.
     */
    public static final int miuix_appcompat_action_bar_back_dark = 0x7f08037b;
    public static final int miuix_appcompat_action_bar_back_light = 0x7f08037c;
    public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08037d;
    public static final int miuix_appcompat_action_bar_bg_light = 0x7f08037e;
    public static final int miuix_appcompat_action_bar_bg_navigation_dark = 0x7f08037f;
    public static final int miuix_appcompat_action_bar_bg_navigation_light = 0x7f080380;
    public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f080381;
    public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f080382;
    public static final int miuix_appcompat_action_bar_navigator_switch = 0x7f080383;
    public static final int miuix_appcompat_action_bar_navigator_switch_dark = 0x7f080384;
    public static final int miuix_appcompat_action_bar_navigator_switch_light = 0x7f080385;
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
    /**
     * Within the dense run, a field's value minus 0x7f08037b equals the number of run fields
     * declared above it. Here 0x7f080392 minus 0x7f08037b is 0x17, or 23, and the 23 back, bar,
     * tab and stack fields above it account for it.
     */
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
    public static final int miuix_appcompat_action_button_update_light = 0x7f0803cb;
    public static final int miuix_appcompat_action_icon_info_dark = 0x7f0803cc;
    public static final int miuix_appcompat_action_icon_info_light = 0x7f0803cd;
    public static final int miuix_appcompat_action_icon_personal_dark = 0x7f0803ce;
    public static final int miuix_appcompat_action_icon_personal_light = 0x7f0803cf;
    public static final int miuix_appcompat_action_icon_search_dark = 0x7f0803d0;
    public static final int miuix_appcompat_action_icon_search_light = 0x7f0803d1;
    /**
     * The action-mode entries use a mix of suffixes: _dark/_light, _navigation and single_ state
     * variants. Each combination is a separate constant; none is built from parts at run time.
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
    public static final int miuix_appcompat_action_mode_title_button_cancel = 0x7f0803f4;
    public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f0803f5;
    public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f0803f6;
    public static final int miuix_appcompat_action_mode_title_button_confirm = 0x7f0803f7;
    public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 0x7f0803f8;
    public static final int miuix_appcompat_action_mode_title_button_confirm_light = 0x7f0803f9;
    public static final int miuix_appcompat_action_mode_title_button_delete = 0x7f0803fa;
    public static final int miuix_appcompat_action_mode_title_button_delete_dark = 0x7f0803fb;
    public static final int miuix_appcompat_action_mode_title_button_delete_light = 0x7f0803fc;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all = 0x7f0803fd;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 0x7f0803fe;
    public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 0x7f0803ff;
    public static final int miuix_appcompat_action_mode_title_button_select_all = 0x7f080400;
    public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 0x7f080401;
    public static final int miuix_appcompat_action_mode_title_button_select_all_light = 0x7f080402;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 0x7f080403;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 0x7f080404;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 0x7f080405;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 0x7f080406;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 0x7f080407;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 0x7f080408;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 0x7f080409;
    public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 0x7f08040a;
    public static final int miuix_appcompat_action_tab_badge = 0x7f08040b;
    /**
     * The alphabet_indexer names do not pair evenly: one plain bg entry, one bg_dark entry, then
     * an overlay pair. A caller wanting a light variant of the plain background has only the
     * unsuffixed field to choose.
     */
    public static final int miuix_appcompat_alphabet_indexer_bg = 0x7f08040c;
    public static final int miuix_appcompat_alphabet_indexer_bg_dark = 0x7f08040d;
    public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 0x7f08040e;
    public static final int miuix_appcompat_alphabet_indexer_overlay_light = 0x7f08040f;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view2_activated_dark = 0x7f080410;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view2_activated_light = 0x7f080411;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view2_dark = 0x7f080412;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view2_light = 0x7f080413;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view2_normal_dark = 0x7f080414;
    public static final int miuix_appcompat_arrow_filter_sort_tab_view2_normal_light = 0x7f080415;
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
    public static final int miuix_appcompat_badge_drawable = 0x7f08042f;
    public static final int miuix_appcompat_btn_bg_dialog_foreground = 0x7f080430;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark = 0x7f080431;
    /**
     * The _p1, _p2 and _p3 suffixes are separate fields with consecutive values, 0x7f080432 to
     * 0x7f080434 here. Their order in the table carries no meaning beyond those numbers.
     */
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p1 = 0x7f080432;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p2 = 0x7f080433;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p3 = 0x7f080434;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light = 0x7f080435;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p1 = 0x7f080436;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p2 = 0x7f080437;
    public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p3 = 0x7f080438;
    public static final int miuix_appcompat_btn_bg_rect_dark = 0x7f080439;
    public static final int miuix_appcompat_btn_bg_rect_light = 0x7f08043a;
    public static final int miuix_appcompat_btn_bg_rect_normal_dark = 0x7f08043b;
    public static final int miuix_appcompat_btn_bg_rect_normal_light = 0x7f08043c;
    public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 0x7f08043d;
    public static final int miuix_appcompat_btn_bg_rect_pressed_light = 0x7f08043e;
    public static final int miuix_appcompat_btn_bg_warn_dark = 0x7f08043f;
    public static final int miuix_appcompat_btn_bg_warn_dark_common = 0x7f080440;
    public static final int miuix_appcompat_btn_bg_warn_dark_smooth = 0x7f080441;
    public static final int miuix_appcompat_btn_bg_warn_light = 0x7f080442;
    public static final int miuix_appcompat_btn_bg_warn_light_common = 0x7f080443;
    public static final int miuix_appcompat_btn_bg_warn_light_smooth = 0x7f080444;
    public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 0x7f080445;
    public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 0x7f080446;
    public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 0x7f080447;
    public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 0x7f080448;
    public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 0x7f080449;
    public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 0x7f08044a;
    /**
     * The checkbox entries continue the dense run without a break:
     * miuix_appcompat_btn_checkbox_dark at 0x7f08044b is 0x7f08037b plus 208.
     */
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
     * The _common and _smooth suffixes sit beside the plain _dark and _light names as distinct
     * constants. A caller that needs one of these variants must reference it by its full name.
     */
    public static final int miuix_appcompat_btn_inline_accent_bg_dark = 0x7f080465;
    public static final int miuix_appcompat_btn_inline_accent_bg_dark_common = 0x7f080466;
    public static final int miuix_appcompat_btn_inline_accent_bg_dark_smooth = 0x7f080467;
    public static final int miuix_appcompat_btn_inline_accent_bg_light = 0x7f080468;
    public static final int miuix_appcompat_btn_inline_accent_bg_light_common = 0x7f080469;
    public static final int miuix_appcompat_btn_inline_accent_bg_light_smooth = 0x7f08046a;
    public static final int miuix_appcompat_btn_inline_add_dark = 0x7f08046b;
    public static final int miuix_appcompat_btn_inline_add_light = 0x7f08046c;
    public static final int miuix_appcompat_btn_inline_add_normal_dark = 0x7f08046d;
    public static final int miuix_appcompat_btn_inline_add_normal_light = 0x7f08046e;
    public static final int miuix_appcompat_btn_inline_add_pressed_dark = 0x7f08046f;
    public static final int miuix_appcompat_btn_inline_add_pressed_light = 0x7f080470;
    public static final int miuix_appcompat_btn_inline_bg_dark = 0x7f080471;
    public static final int miuix_appcompat_btn_inline_bg_dark_common = 0x7f080472;
    public static final int miuix_appcompat_btn_inline_bg_dark_smooth = 0x7f080473;
    public static final int miuix_appcompat_btn_inline_bg_light = 0x7f080474;
    public static final int miuix_appcompat_btn_inline_bg_light_common = 0x7f080475;
    public static final int miuix_appcompat_btn_inline_bg_light_smooth = 0x7f080476;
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
    public static final int miuix_appcompat_btn_inline_fg_dark = 0x7f08048d;
    public static final int miuix_appcompat_btn_inline_fg_light = 0x7f08048e;
    public static final int miuix_appcompat_btn_inline_shrink_dark = 0x7f08048f;
    public static final int miuix_appcompat_btn_inline_shrink_disable_dark = 0x7f080490;
    public static final int miuix_appcompat_btn_inline_shrink_disable_light = 0x7f080491;
    public static final int miuix_appcompat_btn_inline_shrink_light = 0x7f080492;
    public static final int miuix_appcompat_btn_inline_shrink_normal_dark = 0x7f080493;
    public static final int miuix_appcompat_btn_inline_shrink_normal_light = 0x7f080494;
    public static final int miuix_appcompat_btn_inline_shrink_pressed_dark = 0x7f080495;
    public static final int miuix_appcompat_btn_inline_shrink_pressed_light = 0x7f080496;
    /**
     * The radio entries include both the plain _on_dark/_on_light names and _on_normal_ variants
     * as separate values. For example, 0x7f0804a1 and 0x7f0804a5 are both on/dark names but are
     * not interchangeable ids.
     */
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
    public static final int miuix_appcompat_coloured_btn_fg_dark = 0x7f0804a9;
    public static final int miuix_appcompat_coloured_btn_fg_light = 0x7f0804aa;
    public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7f0804ab;
    public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x7f0804ac;
    public static final int miuix_appcompat_default_btn_fg_dark = 0x7f0804ad;
    public static final int miuix_appcompat_default_btn_fg_light = 0x7f0804ae;
    public static final int miuix_appcompat_default_btn_radio_arrow_on = 0x7f0804af;
    public static final int miuix_appcompat_default_ic_invisible_dark = 0x7f0804b0;
    public static final int miuix_appcompat_default_ic_invisible_light = 0x7f0804b1;
    public static final int miuix_appcompat_default_ic_visible_dark = 0x7f0804b2;
    public static final int miuix_appcompat_default_ic_visible_light = 0x7f0804b3;
    /**
     * As a check on the dense run, miuix_appcompat_dialog_bg_dark is 0x7f0804b4, which is
     * 0x7f08037b plus 0x139, or 313. That matches the 313 run fields declared above it.
     */
    public static final int miuix_appcompat_dialog_bg_dark = 0x7f0804b4;
    public static final int miuix_appcompat_dialog_bg_dark_common = 0x7f0804b5;
    public static final int miuix_appcompat_dialog_bg_dark_smooth = 0x7f0804b6;
    public static final int miuix_appcompat_dialog_bg_light = 0x7f0804b7;
    public static final int miuix_appcompat_dialog_bg_light_common = 0x7f0804b8;
    public static final int miuix_appcompat_dialog_bg_light_smooth = 0x7f0804b9;
    public static final int miuix_appcompat_dialog_default_btn_bg_dark = 0x7f0804ba;
    public static final int miuix_appcompat_dialog_default_btn_bg_dark_common = 0x7f0804bb;
    public static final int miuix_appcompat_dialog_default_btn_bg_dark_smooth = 0x7f0804bc;
    public static final int miuix_appcompat_dialog_default_btn_bg_light = 0x7f0804bd;
    public static final int miuix_appcompat_dialog_default_btn_bg_light_common = 0x7f0804be;
    public static final int miuix_appcompat_dialog_default_btn_bg_light_smooth = 0x7f0804bf;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark = 0x7f0804c0;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark_common = 0x7f0804c1;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark_smooth = 0x7f0804c2;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_light = 0x7f0804c3;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_light_common = 0x7f0804c4;
    public static final int miuix_appcompat_dialog_default_btn_bg_primary_light_smooth = 0x7f0804c5;
    public static final int miuix_appcompat_dialog_list_menu_item_bg_dark = 0x7f0804c6;
    public static final int miuix_appcompat_dialog_list_menu_item_bg_light = 0x7f0804c7;
    public static final int miuix_appcompat_dialog_round_bg_dark = 0x7f0804c8;
    public static final int miuix_appcompat_dialog_round_bg_dark_common = 0x7f0804c9;
    public static final int miuix_appcompat_dialog_round_bg_light = 0x7f0804ca;
    public static final int miuix_appcompat_dialog_round_bg_light_common = 0x7f0804cb;
    public static final int miuix_appcompat_dialog_spinner_bg_dark = 0x7f0804cc;
    public static final int miuix_appcompat_dialog_spinner_bg_light = 0x7f0804cd;
    public static final int miuix_appcompat_dialog_title_bg_dark = 0x7f0804ce;
    public static final int miuix_appcompat_dialog_title_bg_light = 0x7f0804cf;
    public static final int miuix_appcompat_divider_line_dark = 0x7f0804d0;
    public static final int miuix_appcompat_divider_line_light = 0x7f0804d1;
    public static final int miuix_appcompat_dropdown_indicator_down = 0x7f0804d2;
    public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7f0804d3;
    public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7f0804d4;
    public static final int miuix_appcompat_dropdown_list_menu_item_bg_dark = 0x7f0804d5;
    public static final int miuix_appcompat_dropdown_list_menu_item_bg_light = 0x7f0804d6;
    public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f0804d7;
    public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f0804d8;
    /**
     * The edit_text entries separate plain, dialog, pure, search and transparent backgrounds, each
     * with its own pair of numbers. A clear button and its _on counterpart are also distinct ids.
     */
    public static final int miuix_appcompat_edit_text_bg_dark = 0x7f0804d9;
    public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7f0804da;
    public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7f0804db;
    public static final int miuix_appcompat_edit_text_bg_light = 0x7f0804dc;
    public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f0804dd;
    public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f0804de;
    public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f0804df;
    public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f0804e0;
    public static final int miuix_appcompat_edit_text_pure_bg_dark = 0x7f0804e1;
    public static final int miuix_appcompat_edit_text_pure_bg_light = 0x7f0804e2;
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
    public static final int miuix_appcompat_edit_text_transparent_bg_dark = 0x7f0804ed;
    public static final int miuix_appcompat_edit_text_transparent_bg_light = 0x7f0804ee;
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
     * The filter_sort_tab_view2 block is the densest group of variants. Blur, hovered, activated,
     * pressed and _secondary combinations each get a consecutive value, from 0x7f0804fd to
     * 0x7f080526.
     */
    public static final int miuix_appcompat_filter_sort_hover_bg = 0x7f0804fc;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_normal_dark = 0x7f0804fd;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_normal_light = 0x7f0804fe;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_selected_dark = 0x7f0804ff;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_selected_light = 0x7f080500;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_dark = 0x7f080501;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_dark_secondary = 0x7f080502;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_light = 0x7f080503;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_light_secondary = 0x7f080504;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_normal_dark = 0x7f080505;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_normal_light = 0x7f080506;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_dark = 0x7f080507;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_dark_secondary = 0x7f080508;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_light = 0x7f080509;
    public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_light_secondary = 0x7f08050a;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_dark = 0x7f08050b;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_activated_dark = 0x7f08050c;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_activated_light = 0x7f08050d;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_dark = 0x7f08050e;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_light = 0x7f08050f;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_light = 0x7f080510;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_pressed_dark = 0x7f080511;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_pressed_light = 0x7f080512;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_dark = 0x7f080513;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_dark_secondary = 0x7f080514;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_dark = 0x7f080515;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_dark_secondary = 0x7f080516;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_light = 0x7f080517;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_light_secondary = 0x7f080518;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_dark = 0x7f080519;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_dark_secondary = 0x7f08051a;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_light = 0x7f08051b;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_light_secondary = 0x7f08051c;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_light = 0x7f08051d;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_dark = 0x7f08051e;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_dark_secondary = 0x7f08051f;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_light = 0x7f080520;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_light_secondary = 0x7f080521;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_dark = 0x7f080522;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_dark_secondary = 0x7f080523;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_light = 0x7f080524;
    public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_light_secondary = 0x7f080525;
    public static final int miuix_appcompat_filter_sort_tab_view2_hover_normal_light_secondary = 0x7f080526;
    public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x7f080527;
    public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x7f080528;
    public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x7f080529;
    public static final int miuix_appcompat_filter_sort_view2_bg_translucent = 0x7f08052a;
    public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f08052b;
    public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f08052c;
    public static final int miuix_appcompat_floating_action_bar_split_bg_dark = 0x7f08052d;
    public static final int miuix_appcompat_floating_action_bar_split_bg_expanded_dark = 0x7f08052e;
    public static final int miuix_appcompat_floating_action_bar_split_bg_expanded_light = 0x7f08052f;
    public static final int miuix_appcompat_floating_action_bar_split_bg_light = 0x7f080530;
    public static final int miuix_appcompat_floating_action_mode_bg_dark = 0x7f080531;
    public static final int miuix_appcompat_floating_action_mode_bg_light = 0x7f080532;
    public static final int miuix_appcompat_floating_list_menu_bg_dark = 0x7f080533;
    public static final int miuix_appcompat_floating_list_menu_bg_light = 0x7f080534;
    public static final int miuix_appcompat_floating_suspend_menu_bg_dark = 0x7f080535;
    public static final int miuix_appcompat_floating_window_bg_dark = 0x7f080536;
    public static final int miuix_appcompat_floating_window_bg_light = 0x7f080537;
    /**
     * Two search-icon names carry _with_padding. Only one of them also says _dark, and the other
     * has no light or dark marker, so callers must pick the exact field rather than build the name
     * by pattern.
     */
    public static final int miuix_appcompat_ic_edit_text_search_dark = 0x7f080538;
    public static final int miuix_appcompat_ic_edit_text_search_dark_with_padding = 0x7f080539;
    public static final int miuix_appcompat_ic_edit_text_search_light = 0x7f08053a;
    public static final int miuix_appcompat_ic_edit_text_search_with_padding = 0x7f08053b;
    public static final int miuix_appcompat_ic_message_view_close_error_dark = 0x7f08053c;
    public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f08053d;
    public static final int miuix_appcompat_ic_message_view_close_guide_dark = 0x7f08053e;
    public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x7f08053f;
    public static final int miuix_appcompat_ic_message_view_close_warning_dark = 0x7f080540;
    public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f080541;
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
    public static final int miuix_appcompat_immersion_window_fg_dark = 0x7f08054c;
    public static final int miuix_appcompat_immersion_window_fg_light = 0x7f08054d;
    public static final int miuix_appcompat_intent_arrow_right = 0x7f08054e;
    public static final int miuix_appcompat_item_press_effect_fg_dark = 0x7f08054f;
    public static final int miuix_appcompat_item_press_effect_fg_light = 0x7f080550;
    /**
     * The dropdown_popup list backgrounds come in first, middle, last and single positional
     * variants per theme, plus an unsuffixed-position pair. That gives twelve consecutive values,
     * from 0x7f080554 to 0x7f08055d, interleaved by name order rather than grouped by theme.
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
    public static final int miuix_appcompat_list_item_fg_dropdown_popup_dark = 0x7f080567;
    public static final int miuix_appcompat_list_item_fg_dropdown_popup_light = 0x7f080568;
    public static final int miuix_appcompat_list_item_fg_multichoice_dark = 0x7f080569;
    public static final int miuix_appcompat_list_item_fg_multichoice_light = 0x7f08056a;
    public static final int miuix_appcompat_list_item_multichoice_press_effect_fg_dark = 0x7f08056b;
    public static final int miuix_appcompat_list_item_multichoice_press_effect_fg_light = 0x7f08056c;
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
    /**
     * The list_small_item entries exist only with a _light suffix. Nothing here provides a _dark
     * counterpart for them.
     */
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
    public static final int miuix_appcompat_navigation_rearrange_icon = 0x7f080592;
    public static final int miuix_appcompat_number_picker_bg = 0x7f080593;
    public static final int miuix_appcompat_number_picker_bg_dark = 0x7f080594;
    public static final int miuix_appcompat_number_picker_bg_normal = 0x7f080595;
    public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x7f080596;
    public static final int miuix_appcompat_number_picker_big_bg = 0x7f080597;
    public static final int miuix_appcompat_number_picker_big_bg_dark = 0x7f080598;
    public static final int miuix_appcompat_number_picker_big_bg_normal = 0x7f080599;
    public static final int miuix_appcompat_number_picker_big_bg_normal_dark = 0x7f08059a;
    /**
     * The four popup_mask fields take consecutive values, 0x7f08059b through 0x7f08059e. Only that
     * order links the trailing digit to the number.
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
    /**
     * The ratingbar star entries pair _off and _on names per size, large, default and small. Each
     * size reads its own two fields.
     */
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
    public static final int miuix_appcompat_secondary_menu_header_arrow_right = 0x7f0805be;
    public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f0805bf;
    public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f0805c0;
    public static final int miuix_appcompat_seekbar_progress_dark = 0x7f0805c1;
    public static final int miuix_appcompat_seekbar_progress_light = 0x7f0805c2;
    public static final int miuix_appcompat_settings_window_bg_dark = 0x7f0805c3;
    public static final int miuix_appcompat_settings_window_bg_light = 0x7f0805c4;
    /**
     * The sliding_btn entries split the slider into off and on families, each with disable, normal
     * and pressed variants per theme. Two single fields, shadow and stroke_light, close the group.
     */
    public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x7f0805c5;
    public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x7f0805c6;
    public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x7f0805c7;
    public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x7f0805c8;
    public static final int miuix_appcompat_sliding_btn_bg_dark = 0x7f0805c9;
    public static final int miuix_appcompat_sliding_btn_bg_light = 0x7f0805ca;
    public static final int miuix_appcompat_sliding_btn_frame_dark = 0x7f0805cb;
    public static final int miuix_appcompat_sliding_btn_frame_light = 0x7f0805cc;
    public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x7f0805cd;
    public static final int miuix_appcompat_sliding_btn_slider_off_disable_dark = 0x7f0805ce;
    public static final int miuix_appcompat_sliding_btn_slider_off_disable_light = 0x7f0805cf;
    public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x7f0805d0;
    public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x7f0805d1;
    public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x7f0805d2;
    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x7f0805d3;
    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x7f0805d4;
    public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x7f0805d5;
    public static final int miuix_appcompat_sliding_btn_slider_on_disable_dark = 0x7f0805d6;
    public static final int miuix_appcompat_sliding_btn_slider_on_disable_light = 0x7f0805d7;
    public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x7f0805d8;
    public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x7f0805d9;
    public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x7f0805da;
    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x7f0805db;
    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x7f0805dc;
    public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f0805dd;
    public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x7f0805de;
    public static final int miuix_appcompat_spinner_bg = 0x7f0805df;
    public static final int miuix_appcompat_spinner_bg_dark = 0x7f0805e0;
    public static final int miuix_appcompat_spinner_fg_dark = 0x7f0805e1;
    public static final int miuix_appcompat_spinner_fg_light = 0x7f0805e2;
    public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x7f0805e3;
    public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x7f0805e4;
    public static final int miuix_appcompat_suspend_menu_bg_dark = 0x7f0805e5;
    public static final int miuix_appcompat_suspend_menu_bg_dark_with_border = 0x7f0805e6;
    public static final int miuix_appcompat_suspend_menu_bg_light = 0x7f0805e7;
    public static final int miuix_appcompat_suspend_menu_bg_light_with_border = 0x7f0805e8;
    /**
     * The text select handle entries give left, middle and right handles three variants each:
     * _dark, _light and _mtrl_alpha. That is nine consecutive values from 0x7f0805eb to
     * 0x7f0805f3.
     */
    public static final int miuix_appcompat_text_cursor_dark = 0x7f0805e9;
    public static final int miuix_appcompat_text_cursor_light = 0x7f0805ea;
    public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f0805eb;
    public static final int miuix_appcompat_text_select_handle_left_light = 0x7f0805ec;
    public static final int miuix_appcompat_text_select_handle_left_mtrl_alpha = 0x7f0805ed;
    public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f0805ee;
    public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f0805ef;
    public static final int miuix_appcompat_text_select_handle_middle_mtrl_alpha = 0x7f0805f0;
    public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f0805f1;
    public static final int miuix_appcompat_text_select_handle_right_light = 0x7f0805f2;
    public static final int miuix_appcompat_text_select_handle_right_mtrl_alpha = 0x7f0805f3;
    public static final int miuix_appcompat_window_bg = 0x7f0805f4;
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
    /**
     * This field closes the dense run at 0x7f080600. The next value, 0x7f080601, continues the
     * count by one, even though the name prefix changes.
     */
    public static final int miuix_appcompat_window_search_mask_navigation = 0x7f080600;
    /**
     * The miuix_default_card_ fields, the omit icons and the preference connected/disconnected
     * backgrounds continue by ones. They run from 0x7f080601 to
     * miuix_main_preference_item_background's 0x7f08060a.
     */
    public static final int miuix_default_card_drawable_press_fg_dark = 0x7f080601;
    public static final int miuix_default_card_drawable_press_fg_light = 0x7f080602;
    public static final int miuix_default_card_drawable_press_top_radius_fg = 0x7f080603;
    public static final int miuix_default_card_fg_dark = 0x7f080604;
    public static final int miuix_default_card_fg_light = 0x7f080605;
    public static final int miuix_ic_omit = 0x7f080606;
    public static final int miuix_ic_omit_selected = 0x7f080607;
    public static final int miuix_ic_preference_connected_bg = 0x7f080608;
    public static final int miuix_ic_preference_disconnected_bg = 0x7f080609;
    public static final int miuix_main_preference_item_background = 0x7f08060a;
    /**
     * From 0x7f08060c to miuix_stretchable_widget_state_expand's 0x7f080652, every step is again
     * one: 0x46, or 70, steps across 71 fields. The gap just before it is filled by the field
     * declared near the top of the class.
     */
    public static final int miuix_preference_app_layout_background = 0x7f08060c;
    public static final int miuix_preference_btn_radio_arrow_dark = 0x7f08060d;
    public static final int miuix_preference_btn_radio_arrow_light = 0x7f08060e;
    public static final int miuix_preference_btn_radio_arrow_off = 0x7f08060f;
    public static final int miuix_preference_btn_radio_arrow_on_dark = 0x7f080610;
    public static final int miuix_preference_btn_radio_arrow_on_dark_static = 0x7f080611;
    public static final int miuix_preference_btn_radio_arrow_on_light = 0x7f080612;
    public static final int miuix_preference_btn_radio_arrow_on_light_static = 0x7f080613;
    public static final int miuix_preference_card_group_background_dark = 0x7f080614;
    public static final int miuix_preference_card_group_background_light = 0x7f080615;
    public static final int miuix_preference_card_page_background_dark = 0x7f080616;
    public static final int miuix_preference_card_page_background_light = 0x7f080617;
    public static final int miuix_preference_category_background = 0x7f080618;
    public static final int miuix_preference_category_background_dark = 0x7f080619;
    public static final int miuix_preference_category_background_dark_selector = 0x7f08061a;
    public static final int miuix_preference_category_background_light = 0x7f08061b;
    public static final int miuix_preference_category_background_light_selector = 0x7f08061c;
    public static final int miuix_preference_category_bg_dark = 0x7f08061d;
    public static final int miuix_preference_category_bg_first_dark = 0x7f08061e;
    public static final int miuix_preference_category_bg_first_light = 0x7f08061f;
    public static final int miuix_preference_category_bg_first_no_title_dark = 0x7f080620;
    public static final int miuix_preference_category_bg_first_no_title_light = 0x7f080621;
    public static final int miuix_preference_category_bg_light = 0x7f080622;
    public static final int miuix_preference_category_bg_no_title_dark = 0x7f080623;
    public static final int miuix_preference_category_bg_no_title_light = 0x7f080624;
    public static final int miuix_preference_comment_background = 0x7f080625;
    public static final int miuix_preference_divider_background = 0x7f080626;
    public static final int miuix_preference_first_last_divider_line_dark = 0x7f080627;
    public static final int miuix_preference_first_last_divider_line_light = 0x7f080628;
    public static final int miuix_preference_ic_bg_connect = 0x7f080629;
    public static final int miuix_preference_ic_connecting_translation = 0x7f08062a;
    public static final int miuix_preference_ic_detail_connected = 0x7f08062b;
    public static final int miuix_preference_ic_detail_disconnected_dark = 0x7f08062c;
    public static final int miuix_preference_ic_detail_disconnected_light = 0x7f08062d;
    public static final int miuix_preference_item_background_dark = 0x7f08062e;
    public static final int miuix_preference_item_background_light = 0x7f08062f;
    public static final int miuix_preference_item_bg_normal = 0x7f080630;
    public static final int miuix_preference_item_foreground_dark = 0x7f080631;
    public static final int miuix_preference_item_foreground_light = 0x7f080632;
    public static final int miuix_preference_item_radio_background_dark = 0x7f080633;
    public static final int miuix_preference_item_radio_background_light = 0x7f080634;
    public static final int miuix_preference_item_radio_two_state_background = 0x7f080635;
    public static final int miuix_preference_item_radio_two_state_bg = 0x7f080636;
    public static final int miuix_preference_item_seekbar_background = 0x7f080637;
    public static final int miuix_preference_navigation_item_background = 0x7f080638;
    public static final int miuix_preference_navigation_item_bg = 0x7f080639;
    public static final int miuix_preference_navigation_item_fg_dark = 0x7f08063a;
    public static final int miuix_preference_navigation_item_fg_light = 0x7f08063b;
    public static final int miuix_preference_navigation_item_foreground_dark = 0x7f08063c;
    public static final int miuix_preference_navigation_item_foreground_light = 0x7f08063d;
    public static final int miuix_preference_radio_item_bg_normal = 0x7f08063e;
    public static final int miuix_preference_seekbar_item_bg = 0x7f08063f;
    public static final int miuix_preference_seekbar_item_bg_normal = 0x7f080640;
    public static final int miuix_preference_single_choice_background = 0x7f080641;
    /**
     * These two names are used exactly as spelled. Any reference elsewhere must match the spelling
     * character for character, or it will not compile.
     */
    public static final int miuix_preference_single_choice_foregorund_dark = 0x7f080642;
    public static final int miuix_preference_single_choice_foregorund_light = 0x7f080643;
    public static final int miuix_recyclerview_card_background_dark = 0x7f080644;
    public static final int miuix_recyclerview_card_background_light = 0x7f080645;
    public static final int miuix_recyclerview_card_item_press_fg_dark = 0x7f080646;
    public static final int miuix_recyclerview_card_item_press_fg_light = 0x7f080647;
    /**
     * The miuix_sbl_ entries are a self-contained block of eleven values, from 0x7f080648 to
     * 0x7f080652. Colour variants such as _blue and _gray are separate fields, not parameters.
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
    public static final int miuix_stretchable_widget_state_collapse = 0x7f080651;
    public static final int miuix_stretchable_widget_state_expand = 0x7f080652;
    /**
     * The notification entries start at 0x7f08065e, a gap of 0x0b after 0x7f080652. They then run
     * by ones to notify_panel_notification_icon_bg at 0x7f080669, twelve fields in all.
     */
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
     * The last six values come in adjacent pairs separated by gaps: 0x7f08066d/0x7f08066e,
     * 0x7f080712/0x7f080713 and 0x7f08071d/0x7f08071e. The highest value in the table is
     * 0x7f08071e.
     */
    public static final int popup_menu_divider_line = 0x7f08066d;
    public static final int preference_list_divider_material = 0x7f08066e;
    public static final int tooltip_frame_dark = 0x7f080712;
    public static final int tooltip_frame_light = 0x7f080713;
    public static final int word_photo_bg_dark = 0x7f08071d;
    public static final int word_photo_bg_light = 0x7f08071e;

    /**
     * Private and empty, so nothing outside this class can create an instance. Combined with
     * final, the fields are reachable only through static access such as
     * R$drawable.tooltip_frame_light.
     */
    private R$drawable() {
    }
}
