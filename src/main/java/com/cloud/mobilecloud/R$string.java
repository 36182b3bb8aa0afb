/*
 * Maps string resource names to the int IDs that Android lookups such as Context.getString and
 * TextView.setText take, so code names a text by a constant instead of a literal. Every field is a
 * public static final int and nothing else runs, so the table keeps no mutable state and needs no
 * call order. Each value follows the platform's 0xPPTTEEEE layout: package byte 0x7f, type byte
 * 0x11 for every entry, then a 16-bit entry index. Values rise from the top of the class to the
 * bottom, from 0x7f110000 to 0x7f1104b6, so no two names share an ID.
 */
package com.cloud.mobilecloud;

/**
 * Final, with only static fields and a private constructor, so callers read R$string.name directly
 * and never hold an instance. Each initializer is a constant expression, so javac copies the
 * number into every class that reads the field; a class compiled against an older table keeps the
 * older number until it is recompiled. The same property lets these names serve as case labels
 * when a switch branches on a string resource ID.
 */
public final class R$string {
    /**
     * Worked split of this first value: 0x7f110000 is package 0x7f, type 0x11, entry 0x0000. Only
     * the low 16 bits differ between fields, so id >>> 16 is 0x7f11 for every entry and id &
     * 0xffff tells them apart. Every value is nonzero, so a variable holding 0 to mean no text
     * chosen never matches an entry here.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    /**
     * Distinct from actionbar_button_up_description further down (0x7f110001 here, 0x7f110020
     * there). The two sit apart because entries are ordered by full name, and swapping one for the
     * other changes which resource is resolved, whatever their texts hold.
     */
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    public static final int accessibility_sliding_button_state_description_off = 0x7f11001b;
    public static final int accessibility_sliding_button_state_description_on = 0x7f11001c;
    /**
     * accessibility_tab_state_description_unselect (0x7f11001d) and this name (0x7f11001e) are two
     * IDs for two resource names. Both compile at any call site, so only the exact spelling
     * decides which one a view receives.
     */
    public static final int accessibility_tab_state_description_unselect = 0x7f11001d;
    public static final int accessibility_tab_statedesc_unselect = 0x7f11001e;
    /**
     * account_change (0x7f11001f), change_account (0x7f110061) and dialog_change_account
     * (0x7f1100ea) are three separate IDs; editing the resource behind one leaves the other two
     * unchanged.
     */
    public static final int account_change = 0x7f11001f;
    public static final int actionbar_button_up_description = 0x7f110020;
    public static final int add_floating_window = 0x7f110021;
    public static final int afternoon = 0x7f110022;
    public static final int agree = 0x7f110023;
    public static final int agreement_content = 0x7f110024;
    public static final int agreement_title = 0x7f110025;
    /**
     * am is 0x7f110027 while agreement_title just above is 0x7f110025, so the entry index skips
     * 0x26. The indexes are not contiguous, which means an ID can never be reached by adding an
     * offset to a neighbouring one. Its counterpart pm sits far away at 0x7f1102d3 because the
     * table is ordered by name.
     */
    public static final int am = 0x7f110027;
    public static final int android_startup = 0x7f110028;
    public static final int android_startup_provider_config = 0x7f110029;
    public static final int androidx_startup = 0x7f11002a;
    /**
     * Several anti_addiction_ names come in a base and a _new form placed side by side:
     * cannot_play at 0x7f11002b and cannot_play_new at 0x7f11002c, daily_time_left at 0x7f11002d
     * and its _new form at 0x7f11002e, time_left at 0x7f110038 and time_left_new at 0x7f110039.
     * Each form is its own resource, so a call site picks one explicitly.
     */
    public static final int anti_addiction_cannot_play = 0x7f11002b;
    public static final int anti_addiction_cannot_play_new = 0x7f11002c;
    public static final int anti_addiction_daily_time_left = 0x7f11002d;
    public static final int anti_addiction_daily_time_left_new = 0x7f11002e;
    public static final int anti_addiction_grown_healthy = 0x7f11002f;
    public static final int anti_addiction_night_late = 0x7f110030;
    public static final int anti_addiction_no_time_left = 0x7f110031;
    public static final int anti_addiction_ok = 0x7f110032;
    public static final int anti_addiction_play_again_for_a_while = 0x7f110033;
    public static final int anti_addiction_please_rest = 0x7f110034;
    public static final int anti_addiction_quit = 0x7f110035;
    public static final int anti_addiction_realname_detail = 0x7f110036;
    public static final int anti_addiction_rest = 0x7f110037;
    public static final int anti_addiction_time_left = 0x7f110038;
    public static final int anti_addiction_time_left_new = 0x7f110039;
    public static final int anti_addiction_tired = 0x7f11003a;
    public static final int anti_addiction_today_time_left = 0x7f11003b;
    public static final int app_download = 0x7f11003d;
    /**
     * app_name (0x7f11003e) and application_name (0x7f110040) are separate IDs with
     * appbar_scrolling_view_behavior between them; a reference to either is resolved independently
     * of the other.
     */
    public static final int app_name = 0x7f11003e;
    public static final int appbar_scrolling_view_behavior = 0x7f11003f;
    public static final int application_name = 0x7f110040;
    public static final int ask_download_gamecenter = 0x7f110041;
    public static final int ask_download_gamecenter_title = 0x7f110042;
    public static final int ask_download_service = 0x7f110043;
    public static final int auto_clear = 0x7f110044;
    public static final int base_custom_url_title = 0x7f110045;
    /**
     * Though named after font weights, these are string IDs like every other field here. Passing
     * one where a font or typeface resource ID is expected points at the wrong resource type,
     * because the type byte 0x11 is part of the value.
     */
    public static final int base_font = 0x7f110046;
    public static final int base_font_bold = 0x7f110047;
    public static final int base_font_demibold = 0x7f110048;
    public static final int base_font_light = 0x7f110049;
    public static final int base_font_medium = 0x7f11004a;
    public static final int base_font_misans_vf = 0x7f11004b;
    public static final int base_font_mixed = 0x7f11004c;
    public static final int base_font_semibold = 0x7f11004d;
    public static final int bottom_sheet_behavior = 0x7f11004e;
    public static final int bottomsheet_action_expand_halfway = 0x7f11004f;
    /**
     * The four brvah_ entries run load_complete, load_end, load_failed, loading (0x7f110050 to
     * 0x7f110053), which is spelling order; a load state must be mapped to its field by name, not
     * by its place in this run.
     */
    public static final int brvah_load_complete = 0x7f110050;
    public static final int brvah_load_end = 0x7f110051;
    public static final int brvah_load_failed = 0x7f110052;
    public static final int brvah_loading = 0x7f110053;
    /**
     * btn_cancel (0x7f110054), cancel (0x7f110060) and dialog_button_cancel (0x7f1100de) are three
     * distinct IDs, so switching a button between them can change its text even though the names
     * look interchangeable.
     */
    public static final int btn_cancel = 0x7f110054;
    public static final int btn_exit_game = 0x7f110055;
    public static final int btn_game_download = 0x7f110056;
    public static final int btn_game_download_has = 0x7f110057;
    public static final int btn_game_install_has = 0x7f110058;
    public static final int btn_game_install_in = 0x7f110059;
    public static final int btn_game_subscribe = 0x7f11005a;
    public static final int btn_game_subscribe_has = 0x7f11005b;
    public static final int btn_hide = 0x7f11005c;
    public static final int btn_ok = 0x7f11005d;
    /**
     * bug_vip_tip (0x7f11005e) and buy_vip_tip (0x7f11005f) differ by one letter and sit next to
     * each other; a slip between them still compiles and resolves the other resource.
     */
    public static final int bug_vip_tip = 0x7f11005e;
    public static final int buy_vip_tip = 0x7f11005f;
    public static final int cancel = 0x7f110060;
    public static final int change_account = 0x7f110061;
    public static final int change_account_tip = 0x7f110062;
    public static final int character_counter_content_description = 0x7f110063;
    public static final int character_counter_overflowed_content_description = 0x7f110064;
    public static final int character_counter_pattern = 0x7f110065;
    public static final int check_net_status = 0x7f110066;
    public static final int check_update_is_new = 0x7f110067;
    /**
     * Days are ordered as text, not as numbers: chinese_day_1 is 0x7f110068, then chinese_day_10
     * to chinese_day_19 take 0x69 to 0x72, so chinese_day_2 lands at 0x7f110073, eleven entries
     * later. A day number n therefore can't be turned into an ID as chinese_day_1 + n - 1; for n =
     * 2 that gives 0x69, which is chinese_day_10.
     */
    public static final int chinese_day_1 = 0x7f110068;
    public static final int chinese_day_10 = 0x7f110069;
    public static final int chinese_day_11 = 0x7f11006a;
    public static final int chinese_day_12 = 0x7f11006b;
    public static final int chinese_day_13 = 0x7f11006c;
    public static final int chinese_day_14 = 0x7f11006d;
    public static final int chinese_day_15 = 0x7f11006e;
    public static final int chinese_day_16 = 0x7f11006f;
    public static final int chinese_day_17 = 0x7f110070;
    public static final int chinese_day_18 = 0x7f110071;
    public static final int chinese_day_19 = 0x7f110072;
    public static final int chinese_day_2 = 0x7f110073;
    public static final int chinese_day_20 = 0x7f110074;
    public static final int chinese_day_21 = 0x7f110075;
    public static final int chinese_day_22 = 0x7f110076;
    public static final int chinese_day_23 = 0x7f110077;
    public static final int chinese_day_24 = 0x7f110078;
    public static final int chinese_day_25 = 0x7f110079;
    public static final int chinese_day_26 = 0x7f11007a;
    public static final int chinese_day_27 = 0x7f11007b;
    public static final int chinese_day_28 = 0x7f11007c;
    public static final int chinese_day_29 = 0x7f11007d;
    public static final int chinese_day_3 = 0x7f11007e;
    public static final int chinese_day_30 = 0x7f11007f;
    public static final int chinese_day_4 = 0x7f110080;
    public static final int chinese_day_5 = 0x7f110081;
    public static final int chinese_day_6 = 0x7f110082;
    public static final int chinese_day_7 = 0x7f110083;
    public static final int chinese_day_8 = 0x7f110084;
    public static final int chinese_day_9 = 0x7f110085;
    /**
     * chinese_day_elementary (0x7f110086) follows chinese_day_9 (0x7f110085) because the letter
     * after the underscore sorts after every digit in this ordering.
     */
    public static final int chinese_day_elementary = 0x7f110086;
    /**
     * The digit names run eight, five, four, nine, one, seven, six, ten, three, two, zero from
     * 0x7f110087 to 0x7f110091. A digit value is not an offset: zero is the last entry at
     * 0x7f110091 and one is 0x7f11008b, so a lookup from a digit needs an explicit map or switch.
     */
    public static final int chinese_digit_eight = 0x7f110087;
    public static final int chinese_digit_five = 0x7f110088;
    public static final int chinese_digit_four = 0x7f110089;
    public static final int chinese_digit_nine = 0x7f11008a;
    public static final int chinese_digit_one = 0x7f11008b;
    public static final int chinese_digit_seven = 0x7f11008c;
    public static final int chinese_digit_six = 0x7f11008d;
    public static final int chinese_digit_ten = 0x7f11008e;
    public static final int chinese_digit_three = 0x7f11008f;
    public static final int chinese_digit_two = 0x7f110090;
    public static final int chinese_digit_zero = 0x7f110091;
    /**
     * chinese_leap (0x7f110092) and chinese_month (0x7f110093) sort ahead of the twelve
     * chinese_month_ names, so the month block proper starts one entry after chinese_month.
     */
    public static final int chinese_leap = 0x7f110092;
    public static final int chinese_month = 0x7f110093;
    /**
     * The twelve month names follow spelling: april 0x7f110094, august, december, february, then
     * january at 0x7f110098 as the fifth entry. Month number 1 is therefore not the first ID of
     * the run, and month arithmetic from chinese_month_april gives the wrong string.
     */
    public static final int chinese_month_april = 0x7f110094;
    public static final int chinese_month_august = 0x7f110095;
    public static final int chinese_month_december = 0x7f110096;
    public static final int chinese_month_february = 0x7f110097;
    public static final int chinese_month_january = 0x7f110098;
    public static final int chinese_month_july = 0x7f110099;
    public static final int chinese_month_june = 0x7f11009a;
    public static final int chinese_month_march = 0x7f11009b;
    public static final int chinese_month_may = 0x7f11009c;
    public static final int chinese_month_november = 0x7f11009d;
    public static final int chinese_month_october = 0x7f11009e;
    public static final int chinese_month_september = 0x7f11009f;
    /**
     * The twelve animal names are in alphabetical order, from chicken at 0x7f1100a0 to tiger at
     * 0x7f1100ab, so an entry's position in this run carries no calendar meaning and a cycle index
     * must be mapped by name.
     */
    public static final int chinese_symbol_animals_chicken = 0x7f1100a0;
    public static final int chinese_symbol_animals_cow = 0x7f1100a1;
    public static final int chinese_symbol_animals_dog = 0x7f1100a2;
    public static final int chinese_symbol_animals_dragon = 0x7f1100a3;
    public static final int chinese_symbol_animals_horse = 0x7f1100a4;
    public static final int chinese_symbol_animals_monkey = 0x7f1100a5;
    public static final int chinese_symbol_animals_mouse = 0x7f1100a6;
    public static final int chinese_symbol_animals_pig = 0x7f1100a7;
    public static final int chinese_symbol_animals_rabbit = 0x7f1100a8;
    public static final int chinese_symbol_animals_sheep = 0x7f1100a9;
    public static final int chinese_symbol_animals_snake = 0x7f1100aa;
    public static final int chinese_symbol_animals_tiger = 0x7f1100ab;
    public static final int chip_text = 0x7f1100ac;
    public static final int clear_text_end_icon_content_description = 0x7f1100ad;
    public static final int clearable_edittext_clear_description = 0x7f1100ae;
    public static final int close = 0x7f1100af;
    public static final int cloud_diamonds_buy = 0x7f1100b0;
    public static final int cloud_donate = 0x7f1100b1;
    /**
     * common_milink_error (0x7f1100b3) follows cloud_donate (0x7f1100b1), another skipped index.
     * The next names use two spellings, common_moperission_ (cancel, exit, request, warn_default)
     * and common_mopermission_ (system_default, window_default); each must be written exactly as
     * declared or the reference won't compile.
     */
    public static final int common_milink_error = 0x7f1100b3;
    public static final int common_moperission_cancel = 0x7f1100b4;
    public static final int common_moperission_exit = 0x7f1100b5;
    public static final int common_moperission_request = 0x7f1100b6;
    public static final int common_moperission_warn_default = 0x7f1100b7;
    public static final int common_mopermission_system_default = 0x7f1100b8;
    public static final int common_mopermission_window_default = 0x7f1100b9;
    /**
     * confirm (0x7f1100ba), dialog_button_confirm (0x7f1100df) and btn_ok (0x7f11005d) are
     * separate resources; changing one text leaves buttons built on the others as they were.
     */
    public static final int confirm = 0x7f1100ba;
    public static final int copy = 0x7f1100bb;
    public static final int copy_successfully = 0x7f1100bc;
    public static final int copy_successfully_close = 0x7f1100bd;
    public static final int copy_successfully_content = 0x7f1100be;
    public static final int create_launcher = 0x7f1100bf;
    public static final int current_position = 0x7f1100c0;
    public static final int current_position_end = 0x7f1100c1;
    public static final int current_position_first = 0x7f1100c2;
    public static final int current_position_tip = 0x7f1100c3;
    /**
     * darkModeSetting is the one camelCase name in this part of the table; it still falls in
     * character order between current_position_tip and date_picker_label_day, since r sorts before
     * t, and is referenced with that exact casing.
     */
    public static final int darkModeSetting = 0x7f1100c4;
    public static final int date_picker_label_day = 0x7f1100c5;
    public static final int date_picker_label_month = 0x7f1100c6;
    public static final int date_picker_label_year = 0x7f1100c7;
    public static final int date_picker_lunar = 0x7f1100c8;
    public static final int date_time_picker_dialog_title = 0x7f1100c9;
    public static final int debug_app_version = 0x7f1100ca;
    public static final int debug_branch = 0x7f1100cb;
    public static final int debug_build_type = 0x7f1100cc;
    public static final int debug_cloud_env = 0x7f1100cd;
    public static final int debug_copy_scheme = 0x7f1100ce;
    public static final int debug_device_level = 0x7f1100cf;
    public static final int debug_enter_password = 0x7f1100d0;
    public static final int debug_export = 0x7f1100d1;
    public static final int debug_export_scheme = 0x7f1100d2;
    public static final int debug_open_cloud = 0x7f1100d3;
    public static final int debug_screen_info = 0x7f1100d4;
    public static final int debug_sdk_version = 0x7f1100d5;
    public static final int debug_switch_cloud_env = 0x7f1100d6;
    public static final int debug_title = 0x7f1100d7;
    public static final int debug_ua = 0x7f1100d8;
    public static final int debug_user_id = 0x7f1100d9;
    public static final int delete_floating_window = 0x7f1100da;
    public static final int device = 0x7f1100db;
    /**
     * Paired choices are spread apart by name order: dialog_agree_with_use is 0x7f1100dc while
     * dialog_no_agree is 0x7f110108, and the plain agree and refuse names sit at 0x7f110023 and
     * 0x7f1102ec. Each side of such a choice is looked up on its own.
     */
    public static final int dialog_agree_with_use = 0x7f1100dc;
    public static final int dialog_back_game = 0x7f1100dd;
    /**
     * The dialog_button_ run is alphabetical, cancel through yes at 0x7f1100de to 0x7f1100e9;
     * dialog_button_no (0x7f1100e5) and dialog_button_yes (0x7f1100e9) are four entries apart, so
     * a yes/no flag can't be added to one ID to get the other.
     */
    public static final int dialog_button_cancel = 0x7f1100de;
    public static final int dialog_button_confirm = 0x7f1100df;
    public static final int dialog_button_exit_try = 0x7f1100e0;
    public static final int dialog_button_game_queue_loading = 0x7f1100e1;
    public static final int dialog_button_game_relogin = 0x7f1100e2;
    public static final int dialog_button_game_resume = 0x7f1100e3;
    public static final int dialog_button_know = 0x7f1100e4;
    public static final int dialog_button_no = 0x7f1100e5;
    public static final int dialog_button_pay = 0x7f1100e6;
    public static final int dialog_button_reload = 0x7f1100e7;
    public static final int dialog_button_try_connect = 0x7f1100e8;
    public static final int dialog_button_yes = 0x7f1100e9;
    public static final int dialog_change_account = 0x7f1100ea;
    public static final int dialog_content_connect_timeout = 0x7f1100eb;
    public static final int dialog_content_game_launch = 0x7f1100ed;
    public static final int dialog_content_game_limit = 0x7f1100ee;
    /**
     * The suffixes present are 1, 10, 11, 13, 14, 15, 2, 5 and 6, in that order from 0x7f1100ef to
     * 0x7f1100f7. A numeric load error code can't be mapped as error_1 + code - 1: for code 2 that
     * gives 0x7f1100f0, which is error_10, while error_2 is 0x7f1100f5. Only codes with a declared
     * name have a string, so a mapping needs a default for the rest.
     */
    public static final int dialog_content_game_load_error_1 = 0x7f1100ef;
    public static final int dialog_content_game_load_error_10 = 0x7f1100f0;
    public static final int dialog_content_game_load_error_11 = 0x7f1100f1;
    public static final int dialog_content_game_load_error_13 = 0x7f1100f2;
    public static final int dialog_content_game_load_error_14 = 0x7f1100f3;
    public static final int dialog_content_game_load_error_15 = 0x7f1100f4;
    public static final int dialog_content_game_load_error_2 = 0x7f1100f5;
    public static final int dialog_content_game_load_error_5 = 0x7f1100f6;
    public static final int dialog_content_game_load_error_6 = 0x7f1100f7;
    public static final int dialog_content_game_no_action_tip = 0x7f1100f8;
    public static final int dialog_content_login_new = 0x7f1100f9;
    public static final int dialog_content_node_speed_error = 0x7f1100fa;
    public static final int dialog_content_queue_auto = 0x7f1100fb;
    public static final int dialog_content_resource_error = 0x7f1100fc;
    public static final int dialog_content_start_game_error = 0x7f1100fd;
    public static final int dialog_content_try_connect = 0x7f1100fe;
    public static final int dialog_ensure_exit_game_tip = 0x7f1100ff;
    /**
     * Title and tip pairs sort tip first: dialog_ensure_exit_game_tip is 0x7f1100ff and its _title
     * 0x7f110100, and the restart_steam pair repeats that at 0x7f110102 and 0x7f110103.
     */
    public static final int dialog_ensure_exit_game_title = 0x7f110100;
    public static final int dialog_ensure_restart_game = 0x7f110101;
    public static final int dialog_ensure_restart_steam_tip = 0x7f110102;
    public static final int dialog_ensure_restart_steam_title = 0x7f110103;
    public static final int dialog_game_network_delay = 0x7f110104;
    public static final int dialog_game_running_content = 0x7f110105;
    public static final int dialog_game_running_user_changed = 0x7f110106;
    public static final int dialog_kick_user_title_tip = 0x7f110107;
    public static final int dialog_no_agree = 0x7f110108;
    public static final int dialog_open = 0x7f110109;
    public static final int dialog_open_float_ball_content = 0x7f11010a;
    public static final int dialog_open_float_ball_title = 0x7f11010b;
    public static final int dialog_playing_game_content = 0x7f11010c;
    public static final int dialog_playing_otherdevice_content = 0x7f11010d;
    public static final int dialog_restart_game = 0x7f11010e;
    /**
     * The five satisfaction ratings run good, no_friend, ordinary, surprised, very_bad (0x7f11010f
     * to 0x7f110113), which is alphabetical and not a scale, so a rating score can't index this
     * run; each score maps to its field by name.
     */
    public static final int dialog_satisfaction_ev_good = 0x7f11010f;
    public static final int dialog_satisfaction_ev_no_friend = 0x7f110110;
    public static final int dialog_satisfaction_ev_ordinary = 0x7f110111;
    public static final int dialog_satisfaction_ev_surprised = 0x7f110112;
    public static final int dialog_satisfaction_ev_very_bad = 0x7f110113;
    public static final int dialog_satisfaction_float_title = 0x7f110114;
    public static final int dialog_satisfaction_question_category = 0x7f110115;
    public static final int dialog_satisfaction_question_desc = 0x7f110116;
    public static final int dialog_satisfaction_question_desc_tip = 0x7f110117;
    public static final int dialog_star_new_game = 0x7f110118;
    public static final int dialog_tip_restart_game = 0x7f110119;
    public static final int dialog_title_load_error = 0x7f11011a;
    public static final int dialog_title_neterror = 0x7f11011b;
    public static final int dialog_title_tip = 0x7f11011c;
    public static final int dialog_title_tip_warm = 0x7f11011d;
    public static final int down_load_game = 0x7f11011e;
    public static final int download_fail = 0x7f11011f;
    public static final int duration_record = 0x7f110120;
    public static final int early_morning = 0x7f110121;
    public static final int earning_time = 0x7f110122;
    /**
     * The twelve earthly_branches_ names are alphabetical from chen (0x7f110123) to zi
     * (0x7f11012e). earthly_branches_wu (0x7f11012a) and heavenly_stems_wu (0x7f1101d4) share a
     * suffix but are different resources.
     */
    public static final int earthly_branches_chen = 0x7f110123;
    public static final int earthly_branches_chou = 0x7f110124;
    public static final int earthly_branches_hai = 0x7f110125;
    public static final int earthly_branches_mao = 0x7f110126;
    public static final int earthly_branches_shen = 0x7f110127;
    public static final int earthly_branches_si = 0x7f110128;
    public static final int earthly_branches_wei = 0x7f110129;
    public static final int earthly_branches_wu = 0x7f11012a;
    public static final int earthly_branches_xu = 0x7f11012b;
    public static final int earthly_branches_yin = 0x7f11012c;
    public static final int earthly_branches_you = 0x7f11012d;
    public static final int earthly_branches_zi = 0x7f11012e;
    /**
     * Each edition_dialog_ group sorts its own parts: back_back, back_subtitle, back_successfully,
     * back_title at 0x7f11012f to 0x7f110132, then the save_ group at 0x7f110133 to 0x7f110137. A
     * dialog's title and subtitle are never adjacent, so each is referenced by name.
     */
    public static final int edition_dialog_back_back = 0x7f11012f;
    public static final int edition_dialog_back_subtitle = 0x7f110130;
    public static final int edition_dialog_back_successfully = 0x7f110131;
    public static final int edition_dialog_back_title = 0x7f110132;
    public static final int edition_dialog_save_quit = 0x7f110133;
    public static final int edition_dialog_save_save = 0x7f110134;
    public static final int edition_dialog_save_save_successfully = 0x7f110135;
    public static final int edition_dialog_save_subtitle = 0x7f110136;
    public static final int edition_dialog_save_title = 0x7f110137;
    public static final int edition_layout_button_action = 0x7f110138;
    public static final int edition_layout_button_alpha = 0x7f110139;
    public static final int edition_layout_button_click = 0x7f11013a;
    public static final int edition_layout_button_consistent = 0x7f11013b;
    /**
     * The four vibration labels are not even consecutive: double, keep and no take 0x7f11013c to
     * 0x7f11013e, then edition_layout_button_sensitivity takes 0x7f11013f, and single_vibration
     * lands at 0x7f110140. Mapping a vibration mode to its label needs an explicit table.
     */
    public static final int edition_layout_button_double_vibration = 0x7f11013c;
    public static final int edition_layout_button_keep_vibration = 0x7f11013d;
    public static final int edition_layout_button_no_vibration = 0x7f11013e;
    public static final int edition_layout_button_sensitivity = 0x7f11013f;
    public static final int edition_layout_button_single_vibration = 0x7f110140;
    public static final int edition_layout_button_size = 0x7f110141;
    public static final int edition_layout_button_touch = 0x7f110142;
    public static final int edition_layout_button_vibration_frequency = 0x7f110143;
    public static final int edition_layout_delete = 0x7f110144;
    /**
     * The joystick names take 0x7f110145 to 0x7f110148 in spelling order, with forward_run first
     * and related_unassociated last; a left, right or none choice maps to its field by name.
     */
    public static final int edition_layout_joystick_forward_run = 0x7f110145;
    public static final int edition_layout_joystick_related_left = 0x7f110146;
    public static final int edition_layout_joystick_related_right = 0x7f110147;
    public static final int edition_layout_joystick_related_unassociated = 0x7f110148;
    public static final int edition_layout_keyboard = 0x7f110149;
    public static final int edition_layout_keyboard_visible = 0x7f11014a;
    public static final int edition_layout_relevancy_view = 0x7f11014b;
    public static final int edition_layout_restore = 0x7f11014c;
    public static final int empty = 0x7f11014d;
    public static final int enter_game = 0x7f11014e;
    /**
     * eras_ad (0x7f11014f) and eras_bc (0x7f110150) are adjacent only because no other name sorts
     * between them; error_icon_content_description after them jumps to 0x7f110152.
     */
    public static final int eras_ad = 0x7f11014f;
    public static final int eras_bc = 0x7f110150;
    public static final int error_icon_content_description = 0x7f110152;
    public static final int evening = 0x7f110153;
    public static final int exceed_tip = 0x7f110154;
    public static final int exit_buy_vip_info = 0x7f110155;
    public static final int exit_game = 0x7f110156;
    public static final int exit_game_item_pos = 0x7f110157;
    public static final int exit_game_tip = 0x7f110158;
    /**
     * The three exit_vip_ names sit at 0x7f11015a to 0x7f11015c, after exit_game_tip at
     * 0x7f110158, so the run does not continue straight from the exit_game_ names.
     */
    public static final int exit_vip_enjoy_time = 0x7f11015a;
    public static final int exit_vip_expire_hour_time = 0x7f11015b;
    public static final int exit_vip_expire_time = 0x7f11015c;
    public static final int expand_button_title = 0x7f11015d;
    public static final int expire_duration = 0x7f11015e;
    public static final int exposed_dropdown_menu_content_description = 0x7f11015f;
    public static final int fab_transformation_scrim_behavior = 0x7f110160;
    public static final int fab_transformation_sheet_behavior = 0x7f110161;
    /**
     * The failure_dialog_ run orders its members by name, bind_fail_content (0x7f110162) through
     * use_jar (0x7f110169), so a dialog's title and content are chosen as separate fields, not as
     * a base plus an offset.
     */
    public static final int failure_dialog_bind_fail_content = 0x7f110162;
    public static final int failure_dialog_bind_fail_title = 0x7f110163;
    public static final int failure_dialog_confirm_button = 0x7f110164;
    public static final int failure_dialog_content_upgrade = 0x7f110165;
    public static final int failure_dialog_jump_to_setting = 0x7f110166;
    public static final int failure_dialog_unknown_content = 0x7f110167;
    public static final int failure_dialog_unknown_title = 0x7f110168;
    public static final int failure_dialog_use_jar = 0x7f110169;
    public static final int fault_notice_button_text = 0x7f11016a;
    public static final int feed_back = 0x7f11016b;
    public static final int float_hide_tip_text = 0x7f11016c;
    /**
     * The fmt_ run spans 0x7f11016d to 0x7f1101a0. Long and short forms of the same pattern are
     * spread across it by name: fmt_date_long_month is 0x7f110170 and fmt_date_short_month is
     * 0x7f11017a.
     */
    public static final int fmt_chinese_date = 0x7f11016d;
    public static final int fmt_date = 0x7f11016e;
    public static final int fmt_date_day = 0x7f11016f;
    public static final int fmt_date_long_month = 0x7f110170;
    public static final int fmt_date_long_month_day = 0x7f110171;
    public static final int fmt_date_long_year_month = 0x7f110172;
    public static final int fmt_date_long_year_month_day = 0x7f110173;
    public static final int fmt_date_numeric_day = 0x7f110174;
    public static final int fmt_date_numeric_month = 0x7f110175;
    public static final int fmt_date_numeric_month_day = 0x7f110176;
    public static final int fmt_date_numeric_year = 0x7f110177;
    public static final int fmt_date_numeric_year_month = 0x7f110178;
    public static final int fmt_date_numeric_year_month_day = 0x7f110179;
    public static final int fmt_date_short_month = 0x7f11017a;
    public static final int fmt_date_short_month_day = 0x7f11017b;
    public static final int fmt_date_short_year_month = 0x7f11017c;
    public static final int fmt_date_short_year_month_day = 0x7f11017d;
    public static final int fmt_date_time = 0x7f11017e;
    public static final int fmt_date_time_timezone = 0x7f11017f;
    public static final int fmt_date_timezone = 0x7f110180;
    public static final int fmt_date_year = 0x7f110181;
    public static final int fmt_time = 0x7f110182;
    /**
     * fmt_time_12hour (0x7f110183) and fmt_time_12hour_pm (0x7f11018a) are seven entries apart,
     * because the _minute, _minute_second and _millis names and their own _pm forms sort between
     * them. Selecting a _pm form by adding an offset to the plain ID lands on the wrong pattern.
     */
    public static final int fmt_time_12hour = 0x7f110183;
    public static final int fmt_time_12hour_minute = 0x7f110184;
    public static final int fmt_time_12hour_minute_pm = 0x7f110185;
    public static final int fmt_time_12hour_minute_second = 0x7f110186;
    public static final int fmt_time_12hour_minute_second_millis = 0x7f110187;
    public static final int fmt_time_12hour_minute_second_millis_pm = 0x7f110188;
    public static final int fmt_time_12hour_minute_second_pm = 0x7f110189;
    public static final int fmt_time_12hour_pm = 0x7f11018a;
    /**
     * The _24hour names have no _pm forms, so code that picks a _pm variant when running in
     * 12-hour mode has nothing to pick here and must choose between the two families first.
     */
    public static final int fmt_time_24hour = 0x7f11018b;
    public static final int fmt_time_24hour_minute = 0x7f11018c;
    public static final int fmt_time_24hour_minute_second = 0x7f11018d;
    public static final int fmt_time_24hour_minute_second_millis = 0x7f11018e;
    public static final int fmt_time_millis = 0x7f11018f;
    public static final int fmt_time_minute = 0x7f110190;
    public static final int fmt_time_minute_second = 0x7f110191;
    public static final int fmt_time_minute_second_millis = 0x7f110192;
    public static final int fmt_time_second = 0x7f110193;
    public static final int fmt_time_second_millis = 0x7f110194;
    public static final int fmt_time_timezone = 0x7f110195;
    public static final int fmt_timezone = 0x7f110196;
    /**
     * The ten fmt_weekday_ names run from 0x7f110197 to 0x7f1101a0; _long and _short sit in the
     * middle of the run, not at its ends, because the _date names sort ahead of them.
     */
    public static final int fmt_weekday = 0x7f110197;
    public static final int fmt_weekday_date = 0x7f110198;
    public static final int fmt_weekday_date_time = 0x7f110199;
    public static final int fmt_weekday_date_time_timezone = 0x7f11019a;
    public static final int fmt_weekday_date_timezone = 0x7f11019b;
    public static final int fmt_weekday_long = 0x7f11019c;
    public static final int fmt_weekday_short = 0x7f11019d;
    public static final int fmt_weekday_time = 0x7f11019e;
    public static final int fmt_weekday_time_timezone = 0x7f11019f;
    public static final int fmt_weekday_timezone = 0x7f1101a0;
    public static final int free_duration = 0x7f1101a1;
    public static final int free_duration_tip = 0x7f1101a2;
    public static final int free_get_time = 0x7f1101a3;
    public static final int free_time_receive_success = 0x7f1101a4;
    public static final int free_time_remain = 0x7f1101a5;
    /**
     * Each weekday has a plain, _short and _shortest name at offsets 0, 1 and 2 from its plain ID,
     * for friday 0x7f1101a7 to 0x7f1101a9. The days themselves are alphabetical and far apart,
     * with monday at 0x7f110260 and wednesday at 0x7f1103c7, so a day-of-week number can't index
     * them.
     */
    public static final int friday = 0x7f1101a7;
    public static final int friday_short = 0x7f1101a8;
    public static final int friday_shortest = 0x7f1101a9;
    public static final int game_back_gc = 0x7f1101aa;
    public static final int game_download = 0x7f1101ac;
    public static final int game_duration = 0x7f1101ad;
    public static final int game_duration_record = 0x7f1101ae;
    public static final int game_exit = 0x7f1101af;
    /**
     * game_info_net_bandwidth, its _kb form and its _mb form are 0x7f1101b0 to 0x7f1101b2; which
     * unit string applies is decided at the call site, not by this table.
     */
    public static final int game_info_net_bandwidth = 0x7f1101b0;
    public static final int game_info_net_bandwidth_kb = 0x7f1101b1;
    public static final int game_info_net_bandwidth_mb = 0x7f1101b2;
    public static final int game_info_net_delay = 0x7f1101b3;
    public static final int game_info_net_delay_time = 0x7f1101b4;
    public static final int game_info_net_fps = 0x7f1101b5;
    public static final int game_info_packet_loss_rate = 0x7f1101b6;
    public static final int game_install = 0x7f1101b7;
    public static final int game_loading_tip1 = 0x7f1101b8;
    public static final int game_remain_time = 0x7f1101ba;
    public static final int game_start_2 = 0x7f1101bb;
    public static final int game_subscribe = 0x7f1101bc;
    public static final int game_subscribe_2 = 0x7f1101bd;
    public static final int game_try_connect = 0x7f1101be;
    public static final int game_wallow_notice = 0x7f1101c0;
    public static final int get_time = 0x7f1101c8;
    public static final int go_quick_queue = 0x7f1101c9;
    public static final int go_quick_queue_ing = 0x7f1101ca;
    public static final int go_to_verify = 0x7f1101cb;
    public static final int hang_up = 0x7f1101cc;
    /**
     * The ten heavenly_stems_ names are alphabetical, bing (0x7f1101cd) to yi (0x7f1101d6). ji
     * (0x7f1101d1) sorts before jia (0x7f1101d2) because a name that is a prefix of another comes
     * first.
     */
    public static final int heavenly_stems_bing = 0x7f1101cd;
    public static final int heavenly_stems_ding = 0x7f1101ce;
    public static final int heavenly_stems_geng = 0x7f1101cf;
    public static final int heavenly_stems_gui = 0x7f1101d0;
    public static final int heavenly_stems_ji = 0x7f1101d1;
    public static final int heavenly_stems_jia = 0x7f1101d2;
    public static final int heavenly_stems_ren = 0x7f1101d3;
    public static final int heavenly_stems_wu = 0x7f1101d4;
    public static final int heavenly_stems_xin = 0x7f1101d5;
    public static final int heavenly_stems_yi = 0x7f1101d6;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1101d7;
    /**
     * The names ending in _clear are scattered by their first word: high_clear at 0x7f1101d8,
     * low_clear at 0x7f1101f1, quick_clear at 0x7f1102e2 and ultla_clear at 0x7f1103a7. A shared
     * suffix says nothing about where an ID lies.
     */
    public static final int high_clear = 0x7f1101d8;
    public static final int home_vip_tip3 = 0x7f1101dc;
    public static final int home_vip_tip4 = 0x7f1101dd;
    public static final int home_vip_tip5 = 0x7f1101de;
    public static final int icon_content_description = 0x7f1101df;
    public static final int immediately_buy = 0x7f1101e0;
    public static final int immediately_enter_game = 0x7f1101e1;
    public static final int immediately_renew = 0x7f1101e2;
    public static final int install_gameservice = 0x7f1101e3;
    public static final int item_dialog_auto_hide_button = 0x7f1101e4;
    public static final int item_dialog_hide_button = 0x7f1101e5;
    public static final int item_dialog_show_button = 0x7f1101e6;
    public static final int item_relay_device = 0x7f1101e7;
    public static final int item_view_role_description = 0x7f1101e8;
    public static final int item_x86_phone_steam = 0x7f1101e9;
    public static final int item_x86_restart_steam = 0x7f1101ea;
    public static final int loading_archiving = 0x7f1101ed;
    public static final int loading_relay_tip = 0x7f1101ee;
    public static final int loading_resource = 0x7f1101ef;
    public static final int long_wait = 0x7f1101f0;
    public static final int low_clear = 0x7f1101f1;
    public static final int maintain_tip = 0x7f1101f2;
    public static final int marketSdkVersion = 0x7f1101f3;
    /**
     * The material_ run covers 0x7f1101f4 to 0x7f110207; its motion_easing_ names are string IDs
     * too, read through a string lookup like every field here.
     */
    public static final int material_clock_display_divider = 0x7f1101f4;
    public static final int material_clock_toggle_content_description = 0x7f1101f5;
    public static final int material_hour_selection = 0x7f1101f6;
    public static final int material_hour_suffix = 0x7f1101f7;
    public static final int material_minute_selection = 0x7f1101f8;
    public static final int material_minute_suffix = 0x7f1101f9;
    public static final int material_motion_easing_accelerated = 0x7f1101fa;
    public static final int material_motion_easing_decelerated = 0x7f1101fb;
    public static final int material_motion_easing_emphasized = 0x7f1101fc;
    public static final int material_motion_easing_linear = 0x7f1101fd;
    public static final int material_motion_easing_standard = 0x7f1101fe;
    public static final int material_slider_range_end = 0x7f1101ff;
    public static final int material_slider_range_start = 0x7f110200;
    /**
     * material_timepicker_am (0x7f110201) and material_timepicker_pm (0x7f110205) are separate
     * from the plain am and pm names, so a text change on one pair does not reach the other.
     */
    public static final int material_timepicker_am = 0x7f110201;
    public static final int material_timepicker_clock_mode_description = 0x7f110202;
    public static final int material_timepicker_hour = 0x7f110203;
    public static final int material_timepicker_minute = 0x7f110204;
    public static final int material_timepicker_pm = 0x7f110205;
    public static final int material_timepicker_select_time = 0x7f110206;
    public static final int material_timepicker_text_input_mode_description = 0x7f110207;
    public static final int menu_definition = 0x7f110208;
    public static final int menu_expire_vip_card = 0x7f110209;
    public static final int menu_fuid = 0x7f11020a;
    public static final int menu_game_remain_time = 0x7f11020b;
    public static final int menu_item_operation_edit_scheme = 0x7f11020c;
    public static final int menu_item_operation_game_vibration = 0x7f11020d;
    public static final int menu_item_operation_global_button_display_status = 0x7f11020e;
    public static final int menu_item_operation_guide = 0x7f11020f;
    public static final int menu_item_operation_scheme = 0x7f110210;
    public static final int menu_item_operation_shortcut_display = 0x7f110211;
    public static final int menu_item_operation_shortcut_show_keyboard = 0x7f110212;
    public static final int menu_item_operation_shortcut_switch_scheme = 0x7f110213;
    public static final int menu_item_operation_shortcut_switch_simulation_show = 0x7f110214;
    public static final int menu_item_operation_title = 0x7f110215;
    public static final int menu_item_operation_view_sensitivity = 0x7f110216;
    /**
     * The base menu_operation_auto_hide_time (0x7f110217) is followed by _1 to _6 at 0x7f110218 to
     * 0x7f11021d. They are consecutive only because single-digit suffixes sort in numeric order; a
     * _10 name would sort right after _1 and shift _2 to _6 up by one.
     */
    public static final int menu_operation_auto_hide_time = 0x7f110217;
    public static final int menu_operation_auto_hide_time_1 = 0x7f110218;
    public static final int menu_operation_auto_hide_time_2 = 0x7f110219;
    public static final int menu_operation_auto_hide_time_3 = 0x7f11021a;
    public static final int menu_operation_auto_hide_time_4 = 0x7f11021b;
    public static final int menu_operation_auto_hide_time_5 = 0x7f11021c;
    public static final int menu_operation_auto_hide_time_6 = 0x7f11021d;
    public static final int menu_tip_open_vip_card = 0x7f11021e;
    public static final int menu_tip_remain_time = 0x7f11021f;
    public static final int message_announcement = 0x7f110220;
    public static final int midnight = 0x7f110221;
    public static final int mifloat_account_error = 0x7f110222;
    public static final int mifloat_default_nick_name = 0x7f110223;
    public static final int mifloat_menu_window_viptext = 0x7f110224;
    public static final int mimo_reward_video_press_back_msg = 0x7f110225;
    public static final int minute = 0x7f110227;
    /**
     * The miuix_ run covers 0x7f110228 to 0x7f110258, and it too skips an index:
     * miuix_indexer_collect is 0x7f11024b and miuix_progressbar_loading is 0x7f11024d.
     */
    public static final int miuix_access_state_desc = 0x7f110228;
    public static final int miuix_accessibility_title = 0x7f110229;
    public static final int miuix_alphabet_indexer_name = 0x7f11022a;
    public static final int miuix_appcompat_accessibility_collapse_state = 0x7f11022b;
    public static final int miuix_appcompat_accessibility_expand_state = 0x7f11022c;
    public static final int miuix_appcompat_accessibility_finish_edit_action_mode = 0x7f11022d;
    public static final int miuix_appcompat_accessibility_new_message = 0x7f11022e;
    public static final int miuix_appcompat_accessibility_start_edit_action_mode = 0x7f11022f;
    public static final int miuix_appcompat_action_mode_deselect_all = 0x7f110230;
    public static final int miuix_appcompat_action_mode_select_all = 0x7f110231;
    public static final int miuix_appcompat_action_mode_title_empty = 0x7f110232;
    public static final int miuix_appcompat_actionbar_immersion_button_more_description = 0x7f110233;
    public static final int miuix_appcompat_cancel_description = 0x7f110234;
    public static final int miuix_appcompat_confirm_description = 0x7f110235;
    public static final int miuix_appcompat_delete_description = 0x7f110236;
    public static final int miuix_appcompat_deselect_all = 0x7f110237;
    public static final int miuix_appcompat_deselect_all_description = 0x7f110238;
    public static final int miuix_appcompat_edit = 0x7f110239;
    public static final int miuix_appcompat_search_action_mode_cancel = 0x7f11023a;
    public static final int miuix_appcompat_search_input_description = 0x7f11023b;
    public static final int miuix_appcompat_select_all = 0x7f11023c;
    public static final int miuix_appcompat_select_all_description = 0x7f11023d;
    public static final int miuix_appcompat_select_item = 0x7f11023e;
    public static final int miuix_appcompat_show_dialog_description = 0x7f11023f;
    /**
     * The font_family names sort by weight word, not by weight: bold, demibold, extralight, then
     * the plain misans_font_family, then heavy, light, medium and the rest, so a weight scale
     * can't index this run.
     */
    public static final int miuix_font_style_misans_bold_font_family = 0x7f110240;
    public static final int miuix_font_style_misans_demibold_font_family = 0x7f110241;
    public static final int miuix_font_style_misans_extralight_font_family = 0x7f110242;
    public static final int miuix_font_style_misans_font_family = 0x7f110243;
    public static final int miuix_font_style_misans_heavy_font_family = 0x7f110244;
    public static final int miuix_font_style_misans_light_font_family = 0x7f110245;
    public static final int miuix_font_style_misans_medium_font_family = 0x7f110246;
    public static final int miuix_font_style_misans_normal_font_family = 0x7f110247;
    public static final int miuix_font_style_misans_regular_font_family = 0x7f110248;
    public static final int miuix_font_style_misans_semibold_font_family = 0x7f110249;
    public static final int miuix_font_style_misans_thin_font_family = 0x7f11024a;
    public static final int miuix_indexer_collect = 0x7f11024b;
    public static final int miuix_progressbar_loading = 0x7f11024d;
    /**
     * The eight names with the labe_ segment take 0x7f11024e to 0x7f110255 and are referenced with
     * that exact spelling; pull_to_refresh comes first and up_refresh_fail last.
     */
    public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f11024e;
    public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f11024f;
    public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f110250;
    public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f110251;
    public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f110252;
    public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f110253;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f110254;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f110255;
    public static final int miuix_show_password = 0x7f110256;
    public static final int miuix_stretchablewidget_collapsed = 0x7f110257;
    public static final int miuix_stretchablewidget_expanded = 0x7f110258;
    public static final int mobile_protect_content = 0x7f110259;
    public static final int mobile_protect_title = 0x7f11025a;
    public static final int model_install_game_center_tip = 0x7f11025b;
    public static final int model_install_game_center_tip_1 = 0x7f11025c;
    public static final int model_no_ad_low_value = 0x7f11025d;
    public static final int model_no_ad_tip = 0x7f11025e;
    public static final int model_reward_ad_exceed_tip = 0x7f11025f;
    /**
     * The monday triple is 0x7f110260 to 0x7f110262, following the same plain, _short, _shortest
     * offsets as friday.
     */
    public static final int monday = 0x7f110260;
    public static final int monday_short = 0x7f110261;
    public static final int monday_shortest = 0x7f110262;
    /**
     * The month names follow the same plain, _short, _shortest triples, twelve months from
     * 0x7f110263 to 0x7f110286 in alphabetical order. Worked example: january is fifth after
     * april, august, december and february, so its plain form is 0x7f110263 + 4 * 3 = 0x7f11026f,
     * which matches its declaration.
     */
    public static final int month_april = 0x7f110263;
    public static final int month_april_short = 0x7f110264;
    public static final int month_april_shortest = 0x7f110265;
    public static final int month_august = 0x7f110266;
    public static final int month_august_short = 0x7f110267;
    public static final int month_august_shortest = 0x7f110268;
    public static final int month_december = 0x7f110269;
    public static final int month_december_short = 0x7f11026a;
    public static final int month_december_shortest = 0x7f11026b;
    public static final int month_february = 0x7f11026c;
    public static final int month_february_short = 0x7f11026d;
    public static final int month_february_shortest = 0x7f11026e;
    public static final int month_january = 0x7f11026f;
    public static final int month_january_short = 0x7f110270;
    public static final int month_january_shortest = 0x7f110271;
    public static final int month_july = 0x7f110272;
    public static final int month_july_short = 0x7f110273;
    public static final int month_july_shortest = 0x7f110274;
    public static final int month_june = 0x7f110275;
    public static final int month_june_short = 0x7f110276;
    public static final int month_june_shortest = 0x7f110277;
    public static final int month_march = 0x7f110278;
    public static final int month_march_short = 0x7f110279;
    public static final int month_march_shortest = 0x7f11027a;
    public static final int month_may = 0x7f11027b;
    public static final int month_may_short = 0x7f11027c;
    public static final int month_may_shortest = 0x7f11027d;
    public static final int month_november = 0x7f11027e;
    public static final int month_november_short = 0x7f11027f;
    public static final int month_november_shortest = 0x7f110280;
    public static final int month_october = 0x7f110281;
    public static final int month_october_short = 0x7f110282;
    public static final int month_october_shortest = 0x7f110283;
    public static final int month_september = 0x7f110284;
    public static final int month_september_short = 0x7f110285;
    public static final int month_september_shortest = 0x7f110286;
    public static final int more = 0x7f110287;
    public static final int morning = 0x7f110288;
    public static final int msg_alert_cleared = 0x7f110289;
    public static final int msg_no_alert_showing = 0x7f11028a;
    /**
     * The mtrl_ run takes 0x7f11028b to 0x7f1102ad, with the mtrl_picker_ names filling most of it
     * in spelling order.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f11028b;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11028c;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11028d;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11028e;
    public static final int mtrl_picker_a11y_next_month = 0x7f11028f;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110290;
    public static final int mtrl_picker_announce_current_selection = 0x7f110291;
    public static final int mtrl_picker_cancel = 0x7f110292;
    public static final int mtrl_picker_confirm = 0x7f110293;
    public static final int mtrl_picker_date_header_selected = 0x7f110294;
    public static final int mtrl_picker_date_header_title = 0x7f110295;
    public static final int mtrl_picker_date_header_unselected = 0x7f110296;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110297;
    public static final int mtrl_picker_invalid_format = 0x7f110298;
    public static final int mtrl_picker_invalid_format_example = 0x7f110299;
    public static final int mtrl_picker_invalid_format_use = 0x7f11029a;
    public static final int mtrl_picker_invalid_range = 0x7f11029b;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f11029c;
    public static final int mtrl_picker_out_of_range = 0x7f11029d;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f11029e;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f11029f;
    public static final int mtrl_picker_range_header_selected = 0x7f1102a0;
    public static final int mtrl_picker_range_header_title = 0x7f1102a1;
    public static final int mtrl_picker_range_header_unselected = 0x7f1102a2;
    public static final int mtrl_picker_save = 0x7f1102a3;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1102a4;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1102a5;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1102a6;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1102a7;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1102a8;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1102a9;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1102aa;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1102ab;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1102ac;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1102ad;
    /**
     * net_info_strength_level (0x7f1102ae) and network_error (0x7f1102af) are adjacent by spelling
     * only and unrelated as resources.
     */
    public static final int net_info_strength_level = 0x7f1102ae;
    public static final int network_error = 0x7f1102af;
    public static final int night = 0x7f1102b0;
    public static final int no_longer_remind = 0x7f1102b1;
    public static final int no_play_time = 0x7f1102b2;
    public static final int no_play_time_dialog_tip = 0x7f1102b3;
    public static final int no_url = 0x7f1102b4;
    public static final int noon = 0x7f1102b5;
    public static final int not_set = 0x7f1102b7;
    public static final int office_net = 0x7f1102b8;
    public static final int open_fail_tip = 0x7f1102b9;
    public static final int open_super_resolution_tip = 0x7f1102ba;
    public static final int open_vip = 0x7f1102bb;
    public static final int open_vip_card = 0x7f1102bc;
    public static final int open_vip_desc = 0x7f1102bd;
    public static final int open_vip_rights = 0x7f1102be;
    public static final int password_toggle_content_description = 0x7f1102c0;
    public static final int path_password_eye = 0x7f1102c1;
    public static final int path_password_eye_mask_strike_through = 0x7f1102c2;
    public static final int path_password_eye_mask_visible = 0x7f1102c3;
    public static final int path_password_strike_through = 0x7f1102c4;
    /**
     * permission_request (0x7f1102c7) comes three entries after path_password_strike_through
     * (0x7f1102c4), and its _to_grant and _to_refuse forms are 0x7f1102cb and 0x7f1102cc.
     */
    public static final int permission_request = 0x7f1102c7;
    public static final int permission_request_content = 0x7f1102c8;
    public static final int permission_request_phone = 0x7f1102c9;
    public static final int permission_request_phone_desc = 0x7f1102ca;
    public static final int permission_request_to_grant = 0x7f1102cb;
    public static final int permission_request_to_refuse = 0x7f1102cc;
    public static final int pic_choose = 0x7f1102d1;
    public static final int play_game_time = 0x7f1102d2;
    public static final int pm = 0x7f1102d3;
    public static final int preference_copied = 0x7f1102d4;
    /**
     * The seven privacy_dialog_ names run content, content_typedef_with, content_with, exit_app,
     * title, warn_content, warn_title (0x7f1102d5 to 0x7f1102db); each part of the dialog is its
     * own field.
     */
    public static final int privacy_dialog_content = 0x7f1102d5;
    public static final int privacy_dialog_content_typedef_with = 0x7f1102d6;
    public static final int privacy_dialog_content_with = 0x7f1102d7;
    public static final int privacy_dialog_exit_app = 0x7f1102d8;
    public static final int privacy_dialog_title = 0x7f1102d9;
    public static final int privacy_dialog_warn_content = 0x7f1102da;
    public static final int privacy_dialog_warn_title = 0x7f1102db;
    public static final int private_agreement = 0x7f1102dc;
    public static final int pushing_device = 0x7f1102dd;
    public static final int pushing_failed_try_again = 0x7f1102de;
    public static final int pushing_failed_user_cancel = 0x7f1102df;
    public static final int qq_exchange = 0x7f1102e0;
    /**
     * queue_count (0x7f1102e1) and quick_clear (0x7f1102e2) sit between go_quick_queue, far
     * earlier at 0x7f1101c9, and quick_queue at 0x7f1102e3; the go_ and plain quick_queue names
     * are different resources.
     */
    public static final int queue_count = 0x7f1102e1;
    public static final int quick_clear = 0x7f1102e2;
    public static final int quick_queue = 0x7f1102e3;
    public static final int quick_queue_ing = 0x7f1102e4;
    public static final int quick_queue_tip = 0x7f1102e5;
    public static final int re_launch_game = 0x7f1102e6;
    public static final int real_name_content = 0x7f1102e7;
    public static final int real_name_verify = 0x7f1102e8;
    public static final int recently_day_30 = 0x7f1102e9;
    public static final int recommend = 0x7f1102eb;
    public static final int refuse = 0x7f1102ec;
    public static final int relay_device_time_out = 0x7f1102ed;
    public static final int relay_play_tip = 0x7f1102ee;
    public static final int renew_vip_tip = 0x7f1102ef;
    public static final int request_error = 0x7f1102f0;
    public static final int request_mic_permission_cancel = 0x7f1102f1;
    public static final int request_mic_permission_desc = 0x7f1102f2;
    public static final int request_mic_permission_title = 0x7f1102f3;
    public static final int request_permission_write_storage = 0x7f1102f4;
    public static final int request_retry = 0x7f1102f5;
    public static final int restart_count_down = 0x7f1102f6;
    public static final int room_name_max_tip = 0x7f1102f7;
    public static final int satisfaction_feedback = 0x7f1102f8;
    public static final int saturday = 0x7f1102f9;
    public static final int saturday_short = 0x7f1102fa;
    public static final int saturday_shortest = 0x7f1102fb;
    public static final int save = 0x7f1102fc;
    public static final int save_time = 0x7f1102fd;
    public static final int sdk_login_exit = 0x7f1102fe;
    public static final int sdk_login_fail = 0x7f1102ff;
    public static final int search_menu_title = 0x7f110300;
    public static final int search_user_name = 0x7f110301;
    public static final int select_node = 0x7f110302;
    public static final int send = 0x7f110303;
    public static final int service_downloading = 0x7f110304;
    /**
     * setting_agreement is 0x7f110311 while service_downloading above it is 0x7f110304, a jump of
     * thirteen indexes with no name between them in this table.
     */
    public static final int setting_agreement = 0x7f110311;
    public static final int setting_change_avatar = 0x7f110312;
    public static final int setting_community_norms = 0x7f110313;
    public static final int setting_contact_us = 0x7f110314;
    public static final int setting_contact_us_desc = 0x7f110315;
    public static final int setting_copy_success = 0x7f110316;
    public static final int setting_login_account = 0x7f110317;
    public static final int setting_login_by_days = 0x7f110318;
    /**
     * setting_login_out (0x7f110319) and setting_logout (0x7f11031a) are adjacent but distinct;
     * both compile, so the spelling at the call site decides which text is shown.
     */
    public static final int setting_login_out = 0x7f110319;
    public static final int setting_logout = 0x7f11031a;
    public static final int setting_please_login = 0x7f11031b;
    public static final int setting_privacy = 0x7f11031c;
    public static final int setting_select_avatar = 0x7f11031d;
    public static final int setting_select_camera = 0x7f11031e;
    public static final int setting_select_photo = 0x7f11031f;
    public static final int setting_title = 0x7f110320;
    public static final int shake = 0x7f110321;
    public static final int short_cut = 0x7f110322;
    public static final int short_cut_auto = 0x7f110323;
    public static final int short_cut_manual = 0x7f110324;
    public static final int short_cut_success = 0x7f110325;
    public static final int show_box = 0x7f110326;
    public static final int show_net_state = 0x7f110327;
    /**
     * The solar_term_ run holds 24 names from 0x7f110329 to 0x7f110340 in alphabetical order,
     * starting with autumn_begins; a term's place in the year is not its offset here.
     */
    public static final int solar_term_autumn_begins = 0x7f110329;
    public static final int solar_term_autumn_equinox = 0x7f11032a;
    public static final int solar_term_clear_and_bright = 0x7f11032b;
    public static final int solar_term_cold_dews = 0x7f11032c;
    public static final int solar_term_grain_buds = 0x7f11032d;
    public static final int solar_term_grain_in_ear = 0x7f11032e;
    public static final int solar_term_grain_rain = 0x7f11032f;
    public static final int solar_term_great_cold = 0x7f110330;
    public static final int solar_term_great_heat = 0x7f110331;
    public static final int solar_term_heavy_snow = 0x7f110332;
    public static final int solar_term_hoar_frost_falls = 0x7f110333;
    public static final int solar_term_insects_awaken = 0x7f110334;
    public static final int solar_term_light_snow = 0x7f110335;
    public static final int solar_term_slight_cold = 0x7f110336;
    public static final int solar_term_slight_heat = 0x7f110337;
    public static final int solar_term_spring_begins = 0x7f110338;
    public static final int solar_term_stopping_the_heat = 0x7f110339;
    public static final int solar_term_summer_begins = 0x7f11033a;
    public static final int solar_term_summer_solstice = 0x7f11033b;
    public static final int solar_term_the_rains = 0x7f11033c;
    public static final int solar_term_vernal_equinox = 0x7f11033d;
    public static final int solar_term_white_dews = 0x7f11033e;
    public static final int solar_term_winter_begins = 0x7f11033f;
    public static final int solar_term_winter_solstice = 0x7f110340;
    public static final int srl_component_falsify = 0x7f110341;
    public static final int srl_content_empty = 0x7f110342;
    public static final int start_download_service = 0x7f110343;
    public static final int status_bar_notification_info_overflow = 0x7f110344;
    public static final int storage_permission_required = 0x7f110345;
    public static final int summary_collapsed_preference_list = 0x7f110346;
    public static final int sunday = 0x7f110347;
    public static final int sunday_short = 0x7f110348;
    public static final int sunday_shortest = 0x7f110349;
    /**
     * super_resolution_1 to _3 are 0x7f11034a to 0x7f11034c; close (0x7f11034d) and open
     * (0x7f110350) are three entries apart because effect_desc and effect_title sort between them.
     */
    public static final int super_resolution_1 = 0x7f11034a;
    public static final int super_resolution_2 = 0x7f11034b;
    public static final int super_resolution_3 = 0x7f11034c;
    public static final int super_resolution_close = 0x7f11034d;
    public static final int super_resolution_effect_desc = 0x7f11034e;
    public static final int super_resolution_effect_title = 0x7f11034f;
    public static final int super_resolution_open = 0x7f110350;
    public static final int super_resolution_title = 0x7f110351;
    public static final int switch_relay_device_content = 0x7f110352;
    public static final int switch_relay_device_title = 0x7f110353;
    /**
     * The the_ names run alphabetically from 0x7f110354 to 0x7f11037b; their order carries no date
     * order, so any date-to-name mapping has to be written out explicitly.
     */
    public static final int the_anniversary_of_lifting_martial_law = 0x7f110354;
    public static final int the_anti_aggression_day = 0x7f110355;
    public static final int the_arbor_day = 0x7f110356;
    public static final int the_armed_forces_day = 0x7f110357;
    public static final int the_armys_day = 0x7f110358;
    public static final int the_childrens_day = 0x7f110359;
    public static final int the_chinese_youth_day = 0x7f11035a;
    public static final int the_christmas_day = 0x7f11035b;
    public static final int the_double_ninth_festival = 0x7f11035c;
    public static final int the_dragon_boat_festival = 0x7f11035d;
    public static final int the_easter_day = 0x7f11035e;
    public static final int the_eve_of_the_spring_festival = 0x7f11035f;
    public static final int the_fifth_day = 0x7f110360;
    public static final int the_fools_day = 0x7f110361;
    public static final int the_forth_day = 0x7f110362;
    public static final int the_hksar_establishment_day = 0x7f110363;
    public static final int the_international_womens_day = 0x7f110364;
    public static final int the_laba_festival = 0x7f110365;
    public static final int the_labour_day = 0x7f110366;
    public static final int the_lantern_festival = 0x7f110367;
    public static final int the_mid_autumn_festival = 0x7f110368;
    public static final int the_national_day = 0x7f110369;
    public static final int the_national_father_day = 0x7f11036a;
    public static final int the_new_years_day = 0x7f11036b;
    public static final int the_night_of_sevens = 0x7f11036c;
    public static final int the_partys_day = 0x7f11036d;
    public static final int the_peace_day = 0x7f11036e;
    public static final int the_retrocession_day = 0x7f11036f;
    public static final int the_second_day = 0x7f110370;
    public static final int the_seventh_day = 0x7f110371;
    public static final int the_sixth_day = 0x7f110372;
    public static final int the_spirit_festival = 0x7f110373;
    public static final int the_spring_festival = 0x7f110374;
    public static final int the_teachers_day = 0x7f110375;
    public static final int the_third_day = 0x7f110376;
    public static final int the_tw_childrens_day = 0x7f110377;
    public static final int the_tw_youth_day = 0x7f110378;
    public static final int the_united_nations_day = 0x7f110379;
    public static final int the_valentines_day = 0x7f11037a;
    public static final int the_water_lantern_festival = 0x7f11037b;
    public static final int thursday = 0x7f11037c;
    public static final int thursday_short = 0x7f11037d;
    public static final int thursday_shortest = 0x7f11037e;
    public static final int time_picker_dialog_title = 0x7f11037f;
    public static final int time_picker_label_hour = 0x7f110380;
    public static final int time_picker_label_minute = 0x7f110381;
    /**
     * tip is 0x7f110382 and its tip_ variants follow up to 0x7f11039e; the run skips an index
     * between tip_login (0x7f11038f) and tip_menu_data_usage_hour (0x7f110391).
     */
    public static final int tip = 0x7f110382;
    public static final int tip_app_installed = 0x7f110383;
    public static final int tip_app_replaced = 0x7f110384;
    public static final int tip_button_auto_hide = 0x7f110385;
    public static final int tip_chinese_input = 0x7f110386;
    public static final int tip_compensate = 0x7f110387;
    public static final int tip_consistent = 0x7f110388;
    /**
     * tip_double_vibration (0x7f110389) is a different resource from
     * edition_layout_button_double_vibration (0x7f11013c); the tip_ names for single, keep and
     * double vibration are spread through this run by spelling.
     */
    public static final int tip_double_vibration = 0x7f110389;
    public static final int tip_download_display = 0x7f11038a;
    public static final int tip_game_vibration = 0x7f11038b;
    public static final int tip_keep_froward = 0x7f11038c;
    public static final int tip_keep_vibration = 0x7f11038d;
    public static final int tip_keyboard_close = 0x7f11038e;
    public static final int tip_login = 0x7f11038f;
    public static final int tip_menu_data_usage_hour = 0x7f110391;
    public static final int tip_menu_poor_network_data = 0x7f110392;
    public static final int tip_menu_poor_network_wifi = 0x7f110393;
    public static final int tip_refresh_login_time = 0x7f110394;
    public static final int tip_refresh_sign_in_time = 0x7f110395;
    public static final int tip_refresh_start_game = 0x7f110396;
    public static final int tip_reward_max = 0x7f110397;
    public static final int tip_single_vibration = 0x7f110398;
    public static final int tip_start_game = 0x7f110399;
    public static final int tip_time = 0x7f11039a;
    public static final int tip_view = 0x7f11039b;
    public static final int tip_view_sensitivity = 0x7f11039c;
    public static final int tip_vip_reward_time = 0x7f11039d;
    public static final int tip_vip_rule = 0x7f11039e;
    public static final int toast_tip_first = 0x7f11039f;
    public static final int toast_tip_switch = 0x7f1103a0;
    /**
     * today (0x7f1103a1) and tomorrow (0x7f1103a2) are adjacent, but yesterday is the last entry
     * of the table at 0x7f1104b6, so a day offset of -1, 0 or +1 must be mapped by name.
     */
    public static final int today = 0x7f1103a1;
    public static final int tomorrow = 0x7f1103a2;
    public static final int total_position = 0x7f1103a3;
    public static final int tuesday = 0x7f1103a4;
    public static final int tuesday_short = 0x7f1103a5;
    public static final int tuesday_shortest = 0x7f1103a6;
    public static final int ultla_clear = 0x7f1103a7;
    public static final int unlimited_play = 0x7f1103a8;
    public static final int update_after_update = 0x7f1103a9;
    public static final int update_window_title = 0x7f1103aa;
    /**
     * The upgrade_ names skip indexes: cancel_update is 0x7f1103ac and force_update_tip
     * 0x7f1103af, then has_download_progress and immediate_update follow at 0x7f1103b0 and
     * 0x7f1103b1.
     */
    public static final int upgrade_cancel_update = 0x7f1103ac;
    public static final int upgrade_force_update_tip = 0x7f1103af;
    public static final int upgrade_has_download_progress = 0x7f1103b0;
    public static final int upgrade_immediate_update = 0x7f1103b1;
    public static final int user_agreement = 0x7f1103b6;
    /**
     * v7_preference_off (0x7f1103b8) and v7_preference_on (0x7f1103b9) are adjacent because off
     * sorts before on, the same as abc_capital_off and abc_capital_on.
     */
    public static final int v7_preference_off = 0x7f1103b8;
    public static final int v7_preference_on = 0x7f1103b9;
    public static final int verify_now = 0x7f1103ba;
    public static final int verify_pay_fail = 0x7f1103bb;
    public static final int video_reward = 0x7f1103bc;
    /**
     * vip_unlimited_play (0x7f1103c6) and the plain unlimited_play (0x7f1103a8) are separate
     * resources; vip_identity at 0x7f1103c2 follows vip_expire_dialog_tip at 0x7f1103bf with two
     * indexes skipped.
     */
    public static final int vip_duration = 0x7f1103bd;
    public static final int vip_expire = 0x7f1103be;
    public static final int vip_expire_dialog_tip = 0x7f1103bf;
    public static final int vip_identity = 0x7f1103c2;
    public static final int vip_renew = 0x7f1103c3;
    public static final int vip_special_reward_tip = 0x7f1103c4;
    public static final int vip_speed = 0x7f1103c5;
    public static final int vip_unlimited_play = 0x7f1103c6;
    public static final int wednesday = 0x7f1103c7;
    public static final int wednesday_short = 0x7f1103c8;
    public static final int wednesday_shortest = 0x7f1103c9;
    /**
     * The welin_ prefix sorts before obrevo_, so these four sit ahead of the obrevo_ block. They
     * are listed alphabetically (congestion, fair, good, poor), which is not the order of network
     * quality.
     */
    public static final int welin_game_networkstate_congestion = 0x7f1103ca;
    /**
     * welin_game_networkstate_congestion, declared on the line above, holds 0x7f1103ca; fair, good
     * and poor continue at 0x7f1103cb to 0x7f1103cd, one past wednesday_shortest, so the rising
     * order of values holds across this point.
     */
    public static final int welin_game_networkstate_fair = 0x7f1103cb;
    public static final int welin_game_networkstate_good = 0x7f1103cc;
    public static final int welin_game_networkstate_poor = 0x7f1103cd;
    /**
     * The obrevo_ names take 0x7f1103ce to 0x7f1104ac, after the welin_ names and before wv_, so
     * across blocks alphabetical order doesn't predict a value; within the block names are
     * alphabetical, from error_dispatch_to_ali here to
     * start_game_no_register_StartGameParamProtocol at its end.
     */
    public static final int obrevo_error_dispatch_to_ali = 0x7f1103ce;
    public static final int obrevo_game_264_decode_insufficient = 0x7f1103cf;
    public static final int obrevo_game_auth_success = 0x7f1103d0;
    /**
     * The four auto_reconnect_ names run failed, ing, success, willbe (0x7f1103d1 to 0x7f1103d4),
     * which is spelling order rather than the order a reconnect goes through.
     */
    public static final int obrevo_game_auto_reconnect_failed = 0x7f1103d1;
    public static final int obrevo_game_auto_reconnect_ing = 0x7f1103d2;
    public static final int obrevo_game_auto_reconnect_success = 0x7f1103d3;
    public static final int obrevo_game_auto_reconnect_willbe = 0x7f1103d4;
    public static final int obrevo_game_call_get_node_count = 0x7f1103d5;
    public static final int obrevo_game_call_sr_call_not_support_before_startgame = 0x7f1103d6;
    public static final int obrevo_game_call_sr_not_support_because_no_model = 0x7f1103d7;
    public static final int obrevo_game_call_sr_not_support_because_paas_notsupport = 0x7f1103d8;
    public static final int obrevo_game_call_sr_not_support_because_paas_return_false = 0x7f1103d9;
    public static final int obrevo_game_call_sr_not_support_because_resolution_error = 0x7f1103da;
    public static final int obrevo_game_change_screen_report_message = 0x7f1103db;
    /**
     * The six codec_error_ names run exception_is_null, fatal, illegal_state, not_codec_error,
     * recoverable, transient (0x7f1103dc to 0x7f1103e1); an error category maps to its field by
     * name.
     */
    public static final int obrevo_game_codec_error_exception_is_null = 0x7f1103dc;
    public static final int obrevo_game_codec_error_fatal = 0x7f1103dd;
    public static final int obrevo_game_codec_error_illegal_state = 0x7f1103de;
    public static final int obrevo_game_codec_error_not_codec_error = 0x7f1103df;
    public static final int obrevo_game_codec_error_recoverable = 0x7f1103e0;
    public static final int obrevo_game_codec_error_transient = 0x7f1103e1;
    public static final int obrevo_game_codec_not_equal = 0x7f1103e2;
    public static final int obrevo_game_connect_host_fail = 0x7f1103e3;
    public static final int obrevo_game_connect_host_fail_parameter_error = 0x7f1103e4;
    public static final int obrevo_game_connect_server_failed_ip = 0x7f1103e5;
    public static final int obrevo_game_connect_server_timeout = 0x7f1103e6;
    public static final int obrevo_game_connect_success = 0x7f1103e7;
    public static final int obrevo_game_create_decoder_failed = 0x7f1103e8;
    public static final int obrevo_game_create_download_dir_failed = 0x7f1103e9;
    public static final int obrevo_game_create_unzip_dir_failed = 0x7f1103ea;
    public static final int obrevo_game_decode_change_resolution_fps_still_low = 0x7f1103eb;
    public static final int obrevo_game_decode_degrade_resolution_reset_decoder = 0x7f1103ec;
    public static final int obrevo_game_decode_demotion_tips = 0x7f1103ed;
    public static final int obrevo_game_decode_down_resolution_not_response = 0x7f1103ee;
    public static final int obrevo_game_decode_error_with_mulity_frame = 0x7f1103ef;
    public static final int obrevo_game_decode_first_frame_timeout = 0x7f1103f0;
    public static final int obrevo_game_decode_init_fail = 0x7f1103f1;
    public static final int obrevo_game_decode_java_async = 0x7f1103f2;
    public static final int obrevo_game_decode_java_sync = 0x7f1103f3;
    public static final int obrevo_game_decode_low_decoder_force_change_resolution = 0x7f1103f4;
    /**
     * The mediacodec_state_ names pair a phase (release, start, stop) with an outcome (fail, pre,
     * success), plus none at 0x7f1103f5. Spelling order puts release first at 0x7f1103f6 to
     * 0x7f1103f8 and stop last at 0x7f1103fc to 0x7f1103fe, which is not lifecycle order.
     */
    public static final int obrevo_game_decode_mediacodec_state_none = 0x7f1103f5;
    public static final int obrevo_game_decode_mediacodec_state_release_fail = 0x7f1103f6;
    public static final int obrevo_game_decode_mediacodec_state_release_pre = 0x7f1103f7;
    public static final int obrevo_game_decode_mediacodec_state_release_success = 0x7f1103f8;
    public static final int obrevo_game_decode_mediacodec_state_start_fail = 0x7f1103f9;
    public static final int obrevo_game_decode_mediacodec_state_start_pre = 0x7f1103fa;
    public static final int obrevo_game_decode_mediacodec_state_start_success = 0x7f1103fb;
    public static final int obrevo_game_decode_mediacodec_state_stop_fail = 0x7f1103fc;
    public static final int obrevo_game_decode_mediacodec_state_stop_pre = 0x7f1103fd;
    public static final int obrevo_game_decode_mediacodec_state_stop_success = 0x7f1103fe;
    public static final int obrevo_game_decode_mock_change_resolution = 0x7f1103ff;
    public static final int obrevo_game_decode_ndk = 0x7f110400;
    public static final int obrevo_game_decode_no_decode = 0x7f110401;
    public static final int obrevo_game_decode_not_support_this_resolution = 0x7f110402;
    public static final int obrevo_game_decode_release_fail = 0x7f110403;
    public static final int obrevo_game_decode_reset_fail = 0x7f110404;
    public static final int obrevo_game_decode_start_failed = 0x7f110405;
    public static final int obrevo_game_decode_stop_fail = 0x7f110406;
    public static final int obrevo_game_decode_support_latency = 0x7f110407;
    public static final int obrevo_game_decode_support_latency_huawei = 0x7f110408;
    /**
     * The bitrate names run blue_ray, hd, hd_ultra, sd (0x7f110409 to 0x7f11040c), so sd, the last
     * ID, is not the lowest quality in any order this table defines; a quality level needs an
     * explicit map.
     */
    public static final int obrevo_game_define_bitrate_blue_ray = 0x7f110409;
    public static final int obrevo_game_define_bitrate_hd = 0x7f11040a;
    public static final int obrevo_game_define_bitrate_hd_ultra = 0x7f11040b;
    public static final int obrevo_game_define_bitrate_sd = 0x7f11040c;
    /**
     * The device_ names take 0x7f11040d to 0x7f110417; donot_has_vibrator and vibrator_is_null sit
     * at the two ends of the run, since their middle words sort differently.
     */
    public static final int obrevo_game_device_donot_has_vibrator = 0x7f11040d;
    public static final int obrevo_game_device_not_support_accelerometer = 0x7f11040e;
    public static final int obrevo_game_device_not_support_gyroscope = 0x7f11040f;
    public static final int obrevo_game_device_not_support_magnetic_filed = 0x7f110410;
    public static final int obrevo_game_device_not_support_rotation_vector = 0x7f110411;
    public static final int obrevo_game_device_receive_duplicate_sensor_registed = 0x7f110412;
    public static final int obrevo_game_device_receive_not_support_sensor = 0x7f110413;
    public static final int obrevo_game_device_receive_senor_not_in_support_sensor = 0x7f110414;
    public static final int obrevo_game_device_register_sensor_fail = 0x7f110415;
    public static final int obrevo_game_device_sensormanager_is_null = 0x7f110416;
    public static final int obrevo_game_device_vibrator_is_null = 0x7f110417;
    public static final int obrevo_game_disconnect_error = 0x7f110418;
    public static final int obrevo_game_enhance_decrypt_failed = 0x7f110419;
    public static final int obrevo_game_enhance_jsonparse_failed = 0x7f11041a;
    public static final int obrevo_game_enhance_parse_failed = 0x7f11041b;
    public static final int obrevo_game_firstconnect_failed_retry_connect = 0x7f11041c;
    public static final int obrevo_game_frequent_calls_getnode = 0x7f11041d;
    /**
     * Parallel names exist inside and outside the speed_ group:
     * obrevo_game_get_node_dns_time_for_tenant is 0x7f11041e while
     * obrevo_game_speed_get_node_dns_time_for_tenant is 0x7f11045f, so dropping or adding speed_
     * changes which resource a call resolves.
     */
    public static final int obrevo_game_get_node_dns_time_for_tenant = 0x7f11041e;
    public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 0x7f11041f;
    public static final int obrevo_game_get_node_failed = 0x7f110420;
    public static final int obrevo_game_get_node_failed_no_nodes = 0x7f110421;
    public static final int obrevo_game_get_node_for_network_error = 0x7f110422;
    public static final int obrevo_game_get_node_for_tenant_endtime = 0x7f110423;
    public static final int obrevo_game_get_node_for_tenant_network_change = 0x7f110424;
    public static final int obrevo_game_get_node_for_tenant_retry_endtime = 0x7f110425;
    public static final int obrevo_game_get_node_list_failed_time = 0x7f110426;
    public static final int obrevo_game_get_node_list_optimalnode_failed_time = 0x7f110427;
    public static final int obrevo_game_get_node_list_optimalnode_success_time = 0x7f110428;
    public static final int obrevo_game_get_node_list_success_time = 0x7f110429;
    /**
     * obrevo_game_getnode_failed (0x7f11042a) and obrevo_game_get_node_failed (0x7f110420) differ
     * only by an underscore and are distinct resources.
     */
    public static final int obrevo_game_getnode_failed = 0x7f11042a;
    public static final int obrevo_game_getnode_failed_cache_failed = 0x7f11042b;
    public static final int obrevo_game_init_failed_no_node_info = 0x7f11042c;
    public static final int obrevo_game_init_failed_parse_failed = 0x7f11042d;
    public static final int obrevo_game_init_parameter_verify_failed = 0x7f11042e;
    public static final int obrevo_game_intercept_app_version = 0x7f11042f;
    public static final int obrevo_game_just_for_test = 0x7f110430;
    /**
     * landscape_screen (0x7f110431) and portrait_screen (0x7f11043b) are ten entries apart, with
     * the local_screen_ names between them, so an orientation flag can't switch between them by
     * offset.
     */
    public static final int obrevo_game_landscape_screen = 0x7f110431;
    public static final int obrevo_game_local_screen_change_to_landscape = 0x7f110432;
    public static final int obrevo_game_local_screen_change_to_portrait = 0x7f110433;
    public static final int obrevo_game_local_screen_is_landscape = 0x7f110434;
    public static final int obrevo_game_local_screen_is_portrait = 0x7f110435;
    public static final int obrevo_game_local_screen_unknow = 0x7f110436;
    public static final int obrevo_game_no_ping_nodes = 0x7f110437;
    public static final int obrevo_game_pad_connect_num_out_of_limit = 0x7f110438;
    public static final int obrevo_game_parse_vibrator_type_failed = 0x7f110439;
    public static final int obrevo_game_phone_version_is_too_low = 0x7f11043a;
    public static final int obrevo_game_portrait_screen = 0x7f11043b;
    public static final int obrevo_game_receive_clipboard_arm = 0x7f11043c;
    public static final int obrevo_game_receive_clipboard_x86 = 0x7f11043d;
    public static final int obrevo_game_reload_render_view_with_decode_config_error = 0x7f11043e;
    public static final int obrevo_game_reload_render_view_with_decode_create_error = 0x7f11043f;
    public static final int obrevo_game_reload_render_view_with_decode_start_error = 0x7f110440;
    public static final int obrevo_game_reload_render_view_with_decode_still_error = 0x7f110441;
    /**
     * The fifteen request_iframe_ names run from 0x7f110442 to 0x7f110450 in spelling order, so
     * reason codes and positions in this run don't line up.
     */
    public static final int obrevo_game_request_iframe_buff_error_outoflimit = 0x7f110442;
    public static final int obrevo_game_request_iframe_change_decode = 0x7f110443;
    public static final int obrevo_game_request_iframe_codetype_change = 0x7f110444;
    public static final int obrevo_game_request_iframe_decode_fps_still_0 = 0x7f110445;
    public static final int obrevo_game_request_iframe_dynamic_area = 0x7f110446;
    public static final int obrevo_game_request_iframe_game_container_change = 0x7f110447;
    public static final int obrevo_game_request_iframe_game_container_change2 = 0x7f110448;
    public static final int obrevo_game_request_iframe_java_drop_frame = 0x7f110449;
    public static final int obrevo_game_request_iframe_recreateMediaCodec = 0x7f11044a;
    public static final int obrevo_game_request_iframe_resetMediaCodec = 0x7f11044b;
    public static final int obrevo_game_request_iframe_resolution_change = 0x7f11044c;
    public static final int obrevo_game_request_iframe_screen_orientation_change = 0x7f11044d;
    public static final int obrevo_game_request_iframe_so_drop_frames = 0x7f11044e;
    public static final int obrevo_game_request_iframe_start_codec = 0x7f11044f;
    public static final int obrevo_game_request_iframe_video_decode_error_5 = 0x7f110450;
    public static final int obrevo_game_resend_ime_data_in_append_mode = 0x7f110451;
    public static final int obrevo_game_resend_ime_data_in_replace_mode = 0x7f110452;
    public static final int obrevo_game_sdk_handle_listen_localime = 0x7f110453;
    public static final int obrevo_game_send_to_clipboard_arm = 0x7f110454;
    public static final int obrevo_game_send_to_clipboard_x86 = 0x7f110455;
    public static final int obrevo_game_senddata_is_too_large = 0x7f110456;
    public static final int obrevo_game_setfps_error_message = 0x7f110457;
    public static final int obrevo_game_show_menu = 0x7f110458;
    public static final int obrevo_game_speed_all_nodes_ping_failed = 0x7f110459;
    public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 0x7f11045a;
    public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 0x7f11045b;
    public static final int obrevo_game_speed_bandwidth_time = 0x7f11045c;
    public static final int obrevo_game_speed_decrypt_get_node_result_failed = 0x7f11045d;
    public static final int obrevo_game_speed_get_node_dns_time_failed_for_gameid = 0x7f11045e;
    public static final int obrevo_game_speed_get_node_dns_time_for_tenant = 0x7f11045f;
    public static final int obrevo_game_speed_get_node_dns_time_for_tenant_failed = 0x7f110460;
    public static final int obrevo_game_speed_get_node_dns_time_success_for_gameid = 0x7f110461;
    public static final int obrevo_game_speed_get_node_for_tenant_endtime = 0x7f110462;
    public static final int obrevo_game_speed_get_node_for_tenant_endtime_failed = 0x7f110463;
    public static final int obrevo_game_speed_get_node_for_tenant_network_change = 0x7f110464;
    public static final int obrevo_game_speed_get_node_for_tenant_retry_endtime = 0x7f110465;
    public static final int obrevo_game_speed_get_node_list_failed_time = 0x7f110466;
    public static final int obrevo_game_speed_get_node_list_success_time = 0x7f110467;
    public static final int obrevo_game_speed_get_node_time_for_gameid = 0x7f110468;
    public static final int obrevo_game_speed_get_node_time_for_gameid_failed = 0x7f110469;
    public static final int obrevo_game_speed_new_cdn_get_node_failed = 0x7f11046a;
    public static final int obrevo_game_speed_new_cdn_get_node_failed_backurl = 0x7f11046b;
    public static final int obrevo_game_speed_new_cdn_get_node_failed_mainurl = 0x7f11046c;
    public static final int obrevo_game_speed_no_ping_nodes = 0x7f11046d;
    public static final int obrevo_game_speed_node_ping_time = 0x7f11046e;
    public static final int obrevo_game_speed_old_cdn_allnode_is_empty = 0x7f11046f;
    public static final int obrevo_game_speed_old_cdn_get_node_failed = 0x7f110470;
    public static final int obrevo_game_speed_old_cdn_get_node_failed_backurl = 0x7f110471;
    public static final int obrevo_game_speed_old_cdn_get_node_failed_mainurl = 0x7f110472;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_1 = 0x7f110473;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_2 = 0x7f110474;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_3 = 0x7f110475;
    public static final int obrevo_game_speed_old_cdn_testspeed6142 = 0x7f110476;
    public static final int obrevo_game_speed_parse_get_node_result_failed = 0x7f110477;
    public static final int obrevo_game_speed_parse_testspeed_result_failed = 0x7f110478;
    /**
     * The sr names start at obrevo_game_sr (0x7f110479) and run to 0x7f11049c; the call_sr_ names
     * earlier at 0x7f1103d6 to 0x7f1103da belong to a separate run because call sorts ahead of sr.
     */
    public static final int obrevo_game_sr = 0x7f110479;
    public static final int obrevo_game_sr_closed_for_dynamic_resolution = 0x7f11047a;
    public static final int obrevo_game_sr_download_model_failed = 0x7f11047b;
    public static final int obrevo_game_sr_failed_morethan20 = 0x7f11047c;
    public static final int obrevo_game_sr_init_model_failed = 0x7f11047d;
    public static final int obrevo_game_sr_model_md5_verify_failed = 0x7f11047e;
    public static final int obrevo_game_sr_model_not_compare_srso = 0x7f11047f;
    public static final int obrevo_game_sr_model_not_exist = 0x7f110480;
    public static final int obrevo_game_sr_no_available_model = 0x7f110481;
    public static final int obrevo_game_sr_no_available_model2 = 0x7f110482;
    public static final int obrevo_game_sr_not_support_because_int_splitwindow = 0x7f110483;
    public static final int obrevo_game_sr_not_support_because_paas_return_false = 0x7f110484;
    public static final int obrevo_game_sr_not_support_because_sr_config_not_contains = 0x7f110485;
    public static final int obrevo_game_sr_not_support_unexpected_case = 0x7f110486;
    public static final int obrevo_game_sr_request_failed = 0x7f110487;
    public static final int obrevo_game_sr_request_result_decrypt_failed = 0x7f110488;
    public static final int obrevo_game_sr_resize_failed = 0x7f110489;
    public static final int obrevo_game_sr_resize_failed_3retry = 0x7f11048a;
    public static final int obrevo_game_sr_resolution_config_error = 0x7f11048b;
    public static final int obrevo_game_sr_so_download_failed = 0x7f11048c;
    public static final int obrevo_game_sr_so_download_success_use_this = 0x7f11048d;
    public static final int obrevo_game_sr_so_info_not_exist = 0x7f11048e;
    public static final int obrevo_game_sr_so_insert_so_dir_failed = 0x7f11048f;
    public static final int obrevo_game_sr_so_load_sr_dep_so_failed = 0x7f110490;
    public static final int obrevo_game_sr_so_md5_verify_failed = 0x7f110491;
    public static final int obrevo_game_sr_so_missing_load_so = 0x7f110492;
    public static final int obrevo_game_sr_so_missing_so = 0x7f110493;
    public static final int obrevo_game_sr_so_request_failed = 0x7f110494;
    public static final int obrevo_game_sr_so_request_failed_use_local = 0x7f110495;
    public static final int obrevo_game_sr_so_request_result_decrypt_failed = 0x7f110496;
    public static final int obrevo_game_sr_so_request_result_json_parse_failed = 0x7f110497;
    public static final int obrevo_game_sr_so_request_result_verify_failed = 0x7f110498;
    public static final int obrevo_game_sr_so_unzip_failed = 0x7f110499;
    public static final int obrevo_game_sr_so_use_local_exist_so = 0x7f11049a;
    public static final int obrevo_game_sr_unzip_model_failed = 0x7f11049b;
    public static final int obrevo_game_sr_unzip_model_failed_no_modelfile = 0x7f11049c;
    public static final int obrevo_game_startgame_failed = 0x7f11049d;
    public static final int obrevo_game_startgame_missing_parameter = 0x7f11049e;
    public static final int obrevo_game_startgame_same_sdkmsg = 0x7f11049f;
    public static final int obrevo_game_switch_orientation_with_remote_resolution = 0x7f1104a0;
    public static final int obrevo_game_switch_orientation_with_reset_decoder = 0x7f1104a1;
    public static final int obrevo_game_transdata_progress_has_error = 0x7f1104a2;
    /**
     * The seven trim_level_ names run from background (0x7f1104a3) to ui_hidden (0x7f1104a9) in
     * spelling order. Their values are resource IDs, not the platform's onTrimMemory level
     * numbers, so a received level can't be added to any of these fields and has to be mapped case
     * by case.
     */
    public static final int obrevo_game_trim_level_background = 0x7f1104a3;
    public static final int obrevo_game_trim_level_complete = 0x7f1104a4;
    public static final int obrevo_game_trim_level_moderate = 0x7f1104a5;
    public static final int obrevo_game_trim_level_running_critical = 0x7f1104a6;
    public static final int obrevo_game_trim_level_running_low = 0x7f1104a7;
    public static final int obrevo_game_trim_level_running_moderate = 0x7f1104a8;
    public static final int obrevo_game_trim_level_ui_hidden = 0x7f1104a9;
    public static final int obrevo_game_user_verify_timeout = 0x7f1104aa;
    public static final int obrevo_game_wechat_can_not_get_resolution = 0x7f1104ab;
    /**
     * This mixed-case name is the last obrevo_ entry at 0x7f1104ac, after
     * obrevo_game_startgame_failed at 0x7f11049d, since obrevo_game_ sorts ahead of obrevo_start_.
     */
    public static final int obrevo_start_game_no_register_StartGameParamProtocol = 0x7f1104ac;
    /**
     * The wv_ names take 0x7f1104ad to 0x7f1104b2; wv_warm_tip is a separate resource from
     * dialog_title_tip_warm at 0x7f11011d.
     */
    public static final int wv_continue_verify = 0x7f1104ad;
    public static final int wv_dialog_button_game_exit = 0x7f1104ae;
    public static final int wv_load_net_disconnect = 0x7f1104af;
    public static final int wv_load_no_data = 0x7f1104b0;
    public static final int wv_real_name_back_tip_content = 0x7f1104b1;
    public static final int wv_warm_tip = 0x7f1104b2;
    /**
     * The three update_dialog_ names run cancel, ok, title (0x7f1104b3 to 0x7f1104b5) and are
     * distinct from update_window_title and the upgrade_ names further up.
     */
    public static final int xiaomi_market_sdk_update_dialog_cancel = 0x7f1104b3;
    public static final int xiaomi_market_sdk_update_dialog_ok = 0x7f1104b4;
    public static final int xiaomi_market_sdk_update_dialog_title = 0x7f1104b5;
    /**
     * yesterday holds 0x7f1104b6, the largest value in the table, so every ID here lies in
     * 0x7f110000 to 0x7f1104b6.
     */
    public static final int yesterday = 0x7f1104b6;

    /**
     * Private, so no code outside the class can create an instance; with the class final, the
     * fields are reached only through the type name.
     */
    private R$string() {
    }
}
