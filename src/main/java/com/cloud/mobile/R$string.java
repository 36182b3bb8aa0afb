/*
 * Holds 1,206 int constants, one per named string entry, whose values rise by exactly one per
 * declaration from 2131820544 to 2131821750, with 2131821132 assigned to no field. There is no
 * method beyond a private constructor, no mutable state and no required call order. Each field is
 * static final with a constant initializer, so the Java compiler copies its value into every class
 * that names it, and a changed value reaches those classes only when they are recompiled. Fields
 * are grouped by name prefix and mostly sorted by spelling inside a group, which decides whether
 * arithmetic between neighbouring ids lands on the intended field.
 */
package com.cloud.mobile;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside; every member is a static constant read by name. Because the values rise strictly from
 * one field to the next, no two fields share a value, even when their names look alike, as cancel,
 * btn_cancel and dialog_button_cancel do. Since each is a compile-time constant, any of them may
 * serve as a case label in a switch statement.
 */
public final class R$string {
    /**
     * First and smallest value, 2131820544. The 27 abc_ entries run from here to
     * abc_toolbar_collapse_description at 2131820570, which is this value plus 26. They are in
     * spelling order, so abc_activity_chooser_view_see_all (2131820548) comes before
     * abc_activitychooserview_choose_application (2131820549), because the underscore sorts before
     * the letter c.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off (2131820550) precedes abc_capital_on (2131820551) only because off sorts
     * before on. The accessibility sliding-button pair and the v7_preference pair below repeat
     * that shape, so in each of the three pairs the on value is the off value plus one.
     */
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
     * The off entry is 2131820571 and the on entry 2131820572, matching the off-then-on order of
     * the abc_capital_ pair above.
     */
    public static final int accessibility_sliding_button_state_description_off = 2131820571;
    public static final int accessibility_sliding_button_state_description_on = 2131820572;
    /**
     * These two unselect entries differ only in state_description versus statedesc, and they hold
     * different values, 2131820573 and 2131820574. A caller must name the exact field it means,
     * because the values are not interchangeable.
     */
    public static final int accessibility_tab_state_description_unselect = 2131820573;
    public static final int accessibility_tab_statedesc_unselect = 2131820574;
    /**
     * account_change (2131820575), change_account (2131820641) and dialog_change_account
     * (2131820778) are three separate fields with three separate values. Reversing the word order
     * in a name gives a different id, not an alias.
     */
    public static final int account_change = 2131820575;
    public static final int actionbar_button_up_description = 2131820576;
    public static final int add_floating_window = 2131820577;
    /**
     * The time-of-day words are not grouped together. afternoon is 2131820578, early_morning
     * 2131820833, evening 2131820883, midnight 2131821089, morning 2131821192, night 2131821232
     * and noon 2131821237, each placed by its own spelling among unrelated entries. Code that
     * needs them in the order of a day has to list the fields explicitly.
     */
    public static final int afternoon = 2131820578;
    public static final int agree = 2131820579;
    public static final int agreement_content = 2131820580;
    public static final int agreement_title = 2131820581;
    public static final int already_real_name = 2131820582;
    /**
     * am is 2131820583 and pm is 2131821267, 684 apart. The material_timepicker_am and
     * material_timepicker_pm entries, at 2131821057 and 2131821061, are a further separate pair
     * with their own values.
     */
    public static final int am = 2131820583;
    /**
     * The two android_startup entries (2131820584 and 2131820585) and androidx_startup
     * (2131820586) are consecutive because android_ sorts before androidx. The provider_config
     * entry comes right after the bare name because a name sorts before any longer name that
     * starts with it.
     */
    public static final int android_startup = 2131820584;
    public static final int android_startup_provider_config = 2131820585;
    public static final int androidx_startup = 2131820586;
    /**
     * The 17 anti_addiction_ entries run from 2131820587 to 2131820603. Where a name also has a
     * _new form, that form comes directly after it: cannot_play is 2131820587 and cannot_play_new
     * 2131820588, daily_time_left is 2131820589 and its _new form 2131820590, and time_left is
     * 2131820600 and time_left_new 2131820601. In all three pairs the _new value is the plain
     * value plus one.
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
    /**
     * anti_addiction_tired (2131820602) comes before anti_addiction_today_time_left (2131820603)
     * because tir sorts before tod. The daily_, time_left and today_ time entries are therefore
     * three unrelated values rather than one block.
     */
    public static final int anti_addiction_tired = 2131820602;
    public static final int anti_addiction_today_time_left = 2131820603;
    /**
     * app_name (2131820606) and application_name (2131820608) are different fields two apart.
     * appbar_scrolling_view_behavior sits between them because the underscore sorts before b and b
     * sorts before l.
     */
    public static final int app_detail_title = 2131820604;
    public static final int app_download = 2131820605;
    public static final int app_name = 2131820606;
    public static final int appbar_scrolling_view_behavior = 2131820607;
    public static final int application_name = 2131820608;
    /**
     * The three ask_download_ entries take 2131820609 to 2131820611. The gamecenter entry comes
     * before its _title form, and both precede the service entry.
     */
    public static final int ask_download_gamecenter = 2131820609;
    public static final int ask_download_gamecenter_title = 2131820610;
    public static final int ask_download_service = 2131820611;
    public static final int auto_clear = 2131820612;
    /**
     * base_custom_url_title (2131820613) precedes the font entries. The bare base_font is
     * 2131820614, and its seven variants follow at 2131820615 to 2131820621 in spelling order.
     * That order is not an order of weight: bold (2131820615) comes before light (2131820617), and
     * semibold is last. A weight index cannot simply be added to base_font.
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
     * bottom_sheet_behavior (2131820622) and bottomsheet_action_expand_halfway (2131820623) are
     * adjacent fields with different spellings and separate ids.
     */
    public static final int bottom_sheet_behavior = 2131820622;
    public static final int bottomsheet_action_expand_halfway = 2131820623;
    /**
     * The four brvah_ entries take 2131820624 to 2131820627. brvah_loading comes last because the
     * underscore in brvah_load_ sorts before the i in brvah_loadi.
     */
    public static final int brvah_load_complete = 2131820624;
    public static final int brvah_load_end = 2131820625;
    public static final int brvah_load_failed = 2131820626;
    public static final int brvah_loading = 2131820627;
    /**
     * btn_cancel (2131820628) through btn_ok (2131820637) form a run of ten. Inside it, the
     * btn_game_ download and subscribe entries come in pairs with the _has form right after the
     * plain one: download at 2131820630 and download_has at 2131820631, subscribe at 2131820634
     * and subscribe_has at 2131820635. The install entries are install_has (2131820632) and
     * install_in (2131820633).
     */
    public static final int btn_cancel = 2131820628;
    public static final int btn_exit_game = 2131820629;
    public static final int btn_game_download = 2131820630;
    public static final int btn_game_download_has = 2131820631;
    public static final int btn_game_install_has = 2131820632;
    public static final int btn_game_install_in = 2131820633;
    public static final int btn_game_subscribe = 2131820634;
    public static final int btn_game_subscribe_has = 2131820635;
    public static final int btn_hide = 2131820636;
    public static final int btn_ok = 2131820637;
    /**
     * bug_vip_tip (2131820638) and buy_vip_tip (2131820639) differ by one letter and one value.
     * They are two fields, and choosing between them picks a different id.
     */
    public static final int bug_vip_tip = 2131820638;
    public static final int buy_vip_tip = 2131820639;
    /**
     * The bare cancel entry, 2131820640, is distinct from btn_cancel (2131820628),
     * dialog_button_cancel (2131820766) and mtrl_picker_cancel (2131821202). Likewise, confirm
     * (2131820730) differs from dialog_button_confirm (2131820767) and mtrl_picker_confirm
     * (2131821203).
     */
    public static final int cancel = 2131820640;
    public static final int change_account = 2131820641;
    public static final int change_account_tip = 2131820642;
    /**
     * The three character_counter_ entries take 2131820643 to 2131820645. The overflowed
     * description sits between the plain description and the pattern because o sorts before p.
     */
    public static final int character_counter_content_description = 2131820643;
    public static final int character_counter_overflowed_content_description = 2131820644;
    public static final int character_counter_pattern = 2131820645;
    public static final int check_net_status = 2131820646;
    public static final int check_update_is_new = 2131820647;
    /**
     * The 31 chinese_day_ entries span 2131820648 to 2131820678 in spelling order, not numeric
     * order. _1 is 2131820648, then _10 to _19 take 2131820649 to 2131820658, and _2 only arrives
     * at 2131820659. So chinese_day_1 plus (n minus 1) gives the right id only for n = 1: for n =
     * 2 it yields 2131820649, which is chinese_day_10. A caller mapping a day number to an id
     * needs an explicit table.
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
     * chinese_day_2 opens the second block: _2 is 2131820659, then _20 to _29 take 2131820660 to
     * 2131820669, then _3 is 2131820670 and _30 is 2131820671.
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
    /**
     * No name here extends _4 to _9 with a second digit, so these six run consecutively from
     * 2131820672 to 2131820677. This is the only stretch where the day number and the offset
     * agree: _9 is _4 plus 5.
     */
    public static final int chinese_day_4 = 2131820672;
    public static final int chinese_day_5 = 2131820673;
    public static final int chinese_day_6 = 2131820674;
    public static final int chinese_day_7 = 2131820675;
    public static final int chinese_day_8 = 2131820676;
    public static final int chinese_day_9 = 2131820677;
    /**
     * chinese_day_elementary sorts after every digit suffix, because letters follow digits in
     * character order. It sits at 2131820678, the end of the run, rather than next to
     * chinese_day_1.
     */
    public static final int chinese_day_elementary = 2131820678;
    /**
     * The eleven chinese_digit_ entries, 2131820679 to 2131820689, are ordered by the spelled-out
     * word: eight, five, four, nine, one, seven, six, ten, three, two, zero. chinese_digit_zero is
     * last, chinese_digit_one is 2131820683 and chinese_digit_two is 2131820688, so a digit value
     * cannot be used as an offset from zero or from one.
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
    public static final int chinese_digit_zero = 2131820689;
    /**
     * chinese_leap (2131820690) and chinese_month (2131820691) come before the chinese_month_
     * names because a name sorts before any longer name it begins.
     */
    public static final int chinese_leap = 2131820690;
    public static final int chinese_month = 2131820691;
    /**
     * The twelve chinese_month_ entries, 2131820692 to 2131820703, follow the alphabetical order
     * of the English month word, with april first and september last. january is 2131820696 and
     * february 2131820695, so february precedes january here, and month number minus one is not a
     * valid offset from the first entry.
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
     * The twelve chinese_symbol_animals_ entries, 2131820704 to 2131820715, are ordered
     * alphabetically by the animal word: chicken first, tiger last, mouse at 2131820710. Any other
     * ordering a caller needs must be written out field by field.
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
    /**
     * clear_text_end_icon_content_description (2131820717) and
     * clearable_edittext_clear_description (2131820718) are separate ids even though both names
     * mention clearing.
     */
    public static final int clear_text_end_icon_content_description = 2131820717;
    public static final int clearable_edittext_clear_description = 2131820718;
    public static final int close = 2131820719;
    /**
     * The three cloud_ entries take 2131820720 to 2131820722. The entry named just cloud_game is
     * the last of them.
     */
    public static final int cloud_diamonds_buy = 2131820720;
    public static final int cloud_donate = 2131820721;
    public static final int cloud_game = 2131820722;
    /**
     * common_milink_error (2131820723) leads the common_ block. The next four fields are spelled
     * moperission and the two after them mopermission. The first spelling sorts earlier because i
     * precedes m, which is why 2131820724 to 2131820727 and 2131820728 to 2131820729 form two
     * adjacent runs rather than one. Each spelling is its own field, and a name must match its
     * exact spelling.
     */
    public static final int common_milink_error = 2131820723;
    public static final int common_moperission_cancel = 2131820724;
    public static final int common_moperission_exit = 2131820725;
    public static final int common_moperission_request = 2131820726;
    public static final int common_moperission_warn_default = 2131820727;
    public static final int common_mopermission_system_default = 2131820728;
    public static final int common_mopermission_window_default = 2131820729;
    /**
     * confirm, copy and the three copy_successfully entries are consecutive, 2131820730 to
     * 2131820734. copy_successfully_close precedes copy_successfully_content because l sorts
     * before o.
     */
    public static final int confirm = 2131820730;
    public static final int copy = 2131820731;
    public static final int copy_successfully = 2131820732;
    public static final int copy_successfully_close = 2131820733;
    public static final int copy_successfully_content = 2131820734;
    public static final int create_launcher = 2131820735;
    /**
     * current_position (2131820736) comes before its _end, _first and _tip forms, which follow at
     * 2131820737 to 2131820739 in alphabetical order.
     */
    public static final int current_position = 2131820736;
    public static final int current_position_end = 2131820737;
    public static final int current_position_first = 2131820738;
    public static final int current_position_tip = 2131820739;
    /**
     * darkModeSetting is a camel-case name among lowercase ones. It still lands where its leading
     * letters dar place it, just before the date_ entries, at 2131820740.
     */
    public static final int darkModeSetting = 2131820740;
    /**
     * The three date_picker_label_ entries run day, month, year at 2131820741 to 2131820743, and
     * date_picker_lunar follows at 2131820744. The same day, month, year order appears in the
     * mtrl_picker_text_input_ abbreviations at 2131821223 to 2131821225, though only because those
     * words also sort that way.
     */
    public static final int date_picker_label_day = 2131820741;
    public static final int date_picker_label_month = 2131820742;
    public static final int date_picker_label_year = 2131820743;
    public static final int date_picker_lunar = 2131820744;
    /**
     * date_time_picker_dialog_title (2131820745) is a separate field from time_picker_dialog_title
     * (2131821439).
     */
    public static final int date_time_picker_dialog_title = 2131820745;
    /**
     * The sixteen debug_ entries fill 2131820746 to 2131820761, ending with debug_user_id.
     * debug_switch_cloud_env (2131820758) is a different field from debug_cloud_env (2131820749).
     */
    public static final int debug_app_version = 2131820746;
    public static final int debug_branch = 2131820747;
    public static final int debug_build_type = 2131820748;
    public static final int debug_cloud_env = 2131820749;
    public static final int debug_copy_scheme = 2131820750;
    public static final int debug_device_level = 2131820751;
    public static final int debug_enter_password = 2131820752;
    public static final int debug_export = 2131820753;
    public static final int debug_export_scheme = 2131820754;
    public static final int debug_open_cloud = 2131820755;
    public static final int debug_screen_info = 2131820756;
    public static final int debug_sdk_version = 2131820757;
    public static final int debug_switch_cloud_env = 2131820758;
    public static final int debug_title = 2131820759;
    public static final int debug_ua = 2131820760;
    public static final int debug_user_id = 2131820761;
    /**
     * delete_floating_window (2131820762) and add_floating_window (2131820577) are not neighbours;
     * the add entry sits 185 below it because of its leading a.
     */
    public static final int delete_floating_window = 2131820762;
    public static final int device = 2131820763;
    /**
     * The 66 dialog_ entries run from 2131820764 to 2131820829, making this the second-largest
     * prefix group in the class after obrevo_.
     */
    public static final int dialog_agree_with_use = 2131820764;
    public static final int dialog_back_game = 2131820765;
    /**
     * The twelve dialog_button_ entries occupy 2131820766 to 2131820777. dialog_button_no
     * (2131820773) and dialog_button_yes (2131820777) are four apart because pay, reload and
     * try_connect sort between them.
     */
    public static final int dialog_button_cancel = 2131820766;
    public static final int dialog_button_confirm = 2131820767;
    public static final int dialog_button_exit_try = 2131820768;
    public static final int dialog_button_game_queue_loading = 2131820769;
    public static final int dialog_button_game_relogin = 2131820770;
    public static final int dialog_button_game_resume = 2131820771;
    public static final int dialog_button_know = 2131820772;
    public static final int dialog_button_no = 2131820773;
    public static final int dialog_button_pay = 2131820774;
    public static final int dialog_button_reload = 2131820775;
    public static final int dialog_button_try_connect = 2131820776;
    public static final int dialog_button_yes = 2131820777;
    public static final int dialog_change_account = 2131820778;
    public static final int dialog_content_connect_timeout = 2131820779;
    public static final int dialog_content_exit_login = 2131820780;
    public static final int dialog_content_game_launch = 2131820781;
    public static final int dialog_content_game_limit = 2131820782;
    /**
     * The nine dialog_content_game_load_error_ fields carry suffixes 1, 10, 11, 13, 14, 15, 2, 5
     * and 6, in that declared order, at 2131820783 to 2131820791. Because the suffixes are
     * compared as text, _2 is 2131820789, six above _1, so an error number can only be turned into
     * an id by lookup. A number with no field, such as 3, has no id here at all.
     */
    public static final int dialog_content_game_load_error_1 = 2131820783;
    public static final int dialog_content_game_load_error_10 = 2131820784;
    public static final int dialog_content_game_load_error_11 = 2131820785;
    public static final int dialog_content_game_load_error_13 = 2131820786;
    public static final int dialog_content_game_load_error_14 = 2131820787;
    public static final int dialog_content_game_load_error_15 = 2131820788;
    public static final int dialog_content_game_load_error_2 = 2131820789;
    public static final int dialog_content_game_load_error_5 = 2131820790;
    public static final int dialog_content_game_load_error_6 = 2131820791;
    public static final int dialog_content_game_no_action_tip = 2131820792;
    public static final int dialog_content_login_new = 2131820793;
    public static final int dialog_content_node_speed_error = 2131820794;
    public static final int dialog_content_queue_auto = 2131820795;
    public static final int dialog_content_resource_error = 2131820796;
    public static final int dialog_content_start_game_error = 2131820797;
    public static final int dialog_content_try_connect = 2131820798;
    /**
     * dialog_ensure_exit_game_tip precedes dialog_ensure_exit_game_title (2131820799 and
     * 2131820800). The pair after dialog_ensure_restart_game repeats that tip-then-title order at
     * 2131820802 and 2131820803, because tip sorts before title.
     */
    public static final int dialog_ensure_exit_game_tip = 2131820799;
    public static final int dialog_ensure_exit_game_title = 2131820800;
    public static final int dialog_ensure_restart_game = 2131820801;
    public static final int dialog_ensure_restart_steam_tip = 2131820802;
    public static final int dialog_ensure_restart_steam_title = 2131820803;
    /**
     * dialog_game_network_delay (2131820804) is a separate field from game_info_net_delay
     * (2131820979) and from game_info_net_delay_time (2131820980).
     */
    public static final int dialog_game_network_delay = 2131820804;
    public static final int dialog_game_running_content = 2131820805;
    public static final int dialog_game_running_user_changed = 2131820806;
    public static final int dialog_kick_user_title_tip = 2131820807;
    public static final int dialog_no_agree = 2131820808;
    public static final int dialog_open = 2131820809;
    public static final int dialog_open_float_ball_content = 2131820810;
    public static final int dialog_open_float_ball_title = 2131820811;
    public static final int dialog_playing_game_content = 2131820812;
    public static final int dialog_playing_otherdevice_content = 2131820813;
    public static final int dialog_restart_game = 2131820814;
    /**
     * The five dialog_satisfaction_ev_ entries, 2131820815 to 2131820819, are ordered by spelling
     * alone: good, no_friend, ordinary, surprised, very_bad. Any ranking a caller needs must be
     * spelled out explicitly rather than taken from the values.
     */
    public static final int dialog_satisfaction_ev_good = 2131820815;
    public static final int dialog_satisfaction_ev_no_friend = 2131820816;
    public static final int dialog_satisfaction_ev_ordinary = 2131820817;
    public static final int dialog_satisfaction_ev_surprised = 2131820818;
    public static final int dialog_satisfaction_ev_very_bad = 2131820819;
    public static final int dialog_satisfaction_float_title = 2131820820;
    public static final int dialog_satisfaction_question_category = 2131820821;
    public static final int dialog_satisfaction_question_desc = 2131820822;
    public static final int dialog_satisfaction_question_desc_tip = 2131820823;
    public static final int dialog_star_new_game = 2131820824;
    public static final int dialog_tip_restart_game = 2131820825;
    /**
     * The four dialog_title_ entries take 2131820826 to 2131820829. tip precedes tip_warm because
     * a name sorts before its own extensions.
     */
    public static final int dialog_title_load_error = 2131820826;
    public static final int dialog_title_neterror = 2131820827;
    public static final int dialog_title_tip = 2131820828;
    public static final int dialog_title_tip_warm = 2131820829;
    /**
     * down_load_game (2131820830), game_download (2131820972), app_download (2131820605) and
     * btn_game_download (2131820630) are four distinct ids whose names combine the same words
     * differently.
     */
    public static final int down_load_game = 2131820830;
    public static final int download_fail = 2131820831;
    public static final int duration_record = 2131820832;
    public static final int early_morning = 2131820833;
    public static final int earning_time = 2131820834;
    /**
     * The twelve earthly_branches_ entries, 2131820835 to 2131820846, follow the alphabetical
     * order of the romanised word, chen first and zi last. earthly_branches_wu (2131820842) and
     * heavenly_stems_wu (2131821012) share a final word but are separate fields with separate
     * values.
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
     * The thirty edition_ entries fill 2131820847 to 2131820876: nine edition_dialog_ ones, then
     * 21 edition_layout_ ones. Within edition_dialog_, the four back_ entries come before the five
     * save_ entries.
     */
    public static final int edition_dialog_back_back = 2131820847;
    public static final int edition_dialog_back_subtitle = 2131820848;
    public static final int edition_dialog_back_successfully = 2131820849;
    public static final int edition_dialog_back_title = 2131820850;
    public static final int edition_dialog_save_quit = 2131820851;
    public static final int edition_dialog_save_save = 2131820852;
    public static final int edition_dialog_save_save_successfully = 2131820853;
    public static final int edition_dialog_save_subtitle = 2131820854;
    public static final int edition_dialog_save_title = 2131820855;
    /**
     * The twelve edition_layout_button_ entries, 2131820856 to 2131820867, mix properties and
     * vibration modes by spelling. double, keep and no vibration are adjacent at 2131820860 to
     * 2131820862, but single is at 2131820864 with sensitivity between them, so code listing the
     * modes must name each field.
     */
    public static final int edition_layout_button_action = 2131820856;
    public static final int edition_layout_button_alpha = 2131820857;
    public static final int edition_layout_button_click = 2131820858;
    public static final int edition_layout_button_consistent = 2131820859;
    public static final int edition_layout_button_double_vibration = 2131820860;
    public static final int edition_layout_button_keep_vibration = 2131820861;
    public static final int edition_layout_button_no_vibration = 2131820862;
    public static final int edition_layout_button_sensitivity = 2131820863;
    public static final int edition_layout_button_single_vibration = 2131820864;
    public static final int edition_layout_button_size = 2131820865;
    public static final int edition_layout_button_touch = 2131820866;
    public static final int edition_layout_button_vibration_frequency = 2131820867;
    public static final int edition_layout_delete = 2131820868;
    /**
     * The four joystick entries take 2131820869 to 2131820872. The three related_ ones run left,
     * right, unassociated, purely by spelling.
     */
    public static final int edition_layout_joystick_forward_run = 2131820869;
    public static final int edition_layout_joystick_related_left = 2131820870;
    public static final int edition_layout_joystick_related_right = 2131820871;
    public static final int edition_layout_joystick_related_unassociated = 2131820872;
    public static final int edition_layout_keyboard = 2131820873;
    public static final int edition_layout_keyboard_visible = 2131820874;
    public static final int edition_layout_relevancy_view = 2131820875;
    public static final int edition_layout_restore = 2131820876;
    public static final int empty = 2131820877;
    public static final int enter_game = 2131820878;
    /**
     * eras_ad (2131820879) precedes eras_bc (2131820880) only by spelling.
     */
    public static final int eras_ad = 2131820879;
    public static final int eras_bc = 2131820880;
    public static final int err_tip = 2131820881;
    public static final int error_icon_content_description = 2131820882;
    public static final int evening = 2131820883;
    public static final int exceed_tip = 2131820884;
    /**
     * The eight exit_ entries from exit_buy_vip_info to exit_vip_expire_time fill 2131820885 to
     * 2131820892. exit_game_tip comes after exit_game_item_pos because i sorts before t.
     */
    public static final int exit_buy_vip_info = 2131820885;
    public static final int exit_game = 2131820886;
    public static final int exit_game_item_pos = 2131820887;
    public static final int exit_game_tip = 2131820888;
    public static final int exit_login = 2131820889;
    public static final int exit_vip_enjoy_time = 2131820890;
    public static final int exit_vip_expire_hour_time = 2131820891;
    public static final int exit_vip_expire_time = 2131820892;
    public static final int expand_button_title = 2131820893;
    public static final int expire_duration = 2131820894;
    public static final int exposed_dropdown_menu_content_description = 2131820895;
    public static final int fab_transformation_scrim_behavior = 2131820896;
    public static final int fab_transformation_sheet_behavior = 2131820897;
    /**
     * The eight failure_dialog_ entries take 2131820898 to 2131820905. bind_fail_content precedes
     * bind_fail_title, and unknown_content precedes unknown_title, one apart in each case.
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
    public static final int feed_back = 2131820907;
    public static final int float_hide_tip_text = 2131820908;
    /**
     * The fmt_ block holds 52 entries, from fmt_chinese_date (2131820909) to fmt_weekday_timezone
     * (2131820960). They appear by spelling, so related formats are not laid out as a grid that a
     * fixed offset could walk.
     */
    public static final int fmt_chinese_date = 2131820909;
    public static final int fmt_date = 2131820910;
    public static final int fmt_date_day = 2131820911;
    /**
     * The three date styles do not have the same members. The long and short styles each have
     * month, month_day, year_month and year_month_day, four entries at 2131820912 to 2131820915
     * and at 2131820922 to 2131820925. The numeric style adds day and year, giving six entries at
     * 2131820916 to 2131820921. From long_month to short_month the distance is 10, but from
     * long_month to numeric_month it is 5, so switching style by a constant offset picks the wrong
     * field.
     */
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
    /**
     * fmt_date_time, fmt_date_time_timezone, fmt_date_timezone and fmt_date_year take 2131820926
     * to 2131820929. They sort after the short_ entries because t and y follow s.
     */
    public static final int fmt_date_time = 2131820926;
    public static final int fmt_date_time_timezone = 2131820927;
    public static final int fmt_date_timezone = 2131820928;
    public static final int fmt_date_year = 2131820929;
    /**
     * fmt_time (2131820930) is followed by eight 12hour entries at 2131820931 to 2131820938 and
     * four 24hour entries at 2131820939 to 2131820942. Only the 12-hour set has _pm variants, and
     * a _pm entry does not always follow its plain form: fmt_time_12hour is 2131820931, but
     * fmt_time_12hour_pm is 2131820938.
     */
    public static final int fmt_time = 2131820930;
    public static final int fmt_time_12hour = 2131820931;
    public static final int fmt_time_12hour_minute = 2131820932;
    /**
     * For the minute form, the _pm variant comes directly after: 12hour_minute is 2131820932 and
     * 12hour_minute_pm 2131820933. With seconds, the plain form is 2131820934 and the _pm form
     * 2131820937, with the millis pair at 2131820935 and 2131820936 in between.
     */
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
    /**
     * The remaining fmt_time_ forms without an hour, from millis through timezone, take 2131820943
     * to 2131820949, and fmt_timezone follows at 2131820950.
     */
    public static final int fmt_time_millis = 2131820943;
    public static final int fmt_time_minute = 2131820944;
    public static final int fmt_time_minute_second = 2131820945;
    public static final int fmt_time_minute_second_millis = 2131820946;
    public static final int fmt_time_second = 2131820947;
    public static final int fmt_time_second_millis = 2131820948;
    public static final int fmt_time_timezone = 2131820949;
    public static final int fmt_timezone = 2131820950;
    /**
     * The ten fmt_weekday_ entries take 2131820951 to 2131820960. fmt_weekday_long and
     * fmt_weekday_short (2131820956 and 2131820957) sit among the combined formats because l and s
     * sort between d and t.
     */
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
     * The six free_ entries take 2131820961 to 2131820966. free_time_remain (2131820965) comes
     * just before free_time_remain_pre (2131820966), and free_get_time is a different field from
     * get_time (2131821000).
     */
    public static final int free_duration = 2131820961;
    public static final int free_duration_tip = 2131820962;
    public static final int free_get_time = 2131820963;
    public static final int free_time_receive_success = 2131820964;
    public static final int free_time_remain = 2131820965;
    public static final int free_time_remain_pre = 2131820966;
    /**
     * friday, friday_short and friday_shortest are consecutive, 2131820967 to 2131820969. Every
     * weekday has this shape: the _short form is the day's value plus one and _shortest the day's
     * value plus two. The days themselves are spread across the class, and their ascending values
     * put them in the order friday, monday, saturday, sunday, thursday, tuesday, wednesday.
     */
    public static final int friday = 2131820967;
    public static final int friday_short = 2131820968;
    public static final int friday_shortest = 2131820969;
    /**
     * The 23 game_ entries take 2131820970 to 2131820992. game_duration and game_duration_record
     * (2131820973 and 2131820974) are separate from duration_record (2131820832).
     */
    public static final int game_back_gc = 2131820970;
    public static final int game_detail_title = 2131820971;
    public static final int game_download = 2131820972;
    public static final int game_duration = 2131820973;
    public static final int game_duration_record = 2131820974;
    public static final int game_exit = 2131820975;
    /**
     * The seven game_info_ entries take 2131820976 to 2131820982. The bandwidth base comes before
     * its _kb and _mb forms, and the delay base before delay_time.
     */
    public static final int game_info_net_bandwidth = 2131820976;
    public static final int game_info_net_bandwidth_kb = 2131820977;
    public static final int game_info_net_bandwidth_mb = 2131820978;
    public static final int game_info_net_delay = 2131820979;
    public static final int game_info_net_delay_time = 2131820980;
    public static final int game_info_net_fps = 2131820981;
    public static final int game_info_packet_loss_rate = 2131820982;
    public static final int game_install = 2131820983;
    public static final int game_loading_tip1 = 2131820984;
    public static final int game_play_expire_hours = 2131820985;
    /**
     * game_remain_time (2131820986) and menu_game_remain_time (2131821067) are separate ids.
     */
    public static final int game_remain_time = 2131820986;
    public static final int game_start_2 = 2131820987;
    public static final int game_subscribe = 2131820988;
    public static final int game_subscribe_2 = 2131820989;
    public static final int game_try_connect = 2131820990;
    public static final int game_update_desc = 2131820991;
    public static final int game_wallow_notice = 2131820992;
    /**
     * The seven gameinfo_ entries follow all game_ entries because the underscore in game_ sorts
     * before the i in gameinfo, placing them at 2131820993 to 2131820999.
     */
    public static final int gameinfo_desc = 2131820993;
    public static final int gameinfo_developer = 2131820994;
    public static final int gameinfo_no_record_number = 2131820995;
    public static final int gameinfo_permission = 2131820996;
    public static final int gameinfo_privacy_policy = 2131820997;
    public static final int gameinfo_start_game = 2131820998;
    public static final int gameinfo_version = 2131820999;
    public static final int get_time = 2131821000;
    /**
     * go_quick_queue (2131821001) and quick_queue (2131821283) are different fields, as are
     * go_quick_queue_ing and quick_queue_ing (2131821002 and 2131821284).
     */
    public static final int go_quick_queue = 2131821001;
    public static final int go_quick_queue_ing = 2131821002;
    public static final int go_to_verify = 2131821003;
    public static final int hang_up = 2131821004;
    /**
     * The ten heavenly_stems_ entries, 2131821005 to 2131821014, run alphabetically from bing to
     * yi; jia is 2131821010 and yi is 2131821014.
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
    /**
     * high_clear (2131821016) is one of several unrelated clear entries spread by spelling:
     * auto_clear at 2131820612, low_clear at 2131821041, quick_clear at 2131821282 and ultla_clear
     * at 2131821479.
     */
    public static final int high_clear = 2131821016;
    public static final int home_page = 2131821017;
    /**
     * home_vip_tip1 to home_vip_tip5 are 2131821018 to 2131821022. With single-digit suffixes,
     * text order equals numeric order, so tipN is home_vip_tip1 plus N minus 1 for N from 1 to 5;
     * for example, tip4 is 2131821021. Unlike the chinese_day_ run, this holds only because no
     * suffix here has two digits.
     */
    public static final int home_vip_tip1 = 2131821018;
    public static final int home_vip_tip2 = 2131821019;
    public static final int home_vip_tip3 = 2131821020;
    public static final int home_vip_tip4 = 2131821021;
    public static final int home_vip_tip5 = 2131821022;
    public static final int icon_content_description = 2131821023;
    /**
     * The three immediately_ entries take 2131821024 to 2131821026, running buy, enter_game,
     * renew.
     */
    public static final int immediately_buy = 2131821024;
    public static final int immediately_enter_game = 2131821025;
    public static final int immediately_renew = 2131821026;
    public static final int install_gameservice = 2131821027;
    /**
     * The three item_dialog_ entries are auto_hide_button (2131821028), hide_button (2131821029)
     * and show_button (2131821030). The auto variant sorts first, not after hide.
     */
    public static final int item_dialog_auto_hide_button = 2131821028;
    public static final int item_dialog_hide_button = 2131821029;
    public static final int item_dialog_show_button = 2131821030;
    public static final int item_relay_device = 2131821031;
    public static final int item_view_role_description = 2131821032;
    public static final int item_x86_phone_steam = 2131821033;
    public static final int item_x86_restart_steam = 2131821034;
    /**
     * load_net_disconnect (2131821035) and load_no_data (2131821036) are distinct from the
     * wv_-prefixed versions near the end of the class.
     */
    public static final int load_net_disconnect = 2131821035;
    public static final int load_no_data = 2131821036;
    public static final int loading_archiving = 2131821037;
    public static final int loading_relay_tip = 2131821038;
    public static final int loading_resource = 2131821039;
    public static final int long_wait = 2131821040;
    public static final int low_clear = 2131821041;
    public static final int maintain_tip = 2131821042;
    public static final int marketSdkVersion = 2131821043;
    /**
     * The twenty material_ entries take 2131821044 to 2131821063. The five motion_easing_ names
     * occupy 2131821050 to 2131821054. material_slider_range_end precedes
     * material_slider_range_start (2131821055 and 2131821056) because e sorts before s.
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
    /**
     * The seven material_timepicker_ entries take 2131821057 to 2131821063. am is 2131821057 and
     * pm is 2131821061, with the clock-mode, hour and minute entries sorted between them.
     */
    public static final int material_timepicker_am = 2131821057;
    public static final int material_timepicker_clock_mode_description = 2131821058;
    public static final int material_timepicker_hour = 2131821059;
    public static final int material_timepicker_minute = 2131821060;
    public static final int material_timepicker_pm = 2131821061;
    public static final int material_timepicker_select_time = 2131821062;
    public static final int material_timepicker_text_input_mode_description = 2131821063;
    /**
     * The 24 menu_ entries run from 2131821064 to 2131821087.
     */
    public static final int menu_definition = 2131821064;
    public static final int menu_expire_vip_card = 2131821065;
    public static final int menu_fuid = 2131821066;
    public static final int menu_game_remain_time = 2131821067;
    /**
     * The eleven menu_item_operation_ entries take 2131821068 to 2131821078, and the four
     * shortcut_ ones among them are 2131821073 to 2131821076.
     */
    public static final int menu_item_operation_edit_scheme = 2131821068;
    public static final int menu_item_operation_game_vibration = 2131821069;
    public static final int menu_item_operation_global_button_display_status = 2131821070;
    public static final int menu_item_operation_guide = 2131821071;
    public static final int menu_item_operation_scheme = 2131821072;
    public static final int menu_item_operation_shortcut_display = 2131821073;
    public static final int menu_item_operation_shortcut_show_keyboard = 2131821074;
    public static final int menu_item_operation_shortcut_switch_scheme = 2131821075;
    public static final int menu_item_operation_shortcut_switch_simulation_show = 2131821076;
    public static final int menu_item_operation_title = 2131821077;
    public static final int menu_item_operation_view_sensitivity = 2131821078;
    /**
     * menu_operation_auto_hide_time is 2131821079, and its numbered forms _1 to _6 follow at
     * 2131821080 to 2131821085. So _n is the base value plus n for n from 1 to 6; for example, _3
     * is 2131821079 + 3 = 2131821082.
     */
    public static final int menu_operation_auto_hide_time = 2131821079;
    public static final int menu_operation_auto_hide_time_1 = 2131821080;
    public static final int menu_operation_auto_hide_time_2 = 2131821081;
    public static final int menu_operation_auto_hide_time_3 = 2131821082;
    public static final int menu_operation_auto_hide_time_4 = 2131821083;
    public static final int menu_operation_auto_hide_time_5 = 2131821084;
    public static final int menu_operation_auto_hide_time_6 = 2131821085;
    public static final int menu_tip_open_vip_card = 2131821086;
    public static final int menu_tip_remain_time = 2131821087;
    public static final int message_announcement = 2131821088;
    public static final int midnight = 2131821089;
    public static final int mifloat_account_error = 2131821090;
    public static final int mifloat_default_nick_name = 2131821091;
    public static final int mifloat_menu_window_viptext = 2131821092;
    public static final int mimo_reward_video_press_back_msg = 2131821093;
    public static final int mine_page = 2131821094;
    public static final int minute = 2131821095;
    /**
     * The 48 entries from 2131821096 to 2131821144 share one prefix. They are the only run in the
     * class whose values are not contiguous, since 2131821132 falls inside their range but belongs
     * to no field.
     */
    public static final int miuix_access_state_desc = 2131821096;
    public static final int miuix_accessibility_title = 2131821097;
    public static final int miuix_alphabet_indexer_name = 2131821098;
    /**
     * The accessibility collapse and expand state entries (2131821099 and 2131821100) are
     * adjacent. Select-all and deselect-all each appear twice under different sub-prefixes: at
     * 2131821104 and 2131821105 in the action-mode form, and again at 2131821111 and 2131821116.
     * Each is a separate id.
     */
    public static final int miuix_appcompat_accessibility_collapse_state = 2131821099;
    public static final int miuix_appcompat_accessibility_expand_state = 2131821100;
    public static final int miuix_appcompat_accessibility_finish_edit_action_mode = 2131821101;
    public static final int miuix_appcompat_accessibility_new_message = 2131821102;
    public static final int miuix_appcompat_accessibility_start_edit_action_mode = 2131821103;
    public static final int miuix_appcompat_action_mode_deselect_all = 2131821104;
    public static final int miuix_appcompat_action_mode_select_all = 2131821105;
    public static final int miuix_appcompat_action_mode_title_empty = 2131821106;
    public static final int miuix_appcompat_actionbar_immersion_button_more_description = 2131821107;
    public static final int miuix_appcompat_cancel_description = 2131821108;
    public static final int miuix_appcompat_confirm_description = 2131821109;
    public static final int miuix_appcompat_delete_description = 2131821110;
    public static final int miuix_appcompat_deselect_all = 2131821111;
    public static final int miuix_appcompat_deselect_all_description = 2131821112;
    public static final int miuix_appcompat_edit = 2131821113;
    public static final int miuix_appcompat_search_action_mode_cancel = 2131821114;
    public static final int miuix_appcompat_search_input_description = 2131821115;
    public static final int miuix_appcompat_select_all = 2131821116;
    public static final int miuix_appcompat_select_all_description = 2131821117;
    public static final int miuix_appcompat_select_item = 2131821118;
    public static final int miuix_appcompat_show_dialog_description = 2131821119;
    /**
     * The eleven font-family entries take 2131821120 to 2131821130 in alphabetical order of the
     * weight word. The entry with no weight word sits between extralight and heavy, at 2131821123,
     * because its next word starts with f.
     */
    public static final int miuix_font_style_misans_bold_font_family = 2131821120;
    public static final int miuix_font_style_misans_demibold_font_family = 2131821121;
    public static final int miuix_font_style_misans_extralight_font_family = 2131821122;
    public static final int miuix_font_style_misans_font_family = 2131821123;
    public static final int miuix_font_style_misans_heavy_font_family = 2131821124;
    public static final int miuix_font_style_misans_light_font_family = 2131821125;
    public static final int miuix_font_style_misans_medium_font_family = 2131821126;
    public static final int miuix_font_style_misans_normal_font_family = 2131821127;
    public static final int miuix_font_style_misans_regular_font_family = 2131821128;
    public static final int miuix_font_style_misans_semibold_font_family = 2131821129;
    public static final int miuix_font_style_misans_thin_font_family = 2131821130;
    public static final int miuix_indexer_collect = 2131821131;
    /**
     * No field holds 2131821132: the previous field is 2131821131 and this one is 2131821133. From
     * here to the end, each value is one higher than counting from the first field would give. The
     * 1,206th and last field is 2131820544 + 1206 = 2131821750, not + 1205. Across this pair
     * alone, a check that neighbouring fields differ by exactly one fails.
     */
    public static final int miuix_progressbar_loading = 2131821133;
    /**
     * The eight entries here take 2131821134 to 2131821141 and keep the spelling labe in every
     * name. pull_to_refresh, refreshed, refreshing and release_to_refresh come first, then the
     * four up_ entries.
     */
    public static final int miuix_sbl_tracking_progress_labe_pull_to_refresh = 2131821134;
    public static final int miuix_sbl_tracking_progress_labe_refreshed = 2131821135;
    public static final int miuix_sbl_tracking_progress_labe_refreshing = 2131821136;
    public static final int miuix_sbl_tracking_progress_labe_release_to_refresh = 2131821137;
    public static final int miuix_sbl_tracking_progress_labe_up_nodata = 2131821138;
    public static final int miuix_sbl_tracking_progress_labe_up_none = 2131821139;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh = 2131821140;
    public static final int miuix_sbl_tracking_progress_labe_up_refresh_fail = 2131821141;
    public static final int miuix_show_password = 2131821142;
    /**
     * The stretchablewidget collapsed and expanded entries are 2131821143 and 2131821144, the last
     * values of the 48-entry run.
     */
    public static final int miuix_stretchablewidget_collapsed = 2131821143;
    public static final int miuix_stretchablewidget_expanded = 2131821144;
    /**
     * mobile_protect_content (2131821145) precedes mobile_protect_title (2131821146), the same
     * content-then-title order used by other pairs in the class.
     */
    public static final int mobile_protect_content = 2131821145;
    public static final int mobile_protect_title = 2131821146;
    /**
     * The five model_ entries take 2131821147 to 2131821151. model_install_game_center_tip and its
     * _1 form are adjacent, with _1 being the plain value plus one.
     */
    public static final int model_install_game_center_tip = 2131821147;
    public static final int model_install_game_center_tip_1 = 2131821148;
    public static final int model_no_ad_low_value = 2131821149;
    public static final int model_no_ad_tip = 2131821150;
    public static final int model_reward_ad_exceed_tip = 2131821151;
    /**
     * monday, monday_short and monday_shortest take 2131821152 to 2131821154, following the same
     * three-step shape as friday.
     */
    public static final int monday = 2131821152;
    public static final int monday_short = 2131821153;
    public static final int monday_shortest = 2131821154;
    /**
     * The 36 month_ entries, 2131821155 to 2131821190, are twelve triples of full, _short and
     * _shortest names, with the triples in alphabetical order of month: april at 2131821155,
     * january at 2131821167, september at 2131821188. Within a triple, _short is the full value
     * plus one and _shortest the full value plus two, so month_january_short is 2131821168. Across
     * triples no calendar offset applies, since month_february (2131821164) is below
     * month_january.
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
    /**
     * msg_alert_cleared (2131821193) and msg_no_alert_showing (2131821194) are adjacent because a
     * sorts before n.
     */
    public static final int msg_alert_cleared = 2131821193;
    public static final int msg_no_alert_showing = 2131821194;
    /**
     * The 35 mtrl_ entries take 2131821195 to 2131821229. Four non-picker entries, three for
     * badges and one for a chip, come first, followed by 31 mtrl_picker_ entries.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821195;
    public static final int mtrl_chip_close_icon_content_description = 2131821196;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821197;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821198;
    /**
     * The picker's next-month entry (2131821199) precedes its previous-month entry (2131821200)
     * because n sorts before p.
     */
    public static final int mtrl_picker_a11y_next_month = 2131821199;
    public static final int mtrl_picker_a11y_prev_month = 2131821200;
    public static final int mtrl_picker_announce_current_selection = 2131821201;
    public static final int mtrl_picker_cancel = 2131821202;
    public static final int mtrl_picker_confirm = 2131821203;
    /**
     * The three date_header_ entries run selected, title, unselected at 2131821204 to 2131821206.
     * The five range_header_ entries below follow a similar spelling order at 2131821214 to
     * 2131821218.
     */
    public static final int mtrl_picker_date_header_selected = 2131821204;
    public static final int mtrl_picker_date_header_title = 2131821205;
    public static final int mtrl_picker_date_header_unselected = 2131821206;
    public static final int mtrl_picker_day_of_week_column_header = 2131821207;
    /**
     * invalid_format is 2131821208, and its _example and _use forms follow at 2131821209 and
     * 2131821210, ahead of invalid_range at 2131821211.
     */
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
    /**
     * The six text_input_ entries take 2131821220 to 2131821225. The date hint and the two range
     * hints come first, then the day, month and year abbreviations.
     */
    public static final int mtrl_picker_text_input_date_hint = 2131821220;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821221;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821222;
    public static final int mtrl_picker_text_input_day_abbr = 2131821223;
    public static final int mtrl_picker_text_input_month_abbr = 2131821224;
    public static final int mtrl_picker_text_input_year_abbr = 2131821225;
    /**
     * The four toggle_ entries take 2131821226 to 2131821229, ending the mtrl_ block.
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821226;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821227;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821228;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821229;
    public static final int net_info_strength_level = 2131821230;
    public static final int network_error = 2131821231;
    public static final int night = 2131821232;
    /**
     * no_longer_remind, no_play_time, no_play_time_dialog_tip and no_url take 2131821233 to
     * 2131821236. no_play_time_dialog_tip directly follows no_play_time because a name sorts
     * before its own extensions.
     */
    public static final int no_longer_remind = 2131821233;
    public static final int no_play_time = 2131821234;
    public static final int no_play_time_dialog_tip = 2131821235;
    public static final int no_url = 2131821236;
    public static final int noon = 2131821237;
    /**
     * not_real_name_state (2131821238) is separate from set_real_name_state (2131821326) and from
     * already_real_name (2131820582).
     */
    public static final int not_real_name_state = 2131821238;
    public static final int not_set = 2131821239;
    public static final int office_net = 2131821240;
    public static final int open_fail_tip = 2131821241;
    public static final int open_super_resolution_tip = 2131821242;
    /**
     * The five open_vip entries take 2131821243 to 2131821247. The bare open_vip comes first, then
     * _card, _desc, _rights and _tip in spelling order; user_open_vip (2131821495) is a different
     * field.
     */
    public static final int open_vip = 2131821243;
    public static final int open_vip_card = 2131821244;
    public static final int open_vip_desc = 2131821245;
    public static final int open_vip_rights = 2131821246;
    public static final int open_vip_tip = 2131821247;
    /**
     * The password toggle description (2131821248) and the four path_password entries (2131821249
     * to 2131821252) are adjacent only because of spelling.
     */
    public static final int password_toggle_content_description = 2131821248;
    public static final int path_password_eye = 2131821249;
    public static final int path_password_eye_mask_strike_through = 2131821250;
    public static final int path_password_eye_mask_visible = 2131821251;
    public static final int path_password_strike_through = 2131821252;
    /**
     * The eleven permission_ entries take 2131821253 to 2131821263. The three risky_ entries are
     * last, money, privacy and security at 2131821261 to 2131821263.
     */
    public static final int permission_detail = 2131821253;
    public static final int permission_extra = 2131821254;
    public static final int permission_request = 2131821255;
    public static final int permission_request_content = 2131821256;
    public static final int permission_request_phone = 2131821257;
    public static final int permission_request_phone_desc = 2131821258;
    public static final int permission_request_to_grant = 2131821259;
    public static final int permission_request_to_refuse = 2131821260;
    public static final int permission_risky_money = 2131821261;
    public static final int permission_risky_privacy = 2131821262;
    public static final int permission_risky_security = 2131821263;
    public static final int personal_information = 2131821264;
    public static final int pic_choose = 2131821265;
    public static final int play_game_time = 2131821266;
    public static final int pm = 2131821267;
    public static final int preference_copied = 2131821268;
    /**
     * The seven privacy_dialog_ entries take 2131821269 to 2131821275. The three content entries
     * come first, at 2131821269 to 2131821271, then exit_app, title and the two warn_ entries.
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
     * The three pushing_ entries take 2131821277 to 2131821279. The device entry precedes the two
     * failed_ entries.
     */
    public static final int pushing_device = 2131821277;
    public static final int pushing_failed_try_again = 2131821278;
    public static final int pushing_failed_user_cancel = 2131821279;
    public static final int qq_exchange = 2131821280;
    public static final int queue_count = 2131821281;
    public static final int quick_clear = 2131821282;
    public static final int quick_queue = 2131821283;
    public static final int quick_queue_ing = 2131821284;
    public static final int quick_queue_tip = 2131821285;
    /**
     * re_launch_game (2131821286) is a different field from dialog_restart_game (2131820814) and
     * from the dialog_ensure_restart_game entry (2131820801).
     */
    public static final int re_launch_game = 2131821286;
    public static final int real_name_content = 2131821287;
    public static final int real_name_verify = 2131821288;
    /**
     * recently_day_30 (2131821289) and recently_play (2131821290) are adjacent because the
     * digit-leading word day sorts before play only at its first letter d.
     */
    public static final int recently_day_30 = 2131821289;
    public static final int recently_play = 2131821290;
    public static final int recommend = 2131821291;
    public static final int refuse = 2131821292;
    public static final int relay_device_time_out = 2131821293;
    public static final int relay_play_tip = 2131821294;
    public static final int renew_vip_tip = 2131821295;
    public static final int request_error = 2131821296;
    /**
     * The three request_mic_permission_ entries take 2131821297 to 2131821299, running cancel,
     * desc, title. request_error (2131821296) sits just before them, and request_retry
     * (2131821301) after the storage entry.
     */
    public static final int request_mic_permission_cancel = 2131821297;
    public static final int request_mic_permission_desc = 2131821298;
    public static final int request_mic_permission_title = 2131821299;
    public static final int request_permission_write_storage = 2131821300;
    public static final int request_retry = 2131821301;
    public static final int restart_count_down = 2131821302;
    public static final int room_name_max_tip = 2131821303;
    public static final int satisfaction_feedback = 2131821304;
    /**
     * saturday, saturday_short and saturday_shortest take 2131821305 to 2131821307.
     */
    public static final int saturday = 2131821305;
    public static final int saturday_short = 2131821306;
    public static final int saturday_shortest = 2131821307;
    public static final int save = 2131821308;
    public static final int save_time = 2131821309;
    public static final int sdk_login_exit = 2131821310;
    public static final int sdk_login_fail = 2131821311;
    public static final int search_menu_title = 2131821312;
    public static final int search_user_name = 2131821313;
    public static final int select_node = 2131821314;
    public static final int send = 2131821315;
    public static final int service_downloading = 2131821316;
    /**
     * The eleven set_ entries take 2131821317 to 2131821327. In the four set_open_type_ entries,
     * each _tips form directly follows its plain form: cloud at 2131821321, cloud_tips at
     * 2131821322, game_center at 2131821323, game_center_tips at 2131821324.
     */
    public static final int set_fuid = 2131821317;
    public static final int set_game_open_type = 2131821318;
    public static final int set_nick_name = 2131821319;
    public static final int set_online_service = 2131821320;
    public static final int set_open_type_cloud = 2131821321;
    public static final int set_open_type_cloud_tips = 2131821322;
    public static final int set_open_type_game_center = 2131821323;
    public static final int set_open_type_game_center_tips = 2131821324;
    public static final int set_privacy_policy = 2131821325;
    public static final int set_real_name_state = 2131821326;
    public static final int set_user_agree = 2131821327;
    /**
     * setting (2131821328) is followed by sixteen setting_ entries at 2131821329 to 2131821344, a
     * group distinct from the eleven set_ entries above.
     */
    public static final int setting = 2131821328;
    public static final int setting_agreement = 2131821329;
    public static final int setting_change_avatar = 2131821330;
    public static final int setting_community_norms = 2131821331;
    public static final int setting_contact_us = 2131821332;
    public static final int setting_contact_us_desc = 2131821333;
    public static final int setting_copy_success = 2131821334;
    public static final int setting_login_account = 2131821335;
    public static final int setting_login_by_days = 2131821336;
    /**
     * setting_login_out (2131821337) and setting_logout (2131821338) are adjacent but distinct
     * ids.
     */
    public static final int setting_login_out = 2131821337;
    public static final int setting_logout = 2131821338;
    public static final int setting_please_login = 2131821339;
    public static final int setting_privacy = 2131821340;
    public static final int setting_select_avatar = 2131821341;
    public static final int setting_select_camera = 2131821342;
    public static final int setting_select_photo = 2131821343;
    public static final int setting_title = 2131821344;
    public static final int shake = 2131821345;
    /**
     * short_cut is 2131821346, and its _auto, _manual and _success forms follow at 2131821347 to
     * 2131821349.
     */
    public static final int short_cut = 2131821346;
    public static final int short_cut_auto = 2131821347;
    public static final int short_cut_manual = 2131821348;
    public static final int short_cut_success = 2131821349;
    public static final int show_box = 2131821350;
    public static final int show_net_state = 2131821351;
    public static final int sign_in_now = 2131821352;
    /**
     * The 24 solar_term_ entries, 2131821353 to 2131821376, are in alphabetical order of the
     * English phrase, autumn_begins first and winter_solstice last. spring_begins is 2131821368,
     * the sixteenth in the run, so the seasonal sequence cannot be read from the values.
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
    /**
     * sunday, sunday_short and sunday_shortest take 2131821383 to 2131821385.
     */
    public static final int sunday = 2131821383;
    public static final int sunday_short = 2131821384;
    public static final int sunday_shortest = 2131821385;
    /**
     * super_resolution_1 to _3 are 2131821386 to 2131821388, so _n is super_resolution_1 plus n
     * minus 1. The word-suffixed entries close, effect_desc, effect_title, open and title follow
     * at 2131821389 to 2131821393, because digits sort before letters.
     */
    public static final int super_resolution_1 = 2131821386;
    public static final int super_resolution_2 = 2131821387;
    public static final int super_resolution_3 = 2131821388;
    public static final int super_resolution_close = 2131821389;
    public static final int super_resolution_effect_desc = 2131821390;
    public static final int super_resolution_effect_title = 2131821391;
    public static final int super_resolution_open = 2131821392;
    public static final int super_resolution_title = 2131821393;
    /**
     * switch_relay_device_content (2131821394) precedes switch_relay_device_title (2131821395).
     * Other relay entries sit elsewhere by spelling: item_relay_device at 2131821031,
     * loading_relay_tip at 2131821038.
     */
    public static final int switch_relay_device_content = 2131821394;
    public static final int switch_relay_device_title = 2131821395;
    /**
     * The 40 the_ entries, 2131821396 to 2131821435, are ordered by the spelling of the rest of
     * the name, so related days are scattered. For example, the_spring_festival (2131821428) is 21
     * above the_eve_of_the_spring_festival (2131821407).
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
     * The numbered-day names sort as words, not numbers: the_fifth_day is 2131821408,
     * the_forth_day 2131821410, the_second_day 2131821424, the_seventh_day 2131821425,
     * the_sixth_day 2131821426 and the_third_day 2131821430. Counting order and value order
     * disagree, so no arithmetic on these values gives a day count.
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
    /**
     * thursday, thursday_short and thursday_shortest take 2131821436 to 2131821438.
     */
    public static final int thursday = 2131821436;
    public static final int thursday_short = 2131821437;
    public static final int thursday_shortest = 2131821438;
    /**
     * The three time_picker_ entries take 2131821439 to 2131821441: the dialog title, then the
     * hour and minute labels, which follow the date_picker_label_ entries' day, month, year order
     * only in spirit, not in value.
     */
    public static final int time_picker_dialog_title = 2131821439;
    public static final int time_picker_label_hour = 2131821440;
    public static final int time_picker_label_minute = 2131821441;
    /**
     * tip (2131821442) is followed by 28 tip_ entries at 2131821443 to 2131821470.
     */
    public static final int tip = 2131821442;
    public static final int tip_app_installed = 2131821443;
    public static final int tip_app_replaced = 2131821444;
    public static final int tip_button_auto_hide = 2131821445;
    public static final int tip_chinese_input = 2131821446;
    public static final int tip_compensate = 2131821447;
    public static final int tip_consistent = 2131821448;
    /**
     * tip_double_vibration (2131821449), tip_keep_vibration (2131821453) and tip_single_vibration
     * (2131821464) are spread through the tip_ run. They are separate from the matching
     * edition_layout_button_ vibration entries, and each similar name has its own id.
     */
    public static final int tip_double_vibration = 2131821449;
    public static final int tip_download_display = 2131821450;
    public static final int tip_game_vibration = 2131821451;
    public static final int tip_keep_froward = 2131821452;
    public static final int tip_keep_vibration = 2131821453;
    public static final int tip_keyboard_close = 2131821454;
    public static final int tip_login = 2131821455;
    public static final int tip_login_from_game_center = 2131821456;
    /**
     * The three tip_menu_ entries take 2131821457 to 2131821459, and the three tip_refresh_
     * entries follow at 2131821460 to 2131821462.
     */
    public static final int tip_menu_data_usage_hour = 2131821457;
    public static final int tip_menu_poor_network_data = 2131821458;
    public static final int tip_menu_poor_network_wifi = 2131821459;
    public static final int tip_refresh_login_time = 2131821460;
    public static final int tip_refresh_sign_in_time = 2131821461;
    public static final int tip_refresh_start_game = 2131821462;
    public static final int tip_reward_max = 2131821463;
    public static final int tip_single_vibration = 2131821464;
    /**
     * tip_start_game (2131821465) is separate from tip_refresh_start_game (2131821462),
     * gameinfo_start_game (2131820998) and game_start_2 (2131820987).
     */
    public static final int tip_start_game = 2131821465;
    public static final int tip_time = 2131821466;
    public static final int tip_view = 2131821467;
    public static final int tip_view_sensitivity = 2131821468;
    public static final int tip_vip_reward_time = 2131821469;
    public static final int tip_vip_rule = 2131821470;
    /**
     * toast_tip_first (2131821471) and toast_tip_switch (2131821472) are adjacent by spelling.
     */
    public static final int toast_tip_first = 2131821471;
    public static final int toast_tip_switch = 2131821472;
    /**
     * today (2131821473) and tomorrow (2131821474) are adjacent, but yesterday is the very last
     * field, at 2131821750, 277 above today.
     */
    public static final int today = 2131821473;
    public static final int tomorrow = 2131821474;
    public static final int total_position = 2131821475;
    /**
     * tuesday, tuesday_short and tuesday_shortest take 2131821476 to 2131821478.
     */
    public static final int tuesday = 2131821476;
    public static final int tuesday_short = 2131821477;
    public static final int tuesday_shortest = 2131821478;
    public static final int ultla_clear = 2131821479;
    /**
     * unlimited_play (2131821480) and vip_unlimited_play (2131821510) are separate ids.
     */
    public static final int unlimited_play = 2131821480;
    public static final int update_after_update = 2131821481;
    public static final int update_window_title = 2131821482;
    /**
     * The eleven upgrade_ entries take 2131821483 to 2131821493. The three size units are not
     * adjacent: bytes is 2131821483, kilobytes 2131821491 and megabytes 2131821492. Code choosing
     * a unit by magnitude must name each field.
     */
    public static final int upgrade_bytes_unit = 2131821483;
    public static final int upgrade_cancel_update = 2131821484;
    public static final int upgrade_exit = 2131821485;
    public static final int upgrade_find_new_version = 2131821486;
    public static final int upgrade_force_update_tip = 2131821487;
    public static final int upgrade_has_download_progress = 2131821488;
    public static final int upgrade_immediate_update = 2131821489;
    public static final int upgrade_install = 2131821490;
    public static final int upgrade_kilobytes_unit = 2131821491;
    public static final int upgrade_megabytes_unit = 2131821492;
    public static final int upgrade_upgrading = 2131821493;
    /**
     * user_agreement (2131821494) is separate from agreement_title (2131820581), setting_agreement
     * (2131821329) and private_agreement (2131821276).
     */
    public static final int user_agreement = 2131821494;
    public static final int user_open_vip = 2131821495;
    /**
     * The off and on entries here are 2131821496 and 2131821497, the last of the three off-then-on
     * pairs.
     */
    public static final int v7_preference_off = 2131821496;
    public static final int v7_preference_on = 2131821497;
    public static final int verify_now = 2131821498;
    public static final int verify_pay_fail = 2131821499;
    public static final int video_reward = 2131821500;
    /**
     * The ten vip_ entries take 2131821501 to 2131821510. vip_expire is 2131821502, and its
     * _dialog_tip and _tip forms follow at 2131821503 and 2131821504.
     */
    public static final int vip_duration = 2131821501;
    public static final int vip_expire = 2131821502;
    public static final int vip_expire_dialog_tip = 2131821503;
    public static final int vip_expire_tip = 2131821504;
    public static final int vip_has_duration = 2131821505;
    public static final int vip_identity = 2131821506;
    public static final int vip_renew = 2131821507;
    public static final int vip_special_reward_tip = 2131821508;
    public static final int vip_speed = 2131821509;
    public static final int vip_unlimited_play = 2131821510;
    /**
     * wednesday, wednesday_short and wednesday_shortest take 2131821511 to 2131821513. The next
     * value, 2131821514, begins the welin_ run with no skipped value.
     */
    public static final int wednesday = 2131821511;
    public static final int wednesday_short = 2131821512;
    public static final int wednesday_shortest = 2131821513;
    /**
     * The welin_ entries sort ahead of every obrevo_ entry because "_" sorts before "k". Within
     * the group, the states appear as congestion, fair, good, poor, which is alphabetical, not
     * ordered by quality.
     */
    public static final int welin_game_networkstate_congestion = 2131821514;
    /**
     * The welin_ run occupies 2131821514 to 2131821517 and continues directly from
     * wednesday_shortest at 2131821513.
     */
    public static final int welin_game_networkstate_fair = 2131821515;
    public static final int welin_game_networkstate_good = 2131821516;
    public static final int welin_game_networkstate_poor = 2131821517;
    /**
     * The 223 obrevo_ entries run from 2131821518 to 2131821740. Here, value order follows
     * declaration order, not name order: by spelling obrevo_ sorts ahead of wednesday, yet this
     * first obrevo_ field is 2131821518, above wednesday's 2131821511. Code that assumes ids rise
     * with name order across the whole class would misplace this block.
     */
    public static final int obrevo_error_dispatch_to_ali = 2131821518;
    public static final int obrevo_game_264_decode_insufficient = 2131821519;
    /**
     * The four auto_reconnect_ entries take 2131821521 to 2131821524 in spelling order: failed,
     * ing, success, willbe.
     */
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
    /**
     * The six codec_error_ entries take 2131821532 to 2131821537. codec_not_equal follows at
     * 2131821538 because the underscore in codec_error sorts before the n.
     */
    public static final int obrevo_game_codec_error_exception_is_null = 2131821532;
    public static final int obrevo_game_codec_error_fatal = 2131821533;
    public static final int obrevo_game_codec_error_illegal_state = 2131821534;
    public static final int obrevo_game_codec_error_not_codec_error = 2131821535;
    public static final int obrevo_game_codec_error_recoverable = 2131821536;
    public static final int obrevo_game_codec_error_transient = 2131821537;
    public static final int obrevo_game_codec_not_equal = 2131821538;
    /**
     * The five connect_ entries take 2131821539 to 2131821543. The connect_host_fail pair comes
     * first, then the two server entries, then connect_success.
     */
    public static final int obrevo_game_connect_host_fail = 2131821539;
    public static final int obrevo_game_connect_host_fail_parameter_error = 2131821540;
    public static final int obrevo_game_connect_server_failed_ip = 2131821541;
    public static final int obrevo_game_connect_server_timeout = 2131821542;
    public static final int obrevo_game_connect_success = 2131821543;
    public static final int obrevo_game_create_decoder_failed = 2131821544;
    public static final int obrevo_game_create_download_dir_failed = 2131821545;
    public static final int obrevo_game_create_unzip_dir_failed = 2131821546;
    /**
     * The 30 decode_ entries take 2131821547 to 2131821576, spanning configuration,
     * mediacodec-state and failure names in one spelling-ordered run.
     */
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
     * The nine mediacodec_state_ entries take 2131821557 to 2131821566. release, start and stop
     * each have fail, pre and success in that order, so for each stage, success is fail plus two.
     * For example, start_fail is 2131821561, start_pre 2131821562 and start_success 2131821563.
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
     * The four define_bitrate_ entries take 2131821577 to 2131821580 in spelling order: blue_ray,
     * hd, hd_ultra, sd. That is not a ranking by bitrate, so a quality level cannot be used as an
     * offset.
     */
    public static final int obrevo_game_define_bitrate_blue_ray = 2131821577;
    public static final int obrevo_game_define_bitrate_hd = 2131821578;
    public static final int obrevo_game_define_bitrate_hd_ultra = 2131821579;
    public static final int obrevo_game_define_bitrate_sd = 2131821580;
    /**
     * The eleven device_ entries take 2131821581 to 2131821591. The four not_support_ sensor
     * entries are consecutive at 2131821582 to 2131821585.
     */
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
    /**
     * The three enhance_ entries take 2131821593 to 2131821595, running decrypt, jsonparse, parse.
     */
    public static final int obrevo_game_enhance_decrypt_failed = 2131821593;
    public static final int obrevo_game_enhance_jsonparse_failed = 2131821594;
    public static final int obrevo_game_enhance_parse_failed = 2131821595;
    public static final int obrevo_game_firstconnect_failed_retry_connect = 2131821596;
    public static final int obrevo_game_frequent_calls_getnode = 2131821597;
    /**
     * The twelve get_node_ entries take 2131821598 to 2131821609. The two getnode_ entries at
     * 2131821610 and 2131821611 follow them, because the underscore sorts before n; they are a
     * separate run despite the similar name.
     */
    public static final int obrevo_game_get_node_dns_time_for_tenant = 2131821598;
    public static final int obrevo_game_get_node_dns_time_for_tenant_failed = 2131821599;
    public static final int obrevo_game_get_node_failed = 2131821600;
    public static final int obrevo_game_get_node_failed_no_nodes = 2131821601;
    public static final int obrevo_game_get_node_for_network_error = 2131821602;
    public static final int obrevo_game_get_node_for_tenant_endtime = 2131821603;
    public static final int obrevo_game_get_node_for_tenant_network_change = 2131821604;
    public static final int obrevo_game_get_node_for_tenant_retry_endtime = 2131821605;
    /**
     * Among the list timings, failed_time (2131821606) precedes the two optimalnode_ entries, and
     * success_time comes last at 2131821609.
     */
    public static final int obrevo_game_get_node_list_failed_time = 2131821606;
    public static final int obrevo_game_get_node_list_optimalnode_failed_time = 2131821607;
    public static final int obrevo_game_get_node_list_optimalnode_success_time = 2131821608;
    public static final int obrevo_game_get_node_list_success_time = 2131821609;
    public static final int obrevo_game_getnode_failed = 2131821610;
    public static final int obrevo_game_getnode_failed_cache_failed = 2131821611;
    /**
     * The three init_ entries take 2131821612 to 2131821614.
     */
    public static final int obrevo_game_init_failed_no_node_info = 2131821612;
    public static final int obrevo_game_init_failed_parse_failed = 2131821613;
    public static final int obrevo_game_init_parameter_verify_failed = 2131821614;
    public static final int obrevo_game_intercept_app_version = 2131821615;
    public static final int obrevo_game_just_for_test = 2131821616;
    /**
     * landscape_screen (2131821617) and portrait_screen (2131821627) are ten apart. The five
     * local_screen_ entries sit between them at 2131821618 to 2131821622.
     */
    public static final int obrevo_game_landscape_screen = 2131821617;
    public static final int obrevo_game_local_screen_change_to_landscape = 2131821618;
    public static final int obrevo_game_local_screen_change_to_portrait = 2131821619;
    public static final int obrevo_game_local_screen_is_landscape = 2131821620;
    public static final int obrevo_game_local_screen_is_portrait = 2131821621;
    public static final int obrevo_game_local_screen_unknow = 2131821622;
    /**
     * no_ping_nodes (2131821623) is a separate field from speed_no_ping_nodes (2131821677).
     */
    public static final int obrevo_game_no_ping_nodes = 2131821623;
    public static final int obrevo_game_pad_connect_num_out_of_limit = 2131821624;
    public static final int obrevo_game_parse_vibrator_type_failed = 2131821625;
    public static final int obrevo_game_phone_version_is_too_low = 2131821626;
    public static final int obrevo_game_portrait_screen = 2131821627;
    /**
     * Each clipboard pair lists arm then x86, one apart: receive at 2131821628 and 2131821629,
     * send at 2131821652 and 2131821653.
     */
    public static final int obrevo_game_receive_clipboard_arm = 2131821628;
    public static final int obrevo_game_receive_clipboard_x86 = 2131821629;
    /**
     * The four reload_render_view_with_decode_ entries take 2131821630 to 2131821633, running
     * config, create, start, still.
     */
    public static final int obrevo_game_reload_render_view_with_decode_config_error = 2131821630;
    public static final int obrevo_game_reload_render_view_with_decode_create_error = 2131821631;
    public static final int obrevo_game_reload_render_view_with_decode_start_error = 2131821632;
    public static final int obrevo_game_reload_render_view_with_decode_still_error = 2131821633;
    /**
     * The fifteen request_iframe_ entries take 2131821634 to 2131821648. video_decode_error_5 is
     * last because v sorts after every other word in the run.
     */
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
    /**
     * resend_ime_data append mode (2131821649) precedes replace mode (2131821650) by spelling.
     */
    public static final int obrevo_game_resend_ime_data_in_append_mode = 2131821649;
    public static final int obrevo_game_resend_ime_data_in_replace_mode = 2131821650;
    public static final int obrevo_game_sdk_handle_listen_localime = 2131821651;
    public static final int obrevo_game_send_to_clipboard_arm = 2131821652;
    public static final int obrevo_game_send_to_clipboard_x86 = 2131821653;
    public static final int obrevo_game_senddata_is_too_large = 2131821654;
    public static final int obrevo_game_setfps_error_message = 2131821655;
    public static final int obrevo_game_show_menu = 2131821656;
    /**
     * The 32 speed_ entries take 2131821657 to 2131821688.
     */
    public static final int obrevo_game_speed_all_nodes_ping_failed = 2131821657;
    public static final int obrevo_game_speed_bandwidth_parse_cdn_time = 2131821658;
    public static final int obrevo_game_speed_bandwidth_parse_cdn_time_failed = 2131821659;
    public static final int obrevo_game_speed_bandwidth_time = 2131821660;
    public static final int obrevo_game_speed_decrypt_get_node_result_failed = 2131821661;
    /**
     * The four dns-time entries keyed by gameid and tenant take 2131821662 to 2131821665. The
     * gameid failed entry comes first because its word failed sorts before for.
     */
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
    /**
     * The three new_cdn_ entries take 2131821674 to 2131821676. The old_cdn_ entries come later,
     * at 2131821679 to 2131821686, because n sorts before o.
     */
    public static final int obrevo_game_speed_new_cdn_get_node_failed = 2131821674;
    public static final int obrevo_game_speed_new_cdn_get_node_failed_backurl = 2131821675;
    public static final int obrevo_game_speed_new_cdn_get_node_failed_mainurl = 2131821676;
    public static final int obrevo_game_speed_no_ping_nodes = 2131821677;
    public static final int obrevo_game_speed_node_ping_time = 2131821678;
    public static final int obrevo_game_speed_old_cdn_allnode_is_empty = 2131821679;
    public static final int obrevo_game_speed_old_cdn_get_node_failed = 2131821680;
    public static final int obrevo_game_speed_old_cdn_get_node_failed_backurl = 2131821681;
    public static final int obrevo_game_speed_old_cdn_get_node_failed_mainurl = 2131821682;
    /**
     * testspeed6018_1 to _3 are 2131821683 to 2131821685, and testspeed6142 follows at 2131821686.
     * Each 6018 entry sorts before the 6142 entry because 0 sorts before 1.
     */
    public static final int obrevo_game_speed_old_cdn_testspeed6018_1 = 2131821683;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_2 = 2131821684;
    public static final int obrevo_game_speed_old_cdn_testspeed6018_3 = 2131821685;
    public static final int obrevo_game_speed_old_cdn_testspeed6142 = 2131821686;
    public static final int obrevo_game_speed_parse_get_node_result_failed = 2131821687;
    public static final int obrevo_game_speed_parse_testspeed_result_failed = 2131821688;
    /**
     * obrevo_game_sr (2131821689) is followed by 35 sr_ entries at 2131821690 to 2131821724.
     */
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
    /**
     * The four sr_not_support_ entries take 2131821699 to 2131821702.
     */
    public static final int obrevo_game_sr_not_support_because_int_splitwindow = 2131821699;
    public static final int obrevo_game_sr_not_support_because_paas_return_false = 2131821700;
    public static final int obrevo_game_sr_not_support_because_sr_config_not_contains = 2131821701;
    public static final int obrevo_game_sr_not_support_unexpected_case = 2131821702;
    public static final int obrevo_game_sr_request_failed = 2131821703;
    public static final int obrevo_game_sr_request_result_decrypt_failed = 2131821704;
    /**
     * resize_failed (2131821705) is directly followed by resize_failed_3retry (2131821706).
     */
    public static final int obrevo_game_sr_resize_failed = 2131821705;
    public static final int obrevo_game_sr_resize_failed_3retry = 2131821706;
    public static final int obrevo_game_sr_resolution_config_error = 2131821707;
    /**
     * The fifteen sr_so_ entries take 2131821708 to 2131821722. The two unzip_model entries come
     * after them, because u sorts after s.
     */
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
    /**
     * The three startgame_ entries take 2131821725 to 2131821727. The two switch_orientation
     * entries follow at 2131821728 and 2131821729.
     */
    public static final int obrevo_game_startgame_failed = 2131821725;
    public static final int obrevo_game_startgame_missing_parameter = 2131821726;
    public static final int obrevo_game_startgame_same_sdkmsg = 2131821727;
    public static final int obrevo_game_switch_orientation_with_remote_resolution = 2131821728;
    public static final int obrevo_game_switch_orientation_with_reset_decoder = 2131821729;
    public static final int obrevo_game_transdata_progress_has_error = 2131821730;
    /**
     * The seven trim_level_ entries take 2131821731 to 2131821737 in spelling order: background,
     * complete, moderate, the three running_ levels, then ui_hidden.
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
     * obrevo_start_game_no_register_StartGameParamProtocol (2131821740) sorts after every
     * obrevo_game_ name because s follows g, and it is the last obrevo_ value. Its mixed-case tail
     * does not change its place.
     */
    public static final int obrevo_start_game_no_register_StartGameParamProtocol = 2131821740;
    /**
     * The six wv_ entries take 2131821741 to 2131821746. wv_load_net_disconnect and
     * wv_load_no_data (2131821743 and 2131821744) are distinct from load_net_disconnect and
     * load_no_data (2131821035 and 2131821036); both gaps are 708 only because each pair is
     * adjacent in its own run.
     */
    public static final int wv_continue_verify = 2131821741;
    public static final int wv_dialog_button_game_exit = 2131821742;
    public static final int wv_load_net_disconnect = 2131821743;
    public static final int wv_load_no_data = 2131821744;
    public static final int wv_real_name_back_tip_content = 2131821745;
    public static final int wv_warm_tip = 2131821746;
    /**
     * The three update-dialog entries take 2131821747 to 2131821749, running cancel, ok, title.
     */
    public static final int xiaomi_market_sdk_update_dialog_cancel = 2131821747;
    public static final int xiaomi_market_sdk_update_dialog_ok = 2131821748;
    public static final int xiaomi_market_sdk_update_dialog_title = 2131821749;
    /**
     * The largest value, 2131821750, which is 15661897 below the int maximum of 2147483647, so
     * small offsets from any field here cannot overflow.
     */
    public static final int yesterday = 2131821750;

    /**
     * Private and empty, so no code outside the class can create an instance. Every member is
     * static, so an instance would add nothing.
     */
    private R$string() {
    }
}
