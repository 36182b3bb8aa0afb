/*
 * Holds integer resource identifiers for drawables, one public static final int per name, for use
 * wherever an Android API takes a drawable resource id. Each value follows the standard Android
 * resource id layout. The top byte is the package, which is 0x7f for every constant here. The next
 * byte is the resource type, which is 0x08 for every constant here. The low 16 bits are the entry
 * index within that type. The class has no state and no behaviour beyond these constants, and the
 * platform resolves an id to its drawable at run time through the app's resource table.
 */
package com.cloud.router;

/**
 * The class is final, has only static constants and a private constructor, so it serves purely as
 * a namespace. Code refers to it by this exact top-level name, dollar sign included.
 */
public final class R$drawable {
  /**
   * Worked decode: 0x7f080051 splits into package 0x7f, type 0x08 and entry 0x0051, which is index
   * 81 within the drawable type. Each value must match the resource table packaged with the app,
   * or a lookup returns a different drawable or fails with a not-found error.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080051;
  public static final int abc_action_bar_item_background_material = 0x7f080052;
  public static final int abc_btn_borderless_material = 0x7f080053;
  public static final int abc_btn_check_material = 0x7f080054;
  /**
   * Constants run in ascending name order. In this stretch the entry index rises by exactly one
   * per line, so 0x0055 here follows 0x0054 on the line above.
   */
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
   * The entry index jumps here from 0x009f to 0x00b1, so ids are not consecutive across the class.
   * Never compute one id from another or from its position in this list; always use the named
   * constant.
   */
  public static final int avd_hide_password = 0x7f0800b1;
  public static final int avd_show_password = 0x7f0800b2;
  /**
   * Another jump, from 0x00b2 to 0x0143. Checked line by line, ordering by name and ordering by
   * value still agree throughout the file, so a new constant placed by name should also sit in
   * value order.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080143;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080144;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080145;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080146;
  public static final int btn_radio_off_mtrl = 0x7f080147;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080148;
  public static final int btn_radio_on_mtrl = 0x7f080149;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014a;
  public static final int design_fab_background = 0x7f080158;
  public static final int design_ic_visibility = 0x7f080159;
  public static final int design_ic_visibility_off = 0x7f08015a;
  public static final int design_password_eye = 0x7f08015b;
  public static final int design_snackbar_background = 0x7f08015c;
  /**
   * These are compile-time constant ints, so the Java compiler copies their values into every
   * class that reads them. A value changed here takes effect in a caller only after that caller is
   * recompiled as well.
   */
  public static final int ic_clock_black_24dp = 0x7f080181;
  public static final int ic_keyboard_black_24dp = 0x7f0801bd;
  public static final int ic_mtrl_checked_circle = 0x7f0801f3;
  public static final int ic_mtrl_chip_checked_black = 0x7f0801f4;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801f5;
  public static final int ic_mtrl_chip_close_circle = 0x7f0801f6;
  /**
   * Worked decode: the entry field 0x023f is 2 × 256 + 63, which is index 575 within the drawable
   * type. The type byte stays 0x08, as on every other line.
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
   * This is the largest gap in the file, from entry 0x0248 to 0x0653. The 16-bit entry field still
   * has room, since any index within one type is capped at 0xffff, or 65535.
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
   * Worked decode: entry 0x070d is 7 × 256 + 13, which is index 1805. Package and type bytes are
   * unchanged, so this id belongs to the same drawable type as every constant above it.
   */
  public static final int test_custom_background = 0x7f08070d;
  public static final int tooltip_frame_dark = 0x7f080712;
  public static final int tooltip_frame_light = 0x7f080713;

  /**
   * The private constructor stops any class, including others in this package, from creating an
   * instance. No instance is ever needed, because every member is static and is read straight
   * through the class name.
   */
  private R$drawable() {}
}
