/*
 * Maps each drawable name to the int ID that Android resource calls such as Resources.getDrawable
 * or View.setBackgroundResource take, so code in this package can name its drawables without
 * string lookups. The class holds only static final int constants, with no state and no behaviour,
 * so nothing here has to be called in any order. In this listing the names are sorted
 * alphabetically and their values rise with them, from 2131230801 at the top to 2131232531 at the
 * bottom, though not always in steps of one. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it; a changed value reaches such a class
 * only after that class is recompiled.
 */
package miuix.slidingwidget;

/** Drawable 资源 ID 映射类（自动生成）。 */
public final class R$drawable {

    /**
     * Private so that no instance can ever be created; the class exists only to hold static
     * constants, and the final modifier on the class keeps any subclass from adding to it.
     */
    private R$drawable() {
    }

    /**
     * The abc_ group runs in steps of exactly one, from 2131230801 here to 2131230879 at
     * abc_vector_test, so inside this block each ID is one greater than the field above it. Code
     * should still read each field by name rather than add offsets, because the blocks further
     * down do not keep that spacing.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;

    public static final int abc_action_bar_item_background_material = 2131230802;

    public static final int abc_btn_borderless_material = 2131230803;

    public static final int abc_btn_check_material = 2131230804;

    public static final int abc_btn_check_material_anim = 2131230805;

    /**
     * The numeric suffixes belong to the names only: 000 and 015 map to the adjacent IDs
     * 2131230806 and 2131230807, so a suffix number cannot be turned into an ID by arithmetic.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;

    public static final int abc_btn_colored_material = 2131230808;

    public static final int abc_btn_default_mtrl_shape = 2131230809;

    public static final int abc_btn_radio_material = 2131230810;

    public static final int abc_btn_radio_material_anim = 2131230811;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;

    /**
     * The same holds for the switch entries, where 00001 and 00012 map to the neighbouring IDs
     * 2131230814 and 2131230815.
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

    /**
     * The indicator, plain and small rating bar entries are three separate, consecutive IDs,
     * 2131230851 to 2131230853, so each size must be referenced by its own field.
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

    /**
     * The left, middle and right selection handles also get one ID each, 2131230871, 2131230872
     * and 2131230873, and one cannot be substituted for another.
     */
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
     * The btn_ group starts at 2131231043, which is 164 above abc_vector_test at 2131230879, so
     * consecutive blocks in this class are not contiguous with one another.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231043;

    /**
     * Each checked or unchecked state and each transition between them has its own ID, four in all
     * from 2131231043 to 2131231046; nothing here links a state to its transition, so callers
     * choose each one by name.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231044;

    public static final int btn_checkbox_unchecked_mtrl = 2131231045;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231046;

    public static final int btn_radio_off_mtrl = 2131231047;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231048;

    public static final int btn_radio_on_mtrl = 2131231049;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231050;

    /**
     * Every icon name in the miuix_action_icon_ group appears as both a _dark and a _light entry
     * with distinct IDs, such as add_secret at 2131231508 and 2131231509. Picking the variant that
     * fits the current theme is left to the caller, since this class keeps no theme state.
     */
    public static final int miuix_action_icon_add_secret_dark = 2131231508;

    public static final int miuix_action_icon_add_secret_light = 2131231509;

    public static final int miuix_action_icon_back_dark = 2131231510;

    /**
     * back_light is 2131231512, two above back_dark at 2131231510 rather than one, so even the two
     * halves of a dark/light pair cannot be assumed to differ by one; blocklist_dark at 2131231515
     * then skips two more values.
     */
    public static final int miuix_action_icon_back_light = 2131231512;

    public static final int miuix_action_icon_blocklist_dark = 2131231515;

    public static final int miuix_action_icon_blocklist_light = 2131231516;

    public static final int miuix_action_icon_cancel_dark = 2131231517;

    public static final int miuix_action_icon_cancel_light = 2131231518;

    public static final int miuix_action_icon_confirm_dark = 2131231519;

    public static final int miuix_action_icon_confirm_light = 2131231520;

    public static final int miuix_action_icon_copy_dark = 2131231521;

    public static final int miuix_action_icon_copy_light = 2131231522;

    public static final int miuix_action_icon_cut_dark = 2131231523;

    public static final int miuix_action_icon_cut_light = 2131231524;

    public static final int miuix_action_icon_delete_dark = 2131231525;

    public static final int miuix_action_icon_delete_light = 2131231526;

    public static final int miuix_action_icon_deselect_all_dark = 2131231527;

    public static final int miuix_action_icon_deselect_all_light = 2131231528;

    public static final int miuix_action_icon_discard_dark = 2131231529;

    public static final int miuix_action_icon_discard_light = 2131231530;

