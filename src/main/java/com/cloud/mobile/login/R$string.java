/*
 * Declares named int constants that each identify one string resource; the text of each string is
 * kept outside this class. Nothing is computed or stored at run time, because every field is a
 * static final int set from a hex literal, so there is no shared state, no method to call and no
 * order of use to respect. Callers pass a field wherever a string resource id is expected. Read
 * top to bottom, the values rise strictly from 0x7f150000 to 0x7f1504b6, with gaps where no
 * constant exists.
 */
package com.cloud.mobile.login;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated and
 * serves only as a namespace. Each field is a constant variable in the Java sense, so javac copies
 * its literal into every class that reads it. A changed value therefore reaches callers only once
 * they are recompiled. The same property lets these fields serve as switch case labels.
 */
public final class R$string {
  /**
   * The abc_ fields fill 0x7f150000 through 0x7f15001a with no gaps, 27 constants in name order,
   * so the lowest id in the class belongs to this group.
   */
  public static final int abc_action_bar_home_description = 0x7f150000;

  /**
   * One above the previous field only because the names sort that way; adjacency here does not
   * mean the strings are related, so never derive one abc_ id from another by adding an offset.
   */
  public static final int abc_action_bar_up_description = 0x7f150001;

  public static final int abc_action_menu_overflow_description = 0x7f150002;

  public static final int abc_action_mode_done = 0x7f150003;

  public static final int abc_activity_chooser_view_see_all = 0x7f150004;

  public static final int abc_activitychooserview_choose_application = 0x7f150005;

  public static final int abc_capital_off = 0x7f150006;

  public static final int abc_capital_on = 0x7f150007;

  /**
   * The eight *_shortcut_label fields run 0x7f150008 to 0x7f15000f in the alphabetical order of
   * their modifier names (alt, ctrl, delete, enter, function, meta, shift, space), and sym sits at
   * 0x7f150010; code that maps a key modifier to a label must use an explicit table, not
   * arithmetic.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f150008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f150009;

  public static final int abc_menu_delete_shortcut_label = 0x7f15000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f15000b;

  public static final int abc_menu_function_shortcut_label = 0x7f15000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f15000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f15000e;

  public static final int abc_menu_space_shortcut_label = 0x7f15000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f150010;

  public static final int abc_prepend_shortcut_label = 0x7f150011;

  public static final int abc_search_hint = 0x7f150012;

  public static final int abc_searchview_description_clear = 0x7f150013;

  public static final int abc_searchview_description_query = 0x7f150014;

  public static final int abc_searchview_description_search = 0x7f150015;

  public static final int abc_searchview_description_submit = 0x7f150016;

  public static final int abc_searchview_description_voice = 0x7f150017;

  public static final int abc_shareactionprovider_share_with = 0x7f150018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f150019;

  public static final int abc_toolbar_collapse_description = 0x7f15001a;

  /**
   * After 0x7f15001a the next value is 0x7f150020, so 0x7f15001b to 0x7f15001f have no constant in
   * this class; a loop over a numeric range of ids will meet values that no field names.
   */
  public static final int actionbar_button_up_description = 0x7f150020;

  /**
   * The time-of-day names are scattered by spelling: afternoon 0x7f150022, early_morning
   * 0x7f150121, evening 0x7f150153, midnight 0x7f150221, morning 0x7f150288, night 0x7f1502b0,
   * noon 0x7f1502b5. Choosing one from an hour therefore needs explicit branches; the ids carry no
   * clock order.
   */
  public static final int afternoon = 0x7f150022;

  public static final int agree = 0x7f150023;

  /**
   * am is 0x7f150027 while pm is 0x7f1502d3, far apart, and material_timepicker_am and
   * material_timepicker_pm are two further, separate ids; swapping one pair for the other changes
   * which resource is looked up.
   */
  public static final int am = 0x7f150027;

  public static final int android_startup = 0x7f150028;

  public static final int android_startup_provider_config = 0x7f150029;

  public static final int androidx_startup = 0x7f15002a;

  /**
   * The anti_addiction_ fields are contiguous from 0x7f15002b to 0x7f15003b, 17 constants in name
   * order. Each _new variant sits directly after its base name (cannot_play then cannot_play_new),
   * but they are distinct ids, and picking between them must be done by name, not by adding one.
   */
  public static final int anti_addiction_cannot_play = 0x7f15002b;

  public static final int anti_addiction_cannot_play_new = 0x7f15002c;

  public static final int anti_addiction_daily_time_left = 0x7f15002d;

  public static final int anti_addiction_daily_time_left_new = 0x7f15002e;

  public static final int anti_addiction_grown_healthy = 0x7f15002f;

  public static final int anti_addiction_night_late = 0x7f150030;

  public static final int anti_addiction_no_time_left = 0x7f150031;

  public static final int anti_addiction_ok = 0x7f150032;

  public static final int anti_addiction_play_again_for_a_while = 0x7f150033;

  public static final int anti_addiction_please_rest = 0x7f150034;

  public static final int anti_addiction_quit = 0x7f150035;

  public static final int anti_addiction_realname_detail = 0x7f150036;

  public static final int anti_addiction_rest = 0x7f150037;

  public static final int anti_addiction_time_left = 0x7f150038;

  public static final int anti_addiction_time_left_new = 0x7f150039;

  public static final int anti_addiction_tired = 0x7f15003a;

  public static final int anti_addiction_today_time_left = 0x7f15003b;

  /**
   * app_name at 0x7f15003e follows the anti_addiction_ block after a gap of two unused values
   * (0x7f15003c and 0x7f15003d).
   */
  public static final int app_name = 0x7f15003e;

  public static final int appbar_scrolling_view_behavior = 0x7f15003f;

  public static final int ask_download_gamecenter = 0x7f150041;

  public static final int ask_download_gamecenter_title = 0x7f150042;

  public static final int ask_download_service = 0x7f150043;

  public static final int base_custom_url_title = 0x7f150045;

  /**
   * The eight base_font_ fields run 0x7f150046 to 0x7f15004d contiguously, in name order (plain,
   * bold, demibold, light, medium, misans_vf, mixed, semibold), so their ids carry no weight
   * ordering; compare them only for equality.
   */
  public static final int base_font = 0x7f150046;

  public static final int base_font_bold = 0x7f150047;

  public static final int base_font_demibold = 0x7f150048;

  public static final int base_font_light = 0x7f150049;

  public static final int base_font_medium = 0x7f15004a;

  public static final int base_font_misans_vf = 0x7f15004b;

  public static final int base_font_mixed = 0x7f15004c;

  public static final int base_font_semibold = 0x7f15004d;

  public static final int bottom_sheet_behavior = 0x7f15004e;

  public static final int bottomsheet_action_expand_halfway = 0x7f15004f;

  /**
   * The four brvah_ fields occupy 0x7f150050 to 0x7f150053 in name order: complete, end, failed,
   * loading. A state machine that maps load states to these must use a table, since the id order
   * is alphabetical rather than the order states occur.
   */
  public static final int brvah_load_complete = 0x7f150050;

  public static final int brvah_load_end = 0x7f150051;

  public static final int brvah_load_failed = 0x7f150052;

  public static final int brvah_loading = 0x7f150053;

  /**
   * btn_cancel (0x7f150054) and cancel (0x7f150060) are separate ids, as are btn_ok (0x7f15005d)
   * and confirm (0x7f1500ba); code that checks which id it was given must treat each of these as
   * different values.
   */
  public static final int btn_cancel = 0x7f150054;

  public static final int btn_exit_game = 0x7f150055;

  public static final int btn_hide = 0x7f15005c;

  public static final int btn_ok = 0x7f15005d;

  public static final int buy_vip_tip = 0x7f15005f;

  public static final int cancel = 0x7f150060;

  /**
   * The three character_counter_ fields are contiguous, 0x7f150063 to 0x7f150065; the plain and
   * overflowed content descriptions are distinct ids that a caller chooses between explicitly.
   */
  public static final int character_counter_content_description = 0x7f150063;

  public static final int character_counter_overflowed_content_description = 0x7f150064;

  public static final int character_counter_pattern = 0x7f150065;

  public static final int check_update_is_new = 0x7f150067;

  /**
   * The chinese_day_ fields follow string order, not day number: chinese_day_1 is 0x7f150068, and
   * adding one gives 0x7f150069, which is chinese_day_10, not chinese_day_2. Day lookup must
   * therefore go through an explicit array of these fields indexed by day.
   */
  public static final int chinese_day_1 = 0x7f150068;

  public static final int chinese_day_10 = 0x7f150069;

  public static final int chinese_day_11 = 0x7f15006a;

