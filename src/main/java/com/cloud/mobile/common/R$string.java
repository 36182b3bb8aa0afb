/*
 * Holds named int constants that other code refers to by field name instead of by number. Every
 * field is public static final and set from a literal, which makes it a compile-time constant:
 * javac copies the value into each class that reads it, so changing a value here has no effect on
 * callers that are already compiled until they are rebuilt too. Names are listed in ascending
 * character order, and their values rise with them from 2131820544 to 2131821499, so no two fields
 * share a value. The class has no behaviour and cannot be instantiated.
 */
package com.cloud.mobile.common;

/**
 * Declared final and holding only static members, so there is nothing to subclass or override; it
 * serves only as a namespace for the constants below.
 */
public final class R$string {
    /**
     * The first 27 fields, all prefixed abc_, take the consecutive values 2131820544 through
     * 2131820570, one step per field (2131820570 - 2131820544 + 1 = 27).
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Values are not contiguous across the class: this one is 2131820579, nine above the previous
     * 2131820570. Callers must therefore never derive one identifier from another by adding an
     * offset, and should always use the field by name.
     */
    public static final int agree = 2131820579;
    /**
     * android_startup, android_startup_provider_config and androidx_startup hold 2131820584 to
     * 2131820586. The anti_addiction_ run that follows continues with no break up to
     * anti_addiction_today_time_left at 2131820603, giving twenty consecutive values.
     */
    public static final int android_startup = 2131820584;
    public static final int android_startup_provider_config = 2131820585;
    public static final int androidx_startup = 2131820586;
    /**
     * A name with a _new suffix sits directly after its base name, for example cannot_play at
     * 2131820587 and cannot_play_new at 2131820588. These are separate identifiers, so switching a
     * caller from one to the other changes which entry it reads.
     */
    public static final int anti_addiction_cannot_play = 2131820587;
    public static final int anti_addiction_cannot_play_new = 2131820588;
    public static final int anti_addiction_daily_time_left = 2131820589;
    public static final int anti_addiction_daily_time_left_new = 2131820590;
    public static final int anti_addiction_grown_healthy = 2131820591;
    public static final int anti_addiction_night_late = 2131820592;
    public static final int anti_addiction_no_time_left = 2131820593;
    public static final int anti_addiction_ok = 2131820594;
    public static final int anti_addiction_play_again_for_a_while = 2131820595;
    public static final int anti_addiction_please_rest = 2131820596;
    public static final int anti_addiction_quit = 2131820597;
    public static final int anti_addiction_realname_detail = 2131820598;
    public static final int anti_addiction_rest = 2131820599;
    public static final int anti_addiction_time_left = 2131820600;
    public static final int anti_addiction_time_left_new = 2131820601;
    public static final int anti_addiction_tired = 2131820602;
    public static final int anti_addiction_today_time_left = 2131820603;
    /**
     * The values resume after a gap from 2131820603 to 2131820607. Gaps of this kind recur
     * throughout the list, for example from 2131820647 to 2131820716 just before chip_text.
     */
    public static final int appbar_scrolling_view_behavior = 2131820607;
    public static final int ask_download_gamecenter = 2131820609;
    public static final int ask_download_gamecenter_title = 2131820610;
    public static final int ask_download_service = 2131820611;
    /**
     * The base_ fields, the two bottom sheet fields and the four brvah_ fields form one unbroken
     * run from 2131820613 to 2131820627, fifteen values for fifteen fields.
     */
    public static final int base_custom_url_title = 2131820613;
    public static final int base_font = 2131820614;
    public static final int base_font_bold = 2131820615;
    public static final int base_font_demibold = 2131820616;
    public static final int base_font_light = 2131820617;
    public static final int base_font_medium = 2131820618;
    public static final int base_font_misans_vf = 2131820619;
    public static final int base_font_mixed = 2131820620;
    public static final int base_font_semibold = 2131820621;
    /**
     * bottom_sheet_behavior comes before bottomsheet_action_expand_halfway because '_' sorts
     * before 's' in character order. Their values, 2131820622 and 2131820623, follow the same
     * order, which keeps names and values ascending together.
     */
    public static final int bottom_sheet_behavior = 2131820622;
    public static final int bottomsheet_action_expand_halfway = 2131820623;
    public static final int brvah_load_complete = 2131820624;
    public static final int brvah_load_end = 2131820625;
    public static final int brvah_load_failed = 2131820626;
    public static final int brvah_loading = 2131820627;
    /**
     * btn_cancel and btn_exit_game hold 2131820628 and 2131820629, while btn_hide jumps to
     * 2131820636. cancel, at 2131820640, is a separate field from btn_cancel and has a different
     * value.
     */
    public static final int btn_cancel = 2131820628;
    public static final int btn_exit_game = 2131820629;
    public static final int btn_hide = 2131820636;
    public static final int btn_ok = 2131820637;
    public static final int cancel = 2131820640;
    /**
     * The three character_counter_ fields are consecutive (2131820643 to 2131820645), and
     * check_update_is_new is isolated at 2131820647.
     */
    public static final int character_counter_content_description = 2131820643;
    public static final int character_counter_overflowed_content_description = 2131820644;
    public static final int character_counter_pattern = 2131820645;
    public static final int check_update_is_new = 2131820647;
    public static final int chip_text = 2131820716;
    public static final int clear_text_end_icon_content_description = 2131820717;
    /**
     * common_milink_error at 2131820723 starts an unbroken run that ends at confirm, 2131820730.
     */
    public static final int common_milink_error = 2131820723;
    /**
     * Field names are matched exactly at compile time, so common_moperission_ (2131820724 to
     * 2131820727) and common_mopermission_ (2131820728 and 2131820729) are two distinct groups. A
     * caller must use the exact spelling of the group it needs.
     */
    public static final int common_moperission_cancel = 2131820724;
    public static final int common_moperission_exit = 2131820725;
    public static final int common_moperission_request = 2131820726;
    public static final int common_moperission_warn_default = 2131820727;
    public static final int common_mopermission_system_default = 2131820728;
    public static final int common_mopermission_window_default = 2131820729;
    public static final int confirm = 2131820730;
    /**
     * darkModeSetting is the only mixed-case name in the class. Java field names are
     * case-sensitive, so it must be written exactly as shown.
     */
    public static final int darkModeSetting = 2131820740;
    public static final int dialog_agree_with_use = 2131820764;
    public static final int dialog_no_agree = 2131820808;
    public static final int dialog_title_tip = 2131820828;
    public static final int download_fail = 2131820831;
    public static final int error_icon_content_description = 2131820882;
    /**
     * From exposed_dropdown_menu_content_description at 2131820895 through
     * fault_notice_button_text at 2131820906, the values form twelve consecutive slots for twelve
     * fields, taking in the whole failure_dialog_ group.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820895;
    public static final int fab_transformation_scrim_behavior = 2131820896;
    public static final int fab_transformation_sheet_behavior = 2131820897;
    public static final int failure_dialog_bind_fail_content = 2131820898;
    public static final int failure_dialog_bind_fail_title = 2131820899;
    public static final int failure_dialog_confirm_button = 2131820900;
    public static final int failure_dialog_content_upgrade = 2131820901;
    public static final int failure_dialog_jump_to_setting = 2131820902;
    public static final int failure_dialog_unknown_content = 2131820903;
    public static final int failure_dialog_unknown_title = 2131820904;
    public static final int failure_dialog_use_jar = 2131820905;
    public static final int fault_notice_button_text = 2131820906;
    public static final int float_hide_tip_text = 2131820908;
    /**
     * This value jumps from float_hide_tip_text at 2131820908 to 2131821015, a difference of 107.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821015;
    public static final int icon_content_description = 2131821023;
    public static final int install_gameservice = 2131821027;
    public static final int item_view_role_description = 2131821032;
    /**
     * The material_ fields run from 2131821044 to 2131821063 with no gap, twenty values for twenty
     * fields.
     */
    public static final int material_clock_display_divider = 2131821044;
    public static final int material_clock_toggle_content_description = 2131821045;
    public static final int material_hour_selection = 2131821046;
    public static final int material_hour_suffix = 2131821047;
    public static final int material_minute_selection = 2131821048;
    public static final int material_minute_suffix = 2131821049;
    public static final int material_motion_easing_accelerated = 2131821050;
    public static final int material_motion_easing_decelerated = 2131821051;
    public static final int material_motion_easing_emphasized = 2131821052;
    public static final int material_motion_easing_linear = 2131821053;
    public static final int material_motion_easing_standard = 2131821054;
    public static final int material_slider_range_end = 2131821055;
    public static final int material_slider_range_start = 2131821056;
    public static final int material_timepicker_am = 2131821057;
    public static final int material_timepicker_clock_mode_description = 2131821058;
    public static final int material_timepicker_hour = 2131821059;
    public static final int material_timepicker_minute = 2131821060;
    public static final int material_timepicker_pm = 2131821061;
    public static final int material_timepicker_select_time = 2131821062;
    public static final int material_timepicker_text_input_mode_description = 2131821063;
    /**
     * The mifloat_ fields hold 2131821090 to 2131821092, and model_install_game_center_tip_1
     * follows at 2131821148, which is 56 higher.
     */
    public static final int mifloat_account_error = 2131821090;
    public static final int mifloat_default_nick_name = 2131821091;
    public static final int mifloat_menu_window_viptext = 2131821092;
    public static final int model_install_game_center_tip_1 = 2131821148;
    /**
     * The msg_ and mtrl_ fields together form the longest unbroken run in the class: 37 values
     * from 2131821193 to 2131821229.
     */
    public static final int msg_alert_cleared = 2131821193;
    public static final int msg_no_alert_showing = 2131821194;
    public static final int mtrl_badge_numberless_content_description = 2131821195;
    public static final int mtrl_chip_close_icon_content_description = 2131821196;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821197;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821198;
    public static final int mtrl_picker_a11y_next_month = 2131821199;
    public static final int mtrl_picker_a11y_prev_month = 2131821200;
    public static final int mtrl_picker_announce_current_selection = 2131821201;
    public static final int mtrl_picker_cancel = 2131821202;
    public static final int mtrl_picker_confirm = 2131821203;
    public static final int mtrl_picker_date_header_selected = 2131821204;
    public static final int mtrl_picker_date_header_title = 2131821205;
    public static final int mtrl_picker_date_header_unselected = 2131821206;
    public static final int mtrl_picker_day_of_week_column_header = 2131821207;
    public static final int mtrl_picker_invalid_format = 2131821208;
    public static final int mtrl_picker_invalid_format_example = 2131821209;
    public static final int mtrl_picker_invalid_format_use = 2131821210;
    public static final int mtrl_picker_invalid_range = 2131821211;
    public static final int mtrl_picker_navigate_to_year_description = 2131821212;
    public static final int mtrl_picker_out_of_range = 2131821213;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821214;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821215;
    public static final int mtrl_picker_range_header_selected = 2131821216;
    public static final int mtrl_picker_range_header_title = 2131821217;
    public static final int mtrl_picker_range_header_unselected = 2131821218;
    public static final int mtrl_picker_save = 2131821219;
    public static final int mtrl_picker_text_input_date_hint = 2131821220;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821221;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821222;
    public static final int mtrl_picker_text_input_day_abbr = 2131821223;
    public static final int mtrl_picker_text_input_month_abbr = 2131821224;
    public static final int mtrl_picker_text_input_year_abbr = 2131821225;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821226;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821227;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821228;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821229;
    /**
     * network_error (2131821231), no_longer_remind (2131821233), no_url (2131821236) and
     * office_net (2131821240) are each separated by gaps, so none has a neighbour exactly one
     * value away.
     */
    public static final int network_error = 2131821231;
    public static final int no_longer_remind = 2131821233;
    public static final int no_url = 2131821236;
    public static final int office_net = 2131821240;
    /**
     * The password and path_password_ fields run from 2131821248 to 2131821252. The
     * permission_request_ fields then run from 2131821255 to 2131821260.
     */
    public static final int password_toggle_content_description = 2131821248;
    public static final int path_password_eye = 2131821249;
    public static final int path_password_eye_mask_strike_through = 2131821250;
    public static final int path_password_eye_mask_visible = 2131821251;
    public static final int path_password_strike_through = 2131821252;
    public static final int permission_request = 2131821255;
    public static final int permission_request_content = 2131821256;
    public static final int permission_request_phone = 2131821257;
    public static final int permission_request_phone_desc = 2131821258;
    public static final int permission_request_to_grant = 2131821259;
    public static final int permission_request_to_refuse = 2131821260;
    /**
     * The privacy_dialog_ fields and private_agreement run from 2131821269 to 2131821276 without a
     * break. privacy_ sorts before private_ because 'c' precedes 't'.
     */
    public static final int privacy_dialog_content = 2131821269;
    public static final int privacy_dialog_content_typedef_with = 2131821270;
    public static final int privacy_dialog_content_with = 2131821271;
    public static final int privacy_dialog_exit_app = 2131821272;
    public static final int privacy_dialog_title = 2131821273;
    public static final int privacy_dialog_warn_content = 2131821274;
    public static final int privacy_dialog_warn_title = 2131821275;
    public static final int private_agreement = 2131821276;
    /**
     * The request_ fields occupy 2131821296 to 2131821301 in order, and room_name_max_tip follows
     * at 2131821303.
     */
    public static final int request_error = 2131821296;
    public static final int request_mic_permission_cancel = 2131821297;
    public static final int request_mic_permission_desc = 2131821298;
    public static final int request_mic_permission_title = 2131821299;
    public static final int request_permission_write_storage = 2131821300;
    public static final int request_retry = 2131821301;
    public static final int room_name_max_tip = 2131821303;
    public static final int save = 2131821308;
    public static final int search_menu_title = 2131821312;
    public static final int search_user_name = 2131821313;
    public static final int service_downloading = 2131821316;
    /**
     * The setting_ fields, together with shake, form a 17-value run from 2131821329 to 2131821345.
     * Within this run, setting_login_out sorts before setting_logout because 'i' precedes 'o'.
     */
    public static final int setting_agreement = 2131821329;
    public static final int setting_change_avatar = 2131821330;
    public static final int setting_community_norms = 2131821331;
    public static final int setting_contact_us = 2131821332;
    public static final int setting_contact_us_desc = 2131821333;
    public static final int setting_copy_success = 2131821334;
    public static final int setting_login_account = 2131821335;
    public static final int setting_login_by_days = 2131821336;
    public static final int setting_login_out = 2131821337;
    public static final int setting_logout = 2131821338;
    public static final int setting_please_login = 2131821339;
    public static final int setting_privacy = 2131821340;
    public static final int setting_select_avatar = 2131821341;
    public static final int setting_select_camera = 2131821342;
    public static final int setting_select_photo = 2131821343;
    public static final int setting_title = 2131821344;
    public static final int shake = 2131821345;
    public static final int show_box = 2131821350;
    /**
     * The srl_ fields, start_download_service, status_bar_notification_info_overflow and
     * storage_permission_required hold 2131821377 to 2131821381.
     */
    public static final int srl_component_falsify = 2131821377;
    public static final int srl_content_empty = 2131821378;
    public static final int start_download_service = 2131821379;
    public static final int status_bar_notification_info_overflow = 2131821380;
    public static final int storage_permission_required = 2131821381;
    /**
     * The value jumps to 2131821494, which is 113 above storage_permission_required. This is the
     * widest gap between neighbouring fields in the class.
     */
    public static final int user_agreement = 2131821494;
    /**
     * verify_now and verify_pay_fail close the list at 2131821498 and 2131821499, the highest
     * value. A field added after them keeps the ascending order only if its value is above
     * 2131821499.
     */
    public static final int verify_now = 2131821498;
    public static final int verify_pay_fail = 2131821499;

    /**
     * The private, empty constructor stops code outside the class from creating an instance. Since
     * every member is static, an instance would carry no state anyway.
     */
    private R$string() {
    }
}
