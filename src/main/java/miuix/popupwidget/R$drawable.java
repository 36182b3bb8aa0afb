/*
 * Holds a fixed table of named int constants, one for each drawable name, which other code can
 * pass around in place of the drawables themselves. Nothing here is computed. Every field is a
 * static final int, and all but the four popup mask fields are compile-time constants whose value
 * is set in the declaration itself. The popup mask fields are left blank and are assigned once in
 * the static initializer at the bottom, and that changes how other classes read them. The class is
 * final and its constructor is private, so it serves only as a namespace for these fields.
 */
package miuix.popupwidget;

/**
 * Each value is a distinct int, and the declarations run in strictly ascending numeric order from
 * 0x7f080051 up to 0x7f080713, with names also in alphabetical order. Every value has the same
 * upper sixteen bits, 0x7f08, so two fields differ only in their low half. For example,
 * abc_ab_share_pack_mtrl_alpha (0x7f080051) and the next field (0x7f080052) differ only in the
 * last hex digit.
 */
public final class R$drawable {
  /**
   * The abc_ run is one dense block of 79 fields with consecutive values from 0x7f080051 through
   * 0x7f08009f, and no value is skipped. For example, abc_btn_check_material is 0x7f080054 and the
   * next field, abc_btn_check_material_anim, is 0x7f080055.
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
   * Like every initialized field here, this is a constant variable. That lets it appear as a
   * switch case label or in any other constant expression, and a class that reads it gets the
   * value copied in at compile time without touching this class at run time.
   */
  public static final int abc_vector_test = 0x7f08009f;
  /**
   * The btn_ fields form a second dense block of eight values, 0x7f080143 to 0x7f08014a. The block
   * starts far above the previous field's 0x7f08009f, so values across the class are unique and
   * ordered but not dense.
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
   * Most names in the miuix_action_icon group come in pairs that share a stem and end in _dark and
   * _light. No field maps one member of a pair to the other, and the two values are not always
   * adjacent: back_dark is 0x7f080316 while back_light is 0x7f080318, so a caller must pick the
   * field by its full name.
   */
  public static final int miuix_action_icon_add_secret_dark = 0x7f080314;
  public static final int miuix_action_icon_add_secret_light = 0x7f080315;
  public static final int miuix_action_icon_back_dark = 0x7f080316;
  public static final int miuix_action_icon_back_light = 0x7f080318;
  /**
   * From blocklist_dark (0x7f08031b) through update_light (0x7f08037a) the 96 fields have
   * consecutive values, one greater than the one before.
   */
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
   * Because names are sorted alphabetically, the two halves of one stem can be split by other
   * variants. favorite_dark is 0x7f08032f and favorite_light is 0x7f080332, with
   * favorite_disable_dark and favorite_disable_light (0x7f080330, 0x7f080331) between them.
   */
  public static final int miuix_action_icon_favorite_dark = 0x7f08032f;
  public static final int miuix_action_icon_favorite_disable_dark = 0x7f080330;
  public static final int miuix_action_icon_favorite_disable_light = 0x7f080331;
  public static final int miuix_action_icon_favorite_light = 0x7f080332;
  public static final int miuix_action_icon_favorite_normal_dark = 0x7f080333;
  public static final int miuix_action_icon_favorite_normal_light = 0x7f080334;
  /**
   * The immersion icons have five stems (close, confirm, delete, done, more), each with dark and
   * light, giving ten consecutive values from 0x7f080335 to 0x7f08033e.
   */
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
  /**
   * The unfavorite fields mirror the favorite group: six fields in the same name order, with
   * consecutive values 0x7f080371 to 0x7f080376.
   */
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
   * The arrow popup fields have nine stems (bg, left, right, and top and bottom each with left,
   * middle and right), each in dark and light. That gives 18 fields with consecutive values
   * 0x7f080418 to 0x7f080429.
   */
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
  /**
   * The visible and invisible icon fields are four consecutive values, 0x7f0804b0 to 0x7f0804b3,
   * ordered invisible before visible by name.
   */
  public static final int miuix_appcompat_default_ic_invisible_dark = 0x7f0804b0;
  public static final int miuix_appcompat_default_ic_invisible_light = 0x7f0804b1;
  public static final int miuix_appcompat_default_ic_visible_dark = 0x7f0804b2;
  public static final int miuix_appcompat_default_ic_visible_light = 0x7f0804b3;
  public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f0804d7;
  public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f0804d8;
  /**
   * As with the back icons, this pair is not adjacent: edit_text_bg_dark is 0x7f0804d9 and
   * edit_text_bg_light is 0x7f0804dc.
   */
  public static final int miuix_appcompat_edit_text_bg_dark = 0x7f0804d9;
  public static final int miuix_appcompat_edit_text_bg_light = 0x7f0804dc;
  public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f0804dd;
  public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f0804de;
  public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f0804df;
  public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f0804e0;
  public static final int miuix_appcompat_edit_text_pure_bg_dark = 0x7f0804e1;
  public static final int miuix_appcompat_edit_text_pure_bg_light = 0x7f0804e2;
  public static final int miuix_appcompat_edit_text_transparent_bg_dark = 0x7f0804ed;
  public static final int miuix_appcompat_edit_text_transparent_bg_light = 0x7f0804ee;
  /**
   * This selector pair is adjacent (0x7f080542 and 0x7f080543), and so are the four immersion
   * window bg and fg fields that follow (0x7f08054a to 0x7f08054d).
   */
  public static final int miuix_appcompat_ic_visibility_selector_dark = 0x7f080542;
  public static final int miuix_appcompat_ic_visibility_selector_light = 0x7f080543;
  public static final int miuix_appcompat_immersion_window_bg_dark = 0x7f08054a;
  public static final int miuix_appcompat_immersion_window_bg_light = 0x7f08054b;
  public static final int miuix_appcompat_immersion_window_fg_dark = 0x7f08054c;
  public static final int miuix_appcompat_immersion_window_fg_light = 0x7f08054d;
  /**
   * The dropdown popup item backgrounds have five stems (plain, first, last, middle, single), each
   * in dark and light, giving ten consecutive values 0x7f080554 to 0x7f08055d. Because the order
   * is alphabetical, plain _light (0x7f080559) sits after last_light, not next to plain _dark
   * (0x7f080554).
   */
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
  /**
   * This foreground pair is adjacent, 0x7f080567 and 0x7f080568.
   */
  public static final int miuix_appcompat_list_item_fg_dropdown_popup_dark = 0x7f080567;
  public static final int miuix_appcompat_list_item_fg_dropdown_popup_light = 0x7f080568;
  /**
   * These four are blank finals, declared without an initializer. Java requires each one to be
   * assigned exactly once in the static initializer, and compilation fails if the block leaves one
   * out or assigns it twice. Because they are not constant variables, other classes read them from
   * this class at run time rather than copying the value in, and such a read first initializes
   * this class. They cannot be used as switch case labels or in any other constant expression.
   */
  public static final int miuix_appcompat_popup_mask_1;
  public static final int miuix_appcompat_popup_mask_2;
  public static final int miuix_appcompat_popup_mask_3;
  public static final int miuix_appcompat_popup_mask_4;
  /**
   * The progressbar fields are twelve consecutive values, 0x7f08059f to 0x7f0805aa. They start
   * right after the last popup mask value, 0x7f08059e.
   */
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
   * The seekbar fields are four consecutive values, 0x7f0805bf to 0x7f0805c2, in dark and light
   * pairs for bg and plain progress.
   */
  public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f0805bf;
  public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f0805c0;
  public static final int miuix_appcompat_seekbar_progress_dark = 0x7f0805c1;
  public static final int miuix_appcompat_seekbar_progress_light = 0x7f0805c2;
  /**
   * This name has no dark or light counterpart among the fields.
   */
  public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f0805dd;
  /**
   * The text select handles have three stems (left, middle, right), each with dark, light and
   * mtrl_alpha variants, giving nine consecutive values 0x7f0805eb to 0x7f0805f3.
   */
  public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f0805eb;
  public static final int miuix_appcompat_text_select_handle_left_light = 0x7f0805ec;
  public static final int miuix_appcompat_text_select_handle_left_mtrl_alpha = 0x7f0805ed;
  public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f0805ee;
  public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f0805ef;
  public static final int miuix_appcompat_text_select_handle_middle_mtrl_alpha = 0x7f0805f0;
  public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f0805f1;
  public static final int miuix_appcompat_text_select_handle_right_light = 0x7f0805f2;
  public static final int miuix_appcompat_text_select_handle_right_mtrl_alpha = 0x7f0805f3;
  /**
   * Unlike the two dropdown foreground fields at 0x7f080567 and 0x7f080568, this foreground name
   * has a single value and no dark or light suffix.
   */
  public static final int miuix_popup_window_list_item_fg = 0x7f08060b;
  /**
   * The sbl fields are nine consecutive values, 0x7f080648 to 0x7f080650. Some names carry blue
   * and gray suffixes instead of dark and light.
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
   * The notification fields are twelve consecutive values, 0x7f08065e to 0x7f080669, and none has
   * a dark or light suffix.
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
   * The tooltip pair holds the two largest values, 0x7f080712 and 0x7f080713, so every other field
   * here is below 0x7f080712.
   */
  public static final int tooltip_frame_dark = 0x7f080712;
  public static final int tooltip_frame_light = 0x7f080713;
  static {
    // The static block runs once, when the class is initialized. It gives the mask fields
    // 0x7f08059b to 0x7f08059e, so they keep the ascending order between the dropdown foreground
    // at 0x7f080568 and the progressbar at 0x7f08059f.
    miuix_appcompat_popup_mask_1 = 0x7f08059b;
    miuix_appcompat_popup_mask_2 = 0x7f08059c;
    miuix_appcompat_popup_mask_3 = 0x7f08059d;
    miuix_appcompat_popup_mask_4 = 0x7f08059e;
  }
  /**
   * The private constructor means code outside the class cannot create an instance, and nothing in
   * the class calls it. Every member is static and is reached as R$drawable.name.
   */
  private R$drawable() {}
}