  public static final int chinese_day_12 = 0x7f15006b;

  public static final int chinese_day_13 = 0x7f15006c;

  public static final int chinese_day_14 = 0x7f15006d;

  public static final int chinese_day_15 = 0x7f15006e;

  public static final int chinese_day_16 = 0x7f15006f;

  public static final int chinese_day_17 = 0x7f150070;

  public static final int chinese_day_18 = 0x7f150071;

  public static final int chinese_day_19 = 0x7f150072;

  /**
   * chinese_day_2 is 0x7f150073, eleven above chinese_day_1, because day_10 through day_19 sort
   * between them; this is the worked case that rules out computing chinese_day_1 + (n - 1).
   */
  public static final int chinese_day_2 = 0x7f150073;

  public static final int chinese_day_20 = 0x7f150074;

  public static final int chinese_day_21 = 0x7f150075;

  public static final int chinese_day_22 = 0x7f150076;

  public static final int chinese_day_23 = 0x7f150077;

  public static final int chinese_day_24 = 0x7f150078;

  public static final int chinese_day_25 = 0x7f150079;

  public static final int chinese_day_26 = 0x7f15007a;

  public static final int chinese_day_27 = 0x7f15007b;

  public static final int chinese_day_28 = 0x7f15007c;

  public static final int chinese_day_29 = 0x7f15007d;

  /**
   * chinese_day_3 lands at 0x7f15007e, after chinese_day_29, and chinese_day_30 at 0x7f15007f;
   * days 4 to 9 then follow at 0x7f150080 to 0x7f150085.
   */
  public static final int chinese_day_3 = 0x7f15007e;

  public static final int chinese_day_30 = 0x7f15007f;

  public static final int chinese_day_4 = 0x7f150080;

  public static final int chinese_day_5 = 0x7f150081;

  public static final int chinese_day_6 = 0x7f150082;

  public static final int chinese_day_7 = 0x7f150083;

  public static final int chinese_day_8 = 0x7f150084;

  public static final int chinese_day_9 = 0x7f150085;

  /**
   * chinese_day_elementary, at 0x7f150086, comes after chinese_day_9 only because its suffix sorts
   * after the digits; it is not a 31st day value.
   */
  public static final int chinese_day_elementary = 0x7f150086;

  /**
   * The chinese_digit_ fields are ordered by English digit name (eight, five, four, nine, one,
   * seven, six, ten, three, two, zero) across 0x7f150087 to 0x7f150091, so chinese_digit_zero has
   * the highest id of the group and no digit value can be turned into an id by offset.
   */
  public static final int chinese_digit_eight = 0x7f150087;

  public static final int chinese_digit_five = 0x7f150088;

  public static final int chinese_digit_four = 0x7f150089;

  public static final int chinese_digit_nine = 0x7f15008a;

  public static final int chinese_digit_one = 0x7f15008b;

  public static final int chinese_digit_seven = 0x7f15008c;

  public static final int chinese_digit_six = 0x7f15008d;

  public static final int chinese_digit_ten = 0x7f15008e;

  public static final int chinese_digit_three = 0x7f15008f;

  public static final int chinese_digit_two = 0x7f150090;

  /**
   * chinese_digit_zero is 0x7f150091; adding 3 to it gives 0x7f150094, which is
   * chinese_month_april, not any digit, showing why offsets must not be used here.
   */
  public static final int chinese_digit_zero = 0x7f150091;

  /**
   * chinese_leap and chinese_month are single ids at 0x7f150092 and 0x7f150093, placed between the
   * digit group and the month group purely by spelling.
   */
  public static final int chinese_leap = 0x7f150092;

  public static final int chinese_month = 0x7f150093;

  /**
   * The twelve chinese_month_ fields fill 0x7f150094 to 0x7f15009f in name order, beginning with
   * april and august; month number 1 maps to chinese_month_january at 0x7f150098, the fifth id of
   * the group.
   */
  public static final int chinese_month_april = 0x7f150094;

  public static final int chinese_month_august = 0x7f150095;

  public static final int chinese_month_december = 0x7f150096;

  public static final int chinese_month_february = 0x7f150097;

  public static final int chinese_month_january = 0x7f150098;

  public static final int chinese_month_july = 0x7f150099;

  public static final int chinese_month_june = 0x7f15009a;

  public static final int chinese_month_march = 0x7f15009b;

  public static final int chinese_month_may = 0x7f15009c;

  public static final int chinese_month_november = 0x7f15009d;

  public static final int chinese_month_october = 0x7f15009e;

  public static final int chinese_month_september = 0x7f15009f;

  /**
   * The twelve chinese_symbol_animals_ fields run 0x7f1500a0 to 0x7f1500ab in name order (chicken
   * first, tiger last); deriving one from a year needs a lookup table, not an offset from the
   * first field.
   */
  public static final int chinese_symbol_animals_chicken = 0x7f1500a0;

  public static final int chinese_symbol_animals_cow = 0x7f1500a1;

  public static final int chinese_symbol_animals_dog = 0x7f1500a2;

  public static final int chinese_symbol_animals_dragon = 0x7f1500a3;

  public static final int chinese_symbol_animals_horse = 0x7f1500a4;

  public static final int chinese_symbol_animals_monkey = 0x7f1500a5;

  public static final int chinese_symbol_animals_mouse = 0x7f1500a6;

  public static final int chinese_symbol_animals_pig = 0x7f1500a7;

  public static final int chinese_symbol_animals_rabbit = 0x7f1500a8;

  public static final int chinese_symbol_animals_sheep = 0x7f1500a9;

  public static final int chinese_symbol_animals_snake = 0x7f1500aa;

  public static final int chinese_symbol_animals_tiger = 0x7f1500ab;

  public static final int chip_text = 0x7f1500ac;

  public static final int clear_text_end_icon_content_description = 0x7f1500ad;

  public static final int clearable_edittext_clear_description = 0x7f1500ae;

  public static final int close = 0x7f1500af;

  /**
   * common_milink_error (0x7f1500b3) begins a group that runs through 0x7f1500b9; the moperission
   * and mopermission spellings are separate names and must be used exactly as written.
   */
  public static final int common_milink_error = 0x7f1500b3;

  public static final int common_moperission_cancel = 0x7f1500b4;

  public static final int common_moperission_exit = 0x7f1500b5;

  public static final int common_moperission_request = 0x7f1500b6;

  public static final int common_moperission_warn_default = 0x7f1500b7;

  public static final int common_mopermission_system_default = 0x7f1500b8;

  public static final int common_mopermission_window_default = 0x7f1500b9;

  public static final int confirm = 0x7f1500ba;

  public static final int copy = 0x7f1500bb;

  /**
   * darkModeSetting (0x7f1500c4) is the only camelCase name shown here; it sits after copy at
   * 0x7f1500bb with eight unused values between them.
   */
  public static final int darkModeSetting = 0x7f1500c4;

  /**
   * date_picker_label_day, month and year are contiguous at 0x7f1500c5 to 0x7f1500c7, followed by
   * date_picker_lunar and date_time_picker_dialog_title; the separate time_picker_ labels live
   * much later at 0x7f15037f onward.
   */
  public static final int date_picker_label_day = 0x7f1500c5;

  public static final int date_picker_label_month = 0x7f1500c6;

  public static final int date_picker_label_year = 0x7f1500c7;

  public static final int date_picker_lunar = 0x7f1500c8;

  public static final int date_time_picker_dialog_title = 0x7f1500c9;

  /**
   * The three dialog_ fields are far apart (0x7f1500dc, 0x7f150108, 0x7f15011c), leaving many
   * values in between with no constant here.
   */
  public static final int dialog_agree_with_use = 0x7f1500dc;

  public static final int dialog_no_agree = 0x7f150108;

  public static final int dialog_title_tip = 0x7f15011c;

  public static final int download_fail = 0x7f15011f;

  public static final int early_morning = 0x7f150121;

  /**
   * The twelve earthly_branches_ fields fill 0x7f150123 to 0x7f15012e in name order, starting with
   * chen and ending with zi, so a branch index must be mapped through an explicit table.
   */
  public static final int earthly_branches_chen = 0x7f150123;

  public static final int earthly_branches_chou = 0x7f150124;

  public static final int earthly_branches_hai = 0x7f150125;

  public static final int earthly_branches_mao = 0x7f150126;

  public static final int earthly_branches_shen = 0x7f150127;

  public static final int earthly_branches_si = 0x7f150128;

  public static final int earthly_branches_wei = 0x7f150129;

  public static final int earthly_branches_wu = 0x7f15012a;

  public static final int earthly_branches_xu = 0x7f15012b;

