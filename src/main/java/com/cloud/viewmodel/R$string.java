/*
 * Maps each string resource name to a fixed int identifier, so code can name a string through a
 * checked Java field instead of a raw number. Every field is a public static final int. All but
 * two get their value in the declaration and are compile-time constants;
 * model_install_game_center_tip and model_install_game_center_tip_1 are blank finals that the
 * static initializer at the end fills in. The values rise strictly in declaration order, from
 * 2131820544 to 2131821750, with gaps, and no two fields share a value.
 */
package com.cloud.viewmodel;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace: it
 * cannot be subclassed and no instance can be made. Fields are read as R$string.name. Most are
 * constant variables that the compiler copies into each caller, so reading them does not
 * initialize this class.
 */
public final class R$string {
    /**
     * This is the smallest identifier in the table, and each later declaration holds a strictly
     * larger number, so source order is value order. Because javac bakes 2131820544 into every
     * caller that reads this field, changing the number here only reaches callers that are
     * recompiled with it.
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
     * The numbers are not contiguous. abc_toolbar_collapse_description is 2131820570 and this
     * field is 2131820576, a jump of 6, and no field here holds any of the five numbers in
     * between. Code that steps from one identifier to the next by adding 1 can land on an unnamed
     * number, so take each identifier from its own field.
     */
    public static final int actionbar_button_up_description = 2131820576;

    public static final int add_floating_window = 2131820577;

    public static final int afternoon = 2131820578;

    public static final int agree = 2131820579;

    public static final int am = 2131820583;

    public static final int android_startup = 2131820584;

    public static final int android_startup_provider_config = 2131820585;

    public static final int androidx_startup = 2131820586;

    /**
     * The anti_addiction_ group fills 2131820587 through 2131820603 with no gap, seventeen fields.
     * Each _new variant follows its base name directly, for example cannot_play is 2131820587 and
     * cannot_play_new is 2131820588. The two are separate identifiers, and nothing here links one
     * to the other.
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
     * Like every field here, this is an identifier, not text. To get characters, code passes
     * 2131820606 to a string lookup such as Resources.getString, which resolves it for the current
     * configuration.
     */
    public static final int app_name = 2131820606;

    public static final int appbar_scrolling_view_behavior = 2131820607;

    public static final int ask_download_gamecenter = 2131820609;

    public static final int ask_download_gamecenter_title = 2131820610;

    public static final int ask_download_service = 2131820611;

    public static final int base_custom_url_title = 2131820613;

    /**
     * Despite the font-related names, these eight fields (2131820614 through 2131820621) are
     * entries of this string table like the rest. Resolving base_font yields a string. base_font
     * (614) comes before base_font_bold (615) because the shorter name sorts first.
     */
    public static final int base_font = 2131820614;

    public static final int base_font_bold = 2131820615;

    public static final int base_font_demibold = 2131820616;

    public static final int base_font_light = 2131820617;

    public static final int base_font_medium = 2131820618;

    public static final int base_font_misans_vf = 2131820619;

    public static final int base_font_mixed = 2131820620;

    public static final int base_font_semibold = 2131820621;

    public static final int bottom_sheet_behavior = 2131820622;

    public static final int bottomsheet_action_expand_halfway = 2131820623;

    /**
     * Names are sorted by character code, and '_' sorts before lowercase letters. That is why
     * brvah_load_failed (2131820626) comes before brvah_loading (2131820627), even though
     * "loading" reads like the shorter word.
     */
    public static final int brvah_load_complete = 2131820624;

    public static final int brvah_load_end = 2131820625;

    public static final int brvah_load_failed = 2131820626;

    public static final int brvah_loading = 2131820627;

    /**
     * btn_cancel (2131820628), cancel (2131820640), mtrl_picker_cancel (2131821202) and
     * miuix_appcompat_cancel_description (2131821108) are four distinct identifiers. Swapping one
     * for another changes which resource is looked up, even though the names look alike.
     */
    public static final int btn_cancel = 2131820628;

    public static final int btn_exit_game = 2131820629;

    /**
     * There is a gap here: btn_exit_game is 2131820629 and btn_hide is 2131820636, a jump of 7, so
     * the btn_ fields do not form one run.
     */
    public static final int btn_hide = 2131820636;

    public static final int btn_ok = 2131820637;

    public static final int buy_vip_tip = 2131820639;

    public static final int cancel = 2131820640;

    public static final int character_counter_content_description = 2131820643;

    public static final int character_counter_overflowed_content_description = 2131820644;

    public static final int character_counter_pattern = 2131820645;

    public static final int check_update_is_new = 2131820647;

    /**
     * chinese_day_1 is 2131820648 but chinese_day_2 is 2131820659, because the names sort as text
     * and days 10 to 19 fall between them. So chinese_day_1 + (n - 1) does not give day n. For
     * example 2131820648 + 1 = 2131820649, which is chinese_day_10. Map a day number to its
     * identifier with an explicit table of these fields.
     */
    public static final int chinese_day_1 = 2131820648;

    public static final int chinese_day_10 = 2131820649;

    public static final int chinese_day_11 = 2131820650;

    public static final int chinese_day_12 = 2131820651;

    public static final int chinese_day_13 = 2131820652;

    public static final int chinese_day_14 = 2131820653;

    public static final int chinese_day_15 = 2131820654;

    public static final int chinese_day_16 = 2131820655;

    public static final int chinese_day_17 = 2131820656;

    public static final int chinese_day_18 = 2131820657;

    public static final int chinese_day_19 = 2131820658;

    /**
     * chinese_day_2 is 11 above chinese_day_1 (2131820659 minus 2131820648), and the ten numbers
     * between them belong to days 10 through 19. The thirty numbered day fields fill 2131820648
     * through 2131820677 with no gap. chinese_day_30 (2131820671) sits directly after
     * chinese_day_3 (2131820670).
     */
    public static final int chinese_day_2 = 2131820659;

    public static final int chinese_day_20 = 2131820660;

    public static final int chinese_day_21 = 2131820661;

    public static final int chinese_day_22 = 2131820662;

    public static final int chinese_day_23 = 2131820663;

    public static final int chinese_day_24 = 2131820664;

    public static final int chinese_day_25 = 2131820665;

    public static final int chinese_day_26 = 2131820666;

    public static final int chinese_day_27 = 2131820667;

    public static final int chinese_day_28 = 2131820668;

    public static final int chinese_day_29 = 2131820669;

    public static final int chinese_day_3 = 2131820670;

    public static final int chinese_day_30 = 2131820671;

    public static final int chinese_day_4 = 2131820672;

    public static final int chinese_day_5 = 2131820673;

    public static final int chinese_day_6 = 2131820674;

