/*
 * Gives each string resource name a fixed int id, held as a public static final constant, so code
 * can name a string by symbol. The class holds no state and has no behavior: it is final, has only
 * a private constructor, and has no members besides the constants. Values rise with declaration
 * order, from 0x7f110000 to 0x7f1104b6, but they skip numbers, so no id can be worked out from
 * another by arithmetic. Each constant is a compile-time constant, so Java copies its value into
 * every class that reads it, and a changed value only reaches a caller once that caller is
 * recompiled.
 */
package com.cloud.business.net;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every use is a static field read: R$string.app_name, for example, yields
 * 0x7f11003e. The dollar sign is an ordinary character in this top-level class name, so imports
 * and references must spell it exactly as R$string.
 */
public final class R$string {

  /**
   * The constructor is private and empty, so no code outside the class can create an instance.
   * Nothing in the class calls it. Without it the compiler would add a default public constructor,
   * and other code could then build instances that carry no state.
   */
  private R$string() {
  }

  /**
   * This is the first and lowest id. Each value follows the Android resource id layout. The top
   * byte 0x7f marks the application package, and the next byte 0x11 is the type byte that every
   * constant in this class shares. The low 16 bits are the entry. The abc_ names run without a
   * break from entry 0x0000 to 0x001a, which is twenty-seven constants.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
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
  /**
   * The previous constant ends at 0x7f11001a and this one jumps to 0x7f110020, so five values are
   * skipped. Gaps like this occur throughout the class, so an id must always be read from its
   * named constant. Adding one to an id lands on whatever resource holds that number, which may
   * not be any constant declared here.
   */
  public static final int actionbar_button_up_description = 0x7f110020;
  /**
   * afternoon is placed by spelling, so it sits among the a names at 0x7f110022. The other times
   * of day are spread far apart: evening is 0x7f110153 and night is 0x7f1102b0. No ordering of the
   * day can be read from these values.
   */
  public static final int afternoon = 0x7f110022;
  public static final int agree = 0x7f110023;
  public static final int am = 0x7f110027;
  public static final int android_startup = 0x7f110028;
  public static final int android_startup_provider_config = 0x7f110029;
  public static final int androidx_startup = 0x7f11002a;
  /**
   * The anti_addiction_ constants fill 0x7f11002b through 0x7f11003b with no gap, seventeen ids in
   * all. A name with the _new suffix is a separate resource from the name without it.
   * anti_addiction_cannot_play is 0x7f11002b and anti_addiction_cannot_play_new is 0x7f11002c, so
   * moving a caller from one to the other changes which resource it reads.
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
  public static final int app_name = 0x7f11003e;
  public static final int appbar_scrolling_view_behavior = 0x7f11003f;
  public static final int ask_download_gamecenter = 0x7f110041;
  public static final int ask_download_gamecenter_title = 0x7f110042;
  public static final int ask_download_service = 0x7f110043;
  public static final int base_custom_url_title = 0x7f110045;
  /**
   * base_font and its seven suffixed variants take eight consecutive ids, 0x7f110046 through
   * 0x7f11004d. Their order comes from the spelling of the suffixes: bold, demibold, light and the
   * rest are not ranked by weight. The position of an id says nothing about how heavy a font is.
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
   * The four brvah_ ids sit at 0x7f110050 to 0x7f110053. Their order (complete, end, failed, then
   * loading) follows the spelling of the suffixes, not any sequence in which loading happens.
   */
  public static final int brvah_load_complete = 0x7f110050;
  public static final int brvah_load_end = 0x7f110051;
  public static final int brvah_load_failed = 0x7f110052;
  public static final int brvah_loading = 0x7f110053;
  /**
   * btn_cancel at 0x7f110054 and the bare cancel at 0x7f110060 are different ids, and so are
   * btn_ok at 0x7f11005d and the later confirm at 0x7f1100ba. A caller that swaps one name for its
   * look-alike points at a different resource.
   */
  public static final int btn_cancel = 0x7f110054;
  public static final int btn_exit_game = 0x7f110055;
  public static final int btn_hide = 0x7f11005c;
  public static final int btn_ok = 0x7f11005d;
  public static final int buy_vip_tip = 0x7f11005f;
  public static final int cancel = 0x7f110060;
  /**
   * The three character_counter_ ids are consecutive, 0x7f110063 to 0x7f110065. The overflowed
   * variant is its own entry, not a flag on the plain content description.
   */
  public static final int character_counter_content_description = 0x7f110063;
  public static final int character_counter_overflowed_content_description = 0x7f110064;
  public static final int character_counter_pattern = 0x7f110065;
  public static final int check_update_is_new = 0x7f110067;
  /**
   * The chinese_day_ names are ordered as strings, not as numbers: chinese_day_10 through
   * chinese_day_19 come between chinese_day_1 and chinese_day_2. So chinese_day_1 + 1 gives
   * 0x7f110069, which is chinese_day_10, while chinese_day_2 is 0x7f110073. The number in the name
   * gives the day; its position does not.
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
   * chinese_day_elementary follows chinese_day_9 at 0x7f110086. It therefore belongs to the same
   * block of ids, but it is not one of the thirty numbered days from chinese_day_1 to
   * chinese_day_30.
   */
  public static final int chinese_day_elementary = 0x7f110086;
  /**
   * The eleven chinese_digit_ ids run from 0x7f110087 to 0x7f110091 in English spelling order:
   * eight, five, four, nine, one, seven, six, ten, three, two, zero. chinese_digit_zero has the
   * highest id, so a digit value cannot index into this block.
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
  public static final int chinese_leap = 0x7f110092;
  /**
   * chinese_month at 0x7f110093 is followed by twelve chinese_month_ ids from 0x7f110094 to
   * 0x7f11009f, placed by English spelling. chinese_month_january is therefore the fifth of them,
   * at 0x7f110098. A month number cannot be turned into an id by adding it to a base.
   */
  public static final int chinese_month = 0x7f110093;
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
   * The twelve chinese_symbol_animals_ ids, 0x7f1100a0 to 0x7f1100ab, are ordered by English name,
   * with chicken first and tiger last. Code that needs a cycle order has to map each position to
   * its named constant itself.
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
  /**
   * Both the moperission spelling and the mopermission spelling appear in this group, which runs
   * 0x7f1100b3 to 0x7f1100b9. Code or tooling that looks these up by name must use each name
   * exactly as written here.
   */
  public static final int common_milink_error = 0x7f1100b3;
  public static final int common_moperission_cancel = 0x7f1100b4;
  public static final int common_moperission_exit = 0x7f1100b5;
  public static final int common_moperission_request = 0x7f1100b6;
  public static final int common_moperission_warn_default = 0x7f1100b7;
  public static final int common_mopermission_system_default = 0x7f1100b8;
  public static final int common_mopermission_window_default = 0x7f1100b9;
  public static final int confirm = 0x7f1100ba;
  public static final int copy = 0x7f1100bb;
  /**
   * darkModeSetting is in camel case while most names use underscores; marketSdkVersion at
   * 0x7f1101f3 is another. Java identifiers are case sensitive, so references must match this
   * exact form.
   */
  public static final int darkModeSetting = 0x7f1100c4;
  /**
   * The three date_picker_label_ ids are consecutive at 0x7f1100c5 to 0x7f1100c7. The
   * time_picker_label_ constants further down, at 0x7f110380 and 0x7f110381, are unrelated entries
   * despite the matching naming pattern.
   */
  public static final int date_picker_label_day = 0x7f1100c5;
  public static final int date_picker_label_month = 0x7f1100c6;
  public static final int date_picker_label_year = 0x7f1100c7;
  public static final int date_picker_lunar = 0x7f1100c8;
  public static final int date_time_picker_dialog_title = 0x7f1100c9;
  /**
   * The three dialog_ ids are far apart. dialog_agree_with_use is 0x7f1100dc, dialog_no_agree is
   * 0x7f110108 (44 values later), and dialog_title_tip is 0x7f11011c (20 more). Nothing in this
   * class fills those ranges.
   */
  public static final int dialog_agree_with_use = 0x7f1100dc;
  public static final int dialog_no_agree = 0x7f110108;
  public static final int dialog_title_tip = 0x7f11011c;
  public static final int download_fail = 0x7f11011f;
  public static final int early_morning = 0x7f110121;
  /**
   * The twelve earthly_branches_ ids, 0x7f110123 to 0x7f11012e, are ordered by spelling, from chen
   * to zi. A branch's position in any cycle must be mapped to its named constant; it cannot be
   * computed from these values.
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
  public static final int empty = 0x7f11014d;
  /**
   * eras_ad at 0x7f11014f and eras_bc at 0x7f110150 are adjacent only because of spelling.
   * Treating the lower id as the earlier era would be a coincidence of naming.
   */
  public static final int eras_ad = 0x7f11014f;
  public static final int eras_bc = 0x7f110150;
  public static final int error_icon_content_description = 0x7f110152;
  public static final int evening = 0x7f110153;
  public static final int expand_button_title = 0x7f11015d;
  public static final int exposed_dropdown_menu_content_description = 0x7f11015f;
  public static final int fab_transformation_scrim_behavior = 0x7f110160;
  public static final int fab_transformation_sheet_behavior = 0x7f110161;
  /**
   * The eight failure_dialog_ ids run from 0x7f110162 to 0x7f110169 with no gap. Each title and
   * content pair is still two independent resources: the _title and _content forms for bind_fail
   * or unknown are two separate constants.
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
  public static final int float_hide_tip_text = 0x7f11016c;
  /**
   * The fmt_ group is the largest unbroken run in the class: 52 constants from 0x7f11016d to
   * 0x7f1101a0. Within it, names sort by their suffix words, so fmt_date_long_* comes before
   * fmt_date_numeric_*, and that comes before fmt_date_short_*.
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
   * fmt_time_12hour at 0x7f110183 and fmt_time_12hour_pm at 0x7f11018a are separate ids, seven
   * apart. Each _pm form is its own constant, placed later by spelling. A caller choosing between
   * the plain and _pm variant has to name both; it cannot get one by offsetting from the other.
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
   * The four fmt_time_24hour ids, 0x7f11018b to 0x7f11018e, have no _pm counterparts, unlike the
   * 12hour names above. Code that picks a variant by hour mode has fewer 24hour constants to
   * choose from.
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
  /**
   * Each weekday has three consecutive ids in the order full, _short, _shortest: friday is
   * 0x7f1101a7, friday_short 0x7f1101a8 and friday_shortest 0x7f1101a9. The weekdays themselves
   * are spread across the class by spelling. monday is 0x7f110260 and sunday is 0x7f110347, so a
   * weekday index cannot be derived from them.
   */
  public static final int friday = 0x7f1101a7;
  public static final int friday_short = 0x7f1101a8;
  public static final int friday_shortest = 0x7f1101a9;
  /**
   * The ten heavenly_stems_ ids, 0x7f1101cd to 0x7f1101d6, are in spelling order.
   * heavenly_stems_wu at 0x7f1101d4 and earthly_branches_wu at 0x7f11012a share a suffix but are
   * two unrelated ids, so the prefix matters in every reference.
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
  public static final int icon_content_description = 0x7f1101df;
  public static final int install_gameservice = 0x7f1101e3;
  public static final int item_view_role_description = 0x7f1101e8;
  public static final int marketSdkVersion = 0x7f1101f3;
  /**
   * The material_ constants fill 0x7f1101f4 through 0x7f110207, twenty ids with no gap.
   * material_timepicker_am and material_timepicker_pm are separate from the bare am at 0x7f110027
   * and pm at 0x7f1102d3.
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
  public static final int material_timepicker_am = 0x7f110201;
  public static final int material_timepicker_clock_mode_description = 0x7f110202;
  public static final int material_timepicker_hour = 0x7f110203;
  public static final int material_timepicker_minute = 0x7f110204;
  public static final int material_timepicker_pm = 0x7f110205;
  public static final int material_timepicker_select_time = 0x7f110206;
  public static final int material_timepicker_text_input_mode_description = 0x7f110207;
  /**
   * midnight at 0x7f110221 is far from noon at 0x7f1102b5 and from early_morning at 0x7f110121.
   * Times of day are placed purely by spelling, so comparing their ids says nothing about when in
   * the day each one falls.
   */
  public static final int midnight = 0x7f110221;
  public static final int mifloat_account_error = 0x7f110222;
  public static final int mifloat_default_nick_name = 0x7f110223;
  public static final int mifloat_menu_window_viptext = 0x7f110224;
  public static final int mimo_reward_video_press_back_msg = 0x7f110225;
  /**
   * These appcompat action-mode and selection ids run from 0x7f110230 to 0x7f11023e, except that
   * 0x7f110239 is skipped between deselect_all_description and search_action_mode_cancel. The
   * plain select_all and the _description forms are separate resources.
   */
  public static final int miuix_appcompat_action_mode_deselect_all = 0x7f110230;
  public static final int miuix_appcompat_action_mode_select_all = 0x7f110231;
  public static final int miuix_appcompat_action_mode_title_empty = 0x7f110232;
  /**
   * The declaration is wrapped so the value 0x7f110233 sits on the next line. It is still one
   * constant, and the value is part of this declaration.
   */
  public static final int miuix_appcompat_actionbar_immersion_button_more_description =
          0x7f110233;
  public static final int miuix_appcompat_cancel_description = 0x7f110234;
  public static final int miuix_appcompat_confirm_description = 0x7f110235;
  public static final int miuix_appcompat_delete_description = 0x7f110236;
  public static final int miuix_appcompat_deselect_all = 0x7f110237;
  public static final int miuix_appcompat_deselect_all_description = 0x7f110238;
  public static final int miuix_appcompat_search_action_mode_cancel = 0x7f11023a;
  public static final int miuix_appcompat_search_input_description = 0x7f11023b;
  public static final int miuix_appcompat_select_all = 0x7f11023c;
  public static final int miuix_appcompat_select_all_description = 0x7f11023d;
  public static final int miuix_appcompat_select_item = 0x7f11023e;
  /**
   * The eight tracking-progress ids run 0x7f11024e to 0x7f110255 in one run. The labe spelling is
   * part of each name and must be matched exactly by any reference.
   */
  public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 0x7f11024e;
  public static final int miuix_sbl_tracking_progress_labe_refreshed = 0x7f11024f;
  public static final int miuix_sbl_tracking_progress_labe_refreshing = 0x7f110250;
  public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 0x7f110251;
  public static final int miuix_sbl_tracking_progress_labe_up_nodata = 0x7f110252;
  public static final int miuix_sbl_tracking_progress_labe_up_none = 0x7f110253;
  public static final int miuix_sbl_tracking_progress_labe_up_refresh = 0x7f110254;
  public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 0x7f110255;
  public static final int model_install_game_center_tip_1 = 0x7f11025c;
  public static final int monday = 0x7f110260;
  public static final int monday_short = 0x7f110261;
  public static final int monday_shortest = 0x7f110262;
  /**
   * Each month takes three consecutive ids (full, _short, _shortest), and the months are ordered
   * by English spelling. month_april starts the block at 0x7f110263 and month_september ends it at
   * 0x7f110286. So month_january is at 0x7f11026f, the fifth triplet, and calendar order cannot be
   * read from the values.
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
  /**
   * more at 0x7f110287 and morning at 0x7f110288 are neighbours only through spelling. The two are
   * unrelated, and a caller reading one must not step by one to reach the other.
   */
  public static final int more = 0x7f110287;
  public static final int morning = 0x7f110288;
  public static final int msg_alert_cleared = 0x7f110289;
  public static final int msg_no_alert_showing = 0x7f11028a;
  /**
   * The mtrl_ constants occupy 0x7f11028b through 0x7f1102ad, thirty-five ids without a break. The
   * picker names among them split into paired forms, such as a11y_next_month and a11y_prev_month,
   * or _selected and _unselected headers, and each form is its own id.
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
  public static final int network_error = 0x7f1102af;
  public static final int night = 0x7f1102b0;
  public static final int no_longer_remind = 0x7f1102b1;
  public static final int no_url = 0x7f1102b4;
  public static final int noon = 0x7f1102b5;
  public static final int not_set = 0x7f1102b7;
  public static final int office_net = 0x7f1102b8;
  /**
   * password_toggle_content_description and the four path_password_ names form one run from
   * 0x7f1102c0 to 0x7f1102c4. Each path_password_ mask variant is its own entry.
   */
  public static final int password_toggle_content_description = 0x7f1102c0;
  public static final int path_password_eye = 0x7f1102c1;
  public static final int path_password_eye_mask_strike_through = 0x7f1102c2;
  public static final int path_password_eye_mask_visible = 0x7f1102c3;
  public static final int path_password_strike_through = 0x7f1102c4;
  /**
   * The six permission_request ids are consecutive, 0x7f1102c7 to 0x7f1102cc. The _to_grant and
   * _to_refuse forms are independent resources, so a dialog that shows both has to read both ids.
   */
  public static final int permission_request = 0x7f1102c7;
  public static final int permission_request_content = 0x7f1102c8;
  public static final int permission_request_phone = 0x7f1102c9;
  public static final int permission_request_phone_desc = 0x7f1102ca;
  public static final int permission_request_to_grant = 0x7f1102cb;
  public static final int permission_request_to_refuse = 0x7f1102cc;
  public static final int pm = 0x7f1102d3;
  public static final int preference_copied = 0x7f1102d4;
  /**
   * privacy_dialog_content, privacy_dialog_content_typedef_with and privacy_dialog_content_with
   * are three separate ids in a row, 0x7f1102d5 to 0x7f1102d7. A caller that switches between them
   * chooses a different resource each time.
   */
  public static final int privacy_dialog_content = 0x7f1102d5;
  public static final int privacy_dialog_content_typedef_with = 0x7f1102d6;
  public static final int privacy_dialog_content_with = 0x7f1102d7;
  public static final int privacy_dialog_exit_app = 0x7f1102d8;
  public static final int privacy_dialog_title = 0x7f1102d9;
  public static final int privacy_dialog_warn_content = 0x7f1102da;
  public static final int privacy_dialog_warn_title = 0x7f1102db;
  /**
   * private_agreement at 0x7f1102dc, setting_agreement at 0x7f110311 and user_agreement at
   * 0x7f1103b6 are three distinct ids. A reference to one never reaches the others.
   */
  public static final int private_agreement = 0x7f1102dc;
  public static final int request_error = 0x7f1102f0;
  public static final int request_mic_permission_cancel = 0x7f1102f1;
  public static final int request_mic_permission_desc = 0x7f1102f2;
  public static final int request_mic_permission_title = 0x7f1102f3;
  /**
   * request_permission_write_storage at 0x7f1102f4 and storage_permission_required at 0x7f110345
   * are different resources. The shared words in their names do not tie their values together.
   */
  public static final int request_permission_write_storage = 0x7f1102f4;
  public static final int request_retry = 0x7f1102f5;
  public static final int room_name_max_tip = 0x7f1102f7;
  public static final int saturday = 0x7f1102f9;
  public static final int saturday_short = 0x7f1102fa;
  public static final int saturday_shortest = 0x7f1102fb;
  public static final int save = 0x7f1102fc;
  public static final int search_menu_title = 0x7f110300;
  public static final int search_user_name = 0x7f110301;
  public static final int send = 0x7f110303;
  public static final int service_downloading = 0x7f110304;
  /**
   * The setting_ constants fill 0x7f110311 to 0x7f110320, sixteen ids. setting_login_out at
   * 0x7f110319 and setting_logout at 0x7f11031a are two different entries despite their
   * near-identical names, so each reference must use the exact spelling.
   */
  public static final int setting_agreement = 0x7f110311;
  public static final int setting_change_avatar = 0x7f110312;
  public static final int setting_community_norms = 0x7f110313;
  public static final int setting_contact_us = 0x7f110314;
  public static final int setting_contact_us_desc = 0x7f110315;
  public static final int setting_copy_success = 0x7f110316;
  public static final int setting_login_account = 0x7f110317;
  public static final int setting_login_by_days = 0x7f110318;
  public static final int setting_login_out = 0x7f110319;
  public static final int setting_logout = 0x7f11031a;
  public static final int setting_please_login = 0x7f11031b;
  public static final int setting_privacy = 0x7f11031c;
  public static final int setting_select_avatar = 0x7f11031d;
  public static final int setting_select_camera = 0x7f11031e;
  public static final int setting_select_photo = 0x7f11031f;
  public static final int setting_title = 0x7f110320;
  public static final int shake = 0x7f110321;
  public static final int show_box = 0x7f110326;
  /**
   * The twenty-four solar_term_ ids, 0x7f110329 to 0x7f110340, follow English spelling, with
   * autumn_begins first and winter_solstice last. Any seasonal sequence has to be built from the
   * named constants, not from these values.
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
   * The forty the_ constants run without a gap from 0x7f110354 to 0x7f11037b. Being placed by
   * spelling, their order mixes festivals and commemorative days and carries no calendar meaning.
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
  /**
   * the_second_day, the_third_day, the_forth_day, the_fifth_day, the_sixth_day and the_seventh_day
   * are scattered through the the_ block by spelling. the_fifth_day is 0x7f110360, yet
   * the_second_day is 0x7f110370. The forth spelling is part of its name.
   */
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
  /**
   * time_picker_dialog_title at 0x7f11037f and date_time_picker_dialog_title at 0x7f1100c9 are
   * separate resources. A time-only picker and a combined picker each need their own id.
   */
  public static final int time_picker_dialog_title = 0x7f11037f;
  public static final int time_picker_label_hour = 0x7f110380;
  public static final int time_picker_label_minute = 0x7f110381;
  /**
   * today at 0x7f1103a1 and tomorrow at 0x7f1103a2 are adjacent, but yesterday is the last
   * constant in the class, at 0x7f1104b6. Relative days cannot be reached by stepping from today.
   */
  public static final int today = 0x7f1103a1;
  public static final int tomorrow = 0x7f1103a2;
  public static final int tuesday = 0x7f1103a4;
  public static final int tuesday_short = 0x7f1103a5;
  public static final int tuesday_shortest = 0x7f1103a6;
  public static final int user_agreement = 0x7f1103b6;
  /**
   * v7_preference_off at 0x7f1103b8 and v7_preference_on at 0x7f1103b9 sit next to each other.
   * They are separate from abc_capital_off and abc_capital_on at 0x7f110006 and 0x7f110007.
   */
  public static final int v7_preference_off = 0x7f1103b8;
  public static final int v7_preference_on = 0x7f1103b9;
  public static final int verify_now = 0x7f1103ba;
  public static final int verify_pay_fail = 0x7f1103bb;
  public static final int wednesday = 0x7f1103c7;
  public static final int wednesday_short = 0x7f1103c8;
  public static final int wednesday_shortest = 0x7f1103c9;
  /**
   * These four names begin welin_, so they sort ahead of every obrevo_ name: '_' has a lower
   * character code than 'k'. Any lookup by name or prefix has to use the welin_ spelling exactly
   * as it stands here.
   */
  public static final int welin_game_networkstate_congestion = 0x7f1103ca;
  /**
   * The four networkstate ids, congestion, fair, good and poor, run from 0x7f1103ca to 0x7f1103cd
   * in spelling order. That order does not rank network quality, so comparing these ids cannot
   * tell a better state from a worse one.
   */
  public static final int welin_game_networkstate_fair = 0x7f1103cb;
  public static final int welin_game_networkstate_good = 0x7f1103cc;
  public static final int welin_game_networkstate_poor = 0x7f1103cd;
  /**
   * The obrevo_ block starts at 0x7f1103ce, right after the networkstate ids, and continues to
   * 0x7f1104ac. This first name has no game_ segment, so a search for the obrevo_game_ prefix
   * skips it.
   */
  public static final int obrevo_error_dispatch_to_ali = 0x7f1103ce;
  public static final int obrevo_game_264_decode_insufficient = 0x7f1103cf;
  public static final int obrevo_game_auth_success = 0x7f1103d0;
  public static final int obrevo_game_auto_reconnect_failed = 0x7f1103d1;
  public static final int obrevo_game_auto_reconnect_ing = 0x7f1103d2;
  public static final int obrevo_game_auto_reconnect_success = 0x7f1103d3;
  public static final int obrevo_game_auto_reconnect_willbe = 0x7f1103d4;
  public static final int obrevo_game_call_get_node_count = 0x7f1103d5;
  /**
   * Long names are wrapped so the value sits on the following line. The wrap is layout only: each
   * such declaration is still a single constant whose value is the hex number on the next line.
   */
  public static final int obrevo_game_call_sr_call_not_support_before_startgame =
          0x7f1103d6;
  public static final int obrevo_game_call_sr_not_support_because_no_model = 0x7f1103d7;
  public static final int obrevo_game_call_sr_not_support_because_paas_notsupport =
          0x7f1103d8;
  public static final int obrevo_game_call_sr_not_support_because_paas_return_false =
          0x7f1103d9;
  public static final int obrevo_game_call_sr_not_support_because_resolution_error =
          0x7f1103da;
  public static final int obrevo_game_change_screen_report_message = 0x7f1103db;
  /**
   * The six obrevo_game_codec_error_ ids run from 0x7f1103dc to 0x7f1103e1 in spelling order:
   * exception_is_null, fatal, illegal_state, not_codec_error, recoverable, transient. The order
   * gives no ranking of how severe each case is.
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
  /**
   * The obrevo_game_decode_ names take ids from 0x7f1103eb through 0x7f110408, interleaved with
   * the mediacodec_state group. A caller has to reference each exact name; no decode outcome can
   * be mapped to an id by calculation.
   */
  public static final int obrevo_game_decode_change_resolution_fps_still_low = 0x7f1103eb;
  public static final int obrevo_game_decode_degrade_resolution_reset_decoder = 0x7f1103ec;
  public static final int obrevo_game_decode_demotion_tips = 0x7f1103ed;
  public static final int obrevo_game_decode_down_resolution_not_response = 0x7f1103ee;
  public static final int obrevo_game_decode_error_with_mulity_frame = 0x7f1103ef;
  public static final int obrevo_game_decode_first_frame_timeout = 0x7f1103f0;
  public static final int obrevo_game_decode_init_fail = 0x7f1103f1;
  public static final int obrevo_game_decode_java_async = 0x7f1103f2;
  public static final int obrevo_game_decode_java_sync = 0x7f1103f3;
  public static final int obrevo_game_decode_low_decoder_force_change_resolution =
          0x7f1103f4;
  /**
   * The ten mediacodec_state ids run from 0x7f1103f5 to 0x7f1103fe: none, then release, start and
   * stop, each with fail, pre and success in that spelling order. The order within a phase is not
   * the order in which those outcomes happen.
   */
  public static final int obrevo_game_decode_mediacodec_state_none = 0x7f1103f5;
  public static final int obrevo_game_decode_mediacodec_state_release_fail = 0x7f1103f6;
  public static final int obrevo_game_decode_mediacodec_state_release_pre = 0x7f1103f7;
  public static final int obrevo_game_decode_mediacodec_state_release_success =
          0x7f1103f8;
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
   * The four obrevo_game_define_bitrate_ ids, blue_ray, hd, hd_ultra and sd, sit at 0x7f110409 to
   * 0x7f11040c. The order comes from spelling, not from bitrate, so the ids cannot rank picture
   * quality.
   */
  public static final int obrevo_game_define_bitrate_blue_ray = 0x7f110409;
  public static final int obrevo_game_define_bitrate_hd = 0x7f11040a;
  public static final int obrevo_game_define_bitrate_hd_ultra = 0x7f11040b;
  public static final int obrevo_game_define_bitrate_sd = 0x7f11040c;
  /**
   * The obrevo_game_device_ names cover 0x7f11040d to 0x7f110417, covering the vibrator and the
   * various sensors. Each sensor gets its own not_support constant, so a caller must pick the
   * exact constant for the sensor in hand.
   */
  public static final int obrevo_game_device_donot_has_vibrator = 0x7f11040d;
  public static final int obrevo_game_device_not_support_accelerometer = 0x7f11040e;
  public static final int obrevo_game_device_not_support_gyroscope = 0x7f11040f;
  public static final int obrevo_game_device_not_support_magnetic_filed = 0x7f110410;
  public static final int obrevo_game_device_not_support_rotation_vector = 0x7f110411;
  public static final int obrevo_game_device_receive_duplicate_sensor_registed =
          0x7f110412;
  public static final int obrevo_game_device_receive_not_support_sensor = 0x7f110413;
  public static final int obrevo_game_device_receive_senor_not_in_support_sensor =
          0x7f110414;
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
   * obrevo_game_get_node_dns_time_for_tenant at 0x7f11041e and
   * obrevo_game_speed_get_node_dns_time_for_tenant at 0x7f11045f are separate entries. Many
   * obrevo_game_ names have a obrevo_game_speed_ counterpart like this, and each pair stays two
   * distinct ids.
   */
  public static final int obrevo_game_get_node_dns_time_for_tenant = 0x7f11041e;
  /**
   * A _failed suffix always gives a separate id: obrevo_game_get_node_dns_time_for_tenant_failed
   * is 0x7f11041f, directly after the name without the suffix. Success and failure variants are
   * never one resource with a parameter.
   */
  public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 0x7f11041f;
  public static final int obrevo_game_get_node_failed = 0x7f110420;
  public static final int obrevo_game_get_node_failed_no_nodes = 0x7f110421;
  public static final int obrevo_game_get_node_for_network_error = 0x7f110422;
  public static final int obrevo_game_get_node_for_tenant_endtime = 0x7f110423;
  public static final int obrevo_game_get_node_for_tenant_network_change = 0x7f110424;
  public static final int obrevo_game_get_node_for_tenant_retry_endtime = 0x7f110425;
  public static final int obrevo_game_get_node_list_failed_time = 0x7f110426;
  public static final int obrevo_game_get_node_list_optimalnode_failed_time = 0x7f110427;
  public static final int obrevo_game_get_node_list_optimalnode_success_time =
          0x7f110428;
  public static final int obrevo_game_get_node_list_success_time = 0x7f110429;
  public static final int obrevo_game_getnode_failed = 0x7f11042a;
  public static final int obrevo_game_getnode_failed_cache_failed = 0x7f11042b;
  public static final int obrevo_game_init_failed_no_node_info = 0x7f11042c;
  public static final int obrevo_game_init_failed_parse_failed = 0x7f11042d;
  public static final int obrevo_game_init_parameter_verify_failed = 0x7f11042e;
  public static final int obrevo_game_intercept_app_version = 0x7f11042f;
  public static final int obrevo_game_just_for_test = 0x7f110430;
  /**
   * obrevo_game_landscape_screen at 0x7f110431 and obrevo_game_portrait_screen at 0x7f11043b are
   * apart from the five obrevo_game_local_screen_ ids at 0x7f110432 to 0x7f110436. The
   * local_screen forms are distinct resources.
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
  /**
   * The receive_clipboard pair at 0x7f11043c and 0x7f11043d, and the send_to_clipboard pair at
   * 0x7f110454 and 0x7f110455, each come in arm and x86 forms. A caller must choose the constant
   * for its variant by name; there is no shared id.
   */
  public static final int obrevo_game_receive_clipboard_arm = 0x7f11043c;
  public static final int obrevo_game_receive_clipboard_x86 = 0x7f11043d;
  public static final int obrevo_game_reload_render_view_with_decode_config_error =
          0x7f11043e;
  public static final int obrevo_game_reload_render_view_with_decode_create_error =
          0x7f11043f;
  public static final int obrevo_game_reload_render_view_with_decode_start_error =
          0x7f110440;
  public static final int obrevo_game_reload_render_view_with_decode_still_error =
          0x7f110441;
  /**
   * The obrevo_game_request_iframe_ names fill 0x7f110442 to 0x7f110450, fifteen ids.
   * game_container_change and game_container_change2 at 0x7f110447 and 0x7f110448 are two separate
   * entries. The camel-case forms recreateMediaCodec and resetMediaCodec must be referenced in
   * exactly that case.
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
  public static final int obrevo_game_request_iframe_screen_orientation_change =
          0x7f11044d;
  public static final int obrevo_game_request_iframe_so_drop_frames = 0x7f11044e;
  public static final int obrevo_game_request_iframe_start_codec = 0x7f11044f;
  public static final int obrevo_game_request_iframe_video_decode_error_5 = 0x7f110450;
  /**
   * obrevo_game_resend_ime_data_in_append_mode and obrevo_game_resend_ime_data_in_replace_mode are
   * adjacent at 0x7f110451 and 0x7f110452. They are still two resources, one per mode, and neither
   * is derived from the other.
   */
  public static final int obrevo_game_resend_ime_data_in_append_mode = 0x7f110451;
  public static final int obrevo_game_resend_ime_data_in_replace_mode = 0x7f110452;
  public static final int obrevo_game_sdk_handle_listen_localime = 0x7f110453;
  public static final int obrevo_game_send_to_clipboard_arm = 0x7f110454;
  public static final int obrevo_game_send_to_clipboard_x86 = 0x7f110455;
  public static final int obrevo_game_senddata_is_too_large = 0x7f110456;
  public static final int obrevo_game_setfps_error_message = 0x7f110457;
  public static final int obrevo_game_show_menu = 0x7f110458;
  /**
   * The obrevo_game_speed_ names form an unbroken run of thirty-two ids, from 0x7f110459 to
   * 0x7f110478. The block sits entirely between obrevo_game_show_menu and obrevo_game_sr, so a
   * scan by this prefix can stop once it reaches 0x7f110479.
   */
  public static final int obrevo_game_speed_all_nodes_ping_failed = 0x7f110459;
  public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 0x7f11045a;
  public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 0x7f11045b;
  public static final int obrevo_game_speed_bandwidth_time = 0x7f11045c;
  public static final int obrevo_game_speed_decrypt_get_node_result_failed = 0x7f11045d;
  public static final int obrevo_game_speed_get_node_dns_time_failed_for_gameid =
          0x7f11045e;
  public static final int obrevo_game_speed_get_node_dns_time_for_tenant = 0x7f11045f;
  public static final int obrevo_game_speed_get_node_dns_time_for_tenant_failed =
          0x7f110460;
  public static final int obrevo_game_speed_get_node_dns_time_success_for_gameid =
          0x7f110461;
  public static final int obrevo_game_speed_get_node_for_tenant_endtime = 0x7f110462;
  public static final int obrevo_game_speed_get_node_for_tenant_endtime_failed =
          0x7f110463;
  public static final int obrevo_game_speed_get_node_for_tenant_network_change =
          0x7f110464;
  public static final int obrevo_game_speed_get_node_for_tenant_retry_endtime =
          0x7f110465;
  public static final int obrevo_game_speed_get_node_list_failed_time = 0x7f110466;
  public static final int obrevo_game_speed_get_node_list_success_time = 0x7f110467;
  public static final int obrevo_game_speed_get_node_time_for_gameid = 0x7f110468;
  public static final int obrevo_game_speed_get_node_time_for_gameid_failed = 0x7f110469;
  /**
   * The new_cdn failure ids at 0x7f11046a to 0x7f11046c and the old_cdn failure ids at 0x7f110470
   * to 0x7f110472 each have a plain form, a _backurl form and a _mainurl form. Each of these six
   * is its own constant.
   */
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
   * obrevo_game_sr at 0x7f110479 opens a run of sr_ names that ends with
   * obrevo_game_sr_unzip_model_failed_no_modelfile at 0x7f11049c. The sr_so_ names fall inside
   * this run, so a prefix match on obrevo_game_sr_ also picks up every sr_so_ id.
   */
  public static final int obrevo_game_sr = 0x7f110479;
  public static final int obrevo_game_sr_closed_for_dynamic_resolution = 0x7f11047a;
  public static final int obrevo_game_sr_download_model_failed = 0x7f11047b;
  public static final int obrevo_game_sr_failed_morethan20 = 0x7f11047c;
  public static final int obrevo_game_sr_init_model_failed = 0x7f11047d;
  public static final int obrevo_game_sr_model_md5_verify_failed = 0x7f11047e;
  public static final int obrevo_game_sr_model_not_compare_srso = 0x7f11047f;
  public static final int obrevo_game_sr_model_not_exist = 0x7f110480;
  /**
   * obrevo_game_sr_no_available_model at 0x7f110481 and obrevo_game_sr_no_available_model2 at
   * 0x7f110482 are two separate resources; the trailing 2 is part of the name.
   */
  public static final int obrevo_game_sr_no_available_model = 0x7f110481;
  public static final int obrevo_game_sr_no_available_model2 = 0x7f110482;
  public static final int obrevo_game_sr_not_support_because_int_splitwindow =
          0x7f110483;
  public static final int obrevo_game_sr_not_support_because_paas_return_false =
          0x7f110484;
  public static final int obrevo_game_sr_not_support_because_sr_config_not_contains =
          0x7f110485;
  public static final int obrevo_game_sr_not_support_unexpected_case = 0x7f110486;
  public static final int obrevo_game_sr_request_failed = 0x7f110487;
  public static final int obrevo_game_sr_request_result_decrypt_failed = 0x7f110488;
  public static final int obrevo_game_sr_resize_failed = 0x7f110489;
  public static final int obrevo_game_sr_resize_failed_3retry = 0x7f11048a;
  public static final int obrevo_game_sr_resolution_config_error = 0x7f11048b;
  /**
   * The obrevo_game_sr_so_ constants span 0x7f11048c to 0x7f11049a. They include paired outcomes
   * such as request_failed and request_failed_use_local, which are separate resources a caller
   * must choose between explicitly.
   */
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
  /**
   * The three obrevo_game_startgame_ ids are consecutive, 0x7f11049d to 0x7f11049f. failed,
   * missing_parameter and same_sdkmsg each need their own reference.
   */
  public static final int obrevo_game_startgame_failed = 0x7f11049d;
  public static final int obrevo_game_startgame_missing_parameter = 0x7f11049e;
  public static final int obrevo_game_startgame_same_sdkmsg = 0x7f11049f;
  public static final int obrevo_game_switch_orientation_with_remote_resolution =
          0x7f1104a0;
  public static final int obrevo_game_switch_orientation_with_reset_decoder = 0x7f1104a1;
  public static final int obrevo_game_transdata_progress_has_error = 0x7f1104a2;
  /**
   * The seven obrevo_game_trim_level_ ids, 0x7f1104a3 to 0x7f1104a9, follow spelling: background,
   * complete, moderate, then the three running_ forms, then ui_hidden. Their numeric order does
   * not match any severity order.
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
   * This is the last obrevo_ name, at 0x7f1104ac. It uses obrevo_start_game, not obrevo_game_, so
   * a search by the obrevo_game_ prefix misses it. The StartGameParamProtocol part is case
   * sensitive.
   */
  public static final int obrevo_start_game_no_register_StartGameParamProtocol =
          0x7f1104ac;
  /**
   * The three update_dialog ids are 0x7f1104b3, 0x7f1104b4 and 0x7f1104b5. The cancel and ok forms
   * here are separate from btn_cancel, btn_ok and the bare cancel declared earlier.
   */
  public static final int xiaomi_market_sdk_update_dialog_cancel = 0x7f1104b3;
  public static final int xiaomi_market_sdk_update_dialog_ok = 0x7f1104b4;
  public static final int xiaomi_market_sdk_update_dialog_title = 0x7f1104b5;
  /**
   * This is the highest id in the class, 0x7f1104b6. It comes last because of its spelling, far
   * from today and tomorrow, so it closes the ascending sequence of values.
   */
  public static final int yesterday = 0x7f1104b6;
}