  public static final int earthly_branches_yin = 0x7f15012c;

  public static final int earthly_branches_you = 0x7f15012d;

  public static final int earthly_branches_zi = 0x7f15012e;

  /**
   * Despite the name, this field holds the nonzero id 0x7f15014d like every other field, so it
   * cannot be used as an "absent" marker; a check for a missing id must compare against a value no
   * field here uses, such as 0.
   */
  public static final int empty = 0x7f15014d;

  /**
   * eras_ad (0x7f15014f) and eras_bc (0x7f150150) are adjacent only through name order; they are
   * the only two era ids in this class.
   */
  public static final int eras_ad = 0x7f15014f;

  public static final int eras_bc = 0x7f150150;

  public static final int error_icon_content_description = 0x7f150152;

  public static final int evening = 0x7f150153;

  public static final int expand_button_title = 0x7f15015d;

  public static final int exposed_dropdown_menu_content_description = 0x7f15015f;

  public static final int fab_transformation_scrim_behavior = 0x7f150160;

  public static final int fab_transformation_sheet_behavior = 0x7f150161;

  /**
   * The eight failure_dialog_ fields run contiguously from 0x7f150162 to 0x7f150169, ordered by
   * suffix; each title and content pair is chosen by name, not by an index.
   */
  public static final int failure_dialog_bind_fail_content = 0x7f150162;

  public static final int failure_dialog_bind_fail_title = 0x7f150163;

  public static final int failure_dialog_confirm_button = 0x7f150164;

  public static final int failure_dialog_content_upgrade = 0x7f150165;

  public static final int failure_dialog_jump_to_setting = 0x7f150166;

  public static final int failure_dialog_unknown_content = 0x7f150167;

  public static final int failure_dialog_unknown_title = 0x7f150168;

  public static final int failure_dialog_use_jar = 0x7f150169;

  public static final int fault_notice_button_text = 0x7f15016a;

  public static final int float_hide_tip_text = 0x7f15016c;

  /**
   * The fmt_ format ids fill 0x7f15016d through 0x7f1501a0 without gaps, in name order, so related
   * formats are often neighbours but not in any width or precision order.
   */
  public static final int fmt_chinese_date = 0x7f15016d;

  public static final int fmt_date = 0x7f15016e;

  public static final int fmt_date_day = 0x7f15016f;

  public static final int fmt_date_long_month = 0x7f150170;

  public static final int fmt_date_long_month_day = 0x7f150171;

  public static final int fmt_date_long_year_month = 0x7f150172;

  public static final int fmt_date_long_year_month_day = 0x7f150173;

  public static final int fmt_date_numeric_day = 0x7f150174;

  public static final int fmt_date_numeric_month = 0x7f150175;

  public static final int fmt_date_numeric_month_day = 0x7f150176;

  public static final int fmt_date_numeric_year = 0x7f150177;

  public static final int fmt_date_numeric_year_month = 0x7f150178;

  public static final int fmt_date_numeric_year_month_day = 0x7f150179;

  public static final int fmt_date_short_month = 0x7f15017a;

  public static final int fmt_date_short_month_day = 0x7f15017b;

  public static final int fmt_date_short_year_month = 0x7f15017c;

  public static final int fmt_date_short_year_month_day = 0x7f15017d;

  public static final int fmt_date_time = 0x7f15017e;

  public static final int fmt_date_time_timezone = 0x7f15017f;

  public static final int fmt_date_timezone = 0x7f150180;

  public static final int fmt_date_year = 0x7f150181;

  public static final int fmt_time = 0x7f150182;

  /**
   * The 12-hour formats interleave with their _pm twins by spelling: fmt_time_12hour_minute
   * (0x7f150184) is followed by its _pm twin at 0x7f150185, yet fmt_time_12hour (0x7f150183) finds
   * its twin fmt_time_12hour_pm seven values later at 0x7f15018a. Choosing the _pm variant
   * therefore needs a branch per field.
   */
  public static final int fmt_time_12hour = 0x7f150183;

  public static final int fmt_time_12hour_minute = 0x7f150184;

  public static final int fmt_time_12hour_minute_pm = 0x7f150185;

  public static final int fmt_time_12hour_minute_second = 0x7f150186;

  public static final int fmt_time_12hour_minute_second_millis = 0x7f150187;

  public static final int fmt_time_12hour_minute_second_millis_pm = 0x7f150188;

  public static final int fmt_time_12hour_minute_second_pm = 0x7f150189;

  public static final int fmt_time_12hour_pm = 0x7f15018a;

  /**
   * The four fmt_time_24hour fields here (0x7f15018b to 0x7f15018e) have no _pm twins in this
   * class, so code that swaps in a _pm variant applies only to the 12-hour ids.
   */
  public static final int fmt_time_24hour = 0x7f15018b;

  public static final int fmt_time_24hour_minute = 0x7f15018c;

  public static final int fmt_time_24hour_minute_second = 0x7f15018d;

  public static final int fmt_time_24hour_minute_second_millis = 0x7f15018e;

  public static final int fmt_time_millis = 0x7f15018f;

  public static final int fmt_time_minute = 0x7f150190;

  public static final int fmt_time_minute_second = 0x7f150191;

  public static final int fmt_time_minute_second_millis = 0x7f150192;

  public static final int fmt_time_second = 0x7f150193;

  public static final int fmt_time_second_millis = 0x7f150194;

  public static final int fmt_time_timezone = 0x7f150195;

  public static final int fmt_timezone = 0x7f150196;

  /**
   * The fmt_weekday_ fields run 0x7f150197 to 0x7f1501a0 and end the fmt_ block; fmt_weekday_long
   * and fmt_weekday_short sit between the date and time variants only by spelling.
   */
  public static final int fmt_weekday = 0x7f150197;

  public static final int fmt_weekday_date = 0x7f150198;

  public static final int fmt_weekday_date_time = 0x7f150199;

  public static final int fmt_weekday_date_time_timezone = 0x7f15019a;

  public static final int fmt_weekday_date_timezone = 0x7f15019b;

  public static final int fmt_weekday_long = 0x7f15019c;

  public static final int fmt_weekday_short = 0x7f15019d;

  public static final int fmt_weekday_time = 0x7f15019e;

  public static final int fmt_weekday_time_timezone = 0x7f15019f;

  public static final int fmt_weekday_timezone = 0x7f1501a0;

  /**
   * Each weekday has three adjacent ids: full, _short, _shortest; friday uses 0x7f1501a7 to
   * 0x7f1501a9. Weekdays are spread by name with wide gaps, monday next at 0x7f150260, so a
   * day-of-week number needs a table of these fields.
   */
  public static final int friday = 0x7f1501a7;

  public static final int friday_short = 0x7f1501a8;

  public static final int friday_shortest = 0x7f1501a9;

  /**
   * The ten heavenly_stems_ fields fill 0x7f1501cd to 0x7f1501d6 in name order (bing first, yi
   * last); as with the earthly branches, a cycle position must be mapped through an explicit list.
   */
  public static final int heavenly_stems_bing = 0x7f1501cd;

  public static final int heavenly_stems_ding = 0x7f1501ce;

  public static final int heavenly_stems_geng = 0x7f1501cf;

  public static final int heavenly_stems_gui = 0x7f1501d0;

  public static final int heavenly_stems_ji = 0x7f1501d1;

  public static final int heavenly_stems_jia = 0x7f1501d2;

  public static final int heavenly_stems_ren = 0x7f1501d3;

  public static final int heavenly_stems_wu = 0x7f1501d4;

  public static final int heavenly_stems_xin = 0x7f1501d5;

  public static final int heavenly_stems_yi = 0x7f1501d6;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1501d7;

  public static final int icon_content_description = 0x7f1501df;

  public static final int install_gameservice = 0x7f1501e3;

  public static final int item_view_role_description = 0x7f1501e8;

  /**
   * marketSdkVersion holds a resource id, 0x7f1501f3, not a version number; comparing it
   * numerically with a version would be meaningless.
   */
  public static final int marketSdkVersion = 0x7f1501f3;

  /**
   * The material_ fields run without gaps from 0x7f1501f4 to 0x7f150207; the five
   * material_motion_easing_ ids are ordered by name and imply no ordering of the curves they name.
   */
  public static final int material_clock_display_divider = 0x7f1501f4;

  public static final int material_clock_toggle_content_description = 0x7f1501f5;

  public static final int material_hour_selection = 0x7f1501f6;

  public static final int material_hour_suffix = 0x7f1501f7;

  public static final int material_minute_selection = 0x7f1501f8;

  public static final int material_minute_suffix = 0x7f1501f9;