    public static final int chinese_day_7 = 2131820675;

    public static final int chinese_day_8 = 2131820676;

    public static final int chinese_day_9 = 2131820677;

    /**
     * chinese_day_elementary (2131820678) directly follows chinese_day_9 (2131820677) but is not
     * one of the thirty numbered days. A table of days 1 to 30 should leave it out unless it is
     * listed on purpose.
     */
    public static final int chinese_day_elementary = 2131820678;

    /**
     * The eleven chinese_digit_ fields (2131820679 through 2131820689) are sorted by English word:
     * eight is first and zero is last. Digit 0 maps to chinese_digit_zero (2131820689) and digit 1
     * to chinese_digit_one (2131820683), so a larger digit does not mean a larger identifier.
     * Index these through an array built in digit order.
     */
    public static final int chinese_digit_eight = 2131820679;

    public static final int chinese_digit_five = 2131820680;

    public static final int chinese_digit_four = 2131820681;

    public static final int chinese_digit_nine = 2131820682;

    public static final int chinese_digit_one = 2131820683;

    public static final int chinese_digit_seven = 2131820684;

    public static final int chinese_digit_six = 2131820685;

    public static final int chinese_digit_ten = 2131820686;

    public static final int chinese_digit_three = 2131820687;

    public static final int chinese_digit_two = 2131820688;

    /**
     * chinese_digit_zero is the largest identifier in the digit group. chinese_digit_ten
     * (2131820686) is also part of the group, so it covers the values zero through ten.
     */
    public static final int chinese_digit_zero = 2131820689;

    /**
     * chinese_leap (2131820690) and chinese_month (2131820691) sit between the digit and
     * month-name groups. They are separate fields and not part of the twelve month names that
     * follow.
     */
    public static final int chinese_leap = 2131820690;

    public static final int chinese_month = 2131820691;

    /**
     * The twelve chinese_month_ name fields fill 2131820692 through 2131820703 in alphabetical
     * English order. april comes first and september last. Month 1, january, is 2131820696, while
     * month 2, february, is the lower 2131820695, so month number and identifier order disagree.
     */
    public static final int chinese_month_april = 2131820692;

    public static final int chinese_month_august = 2131820693;

    public static final int chinese_month_december = 2131820694;

    public static final int chinese_month_february = 2131820695;

    public static final int chinese_month_january = 2131820696;

    public static final int chinese_month_july = 2131820697;

    public static final int chinese_month_june = 2131820698;

    public static final int chinese_month_march = 2131820699;

    public static final int chinese_month_may = 2131820700;

    public static final int chinese_month_november = 2131820701;

    public static final int chinese_month_october = 2131820702;

    public static final int chinese_month_september = 2131820703;

    /**
     * The twelve animal fields fill 2131820704 through 2131820715 alphabetically, from chicken to
     * tiger. Their position in this run says nothing about any cyclic order, so pick each field by
     * name.
     */
    public static final int chinese_symbol_animals_chicken = 2131820704;

    public static final int chinese_symbol_animals_cow = 2131820705;

    public static final int chinese_symbol_animals_dog = 2131820706;

    public static final int chinese_symbol_animals_dragon = 2131820707;

    public static final int chinese_symbol_animals_horse = 2131820708;

    public static final int chinese_symbol_animals_monkey = 2131820709;

    public static final int chinese_symbol_animals_mouse = 2131820710;

    public static final int chinese_symbol_animals_pig = 2131820711;

    public static final int chinese_symbol_animals_rabbit = 2131820712;

    public static final int chinese_symbol_animals_sheep = 2131820713;

    public static final int chinese_symbol_animals_snake = 2131820714;

    public static final int chinese_symbol_animals_tiger = 2131820715;

    public static final int chip_text = 2131820716;

    public static final int clear_text_end_icon_content_description = 2131820717;

    public static final int clearable_edittext_clear_description = 2131820718;

    public static final int close = 2131820719;

    /**
     * Both common_moperission_ (2131820724 through 2131820727) and common_mopermission_
     * (2131820728, 2131820729) appear as separate name stems. A name-based lookup such as
     * Resources.getIdentifier must use the exact stem of the field it wants, because the other
     * stem names different identifiers.
     */
    public static final int common_milink_error = 2131820723;

    public static final int common_moperission_cancel = 2131820724;

    public static final int common_moperission_exit = 2131820725;

    public static final int common_moperission_request = 2131820726;

    public static final int common_moperission_warn_default = 2131820727;

    public static final int common_mopermission_system_default = 2131820728;

    public static final int common_mopermission_window_default = 2131820729;

    public static final int confirm = 2131820730;

    public static final int copy = 2131820731;

    /**
     * This camelCase name sorts before date_picker_ because 'r' precedes 't' at the third
     * character. Name-based lookups are case-sensitive and must use darkModeSetting exactly.
     */
    public static final int darkModeSetting = 2131820740;

    public static final int date_picker_label_day = 2131820741;

    public static final int date_picker_label_month = 2131820742;

    public static final int date_picker_label_year = 2131820743;

    public static final int date_picker_lunar = 2131820744;

    public static final int date_time_picker_dialog_title = 2131820745;

    public static final int delete_floating_window = 2131820762;

    public static final int dialog_agree_with_use = 2131820764;

    /**
     * The dialog_ fields are widely spaced: dialog_agree_with_use is 2131820764, this one is
     * 2131820808 (44 higher), and dialog_title_tip is 2131820828 (20 higher still).
     */
    public static final int dialog_no_agree = 2131820808;

    public static final int dialog_title_tip = 2131820828;

    public static final int download_fail = 2131820831;

    public static final int early_morning = 2131820833;

    /**
     * The twelve earthly_branches_ fields fill 2131820835 through 2131820846, sorted by romanized
     * name from chen to zi. Cyclic order is not kept: zi is the largest identifier, 2131820846,
     * while chou is 2131820836.
     */
    public static final int earthly_branches_chen = 2131820835;

    public static final int earthly_branches_chou = 2131820836;

    public static final int earthly_branches_hai = 2131820837;

    public static final int earthly_branches_mao = 2131820838;

    public static final int earthly_branches_shen = 2131820839;

    public static final int earthly_branches_si = 2131820840;

    public static final int earthly_branches_wei = 2131820841;

    public static final int earthly_branches_wu = 2131820842;

    public static final int earthly_branches_xu = 2131820843;

    public static final int earthly_branches_yin = 2131820844;

    public static final int earthly_branches_you = 2131820845;

    public static final int earthly_branches_zi = 2131820846;

    /**
     * The field named empty still holds a real identifier, 2131820877. Every value in this table
     * is far above 0, so code that uses 0 to mean "no string" cannot confuse that with any field
     * here.
     */
    public static final int empty = 2131820877;