    public static final int miuix_action_icon_edit_dark = 2131231531;

    public static final int miuix_action_icon_edit_light = 2131231532;

    public static final int miuix_action_icon_edit_message_dark = 2131231533;

    public static final int miuix_action_icon_edit_message_light = 2131231534;

    /**
     * favorite comes in three forms, plain, _disable and _normal, each with a dark and a light ID,
     * six in all from 2131231535 to 2131231540. The alphabetical order interleaves them, so
     * favorite_light at 2131231538 sits after favorite_disable_light rather than next to
     * favorite_dark.
     */
    public static final int miuix_action_icon_favorite_dark = 2131231535;

    public static final int miuix_action_icon_favorite_disable_dark = 2131231536;

    public static final int miuix_action_icon_favorite_disable_light = 2131231537;

    public static final int miuix_action_icon_favorite_light = 2131231538;

    public static final int miuix_action_icon_favorite_normal_dark = 2131231539;

    public static final int miuix_action_icon_favorite_normal_light = 2131231540;

    public static final int miuix_action_icon_immersion_close_dark = 2131231541;

    public static final int miuix_action_icon_immersion_close_light = 2131231542;

    public static final int miuix_action_icon_immersion_confirm_dark = 2131231543;

    public static final int miuix_action_icon_immersion_confirm_light = 2131231544;

    public static final int miuix_action_icon_immersion_delete_dark = 2131231545;

    public static final int miuix_action_icon_immersion_delete_light = 2131231546;

    public static final int miuix_action_icon_immersion_done_dark = 2131231547;

    public static final int miuix_action_icon_immersion_done_light = 2131231548;

    public static final int miuix_action_icon_immersion_more_dark = 2131231549;

    public static final int miuix_action_icon_immersion_more_light = 2131231550;

    public static final int miuix_action_icon_info_dark = 2131231551;

    public static final int miuix_action_icon_info_light = 2131231552;

    public static final int miuix_action_icon_more_dark = 2131231553;

    public static final int miuix_action_icon_more_light = 2131231554;

    public static final int miuix_action_icon_move_dark = 2131231555;

    public static final int miuix_action_icon_move_light = 2131231556;

    public static final int miuix_action_icon_navigator_switch_dark = 2131231557;

    public static final int miuix_action_icon_navigator_switch_light = 2131231558;

    public static final int miuix_action_icon_new_dark = 2131231559;

    public static final int miuix_action_icon_new_light = 2131231560;

    public static final int miuix_action_icon_order_dark = 2131231561;

    public static final int miuix_action_icon_order_light = 2131231562;

    public static final int miuix_action_icon_paste_dark = 2131231563;

    public static final int miuix_action_icon_paste_light = 2131231564;

    public static final int miuix_action_icon_pause_dark = 2131231565;

    public static final int miuix_action_icon_pause_light = 2131231566;

    public static final int miuix_action_icon_personal_dark = 2131231567;

    public static final int miuix_action_icon_personal_light = 2131231568;

    public static final int miuix_action_icon_play_dark = 2131231569;

    public static final int miuix_action_icon_play_light = 2131231570;

    public static final int miuix_action_icon_redo_dark = 2131231571;

    public static final int miuix_action_icon_redo_light = 2131231572;

    public static final int miuix_action_icon_refresh_dark = 2131231573;

    public static final int miuix_action_icon_refresh_light = 2131231574;

    public static final int miuix_action_icon_remove_blocklist_dark = 2131231575;

    public static final int miuix_action_icon_remove_blocklist_light = 2131231576;

    public static final int miuix_action_icon_remove_secret_dark = 2131231577;

    public static final int miuix_action_icon_remove_secret_light = 2131231578;

    public static final int miuix_action_icon_rename_dark = 2131231579;

    public static final int miuix_action_icon_rename_light = 2131231580;

    public static final int miuix_action_icon_restore_dark = 2131231581;

    public static final int miuix_action_icon_restore_light = 2131231582;

    public static final int miuix_action_icon_save_dark = 2131231583;

    public static final int miuix_action_icon_save_light = 2131231584;

    public static final int miuix_action_icon_scan_dark = 2131231585;

    public static final int miuix_action_icon_scan_light = 2131231586;

    public static final int miuix_action_icon_search_dark = 2131231587;

    public static final int miuix_action_icon_search_light = 2131231588;

    public static final int miuix_action_icon_select_all_dark = 2131231589;

    public static final int miuix_action_icon_select_all_light = 2131231590;

    public static final int miuix_action_icon_send_dark = 2131231591;

    public static final int miuix_action_icon_send_light = 2131231592;

    public static final int miuix_action_icon_settings_dark = 2131231593;