  public static final int material_motion_easing_accelerated = 0x7f1501fa;

  public static final int material_motion_easing_decelerated = 0x7f1501fb;

  public static final int material_motion_easing_emphasized = 0x7f1501fc;

  public static final int material_motion_easing_linear = 0x7f1501fd;

  public static final int material_motion_easing_standard = 0x7f1501fe;

  public static final int material_slider_range_end = 0x7f1501ff;

  public static final int material_slider_range_start = 0x7f150200;

  /**
   * material_timepicker_am and material_timepicker_pm (0x7f150201 and 0x7f150205) are separate
   * from the am and pm fields near the top, with three other timepicker ids sitting between them.
   */
  public static final int material_timepicker_am = 0x7f150201;

  public static final int material_timepicker_clock_mode_description = 0x7f150202;

  public static final int material_timepicker_hour = 0x7f150203;

  public static final int material_timepicker_minute = 0x7f150204;

  public static final int material_timepicker_pm = 0x7f150205;

  public static final int material_timepicker_select_time = 0x7f150206;

  public static final int material_timepicker_text_input_mode_description = 0x7f150207;

  /**
   * midnight at 0x7f150221 is followed by the four mifloat_ and mimo_ fields, 0x7f150222 to
   * 0x7f150225, grouped only by name.
   */
  public static final int midnight = 0x7f150221;

  public static final int mifloat_account_error = 0x7f150222;

  public static final int mifloat_default_nick_name = 0x7f150223;

  public static final int mifloat_menu_window_viptext = 0x7f150224;

  public static final int mimo_reward_video_press_back_msg = 0x7f150225;

  /**
   * The miuix_appcompat_ fields run 0x7f150230 to 0x7f15023e with one unused value, 0x7f150239,
   * between the deselect_all_description id and search_action_mode_cancel.
   */
  public static final int miuix_appcompat_action_mode_deselect_all = 0x7f150230;

  public static final int miuix_appcompat_action_mode_select_all = 0x7f150231;

  public static final int miuix_appcompat_action_mode_title_empty = 0x7f150232;

  public static final int miuix_appcompat_actionbar_immersion_button_more_description = 0x7f150233;

  public static final int miuix_appcompat_cancel_description = 0x7f150234;

  public static final int miuix_appcompat_confirm_description = 0x7f150235;

  public static final int miuix_appcompat_delete_description = 0x7f150236;

  public static final int miuix_appcompat_deselect_all = 0x7f150237;

  public static final int miuix_appcompat_deselect_all_description = 0x7f150238;

  public static final int miuix_appcompat_search_action_mode_cancel = 0x7f15023a;

  public static final int miuix_appcompat_search_input_description = 0x7f15023b;

  public static final int miuix_appcompat_select_all = 0x7f15023c;

  public static final int miuix_appcompat_select_all_description = 0x7f15023d;

  public static final int miuix_appcompat_select_item = 0x7f15023e;

  /**
   * The eight miuix_sbl_tracking_progress_labe_ fields are contiguous from 0x7f15024e to
   * 0x7f150255; their order is by suffix, not by the sequence of refresh states, so a
   * state-to-label mapping must be explicit.
   */
  public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f15024e;

  public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f15024f;

  public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f150250;

  public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f150251;

  public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f150252;

  public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f150253;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f150254;

  public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f150255;

  public static final int model_install_game_center_tip_1 = 0x7f15025c;

  /**
   * monday, monday_short and monday_shortest are 0x7f150260 to 0x7f150262; the month_ block starts
   * immediately after at 0x7f150263.
   */
  public static final int monday = 0x7f150260;

  public static final int monday_short = 0x7f150261;

  public static final int monday_shortest = 0x7f150262;

  /**
   * The month_ block is 36 contiguous ids from 0x7f150263 to 0x7f150286, three per month (full,
   * _short, _shortest), with months in name order; month_april is the first, not month_january.
   */
  public static final int month_april = 0x7f150263;

  public static final int month_april_short = 0x7f150264;

  public static final int month_april_shortest = 0x7f150265;

  public static final int month_august = 0x7f150266;

  public static final int month_august_short = 0x7f150267;

  public static final int month_august_shortest = 0x7f150268;

  public static final int month_december = 0x7f150269;

  public static final int month_december_short = 0x7f15026a;

  public static final int month_december_shortest = 0x7f15026b;

  public static final int month_february = 0x7f15026c;

  public static final int month_february_short = 0x7f15026d;

  public static final int month_february_shortest = 0x7f15026e;

  /**
   * month_january is 0x7f15026f, the fifth month in the block; a Calendar month index cannot be
   * turned into this id by 0x7f150263 + 3 * index, because april, august, december and february
   * come first.
   */
  public static final int month_january = 0x7f15026f;

  public static final int month_january_short = 0x7f150270;

  public static final int month_january_shortest = 0x7f150271;

  public static final int month_july = 0x7f150272;

  public static final int month_july_short = 0x7f150273;

  public static final int month_july_shortest = 0x7f150274;

  public static final int month_june = 0x7f150275;

  public static final int month_june_short = 0x7f150276;

  public static final int month_june_shortest = 0x7f150277;

  public static final int month_march = 0x7f150278;

  public static final int month_march_short = 0x7f150279;

  public static final int month_march_shortest = 0x7f15027a;

  public static final int month_may = 0x7f15027b;

  public static final int month_may_short = 0x7f15027c;

  public static final int month_may_shortest = 0x7f15027d;

  public static final int month_november = 0x7f15027e;

  public static final int month_november_short = 0x7f15027f;

  public static final int month_november_shortest = 0x7f150280;

  public static final int month_october = 0x7f150281;

  public static final int month_october_short = 0x7f150282;

  public static final int month_october_shortest = 0x7f150283;

  public static final int month_september = 0x7f150284;

  public static final int month_september_short = 0x7f150285;

  public static final int month_september_shortest = 0x7f150286;

  /**
   * more and morning follow the month block at 0x7f150287 and 0x7f150288, placed there only by
   * spelling.
   */
  public static final int more = 0x7f150287;

  public static final int morning = 0x7f150288;

  /**
   * msg_alert_cleared and msg_no_alert_showing are adjacent ids, 0x7f150289 and 0x7f15028a.
   */
  public static final int msg_alert_cleared = 0x7f150289;

  public static final int msg_no_alert_showing = 0x7f15028a;

  /**
   * The mtrl_ fields fill 0x7f15028b to 0x7f1502ad without gaps; the mtrl_picker_ date and range
   * header ids are ordered by suffix, so selected, title and unselected variants are reached by
   * name.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f15028b;

  public static final int mtrl_chip_close_icon_content_description = 0x7f15028c;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f15028d;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f15028e;

  public static final int mtrl_picker_a11y_next_month = 0x7f15028f;

  public static final int mtrl_picker_a11y_prev_month = 0x7f150290;

  public static final int mtrl_picker_announce_current_selection = 0x7f150291;

  public static final int mtrl_picker_cancel = 0x7f150292;

  public static final int mtrl_picker_confirm = 0x7f150293;

  public static final int mtrl_picker_date_header_selected = 0x7f150294;

  public static final int mtrl_picker_date_header_title = 0x7f150295;

  public static final int mtrl_picker_date_header_unselected = 0x7f150296;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f150297;

  public static final int mtrl_picker_invalid_format = 0x7f150298;

  public static final int mtrl_picker_invalid_format_example = 0x7f150299;

  public static final int mtrl_picker_invalid_format_use = 0x7f15029a;

  public static final int mtrl_picker_invalid_range = 0x7f15029b;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f15029c;

  public static final int mtrl_picker_out_of_range = 0x7f15029d;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f15029e;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f15029f;

  public static final int mtrl_picker_range_header_selected = 0x7f1502a0;

  public static final int mtrl_picker_range_header_title = 0x7f1502a1;

  public static final int mtrl_picker_range_header_unselected = 0x7f1502a2;

  public static final int mtrl_picker_save = 0x7f1502a3;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1502a4;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1502a5;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1502a6;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1502a7;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1502a8;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1502a9;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1502aa;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1502ab;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1502ac;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1502ad;

  /**
   * network_error (0x7f1502af) and request_error (0x7f1502f0) are unrelated ids far apart; error
   * handling that picks between them must do so by explicit choice.
   */
  public static final int network_error = 0x7f1502af;

  public static final int night = 0x7f1502b0;

  public static final int no_longer_remind = 0x7f1502b1;

  public static final int no_url = 0x7f1502b4;

  public static final int noon = 0x7f1502b5;