    public static final int eras_ad = 2131820879;

    public static final int eras_bc = 2131820880;

    public static final int error_icon_content_description = 2131820882;

    public static final int evening = 2131820883;

    public static final int expand_button_title = 2131820893;

    public static final int exposed_dropdown_menu_content_description = 2131820895;

    public static final int fab_transformation_scrim_behavior = 2131820896;

    public static final int fab_transformation_sheet_behavior = 2131820897;

    /**
     * The failure_dialog_ fields fill 2131820898 through 2131820905 with no gap, eight in all,
     * again sorted by name rather than by where they appear in any dialog.
     */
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
     * The fmt_ fields fill 2131820909 through 2131820960, fifty-two consecutive numbers. Their
     * names list combinations of parts, but the identifiers carry no bit flags. A variant is
     * chosen by naming its field, never by adding or OR-ing numbers together.
     */
    public static final int fmt_chinese_date = 2131820909;

    public static final int fmt_date = 2131820910;

    public static final int fmt_date_day = 2131820911;

    public static final int fmt_date_long_month = 2131820912;

    public static final int fmt_date_long_month_day = 2131820913;

    public static final int fmt_date_long_year_month = 2131820914;

    public static final int fmt_date_long_year_month_day = 2131820915;

    public static final int fmt_date_numeric_day = 2131820916;

    public static final int fmt_date_numeric_month = 2131820917;

    public static final int fmt_date_numeric_month_day = 2131820918;

    public static final int fmt_date_numeric_year = 2131820919;

    public static final int fmt_date_numeric_year_month = 2131820920;

    public static final int fmt_date_numeric_year_month_day = 2131820921;

    public static final int fmt_date_short_month = 2131820922;

    public static final int fmt_date_short_month_day = 2131820923;

    public static final int fmt_date_short_year_month = 2131820924;

    public static final int fmt_date_short_year_month_day = 2131820925;

    public static final int fmt_date_time = 2131820926;

    public static final int fmt_date_time_timezone = 2131820927;

    public static final int fmt_date_timezone = 2131820928;

    public static final int fmt_date_year = 2131820929;

    public static final int fmt_time = 2131820930;

    /**
     * There is no fixed offset between a pattern and its _pm variant. fmt_time_12hour (2131820931)
     * and fmt_time_12hour_pm (2131820938) differ by 7, while fmt_time_12hour_minute (2131820932)
     * and fmt_time_12hour_minute_pm (2131820933) differ by 1.
     */
    public static final int fmt_time_12hour = 2131820931;

    public static final int fmt_time_12hour_minute = 2131820932;

    public static final int fmt_time_12hour_minute_pm = 2131820933;

    public static final int fmt_time_12hour_minute_second = 2131820934;

    public static final int fmt_time_12hour_minute_second_millis = 2131820935;

    public static final int fmt_time_12hour_minute_second_millis_pm = 2131820936;

    public static final int fmt_time_12hour_minute_second_pm = 2131820937;

    public static final int fmt_time_12hour_pm = 2131820938;

    public static final int fmt_time_24hour = 2131820939;

    public static final int fmt_time_24hour_minute = 2131820940;

    public static final int fmt_time_24hour_minute_second = 2131820941;

    public static final int fmt_time_24hour_minute_second_millis = 2131820942;

    public static final int fmt_time_millis = 2131820943;

    public static final int fmt_time_minute = 2131820944;

    public static final int fmt_time_minute_second = 2131820945;

    public static final int fmt_time_minute_second_millis = 2131820946;

    public static final int fmt_time_second = 2131820947;

    public static final int fmt_time_second_millis = 2131820948;

    public static final int fmt_time_timezone = 2131820949;

    public static final int fmt_timezone = 2131820950;

    public static final int fmt_weekday = 2131820951;

    public static final int fmt_weekday_date = 2131820952;

    public static final int fmt_weekday_date_time = 2131820953;

    public static final int fmt_weekday_date_time_timezone = 2131820954;

    public static final int fmt_weekday_date_timezone = 2131820955;

    public static final int fmt_weekday_long = 2131820956;

    public static final int fmt_weekday_short = 2131820957;

    public static final int fmt_weekday_time = 2131820958;

    public static final int fmt_weekday_time_timezone = 2131820959;

    public static final int fmt_weekday_timezone = 2131820960;

    /**
     * Each weekday has full, _short and _shortest fields on three consecutive numbers, here
     * 2131820967, 2131820968 and 2131820969. The days themselves are spread across the table:
     * monday is 2131821152 and sunday is 2131821383. A weekday index therefore needs an explicit
     * table, not arithmetic.
     */
    public static final int friday = 2131820967;

    public static final int friday_short = 2131820968;

    public static final int friday_shortest = 2131820969;

    /**
     * The ten heavenly_stems_ fields fill 2131821005 through 2131821014 by romanized name. bing is
     * first, yi is last and jia is 2131821010, so cyclic position and identifier order differ.
     */
    public static final int heavenly_stems_bing = 2131821005;

    public static final int heavenly_stems_ding = 2131821006;

    public static final int heavenly_stems_geng = 2131821007;

    public static final int heavenly_stems_gui = 2131821008;

    public static final int heavenly_stems_ji = 2131821009;

    public static final int heavenly_stems_jia = 2131821010;

    public static final int heavenly_stems_ren = 2131821011;

    public static final int heavenly_stems_wu = 2131821012;

    public static final int heavenly_stems_xin = 2131821013;

    public static final int heavenly_stems_yi = 2131821014;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821015;

    public static final int icon_content_description = 2131821023;

    public static final int install_gameservice = 2131821027;

    public static final int item_view_role_description = 2131821032;

    /**
     * 2131821043 is a resource identifier, not a version number. Comparing this field numerically
     * against a version compares unrelated numbers. The stored text has to be read through the
     * string lookup.
     */
    public static final int marketSdkVersion = 2131821043;

    /**
     * The material_ fields fill 2131821044 through 2131821063, twenty consecutive numbers covering
     * the clock, motion easing, slider and timepicker names.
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
     * The time-of-day words are scattered by alphabet: afternoon 2131820578, early_morning
     * 2131820833, evening 2131820883, midnight 2131821089, morning 2131821192, night 2131821232,
     * noon 2131821237. Identifier order is not clock order.
     */
    public static final int midnight = 2131821089;

    public static final int mifloat_account_error = 2131821090;

    public static final int mifloat_default_nick_name = 2131821091;

    public static final int mifloat_menu_window_viptext = 2131821092;

    public static final int mimo_reward_video_press_back_msg = 2131821093;

