/*
 * Maps string-resource names to fixed int ids, so other code can hand around a number in place of
 * the text. Each value uses the packed Android resource id layout: the top byte is 0x7f, the next
 * byte is 0x10 in every field here, and the low 16 bits are an entry index. There are no methods,
 * and the only other member is a private constructor, so the type is just a namespace of
 * constants. Values rise down the file with many gaps, so they are not one dense range.
 */
package com.zennorio.webview;

/**
 * Final, with a private constructor further down, so it can be neither subclassed nor
 * instantiated. The '$' is an ordinary identifier character in Java, so source code refers to this
 * type by the whole name R$string.
 */
public final class R$string {
    /**
     * Every field is a public static final int set to a literal, which makes it a compile-time
     * constant. javac copies the number into each class that reads it, so a changed value here
     * does not reach callers that are already compiled until they are rebuilt. Being constants
     * also lets callers use these ids as case labels in a switch.
     */
    public static final int abc_action_bar_home_description = 0x7f100000;
    /**
     * The indices in this first run step by one from 0x7f100000 to 0x7f10001a, 27 fields. That
     * only holds while the run stays unbroken, so code should look ids up by name rather than by
     * offset from the first entry.
     */
    public static final int abc_action_bar_up_description = 0x7f100001;
    public static final int abc_action_menu_overflow_description = 0x7f100002;
    public static final int abc_action_mode_done = 0x7f100003;
    public static final int abc_activity_chooser_view_see_all = 0x7f100004;
    public static final int abc_activitychooserview_choose_application = 0x7f100005;
    public static final int abc_capital_off = 0x7f100006;
    public static final int abc_capital_on = 0x7f100007;
    public static final int abc_menu_alt_shortcut_label = 0x7f100008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100009;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000b;
    public static final int abc_menu_function_shortcut_label = 0x7f10000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f10000e;
    public static final int abc_menu_space_shortcut_label = 0x7f10000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f100010;
    public static final int abc_prepend_shortcut_label = 0x7f100011;
    public static final int abc_search_hint = 0x7f100012;
    public static final int abc_searchview_description_clear = 0x7f100013;
    public static final int abc_searchview_description_query = 0x7f100014;
    public static final int abc_searchview_description_search = 0x7f100015;
    public static final int abc_searchview_description_submit = 0x7f100016;
    public static final int abc_searchview_description_voice = 0x7f100017;
    public static final int abc_shareactionprovider_share_with = 0x7f100018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100019;
    public static final int abc_toolbar_collapse_description = 0x7f10001a;
    /**
     * The index jumps from 0x1a to 0x20, so 0x1b through 0x1f have no field in this table.
     * Subtracting neighbouring ids therefore does not count the fields between them: 0x7f100020 -
     * 0x7f10001a = 6, yet these two fields sit next to each other. The same kind of hole recurs at
     * many later boundaries.
     */
    public static final int actionbar_button_up_description = 0x7f100020;
    /**
     * afternoon at 0x22 and am at 0x27 leave 0x24 through 0x26 unassigned here. Also, the
     * time-of-day words further down (morning, noon, evening, night, midnight, early_morning) are
     * scattered by name, so their ids are not in clock order.
     */
    public static final int afternoon = 0x7f100022;
    public static final int agree = 0x7f100023;
    public static final int am = 0x7f100027;
    public static final int android_startup = 0x7f100028;
    public static final int android_startup_provider_config = 0x7f100029;
    public static final int androidx_startup = 0x7f10002a;
    /**
     * The seventeen anti_addiction ids run without a hole from 0x7f10002b to 0x7f10003b. Within
     * the run the names are alphabetical, and each _new entry follows the entry it extends. For
     * example, cannot_play at 0x2b precedes cannot_play_new at 0x2c, because a name that is a
     * prefix of another sorts first.
     */
    public static final int anti_addiction_cannot_play = 0x7f10002b;
    public static final int anti_addiction_cannot_play_new = 0x7f10002c;
    public static final int anti_addiction_daily_time_left = 0x7f10002d;
    public static final int anti_addiction_daily_time_left_new = 0x7f10002e;
    public static final int anti_addiction_grown_healthy = 0x7f10002f;
    public static final int anti_addiction_night_late = 0x7f100030;
    public static final int anti_addiction_no_time_left = 0x7f100031;
    public static final int anti_addiction_ok = 0x7f100032;
    public static final int anti_addiction_play_again_for_a_while = 0x7f100033;
    public static final int anti_addiction_please_rest = 0x7f100034;
    public static final int anti_addiction_quit = 0x7f100035;
    public static final int anti_addiction_realname_detail = 0x7f100036;
    public static final int anti_addiction_rest = 0x7f100037;
    public static final int anti_addiction_time_left = 0x7f100038;
    public static final int anti_addiction_time_left_new = 0x7f100039;
    public static final int anti_addiction_tired = 0x7f10003a;
    public static final int anti_addiction_today_time_left = 0x7f10003b;
    /**
     * app_name at 0x3e follows a hole at 0x3c and 0x3d. ask_download_gamecenter at 0x41 leaves
     * 0x40 empty, and base_custom_url_title at 0x45 leaves 0x44 empty.
     */
    public static final int app_name = 0x7f10003e;
    public static final int appbar_scrolling_view_behavior = 0x7f10003f;
    public static final int ask_download_gamecenter = 0x7f100041;
    public static final int ask_download_gamecenter_title = 0x7f100042;
    public static final int ask_download_service = 0x7f100043;
    public static final int base_custom_url_title = 0x7f100045;
    /**
     * Eight font-related ids fill 0x46 through 0x4d. base_font alone comes first at 0x46 and the
     * weight variants follow alphabetically: bold 0x47, demibold 0x48, light 0x49, and so on up to
     * semibold 0x4d.
     */
    public static final int base_font = 0x7f100046;
    public static final int base_font_bold = 0x7f100047;
    public static final int base_font_demibold = 0x7f100048;
    public static final int base_font_light = 0x7f100049;
    public static final int base_font_medium = 0x7f10004a;
    public static final int base_font_misans_vf = 0x7f10004b;
    public static final int base_font_mixed = 0x7f10004c;
    public static final int base_font_semibold = 0x7f10004d;
    public static final int bottom_sheet_behavior = 0x7f10004e;
    public static final int bottomsheet_action_expand_halfway = 0x7f10004f;
    /**
     * These four ids are alphabetical, which puts brvah_loading at 0x53 after brvah_load_failed at
     * 0x52. Comparing "load_" with "loadi", '_' (0x5F) is below 'i' (0x69), so every load_ name
     * sorts ahead of loading.
     */
    public static final int brvah_load_complete = 0x7f100050;
    public static final int brvah_load_end = 0x7f100051;
    public static final int brvah_load_failed = 0x7f100052;
    public static final int brvah_loading = 0x7f100053;
    /**
     * btn_exit_game at 0x55 and btn_hide at 0x5c leave six indices, 0x56 through 0x5b, without a
     * field. Code must not treat the btn_ ids as a contiguous block.
     */
    public static final int btn_cancel = 0x7f100054;
    public static final int btn_exit_game = 0x7f100055;
    public static final int btn_hide = 0x7f10005c;
    public static final int btn_ok = 0x7f10005d;
    public static final int buy_vip_tip = 0x7f10005f;
    public static final int cancel = 0x7f100060;
    /**
     * The three character_counter ids sit at 0x63, 0x64 and 0x65. The longer "overflowed" name
     * lands between the other two because it is compared letter by letter, not by length.
     */
    public static final int character_counter_content_description = 0x7f100063;
    public static final int character_counter_overflowed_content_description = 0x7f100064;
    public static final int character_counter_pattern = 0x7f100065;
    public static final int check_update_is_new = 0x7f100067;
    /**
     * The thirty day ids are in string order, not numeric order: chinese_day_1 at 0x68 is followed
     * by chinese_day_10 through chinese_day_19, and only then chinese_day_2 at 0x73. Computing
     * chinese_day_1 + (n - 1) gives the wrong field. For n = 2 it yields 0x7f100069, which is
     * chinese_day_10.
     */
    public static final int chinese_day_1 = 0x7f100068;
    public static final int chinese_day_10 = 0x7f100069;
    public static final int chinese_day_11 = 0x7f10006a;
    public static final int chinese_day_12 = 0x7f10006b;
    public static final int chinese_day_13 = 0x7f10006c;
    public static final int chinese_day_14 = 0x7f10006d;
    public static final int chinese_day_15 = 0x7f10006e;
    public static final int chinese_day_16 = 0x7f10006f;
    public static final int chinese_day_17 = 0x7f100070;
    public static final int chinese_day_18 = 0x7f100071;
    public static final int chinese_day_19 = 0x7f100072;
    public static final int chinese_day_2 = 0x7f100073;
    public static final int chinese_day_20 = 0x7f100074;
    public static final int chinese_day_21 = 0x7f100075;
    public static final int chinese_day_22 = 0x7f100076;
    public static final int chinese_day_23 = 0x7f100077;
    public static final int chinese_day_24 = 0x7f100078;
    public static final int chinese_day_25 = 0x7f100079;
    public static final int chinese_day_26 = 0x7f10007a;
    public static final int chinese_day_27 = 0x7f10007b;
    public static final int chinese_day_28 = 0x7f10007c;
    public static final int chinese_day_29 = 0x7f10007d;
    public static final int chinese_day_3 = 0x7f10007e;
    public static final int chinese_day_30 = 0x7f10007f;
    public static final int chinese_day_4 = 0x7f100080;
    public static final int chinese_day_5 = 0x7f100081;
    public static final int chinese_day_6 = 0x7f100082;
    public static final int chinese_day_7 = 0x7f100083;
    public static final int chinese_day_8 = 0x7f100084;
    public static final int chinese_day_9 = 0x7f100085;
    /**
     * chinese_day_elementary at 0x86 comes after chinese_day_9 at 0x85 because 'e' is above '9' in
     * character order. That closes the day run at 31 consecutive ids, 0x68 through 0x86.
     */
    public static final int chinese_day_elementary = 0x7f100086;
    /**
     * The eleven digit ids are alphabetical by English word: eight 0x87, five 0x88, four 0x89, and
     * so on up to zero 0x91. An offset from any one of them does not match the digit's value; for
     * example, chinese_digit_one is 0x8b and chinese_digit_two is 0x90. Any digit-to-id mapping
     * needs an explicit table.
     */
    public static final int chinese_digit_eight = 0x7f100087;
    public static final int chinese_digit_five = 0x7f100088;
    public static final int chinese_digit_four = 0x7f100089;
    public static final int chinese_digit_nine = 0x7f10008a;
    public static final int chinese_digit_one = 0x7f10008b;
    public static final int chinese_digit_seven = 0x7f10008c;
    public static final int chinese_digit_six = 0x7f10008d;
    public static final int chinese_digit_ten = 0x7f10008e;
    public static final int chinese_digit_three = 0x7f10008f;
    public static final int chinese_digit_two = 0x7f100090;
    public static final int chinese_digit_zero = 0x7f100091;
    public static final int chinese_leap = 0x7f100092;
    /**
     * chinese_month at 0x93 precedes all twelve month-name ids because it is their common prefix.
     * The month names follow at 0x94 through 0x9f, alphabetical, so april is first and january
     * sits at 0x98.
     */
    public static final int chinese_month = 0x7f100093;
    public static final int chinese_month_april = 0x7f100094;
    public static final int chinese_month_august = 0x7f100095;
    public static final int chinese_month_december = 0x7f100096;
    public static final int chinese_month_february = 0x7f100097;
    public static final int chinese_month_january = 0x7f100098;
    public static final int chinese_month_july = 0x7f100099;
    public static final int chinese_month_june = 0x7f10009a;
    public static final int chinese_month_march = 0x7f10009b;
    public static final int chinese_month_may = 0x7f10009c;
    public static final int chinese_month_november = 0x7f10009d;
    public static final int chinese_month_october = 0x7f10009e;
    public static final int chinese_month_september = 0x7f10009f;
    /**
     * The twelve animal ids run alphabetically from chicken at 0xa0 to tiger at 0xab, with no
     * hole. Their order carries no sequence beyond spelling, so any cyclic ordering has to be
     * built elsewhere.
     */
    public static final int chinese_symbol_animals_chicken = 0x7f1000a0;
    public static final int chinese_symbol_animals_cow = 0x7f1000a1;
    public static final int chinese_symbol_animals_dog = 0x7f1000a2;
    public static final int chinese_symbol_animals_dragon = 0x7f1000a3;
    public static final int chinese_symbol_animals_horse = 0x7f1000a4;
    public static final int chinese_symbol_animals_monkey = 0x7f1000a5;
    public static final int chinese_symbol_animals_mouse = 0x7f1000a6;
    public static final int chinese_symbol_animals_pig = 0x7f1000a7;
    public static final int chinese_symbol_animals_rabbit = 0x7f1000a8;
    public static final int chinese_symbol_animals_sheep = 0x7f1000a9;
    public static final int chinese_symbol_animals_snake = 0x7f1000aa;
    public static final int chinese_symbol_animals_tiger = 0x7f1000ab;
    public static final int chip_text = 0x7f1000ac;
    public static final int clear_text_end_icon_content_description = 0x7f1000ad;
    public static final int clearable_edittext_clear_description = 0x7f1000ae;
    public static final int close = 0x7f1000af;
    /**
     * common_milink_error is at 0xb3 after close at 0xaf, leaving 0xb0 through 0xb2 empty. The
     * prefixes moperission (0xb4 to 0xb7) and mopermission (0xb8, 0xb9) are distinct names. They
     * sort apart because at their sixth letter 'i' is below 'm'.
     */
    public static final int common_milink_error = 0x7f1000b3;
    public static final int common_moperission_cancel = 0x7f1000b4;
    public static final int common_moperission_exit = 0x7f1000b5;
    public static final int common_moperission_request = 0x7f1000b6;
    public static final int common_moperission_warn_default = 0x7f1000b7;
    public static final int common_mopermission_system_default = 0x7f1000b8;
    public static final int common_mopermission_window_default = 0x7f1000b9;
    public static final int confirm = 0x7f1000ba;
    public static final int copy = 0x7f1000bb;
    public static final int darkModeSetting = 0x7f1000c4;
    /**
     * The three date-picker label ids are ordered day, month, year only because that is also
     * alphabetical. date_picker_lunar at 0xc8 follows them for the same reason.
     */
    public static final int date_picker_label_day = 0x7f1000c5;
    public static final int date_picker_label_month = 0x7f1000c6;
    public static final int date_picker_label_year = 0x7f1000c7;
    public static final int date_picker_lunar = 0x7f1000c8;
    public static final int date_time_picker_dialog_title = 0x7f1000c9;
    /**
     * A wide hole follows dialog_agree_with_use at 0xdc. The next field, dialog_no_agree, is at
     * 0x108, so 43 indices (0xdd through 0x107) have no field here.
     */
    public static final int dialog_agree_with_use = 0x7f1000dc;
    public static final int dialog_no_agree = 0x7f100108;
    public static final int dialog_title_tip = 0x7f10011c;
    public static final int download_fail = 0x7f10011f;
    public static final int early_morning = 0x7f100121;
    /**
     * Twelve earthly_branches ids fill 0x123 through 0x12e, alphabetical by romanised name: chen
     * first, zi last. As with the other calendar cycles, a position in the cycle cannot be turned
     * into an id by addition.
     */
    public static final int earthly_branches_chen = 0x7f100123;
    public static final int earthly_branches_chou = 0x7f100124;
    public static final int earthly_branches_hai = 0x7f100125;
    public static final int earthly_branches_mao = 0x7f100126;
    public static final int earthly_branches_shen = 0x7f100127;
    public static final int earthly_branches_si = 0x7f100128;
    public static final int earthly_branches_wei = 0x7f100129;
    public static final int earthly_branches_wu = 0x7f10012a;
    public static final int earthly_branches_xu = 0x7f10012b;
    public static final int earthly_branches_yin = 0x7f10012c;
    public static final int earthly_branches_you = 0x7f10012d;
    public static final int earthly_branches_zi = 0x7f10012e;
    /**
     * empty at 0x14d comes after a hole of 30 indices, 0x12f through 0x14c. eras_ad and eras_bc
     * then sit at 0x14f and 0x150 with 0x14e unassigned.
     */
    public static final int empty = 0x7f10014d;
    public static final int eras_ad = 0x7f10014f;
    public static final int eras_bc = 0x7f100150;
    public static final int error_icon_content_description = 0x7f100152;
    public static final int evening = 0x7f100153;
    public static final int expand_button_title = 0x7f10015d;
    public static final int exposed_dropdown_menu_content_description = 0x7f10015f;
    public static final int fab_transformation_scrim_behavior = 0x7f100160;
    public static final int fab_transformation_sheet_behavior = 0x7f100161;
    /**
     * The eight failure_dialog ids occupy 0x162 through 0x169 without a break, alphabetical from
     * bind_fail_content to use_jar.
     */
    public static final int failure_dialog_bind_fail_content = 0x7f100162;
    public static final int failure_dialog_bind_fail_title = 0x7f100163;
    public static final int failure_dialog_confirm_button = 0x7f100164;
    public static final int failure_dialog_content_upgrade = 0x7f100165;
    public static final int failure_dialog_jump_to_setting = 0x7f100166;
    public static final int failure_dialog_unknown_content = 0x7f100167;
    public static final int failure_dialog_unknown_title = 0x7f100168;
    public static final int failure_dialog_use_jar = 0x7f100169;
    public static final int fault_notice_button_text = 0x7f10016a;
    public static final int float_hide_tip_text = 0x7f10016c;
    /**
     * All 52 fmt_ ids run unbroken from 0x7f10016d to 0x7f1001a0. fmt_chinese_date heads the run
     * because 'c' precedes 'd', and fmt_date through fmt_date_year follow. Within those, the long,
     * numeric and short families each keep their month, month_day, year_month and year_month_day
     * members together.
     */
    public static final int fmt_chinese_date = 0x7f10016d;
    public static final int fmt_date = 0x7f10016e;
    public static final int fmt_date_day = 0x7f10016f;
    public static final int fmt_date_long_month = 0x7f100170;
    public static final int fmt_date_long_month_day = 0x7f100171;
    public static final int fmt_date_long_year_month = 0x7f100172;
    public static final int fmt_date_long_year_month_day = 0x7f100173;
    public static final int fmt_date_numeric_day = 0x7f100174;
    public static final int fmt_date_numeric_month = 0x7f100175;
    public static final int fmt_date_numeric_month_day = 0x7f100176;
    public static final int fmt_date_numeric_year = 0x7f100177;
    public static final int fmt_date_numeric_year_month = 0x7f100178;
    public static final int fmt_date_numeric_year_month_day = 0x7f100179;
    public static final int fmt_date_short_month = 0x7f10017a;
    public static final int fmt_date_short_month_day = 0x7f10017b;
    public static final int fmt_date_short_year_month = 0x7f10017c;
    public static final int fmt_date_short_year_month_day = 0x7f10017d;
    /**
     * fmt_date_time and the timezone variants come after the short family because "date_t" sorts
     * after "date_s". fmt_date_year then lands at 0x181, last of the date formats, since 'y' is
     * above 't'.
     */
    public static final int fmt_date_time = 0x7f10017e;
    public static final int fmt_date_time_timezone = 0x7f10017f;
    public static final int fmt_date_timezone = 0x7f100180;
    public static final int fmt_date_year = 0x7f100181;
    public static final int fmt_time = 0x7f100182;
    /**
     * In the 12-hour family, a _pm suffix sorts before _second because 'p' is below 's'. That
     * gives 12hour_minute 0x184, 12hour_minute_pm 0x185, then 12hour_minute_second 0x186.
     * 12hour_pm ends the family at 0x18a, after every 12hour_minute name, since 'p' is above 'm'.
     */
    public static final int fmt_time_12hour = 0x7f100183;
    public static final int fmt_time_12hour_minute = 0x7f100184;
    public static final int fmt_time_12hour_minute_pm = 0x7f100185;
    public static final int fmt_time_12hour_minute_second = 0x7f100186;
    public static final int fmt_time_12hour_minute_second_millis = 0x7f100187;
    public static final int fmt_time_12hour_minute_second_millis_pm = 0x7f100188;
    public static final int fmt_time_12hour_minute_second_pm = 0x7f100189;
    public static final int fmt_time_12hour_pm = 0x7f10018a;
    /**
     * The 24-hour family has no pm variants, so it is four ids, 0x18b through 0x18e. The fmt_time_
     * names that follow (millis, minute, second, timezone) sort after "24hour" because digits are
     * below letters.
     */
    public static final int fmt_time_24hour = 0x7f10018b;
    public static final int fmt_time_24hour_minute = 0x7f10018c;
    public static final int fmt_time_24hour_minute_second = 0x7f10018d;
    public static final int fmt_time_24hour_minute_second_millis = 0x7f10018e;
    public static final int fmt_time_millis = 0x7f10018f;
    public static final int fmt_time_minute = 0x7f100190;
    public static final int fmt_time_minute_second = 0x7f100191;
    public static final int fmt_time_minute_second_millis = 0x7f100192;
    public static final int fmt_time_second = 0x7f100193;
    public static final int fmt_time_second_millis = 0x7f100194;
    public static final int fmt_time_timezone = 0x7f100195;
    public static final int fmt_timezone = 0x7f100196;
    /**
     * The ten weekday format ids close the fmt_ run at 0x1a0. fmt_weekday alone at 0x197 precedes
     * its longer forms, and fmt_weekday_long and fmt_weekday_short come after the date ones by
     * plain spelling.
     */
    public static final int fmt_weekday = 0x7f100197;
    public static final int fmt_weekday_date = 0x7f100198;
    public static final int fmt_weekday_date_time = 0x7f100199;
    public static final int fmt_weekday_date_time_timezone = 0x7f10019a;
    public static final int fmt_weekday_date_timezone = 0x7f10019b;
    public static final int fmt_weekday_long = 0x7f10019c;
    public static final int fmt_weekday_short = 0x7f10019d;
    public static final int fmt_weekday_time = 0x7f10019e;
    public static final int fmt_weekday_time_timezone = 0x7f10019f;
    public static final int fmt_weekday_timezone = 0x7f1001a0;
    /**
     * Each weekday has a full, short and shortest id in three consecutive slots: here 0x1a7, 0x1a8
     * and 0x1a9. The seven days themselves are spread across the table by name (monday at 0x260,
     * wednesday at 0x3c7), so only the step within one day's triple is fixed by the current
     * layout.
     */
    public static final int friday = 0x7f1001a7;
    public static final int friday_short = 0x7f1001a8;
    public static final int friday_shortest = 0x7f1001a9;
    /**
     * The ten heavenly_stems ids fill 0x1cd through 0x1d6, alphabetical, with bing first and yi
     * last. They follow friday_shortest at 0x1a9 after a hole of 35 indices, 0x1aa through 0x1cc.
     */
    public static final int heavenly_stems_bing = 0x7f1001cd;
    public static final int heavenly_stems_ding = 0x7f1001ce;
    public static final int heavenly_stems_geng = 0x7f1001cf;
    public static final int heavenly_stems_gui = 0x7f1001d0;
    public static final int heavenly_stems_ji = 0x7f1001d1;
    public static final int heavenly_stems_jia = 0x7f1001d2;
    public static final int heavenly_stems_ren = 0x7f1001d3;
    public static final int heavenly_stems_wu = 0x7f1001d4;
    public static final int heavenly_stems_xin = 0x7f1001d5;
    public static final int heavenly_stems_yi = 0x7f1001d6;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1001d7;
    /**
     * icon_content_description at 0x1df, install_gameservice at 0x1e3 and
     * item_view_role_description at 0x1e8 each follow small holes. Even ids that share a first
     * letter are not guaranteed to be adjacent.
     */
    public static final int icon_content_description = 0x7f1001df;
    public static final int install_gameservice = 0x7f1001e3;
    public static final int item_view_role_description = 0x7f1001e8;
    /**
     * marketSdkVersion is the camel-case name in this stretch. It still sorts before the material_
     * ids because "mar" is below "mat", and it sits at 0x1f3 immediately ahead of them.
     */
    public static final int marketSdkVersion = 0x7f1001f3;
    /**
     * Twenty material_ ids run without a hole from 0x1f4 to 0x207, grouped by the second word:
     * clock, hour, minute, motion_easing, slider_range and timepicker.
     */
    public static final int material_clock_display_divider = 0x7f1001f4;
    public static final int material_clock_toggle_content_description = 0x7f1001f5;
    public static final int material_hour_selection = 0x7f1001f6;
    public static final int material_hour_suffix = 0x7f1001f7;
    public static final int material_minute_selection = 0x7f1001f8;
    public static final int material_minute_suffix = 0x7f1001f9;
    public static final int material_motion_easing_accelerated = 0x7f1001fa;
    public static final int material_motion_easing_decelerated = 0x7f1001fb;
    public static final int material_motion_easing_emphasized = 0x7f1001fc;
    public static final int material_motion_easing_linear = 0x7f1001fd;
    public static final int material_motion_easing_standard = 0x7f1001fe;
    public static final int material_slider_range_end = 0x7f1001ff;
    public static final int material_slider_range_start = 0x7f100200;
    public static final int material_timepicker_am = 0x7f100201;
    public static final int material_timepicker_clock_mode_description = 0x7f100202;
    public static final int material_timepicker_hour = 0x7f100203;
    public static final int material_timepicker_minute = 0x7f100204;
    public static final int material_timepicker_pm = 0x7f100205;
    public static final int material_timepicker_select_time = 0x7f100206;
    public static final int material_timepicker_text_input_mode_description = 0x7f100207;
    /**
     * midnight at 0x221 follows a hole of 25 indices, 0x208 through 0x220. The time-of-day words
     * again sit wherever their spelling puts them.
     */
    public static final int midnight = 0x7f100221;
    public static final int mifloat_account_error = 0x7f100222;
    public static final int mifloat_default_nick_name = 0x7f100223;
    public static final int mifloat_menu_window_viptext = 0x7f100224;
    public static final int mimo_reward_video_press_back_msg = 0x7f100225;
    /**
     * These fourteen appcompat-named ids cover 0x230 through 0x23e except 0x239. That slot falls
     * between the deselect-all description at 0x238 and the search-mode cancel at 0x23a, so
     * counting forward from the first of them fails after the ninth.
     */
    public static final int miuix_appcompat_action_mode_deselect_all = 0x7f100230;
    public static final int miuix_appcompat_action_mode_select_all = 0x7f100231;
    public static final int miuix_appcompat_action_mode_title_empty = 0x7f100232;
    public static final int miuix_appcompat_actionbar_immersion_button_more_description = 0x7f100233;
    public static final int miuix_appcompat_cancel_description = 0x7f100234;
    public static final int miuix_appcompat_confirm_description = 0x7f100235;
    public static final int miuix_appcompat_delete_description = 0x7f100236;
    public static final int miuix_appcompat_deselect_all = 0x7f100237;
    public static final int miuix_appcompat_deselect_all_description = 0x7f100238;
    public static final int miuix_appcompat_search_action_mode_cancel = 0x7f10023a;
    public static final int miuix_appcompat_search_input_description = 0x7f10023b;
    public static final int miuix_appcompat_select_all = 0x7f10023c;
    public static final int miuix_appcompat_select_all_description = 0x7f10023d;
    public static final int miuix_appcompat_select_item = 0x7f10023e;
    /**
     * These eight refresh-label ids fill 0x24e through 0x255 in alphabetical order of their
     * suffixes. pull_to_refresh comes first and the four up_ labels last.
     */
    public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f10024e;
    public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f10024f;
    public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f100250;
    public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f100251;
    public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f100252;
    public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f100253;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f100254;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f100255;
    public static final int model_install_game_center_tip_1 = 0x7f10025c;
    public static final int monday = 0x7f100260;
    public static final int monday_short = 0x7f100261;
    public static final int monday_shortest = 0x7f100262;
    /**
     * The twelve month triples run from month_april at 0x263 to month_september_shortest at 0x286,
     * 36 consecutive ids. Months are alphabetical, so month_january is at 0x26f, not first. Within
     * one month the full, short and shortest ids step by one, e.g. 0x263, 0x264 and 0x265 for
     * april.
     */
    public static final int month_april = 0x7f100263;
    public static final int month_april_short = 0x7f100264;
    public static final int month_april_shortest = 0x7f100265;
    public static final int month_august = 0x7f100266;
    public static final int month_august_short = 0x7f100267;
    public static final int month_august_shortest = 0x7f100268;
    public static final int month_december = 0x7f100269;
    public static final int month_december_short = 0x7f10026a;
    public static final int month_december_shortest = 0x7f10026b;
    public static final int month_february = 0x7f10026c;
    public static final int month_february_short = 0x7f10026d;
    public static final int month_february_shortest = 0x7f10026e;
    public static final int month_january = 0x7f10026f;
    public static final int month_january_short = 0x7f100270;
    public static final int month_january_shortest = 0x7f100271;
    public static final int month_july = 0x7f100272;
    public static final int month_july_short = 0x7f100273;
    public static final int month_july_shortest = 0x7f100274;
    public static final int month_june = 0x7f100275;
    public static final int month_june_short = 0x7f100276;
    public static final int month_june_shortest = 0x7f100277;
    public static final int month_march = 0x7f100278;
    public static final int month_march_short = 0x7f100279;
    public static final int month_march_shortest = 0x7f10027a;
    public static final int month_may = 0x7f10027b;
    public static final int month_may_short = 0x7f10027c;
    public static final int month_may_shortest = 0x7f10027d;
    public static final int month_november = 0x7f10027e;
    public static final int month_november_short = 0x7f10027f;
    public static final int month_november_shortest = 0x7f100280;
    public static final int month_october = 0x7f100281;
    public static final int month_october_short = 0x7f100282;
    public static final int month_october_shortest = 0x7f100283;
    public static final int month_september = 0x7f100284;
    public static final int month_september_short = 0x7f100285;
    public static final int month_september_shortest = 0x7f100286;
    public static final int more = 0x7f100287;
    public static final int morning = 0x7f100288;
    public static final int msg_alert_cleared = 0x7f100289;
    public static final int msg_no_alert_showing = 0x7f10028a;
    /**
     * The mtrl_ ids form one unbroken run of 35, 0x28b through 0x2ad. The date-picker entries take
     * 30 of those, from mtrl_picker_a11y_next_month onward.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f10028b;
    public static final int mtrl_chip_close_icon_content_description = 0x7f10028c;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f10028d;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f10028e;
    public static final int mtrl_picker_a11y_next_month = 0x7f10028f;
    public static final int mtrl_picker_a11y_prev_month = 0x7f100290;
    public static final int mtrl_picker_announce_current_selection = 0x7f100291;
    public static final int mtrl_picker_cancel = 0x7f100292;
    public static final int mtrl_picker_confirm = 0x7f100293;
    public static final int mtrl_picker_date_header_selected = 0x7f100294;
    public static final int mtrl_picker_date_header_title = 0x7f100295;
    public static final int mtrl_picker_date_header_unselected = 0x7f100296;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f100297;
    public static final int mtrl_picker_invalid_format = 0x7f100298;
    public static final int mtrl_picker_invalid_format_example = 0x7f100299;
    public static final int mtrl_picker_invalid_format_use = 0x7f10029a;
    public static final int mtrl_picker_invalid_range = 0x7f10029b;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f10029c;
    public static final int mtrl_picker_out_of_range = 0x7f10029d;
    /**
     * The range header ids sort by their full suffix. only_end_selected (0x29e) precedes
     * only_start_selected (0x29f), and both come before plain selected (0x2a0) because 'o' is
     * below 's'.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f10029e;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f10029f;
    public static final int mtrl_picker_range_header_selected = 0x7f1002a0;
    public static final int mtrl_picker_range_header_title = 0x7f1002a1;
    public static final int mtrl_picker_range_header_unselected = 0x7f1002a2;
    public static final int mtrl_picker_save = 0x7f1002a3;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1002a4;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1002a5;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1002a6;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1002a7;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1002a8;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1002a9;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1002aa;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1002ab;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1002ac;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1002ad;
    /**
     * network_error at 0x2af leaves 0x2ae unassigned. The holes at 0x2b2, 0x2b3 and 0x2b6 show
     * that neighbouring ids here do not differ by one.
     */
    public static final int network_error = 0x7f1002af;
    public static final int night = 0x7f1002b0;
    public static final int no_longer_remind = 0x7f1002b1;
    public static final int no_url = 0x7f1002b4;
    public static final int noon = 0x7f1002b5;
    public static final int not_set = 0x7f1002b7;
    public static final int office_net = 0x7f1002b8;
    public static final int password_toggle_content_description = 0x7f1002c0;
    public static final int path_password_eye = 0x7f1002c1;
    public static final int path_password_eye_mask_strike_through = 0x7f1002c2;
    public static final int path_password_eye_mask_visible = 0x7f1002c3;
    public static final int path_password_strike_through = 0x7f1002c4;
    /**
     * The six permission_request ids fill 0x2c7 through 0x2cc. The bare prefix comes first, then
     * content, phone, phone_desc, to_grant and to_refuse in spelling order.
     */
    public static final int permission_request = 0x7f1002c7;
    public static final int permission_request_content = 0x7f1002c8;
    public static final int permission_request_phone = 0x7f1002c9;
    public static final int permission_request_phone_desc = 0x7f1002ca;
    public static final int permission_request_to_grant = 0x7f1002cb;
    public static final int permission_request_to_refuse = 0x7f1002cc;
    public static final int pm = 0x7f1002d3;
    public static final int preference_copied = 0x7f1002d4;
    /**
     * The seven privacy_dialog ids occupy 0x2d5 through 0x2db. content_typedef_with sits between
     * content and content_with because 't' is below 'w'. private_agreement at 0x2dc then closes
     * this unbroken stretch.
     */
    public static final int privacy_dialog_content = 0x7f1002d5;
    public static final int privacy_dialog_content_typedef_with = 0x7f1002d6;
    public static final int privacy_dialog_content_with = 0x7f1002d7;
    public static final int privacy_dialog_exit_app = 0x7f1002d8;
    public static final int privacy_dialog_title = 0x7f1002d9;
    public static final int privacy_dialog_warn_content = 0x7f1002da;
    public static final int privacy_dialog_warn_title = 0x7f1002db;
    public static final int private_agreement = 0x7f1002dc;
    /**
     * request_error at 0x2f0 follows a hole of 19 indices, 0x2dd through 0x2ef. The six request_
     * ids after it stay contiguous up to request_retry at 0x2f5.
     */
    public static final int request_error = 0x7f1002f0;
    public static final int request_mic_permission_cancel = 0x7f1002f1;
    public static final int request_mic_permission_desc = 0x7f1002f2;
    public static final int request_mic_permission_title = 0x7f1002f3;
    public static final int request_permission_write_storage = 0x7f1002f4;
    public static final int request_retry = 0x7f1002f5;
    public static final int room_name_max_tip = 0x7f1002f7;
    public static final int saturday = 0x7f1002f9;
    public static final int saturday_short = 0x7f1002fa;
    public static final int saturday_shortest = 0x7f1002fb;
    public static final int save = 0x7f1002fc;
    public static final int search_menu_title = 0x7f100300;
    public static final int search_user_name = 0x7f100301;
    public static final int send = 0x7f100303;
    public static final int service_downloading = 0x7f100304;
    /**
     * The sixteen setting_ ids fill 0x311 through 0x320. setting_login_out at 0x319 comes just
     * before setting_logout at 0x31a, since "logi" sorts below "logo".
     */
    public static final int setting_agreement = 0x7f100311;
    public static final int setting_change_avatar = 0x7f100312;
    public static final int setting_community_norms = 0x7f100313;
    public static final int setting_contact_us = 0x7f100314;
    public static final int setting_contact_us_desc = 0x7f100315;
    public static final int setting_copy_success = 0x7f100316;
    public static final int setting_login_account = 0x7f100317;
    public static final int setting_login_by_days = 0x7f100318;
    public static final int setting_login_out = 0x7f100319;
    public static final int setting_logout = 0x7f10031a;
    public static final int setting_please_login = 0x7f10031b;
    public static final int setting_privacy = 0x7f10031c;
    public static final int setting_select_avatar = 0x7f10031d;
    public static final int setting_select_camera = 0x7f10031e;
    public static final int setting_select_photo = 0x7f10031f;
    public static final int setting_title = 0x7f100320;
    public static final int shake = 0x7f100321;
    public static final int show_box = 0x7f100326;
    /**
     * The 24 solar_term ids fill 0x329 through 0x340 alphabetically by English name, not by
     * calendar position: autumn_begins is first, and spring_begins lands at 0x338. Any seasonal
     * ordering has to come from a separate table.
     */
    public static final int solar_term_autumn_begins = 0x7f100329;
    public static final int solar_term_autumn_equinox = 0x7f10032a;
    public static final int solar_term_clear_and_bright = 0x7f10032b;
    public static final int solar_term_cold_dews = 0x7f10032c;
    public static final int solar_term_grain_buds = 0x7f10032d;
    public static final int solar_term_grain_in_ear = 0x7f10032e;
    public static final int solar_term_grain_rain = 0x7f10032f;
    public static final int solar_term_great_cold = 0x7f100330;
    public static final int solar_term_great_heat = 0x7f100331;
    public static final int solar_term_heavy_snow = 0x7f100332;
    public static final int solar_term_hoar_frost_falls = 0x7f100333;
    public static final int solar_term_insects_awaken = 0x7f100334;
    public static final int solar_term_light_snow = 0x7f100335;
    public static final int solar_term_slight_cold = 0x7f100336;
    public static final int solar_term_slight_heat = 0x7f100337;
    public static final int solar_term_spring_begins = 0x7f100338;
    public static final int solar_term_stopping_the_heat = 0x7f100339;
    public static final int solar_term_summer_begins = 0x7f10033a;
    public static final int solar_term_summer_solstice = 0x7f10033b;
    public static final int solar_term_the_rains = 0x7f10033c;
    public static final int solar_term_vernal_equinox = 0x7f10033d;
    public static final int solar_term_white_dews = 0x7f10033e;
    public static final int solar_term_winter_begins = 0x7f10033f;
    public static final int solar_term_winter_solstice = 0x7f100340;
    public static final int srl_component_falsify = 0x7f100341;
    public static final int srl_content_empty = 0x7f100342;
    public static final int start_download_service = 0x7f100343;
    public static final int status_bar_notification_info_overflow = 0x7f100344;
    public static final int storage_permission_required = 0x7f100345;
    public static final int summary_collapsed_preference_list = 0x7f100346;
    public static final int sunday = 0x7f100347;
    public static final int sunday_short = 0x7f100348;
    public static final int sunday_shortest = 0x7f100349;
    /**
     * Forty holiday ids run unbroken from 0x354 to 0x37b, alphabetical by the words after "the_".
     * Related days such as the_second_day (0x370) and the_third_day (0x376) are therefore not
     * adjacent.
     */
    public static final int the_anniversary_of_lifting_martial_law = 0x7f100354;
    public static final int the_anti_aggression_day = 0x7f100355;
    public static final int the_arbor_day = 0x7f100356;
    public static final int the_armed_forces_day = 0x7f100357;
    public static final int the_armys_day = 0x7f100358;
    public static final int the_childrens_day = 0x7f100359;
    public static final int the_chinese_youth_day = 0x7f10035a;
    public static final int the_christmas_day = 0x7f10035b;
    public static final int the_double_ninth_festival = 0x7f10035c;
    public static final int the_dragon_boat_festival = 0x7f10035d;
    public static final int the_easter_day = 0x7f10035e;
    public static final int the_eve_of_the_spring_festival = 0x7f10035f;
    public static final int the_fifth_day = 0x7f100360;
    public static final int the_fools_day = 0x7f100361;
    public static final int the_forth_day = 0x7f100362;
    public static final int the_hksar_establishment_day = 0x7f100363;
    public static final int the_international_womens_day = 0x7f100364;
    public static final int the_laba_festival = 0x7f100365;
    public static final int the_labour_day = 0x7f100366;
    public static final int the_lantern_festival = 0x7f100367;
    public static final int the_mid_autumn_festival = 0x7f100368;
    public static final int the_national_day = 0x7f100369;
    public static final int the_national_father_day = 0x7f10036a;
    public static final int the_new_years_day = 0x7f10036b;
    public static final int the_night_of_sevens = 0x7f10036c;
    public static final int the_partys_day = 0x7f10036d;
    public static final int the_peace_day = 0x7f10036e;
    public static final int the_retrocession_day = 0x7f10036f;
    public static final int the_second_day = 0x7f100370;
    public static final int the_seventh_day = 0x7f100371;
    public static final int the_sixth_day = 0x7f100372;
    public static final int the_spirit_festival = 0x7f100373;
    public static final int the_spring_festival = 0x7f100374;
    public static final int the_teachers_day = 0x7f100375;
    public static final int the_third_day = 0x7f100376;
    public static final int the_tw_childrens_day = 0x7f100377;
    public static final int the_tw_youth_day = 0x7f100378;
    public static final int the_united_nations_day = 0x7f100379;
    public static final int the_valentines_day = 0x7f10037a;
    public static final int the_water_lantern_festival = 0x7f10037b;
    public static final int thursday = 0x7f10037c;
    public static final int thursday_short = 0x7f10037d;
    public static final int thursday_shortest = 0x7f10037e;
    /**
     * The three time-picker ids at 0x37f through 0x381 are followed by a hole of 31 indices, 0x382
     * through 0x3a0, before today at 0x3a1.
     */
    public static final int time_picker_dialog_title = 0x7f10037f;
    public static final int time_picker_label_hour = 0x7f100380;
    public static final int time_picker_label_minute = 0x7f100381;
    /**
     * today and tomorrow are adjacent at 0x3a1 and 0x3a2, but yesterday is the final field at
     * 0x4b6, so the three relative-day ids do not form a run.
     */
    public static final int today = 0x7f1003a1;
    public static final int tomorrow = 0x7f1003a2;
    public static final int tuesday = 0x7f1003a4;
    public static final int tuesday_short = 0x7f1003a5;
    public static final int tuesday_shortest = 0x7f1003a6;
    public static final int user_agreement = 0x7f1003b6;
    public static final int v7_preference_off = 0x7f1003b8;
    public static final int v7_preference_on = 0x7f1003b9;
    /**
     * verify_now and verify_pay_fail at 0x3ba and 0x3bb end a four-id run that starts with the two
     * preference on/off ids at 0x3b8 and 0x3b9.
     */
    public static final int verify_now = 0x7f1003ba;
    public static final int verify_pay_fail = 0x7f1003bb;
    public static final int wednesday = 0x7f1003c7;
    public static final int wednesday_short = 0x7f1003c8;
    public static final int wednesday_shortest = 0x7f1003c9;
    /**
     * welin_ sorts before obrevo because '_' (0x5F) is below 'k' (0x6B). That keeps these four ids
     * just ahead of the obrevo_* block.
     */
    public static final int welin_game_networkstate_congestion = 0x7f1003ca;
    /**
     * The four network-state ids fill 0x3ca through 0x3cd with no hole. From the first of them to
     * the final field, every index through 0x7f1004b6 has a field: 237 consecutive entries.
     */
    public static final int welin_game_networkstate_fair = 0x7f1003cb;
    public static final int welin_game_networkstate_good = 0x7f1003cc;
    public static final int welin_game_networkstate_poor = 0x7f1003cd;
    /**
     * The obrevo_ run spans 222 ids, 0x3ce through 0x4ab, with no hole.
     * obrevo_error_dispatch_to_ali is first because "error" sorts before "game". Every
     * obrevo_game_ name follows it.
     */
    public static final int obrevo_error_dispatch_to_ali = 0x7f1003ce;
    public static final int obrevo_game_264_decode_insufficient = 0x7f1003cf;
    public static final int obrevo_game_auth_success = 0x7f1003d0;
    public static final int obrevo_game_auto_reconnect_failed = 0x7f1003d1;
    public static final int obrevo_game_auto_reconnect_ing = 0x7f1003d2;
    public static final int obrevo_game_auto_reconnect_success = 0x7f1003d3;
    public static final int obrevo_game_auto_reconnect_willbe = 0x7f1003d4;
    public static final int obrevo_game_call_get_node_count = 0x7f1003d5;
    public static final int obrevo_game_call_sr_call_not_support_before_startgame = 0x7f1003d6;
    public static final int obrevo_game_call_sr_not_support_because_no_model = 0x7f1003d7;
    public static final int obrevo_game_call_sr_not_support_because_paas_notsupport = 0x7f1003d8;
    public static final int obrevo_game_call_sr_not_support_because_paas_return_false = 0x7f1003d9;
    public static final int obrevo_game_call_sr_not_support_because_resolution_error = 0x7f1003da;
    public static final int obrevo_game_change_screen_report_message = 0x7f1003db;
    public static final int obrevo_game_codec_error_exception_is_null = 0x7f1003dc;
    public static final int obrevo_game_codec_error_fatal = 0x7f1003dd;
    public static final int obrevo_game_codec_error_illegal_state = 0x7f1003de;
    public static final int obrevo_game_codec_error_not_codec_error = 0x7f1003df;
    public static final int obrevo_game_codec_error_recoverable = 0x7f1003e0;
    public static final int obrevo_game_codec_error_transient = 0x7f1003e1;
    public static final int obrevo_game_codec_not_equal = 0x7f1003e2;
    public static final int obrevo_game_connect_host_fail = 0x7f1003e3;
    public static final int obrevo_game_connect_host_fail_parameter_error = 0x7f1003e4;
    public static final int obrevo_game_connect_server_failed_ip = 0x7f1003e5;
    public static final int obrevo_game_connect_server_timeout = 0x7f1003e6;
    public static final int obrevo_game_connect_success = 0x7f1003e7;
    public static final int obrevo_game_create_decoder_failed = 0x7f1003e8;
    public static final int obrevo_game_create_download_dir_failed = 0x7f1003e9;
    public static final int obrevo_game_create_unzip_dir_failed = 0x7f1003ea;
    public static final int obrevo_game_decode_change_resolution_fps_still_low = 0x7f1003eb;
    public static final int obrevo_game_decode_degrade_resolution_reset_decoder = 0x7f1003ec;
    public static final int obrevo_game_decode_demotion_tips = 0x7f1003ed;
    public static final int obrevo_game_decode_down_resolution_not_response = 0x7f1003ee;
    public static final int obrevo_game_decode_error_with_mulity_frame = 0x7f1003ef;
    public static final int obrevo_game_decode_first_frame_timeout = 0x7f1003f0;
    public static final int obrevo_game_decode_init_fail = 0x7f1003f1;
    public static final int obrevo_game_decode_java_async = 0x7f1003f2;
    public static final int obrevo_game_decode_java_sync = 0x7f1003f3;
    public static final int obrevo_game_decode_low_decoder_force_change_resolution = 0x7f1003f4;
    /**
     * The codec-state ids are grouped by operation (release, start, stop), and within each by
     * fail, pre, success, purely by spelling. For example, release_fail (0x3f6) comes before
     * release_pre (0x3f7), so the ids do not follow the order in which the states would occur.
     */
    public static final int obrevo_game_decode_mediacodec_state_none = 0x7f1003f5;
    public static final int obrevo_game_decode_mediacodec_state_release_fail = 0x7f1003f6;
    public static final int obrevo_game_decode_mediacodec_state_release_pre = 0x7f1003f7;
    public static final int obrevo_game_decode_mediacodec_state_release_success = 0x7f1003f8;
    public static final int obrevo_game_decode_mediacodec_state_start_fail = 0x7f1003f9;
    public static final int obrevo_game_decode_mediacodec_state_start_pre = 0x7f1003fa;
    public static final int obrevo_game_decode_mediacodec_state_start_success = 0x7f1003fb;
    public static final int obrevo_game_decode_mediacodec_state_stop_fail = 0x7f1003fc;
    public static final int obrevo_game_decode_mediacodec_state_stop_pre = 0x7f1003fd;
    public static final int obrevo_game_decode_mediacodec_state_stop_success = 0x7f1003fe;
    public static final int obrevo_game_decode_mock_change_resolution = 0x7f1003ff;
    public static final int obrevo_game_decode_ndk = 0x7f100400;
    public static final int obrevo_game_decode_no_decode = 0x7f100401;
    public static final int obrevo_game_decode_not_support_this_resolution = 0x7f100402;
    public static final int obrevo_game_decode_release_fail = 0x7f100403;
    public static final int obrevo_game_decode_reset_fail = 0x7f100404;
    public static final int obrevo_game_decode_start_failed = 0x7f100405;
    public static final int obrevo_game_decode_stop_fail = 0x7f100406;
    public static final int obrevo_game_decode_support_latency = 0x7f100407;
    public static final int obrevo_game_decode_support_latency_huawei = 0x7f100408;
    /**
     * The four bitrate ids are alphabetical: blue_ray 0x409, hd 0x40a, hd_ultra 0x40b, sd 0x40c.
     * Their ids give no ranking of quality, and code must not compare them with < or >.
     */
    public static final int obrevo_game_define_bitrate_blue_ray = 0x7f100409;
    public static final int obrevo_game_define_bitrate_hd = 0x7f10040a;
    public static final int obrevo_game_define_bitrate_hd_ultra = 0x7f10040b;
    public static final int obrevo_game_define_bitrate_sd = 0x7f10040c;
    public static final int obrevo_game_device_donot_has_vibrator = 0x7f10040d;
    public static final int obrevo_game_device_not_support_accelerometer = 0x7f10040e;
    public static final int obrevo_game_device_not_support_gyroscope = 0x7f10040f;
    public static final int obrevo_game_device_not_support_magnetic_filed = 0x7f100410;
    public static final int obrevo_game_device_not_support_rotation_vector = 0x7f100411;
    public static final int obrevo_game_device_receive_duplicate_sensor_registed = 0x7f100412;
    public static final int obrevo_game_device_receive_not_support_sensor = 0x7f100413;
    public static final int obrevo_game_device_receive_senor_not_in_support_sensor = 0x7f100414;
    public static final int obrevo_game_device_register_sensor_fail = 0x7f100415;
    public static final int obrevo_game_device_sensormanager_is_null = 0x7f100416;
    public static final int obrevo_game_device_vibrator_is_null = 0x7f100417;
    public static final int obrevo_game_disconnect_error = 0x7f100418;
    public static final int obrevo_game_enhance_decrypt_failed = 0x7f100419;
    public static final int obrevo_game_enhance_jsonparse_failed = 0x7f10041a;
    public static final int obrevo_game_enhance_parse_failed = 0x7f10041b;
    public static final int obrevo_game_firstconnect_failed_retry_connect = 0x7f10041c;
    public static final int obrevo_game_frequent_calls_getnode = 0x7f10041d;
    public static final int obrevo_game_get_node_dns_time_for_tenant = 0x7f10041e;
    public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 0x7f10041f;
    public static final int obrevo_game_get_node_failed = 0x7f100420;
    public static final int obrevo_game_get_node_failed_no_nodes = 0x7f100421;
    public static final int obrevo_game_get_node_for_network_error = 0x7f100422;
    public static final int obrevo_game_get_node_for_tenant_endtime = 0x7f100423;
    public static final int obrevo_game_get_node_for_tenant_network_change = 0x7f100424;
    public static final int obrevo_game_get_node_for_tenant_retry_endtime = 0x7f100425;
    public static final int obrevo_game_get_node_list_failed_time = 0x7f100426;
    public static final int obrevo_game_get_node_list_optimalnode_failed_time = 0x7f100427;
    public static final int obrevo_game_get_node_list_optimalnode_success_time = 0x7f100428;
    public static final int obrevo_game_get_node_list_success_time = 0x7f100429;
    public static final int obrevo_game_getnode_failed = 0x7f10042a;
    public static final int obrevo_game_getnode_failed_cache_failed = 0x7f10042b;
    public static final int obrevo_game_init_failed_no_node_info = 0x7f10042c;
    public static final int obrevo_game_init_failed_parse_failed = 0x7f10042d;
    public static final int obrevo_game_init_parameter_verify_failed = 0x7f10042e;
    public static final int obrevo_game_intercept_app_version = 0x7f10042f;
    public static final int obrevo_game_just_for_test = 0x7f100430;
    public static final int obrevo_game_landscape_screen = 0x7f100431;
    public static final int obrevo_game_local_screen_change_to_landscape = 0x7f100432;
    public static final int obrevo_game_local_screen_change_to_portrait = 0x7f100433;
    public static final int obrevo_game_local_screen_is_landscape = 0x7f100434;
    public static final int obrevo_game_local_screen_is_portrait = 0x7f100435;
    public static final int obrevo_game_local_screen_unknow = 0x7f100436;
    public static final int obrevo_game_no_ping_nodes = 0x7f100437;
    public static final int obrevo_game_pad_connect_num_out_of_limit = 0x7f100438;
    public static final int obrevo_game_parse_vibrator_type_failed = 0x7f100439;
    public static final int obrevo_game_phone_version_is_too_low = 0x7f10043a;
    public static final int obrevo_game_portrait_screen = 0x7f10043b;
    public static final int obrevo_game_receive_clipboard_arm = 0x7f10043c;
    public static final int obrevo_game_receive_clipboard_x86 = 0x7f10043d;
    public static final int obrevo_game_reload_render_view_with_decode_config_error = 0x7f10043e;
    public static final int obrevo_game_reload_render_view_with_decode_create_error = 0x7f10043f;
    public static final int obrevo_game_reload_render_view_with_decode_start_error = 0x7f100440;
    public static final int obrevo_game_reload_render_view_with_decode_still_error = 0x7f100441;
    /**
     * The fifteen request_iframe ids fill 0x442 through 0x450 in spelling order, from
     * buff_error_outoflimit to video_decode_error_5. The pair game_container_change and
     * game_container_change2 sit next to each other because a name sorts just ahead of any name it
     * prefixes.
     */
    public static final int obrevo_game_request_iframe_buff_error_outoflimit = 0x7f100442;
    public static final int obrevo_game_request_iframe_change_decode = 0x7f100443;
    public static final int obrevo_game_request_iframe_codetype_change = 0x7f100444;
    public static final int obrevo_game_request_iframe_decode_fps_still_0 = 0x7f100445;
    public static final int obrevo_game_request_iframe_dynamic_area = 0x7f100446;
    public static final int obrevo_game_request_iframe_game_container_change = 0x7f100447;
    public static final int obrevo_game_request_iframe_game_container_change2 = 0x7f100448;
    public static final int obrevo_game_request_iframe_java_drop_frame = 0x7f100449;
    public static final int obrevo_game_request_iframe_recreateMediaCodec = 0x7f10044a;
    public static final int obrevo_game_request_iframe_resetMediaCodec = 0x7f10044b;
    public static final int obrevo_game_request_iframe_resolution_change = 0x7f10044c;
    public static final int obrevo_game_request_iframe_screen_orientation_change = 0x7f10044d;
    public static final int obrevo_game_request_iframe_so_drop_frames = 0x7f10044e;
    public static final int obrevo_game_request_iframe_start_codec = 0x7f10044f;
    public static final int obrevo_game_request_iframe_video_decode_error_5 = 0x7f100450;
    public static final int obrevo_game_resend_ime_data_in_append_mode = 0x7f100451;
    public static final int obrevo_game_resend_ime_data_in_replace_mode = 0x7f100452;
    public static final int obrevo_game_sdk_handle_listen_localime = 0x7f100453;
    public static final int obrevo_game_send_to_clipboard_arm = 0x7f100454;
    public static final int obrevo_game_send_to_clipboard_x86 = 0x7f100455;
    public static final int obrevo_game_senddata_is_too_large = 0x7f100456;
    public static final int obrevo_game_setfps_error_message = 0x7f100457;
    public static final int obrevo_game_show_menu = 0x7f100458;
    /**
     * Thirty-two speed ids run from 0x459 to 0x478, grouped by spelling: ping, bandwidth, decrypt,
     * get_node, new_cdn, old_cdn and parse. Field names that share words with the
     * obrevo_game_get_node_ ids above are still separate constants with distinct values.
     */
    public static final int obrevo_game_speed_all_nodes_ping_failed = 0x7f100459;
    public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 0x7f10045a;
    public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 0x7f10045b;
    public static final int obrevo_game_speed_bandwidth_time = 0x7f10045c;
    public static final int obrevo_game_speed_decrypt_get_node_result_failed = 0x7f10045d;
    public static final int obrevo_game_speed_get_node_dns_time_failed_for_gameid = 0x7f10045e;
    public static final int obrevo_game_speed_get_node_dns_time_for_tenant = 0x7f10045f;
    public static final int obrevo_game_speed_get_node_dns_time_for_tenant_failed = 0x7f100460;
    public static final int obrevo_game_speed_get_node_dns_time_success_for_gameid = 0x7f100461;
    public static final int obrevo_game_speed_get_node_for_tenant_endtime = 0x7f100462;
    public static final int obrevo_game_speed_get_node_for_tenant_endtime_failed = 0x7f100463;
    public static final int obrevo_game_speed_get_node_for_tenant_network_change = 0x7f100464;
    public static final int obrevo_game_speed_get_node_for_tenant_retry_endtime = 0x7f100465;
    public static final int obrevo_game_speed_get_node_list_failed_time = 0x7f100466;
    public static final int obrevo_game_speed_get_node_list_success_time = 0x7f100467;
    public static final int obrevo_game_speed_get_node_time_for_gameid = 0x7f100468;
    public static final int obrevo_game_speed_get_node_time_for_gameid_failed = 0x7f100469;
    public static final int obrevo_game_speed_new_cdn_get_node_failed = 0x7f10046a;
    public static final int obrevo_game_speed_new_cdn_get_node_failed_backurl = 0x7f10046b;
    public static final int obrevo_game_speed_new_cdn_get_node_failed_mainurl = 0x7f10046c;
    public static final int obrevo_game_speed_no_ping_nodes = 0x7f10046d;
    public static final int obrevo_game_speed_node_ping_time = 0x7f10046e;
    public static final int obrevo_game_speed_old_cdn_allnode_is_empty = 0x7f10046f;
    public static final int obrevo_game_speed_old_cdn_get_node_failed = 0x7f100470;
    public static final int obrevo_game_speed_old_cdn_get_node_failed_backurl = 0x7f100471;
    public static final int obrevo_game_speed_old_cdn_get_node_failed_mainurl = 0x7f100472;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_1 = 0x7f100473;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_2 = 0x7f100474;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_3 = 0x7f100475;
    public static final int obrevo_game_speed_old_cdn_testspeed6142 = 0x7f100476;
    public static final int obrevo_game_speed_parse_get_node_result_failed = 0x7f100477;
    public static final int obrevo_game_speed_parse_testspeed_result_failed = 0x7f100478;
    /**
     * The sr ids form a block of 36, 0x479 through 0x49c. obrevo_game_sr alone comes first, and
     * the sr_so_ entries fall between sr_resolution_config_error and sr_unzip_model_failed
     * according to spelling.
     */
    public static final int obrevo_game_sr = 0x7f100479;
    public static final int obrevo_game_sr_closed_for_dynamic_resolution = 0x7f10047a;
    public static final int obrevo_game_sr_download_model_failed = 0x7f10047b;
    public static final int obrevo_game_sr_failed_morethan20 = 0x7f10047c;
    public static final int obrevo_game_sr_init_model_failed = 0x7f10047d;
    public static final int obrevo_game_sr_model_md5_verify_failed = 0x7f10047e;
    public static final int obrevo_game_sr_model_not_compare_srso = 0x7f10047f;
    public static final int obrevo_game_sr_model_not_exist = 0x7f100480;
    public static final int obrevo_game_sr_no_available_model = 0x7f100481;
    public static final int obrevo_game_sr_no_available_model2 = 0x7f100482;
    public static final int obrevo_game_sr_not_support_because_int_splitwindow = 0x7f100483;
    public static final int obrevo_game_sr_not_support_because_paas_return_false = 0x7f100484;
    public static final int obrevo_game_sr_not_support_because_sr_config_not_contains = 0x7f100485;
    public static final int obrevo_game_sr_not_support_unexpected_case = 0x7f100486;
    public static final int obrevo_game_sr_request_failed = 0x7f100487;
    public static final int obrevo_game_sr_request_result_decrypt_failed = 0x7f100488;
    public static final int obrevo_game_sr_resize_failed = 0x7f100489;
    public static final int obrevo_game_sr_resize_failed_3retry = 0x7f10048a;
    public static final int obrevo_game_sr_resolution_config_error = 0x7f10048b;
    public static final int obrevo_game_sr_so_download_failed = 0x7f10048c;
    public static final int obrevo_game_sr_so_download_success_use_this = 0x7f10048d;
    public static final int obrevo_game_sr_so_info_not_exist = 0x7f10048e;
    public static final int obrevo_game_sr_so_insert_so_dir_failed = 0x7f10048f;
    public static final int obrevo_game_sr_so_load_sr_dep_so_failed = 0x7f100490;
    public static final int obrevo_game_sr_so_md5_verify_failed = 0x7f100491;
    public static final int obrevo_game_sr_so_missing_load_so = 0x7f100492;
    public static final int obrevo_game_sr_so_missing_so = 0x7f100493;
    public static final int obrevo_game_sr_so_request_failed = 0x7f100494;
    public static final int obrevo_game_sr_so_request_failed_use_local = 0x7f100495;
    public static final int obrevo_game_sr_so_request_result_decrypt_failed = 0x7f100496;
    public static final int obrevo_game_sr_so_request_result_json_parse_failed = 0x7f100497;
    public static final int obrevo_game_sr_so_request_result_verify_failed = 0x7f100498;
    public static final int obrevo_game_sr_so_unzip_failed = 0x7f100499;
    public static final int obrevo_game_sr_so_use_local_exist_so = 0x7f10049a;
    public static final int obrevo_game_sr_unzip_model_failed = 0x7f10049b;
    public static final int obrevo_game_sr_unzip_model_failed_no_modelfile = 0x7f10049c;
    public static final int obrevo_game_startgame_failed = 0x7f10049d;
    public static final int obrevo_game_startgame_missing_parameter = 0x7f10049e;
    public static final int obrevo_game_startgame_same_sdkmsg = 0x7f10049f;
    public static final int obrevo_game_switch_orientation_with_remote_resolution = 0x7f1004a0;
    public static final int obrevo_game_switch_orientation_with_reset_decoder = 0x7f1004a1;
    public static final int obrevo_game_transdata_progress_has_error = 0x7f1004a2;
    /**
     * The seven trim_level ids at 0x4a3 through 0x4a9 are alphabetical, background through
     * ui_hidden. Their numeric order is not any severity order, so mapping a level to an id needs
     * an explicit branch.
     */
    public static final int obrevo_game_trim_level_background = 0x7f1004a3;
    public static final int obrevo_game_trim_level_complete = 0x7f1004a4;
    public static final int obrevo_game_trim_level_moderate = 0x7f1004a5;
    public static final int obrevo_game_trim_level_running_critical = 0x7f1004a6;
    public static final int obrevo_game_trim_level_running_low = 0x7f1004a7;
    public static final int obrevo_game_trim_level_running_moderate = 0x7f1004a8;
    public static final int obrevo_game_trim_level_ui_hidden = 0x7f1004a9;
    public static final int obrevo_game_user_verify_timeout = 0x7f1004aa;
    public static final int obrevo_game_wechat_can_not_get_resolution = 0x7f1004ab;
    /**
     * This name mixes upper and lower case yet still sorts last among the obrevo entries, since
     * comparison stops at "start" versus "game" before any capital is reached.
     */
    public static final int obrevo_start_game_no_register_StartGameParamProtocol = 0x7f1004ac;
    /**
     * The six wv_ ids fill 0x4ad through 0x4b2 right after the last obrevo_ entry, keeping the
     * final run unbroken.
     */
    public static final int wv_continue_verify = 0x7f1004ad;
    public static final int wv_dialog_button_game_exit = 0x7f1004ae;
    public static final int wv_load_net_disconnect = 0x7f1004af;
    public static final int wv_load_no_data = 0x7f1004b0;
    public static final int wv_real_name_back_tip_content = 0x7f1004b1;
    public static final int wv_warm_tip = 0x7f1004b2;
    /**
     * These three update-dialog ids at 0x4b3, 0x4b4 and 0x4b5 are cancel, ok and title in spelling
     * order, and they precede the last field.
     */
    public static final int xiaomi_market_sdk_update_dialog_cancel = 0x7f1004b3;
    public static final int xiaomi_market_sdk_update_dialog_ok = 0x7f1004b4;
    public static final int xiaomi_market_sdk_update_dialog_title = 0x7f1004b5;
    /**
     * The final field holds the highest index in the table, 0x4b6, the end of the 237-entry run
     * that began at 0x3ca.
     */
    public static final int yesterday = 0x7f1004b6;

    /**
     * Private and empty, so no code outside this class can create an instance. The type is used
     * only through its static fields.
     */
    private R$string() {
    }
}