  /**
   * not_set and office_net are adjacent at 0x7f1502b7 and 0x7f1502b8 purely through name order.
   */
  public static final int not_set = 0x7f1502b7;

  public static final int office_net = 0x7f1502b8;

  /**
   * password_toggle_content_description and the four path_password_ fields run contiguously from
   * 0x7f1502c0 to 0x7f1502c4.
   */
  public static final int password_toggle_content_description = 0x7f1502c0;

  public static final int path_password_eye = 0x7f1502c1;

  public static final int path_password_eye_mask_strike_through = 0x7f1502c2;

  public static final int path_password_eye_mask_visible = 0x7f1502c3;

  public static final int path_password_strike_through = 0x7f1502c4;

  /**
   * The six permission_request_ fields are contiguous from 0x7f1502c7 to 0x7f1502cc, ordered by
   * suffix, so the grant and refuse ids are neighbours only by spelling.
   */
  public static final int permission_request = 0x7f1502c7;

  public static final int permission_request_content = 0x7f1502c8;

  public static final int permission_request_phone = 0x7f1502c9;

  public static final int permission_request_phone_desc = 0x7f1502ca;

  public static final int permission_request_to_grant = 0x7f1502cb;

  public static final int permission_request_to_refuse = 0x7f1502cc;

  public static final int pm = 0x7f1502d3;

  public static final int preference_copied = 0x7f1502d4;

  /**
   * The seven privacy_dialog_ fields run 0x7f1502d5 to 0x7f1502db, and private_agreement follows
   * at 0x7f1502dc; user_agreement is separate, much later at 0x7f1503b6.
   */
  public static final int privacy_dialog_content = 0x7f1502d5;

  public static final int privacy_dialog_content_typedef_with = 0x7f1502d6;

  public static final int privacy_dialog_content_with = 0x7f1502d7;

  public static final int privacy_dialog_exit_app = 0x7f1502d8;

  public static final int privacy_dialog_title = 0x7f1502d9;

  public static final int privacy_dialog_warn_content = 0x7f1502da;

  public static final int privacy_dialog_warn_title = 0x7f1502db;

  public static final int private_agreement = 0x7f1502dc;

  /**
   * request_error through request_retry occupy 0x7f1502f0 to 0x7f1502f5, including the three
   * request_mic_permission_ ids in name order.
   */
  public static final int request_error = 0x7f1502f0;

  public static final int request_mic_permission_cancel = 0x7f1502f1;

  public static final int request_mic_permission_desc = 0x7f1502f2;

  public static final int request_mic_permission_title = 0x7f1502f3;

  public static final int request_permission_write_storage = 0x7f1502f4;

  public static final int request_retry = 0x7f1502f5;

  public static final int room_name_max_tip = 0x7f1502f7;

  /**
   * saturday and its _short and _shortest forms are 0x7f1502f9 to 0x7f1502fb; save directly
   * follows at 0x7f1502fc.
   */
  public static final int saturday = 0x7f1502f9;

  public static final int saturday_short = 0x7f1502fa;

  public static final int saturday_shortest = 0x7f1502fb;

  public static final int save = 0x7f1502fc;

  public static final int search_menu_title = 0x7f150300;

  public static final int search_user_name = 0x7f150301;

  public static final int send = 0x7f150303;

  public static final int service_downloading = 0x7f150304;

  /**
   * The sixteen setting_ fields run 0x7f150311 to 0x7f150320 without gaps; setting_login_out and
   * setting_logout are two distinct ids, 0x7f150319 and 0x7f15031a, so code must use the exact
   * name it needs.
   */
  public static final int setting_agreement = 0x7f150311;

  public static final int setting_change_avatar = 0x7f150312;

  public static final int setting_community_norms = 0x7f150313;

  public static final int setting_contact_us = 0x7f150314;

  public static final int setting_contact_us_desc = 0x7f150315;

  public static final int setting_copy_success = 0x7f150316;

  public static final int setting_login_account = 0x7f150317;

  public static final int setting_login_by_days = 0x7f150318;

  public static final int setting_login_out = 0x7f150319;

  public static final int setting_logout = 0x7f15031a;

  public static final int setting_please_login = 0x7f15031b;

  public static final int setting_privacy = 0x7f15031c;

  public static final int setting_select_avatar = 0x7f15031d;

  public static final int setting_select_camera = 0x7f15031e;

  public static final int setting_select_photo = 0x7f15031f;

  public static final int setting_title = 0x7f150320;

  public static final int shake = 0x7f150321;

  public static final int show_box = 0x7f150326;

  /**
   * The 24 solar_term_ fields fill 0x7f150329 to 0x7f150340 in English name order, from
   * autumn_begins to winter_solstice; a term index from a calendar calculation must be mapped to
   * these through an explicit table.
   */
  public static final int solar_term_autumn_begins = 0x7f150329;

  public static final int solar_term_autumn_equinox = 0x7f15032a;

  public static final int solar_term_clear_and_bright = 0x7f15032b;

  public static final int solar_term_cold_dews = 0x7f15032c;

  public static final int solar_term_grain_buds = 0x7f15032d;

  public static final int solar_term_grain_in_ear = 0x7f15032e;

  public static final int solar_term_grain_rain = 0x7f15032f;

  public static final int solar_term_great_cold = 0x7f150330;

  public static final int solar_term_great_heat = 0x7f150331;

  public static final int solar_term_heavy_snow = 0x7f150332;

  public static final int solar_term_hoar_frost_falls = 0x7f150333;

  public static final int solar_term_insects_awaken = 0x7f150334;

  public static final int solar_term_light_snow = 0x7f150335;

  public static final int solar_term_slight_cold = 0x7f150336;

  public static final int solar_term_slight_heat = 0x7f150337;

  public static final int solar_term_spring_begins = 0x7f150338;

  public static final int solar_term_stopping_the_heat = 0x7f150339;

  public static final int solar_term_summer_begins = 0x7f15033a;

  public static final int solar_term_summer_solstice = 0x7f15033b;

  public static final int solar_term_the_rains = 0x7f15033c;

  public static final int solar_term_vernal_equinox = 0x7f15033d;

  public static final int solar_term_white_dews = 0x7f15033e;

  public static final int solar_term_winter_begins = 0x7f15033f;

  public static final int solar_term_winter_solstice = 0x7f150340;

  /**
   * srl_component_falsify and srl_content_empty are adjacent at 0x7f150341 and 0x7f150342.
   */
  public static final int srl_component_falsify = 0x7f150341;

  public static final int srl_content_empty = 0x7f150342;

  public static final int start_download_service = 0x7f150343;

  public static final int status_bar_notification_info_overflow = 0x7f150344;

  public static final int storage_permission_required = 0x7f150345;

  public static final int summary_collapsed_preference_list = 0x7f150346;

  /**
   * sunday, sunday_short and sunday_shortest are 0x7f150347 to 0x7f150349; the weekday triples
   * here are at friday, monday, saturday, sunday, thursday, tuesday and wednesday positions,
   * alphabetical, not week order.
   */
  public static final int sunday = 0x7f150347;

  public static final int sunday_short = 0x7f150348;

  public static final int sunday_shortest = 0x7f150349;

  /**
   * The 40 the_ fields form one contiguous run from 0x7f150354 to 0x7f15037b, ordered by name; a
   * date-to-holiday lookup must hold its own table, since neighbouring ids here are unrelated
   * dates.
   */
  public static final int the_anniversary_of_lifting_martial_law = 0x7f150354;

  public static final int the_anti_aggression_day = 0x7f150355;

  public static final int the_arbor_day = 0x7f150356;

  public static final int the_armed_forces_day = 0x7f150357;

  public static final int the_armys_day = 0x7f150358;

  public static final int the_childrens_day = 0x7f150359;

  public static final int the_chinese_youth_day = 0x7f15035a;

  public static final int the_christmas_day = 0x7f15035b;

  public static final int the_double_ninth_festival = 0x7f15035c;

  public static final int the_dragon_boat_festival = 0x7f15035d;

  public static final int the_easter_day = 0x7f15035e;

  public static final int the_eve_of_the_spring_festival = 0x7f15035f;

  /**
   * the_fifth_day, the_forth_day, the_second_day, the_seventh_day, the_sixth_day and the_third_day
   * are scattered through the the_ block by spelling, so their ids cannot be produced from a day
   * count.
   */
  public static final int the_fifth_day = 0x7f150360;

  public static final int the_fools_day = 0x7f150361;

  public static final int the_forth_day = 0x7f150362;

  public static final int the_hksar_establishment_day = 0x7f150363;

  public static final int the_international_womens_day = 0x7f150364;

  public static final int the_laba_festival = 0x7f150365;