    /**
     * The miuix_appcompat_ run skips one number: miuix_appcompat_deselect_all_description is
     * 2131821112 and miuix_appcompat_search_action_mode_cancel is 2131821114.
     */
    public static final int miuix_appcompat_action_mode_deselect_all = 2131821104;

    public static final int miuix_appcompat_action_mode_select_all = 2131821105;

    public static final int miuix_appcompat_action_mode_title_empty = 2131821106;

    public static final int miuix_appcompat_actionbar_immersion_button_more_description = 2131821107;

    public static final int miuix_appcompat_cancel_description = 2131821108;

    public static final int miuix_appcompat_confirm_description = 2131821109;

    public static final int miuix_appcompat_delete_description = 2131821110;

    public static final int miuix_appcompat_deselect_all = 2131821111;

    public static final int miuix_appcompat_deselect_all_description = 2131821112;

    public static final int miuix_appcompat_search_action_mode_cancel = 2131821114;

    public static final int miuix_appcompat_search_input_description = 2131821115;

    public static final int miuix_appcompat_select_all = 2131821116;

    public static final int miuix_appcompat_select_all_description = 2131821117;

    public static final int miuix_appcompat_select_item = 2131821118;

    /**
     * The eight miuix_sbl_ fields fill 2131821134 through 2131821141. Their names share the
     * segment tracking_progress_labe_, and any name-based lookup must use that exact text.
     */
    public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 2131821134;

    public static final int miuix_sbl_tracking_progress_labe_refreshed = 2131821135;

    public static final int miuix_sbl_tracking_progress_labe_refreshing = 2131821136;

    public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 2131821137;

    public static final int miuix_sbl_tracking_progress_labe_up_nodata = 2131821138;

    public static final int miuix_sbl_tracking_progress_labe_up_none = 2131821139;

    public static final int miuix_sbl_tracking_progress_labe_up_refresh = 2131821140;

    public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 2131821141;

    /**
     * This is a blank final with no initializer, assigned 2131821147 in the static initializer. It
     * is not a constant variable, so callers read the field at run time instead of holding a
     * copied literal. It cannot serve as a switch case label or an annotation element value, and
     * the first read from another class triggers this class's initialization.
     */
    public static final int model_install_game_center_tip;

    /**
     * This field is assigned 2131821148, one above its sibling, in the same static initializer.
     * The JVM finishes initializing the class before any other class can read either field.
     */
    public static final int model_install_game_center_tip_1;

    /**
     * Value order holds across the two statically assigned fields:
     * miuix_sbl_tracking_progress_labe_up_refresh_fail is 2131821141, then 2131821147 and
     * 2131821148, then this field at 2131821149.
     */
    public static final int model_no_ad_low_value = 2131821149;

    public static final int model_no_ad_tip = 2131821150;

    public static final int model_reward_ad_exceed_tip = 2131821151;

    public static final int monday = 2131821152;

    public static final int monday_short = 2131821153;

    public static final int monday_shortest = 2131821154;

    /**
     * The month_ fields fill 2131821155 through 2131821190, twelve months with three forms each,
     * and the months are in alphabetical order. january is 2131821167, 2131821168 and 2131821169,
     * above february at 2131821164 through 2131821166. A month number therefore needs an explicit
     * table.
     */
    public static final int month_april = 2131821155;

    public static final int month_april_short = 2131821156;

    public static final int month_april_shortest = 2131821157;

    public static final int month_august = 2131821158;

    public static final int month_august_short = 2131821159;

    public static final int month_august_shortest = 2131821160;

    public static final int month_december = 2131821161;

    public static final int month_december_short = 2131821162;

    public static final int month_december_shortest = 2131821163;

    public static final int month_february = 2131821164;

    public static final int month_february_short = 2131821165;

    public static final int month_february_shortest = 2131821166;

    public static final int month_january = 2131821167;

    public static final int month_january_short = 2131821168;

    public static final int month_january_shortest = 2131821169;

    public static final int month_july = 2131821170;

    public static final int month_july_short = 2131821171;

    public static final int month_july_shortest = 2131821172;

    public static final int month_june = 2131821173;

    public static final int month_june_short = 2131821174;

    public static final int month_june_shortest = 2131821175;

    public static final int month_march = 2131821176;

    public static final int month_march_short = 2131821177;

    public static final int month_march_shortest = 2131821178;

    public static final int month_may = 2131821179;

    public static final int month_may_short = 2131821180;

    public static final int month_may_shortest = 2131821181;

    public static final int month_november = 2131821182;

    public static final int month_november_short = 2131821183;

    public static final int month_november_shortest = 2131821184;

    public static final int month_october = 2131821185;

    public static final int month_october_short = 2131821186;

    public static final int month_october_shortest = 2131821187;

    public static final int month_september = 2131821188;

    public static final int month_september_short = 2131821189;

    public static final int month_september_shortest = 2131821190;

    public static final int more = 2131821191;

    public static final int morning = 2131821192;

    public static final int msg_alert_cleared = 2131821193;

    public static final int msg_no_alert_showing = 2131821194;

    /**
     * The mtrl_ fields fill 2131821195 through 2131821229 with no gap. They include
     * mtrl_picker_cancel and mtrl_picker_confirm, which are distinct from cancel (2131820640) and
     * confirm (2131820730).
     */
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

    public static final int network_error = 2131821231;

    public static final int night = 2131821232;

    public static final int no_longer_remind = 2131821233;

    public static final int no_url = 2131821236;

    public static final int noon = 2131821237;

    public static final int not_set = 2131821239;

    public static final int office_net = 2131821240;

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
     * am is 2131820583 and pm is 2131821267, far apart. material_timepicker_am (2131821057) and
     * material_timepicker_pm (2131821061) are a separate pair, so each use has to name the field
     * it means.
     */
    public static final int pm = 2131821267;

    public static final int preference_copied = 2131821268;

    /**
     * privacy_dialog_ fills 2131821269 through 2131821275. private_agreement follows at
     * 2131821276, because "privacy" sorts before "private" ('c' before 't').
     */
    public static final int privacy_dialog_content = 2131821269;

    public static final int privacy_dialog_content_typedef_with = 2131821270;

    public static final int privacy_dialog_content_with = 2131821271;

    public static final int privacy_dialog_exit_app = 2131821272;

    public static final int privacy_dialog_title = 2131821273;

    public static final int privacy_dialog_warn_content = 2131821274;

    public static final int privacy_dialog_warn_title = 2131821275;

    public static final int private_agreement = 2131821276;

    public static final int request_error = 2131821296;

    public static final int request_mic_permission_cancel = 2131821297;

    public static final int request_mic_permission_desc = 2131821298;

    public static final int request_mic_permission_title = 2131821299;

    public static final int request_permission_write_storage = 2131821300;

