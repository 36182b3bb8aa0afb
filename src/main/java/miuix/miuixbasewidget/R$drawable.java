/*
 * Holds integer identifiers for drawable resources as public static final fields, one per named
 * drawable, for Java code to pass to resource-loading calls. Most fields get a hexadecimal literal
 * at their declaration, which makes each one a compile-time constant. Six fields are declared
 * without a value and assigned decimal numbers in the static initializer, so they become ordinary
 * static finals that are read when the program runs. A private constructor leaves the class usable
 * only through its static fields, and nothing in it changes after class initialization.
 */
package miuix.miuixbasewidget;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated;
 * every member a caller can reach is a static int field.
 */
public final class R$drawable {
    /**
     * Each field in this run is set from a literal, so the Java compiler copies the value into any
     * class that reads it. A class compiled against this one keeps the old number until it is
     * recompiled, so changing a literal here does not reach already-built callers. These fields
     * can also serve as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080051;
    public static final int abc_action_bar_item_background_material = 0x7f080052;
    public static final int abc_btn_borderless_material = 0x7f080053;
    public static final int abc_btn_check_material = 0x7f080054;
    public static final int abc_btn_check_material_anim = 0x7f080055;
    /**
     * The _000 and _015 suffixes are part of the identifiers as written and are not ordered by
     * anything in this class; only the literal beside each name sets its value.
     */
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
    /**
     * Across the whole table, the hexadecimal literals rise strictly in the order the fields are
     * listed, and no two shown literals are equal. Two names therefore never share an identifier
     * through a repeated literal.
     */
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
     * The btn_ entries continue the ascending sequence of literals after the abc_ block. Their
     * values jump past the last abc_ literal rather than following it directly.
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
     * From here the miuix_action_icon_ fields come as _dark and _light entries for the same stem.
     * Because each literal is set on its own, code that picks one of a pair by theme must name the
     * pair's members directly; neither value can be derived from the other by any rule in this
     * class.
     */
    public static final int miuix_action_icon_add_secret_dark = 0x7f080314;
    public static final int miuix_action_icon_add_secret_light = 0x7f080315;
    public static final int miuix_action_icon_back_dark = 0x7f080316;
    /**
     * The back pair does not use adjacent values: the dark entry ends in 316 and the light entry
     * in 318, while most other pairs here are consecutive. Code must not compute a light
     * identifier by adding one to a dark one.
     */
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
     * The favorite group has six members, not two: dark, disable_dark, disable_light, light,
     * normal_dark and normal_light. Their literals follow the alphabetical order of the full
     * names.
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
    /**
     * The unfavorite group mirrors the favorite group's six names and ordering, with its own
     * literals.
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
     * The miuix_appcompat_ prefix starts after the last action icon literal with a gap in values,
     * and its literals keep rising within the prefix.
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
    /**
     * Unlike its neighbours, this field has no initializer. Java requires a blank static final to
     * be assigned exactly once before class initialization finishes, and the static block below
     * does that. Because its value is not a constant expression, the compiler does not inline it
     * into other classes. Each read loads the field at run time, and the field cannot be used as a
     * switch case label.
     */
    public static final int miuix_appcompat_fab_empty_holder;
    /**
     * This is also a blank final and is assigned in the static block. Like the field above it, a
     * reader sees the value from the last time this class was built, not one copied into the
     * reader.
     */
    public static final int miuix_appcompat_filter_sort_hover_bg;
    /**
     * The _dark and _light pairs resume here with literal initializers, and the _secondary
     * variants sit next to their base name in the alphabetical listing.
     */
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
    /**
     * This field breaks the literal run between the two entries around it and gets its value in
     * the static block instead. Any switch or annotation that needs a constant cannot use it.
     */
    public static final int miuix_appcompat_filter_sort_tab_view_bg_normal;
    public static final int miuix_appcompat_filter_sort_view2_bg_translucent = 0x7f08052a;
    public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f08052b;
    public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f08052c;
    public static final int miuix_appcompat_ic_message_view_close_error_dark = 0x7f08053c;
    public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f08053d;
    public static final int miuix_appcompat_ic_message_view_close_guide_dark = 0x7f08053e;
    /**
     * Of the guide/error/warning close-icon names, this is the only one without a literal; the
     * guide dark entry just above has one. Lookups keyed on the pair must therefore read this
     * field at run time rather than rely on an inlined number.
     */
    public static final int miuix_appcompat_ic_message_view_close_guide_light;
    public static final int miuix_appcompat_ic_message_view_close_warning_dark = 0x7f080540;
    public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f080541;
    /**
     * Background entries for error, guide and warning follow as consecutive dark/light pairs, all
     * set by literals.
     */
    public static final int miuix_appcompat_message_view_bg_error_dark = 0x7f08058c;
    public static final int miuix_appcompat_message_view_bg_error_light = 0x7f08058d;
    public static final int miuix_appcompat_message_view_bg_guide_dark = 0x7f08058e;
    public static final int miuix_appcompat_message_view_bg_guide_light = 0x7f08058f;
    public static final int miuix_appcompat_message_view_bg_warning_dark = 0x7f080590;
    public static final int miuix_appcompat_message_view_bg_warning_light = 0x7f080591;
    /**
     * This field and the next are blank finals, so both depend on the static block having run. Any
     * first read of either one from another class triggers that initialization before the value is
     * returned.
     */
    public static final int miuix_ic_omit;
    public static final int miuix_ic_omit_selected;
    /**
     * The notification_ and notify_ entries form a continuous ascending run of literals in
     * alphabetical name order.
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
     * The tooltip pair is last in the listing and holds the highest literals, so the ascending
     * order holds down to the end of the table.
     */
    public static final int tooltip_frame_dark = 0x7f080712;
    public static final int tooltip_frame_light = 0x7f080713;

    static {
        // Runs once, when the class is first initialized, and gives each of the six blank finals
        // its only value. Every blank final declared above must have exactly one assignment here,
        // or the class will not compile. Adding another field without an initializer therefore
        // needs a matching line in this block. These values are decimal rather than hexadecimal,
        // and nothing in the class links them to the order of the literal fields.
        miuix_appcompat_fab_empty_holder = 2131231995;
        miuix_appcompat_filter_sort_hover_bg = 2131231996;
        miuix_appcompat_filter_sort_tab_view_bg_normal = 2131232041;
        miuix_appcompat_ic_message_view_close_guide_light = 2131232063;
        miuix_ic_omit = 2131232262;
        miuix_ic_omit_selected = 2131232263;
    }

    /**
     * Private and empty, so no instance can be created outside this class and the fields are
     * reachable only through the class name.
     */
    private R$drawable() {}
}