  public static final int the_labour_day = 0x7f150366;

  public static final int the_lantern_festival = 0x7f150367;

  public static final int the_mid_autumn_festival = 0x7f150368;

  public static final int the_national_day = 0x7f150369;

  public static final int the_national_father_day = 0x7f15036a;

  public static final int the_new_years_day = 0x7f15036b;

  public static final int the_night_of_sevens = 0x7f15036c;

  public static final int the_partys_day = 0x7f15036d;

  public static final int the_peace_day = 0x7f15036e;

  public static final int the_retrocession_day = 0x7f15036f;

  public static final int the_second_day = 0x7f150370;

  public static final int the_seventh_day = 0x7f150371;

  public static final int the_sixth_day = 0x7f150372;

  public static final int the_spirit_festival = 0x7f150373;

  public static final int the_spring_festival = 0x7f150374;

  public static final int the_teachers_day = 0x7f150375;

  public static final int the_third_day = 0x7f150376;

  public static final int the_tw_childrens_day = 0x7f150377;

  public static final int the_tw_youth_day = 0x7f150378;

  public static final int the_united_nations_day = 0x7f150379;

  public static final int the_valentines_day = 0x7f15037a;

  public static final int the_water_lantern_festival = 0x7f15037b;

  /**
   * thursday and its short forms are 0x7f15037c to 0x7f15037e, and the three time_picker_ ids
   * follow directly at 0x7f15037f to 0x7f150381.
   */
  public static final int thursday = 0x7f15037c;

  public static final int thursday_short = 0x7f15037d;

  public static final int thursday_shortest = 0x7f15037e;

  public static final int time_picker_dialog_title = 0x7f15037f;

  public static final int time_picker_label_hour = 0x7f150380;

  public static final int time_picker_label_minute = 0x7f150381;

  /**
   * today (0x7f1503a1) and tomorrow (0x7f1503a2) are adjacent, while yesterday is the last field
   * of the class at 0x7f1504b6; a relative-day choice must name each id rather than step from one
   * to another.
   */
  public static final int today = 0x7f1503a1;

  public static final int tomorrow = 0x7f1503a2;

  /**
   * tuesday and its short forms occupy 0x7f1503a4 to 0x7f1503a6, with 0x7f1503a3 unused between
   * tomorrow and tuesday.
   */
  public static final int tuesday = 0x7f1503a4;

  public static final int tuesday_short = 0x7f1503a5;

  public static final int tuesday_shortest = 0x7f1503a6;

  public static final int user_agreement = 0x7f1503b6;

  /**
   * v7_preference_off and v7_preference_on are adjacent ids, off below on only because of
   * spelling; a boolean should select between them explicitly.
   */
  public static final int v7_preference_off = 0x7f1503b8;

  public static final int v7_preference_on = 0x7f1503b9;

  /**
   * verify_now and verify_pay_fail are 0x7f1503ba and 0x7f1503bb, adjacent by name.
   */
  public static final int verify_now = 0x7f1503ba;

  public static final int verify_pay_fail = 0x7f1503bb;

  /**
   * wednesday, wednesday_short and wednesday_shortest are 0x7f1503c7 to 0x7f1503c9, the last
   * weekday triple; the network-state ids begin at the very next value.
   */
  public static final int wednesday = 0x7f1503c7;

  public static final int wednesday_short = 0x7f1503c8;

  public static final int wednesday_shortest = 0x7f1503c9;

  /**
   * These four network-state fields start with welin_game_, while the rest of the group starts
   * with obrevo_. A prefix filter on "obrevo_" leaves these four out.
   */
  public static final int welin_game_networkstate_congestion = 0x7f1503ca;

  /**
   * The four network-state ids span 0x7f1503ca to 0x7f1503cd, immediately below the first obrevo_
   * id at 0x7f1503ce, so a numeric range check from 0x7f1503ca up to 0x7f1504ac takes in both
   * groups together.
   */
  public static final int welin_game_networkstate_fair = 0x7f1503cb;

  public static final int welin_game_networkstate_good = 0x7f1503cc;

  public static final int welin_game_networkstate_poor = 0x7f1503cd;

  /**
   * The obrevo_ ids run contiguously from 0x7f1503ce to 0x7f1504ac; within them ordering is by
   * name, so unrelated messages sit next to each other and adjacency implies nothing.
   */
  public static final int obrevo_error_dispatch_to_ali = 0x7f1503ce;

  public static final int obrevo_game_264_decode_insufficient = 0x7f1503cf;

  public static final int obrevo_game_auth_success = 0x7f1503d0;

  public static final int obrevo_game_auto_reconnect_failed = 0x7f1503d1;

  public static final int obrevo_game_auto_reconnect_ing = 0x7f1503d2;

  public static final int obrevo_game_auto_reconnect_success = 0x7f1503d3;

  public static final int obrevo_game_auto_reconnect_willbe = 0x7f1503d4;

  public static final int obrevo_game_call_get_node_count = 0x7f1503d5;

  public static final int obrevo_game_call_sr_call_not_support_before_startgame = 0x7f1503d6;

  public static final int obrevo_game_call_sr_not_support_because_no_model = 0x7f1503d7;

  public static final int obrevo_game_call_sr_not_support_because_paas_notsupport = 0x7f1503d8;

  public static final int obrevo_game_call_sr_not_support_because_paas_return_false = 0x7f1503d9;

  public static final int obrevo_game_call_sr_not_support_because_resolution_error = 0x7f1503da;

  public static final int obrevo_game_change_screen_report_message = 0x7f1503db;

  public static final int obrevo_game_codec_error_exception_is_null = 0x7f1503dc;

  /**
   * The six obrevo_game_codec_error_ ids are contiguous, 0x7f1503dc to 0x7f1503e1, in suffix
   * order, so an error kind must be mapped to its id explicitly.
   */
  public static final int obrevo_game_codec_error_fatal = 0x7f1503dd;

  public static final int obrevo_game_codec_error_illegal_state = 0x7f1503de;

  public static final int obrevo_game_codec_error_not_codec_error = 0x7f1503df;

  public static final int obrevo_game_codec_error_recoverable = 0x7f1503e0;

  public static final int obrevo_game_codec_error_transient = 0x7f1503e1;

  public static final int obrevo_game_codec_not_equal = 0x7f1503e2;

  public static final int obrevo_game_connect_host_fail = 0x7f1503e3;

  public static final int obrevo_game_connect_host_fail_parameter_error = 0x7f1503e4;

  public static final int obrevo_game_connect_server_failed_ip = 0x7f1503e5;

  public static final int obrevo_game_connect_server_timeout = 0x7f1503e6;

  public static final int obrevo_game_connect_success = 0x7f1503e7;

  public static final int obrevo_game_create_decoder_failed = 0x7f1503e8;

  public static final int obrevo_game_create_download_dir_failed = 0x7f1503e9;

  public static final int obrevo_game_create_unzip_dir_failed = 0x7f1503ea;

  public static final int obrevo_game_decode_change_resolution_fps_still_low = 0x7f1503eb;

  public static final int obrevo_game_decode_degrade_resolution_reset_decoder = 0x7f1503ec;

  public static final int obrevo_game_decode_demotion_tips = 0x7f1503ed;

  public static final int obrevo_game_decode_down_resolution_not_response = 0x7f1503ee;

  public static final int obrevo_game_decode_error_with_mulity_frame = 0x7f1503ef;

  public static final int obrevo_game_decode_first_frame_timeout = 0x7f1503f0;

  public static final int obrevo_game_decode_init_fail = 0x7f1503f1;

  public static final int obrevo_game_decode_java_async = 0x7f1503f2;

  public static final int obrevo_game_decode_java_sync = 0x7f1503f3;

  public static final int obrevo_game_decode_low_decoder_force_change_resolution = 0x7f1503f4;

  /**
   * The nine mediacodec_state_ ids run 0x7f1503f5 to 0x7f1503fd in name order, which puts fail
   * before pre before success for each of release, start and stop; the id order is not the order
   * of lifecycle steps.
   */
  public static final int obrevo_game_decode_mediacodec_state_none = 0x7f1503f5;

  public static final int obrevo_game_decode_mediacodec_state_release_fail = 0x7f1503f6;

  public static final int obrevo_game_decode_mediacodec_state_release_pre = 0x7f1503f7;

  public static final int obrevo_game_decode_mediacodec_state_release_success = 0x7f1503f8;

  public static final int obrevo_game_decode_mediacodec_state_start_fail = 0x7f1503f9;

  public static final int obrevo_game_decode_mediacodec_state_start_pre = 0x7f1503fa;