    public static final int request_retry = 2131821301;

    public static final int room_name_max_tip = 2131821303;

    public static final int saturday = 2131821305;

    public static final int saturday_short = 2131821306;

    public static final int saturday_shortest = 2131821307;

    public static final int save = 2131821308;

    public static final int search_menu_title = 2131821312;

    public static final int search_user_name = 2131821313;

    public static final int send = 2131821315;

    public static final int service_downloading = 2131821316;

    /**
     * The setting_ fields fill 2131821329 through 2131821344. setting_login_out (2131821337) and
     * setting_logout (2131821338) are two distinct identifiers with near-identical names.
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
     * The twenty-four solar_term_ fields fill 2131821353 through 2131821376 in alphabetical
     * English order. spring_begins is 2131821368 and autumn_begins is the smallest, 2131821353, so
     * calendar order must come from an explicit table.
     */
    public static final int solar_term_autumn_begins = 2131821353;

    public static final int solar_term_autumn_equinox = 2131821354;

    public static final int solar_term_clear_and_bright = 2131821355;

    public static final int solar_term_cold_dews = 2131821356;

    public static final int solar_term_grain_buds = 2131821357;

    public static final int solar_term_grain_in_ear = 2131821358;

    public static final int solar_term_grain_rain = 2131821359;

    public static final int solar_term_great_cold = 2131821360;

    public static final int solar_term_great_heat = 2131821361;

    public static final int solar_term_heavy_snow = 2131821362;

    public static final int solar_term_hoar_frost_falls = 2131821363;

    public static final int solar_term_insects_awaken = 2131821364;

    public static final int solar_term_light_snow = 2131821365;

    public static final int solar_term_slight_cold = 2131821366;

    public static final int solar_term_slight_heat = 2131821367;

    public static final int solar_term_spring_begins = 2131821368;

    public static final int solar_term_stopping_the_heat = 2131821369;

    public static final int solar_term_summer_begins = 2131821370;

    public static final int solar_term_summer_solstice = 2131821371;

    public static final int solar_term_the_rains = 2131821372;

    public static final int solar_term_vernal_equinox = 2131821373;

    public static final int solar_term_white_dews = 2131821374;

    public static final int solar_term_winter_begins = 2131821375;

    public static final int solar_term_winter_solstice = 2131821376;

    public static final int srl_component_falsify = 2131821377;

    public static final int srl_content_empty = 2131821378;

    public static final int start_download_service = 2131821379;

    public static final int status_bar_notification_info_overflow = 2131821380;

    public static final int storage_permission_required = 2131821381;

    public static final int summary_collapsed_preference_list = 2131821382;

    public static final int sunday = 2131821383;

    public static final int sunday_short = 2131821384;

    public static final int sunday_shortest = 2131821385;

    /**
     * The the_ fields fill 2131821396 through 2131821435 with no gap. They are sorted by name, so
     * their order says nothing about dates.
     */
    public static final int the_anniversary_of_lifting_martial_law = 2131821396;

    public static final int the_anti_aggression_day = 2131821397;

    public static final int the_arbor_day = 2131821398;

    public static final int the_armed_forces_day = 2131821399;

    public static final int the_armys_day = 2131821400;

    public static final int the_childrens_day = 2131821401;

    public static final int the_chinese_youth_day = 2131821402;

    public static final int the_christmas_day = 2131821403;

    public static final int the_double_ninth_festival = 2131821404;

    public static final int the_dragon_boat_festival = 2131821405;

    public static final int the_easter_day = 2131821406;

    public static final int the_eve_of_the_spring_festival = 2131821407;

    /**
     * The ordinal day names sort as words: fifth 2131821408, forth 2131821410, second 2131821424,
     * seventh 2131821425, sixth 2131821426, third 2131821430. second has a larger identifier than
     * fifth, and these fields include no first.
     */
    public static final int the_fifth_day = 2131821408;

    public static final int the_fools_day = 2131821409;

    public static final int the_forth_day = 2131821410;

    public static final int the_hksar_establishment_day = 2131821411;

    public static final int the_international_womens_day = 2131821412;

    public static final int the_laba_festival = 2131821413;

    public static final int the_labour_day = 2131821414;

    public static final int the_lantern_festival = 2131821415;

    public static final int the_mid_autumn_festival = 2131821416;

    public static final int the_national_day = 2131821417;

    public static final int the_national_father_day = 2131821418;

    public static final int the_new_years_day = 2131821419;

    public static final int the_night_of_sevens = 2131821420;

    public static final int the_partys_day = 2131821421;

    public static final int the_peace_day = 2131821422;

    public static final int the_retrocession_day = 2131821423;

    public static final int the_second_day = 2131821424;

    public static final int the_seventh_day = 2131821425;

    public static final int the_sixth_day = 2131821426;

    public static final int the_spirit_festival = 2131821427;

    public static final int the_spring_festival = 2131821428;

    public static final int the_teachers_day = 2131821429;

    public static final int the_third_day = 2131821430;

    public static final int the_tw_childrens_day = 2131821431;

    public static final int the_tw_youth_day = 2131821432;

    public static final int the_united_nations_day = 2131821433;

    public static final int the_valentines_day = 2131821434;

    public static final int the_water_lantern_festival = 2131821435;

    public static final int thursday = 2131821436;

    public static final int thursday_short = 2131821437;

    public static final int thursday_shortest = 2131821438;

    public static final int time_picker_dialog_title = 2131821439;

    public static final int time_picker_label_hour = 2131821440;

    public static final int time_picker_label_minute = 2131821441;

    /**
     * today (2131821473) and tomorrow (2131821474) are adjacent, but yesterday is 2131821750, the
     * last field in the class. Relative-day order cannot be read from identifier order.
     */
    public static final int today = 2131821473;

    public static final int tomorrow = 2131821474;

    public static final int tuesday = 2131821476;

    public static final int tuesday_short = 2131821477;

    public static final int tuesday_shortest = 2131821478;

    public static final int user_agreement = 2131821494;

    /**
     * off (2131821496) directly precedes on (2131821497). Choose between them by naming the field
     * rather than by adding a boolean to off.
     */
    public static final int v7_preference_off = 2131821496;

    public static final int v7_preference_on = 2131821497;

    public static final int verify_now = 2131821498;

    public static final int verify_pay_fail = 2131821499;

    public static final int wednesday = 2131821511;

    public static final int wednesday_short = 2131821512;

    public static final int wednesday_shortest = 2131821513;

    /**
     * The four welin_ network-state fields are sorted by word: congestion 2131821514, fair
     * 2131821515, good 2131821516, poor 2131821517. Comparing identifiers to rank quality would
     * put poor above good.
     */
    public static final int welin_game_networkstate_congestion = 2131821514;