    public static final int miuix_action_icon_settings_light = 2131231594;

    public static final int miuix_action_icon_share_dark = 2131231595;

    public static final int miuix_action_icon_share_light = 2131231596;

    public static final int miuix_action_icon_stick_dark = 2131231597;

    public static final int miuix_action_icon_stick_light = 2131231598;

    public static final int miuix_action_icon_undo_dark = 2131231599;

    public static final int miuix_action_icon_undo_light = 2131231600;

    /**
     * unfavorite repeats the same six-entry layout as favorite, running from 2131231601 to
     * 2131231606.
     */
    public static final int miuix_action_icon_unfavorite_dark = 2131231601;

    public static final int miuix_action_icon_unfavorite_disable_dark = 2131231602;

    public static final int miuix_action_icon_unfavorite_disable_light = 2131231603;

    public static final int miuix_action_icon_unfavorite_light = 2131231604;

    public static final int miuix_action_icon_unfavorite_normal_dark = 2131231605;

    public static final int miuix_action_icon_unfavorite_normal_light = 2131231606;

    public static final int miuix_action_icon_unstick_dark = 2131231607;

    public static final int miuix_action_icon_unstick_light = 2131231608;

    /**
     * update_light at 2131231610 closes the action icon block; the next field, the first of the
     * sliding button group, is at 2131232197.
     */
    public static final int miuix_action_icon_update_dark = 2131231609;

    public static final int miuix_action_icon_update_light = 2131231610;

    /**
     * The miuix_appcompat_sliding_btn_ group runs without gaps from 2131232197 to 2131232222, and
     * its bar, bg and frame entries each come as a _dark and _light pair.
     */
    public static final int miuix_appcompat_sliding_btn_bar_off_dark = 2131232197;

    public static final int miuix_appcompat_sliding_btn_bar_off_light = 2131232198;

    public static final int miuix_appcompat_sliding_btn_bar_on_dark = 2131232199;

    public static final int miuix_appcompat_sliding_btn_bar_on_light = 2131232200;

    public static final int miuix_appcompat_sliding_btn_bg_dark = 2131232201;

    public static final int miuix_appcompat_sliding_btn_bg_light = 2131232202;

    public static final int miuix_appcompat_sliding_btn_frame_dark = 2131232203;

    public static final int miuix_appcompat_sliding_btn_frame_light = 2131232204;

    /**
     * Slider entries combine an on or off side, an optional _disable, _normal or _pressed state
     * and a _dark or _light theme; for example, slider_off_pressed_light is 2131232212 and
     * slider_on_pressed_light is 2131232220. Side and state live only in the name, so the right ID
     * has to be chosen field by field.
     */
    public static final int miuix_appcompat_sliding_btn_slider_off_dark = 2131232205;

    public static final int miuix_appcompat_sliding_btn_slider_off_disable_dark = 2131232206;

    public static final int miuix_appcompat_sliding_btn_slider_off_disable_light = 2131232207;

    public static final int miuix_appcompat_sliding_btn_slider_off_light = 2131232208;

    public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 2131232209;

    public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 2131232210;

    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 2131232211;

    public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 2131232212;

    public static final int miuix_appcompat_sliding_btn_slider_on_dark = 2131232213;

    public static final int miuix_appcompat_sliding_btn_slider_on_disable_dark = 2131232214;

    public static final int miuix_appcompat_sliding_btn_slider_on_disable_light = 2131232215;

    public static final int miuix_appcompat_sliding_btn_slider_on_light = 2131232216;

    public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 2131232217;

    public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 2131232218;

    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 2131232219;

    public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 2131232220;

    /**
     * slider_shadow has no theme suffix and slider_stroke_light has no _dark partner in this
     * class, so code that picks a variant by theme has only the one ID for each of these two.
     */
    public static final int miuix_appcompat_sliding_btn_slider_shadow = 2131232221;

    public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 2131232222;

    /**
     * The notification entries run without gaps from 2131232350 to 2131232361, and
     * notify_panel_notification_icon_bg sorts last among them because notify follows notification
     * alphabetically.
     */
    public static final int notification_action_background = 2131232350;

    public static final int notification_bg = 2131232351;

    /**
     * bg_low and bg_normal each have further entries (bg_low_normal, bg_low_pressed,
     * bg_normal_pressed) with IDs from 2131232353 to 2131232356, so every background state must be
     * referenced through its own constant.
     */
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

    /**
     * tooltip_frame_dark at 2131232530 and tooltip_frame_light at 2131232531 are the two largest
     * IDs in the class and the last dark/light pair of the listing.
     */
    public static final int tooltip_frame_dark = 2131232530;

    public static final int tooltip_frame_light = 2131232531;
}