  public static final int obrevo_game_decode_mediacodec_state_start_success = 0x7f1503fb;

  public static final int obrevo_game_decode_mediacodec_state_stop_fail = 0x7f1503fc;

  public static final int obrevo_game_decode_mediacodec_state_stop_pre = 0x7f1503fd;

  public static final int obrevo_game_decode_mediacodec_state_stop_success = 0x7f1503fe;

  public static final int obrevo_game_decode_mock_change_resolution = 0x7f1503ff;

  public static final int obrevo_game_decode_ndk = 0x7f150400;

  public static final int obrevo_game_decode_no_decode = 0x7f150401;

  public static final int obrevo_game_decode_not_support_this_resolution = 0x7f150402;

  public static final int obrevo_game_decode_release_fail = 0x7f150403;

  public static final int obrevo_game_decode_reset_fail = 0x7f150404;

  public static final int obrevo_game_decode_start_failed = 0x7f150405;

  public static final int obrevo_game_decode_stop_fail = 0x7f150406;

  public static final int obrevo_game_decode_support_latency = 0x7f150407;

  public static final int obrevo_game_decode_support_latency_huawei = 0x7f150408;

  /**
   * The four define_bitrate_ ids are ordered blue_ray, hd, hd_ultra, sd by name, so comparing
   * their values says nothing about which bitrate is higher.
   */
  public static final int obrevo_game_define_bitrate_blue_ray = 0x7f150409;

  public static final int obrevo_game_define_bitrate_hd = 0x7f15040a;

  public static final int obrevo_game_define_bitrate_hd_ultra = 0x7f15040b;

  public static final int obrevo_game_define_bitrate_sd = 0x7f15040c;

  public static final int obrevo_game_device_donot_has_vibrator = 0x7f15040d;

  public static final int obrevo_game_device_not_support_accelerometer = 0x7f15040e;

  public static final int obrevo_game_device_not_support_gyroscope = 0x7f15040f;

  public static final int obrevo_game_device_not_support_magnetic_filed = 0x7f150410;

  public static final int obrevo_game_device_not_support_rotation_vector = 0x7f150411;

  public static final int obrevo_game_device_receive_duplicate_sensor_registed = 0x7f150412;

  public static final int obrevo_game_device_receive_not_support_sensor = 0x7f150413;

  public static final int obrevo_game_device_receive_senor_not_in_support_sensor = 0x7f150414;

  public static final int obrevo_game_device_register_sensor_fail = 0x7f150415;

  public static final int obrevo_game_device_sensormanager_is_null = 0x7f150416;

  public static final int obrevo_game_device_vibrator_is_null = 0x7f150417;

  public static final int obrevo_game_disconnect_error = 0x7f150418;

  public static final int obrevo_game_enhance_decrypt_failed = 0x7f150419;

  public static final int obrevo_game_enhance_jsonparse_failed = 0x7f15041a;

  public static final int obrevo_game_enhance_parse_failed = 0x7f15041b;

  public static final int obrevo_game_firstconnect_failed_retry_connect = 0x7f15041c;

  public static final int obrevo_game_frequent_calls_getnode = 0x7f15041d;

  public static final int obrevo_game_get_node_dns_time_for_tenant = 0x7f15041e;

  public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 0x7f15041f;

  public static final int obrevo_game_get_node_failed = 0x7f150420;

  public static final int obrevo_game_get_node_failed_no_nodes = 0x7f150421;

  public static final int obrevo_game_get_node_for_network_error = 0x7f150422;

  public static final int obrevo_game_get_node_for_tenant_endtime = 0x7f150423;

  public static final int obrevo_game_get_node_for_tenant_network_change = 0x7f150424;

  public static final int obrevo_game_get_node_for_tenant_retry_endtime = 0x7f150425;

  public static final int obrevo_game_get_node_list_failed_time = 0x7f150426;

  public static final int obrevo_game_get_node_list_optimalnode_failed_time = 0x7f150427;

  public static final int obrevo_game_get_node_list_optimalnode_success_time = 0x7f150428;

  public static final int obrevo_game_get_node_list_success_time = 0x7f150429;

  public static final int obrevo_game_getnode_failed = 0x7f15042a;

  public static final int obrevo_game_getnode_failed_cache_failed = 0x7f15042b;

  public static final int obrevo_game_init_failed_no_node_info = 0x7f15042c;

  public static final int obrevo_game_init_failed_parse_failed = 0x7f15042d;

  public static final int obrevo_game_init_parameter_verify_failed = 0x7f15042e;

  public static final int obrevo_game_intercept_app_version = 0x7f15042f;

  public static final int obrevo_game_just_for_test = 0x7f150430;

  public static final int obrevo_game_landscape_screen = 0x7f150431;

  public static final int obrevo_game_local_screen_change_to_landscape = 0x7f150432;

  public static final int obrevo_game_local_screen_change_to_portrait = 0x7f150433;

  public static final int obrevo_game_local_screen_is_landscape = 0x7f150434;

  public static final int obrevo_game_local_screen_is_portrait = 0x7f150435;

  public static final int obrevo_game_local_screen_unknow = 0x7f150436;

  public static final int obrevo_game_no_ping_nodes = 0x7f150437;

  public static final int obrevo_game_pad_connect_num_out_of_limit = 0x7f150438;

  public static final int obrevo_game_parse_vibrator_type_failed = 0x7f150439;

  public static final int obrevo_game_phone_version_is_too_low = 0x7f15043a;

  public static final int obrevo_game_portrait_screen = 0x7f15043b;

  public static final int obrevo_game_receive_clipboard_arm = 0x7f15043c;

  public static final int obrevo_game_receive_clipboard_x86 = 0x7f15043d;

  public static final int obrevo_game_reload_render_view_with_decode_config_error = 0x7f15043e;

  public static final int obrevo_game_reload_render_view_with_decode_create_error = 0x7f15043f;

  public static final int obrevo_game_reload_render_view_with_decode_start_error = 0x7f150440;

  public static final int obrevo_game_reload_render_view_with_decode_still_error = 0x7f150441;

  /**
   * The obrevo_game_request_iframe_ ids fill 0x7f150442 to 0x7f150450, one per suffix; the change2
   * and video_decode_error_5 names are distinct ids and are to be used exactly as written.
   */
  public static final int obrevo_game_request_iframe_buff_error_outoflimit = 0x7f150442;

  public static final int obrevo_game_request_iframe_change_decode = 0x7f150443;

  public static final int obrevo_game_request_iframe_codetype_change = 0x7f150444;

  public static final int obrevo_game_request_iframe_decode_fps_still_0 = 0x7f150445;

  public static final int obrevo_game_request_iframe_dynamic_area = 0x7f150446;

  public static final int obrevo_game_request_iframe_game_container_change = 0x7f150447;

  public static final int obrevo_game_request_iframe_game_container_change2 = 0x7f150448;

  public static final int obrevo_game_request_iframe_java_drop_frame = 0x7f150449;

  public static final int obrevo_game_request_iframe_recreateMediaCodec = 0x7f15044a;

  public static final int obrevo_game_request_iframe_resetMediaCodec = 0x7f15044b;

  public static final int obrevo_game_request_iframe_resolution_change = 0x7f15044c;

  public static final int obrevo_game_request_iframe_screen_orientation_change = 0x7f15044d;

  public static final int obrevo_game_request_iframe_so_drop_frames = 0x7f15044e;

  public static final int obrevo_game_request_iframe_start_codec = 0x7f15044f;

  public static final int obrevo_game_request_iframe_video_decode_error_5 = 0x7f150450;

  public static final int obrevo_game_resend_ime_data_in_append_mode = 0x7f150451;

  public static final int obrevo_game_resend_ime_data_in_replace_mode = 0x7f150452;

  public static final int obrevo_game_sdk_handle_listen_localime = 0x7f150453;

  public static final int obrevo_game_send_to_clipboard_arm = 0x7f150454;

  public static final int obrevo_game_send_to_clipboard_x86 = 0x7f150455;

  public static final int obrevo_game_senddata_is_too_large = 0x7f150456;

  public static final int obrevo_game_setfps_error_message = 0x7f150457;

  public static final int obrevo_game_show_menu = 0x7f150458;

  public static final int obrevo_game_speed_all_nodes_ping_failed = 0x7f150459;

  /**
   * The obrevo_game_speed_ ids run 0x7f15045a to 0x7f150478; the tenant and gameid variants, and
   * their _failed twins, are separate ids chosen by name.
   */
  public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 0x7f15045a;

  public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 0x7f15045b;

  public static final int obrevo_game_speed_bandwidth_time = 0x7f15045c;