    public static final int welin_game_networkstate_fair = 2131821515;

    public static final int welin_game_networkstate_good = 2131821516;

    public static final int welin_game_networkstate_poor = 2131821517;

    /**
     * From here the names start with obrevo_ even though they follow welin_ entries, so
     * declaration order is no longer alphabetical. Values still rise, 2131821517 to 2131821518. A
     * search by value over the declaration order works, but a search by name does not.
     */
    public static final int obrevo_error_dispatch_to_ali = 2131821518;

    public static final int obrevo_game_264_decode_insufficient = 2131821519;

    public static final int obrevo_game_auth_success = 2131821520;

    public static final int obrevo_game_auto_reconnect_failed = 2131821521;

    public static final int obrevo_game_auto_reconnect_ing = 2131821522;

    public static final int obrevo_game_auto_reconnect_success = 2131821523;

    public static final int obrevo_game_auto_reconnect_willbe = 2131821524;

    public static final int obrevo_game_call_get_node_count = 2131821525;

    public static final int obrevo_game_call_sr_call_not_support_before_startgame = 2131821526;

    public static final int obrevo_game_call_sr_not_support_because_no_model = 2131821527;

    public static final int obrevo_game_call_sr_not_support_because_paas_notsupport = 2131821528;

    public static final int obrevo_game_call_sr_not_support_because_paas_return_false = 2131821529;

    public static final int obrevo_game_call_sr_not_support_because_resolution_error = 2131821530;

    public static final int obrevo_game_change_screen_report_message = 2131821531;

    public static final int obrevo_game_codec_error_exception_is_null = 2131821532;

    public static final int obrevo_game_codec_error_fatal = 2131821533;

    public static final int obrevo_game_codec_error_illegal_state = 2131821534;

    public static final int obrevo_game_codec_error_not_codec_error = 2131821535;

    public static final int obrevo_game_codec_error_recoverable = 2131821536;

    public static final int obrevo_game_codec_error_transient = 2131821537;

    public static final int obrevo_game_codec_not_equal = 2131821538;

    public static final int obrevo_game_connect_host_fail = 2131821539;

    public static final int obrevo_game_connect_host_fail_parameter_error = 2131821540;

    public static final int obrevo_game_connect_server_failed_ip = 2131821541;

    public static final int obrevo_game_connect_server_timeout = 2131821542;

    public static final int obrevo_game_connect_success = 2131821543;

    public static final int obrevo_game_create_decoder_failed = 2131821544;

    public static final int obrevo_game_create_download_dir_failed = 2131821545;

    public static final int obrevo_game_create_unzip_dir_failed = 2131821546;

    public static final int obrevo_game_decode_change_resolution_fps_still_low = 2131821547;

    public static final int obrevo_game_decode_degrade_resolution_reset_decoder = 2131821548;

    public static final int obrevo_game_decode_demotion_tips = 2131821549;

    public static final int obrevo_game_decode_down_resolution_not_response = 2131821550;

    public static final int obrevo_game_decode_error_with_mulity_frame = 2131821551;

    public static final int obrevo_game_decode_first_frame_timeout = 2131821552;

    public static final int obrevo_game_decode_init_fail = 2131821553;

    public static final int obrevo_game_decode_java_async = 2131821554;

    public static final int obrevo_game_decode_java_sync = 2131821555;

    public static final int obrevo_game_decode_low_decoder_force_change_resolution = 2131821556;

    /**
     * The mediacodec_state_ fields fill 2131821557 through 2131821566, sorted as fail, pre,
     * success within each action. For example start_fail is 2131821561 and start_pre is
     * 2131821562, so identifier order is not lifecycle order.
     */
    public static final int obrevo_game_decode_mediacodec_state_none = 2131821557;

    public static final int obrevo_game_decode_mediacodec_state_release_fail = 2131821558;

    public static final int obrevo_game_decode_mediacodec_state_release_pre = 2131821559;

    public static final int obrevo_game_decode_mediacodec_state_release_success = 2131821560;

    public static final int obrevo_game_decode_mediacodec_state_start_fail = 2131821561;

    public static final int obrevo_game_decode_mediacodec_state_start_pre = 2131821562;

    public static final int obrevo_game_decode_mediacodec_state_start_success = 2131821563;

    public static final int obrevo_game_decode_mediacodec_state_stop_fail = 2131821564;

    public static final int obrevo_game_decode_mediacodec_state_stop_pre = 2131821565;

    public static final int obrevo_game_decode_mediacodec_state_stop_success = 2131821566;

    public static final int obrevo_game_decode_mock_change_resolution = 2131821567;

    public static final int obrevo_game_decode_ndk = 2131821568;

    public static final int obrevo_game_decode_no_decode = 2131821569;

    public static final int obrevo_game_decode_not_support_this_resolution = 2131821570;

    public static final int obrevo_game_decode_release_fail = 2131821571;

    public static final int obrevo_game_decode_reset_fail = 2131821572;

    public static final int obrevo_game_decode_start_failed = 2131821573;

    public static final int obrevo_game_decode_stop_fail = 2131821574;

    public static final int obrevo_game_decode_support_latency = 2131821575;

    public static final int obrevo_game_decode_support_latency_huawei = 2131821576;

    /**
     * The bitrate names sort alphabetically: blue_ray 2131821577, hd 2131821578, hd_ultra
     * 2131821579, sd 2131821580. sd has the largest identifier, so identifier order cannot be used
     * to rank quality levels.
     */
    public static final int obrevo_game_define_bitrate_blue_ray = 2131821577;

    public static final int obrevo_game_define_bitrate_hd = 2131821578;

    public static final int obrevo_game_define_bitrate_hd_ultra = 2131821579;

    public static final int obrevo_game_define_bitrate_sd = 2131821580;

    public static final int obrevo_game_device_donot_has_vibrator = 2131821581;

    public static final int obrevo_game_device_not_support_accelerometer = 2131821582;

    public static final int obrevo_game_device_not_support_gyroscope = 2131821583;

    public static final int obrevo_game_device_not_support_magnetic_filed = 2131821584;

    public static final int obrevo_game_device_not_support_rotation_vector = 2131821585;

    public static final int obrevo_game_device_receive_duplicate_sensor_registed = 2131821586;

    public static final int obrevo_game_device_receive_not_support_sensor = 2131821587;

    public static final int obrevo_game_device_receive_senor_not_in_support_sensor = 2131821588;

    public static final int obrevo_game_device_register_sensor_fail = 2131821589;

    public static final int obrevo_game_device_sensormanager_is_null = 2131821590;

    public static final int obrevo_game_device_vibrator_is_null = 2131821591;

    public static final int obrevo_game_disconnect_error = 2131821592;