  public static final int obrevo_game_speed_decrypt_get_node_result_failed = 0x7f15045d;

  public static final int obrevo_game_speed_get_node_dns_time_failed_for_gameid = 0x7f15045e;

  public static final int obrevo_game_speed_get_node_dns_time_for_tenant = 0x7f15045f;

  public static final int obrevo_game_speed_get_node_dns_time_for_tenant_failed = 0x7f150460;

  public static final int obrevo_game_speed_get_node_dns_time_success_for_gameid = 0x7f150461;

  public static final int obrevo_game_speed_get_node_for_tenant_endtime = 0x7f150462;

  public static final int obrevo_game_speed_get_node_for_tenant_endtime_failed = 0x7f150463;

  public static final int obrevo_game_speed_get_node_for_tenant_network_change = 0x7f150464;

  public static final int obrevo_game_speed_get_node_for_tenant_retry_endtime = 0x7f150465;

  public static final int obrevo_game_speed_get_node_list_failed_time = 0x7f150466;

  public static final int obrevo_game_speed_get_node_list_success_time = 0x7f150467;

  public static final int obrevo_game_speed_get_node_time_for_gameid = 0x7f150468;

  public static final int obrevo_game_speed_get_node_time_for_gameid_failed = 0x7f150469;

  public static final int obrevo_game_speed_new_cdn_get_node_failed = 0x7f15046a;

  public static final int obrevo_game_speed_new_cdn_get_node_failed_backurl = 0x7f15046b;

  public static final int obrevo_game_speed_new_cdn_get_node_failed_mainurl = 0x7f15046c;

  public static final int obrevo_game_speed_no_ping_nodes = 0x7f15046d;

  public static final int obrevo_game_speed_node_ping_time = 0x7f15046e;

  public static final int obrevo_game_speed_old_cdn_allnode_is_empty = 0x7f15046f;

  public static final int obrevo_game_speed_old_cdn_get_node_failed = 0x7f150470;

  public static final int obrevo_game_speed_old_cdn_get_node_failed_backurl = 0x7f150471;

  public static final int obrevo_game_speed_old_cdn_get_node_failed_mainurl = 0x7f150472;

  /**
   * The three testspeed6018_ ids are consecutive, 0x7f150473 to 0x7f150475, and testspeed6142
   * follows at 0x7f150476; the digits are part of the names only.
   */
  public static final int obrevo_game_speed_old_cdn_testspeed6018_1 = 0x7f150473;

  public static final int obrevo_game_speed_old_cdn_testspeed6018_2 = 0x7f150474;

  public static final int obrevo_game_speed_old_cdn_testspeed6018_3 = 0x7f150475;

  public static final int obrevo_game_speed_old_cdn_testspeed6142 = 0x7f150476;

  public static final int obrevo_game_speed_parse_get_node_result_failed = 0x7f150477;

  public static final int obrevo_game_speed_parse_testspeed_result_failed = 0x7f150478;

  /**
   * obrevo_game_sr at 0x7f150479 heads the sr_ group, which runs through 0x7f15049c; the sr_so_
   * ids sit within it in name order.
   */
  public static final int obrevo_game_sr = 0x7f150479;

  public static final int obrevo_game_sr_closed_for_dynamic_resolution = 0x7f15047a;

  public static final int obrevo_game_sr_download_model_failed = 0x7f15047b;

  public static final int obrevo_game_sr_failed_morethan20 = 0x7f15047c;

  public static final int obrevo_game_sr_init_model_failed = 0x7f15047d;

  public static final int obrevo_game_sr_model_md5_verify_failed = 0x7f15047e;

  public static final int obrevo_game_sr_model_not_compare_srso = 0x7f15047f;

  public static final int obrevo_game_sr_model_not_exist = 0x7f150480;

  public static final int obrevo_game_sr_no_available_model = 0x7f150481;

  public static final int obrevo_game_sr_no_available_model2 = 0x7f150482;

  public static final int obrevo_game_sr_not_support_because_int_splitwindow = 0x7f150483;

  public static final int obrevo_game_sr_not_support_because_paas_return_false = 0x7f150484;

  public static final int obrevo_game_sr_not_support_because_sr_config_not_contains = 0x7f150485;

  public static final int obrevo_game_sr_not_support_unexpected_case = 0x7f150486;

  public static final int obrevo_game_sr_request_failed = 0x7f150487;

  public static final int obrevo_game_sr_request_result_decrypt_failed = 0x7f150488;

  public static final int obrevo_game_sr_resize_failed = 0x7f150489;

  public static final int obrevo_game_sr_resize_failed_3retry = 0x7f15048a;

  public static final int obrevo_game_sr_resolution_config_error = 0x7f15048b;

  public static final int obrevo_game_sr_so_download_failed = 0x7f15048c;

  public static final int obrevo_game_sr_so_download_success_use_this = 0x7f15048d;

  public static final int obrevo_game_sr_so_info_not_exist = 0x7f15048e;

  public static final int obrevo_game_sr_so_insert_so_dir_failed = 0x7f15048f;

  public static final int obrevo_game_sr_so_load_sr_dep_so_failed = 0x7f150490;

  public static final int obrevo_game_sr_so_md5_verify_failed = 0x7f150491;

  public static final int obrevo_game_sr_so_missing_load_so = 0x7f150492;

  public static final int obrevo_game_sr_so_missing_so = 0x7f150493;

  public static final int obrevo_game_sr_so_request_failed = 0x7f150494;

  public static final int obrevo_game_sr_so_request_failed_use_local = 0x7f150495;

  public static final int obrevo_game_sr_so_request_result_decrypt_failed = 0x7f150496;

  public static final int obrevo_game_sr_so_request_result_json_parse_failed = 0x7f150497;

  public static final int obrevo_game_sr_so_request_result_verify_failed = 0x7f150498;

  public static final int obrevo_game_sr_so_unzip_failed = 0x7f150499;

  public static final int obrevo_game_sr_so_use_local_exist_so = 0x7f15049a;

  public static final int obrevo_game_sr_unzip_model_failed = 0x7f15049b;

  public static final int obrevo_game_sr_unzip_model_failed_no_modelfile = 0x7f15049c;

  public static final int obrevo_game_startgame_failed = 0x7f15049d;

  public static final int obrevo_game_startgame_missing_parameter = 0x7f15049e;

  public static final int obrevo_game_startgame_same_sdkmsg = 0x7f15049f;

  public static final int obrevo_game_switch_orientation_with_remote_resolution = 0x7f1504a0;

  public static final int obrevo_game_switch_orientation_with_reset_decoder = 0x7f1504a1;

  public static final int obrevo_game_transdata_progress_has_error = 0x7f1504a2;

  /**
   * The seven trim_level_ ids run 0x7f1504a3 to 0x7f1504a9 in suffix order, so comparing their
   * values with less-than or greater-than says nothing about severity; map each level to its id
   * explicitly.
   */
  public static final int obrevo_game_trim_level_background = 0x7f1504a3;

  public static final int obrevo_game_trim_level_complete = 0x7f1504a4;

  public static final int obrevo_game_trim_level_moderate = 0x7f1504a5;

  public static final int obrevo_game_trim_level_running_critical = 0x7f1504a6;

  public static final int obrevo_game_trim_level_running_low = 0x7f1504a7;

  public static final int obrevo_game_trim_level_running_moderate = 0x7f1504a8;

  public static final int obrevo_game_trim_level_ui_hidden = 0x7f1504a9;

  public static final int obrevo_game_user_verify_timeout = 0x7f1504aa;

  public static final int obrevo_game_wechat_can_not_get_resolution = 0x7f1504ab;

  /**
   * This is the highest obrevo_ id at 0x7f1504ac; the next value used in this class is 0x7f1504b3,
   * leaving 0x7f1504ad to 0x7f1504b2 without a constant.
   */
  public static final int obrevo_start_game_no_register_StartGameParamProtocol = 0x7f1504ac;

  /**
   * The three market_sdk_update_dialog_ ids are contiguous from 0x7f1504b3 to 0x7f1504b5, in the
   * order cancel, ok, title.
   */
  public static final int xiaomi_market_sdk_update_dialog_cancel = 0x7f1504b3;

  public static final int xiaomi_market_sdk_update_dialog_ok = 0x7f1504b4;

  public static final int xiaomi_market_sdk_update_dialog_title = 0x7f1504b5;

  /**
   * yesterday holds 0x7f1504b6, the largest value in this class.
   */
  public static final int yesterday = 0x7f1504b6;

  /**
   * The private constructor blocks instantiation; all access is through the static fields, so no
   * instance of this class is ever needed.
   */
  private R$string() {}
}