    public static final int obrevo_game_enhance_decrypt_failed = 2131821593;

    public static final int obrevo_game_enhance_jsonparse_failed = 2131821594;

    public static final int obrevo_game_enhance_parse_failed = 2131821595;

    public static final int obrevo_game_firstconnect_failed_retry_connect = 2131821596;

    public static final int obrevo_game_frequent_calls_getnode = 2131821597;

    public static final int obrevo_game_get_node_dns_time_for_tenant = 2131821598;

    public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 2131821599;

    public static final int obrevo_game_get_node_failed = 2131821600;

    public static final int obrevo_game_get_node_failed_no_nodes = 2131821601;

    public static final int obrevo_game_get_node_for_network_error = 2131821602;

    public static final int obrevo_game_get_node_for_tenant_endtime = 2131821603;

    public static final int obrevo_game_get_node_for_tenant_network_change = 2131821604;

    public static final int obrevo_game_get_node_for_tenant_retry_endtime = 2131821605;

    public static final int obrevo_game_get_node_list_failed_time = 2131821606;

    public static final int obrevo_game_get_node_list_optimalnode_failed_time = 2131821607;

    public static final int obrevo_game_get_node_list_optimalnode_success_time = 2131821608;

    public static final int obrevo_game_get_node_list_success_time = 2131821609;

    public static final int obrevo_game_getnode_failed = 2131821610;

    public static final int obrevo_game_getnode_failed_cache_failed = 2131821611;

    public static final int obrevo_game_init_failed_no_node_info = 2131821612;

    public static final int obrevo_game_init_failed_parse_failed = 2131821613;

    public static final int obrevo_game_init_parameter_verify_failed = 2131821614;

    public static final int obrevo_game_intercept_app_version = 2131821615;

    public static final int obrevo_game_just_for_test = 2131821616;

    public static final int obrevo_game_landscape_screen = 2131821617;

    public static final int obrevo_game_local_screen_change_to_landscape = 2131821618;

    public static final int obrevo_game_local_screen_change_to_portrait = 2131821619;

    public static final int obrevo_game_local_screen_is_landscape = 2131821620;

    public static final int obrevo_game_local_screen_is_portrait = 2131821621;

    public static final int obrevo_game_local_screen_unknow = 2131821622;

    public static final int obrevo_game_no_ping_nodes = 2131821623;

    public static final int obrevo_game_pad_connect_num_out_of_limit = 2131821624;

    public static final int obrevo_game_parse_vibrator_type_failed = 2131821625;

    public static final int obrevo_game_phone_version_is_too_low = 2131821626;

    public static final int obrevo_game_portrait_screen = 2131821627;

    public static final int obrevo_game_receive_clipboard_arm = 2131821628;

    public static final int obrevo_game_receive_clipboard_x86 = 2131821629;

    public static final int obrevo_game_reload_render_view_with_decode_config_error = 2131821630;

    public static final int obrevo_game_reload_render_view_with_decode_create_error = 2131821631;

    public static final int obrevo_game_reload_render_view_with_decode_start_error = 2131821632;

    public static final int obrevo_game_reload_render_view_with_decode_still_error = 2131821633;

    public static final int obrevo_game_request_iframe_buff_error_outoflimit = 2131821634;

    public static final int obrevo_game_request_iframe_change_decode = 2131821635;

    public static final int obrevo_game_request_iframe_codetype_change = 2131821636;

    public static final int obrevo_game_request_iframe_decode_fps_still_0 = 2131821637;

    public static final int obrevo_game_request_iframe_dynamic_area = 2131821638;

    public static final int obrevo_game_request_iframe_game_container_change = 2131821639;

    public static final int obrevo_game_request_iframe_game_container_change2 = 2131821640;

    public static final int obrevo_game_request_iframe_java_drop_frame = 2131821641;

    public static final int obrevo_game_request_iframe_recreateMediaCodec = 2131821642;

    public static final int obrevo_game_request_iframe_resetMediaCodec = 2131821643;

    public static final int obrevo_game_request_iframe_resolution_change = 2131821644;

    public static final int obrevo_game_request_iframe_screen_orientation_change = 2131821645;

    public static final int obrevo_game_request_iframe_so_drop_frames = 2131821646;

    public static final int obrevo_game_request_iframe_start_codec = 2131821647;

    public static final int obrevo_game_request_iframe_video_decode_error_5 = 2131821648;

    public static final int obrevo_game_resend_ime_data_in_append_mode = 2131821649;

    public static final int obrevo_game_resend_ime_data_in_replace_mode = 2131821650;

    public static final int obrevo_game_sdk_handle_listen_localime = 2131821651;

    public static final int obrevo_game_send_to_clipboard_arm = 2131821652;

    public static final int obrevo_game_send_to_clipboard_x86 = 2131821653;

    public static final int obrevo_game_senddata_is_too_large = 2131821654;

    public static final int obrevo_game_setfps_error_message = 2131821655;

    public static final int obrevo_game_show_menu = 2131821656;

    public static final int obrevo_game_speed_all_nodes_ping_failed = 2131821657;

    public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 2131821658;

    public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 2131821659;

    public static final int obrevo_game_speed_bandwidth_time = 2131821660;

    public static final int obrevo_game_speed_decrypt_get_node_result_failed = 2131821661;

    public static final int obrevo_game_speed_get_node_dns_time_failed_for_gameid = 2131821662;

    public static final int obrevo_game_speed_get_node_dns_time_for_tenant = 2131821663;

    public static final int obrevo_game_speed_get_node_dns_time_for_tenant_failed = 2131821664;

    public static final int obrevo_game_speed_get_node_dns_time_success_for_gameid = 2131821665;

    public static final int obrevo_game_speed_get_node_for_tenant_endtime = 2131821666;

    public static final int obrevo_game_speed_get_node_for_tenant_endtime_failed = 2131821667;

    public static final int obrevo_game_speed_get_node_for_tenant_network_change = 2131821668;

    public static final int obrevo_game_speed_get_node_for_tenant_retry_endtime = 2131821669;

    public static final int obrevo_game_speed_get_node_list_failed_time = 2131821670;

    public static final int obrevo_game_speed_get_node_list_success_time = 2131821671;

    public static final int obrevo_game_speed_get_node_time_for_gameid = 2131821672;

    public static final int obrevo_game_speed_get_node_time_for_gameid_failed = 2131821673;

    public static final int obrevo_game_speed_new_cdn_get_node_failed = 2131821674;

    public static final int obrevo_game_speed_new_cdn_get_node_failed_backurl = 2131821675;

    public static final int obrevo_game_speed_new_cdn_get_node_failed_mainurl = 2131821676;

    public static final int obrevo_game_speed_no_ping_nodes = 2131821677;

    public static final int obrevo_game_speed_node_ping_time = 2131821678;

    public static final int obrevo_game_speed_old_cdn_allnode_is_empty = 2131821679;

    public static final int obrevo_game_speed_old_cdn_get_node_failed = 2131821680;

    public static final int obrevo_game_speed_old_cdn_get_node_failed_backurl = 2131821681;

    public static final int obrevo_game_speed_old_cdn_get_node_failed_mainurl = 2131821682;

    public static final int obrevo_game_speed_old_cdn_testspeed6018_1 = 2131821683;

    public static final int obrevo_game_speed_old_cdn_testspeed6018_2 = 2131821684;

    public static final int obrevo_game_speed_old_cdn_testspeed6018_3 = 2131821685;

    public static final int obrevo_game_speed_old_cdn_testspeed6142 = 2131821686;

    public static final int obrevo_game_speed_parse_get_node_result_failed = 2131821687;

    public static final int obrevo_game_speed_parse_testspeed_result_failed = 2131821688;

    public static final int obrevo_game_sr = 2131821689;

    public static final int obrevo_game_sr_closed_for_dynamic_resolution = 2131821690;

    public static final int obrevo_game_sr_download_model_failed = 2131821691;

    public static final int obrevo_game_sr_failed_morethan20 = 2131821692;

    public static final int obrevo_game_sr_init_model_failed = 2131821693;

    public static final int obrevo_game_sr_model_md5_verify_failed = 2131821694;

    public static final int obrevo_game_sr_model_not_compare_srso = 2131821695;

    public static final int obrevo_game_sr_model_not_exist = 2131821696;

    public static final int obrevo_game_sr_no_available_model = 2131821697;

    public static final int obrevo_game_sr_no_available_model2 = 2131821698;

    public static final int obrevo_game_sr_not_support_because_int_splitwindow = 2131821699;

    public static final int obrevo_game_sr_not_support_because_paas_return_false = 2131821700;

    public static final int obrevo_game_sr_not_support_because_sr_config_not_contains = 2131821701;

    public static final int obrevo_game_sr_not_support_unexpected_case = 2131821702;

    public static final int obrevo_game_sr_request_failed = 2131821703;

    public static final int obrevo_game_sr_request_result_decrypt_failed = 2131821704;

    public static final int obrevo_game_sr_resize_failed = 2131821705;

    public static final int obrevo_game_sr_resize_failed_3retry = 2131821706;

    public static final int obrevo_game_sr_resolution_config_error = 2131821707;

    public static final int obrevo_game_sr_so_download_failed = 2131821708;

    public static final int obrevo_game_sr_so_download_success_use_this = 2131821709;

    public static final int obrevo_game_sr_so_info_not_exist = 2131821710;

    public static final int obrevo_game_sr_so_insert_so_dir_failed = 2131821711;

    public static final int obrevo_game_sr_so_load_sr_dep_so_failed = 2131821712;

    public static final int obrevo_game_sr_so_md5_verify_failed = 2131821713;

    public static final int obrevo_game_sr_so_missing_load_so = 2131821714;

    public static final int obrevo_game_sr_so_missing_so = 2131821715;

    public static final int obrevo_game_sr_so_request_failed = 2131821716;

    public static final int obrevo_game_sr_so_request_failed_use_local = 2131821717;

    public static final int obrevo_game_sr_so_request_result_decrypt_failed = 2131821718;

    public static final int obrevo_game_sr_so_request_result_json_parse_failed = 2131821719;

    public static final int obrevo_game_sr_so_request_result_verify_failed = 2131821720;

    public static final int obrevo_game_sr_so_unzip_failed = 2131821721;

    public static final int obrevo_game_sr_so_use_local_exist_so = 2131821722;

    public static final int obrevo_game_sr_unzip_model_failed = 2131821723;

    public static final int obrevo_game_sr_unzip_model_failed_no_modelfile = 2131821724;

    public static final int obrevo_game_startgame_failed = 2131821725;

    public static final int obrevo_game_startgame_missing_parameter = 2131821726;

    public static final int obrevo_game_startgame_same_sdkmsg = 2131821727;

    public static final int obrevo_game_switch_orientation_with_remote_resolution = 2131821728;

    public static final int obrevo_game_switch_orientation_with_reset_decoder = 2131821729;

    public static final int obrevo_game_transdata_progress_has_error = 2131821730;

    /**
     * The trim_level_ fields fill 2131821731 through 2131821737 by name. running_critical
     * (2131821734) comes before running_low (2131821735), so any mapping from a numeric level to
     * these fields needs an explicit table.
     */
    public static final int obrevo_game_trim_level_background = 2131821731;

    public static final int obrevo_game_trim_level_complete = 2131821732;

    public static final int obrevo_game_trim_level_moderate = 2131821733;

    public static final int obrevo_game_trim_level_running_critical = 2131821734;

    public static final int obrevo_game_trim_level_running_low = 2131821735;

    public static final int obrevo_game_trim_level_running_moderate = 2131821736;

    public static final int obrevo_game_trim_level_ui_hidden = 2131821737;

    public static final int obrevo_game_user_verify_timeout = 2131821738;

    public static final int obrevo_game_wechat_can_not_get_resolution = 2131821739;

    /**
     * At 2131821740 this is the last obrevo_ field. Its name mixes cases, so a case-sensitive name
     * lookup must reproduce StartGameParamProtocol exactly.
     */
    public static final int obrevo_start_game_no_register_StartGameParamProtocol = 2131821740;

    /**
     * After a jump of 7 from 2131821740, the three update-dialog fields sit on consecutive
     * numbers: cancel 2131821747, ok 2131821748, title 2131821749.
     */
    public static final int xiaomi_market_sdk_update_dialog_cancel = 2131821747;

    public static final int xiaomi_market_sdk_update_dialog_ok = 2131821748;

    public static final int xiaomi_market_sdk_update_dialog_title = 2131821749;

    /**
     * At 2131821750 this is the largest identifier in the class. The whole table lies between
     * 2131820544 and this value, well below Integer.MAX_VALUE.
     */
    public static final int yesterday = 2131821750;

    /**
     * Only code inside this class could call this constructor, and none does, so no instance is
     * ever created and all access goes through the static fields.
     */
    private R$string() {
    }

    static {
        // This block runs once, when the class is initialized, and that happens before another
        // class can read either blank final. Reads of the other fields are compiled into callers
        // as literals and do not trigger this block.
        model_install_game_center_tip = 2131821147;
        // Java requires each blank static final to be assigned exactly once here. Removing this
        // assignment, or adding a second one, makes the class fail to compile.
        model_install_game_center_tip_1 = 2131821148;
    }
}
