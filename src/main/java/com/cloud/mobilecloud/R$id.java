/*
 * Maps names to fixed int identifiers, one static field per name, so other code can refer to an
 * identifier by a readable name instead of a raw number. The class has no methods and no state
 * besides these values, and nothing changes after class initialisation. Most fields are constants
 * set where they are declared, while a later block is declared blank and filled by the static
 * initializer; both groups share one numbering run, so their values interleave. Values rise in the
 * character-code order of the names, where capitals sort below '_' and '_' below lowercase
 * letters, and that is not always the order in which the fields are listed.
 */
package com.cloud.mobilecloud;

/**
 * Declared final, so no subclass can add to or shadow these ids. The fields initialised at their
 * declaration are constant variables: the compiler copies their values into every class that reads
 * them and allows them as switch case labels. A changed value here therefore reaches a caller only
 * after that caller is recompiled, and reading one of these fields does not initialise this class.
 */
public final class R$id {
  /**
   * First value in the class: the lower 16 bits start at 1, and no field here holds 0x7f0a0000. In
   * decimal this is 32522 × 65536 + 1 = 2131361793, the form an id takes when printed with
   * Integer.toString. Every value here shares the upper half 0x7f0a, so all are positive ints and
   * signed comparisons order them the same way as their hex digits.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * BOTTOM_START follows BOTTOM_END, 0x0002 after 0x0001, because 'E' precedes 'S'. The
   * capitalised names fill 0x0001 to 0x0016 before any lowercase name, since capital letters have
   * lower character codes.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The four BaseQuickAdapter_ names take 0x7f0a0003 to 0x7f0a0006 without a break; BOTTOM_START
   * at 0x0002 sorts ahead of them because 'O' (0x4F) is below 'a' (0x61).
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * No field in this class holds 0x7f0a0007 or 0x7f0a0008, so FixedBehind jumps to 0x0009, and a
   * reverse lookup of either skipped value against these fields finds no name.
   */
  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  /**
   * 0x7f0a000b belongs to no field here, so MatchLayout sits at 0x000c, two above FixedFront at
   * 0x000a.
   */
  public static final int MatchLayout = 0x7f0a000c;

  /**
   * NO_DEBUG takes 0x000d and 0x000e is held by no field here; the three SHOW_ names that follow
   * take 0x000f, 0x0010 and 0x0011 in the order ALL, PATH, PROGRESS.
   */
  public static final int NO_DEBUG = 0x7f0a000d;

  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  /**
   * Scale (0x7f0a0013) and the lowercase scale further down (0x7f0a04db) are separate fields with
   * different values because Java names are case-sensitive, so passing one where the other is
   * expected refers to a different identifier. 0x0012 is held by no field here.
   */
  public static final int Scale = 0x7f0a0013;

  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  /**
   * Translate, at 0x0016, is the last capitalised name; the next value, 0x0017, goes to
   * accelerate, the first lowercase name, with no unused value between the two blocks.
   */
  public static final int Translate = 0x7f0a0016;

  public static final int accelerate = 0x7f0a0017;

  public static final int accessibility_action_clickable_span = 0x7f0a0018;

  /**
   * The 32 accessibility_custom_action_ fields fill one unbroken run, 0x7f0a0019 to 0x7f0a0038,
   * ordered by the suffix as a string and not as a number: _0 is 0x0019, _1 is 0x001a, _10 to _19
   * take 0x001b to 0x0024, and only then does _2 get 0x0025. The id for action n is therefore not
   * the id of _0 plus n; for n = 2 that sum gives 0x001b, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0019;

  public static final int accessibility_custom_action_1 = 0x7f0a001a;

  /**
   * _10 comes directly after _1 because "_1" is a prefix of "_10" and a prefix sorts first; its
   * value, 0x001b, is one above the 0x001a of _1.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a001b;

  public static final int accessibility_custom_action_11 = 0x7f0a001c;

  public static final int accessibility_custom_action_12 = 0x7f0a001d;

  public static final int accessibility_custom_action_13 = 0x7f0a001e;

  public static final int accessibility_custom_action_14 = 0x7f0a001f;

  public static final int accessibility_custom_action_15 = 0x7f0a0020;

  public static final int accessibility_custom_action_16 = 0x7f0a0021;

  public static final int accessibility_custom_action_17 = 0x7f0a0022;

  public static final int accessibility_custom_action_18 = 0x7f0a0023;

  public static final int accessibility_custom_action_19 = 0x7f0a0024;

  /**
   * _2 gets 0x0025 only after all ten _1x names; the same pattern puts _20 to _29 at 0x0026 to
   * 0x002f, and _30 and _31 at 0x0031 and 0x0032, right after _3 at 0x0030.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0025;

  public static final int accessibility_custom_action_20 = 0x7f0a0026;

  public static final int accessibility_custom_action_21 = 0x7f0a0027;

  public static final int accessibility_custom_action_22 = 0x7f0a0028;

  public static final int accessibility_custom_action_23 = 0x7f0a0029;

  public static final int accessibility_custom_action_24 = 0x7f0a002a;

  public static final int accessibility_custom_action_25 = 0x7f0a002b;

  public static final int accessibility_custom_action_26 = 0x7f0a002c;

  public static final int accessibility_custom_action_27 = 0x7f0a002d;

  public static final int accessibility_custom_action_28 = 0x7f0a002e;

  public static final int accessibility_custom_action_29 = 0x7f0a002f;

  public static final int accessibility_custom_action_3 = 0x7f0a0030;

  public static final int accessibility_custom_action_30 = 0x7f0a0031;

  public static final int accessibility_custom_action_31 = 0x7f0a0032;

  public static final int accessibility_custom_action_4 = 0x7f0a0033;

  public static final int accessibility_custom_action_5 = 0x7f0a0034;

  public static final int accessibility_custom_action_6 = 0x7f0a0035;

  public static final int accessibility_custom_action_7 = 0x7f0a0036;

  public static final int accessibility_custom_action_8 = 0x7f0a0037;

  /**
   * _9 closes the run at 0x0038. Counting _0 through _31 gives 32 fields, and 0x0038 − 0x0019 + 1
   * is also 32, so each value in the range is held by exactly one of these fields.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0038;

  /**
   * act_item_arrow (0x0039) sorts after every accessibility_ name because its third letter, 't',
   * is above 'c'.
   */
  public static final int act_item_arrow = 0x7f0a0039;

  /**
   * action0 takes 0x003a and 0x003b is held by no field here; the digit '0' sorts below both 'D'
   * and '_', which is why action0 comes before actionDown.
   */
  public static final int action0 = 0x7f0a003a;

  /**
   * actionDown, actionDownUp and actionUp (0x003c to 0x003e) sort ahead of every action_ name
   * because 'D' and 'U' have lower character codes than '_', so a capital right after a shared
   * prefix gets a smaller number than the underscore form.
   */
  public static final int actionDown = 0x7f0a003c;

  public static final int actionDownUp = 0x7f0a003d;

  public static final int actionUp = 0x7f0a003e;

  /**
   * The 17 action_bar names run from 0x003f to 0x004f with no break, since 0x004f − 0x003f + 1 =
   * 17; action_bar itself comes first because a name sorts before any longer name that extends it.
   */
  public static final int action_bar = 0x7f0a003f;

  public static final int action_bar_activity_content = 0x7f0a0040;

  public static final int action_bar_collapse_container = 0x7f0a0041;

  public static final int action_bar_collapse_tab_container = 0x7f0a0042;

  public static final int action_bar_container = 0x7f0a0043;

  public static final int action_bar_expand_container = 0x7f0a0044;

  public static final int action_bar_movable_container = 0x7f0a0045;

  public static final int action_bar_movable_tab_container = 0x7f0a0046;

  public static final int action_bar_overlay_bg = 0x7f0a0047;

  public static final int action_bar_overlay_floating_root = 0x7f0a0048;

  public static final int action_bar_overlay_layout = 0x7f0a0049;

  public static final int action_bar_root = 0x7f0a004a;

  public static final int action_bar_spinner = 0x7f0a004b;

  public static final int action_bar_subtitle = 0x7f0a004c;

  public static final int action_bar_subtitle_expand = 0x7f0a004d;

  public static final int action_bar_title = 0x7f0a004e;

  public static final int action_bar_title_expand = 0x7f0a004f;

  public static final int action_container = 0x7f0a0050;

  public static final int action_context_bar = 0x7f0a0051;

  public static final int action_context_bar_expand_title = 0x7f0a0052;

  public static final int action_context_bar_vs = 0x7f0a0053;

  public static final int action_divider = 0x7f0a0054;

  public static final int action_image = 0x7f0a0055;

  public static final int action_menu_divider = 0x7f0a0056;

  public static final int action_menu_item_child_icon = 0x7f0a0057;

  public static final int action_menu_item_child_text = 0x7f0a0058;

  public static final int action_menu_presenter = 0x7f0a0059;

  public static final int action_mode_bar = 0x7f0a005a;

  public static final int action_mode_bar_stub = 0x7f0a005b;

  public static final int action_mode_close_button = 0x7f0a005c;

  public static final int action_text = 0x7f0a005d;

  /**
   * actions (0x005e) follows action_text (0x005d) because after the shared stem "action", '_'
   * (0x5F) is below 's' (0x73).
   */
  public static final int actions = 0x7f0a005e;

  public static final int activity_chooser_view_content = 0x7f0a005f;

  public static final int add = 0x7f0a0060;

  public static final int add_action_button = 0x7f0a0061;

  public static final int af_container = 0x7f0a0062;

  public static final int alertTitle = 0x7f0a0063;

  public static final int align = 0x7f0a0064;

  public static final int aligned = 0x7f0a0065;

  /**
   * aligned ends at 0x0065 and allStates starts at 0x0067, leaving 0x0066 with no field here; amPm
   * then takes 0x0069 after a further unused 0x0068.
   */
  public static final int allStates = 0x7f0a0067;

  public static final int amPm = 0x7f0a0069;

  /**
   * anim_preference_connecting is at 0x006c; 0x006a and 0x006b are held by no field in this class.
   */
  public static final int anim_preference_connecting = 0x7f0a006c;

  public static final int animateToEnd = 0x7f0a006d;

  public static final int animateToStart = 0x7f0a006e;

  public static final int animation_shake = 0x7f0a006f;

  /**
   * antiClockwise (0x0070) and anti_dialog_arrow (0x0071) share the stem "anti"; 'C' sorts below
   * '_', so the camel-case name gets the lower number, and anticipate follows at 0x0072 because
   * '_' is below 'c'.
   */
  public static final int antiClockwise = 0x7f0a0070;

  public static final int anti_dialog_arrow = 0x7f0a0071;

  public static final int anticipate = 0x7f0a0072;

  /**
   * arc sits at 0x0075 after anticipate at 0x0072, so 0x0073 and 0x0074 are unused here. The 16
   * area_ fields that follow fill 0x0076 to 0x0085 without a break, each numbered name such as
   * area_comment2 placed right after its shorter stem.
   */
  public static final int arc = 0x7f0a0075;

  public static final int area_comment = 0x7f0a0076;

  public static final int area_comment2 = 0x7f0a0077;

  public static final int area_content = 0x7f0a0078;

  public static final int area_content2 = 0x7f0a0079;

  public static final int area_end = 0x7f0a007a;

  public static final int area_end2 = 0x7f0a007b;

  public static final int area_head = 0x7f0a007c;

  public static final int area_head2 = 0x7f0a007d;

  public static final int area_item1 = 0x7f0a007e;

  public static final int area_item2 = 0x7f0a007f;

  public static final int area_item3 = 0x7f0a0080;

  public static final int area_status = 0x7f0a0081;

  public static final int area_text_button = 0x7f0a0082;

  public static final int area_title = 0x7f0a0083;

  public static final int area_title_comment = 0x7f0a0084;

  public static final int area_title_comment2 = 0x7f0a0085;

  public static final int arrow = 0x7f0a0086;

  public static final int arrow_right = 0x7f0a0087;

  public static final int asConfigured = 0x7f0a0088;

  public static final int assertive = 0x7f0a0089;

  public static final int async = 0x7f0a008a;

  /**
   * auto (0x008b) precedes every longer name that starts with "auto" because a string sorts before
   * its own extensions.
   */
  public static final int auto = 0x7f0a008b;

  public static final int autoComplete = 0x7f0a008c;

  public static final int autoCompleteToEnd = 0x7f0a008d;

  public static final int autoCompleteToStart = 0x7f0a008e;

  /**
   * autoContent (0x008f) and auto_content (0x0091) differ only in spelling style yet hold
   * different values, as do autoDetail (0x0090) and auto_detail (0x0092). The camel-case pair
   * comes first because 'C' and 'D' sort below '_'. A mix-up between the two spellings still
   * yields a valid id, but a different one.
   */
  public static final int autoContent = 0x7f0a008f;

  public static final int autoDetail = 0x7f0a0090;

  public static final int auto_content = 0x7f0a0091;

  public static final int auto_detail = 0x7f0a0092;

  public static final int automatic = 0x7f0a0093;

  /**
   * backIv (0x0094) starts the b names immediately after automatic at 0x0093.
   */
  public static final int backIv = 0x7f0a0094;

  public static final int barrier = 0x7f0a0095;

  public static final int base_layout = 0x7f0a0096;

  public static final int base_progress = 0x7f0a0097;

  public static final int base_web_root_layout = 0x7f0a0098;

  public static final int baseline = 0x7f0a0099;

  /**
   * bestChoice ends at 0x009c and blocking resumes at 0x00a1. The four values between, 0x009d to
   * 0x00a0, are held by bg, bg_buy_vip, bg_simulation_icon and bg_user_avatar_vip, which are
   * declared blank further down and assigned in the static initializer. Because both groups draw
   * on one sequence, any change to a value must be checked against both lists to keep the numbers
   * distinct.
   */
  public static final int bestChoice = 0x7f0a009c;

  public static final int blocking = 0x7f0a00a1;

  public static final int body = 0x7f0a00a2;

  public static final int bold = 0x7f0a00a3;

  public static final int bold_text_top = 0x7f0a00a4;

  public static final int both = 0x7f0a00a5;

  public static final int bottom = 0x7f0a00a6;

  public static final int bottom_to_top = 0x7f0a00a7;

  public static final int bounce = 0x7f0a00a8;

  /**
   * bounce is at 0x00a8; 0x00a9 to 0x00ab have no field here, and 0x00ac and 0x00ad go to
   * bt_cancel and bt_confirm in the static-initializer group, so bt_no at 0x00ae is the only bt_
   * name that is a compile-time constant.
   */
  public static final int bt_no = 0x7f0a00ae;

  public static final int btn = 0x7f0a00af;

  public static final int btn_cancel = 0x7f0a00b0;

  public static final int btn_close = 0x7f0a00b1;

  public static final int btn_hide = 0x7f0a00b2;

  /**
   * btn_left is 0x00b3 and btn_right is 0x00b5; 0x00b4 has no field here, and the next value after
   * btn_right, 0x00b6, is btn_schedule from the static-initializer group.
   */
  public static final int btn_left = 0x7f0a00b3;

  public static final int btn_right = 0x7f0a00b5;

  /**
   * buttonGroup (0x00b8) and buttonPanel (0x00b9) precede button_action (0x00ba) because 'G' and
   * 'P' sort below '_'; 0x00b7 belongs to no field here.
   */
  public static final int buttonGroup = 0x7f0a00b8;

  public static final int buttonPanel = 0x7f0a00b9;

  public static final int button_action = 0x7f0a00ba;

  public static final int button_line = 0x7f0a00bb;

  public static final int button_scroll_view = 0x7f0a00bc;

  public static final int button_style = 0x7f0a00bd;

  public static final int button_vibration = 0x7f0a00be;

  /**
   * callMeasure takes 0x00c0, and 0x00bf after button_vibration is held by no field in this class.
   */
  public static final int callMeasure = 0x7f0a00c0;

  public static final int cancel = 0x7f0a00c1;

  public static final int cancel_action = 0x7f0a00c2;

  public static final int cancel_button = 0x7f0a00c3;

  /**
   * carryVelocity is 0x00c6 after cancel_button at 0x00c3, leaving 0x00c4 and 0x00c5 without a
   * field. cb_check then takes 0x00c7, and 0x00c8 is cb_layout_item in the static-initializer
   * group.
   */
  public static final int carryVelocity = 0x7f0a00c6;

  public static final int cb_check = 0x7f0a00c7;

  public static final int center = 0x7f0a00c9;

  public static final int chain = 0x7f0a00cc;

  public static final int chain2 = 0x7f0a00cd;

  public static final int chains = 0x7f0a00ce;

  public static final int checkbox = 0x7f0a00cf;

  public static final int checkboxPanel = 0x7f0a00d0;

  public static final int checkbox_state_checked = 0x7f0a00d1;

  public static final int checkbox_state_normal = 0x7f0a00d2;

  public static final int checkbox_stub = 0x7f0a00d3;

  public static final int checked = 0x7f0a00d4;

  /**
   * chip starts at 0x00d7 after checked at 0x00d4, so 0x00d5 and 0x00d6 are not held here. chip1
   * to chip3 follow at 0x00d8 to 0x00da, then chip_group at 0x00db, because digits sort below '_'.
   */
  public static final int chip = 0x7f0a00d7;

  public static final int chip1 = 0x7f0a00d8;

  public static final int chip2 = 0x7f0a00d9;

  public static final int chip3 = 0x7f0a00da;

  public static final int chip_group = 0x7f0a00db;

  public static final int choose_account_layout = 0x7f0a00dc;

  public static final int choose_account_root = 0x7f0a00dd;

  public static final int chronometer = 0x7f0a00de;

  public static final int circle = 0x7f0a00df;

  public static final int circle_center = 0x7f0a00e0;

  /**
   * Of the cl_ names, only cl_edit_button (0x00e6) and cl_game_time_receive (0x00e7) are
   * constants. The rest, from cl_container at 0x00e1 to cl_vip_card at 0x00ef, are in the
   * static-initializer group, so the prefix does not tell which group a field belongs to. 0x00e4,
   * 0x00eb and 0x00ee go to no field in this class.
   */
  public static final int cl_edit_button = 0x7f0a00e6;

  public static final int cl_game_time_receive = 0x7f0a00e7;

  /**
   * clear_action_button at 0x00f0 follows cl_vip_card at 0x00ef because "cl_" sorts below "cle",
   * with '_' below 'e'.
   */
  public static final int clear_action_button = 0x7f0a00f0;

  public static final int clear_text = 0x7f0a00f1;

  public static final int clockwise = 0x7f0a00f4;

  public static final int close = 0x7f0a00f5;

  /**
   * closest is 0x00f6 and collapse is 0x00f8. The value between, 0x00f7, is cmp_auto_hide_time
   * from the static-initializer group, since "cm" falls between "cl" and "co". comment then skips
   * 0x00f9 and takes 0x00fa.
   */
  public static final int closest = 0x7f0a00f6;

  public static final int collapse = 0x7f0a00f8;

  public static final int comment = 0x7f0a00fa;

  public static final int compact = 0x7f0a00fb;

  public static final int confirm_button = 0x7f0a00fc;

  public static final int confirm_content = 0x7f0a00fd;

  public static final int confirm_title = 0x7f0a00fe;

  public static final int constraint = 0x7f0a00ff;

  public static final int container = 0x7f0a0100;

  public static final int content = 0x7f0a0101;

  public static final int contentPanel = 0x7f0a0102;

  public static final int contentView = 0x7f0a0103;

  public static final int content_mask = 0x7f0a0104;

  public static final int content_mask_splitanim = 0x7f0a0105;

  public static final int content_mask_vs = 0x7f0a0106;

  public static final int content_wrapper = 0x7f0a0107;

  public static final int contiguous = 0x7f0a0108;

  public static final int continuousVelocity = 0x7f0a0109;

  public static final int coordinator = 0x7f0a010a;

  public static final int cos = 0x7f0a010b;

  /**
   * counterclockwise (0x010d) sorts after count_divider (0x010c, static-initializer group) because
   * '_' is below 'e'. 0x010e to 0x0111 have no field here, and ctl_main from the
   * static-initializer group takes 0x0112.
   */
  public static final int counterclockwise = 0x7f0a010d;

  /**
   * currentState (0x0113) and current_scheme_name (0x0115, static-initializer group) share a stem,
   * with 'S' sorting below '_'. 0x0114 has no field in this class, and custom resumes at 0x0117
   * after an unused 0x0116.
   */
  public static final int currentState = 0x7f0a0113;

  public static final int custom = 0x7f0a0117;

  public static final int customPanel = 0x7f0a0118;

  public static final int customize_container = 0x7f0a0119;

  public static final int cut = 0x7f0a011a;

  public static final int dataBinding = 0x7f0a011b;

  public static final int datePicker = 0x7f0a011c;

  public static final int datePickerContainer = 0x7f0a011d;

  public static final int datePickerLunar = 0x7f0a011e;

  public static final int dateTimePicker = 0x7f0a011f;

  public static final int dateTimePickerContainer = 0x7f0a0120;

  public static final int date_picker_actions = 0x7f0a0121;

  public static final int datetime_picker = 0x7f0a0122;

  /**
   * day is 0x0123. The next three values, 0x0124 to 0x0126, belong to dcs_scan_view,
   * debug_export_handle and debug_exprot_scheme in the static-initializer group, and decelerate
   * resumes the constants at 0x0127.
   */
  public static final int day = 0x7f0a0123;

  public static final int decelerate = 0x7f0a0127;

  public static final int decelerateAndComplete = 0x7f0a0128;

  public static final int decor_content_parent = 0x7f0a0129;

  public static final int default_activity_button = 0x7f0a012a;

  public static final int deltaRelative = 0x7f0a012b;

  /**
   * design_bottom_sheet at 0x012d follows deltaRelative at 0x012b, so 0x012c is unused here; the
   * five design_ names run from 0x012d to 0x0131 without a break.
   */
  public static final int design_bottom_sheet = 0x7f0a012d;

  public static final int design_menu_item_action_area = 0x7f0a012e;

  public static final int design_menu_item_action_area_stub = 0x7f0a012f;

  public static final int design_menu_item_text = 0x7f0a0130;

  public static final int design_navigation_view = 0x7f0a0131;

  public static final int detail_msg_text = 0x7f0a0132;

  /**
   * dialog is 0x0134, with 0x0133 unused here; the dialog_ names after it run contiguously up to
   * dialog_root_view at 0x013f.
   */
  public static final int dialog = 0x7f0a0134;

  public static final int dialog_button = 0x7f0a0135;

  public static final int dialog_dim_bg = 0x7f0a0136;

  public static final int dialog_divider = 0x7f0a0137;

  public static final int dialog_quit_game = 0x7f0a0138;

  public static final int dialog_restrictive_bt = 0x7f0a0139;

  public static final int dialog_restrictive_content = 0x7f0a013a;

  public static final int dialog_restrictive_img = 0x7f0a013b;

  public static final int dialog_restrictive_realname = 0x7f0a013c;

  public static final int dialog_restrictive_sub_title = 0x7f0a013d;

  public static final int dialog_restrictive_title = 0x7f0a013e;

  public static final int dialog_root_view = 0x7f0a013f;

  /**
   * dimensions is 0x0141 after an unused 0x0140, and direct is 0x0142; disjoint then jumps to
   * 0x0147, leaving 0x0143 to 0x0146 without a field here.
   */
  public static final int dimensions = 0x7f0a0141;

  public static final int direct = 0x7f0a0142;

  public static final int disjoint = 0x7f0a0147;

  /**
   * The eight drag names run from 0x014c to 0x0153 in character order: Anticlockwise, Clockwise,
   * Down, End, Left, Right, Start, Up. 0x0148 and 0x0149 before them are unused here, and 0x014a
   * and 0x014b go to divider and download_progress in the static-initializer group.
   */
  public static final int dragAnticlockwise = 0x7f0a014c;

  public static final int dragClockwise = 0x7f0a014d;

  public static final int dragDown = 0x7f0a014e;

  public static final int dragEnd = 0x7f0a014f;

  public static final int dragLeft = 0x7f0a0150;

  public static final int dragRight = 0x7f0a0151;

  public static final int dragStart = 0x7f0a0152;

  public static final int dragUp = 0x7f0a0153;

  public static final int drawer_layout = 0x7f0a0154;

  public static final int dropdown = 0x7f0a0155;

  public static final int dropdown_menu = 0x7f0a0156;

  /**
   * easeIn at 0x015a follows dropdown_menu at 0x0156, so 0x0157 to 0x0159 have no field here;
   * easeIn precedes easeInOut because it is a prefix of it.
   */
  public static final int easeIn = 0x7f0a015a;

  public static final int easeInOut = 0x7f0a015b;

  public static final int easeOut = 0x7f0a015c;

  public static final int east = 0x7f0a015d;

  public static final int edit_query = 0x7f0a015e;

  public static final int edittext_container = 0x7f0a015f;

  public static final int elastic = 0x7f0a0161;

  public static final int end = 0x7f0a0162;

  public static final int endToStart = 0x7f0a0163;

  /**
   * end_padder is 0x0164 and the next constant, expand, is 0x0173. Between them, the
   * static-initializer group holds the five et_ names at 0x0167 to 0x016b and the five ev_ names
   * at 0x016c to 0x0170. 0x0165, 0x0166, 0x0171 and 0x0172 belong to no field in this class.
   */
  public static final int end_padder = 0x7f0a0164;

  public static final int expand = 0x7f0a0173;

  public static final int expand_activities_button = 0x7f0a0174;

  public static final int expanded_menu = 0x7f0a0175;

  /**
   * extra_custom_layout is 0x0177; export_scheme, at 0x0176 just below it, is in the
   * static-initializer group.
   */
  public static final int extra_custom_layout = 0x7f0a0177;

  public static final int extra_custom_layout_vs = 0x7f0a0178;

  public static final int fade = 0x7f0a0179;

  /**
   * The seven fault_notice_ names run from 0x017a to 0x0180, and fault_scroll follows at 0x0181.
   */
  public static final int fault_notice_actionbtn = 0x7f0a017a;

  public static final int fault_notice_btn_parent = 0x7f0a017b;

  public static final int fault_notice_close = 0x7f0a017c;

  public static final int fault_notice_content = 0x7f0a017d;

  public static final int fault_notice_okbtn = 0x7f0a017e;

  public static final int fault_notice_title = 0x7f0a017f;

  public static final int fault_notice_title_icon = 0x7f0a0180;

  public static final int fault_scroll = 0x7f0a0181;

  /**
   * fill is 0x0182 and filled is 0x0185, so 0x0183 and 0x0184 are unused here; fixed is 0x0187,
   * and 0x0186 and 0x0188 are also unused.
   */
  public static final int fill = 0x7f0a0182;

  public static final int filled = 0x7f0a0185;

  public static final int fixed = 0x7f0a0187;

  /**
   * fl_app_install_tip (0x018a) is one of five fl_ constants, with fl_container (0x018f),
   * fl_cross_view (0x0191), fl_joystick (0x01a2) and fl_quick_view (0x01ad). The other fl_ names,
   * from fl_announce at 0x0189 to fl_view_tip at 0x01b6, are blank fields set in the static
   * initializer, so values from both groups alternate inside one prefix.
   */
  public static final int fl_app_install_tip = 0x7f0a018a;

  public static final int fl_container = 0x7f0a018f;

  public static final int fl_cross_view = 0x7f0a0191;

  /**
   * fl_joystick (0x01a2) sits between fl_inner_joystick (0x01a1) and fl_keep_forward_tip (0x01a3),
   * both from the static-initializer group.
   */
  public static final int fl_joystick = 0x7f0a01a2;

  public static final int fl_quick_view = 0x7f0a01ad;

  /**
   * flip is 0x01b8 after fl_view_tip (0x01b6, static-initializer group), and 0x01b7 is not held
   * here; "fl_" sorts below "fli" because '_' is below 'i'.
   */
  public static final int flip = 0x7f0a01b8;

  /**
   * The float_ names fill 0x01b9 to 0x01c4 without a break, and floating then takes 0x01c5.
   * float_new_msg_win_ sorts before float_newmsg_win_ because '_' is below 'm'.
   */
  public static final int float_hide_tip_icon = 0x7f0a01b9;

  public static final int float_hide_tip_rootlayout = 0x7f0a01ba;

  public static final int float_hide_tip_text = 0x7f0a01bb;

  public static final int float_hide_view = 0x7f0a01bc;

  public static final int float_new_msg_win_arrow = 0x7f0a01bd;

  public static final int float_new_msg_win_close_btn = 0x7f0a01be;

  public static final int float_new_msg_win_icon = 0x7f0a01bf;

  public static final int float_new_msg_win_line = 0x7f0a01c0;

  public static final int float_new_msg_win_message = 0x7f0a01c1;

  public static final int float_newmsg_win_btnroot = 0x7f0a01c2;

  public static final int float_window_close = 0x7f0a01c3;

  public static final int float_window_layout = 0x7f0a01c4;

  public static final int floating = 0x7f0a01c5;

  public static final int forever = 0x7f0a01c6;

  /**
   * fragment_container_view_tag and frost are 0x01c7 and 0x01c8, and 0x01c9 is unused here. Of
   * 0x01ca to 0x01d7, only 0x01ca, 0x01cb and 0x01cd are held, by game_loading_container,
   * game_loading_view and game_running_container in the static-initializer group, so ghost_view
   * lands at 0x01d8.
   */
  public static final int fragment_container_view_tag = 0x7f0a01c7;

  public static final int frost = 0x7f0a01c8;

  public static final int ghost_view = 0x7f0a01d8;

  public static final int ghost_view_holder = 0x7f0a01d9;

  public static final int glide_custom_view_target_tag = 0x7f0a01da;

  /**
   * gone is 0x01db, right after glide_custom_view_target_tag at 0x01da; group_divider then jumps
   * to 0x01df, leaving 0x01dd and 0x01de unused here.
   */
  public static final int gone = 0x7f0a01db;

  public static final int gpb = 0x7f0a01dc;

  public static final int group_divider = 0x7f0a01df;

  /**
   * guideline is 0x01e6, so 0x01e0 to 0x01e5 have no field in this class.
   */
  public static final int guideline = 0x7f0a01e6;

  public static final int hardware = 0x7f0a01e8;

  /**
   * From header_title (0x01e9) to horizontal_only (0x01f1), every other value is unused here:
   * 0x01ea, 0x01ec, 0x01ee and 0x01f0 belong to no field.
   */
  public static final int header_title = 0x7f0a01e9;

  public static final int hide_split_action_bar = 0x7f0a01eb;

  public static final int home = 0x7f0a01ed;

  public static final int honorRequest = 0x7f0a01ef;

  public static final int horizontal_only = 0x7f0a01f1;

  /**
   * hour and huge take 0x01f2 and 0x01f3. 0x01f4 to 0x01f6 are unused here, and 0x01f7 to 0x01f9
   * go to ic_install_tip, ic_land and ic_port in the static-initializer group.
   */
  public static final int hour = 0x7f0a01f2;

  public static final int huge = 0x7f0a01f3;

  /**
   * icon (0x01fc) sorts after the ic_ names because '_' (0x5F) is below 'o' (0x6F). 0x01fa and
   * 0x01fb are unused here, and id_icon in the static-initializer group takes 0x01ff, after
   * icon_group at 0x01fe.
   */
  public static final int icon = 0x7f0a01fc;

  public static final int icon_frame = 0x7f0a01fd;

  public static final int icon_group = 0x7f0a01fe;

  /**
   * ignore is 0x0201, so 0x0200 belongs to no field in this class; ignore precedes ignoreRequest
   * because it is its prefix.
   */
  public static final int ignore = 0x7f0a0201;

  public static final int ignoreRequest = 0x7f0a0202;

  /**
   * image is 0x0203 and image_bg is 0x0205, with 0x0204 unused here.
   */
  public static final int image = 0x7f0a0203;

  public static final int image_bg = 0x7f0a0205;

  public static final int img_float_1 = 0x7f0a0206;

  public static final int img_float_point = 0x7f0a0207;

  public static final int immediateStop = 0x7f0a0208;

  public static final int included = 0x7f0a0209;

  public static final int indicator_container = 0x7f0a020a;

  public static final int indicator_locked_body = 0x7f0a020b;

  public static final int indicator_locked_header = 0x7f0a020c;

  public static final int info = 0x7f0a020d;

  public static final int info_text = 0x7f0a020e;

  public static final int invalid = 0x7f0a0210;

  public static final int invisible = 0x7f0a0211;

  public static final int inward = 0x7f0a0212;

  public static final int is_float_icon = 0x7f0a0213;

  public static final int italic = 0x7f0a0214;

  public static final int italic_bold = 0x7f0a0215;

  /**
   * item_touch_helper_previous_elevation is 0x0216, directly below iv_add at 0x0217.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a0216;

  /**
   * Only three iv_ names are constants: iv_add (0x0217), iv_delete (0x0233) and iv_status
   * (0x025f). Every other iv_ name, from iv_announce at 0x0218 to iv_vip_identity at 0x026c, is
   * set in the static initializer, so iv_add is the one iv_ value below that run.
   */
  public static final int iv_add = 0x7f0a0217;

  /**
   * iv_delete at 0x0233 sits between iv_cur_avatar (0x0232) and iv_double_vibration_tip (0x0234),
   * both from the static-initializer group.
   */
  public static final int iv_delete = 0x7f0a0233;

  /**
   * iv_status at 0x025f falls between iv_single_vibration_tip (0x025e) and iv_status_bg (0x0260),
   * both from the static-initializer group; iv_status sorts first because it is a prefix of
   * iv_status_bg.
   */
  public static final int iv_status = 0x7f0a025f;

  /**
   * jumpToEnd takes 0x026d, the first value after iv_vip_identity (0x026c) in the
   * static-initializer group.
   */
  public static final int jumpToEnd = 0x7f0a026d;

  public static final int jumpToStart = 0x7f0a026e;

  /**
   * label is 0x0273 after jumpToStart at 0x026e, so 0x026f to 0x0272 are unused here.
   */
  public static final int label = 0x7f0a0273;

  public static final int labeled = 0x7f0a0274;

  public static final int landscape = 0x7f0a0275;

  public static final int large = 0x7f0a0276;

  /**
   * layout is 0x0277 and layout_check is 0x0278, and 0x0279 is unused here; layout_plan_button, in
   * the static-initializer group, takes 0x027a, just below left at 0x027b.
   */
  public static final int layout = 0x7f0a0277;

  public static final int layout_check = 0x7f0a0278;

  public static final int left = 0x7f0a027b;

  /**
   * leftToRight (0x027c) precedes left_to_right (0x027d); the two spellings are separate fields
   * with adjacent values, because 'T' sorts below '_'.
   */
  public static final int leftToRight = 0x7f0a027c;

  public static final int left_to_right = 0x7f0a027d;

  /**
   * line1 is 0x0280 and line3 is 0x0282. No field in this class holds 0x0281, and 0x027e and
   * 0x027f below line1 are unused here too.
   */
  public static final int line1 = 0x7f0a0280;

  public static final int line3 = 0x7f0a0282;

  public static final int line_view = 0x7f0a0283;

  public static final int linear = 0x7f0a0284;

  public static final int listMode = 0x7f0a0286;

  public static final int list_item = 0x7f0a0287;

  /**
   * llDialogOptions (0x0288) and llImageLayout (0x0289) come before every ll_ name because 'D' and
   * 'I' sort below '_'. 0x0285 is unused, and listMode and list_item take 0x0286 and 0x0287.
   */
  public static final int llDialogOptions = 0x7f0a0288;

  public static final int llImageLayout = 0x7f0a0289;

  /**
   * The ll_ constants, namely ll_button_action, ll_button_vibration, ll_choice, ll_container,
   * ll_fail_view, ll_menu_tab and ll_parent_edit, are scattered through a run from 0x028a to
   * 0x02c3. The other values in that run belong to ll_ names in the static-initializer group, and
   * 0x029e, 0x02b3 and 0x02b5 have no field.
   */
  public static final int ll_button_action = 0x7f0a0291;

  public static final int ll_button_vibration = 0x7f0a0292;

  public static final int ll_choice = 0x7f0a0293;

  public static final int ll_container = 0x7f0a0295;

  public static final int ll_fail_view = 0x7f0a029f;

  public static final int ll_menu_tab = 0x7f0a02ab;

  public static final int ll_parent_edit = 0x7f0a02b0;

  /**
   * The four load_more_ names take 0x02c4 to 0x02c7, the first values after ll_vip_status
   * (0x02c3). loadingBuyVipView from the static-initializer group then takes 0x02c8, ahead of
   * loading_progress at 0x02c9, because 'B' sorts below '_'.
   */
  public static final int load_more_load_complete_view = 0x7f0a02c4;

  public static final int load_more_load_end_view = 0x7f0a02c5;

  public static final int load_more_load_fail_view = 0x7f0a02c6;

  public static final int load_more_loading_view = 0x7f0a02c7;

  /**
   * loading_progress precedes loading_progress_up because it is its prefix. loading_text follows
   * at 0x02cb, and 0x02cc is unused before the login_ names start.
   */
  public static final int loading_progress = 0x7f0a02c9;

  public static final int loading_progress_up = 0x7f0a02ca;

  public static final int loading_text = 0x7f0a02cb;

  /**
   * The eleven login_ names fill 0x02cd to 0x02d7 contiguously.
   */
  public static final int login_third_account_icon_layout = 0x7f0a02cd;

  public static final int login_third_account_item_icon = 0x7f0a02ce;

  public static final int login_third_account_item_text = 0x7f0a02cf;

  public static final int login_third_account_last_login = 0x7f0a02d0;

  public static final int login_title = 0x7f0a02d1;

  public static final int login_verify_web = 0x7f0a02d2;

  public static final int login_wait_change_btn = 0x7f0a02d3;

  public static final int login_wait_icon = 0x7f0a02d4;

  public static final int login_wait_loading = 0x7f0a02d5;

  public static final int login_wait_text = 0x7f0a02d6;

  public static final int login_wait_username = 0x7f0a02d7;

  /**
   * lottie_layer_name is 0x02da. The two values just below it, 0x02d8 and 0x02d9, go to
   * lottieAnimationView and lottie_image in the static-initializer group.
   */
  public static final int lottie_layer_name = 0x7f0a02da;

  /**
   * lp_container through lp_webview_rl_tool_bar take 0x02db to 0x02df; lp_webView_container sorts
   * ahead of lp_webview_iv_back because 'V' is below 'v'.
   */
  public static final int lp_container = 0x7f0a02db;

  public static final int lp_webView_container = 0x7f0a02dc;

  public static final int lp_webview_iv_back = 0x7f0a02dd;

  public static final int lp_webview_iv_close = 0x7f0a02de;

  public static final int lp_webview_rl_tool_bar = 0x7f0a02df;

  /**
   * lunarModePanel and lunarText (0x02e1, 0x02e2) precede lunar_button (0x02e3) because 'M' and
   * 'T' sort below '_'; 0x02e0 is unused here.
   */
  public static final int lunarModePanel = 0x7f0a02e1;

  public static final int lunarText = 0x7f0a02e2;

  public static final int lunar_button = 0x7f0a02e3;

  public static final int lunar_layout = 0x7f0a02e4;

  public static final int lunar_text = 0x7f0a02e5;

  public static final int lv_pay = 0x7f0a02e6;

  /**
   * main is 0x02e7 and mask is 0x02ee; 0x02e8 to 0x02ed have no field in this class.
   */
  public static final int main = 0x7f0a02e7;

  public static final int mask = 0x7f0a02ee;

  public static final int masked = 0x7f0a02ef;

  /**
   * match_constraint and match_parent are 0x02f0 and 0x02f1, while MatchLayout, with a capital M,
   * sits far above at 0x000c among the capitalised names.
   */
  public static final int match_constraint = 0x7f0a02f0;

  public static final int match_parent = 0x7f0a02f1;

  /**
   * The 19 material_ names fill 0x02f2 to 0x0304 with no break, since 0x0304 − 0x02f2 + 1 = 19.
   */
  public static final int material_clock_display = 0x7f0a02f2;

  public static final int material_clock_face = 0x7f0a02f3;

  public static final int material_clock_hand = 0x7f0a02f4;

  public static final int material_clock_period_am_button = 0x7f0a02f5;

  public static final int material_clock_period_pm_button = 0x7f0a02f6;

  public static final int material_clock_period_toggle = 0x7f0a02f7;

  public static final int material_hour_text_input = 0x7f0a02f8;

  public static final int material_hour_tv = 0x7f0a02f9;

  public static final int material_label = 0x7f0a02fa;

  public static final int material_minute_text_input = 0x7f0a02fb;

  public static final int material_minute_tv = 0x7f0a02fc;

  public static final int material_textinput_timepicker = 0x7f0a02fd;

  public static final int material_timepicker_cancel_button = 0x7f0a02fe;

  public static final int material_timepicker_container = 0x7f0a02ff;

  public static final int material_timepicker_edit_text = 0x7f0a0300;

  public static final int material_timepicker_mode_button = 0x7f0a0301;

  public static final int material_timepicker_ok_button = 0x7f0a0302;

  public static final int material_timepicker_view = 0x7f0a0303;

  public static final int material_value_index = 0x7f0a0304;

  /**
   * media_actions is 0x0305. 0x0306 to 0x0308 belong to menu_bottom_ic_divide, menu_btn and
   * menu_divide_line in the static-initializer group, and message resumes at 0x0309.
   */
  public static final int media_actions = 0x7f0a0305;

  public static final int message = 0x7f0a0309;

  public static final int message_container = 0x7f0a030a;

  /**
   * The five mi_account_ names take 0x030b to 0x030f, after message_container at 0x030a; "mi_"
   * sorts below "mid" because '_' is below 'd'.
   */
  public static final int mi_account_icon = 0x7f0a030b;

  public static final int mi_account_icon_layout = 0x7f0a030c;

  public static final int mi_account_icon_text = 0x7f0a030d;

  public static final int mi_account_last_login = 0x7f0a030e;

  public static final int mi_account_layout = 0x7f0a030f;

  public static final int middle = 0x7f0a0310;

  /**
   * The mifloat_ names run from 0x0311 to 0x031f, and mifloatview_tag follows at 0x0320 because
   * '_' sorts below 'v'.
   */
  public static final int mifloat_menu_arrow = 0x7f0a0311;

  public static final int mifloat_menu_gridview = 0x7f0a0312;

  public static final int mifloat_menu_icon = 0x7f0a0313;

  public static final int mifloat_menu_icon_redpoint = 0x7f0a0314;

  public static final int mifloat_menu_member = 0x7f0a0315;

  public static final int mifloat_menu_name = 0x7f0a0316;

  public static final int mifloat_menu_parent = 0x7f0a0317;

  public static final int mifloat_menu_redpoint = 0x7f0a0318;

  public static final int mifloat_menu_redpoint_root = 0x7f0a0319;

  public static final int mifloat_menu_title_parent = 0x7f0a031a;

  public static final int mifloat_menu_userav = 0x7f0a031b;

  public static final int mifloat_menu_username = 0x7f0a031c;

  public static final int mifloat_menu_vip = 0x7f0a031d;

  public static final int mifloat_menu_vip_tips = 0x7f0a031e;

  public static final int mifloat_name_top_margin = 0x7f0a031f;

  public static final int mifloatview_tag = 0x7f0a0320;

  /**
   * The mimo_ names form one long run from 0x0321 to mimo_webview_rl_tool_bar at 0x03f5. Inside
   * it, longer names follow their stems, as in mimo_splash_image (0x03bc) before
   * mimo_splash_image_conatiner (0x03bd).
   */
  public static final int mimo_abandon = 0x7f0a0321;

  public static final int mimo_active_popup_btn_container = 0x7f0a0322;

  public static final int mimo_active_popup_cancel = 0x7f0a0323;

  public static final int mimo_active_popup_icon = 0x7f0a0324;

  public static final int mimo_active_popup_open = 0x7f0a0325;

  public static final int mimo_active_popup_title = 0x7f0a0326;

  public static final int mimo_app_icon_image = 0x7f0a0327;

  public static final int mimo_avatar = 0x7f0a0328;

  public static final int mimo_avatar_bg = 0x7f0a0329;

  public static final int mimo_banner_content_info = 0x7f0a032a;

  public static final int mimo_banner_download_tv = 0x7f0a032b;

  public static final int mimo_banner_root = 0x7f0a032c;

  public static final int mimo_banner_view_ad_mark = 0x7f0a032d;

  public static final int mimo_banner_view_close = 0x7f0a032e;

  public static final int mimo_banner_view_flipper = 0x7f0a032f;

  public static final int mimo_banner_view_image = 0x7f0a0330;

  public static final int mimo_banner_view_summary = 0x7f0a0331;

  public static final int mimo_btn_content = 0x7f0a0332;

  public static final int mimo_btn_progress = 0x7f0a0333;

  public static final int mimo_btn_text = 0x7f0a0334;

  public static final int mimo_cancel = 0x7f0a0335;

  public static final int mimo_click_area_tag = 0x7f0a0336;

  public static final int mimo_click_area_type_id = 0x7f0a0337;

  public static final int mimo_click_download_btn_id = 0x7f0a0338;

  public static final int mimo_click_download_tag = 0x7f0a0339;

  public static final int mimo_continue = 0x7f0a033a;

  public static final int mimo_countdown_container = 0x7f0a033b;

  public static final int mimo_hand_img = 0x7f0a033c;

  public static final int mimo_index_tag = 0x7f0a033d;

  public static final int mimo_interstitial_ad_container = 0x7f0a033e;

  public static final int mimo_interstitial_ad_content_container = 0x7f0a033f;

  public static final int mimo_interstitial_ad_image_layout = 0x7f0a0340;

  public static final int mimo_interstitial_app_info = 0x7f0a0341;

  public static final int mimo_interstitial_banner_layout = 0x7f0a0342;

  public static final int mimo_interstitial_bottom_container = 0x7f0a0343;

  public static final int mimo_interstitial_bottom_layout = 0x7f0a0344;

  public static final int mimo_interstitial_brand = 0x7f0a0345;

  public static final int mimo_interstitial_brand_container = 0x7f0a0346;

  public static final int mimo_interstitial_close_img = 0x7f0a0347;

  public static final int mimo_interstitial_content = 0x7f0a0348;

  public static final int mimo_interstitial_content_container = 0x7f0a0349;

  public static final int mimo_interstitial_content_layout = 0x7f0a034a;

  public static final int mimo_interstitial_download_btn = 0x7f0a034b;

  public static final int mimo_interstitial_dsp = 0x7f0a034c;

  public static final int mimo_interstitial_gold_left = 0x7f0a034d;

  public static final int mimo_interstitial_gold_right = 0x7f0a034e;

  public static final int mimo_interstitial_hand_guide = 0x7f0a034f;

  public static final int mimo_interstitial_info_layout = 0x7f0a0350;

  public static final int mimo_interstitial_iv_volume_button = 0x7f0a0351;

  public static final int mimo_interstitial_mark = 0x7f0a0352;

  /**
   * mimo_interstitial_picture_or_video_container (0x0353) is followed by its five longer variants
   * at 0x0354 to 0x0358, in the order _bg, _container, _layout_parent, _parent, _parent_layout,
   * each placed by its next character.
   */
  public static final int mimo_interstitial_picture_or_video_container = 0x7f0a0353;

  public static final int mimo_interstitial_picture_or_video_container_bg = 0x7f0a0354;

  public static final int mimo_interstitial_picture_or_video_container_container = 0x7f0a0355;

  public static final int mimo_interstitial_picture_or_video_container_layout_parent = 0x7f0a0356;

  public static final int mimo_interstitial_picture_or_video_container_parent = 0x7f0a0357;

  public static final int mimo_interstitial_picture_or_video_container_parent_layout = 0x7f0a0358;

  public static final int mimo_interstitial_right_container = 0x7f0a0359;

  public static final int mimo_interstitial_score = 0x7f0a035a;

  public static final int mimo_interstitial_six_elements = 0x7f0a035b;

  public static final int mimo_interstitial_six_elements_container = 0x7f0a035c;

  public static final int mimo_interstitial_skip = 0x7f0a035d;

  public static final int mimo_interstitial_skip_count_down = 0x7f0a035e;

  public static final int mimo_interstitial_skip_diver = 0x7f0a035f;

  public static final int mimo_interstitial_space = 0x7f0a0360;

  public static final int mimo_interstitial_summary = 0x7f0a0361;

  public static final int mimo_interstitial_top_img = 0x7f0a0362;

  public static final int mimo_interstitial_tv_count_down = 0x7f0a0363;

  public static final int mimo_interstitial_video_progress = 0x7f0a0364;

  public static final int mimo_interstitial_video_tips = 0x7f0a0365;

  public static final int mimo_interstitial_view_background_image = 0x7f0a0366;

  public static final int mimo_interstitial_view_video = 0x7f0a0367;

  public static final int mimo_interstitial_view_video_container = 0x7f0a0368;

  public static final int mimo_native_custom_six_element_id = 0x7f0a0369;

  public static final int mimo_native_custom_video_id = 0x7f0a036a;

  public static final int mimo_native_iv_volume_button = 0x7f0a036b;

  public static final int mimo_native_video_container = 0x7f0a036c;

  public static final int mimo_native_video_progress = 0x7f0a036d;

  public static final int mimo_native_video_view = 0x7f0a036e;

  public static final int mimo_native_view_background_image = 0x7f0a036f;

  public static final int mimo_reward_app_info = 0x7f0a0370;

  public static final int mimo_reward_banner_layout = 0x7f0a0371;

  public static final int mimo_reward_banner_space = 0x7f0a0372;

  public static final int mimo_reward_bottom_card_banner_layout_container = 0x7f0a0373;

  public static final int mimo_reward_bottom_card_brand = 0x7f0a0374;

  public static final int mimo_reward_bottom_card_brand_container = 0x7f0a0375;

  public static final int mimo_reward_bottom_card_icon = 0x7f0a0376;

  public static final int mimo_reward_bottom_card_layout = 0x7f0a0377;

  public static final int mimo_reward_bottom_card_score = 0x7f0a0378;

  public static final int mimo_reward_bottom_card_summary = 0x7f0a0379;

  public static final int mimo_reward_brand = 0x7f0a037a;

  public static final int mimo_reward_brand_container = 0x7f0a037b;

  public static final int mimo_reward_card_layout = 0x7f0a037c;

  public static final int mimo_reward_close_img = 0x7f0a037d;

  public static final int mimo_reward_content_info = 0x7f0a037e;

  public static final int mimo_reward_download_btn = 0x7f0a037f;

  public static final int mimo_reward_dsp = 0x7f0a0380;

  public static final int mimo_reward_end_page = 0x7f0a0381;

  public static final int mimo_reward_get_container = 0x7f0a0382;

  public static final int mimo_reward_gift = 0x7f0a0383;

  public static final int mimo_reward_icon = 0x7f0a0384;

  public static final int mimo_reward_info = 0x7f0a0385;

  public static final int mimo_reward_info_layout = 0x7f0a0386;

  public static final int mimo_reward_iv_volume_button = 0x7f0a0387;

  public static final int mimo_reward_main_page = 0x7f0a0388;

  public static final int mimo_reward_mark = 0x7f0a0389;

  public static final int mimo_reward_picture_or_video_container = 0x7f0a038a;

  public static final int mimo_reward_picture_or_video_container_bg = 0x7f0a038b;

  public static final int mimo_reward_right_card_banner_layout = 0x7f0a038c;

  public static final int mimo_reward_right_card_banner_layout_container = 0x7f0a038d;

  public static final int mimo_reward_right_card_banner_space = 0x7f0a038e;

  public static final int mimo_reward_right_card_brand = 0x7f0a038f;

  public static final int mimo_reward_right_card_brand_container = 0x7f0a0390;

  public static final int mimo_reward_right_card_download_btn = 0x7f0a0391;

  public static final int mimo_reward_right_card_icon = 0x7f0a0392;

  public static final int mimo_reward_right_card_layout = 0x7f0a0393;

  public static final int mimo_reward_right_card_mark = 0x7f0a0394;

  public static final int mimo_reward_right_card_score = 0x7f0a0395;

  public static final int mimo_reward_right_card_summary = 0x7f0a0396;

  public static final int mimo_reward_score = 0x7f0a0397;

  public static final int mimo_reward_shape_layout = 0x7f0a0398;

  public static final int mimo_reward_six_elements = 0x7f0a0399;

  public static final int mimo_reward_six_elements_container = 0x7f0a039a;

  public static final int mimo_reward_skip = 0x7f0a039b;

  public static final int mimo_reward_skip_count_down = 0x7f0a039c;

  public static final int mimo_reward_skip_diver = 0x7f0a039d;

  public static final int mimo_reward_summary = 0x7f0a039e;

  public static final int mimo_reward_template_guide_image = 0x7f0a039f;

  public static final int mimo_reward_template_shake_image = 0x7f0a03a0;

  /**
   * mimo_reward_tips_1 to _3 take 0x03a1 to 0x03a3, and the two _container names follow at 0x03a4
   * and 0x03a5, because digits sort below letters.
   */
  public static final int mimo_reward_tips_1 = 0x7f0a03a1;

  public static final int mimo_reward_tips_2 = 0x7f0a03a2;

  public static final int mimo_reward_tips_3 = 0x7f0a03a3;

  public static final int mimo_reward_tips_container = 0x7f0a03a4;

  public static final int mimo_reward_tips_container_layout = 0x7f0a03a5;

  public static final int mimo_reward_top_card_brand = 0x7f0a03a6;

  public static final int mimo_reward_top_card_download_btn = 0x7f0a03a7;

  public static final int mimo_reward_top_card_icon = 0x7f0a03a8;

  public static final int mimo_reward_top_card_layout = 0x7f0a03a9;

  public static final int mimo_reward_top_card_summary = 0x7f0a03aa;

  public static final int mimo_reward_tv_count_down = 0x7f0a03ab;

  public static final int mimo_reward_video_abandon = 0x7f0a03ac;

  public static final int mimo_reward_video_continue = 0x7f0a03ad;

  public static final int mimo_reward_video_progress = 0x7f0a03ae;

  public static final int mimo_reward_video_tips = 0x7f0a03af;

  public static final int mimo_reward_view_background_image = 0x7f0a03b0;

  public static final int mimo_reward_view_video = 0x7f0a03b1;

  public static final int mimo_splash_ad_container = 0x7f0a03b2;

  public static final int mimo_splash_app_icon = 0x7f0a03b3;

  public static final int mimo_splash_app_icon_container = 0x7f0a03b4;

  public static final int mimo_splash_background = 0x7f0a03b5;

  public static final int mimo_splash_banner_layout = 0x7f0a03b6;

  public static final int mimo_splash_bg = 0x7f0a03b7;

  public static final int mimo_splash_brand = 0x7f0a03b8;

  public static final int mimo_splash_content_info = 0x7f0a03b9;

  public static final int mimo_splash_download_btn = 0x7f0a03ba;

  public static final int mimo_splash_dsp = 0x7f0a03bb;

  public static final int mimo_splash_image = 0x7f0a03bc;

  public static final int mimo_splash_image_conatiner = 0x7f0a03bd;

  public static final int mimo_splash_info_layout = 0x7f0a03be;

  public static final int mimo_splash_score = 0x7f0a03bf;

  public static final int mimo_splash_six_elements = 0x7f0a03c0;

  public static final int mimo_splash_skip = 0x7f0a03c1;

  public static final int mimo_splash_skip_count_down = 0x7f0a03c2;

  public static final int mimo_splash_skip_diver = 0x7f0a03c3;

  public static final int mimo_splash_summary = 0x7f0a03c4;

  public static final int mimo_splash_tv_count_down = 0x7f0a03c5;

  public static final int mimo_sweep_light_btn = 0x7f0a03c6;

  public static final int mimo_sweep_light_container = 0x7f0a03c7;

  public static final int mimo_sweep_light_img = 0x7f0a03c8;

  public static final int mimo_template_ad_container = 0x7f0a03c9;

  public static final int mimo_template_apk_size = 0x7f0a03ca;

  public static final int mimo_template_app_developer = 0x7f0a03cb;

  public static final int mimo_template_brand = 0x7f0a03cc;

  public static final int mimo_template_close_img = 0x7f0a03cd;

  public static final int mimo_template_close_view = 0x7f0a03ce;

  public static final int mimo_template_diver = 0x7f0a03cf;

  public static final int mimo_template_download_btn = 0x7f0a03d0;

  public static final int mimo_template_download_num = 0x7f0a03d1;

  public static final int mimo_template_download_tag = 0x7f0a03d2;

  public static final int mimo_template_dsp = 0x7f0a03d3;

  public static final int mimo_template_icon = 0x7f0a03d4;

  public static final int mimo_template_image_1 = 0x7f0a03d5;

  public static final int mimo_template_image_2 = 0x7f0a03d6;

  public static final int mimo_template_image_3 = 0x7f0a03d7;

  public static final int mimo_template_image_container = 0x7f0a03d8;

  public static final int mimo_template_indicator_circle = 0x7f0a03d9;

  public static final int mimo_template_indicator_rectangle = 0x7f0a03da;

  public static final int mimo_template_pager_indicator = 0x7f0a03db;

  public static final int mimo_template_score_summary = 0x7f0a03dc;

  public static final int mimo_template_score_value = 0x7f0a03dd;

  public static final int mimo_template_six_elements = 0x7f0a03de;

  public static final int mimo_template_summary = 0x7f0a03df;

  public static final int mimo_template_summary_container = 0x7f0a03e0;

  public static final int mimo_template_title_container = 0x7f0a03e1;

  public static final int mimo_template_video_tips_brand = 0x7f0a03e2;

  public static final int mimo_template_video_tips_cancel_btn = 0x7f0a03e3;

  public static final int mimo_template_video_tips_container = 0x7f0a03e4;

  public static final int mimo_template_video_tips_dsp = 0x7f0a03e5;

  public static final int mimo_template_video_tips_icon = 0x7f0a03e6;

  public static final int mimo_template_video_tips_install_btn = 0x7f0a03e7;

  public static final int mimo_template_video_tips_six_elements = 0x7f0a03e8;

  public static final int mimo_template_view_ad_mark = 0x7f0a03e9;

  public static final int mimo_template_view_container = 0x7f0a03ea;

  public static final int mimo_template_view_pager_bl = 0x7f0a03eb;

  public static final int mimo_text_tag = 0x7f0a03ec;

  public static final int mimo_view_pager = 0x7f0a03ed;

  public static final int mimo_view_pager_container = 0x7f0a03ee;

  /**
   * mimo_webView_container and mimo_webView_root (0x03ef, 0x03f0) come before the five
   * mimo_webview_ names at 0x03f1 to 0x03f5 because 'V' sorts below 'v'; the capital makes them
   * separate fields with their own values.
   */
  public static final int mimo_webView_container = 0x7f0a03ef;

  public static final int mimo_webView_root = 0x7f0a03f0;

  public static final int mimo_webview_header_title = 0x7f0a03f1;

  public static final int mimo_webview_iv_back = 0x7f0a03f2;

  public static final int mimo_webview_iv_close = 0x7f0a03f3;

  public static final int mimo_webview_line = 0x7f0a03f4;

  public static final int mimo_webview_rl_tool_bar = 0x7f0a03f5;

  /**
   * mini and minute take 0x03f6 and 0x03f7, right after the mimo_ run, and the mio_ names start at
   * 0x03f8.
   */
  public static final int mini = 0x7f0a03f6;

  public static final int minute = 0x7f0a03f7;

  /**
   * The seventeen mio_ names fill 0x03f8 to 0x0408 without a gap: the mio_dialog_ names first,
   * then mio_notice_, then mio_scroll.
   */
  public static final int mio_dialog_verify_tips_backBtn = 0x7f0a03f8;

  public static final int mio_dialog_verify_tips_tipsTextView = 0x7f0a03f9;

  public static final int mio_dialog_verify_tips_verify = 0x7f0a03fa;

  public static final int mio_dialog_verify_visitor_verify = 0x7f0a03fb;

  public static final int mio_dialog_verify_visitor_visitor = 0x7f0a03fc;

  public static final int mio_notice_btn = 0x7f0a03fd;

  public static final int mio_notice_btn_parent = 0x7f0a03fe;

  public static final int mio_notice_checkbox = 0x7f0a03ff;

  public static final int mio_notice_checkbox_parent = 0x7f0a0400;

  public static final int mio_notice_checkbox_tip = 0x7f0a0401;

  public static final int mio_notice_close = 0x7f0a0402;

  public static final int mio_notice_content = 0x7f0a0403;

  public static final int mio_notice_image = 0x7f0a0404;

  public static final int mio_notice_img_parent = 0x7f0a0405;

  public static final int mio_notice_title = 0x7f0a0406;

  public static final int mio_notice_title_icon = 0x7f0a0407;

  public static final int mio_scroll = 0x7f0a0408;

  /**
   * mirrored_text_group is 0x0409, between mio_scroll (0x0408) and the first miuix_ name (0x040a).
   */
  public static final int mirrored_text_group = 0x7f0a0409;

  /**
   * The miuix_ names run from 0x040a to 0x0422, and month starts at 0x0423 with no unused value
   * between them.
   */
  public static final int miuix_action_end_menu_group = 0x7f0a040a;

  public static final int miuix_action_end_menu_presenter = 0x7f0a040b;

  /**
   * The miuix_animation_tag_ names take 0x040c to 0x041b; view_touch_rect (0x0417) comes before
   * view_touch_rect_gravity and its other extensions because a stem sorts before the names that
   * extend it.
   */
  public static final int miuix_animation_tag_foreground_color = 0x7f0a040c;

  public static final int miuix_animation_tag_hover_set_translation_x = 0x7f0a040d;

  public static final int miuix_animation_tag_init_layout = 0x7f0a040e;

  public static final int miuix_animation_tag_is_dragging = 0x7f0a040f;

  public static final int miuix_animation_tag_listview_pos = 0x7f0a0410;

  public static final int miuix_animation_tag_set_height = 0x7f0a0411;

  public static final int miuix_animation_tag_set_width = 0x7f0a0412;

  public static final int miuix_animation_tag_touch_listener = 0x7f0a0413;

  public static final int miuix_animation_tag_view_hover_corners = 0x7f0a0414;

  public static final int miuix_animation_tag_view_touch_corners = 0x7f0a0415;

  public static final int miuix_animation_tag_view_touch_padding_rect = 0x7f0a0416;

  public static final int miuix_animation_tag_view_touch_rect = 0x7f0a0417;

  public static final int miuix_animation_tag_view_touch_rect_gravity = 0x7f0a0418;

  public static final int miuix_animation_tag_view_touch_rect_location_mode = 0x7f0a0419;

  public static final int miuix_animation_tag_view_touch_rect_offset_x = 0x7f0a041a;

  public static final int miuix_animation_tag_view_touch_rect_offset_y = 0x7f0a041b;

  public static final int miuix_appcompat_floating_window_index = 0x7f0a041c;

  public static final int miuix_appcompat_is_floating_window_anim_over = 0x7f0a041d;

  public static final int miuix_appcompat_navigator_switch_presenter = 0x7f0a041e;

  public static final int miuix_preference_navigation = 0x7f0a041f;

  public static final int miuix_split_action_menu_group = 0x7f0a0420;

  public static final int miuix_textinput_error = 0x7f0a0421;

  public static final int miuix_textinput_helper_text = 0x7f0a0422;

  public static final int month = 0x7f0a0423;

  public static final int month_grid = 0x7f0a0424;

  public static final int month_navigation_bar = 0x7f0a0425;

  public static final int month_navigation_fragment_toggle = 0x7f0a0426;

  public static final int month_navigation_next = 0x7f0a0427;

  public static final int month_navigation_previous = 0x7f0a0428;

  public static final int month_title = 0x7f0a0429;

  public static final int more = 0x7f0a042a;

  public static final int motion_base = 0x7f0a042b;

  /**
   * The mtrl_ names run from 0x042c to 0x0442 with no break; mtrl_anchor_parent at 0x042c directly
   * follows motion_base at 0x042b.
   */
  public static final int mtrl_anchor_parent = 0x7f0a042c;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a042d;

  public static final int mtrl_calendar_days_of_week = 0x7f0a042e;

  public static final int mtrl_calendar_frame = 0x7f0a042f;

  public static final int mtrl_calendar_main_pane = 0x7f0a0430;

  public static final int mtrl_calendar_months = 0x7f0a0431;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0432;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0433;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0434;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0435;

  public static final int mtrl_child_content_container = 0x7f0a0436;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0437;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0438;

  public static final int mtrl_picker_fullscreen = 0x7f0a0439;

  public static final int mtrl_picker_header = 0x7f0a043a;

  public static final int mtrl_picker_header_selection_text = 0x7f0a043b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a043c;

  public static final int mtrl_picker_header_toggle = 0x7f0a043d;

  public static final int mtrl_picker_text_input_date = 0x7f0a043e;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a043f;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0440;

  public static final int mtrl_picker_title_text = 0x7f0a0441;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0442;

  /**
   * multiply is 0x0443, 0x0444 is unused here, and the four navigation_bar_item_ names take 0x0445
   * to 0x0448.
   */
  public static final int multiply = 0x7f0a0443;

  public static final int navigation_bar_item_icon_view = 0x7f0a0445;

  public static final int navigation_bar_item_labels_group = 0x7f0a0446;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0447;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0448;

  public static final int navigation_header_container = 0x7f0a0449;

  public static final int navigator_switch = 0x7f0a044a;

  public static final int navigator_switch_inner = 0x7f0a044b;

  /**
   * neverCompleteToEnd is 0x044d, after navigator_switch_inner at 0x044b, so 0x044c is unused
   * here; noState then skips 0x044f, and none skips 0x0451 and 0x0452.
   */
  public static final int neverCompleteToEnd = 0x7f0a044d;

  public static final int neverCompleteToStart = 0x7f0a044e;

  public static final int noState = 0x7f0a0450;

  public static final int none = 0x7f0a0453;

  public static final int normal = 0x7f0a0454;

  public static final int north = 0x7f0a0455;

  public static final int notification_background = 0x7f0a0456;

  public static final int notification_main_column = 0x7f0a0457;

  public static final int notification_main_column_container = 0x7f0a0458;

  public static final int number_picker_input = 0x7f0a0459;

  /**
   * off is 0x045a and on is 0x045b; onAttachStateChangeListener and onDateChanged take 0x045c and
   * 0x045d, and 0x045e and 0x045f are unused before opaque at 0x0460.
   */
  public static final int off = 0x7f0a045a;

  public static final int on = 0x7f0a045b;

  public static final int onAttachStateChangeListener = 0x7f0a045c;

  public static final int onDateChanged = 0x7f0a045d;

  public static final int opaque = 0x7f0a0460;

  /**
   * outline is 0x0462, with 0x0461 unused here; outward, oval, overshoot, packed and parallax then
   * run unbroken to 0x0467.
   */
  public static final int outline = 0x7f0a0462;

  public static final int outward = 0x7f0a0463;

  public static final int oval = 0x7f0a0464;

  public static final int overshoot = 0x7f0a0465;

  public static final int packed = 0x7f0a0466;

  public static final int parallax = 0x7f0a0467;

  /**
   * parent is 0x0468; parentPanel and parentRelative (0x0469, 0x046a) precede parent_matrix
   * (0x046b) because 'P' and 'R' sort below '_'.
   */
  public static final int parent = 0x7f0a0468;

  public static final int parentPanel = 0x7f0a0469;

  public static final int parentRelative = 0x7f0a046a;

  public static final int parent_matrix = 0x7f0a046b;

  public static final int password_toggle = 0x7f0a046c;

  public static final int path = 0x7f0a046d;

  public static final int pathRelative = 0x7f0a046e;

  /**
   * The five pay_fail_ names take 0x046f to 0x0473 and precede the nine payment_result_ names
   * (0x0474 to 0x047c) because '_' sorts below 'm'.
   */
  public static final int pay_fail_cancel_btn = 0x7f0a046f;

  public static final int pay_fail_img = 0x7f0a0470;

  public static final int pay_fail_ok_btn = 0x7f0a0471;

  public static final int pay_fail_text_tv = 0x7f0a0472;

  public static final int pay_fail_title = 0x7f0a0473;

  public static final int payment_result_fail_back = 0x7f0a0474;

  public static final int payment_result_fail_conent = 0x7f0a0475;

  public static final int payment_result_fail_img = 0x7f0a0476;

  public static final int payment_result_fail_progress_bar = 0x7f0a0477;

  public static final int payment_result_fail_quota = 0x7f0a0478;

  public static final int payment_result_fail_quota_msg = 0x7f0a0479;

  public static final int payment_result_fail_realname = 0x7f0a047a;

  public static final int payment_result_fail_title = 0x7f0a047b;

  /**
   * payment_result_main_root_layout (0x047c) is followed by pb_loading at 0x047d from the
   * static-initializer group; 0x047e is unused here, and percent resumes the constants at 0x047f.
   */
  public static final int payment_result_main_root_layout = 0x7f0a047c;

  public static final int percent = 0x7f0a047f;

  public static final int permission_cancel = 0x7f0a0480;

  public static final int permission_ok = 0x7f0a0481;

  /**
   * pickers is 0x0483, after permission_ok at 0x0481, so 0x0482 is unused here.
   */
  public static final int pickers = 0x7f0a0483;

  public static final int pin = 0x7f0a0484;

  public static final int polite = 0x7f0a0485;

  public static final int popup_arrow = 0x7f0a0486;

  public static final int portrait = 0x7f0a0487;

  public static final int position = 0x7f0a0488;

  public static final int postLayout = 0x7f0a0489;

  public static final int preference_container = 0x7f0a048a;

  public static final int preference_detail = 0x7f0a048b;

  public static final int preference_highlighted = 0x7f0a048c;

  public static final int preferences_detail = 0x7f0a048d;

  public static final int preferences_header = 0x7f0a048e;

  public static final int preferences_sliding_pane_layout = 0x7f0a048f;

  /**
   * The three progress_ names take 0x0490 to 0x0492. 0x0493 is unused, properPaddingViewGroup is
   * 0x0494, and 0x0495 is pv_game_status in the static-initializer group.
   */
  public static final int progress_circular = 0x7f0a0490;

  public static final int progress_horizontal = 0x7f0a0491;

  public static final int progress_percent = 0x7f0a0492;

  public static final int properPaddingViewGroup = 0x7f0a0494;

  /**
   * The five qq_account_ names take 0x0496 to 0x049a, and quick_queue_tip_view in the
   * static-initializer group takes 0x049b, because "qq" sorts below "qu".
   */
  public static final int qq_account_icon = 0x7f0a0496;

  public static final int qq_account_icon_layout = 0x7f0a0497;

  public static final int qq_account_icon_text = 0x7f0a0498;

  public static final int qq_account_last_login = 0x7f0a0499;

  public static final int qq_account_layout = 0x7f0a049a;

  /**
   * radial and radio are 0x049c and 0x049d. 0x049e is unused here, and 0x049f to 0x04a8 belong to
   * the ten rb_ names of the static-initializer group, so rect resumes at 0x04a9.
   */
  public static final int radial = 0x7f0a049c;

  public static final int radio = 0x7f0a049d;

  public static final int rect = 0x7f0a04a9;

  public static final int rectangles = 0x7f0a04aa;

  /**
   * remove_action_button is 0x04ae. recyclerView and recycler_view, two separate fields in the
   * static-initializer group, hold 0x04ab and 0x04ac, and 0x04ad is unused here.
   */
  public static final int remove_action_button = 0x7f0a04ae;

  /**
   * restart, reverse and reverseSawtooth take 0x04b1 to 0x04b3. 0x04af and 0x04b0 are unused here,
   * and 0x04b4 to 0x04b6 go to the three rg_ names in the static-initializer group before right at
   * 0x04b7.
   */
  public static final int restart = 0x7f0a04b1;

  public static final int reverse = 0x7f0a04b2;

  public static final int reverseSawtooth = 0x7f0a04b3;

  public static final int right = 0x7f0a04b7;

  public static final int rightToLeft = 0x7f0a04b8;

  public static final int right_icon = 0x7f0a04b9;

  public static final int right_side = 0x7f0a04ba;

  public static final int right_to_left = 0x7f0a04bb;

  /**
   * rlHeader and rlLayout (0x04bc, 0x04bd) sort before the ten rl_ names of the static-initializer
   * group, which fill 0x04be to 0x04c7.
   */
  public static final int rlHeader = 0x7f0a04bc;

  public static final int rlLayout = 0x7f0a04bd;

  /**
   * rounded is 0x04c9, with 0x04c8 unused; row_index_key is 0x04ca, and 0x04cb is unused. 0x04cc
   * to 0x04d3 belong to rtv_reward and the seven rv_ names of the static-initializer group.
   */
  public static final int rounded = 0x7f0a04c9;

  public static final int row_index_key = 0x7f0a04ca;

  /**
   * save_non_transition_alpha (0x04d4) resumes the constants right after rv_switch. sawtooth at
   * 0x04d6 is followed by the four sb_edit_ names of the static-initializer group at 0x04d7 to
   * 0x04da.
   */
  public static final int save_non_transition_alpha = 0x7f0a04d4;

  public static final int save_overlay_view = 0x7f0a04d5;

  public static final int sawtooth = 0x7f0a04d6;

  /**
   * scale (0x04db) is the lowercase counterpart of Scale (0x0013); screen follows at 0x04dc, and
   * 0x04dd is unused here.
   */
  public static final int scale = 0x7f0a04db;

  public static final int screen = 0x7f0a04dc;

  /**
   * scrollIndicatorDown and scrollIndicatorUp are 0x04de and 0x04df, scrollView in the
   * static-initializer group is 0x04e0, and scrollable is 0x04e1; 'I' and 'V' both sort below 'a'.
   */
  public static final int scrollIndicatorDown = 0x7f0a04de;

  public static final int scrollIndicatorUp = 0x7f0a04df;

  public static final int scrollable = 0x7f0a04e1;

  /**
   * searchActionMode_customFrameLayout (0x04e2) precedes every search_ name because 'A' is below
   * '_'; the search_ names then run unbroken from 0x04e3 to 0x04f2.
   */
  public static final int searchActionMode_customFrameLayout = 0x7f0a04e2;

  public static final int search_badge = 0x7f0a04e3;

  public static final int search_bar = 0x7f0a04e4;

  public static final int search_button = 0x7f0a04e5;

  public static final int search_close_btn = 0x7f0a04e6;

  public static final int search_container = 0x7f0a04e7;

  public static final int search_edit_frame = 0x7f0a04e8;

  public static final int search_go_btn = 0x7f0a04e9;

  public static final int search_mag_icon = 0x7f0a04ea;

  public static final int search_mask = 0x7f0a04eb;

  public static final int search_mask_vs = 0x7f0a04ec;

  public static final int search_mode_stub = 0x7f0a04ed;

  public static final int search_panel = 0x7f0a04ee;

  public static final int search_plate = 0x7f0a04ef;

  public static final int search_src_text = 0x7f0a04f0;

  public static final int search_text_cancel = 0x7f0a04f1;

  public static final int search_voice_btn = 0x7f0a04f2;

  /**
   * seekbar is 0x04f3, and its two extensions follow at 0x04f4 and 0x04f5.
   */
  public static final int seekbar = 0x7f0a04f3;

  public static final int seekbar_background_semicircle = 0x7f0a04f4;

  public static final int seekbar_value = 0x7f0a04f5;

  public static final int select = 0x7f0a04f6;

  public static final int select_dialog_listview = 0x7f0a04f7;

  public static final int selected = 0x7f0a04f8;

  public static final int selection_type = 0x7f0a04f9;

  public static final int separate_item_menu = 0x7f0a04fa;

  public static final int set_action_button_icon = 0x7f0a04fb;

  public static final int set_action_button_visibility = 0x7f0a04fc;

  /**
   * shape_preference_connected is 0x04ff; settingsCloseTv and sf_layout, from the
   * static-initializer group, hold 0x04fd and 0x04fe just below it.
   */
  public static final int shape_preference_connected = 0x7f0a04ff;

  public static final int shape_preference_disconnected = 0x7f0a0500;

  public static final int sharedValueSet = 0x7f0a0501;

  public static final int sharedValueUnset = 0x7f0a0502;

  public static final int shortcut = 0x7f0a0503;

  /**
   * show_split_action_bar is 0x0507, after shortcut at 0x0503, leaving 0x0504 to 0x0506 unused
   * here. simulation_view and simulation_view_group in the static-initializer group take 0x0508
   * and 0x0509, before sin at 0x050a.
   */
  public static final int show_split_action_bar = 0x7f0a0507;

  public static final int sin = 0x7f0a050a;

  /**
   * skipped is 0x050c, with 0x050b unused; skv_time in the static-initializer group takes 0x050d,
   * and sl_root resumes at 0x050e.
   */
  public static final int skipped = 0x7f0a050c;

  public static final int sl_root = 0x7f0a050e;

  public static final int slide = 0x7f0a050f;

  public static final int sliding_drawer_handle = 0x7f0a0510;

  public static final int small = 0x7f0a0511;

  public static final int snackbar_action = 0x7f0a0512;

  public static final int snackbar_text = 0x7f0a0513;

  /**
   * software is 0x0516, after snackbar_text at 0x0513, so 0x0514 and 0x0515 are unused here. south
   * is 0x0517, and sp_switch_sdk_env and space_view in the static-initializer group take 0x0518
   * and 0x0519, ahead of spacer, because '_' sorts below letters.
   */
  public static final int software = 0x7f0a0516;

  public static final int south = 0x7f0a0517;

  public static final int spacer = 0x7f0a051a;

  public static final int spacious = 0x7f0a051b;

  public static final int special_effects_controller_view_tag = 0x7f0a051c;

  /**
   * spinner is 0x051e; 0x051d, between it and special_effects_controller_view_tag, is unused here.
   */
  public static final int spinner = 0x7f0a051e;

  public static final int spinner_dropdown_container = 0x7f0a051f;

  public static final int spline = 0x7f0a0520;

  /**
   * split_action_bar is 0x0522, after spline at 0x0520, with 0x0521 unused here.
   */
  public static final int split_action_bar = 0x7f0a0522;

  public static final int split_action_bar_vs = 0x7f0a0523;

  public static final int split_anim_content_mask = 0x7f0a0524;

  public static final int spread = 0x7f0a0525;

  public static final int spread_inside = 0x7f0a0526;

  public static final int spring = 0x7f0a0527;

  public static final int spring_back = 0x7f0a0528;

  public static final int square = 0x7f0a0529;

  public static final int src_atop = 0x7f0a052a;

  public static final int src_in = 0x7f0a052b;

  public static final int src_over = 0x7f0a052c;

  /**
   * srl_tag is 0x052f; srl_main_feed in the static-initializer group holds 0x052e, and 0x052d
   * after src_over is unused here.
   */
  public static final int srl_tag = 0x7f0a052f;

  public static final int standard = 0x7f0a0530;

  public static final int start = 0x7f0a0531;

  public static final int startHorizontal = 0x7f0a0532;

  public static final int startToEnd = 0x7f0a0533;

  public static final int startVertical = 0x7f0a0534;

  /**
   * start_text is 0x0536, with 0x0535 unused; startHorizontal, startToEnd and startVertical
   * (0x0532 to 0x0534) sort ahead of it because capitals are below '_'.
   */
  public static final int start_text = 0x7f0a0536;

  public static final int state_image = 0x7f0a0537;

  public static final int staticLayout = 0x7f0a0538;

  public static final int staticPostLayout = 0x7f0a0539;

  public static final int status_bar_latest_event_content = 0x7f0a053a;

  public static final int stop = 0x7f0a053b;

  public static final int stretch = 0x7f0a053c;

  /**
   * strike is 0x053d. stv_info and sub_title from the static-initializer group take 0x053e and
   * 0x053f, and submenuarrow follows at 0x0540 because '_' is below 'm'.
   */
  public static final int strike = 0x7f0a053d;

  public static final int submenuarrow = 0x7f0a0540;

  public static final int submit_area = 0x7f0a0541;

  /**
   * suspension is 0x0543, with 0x0542 unused. The five sw_ names of the static-initializer group
   * take 0x0544 to 0x0548, then sweep is 0x0549 and switchWidget is 0x054a, followed by four
   * switch_ names of the static-initializer group at 0x054b to 0x054e.
   */
  public static final int suspension = 0x7f0a0543;

  public static final int sweep = 0x7f0a0549;

  public static final int switchWidget = 0x7f0a054a;

  public static final int tabMode = 0x7f0a054f;

  /**
   * The tag_ names run unbroken from 0x0550 to 0x0562; tag_lottie_drawable at 0x0555 is the only
   * one of them set in the static initializer.
   */
  public static final int tag_accessibility_actions = 0x7f0a0550;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0551;

  public static final int tag_accessibility_heading = 0x7f0a0552;

  public static final int tag_accessibility_pane_title = 0x7f0a0553;

  public static final int tag_alphabet_indexer_item = 0x7f0a0554;

  public static final int tag_on_apply_window_listener = 0x7f0a0556;

  public static final int tag_on_receive_content_listener = 0x7f0a0557;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0558;

  public static final int tag_popup_menu_item = 0x7f0a0559;

  public static final int tag_screen_reader_focusable = 0x7f0a055a;

  public static final int tag_secondary_popup_menu_item_head = 0x7f0a055b;

  public static final int tag_spinner_dropdown_view = 0x7f0a055c;

  public static final int tag_spinner_dropdown_view_double_line = 0x7f0a055d;

  public static final int tag_state_description = 0x7f0a055e;

  public static final int tag_transition_group = 0x7f0a055f;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0560;

  public static final int tag_unhandled_key_listeners = 0x7f0a0561;

  public static final int tag_window_insets_animation_callback = 0x7f0a0562;

  /**
   * The five test_ names take 0x0564 to 0x0568, right after tbv_tip at 0x0563 from the
   * static-initializer group.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a0564;

  public static final int test_checkbox_app_button_tint = 0x7f0a0565;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0566;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0567;

  public static final int test_webView = 0x7f0a0568;

  /**
   * text and text2 are 0x0569 and 0x056a; textAlign is 0x056b, and 0x056c is unused here.
   */
  public static final int text = 0x7f0a0569;

  public static final int text2 = 0x7f0a056a;

  public static final int textAlign = 0x7f0a056b;

  /**
   * textSpacerNoButtons and textSpacerNoTitle take 0x056d and 0x056e. 0x056f and 0x0570 are unused
   * here, and 0x0571 is textView in the static-initializer group.
   */
  public static final int textSpacerNoButtons = 0x7f0a056d;

  public static final int textSpacerNoTitle = 0x7f0a056e;

  public static final int text_group = 0x7f0a0573;

  public static final int text_input_end_icon = 0x7f0a0574;

  public static final int text_input_error_icon = 0x7f0a0575;

  public static final int text_input_start_icon = 0x7f0a0576;

  public static final int text_right = 0x7f0a0577;

  public static final int textinput_counter = 0x7f0a0578;

  public static final int textinput_error = 0x7f0a0579;

  public static final int textinput_helper_text = 0x7f0a057a;

  public static final int textinput_placeholder = 0x7f0a057b;

  public static final int textinput_prefix_text = 0x7f0a057c;

  public static final int textinput_suffix_text = 0x7f0a057d;

  /**
   * textWatcher is listed after the textinput_ names, but its value, 0x0572, is below theirs
   * (0x0578 to 0x057d) and below text_group (0x0573). Values follow character codes, where 'W'
   * (0x57) sorts below '_' (0x5F) and '_' below 'i', while the listing does not, so read the value
   * rather than the position when searching for a number.
   */
  public static final int textWatcher = 0x7f0a0572;

  public static final int time = 0x7f0a057e;

  public static final int timePicker = 0x7f0a057f;

  public static final int timePickerLayout = 0x7f0a0580;

  /**
   * title is 0x0581. title_layout is listed before titleDividerNoCustom but holds the higher
   * value, 0x0585 against 0x0582, for the same reason as textWatcher: 'D' and 'T' sort below '_'.
   * 0x0583 goes to titleTv, 0x0584 and 0x0586 go to no field here, and title_template is 0x0587.
   */
  public static final int title = 0x7f0a0581;

  public static final int title_layout = 0x7f0a0585;

  public static final int titleDividerNoCustom = 0x7f0a0582;

  public static final int titleTv = 0x7f0a0583;

  public static final int title_template = 0x7f0a0587;

  /**
   * top is 0x0589, after an unused 0x0588; topPanel (0x058a) precedes top_line (0x058b) because
   * 'P' is below '_'.
   */
  public static final int top = 0x7f0a0589;

  public static final int topPanel = 0x7f0a058a;

  public static final int top_line = 0x7f0a058b;

  public static final int top_to_bottom = 0x7f0a058c;

  public static final int top_view = 0x7f0a058d;

  public static final int touch_outside = 0x7f0a058e;

  /**
   * The five tracking_progress names take 0x058f to 0x0593; 0x0594 and 0x0595 are unused here,
   * before transition_current_scene at 0x0596.
   */
  public static final int tracking_progress = 0x7f0a058f;

  public static final int tracking_progress_label = 0x7f0a0590;

  public static final int tracking_progress_up = 0x7f0a0591;

  public static final int tracking_progress_up_container = 0x7f0a0592;

  public static final int tracking_progress_up_label = 0x7f0a0593;

  public static final int transition_current_scene = 0x7f0a0596;

  public static final int transition_layout_save = 0x7f0a0597;

  public static final int transition_position = 0x7f0a0598;

  public static final int transition_scene_layoutid_cache = 0x7f0a0599;

  public static final int transition_transform = 0x7f0a059a;

  /**
   * transparentDark and transparentLight are 0x059b and 0x059c, triangle is 0x059d, and tv_add
   * follows at 0x059e.
   */
  public static final int transparentDark = 0x7f0a059b;

  public static final int transparentLight = 0x7f0a059c;

  public static final int triangle = 0x7f0a059d;

  /**
   * tv_add (0x059e) opens a run of tv_ values reaching 0x0644. Only eleven of them are constants:
   * tv_add, tv_delete, tv_error, tv_info, tv_name, tv_no, tv_price, tv_progress_percent,
   * tv_prompt, tv_purchase_name and tv_yes. The other tv_ names in the range are set in the static
   * initializer, and values in the run held by no field include 0x05a1, 0x05a9, 0x05d1 and 0x05d6
   * to 0x05da.
   */
  public static final int tv_add = 0x7f0a059e;

  /**
   * tv_delete at 0x05bc sits between tv_definition_status (0x05bb) and tv_delete_edit (0x05bd),
   * both from the static-initializer group, with the shorter name first.
   */
  public static final int tv_delete = 0x7f0a05bc;

  /**
   * tv_error (0x05d2) follows tv_env_label (0x05d0), leaving 0x05d1 unused, and precedes tv_et_num
   * (0x05d3), because "tv_er" sorts below "tv_et" with 'r' below 't'.
   */
  public static final int tv_error = 0x7f0a05d2;

  /**
   * tv_info is 0x05ee, between tv_hide_type (0x05ed) and tv_joystick_desc (0x05ef) of the
   * static-initializer group.
   */
  public static final int tv_info = 0x7f0a05ee;

  /**
   * tv_name is 0x05fb. 0x05fa, after tv_menu_tab (0x05f9), is unused here, and tv_net_bandwidth
   * follows at 0x05fc.
   */
  public static final int tv_name = 0x7f0a05fb;

  /**
   * tv_no is 0x0600, one below tv_no_vibration (0x0601) and two below tv_node (0x0602): the stem
   * comes first, then '_' sorts below 'd'.
   */
  public static final int tv_no = 0x7f0a0600;

  /**
   * tv_price, tv_progress_percent, tv_prompt and tv_purchase_name are four adjacent constants,
   * 0x0609 to 0x060c, after tv_pre_count_down at 0x0608; 0x060e and 0x060f then go unused before
   * tv_queue_length at 0x0610.
   */
  public static final int tv_price = 0x7f0a0609;

  public static final int tv_progress_percent = 0x7f0a060a;

  public static final int tv_prompt = 0x7f0a060b;

  public static final int tv_purchase_name = 0x7f0a060c;

  /**
   * tv_yes is the highest tv_ value, 0x0644, one above tv_wait_time (0x0643); unchecked follows at
   * 0x0646, so 0x0645 is unused here.
   */
  public static final int tv_yes = 0x7f0a0644;

  public static final int unchecked = 0x7f0a0646;

  public static final int underline = 0x7f0a0647;

  public static final int uniform = 0x7f0a0648;

  public static final int unlabeled = 0x7f0a0649;

  public static final int up = 0x7f0a064a;

  /**
   * The four utv names take 0x064e to 0x0651; user_fuid_title, in the static-initializer group,
   * holds 0x064c, and 0x064b and 0x064d are unused here.
   */
  public static final int utvBottomIconView = 0x7f0a064e;

  public static final int utvLeftIconView = 0x7f0a064f;

  public static final int utvRightIconView = 0x7f0a0650;

  public static final int utvTopIconView = 0x7f0a0651;

  /**
   * version_text is 0x0659. Below it, v_dot, v_split1 and v_split2 of the static-initializer group
   * hold 0x0655, 0x0657 and 0x0658, with 0x0652 to 0x0654 and 0x0656 unused here; 0x065a after it
   * is unused too.
   */
  public static final int version_text = 0x7f0a0659;

  public static final int vertical_only = 0x7f0a065b;

  /**
   * viewPriraTro (0x065c) sorts before every view_ name because 'P' is below '_'.
   */
  public static final int viewPriraTro = 0x7f0a065c;

  /**
   * view_auxiliary through view_auxiliary5 take 0x065d to 0x0661. view_bg, in the
   * static-initializer group, is 0x0662, 0x0663 is unused, and from view_cover onward the view_
   * names continue in the static-initializer group.
   */
  public static final int view_auxiliary = 0x7f0a065d;

  public static final int view_auxiliary2 = 0x7f0a065e;

  public static final int view_auxiliary3 = 0x7f0a065f;

  public static final int view_auxiliary4 = 0x7f0a0660;

  public static final int view_auxiliary5 = 0x7f0a0661;

  /**
   * view_offset_helper (0x066e) is a constant between view_net_info (0x066d) and view_pager
   * (0x066f), both from the static-initializer group.
   */
  public static final int view_offset_helper = 0x7f0a066e;

  /**
   * view_transition is 0x0674, after view_strength_level (0x0670, static-initializer group), so
   * 0x0671 to 0x0673 are unused here; the three view_tree_ names follow at 0x0675 to 0x0677.
   */
  public static final int view_transition = 0x7f0a0674;

  public static final int view_tree_lifecycle_owner = 0x7f0a0675;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0676;

  public static final int view_tree_view_model_store_owner = 0x7f0a0677;

  /**
   * visible is 0x067f. The vip_ names of the static-initializer group take 0x0679, 0x067a, 0x067c
   * and 0x067d, while 0x0678, 0x067b and 0x067e are unused here.
   */
  public static final int visible = 0x7f0a067f;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0680;

  /**
   * webView (0x0681) and webview (0x0682, static-initializer group) are two distinct fields that
   * differ only in case; 'V' sorts below 'v', so webView gets the lower number, and the exact
   * spelling decides which value is read.
   */
  public static final int webView = 0x7f0a0681;

  /**
   * The five wechat_account_ names take 0x0683 to 0x0687 and the four weibo_account_ names take
   * 0x0688 to 0x068b, with no unused value between them.
   */
  public static final int wechat_account_icon = 0x7f0a0683;

  public static final int wechat_account_icon_layout = 0x7f0a0684;

  public static final int wechat_account_icon_text = 0x7f0a0685;

  public static final int wechat_account_last_login = 0x7f0a0686;

  public static final int wechat_account_layout = 0x7f0a0687;

  public static final int weibo_account_icon = 0x7f0a0688;

  public static final int weibo_account_icon_layout = 0x7f0a0689;

  public static final int weibo_account_icon_text = 0x7f0a068a;

  public static final int weibo_account_layout = 0x7f0a068b;

  /**
   * west, wid_layout and wide fill 0x068c to 0x068e; 0x068f and 0x0690 are unused here, before
   * withinBounds at 0x0691.
   */
  public static final int west = 0x7f0a068c;

  public static final int wid_layout = 0x7f0a068d;

  public static final int wide = 0x7f0a068e;

  public static final int withinBounds = 0x7f0a0691;

  /**
   * wrap is 0x0692 and its two extensions follow; wv, wv_card_container and wv_float_ball, in the
   * static-initializer group, take 0x0695 to 0x0697.
   */
  public static final int wrap = 0x7f0a0692;

  public static final int wrap_content = 0x7f0a0693;

  public static final int wrap_content_constrained = 0x7f0a0694;

  /**
   * x_left and x_right are 0x0698 and 0x0699, and year follows at 0x069a.
   */
  public static final int x_left = 0x7f0a0698;

  public static final int x_right = 0x7f0a0699;

  public static final int year = 0x7f0a069a;

  /**
   * zero_corner_chip holds the highest value in the class, 0x7f0a069b, which is 2131361792 + 1691
   * = 2131363483 in decimal; with BOTTOM_END at 0x7f0a0001, every id here lies in that span, and
   * no low half reaches 0x0700.
   */
  public static final int zero_corner_chip = 0x7f0a069b;

  // Assigned in the static initializer below, so these are not compile-time constants.
  public static final int bg;

  /**
   * Each of these blank finals must be assigned exactly once in the static initializer below; a
   * declaration without an assignment, or a second assignment, fails to compile. Their values are
   * read at run time, so they cannot serve as switch case labels or annotation element values, and
   * the first read of any of them initialises this class, which runs every assignment in the
   * block.
   */
  public static final int bg_buy_vip;

  public static final int bg_simulation_icon;

  public static final int bg_user_avatar_vip;

  public static final int bt_cancel;

  public static final int bt_confirm;

  public static final int btn_schedule;

  public static final int cb_layout_item;

  public static final int cl_container;

  public static final int cl_content;

  public static final int cl_copy;

  public static final int cl_dialog;

  public static final int cl_image_container;

  public static final int cl_node_result;

  public static final int cl_normal;

  public static final int cl_quick_view;

  public static final int cl_root;

  public static final int cl_vip_card;

  public static final int cmp_auto_hide_time;

  public static final int count_divider;

  public static final int ctl_main;

  public static final int current_scheme_name;

  public static final int dcs_scan_view;

  /**
   * debug_export_handle and debug_exprot_scheme sort in that order because the spellings first
   * differ at 'o' against 'r'; they get 0x0125 and 0x0126 in the static initializer.
   */
  public static final int debug_export_handle;

  public static final int debug_exprot_scheme;

  public static final int divider;

  public static final int download_progress;

  public static final int edittext_input;

  public static final int et_enter_password;

  public static final int et_open_cloud_game;

  public static final int et_recommend;

  public static final int et_schedule;

  public static final int et_wl_mode;

  public static final int ev_good;

  public static final int ev_no_friend;

  public static final int ev_ordinary;

  public static final int ev_surprised;

  public static final int ev_very_bad;

  public static final int export_scheme;

  public static final int fl_announce;

  public static final int fl_bubble;

  public static final int fl_button_layout;

  public static final int fl_button_switch;

  public static final int fl_consistent_tip;

  public static final int fl_content;

  public static final int fl_double_vibration_tip;

  public static final int fl_drawer_container;

  public static final int fl_enhance_bg_view;

  public static final int fl_enhancement_effect_desc;

  public static final int fl_fuid_copy;

  public static final int fl_game_container;

  public static final int fl_game_cover;

  public static final int fl_game_time_receive;

  public static final int fl_gamepad_forward_run;

  public static final int fl_hide_global;

  public static final int fl_hide_key_switch;

  public static final int fl_icon;

  public static final int fl_inner_joystick;

  public static final int fl_keep_forward_tip;

  public static final int fl_keep_vibration_tip;

  public static final int fl_keyboard_forward_run;

  public static final int fl_keyboard_switch;

  public static final int fl_keyboard_visible;

  public static final int fl_menu_container;

  public static final int fl_menu_exit;

  public static final int fl_menu_restart;

  public static final int fl_prepare_content;

  public static final int fl_record_duration;

  public static final int fl_root;

  public static final int fl_simulation_icon;

  public static final int fl_simulation_keycode_icon;

  public static final int fl_single_vibration_tip;

  public static final int fl_time_show;

  public static final int fl_top_notice_container;

  public static final int fl_transparent;

  public static final int fl_view_tip;

  public static final int game_loading_container;

  public static final int game_loading_view;

  public static final int game_running_container;

  public static final int ic_install_tip;

  public static final int ic_land;

  public static final int ic_port;

  public static final int id_icon;

  public static final int iv_announce;

  public static final int iv_arrow;

  public static final int iv_arrow_icon;

  public static final int iv_auto_hide_tip;

  public static final int iv_auto_run;

  public static final int iv_auto_run_arrow;

  public static final int iv_auto_run_lock;

  public static final int iv_avatar;

  public static final int iv_bg;

  public static final int iv_bg_loading;

  public static final int iv_bg_loading_inner;

  public static final int iv_bg_vertical;

  public static final int iv_bubble;

  public static final int iv_buy_vip;

  public static final int iv_center;

  public static final int iv_close;

  public static final int iv_close_edit;

  public static final int iv_close_effect;

  public static final int iv_combination_add;

  public static final int iv_common_icon;

  public static final int iv_consistent_tip;

  public static final int iv_create_launcher;

  public static final int iv_cross_down;

  public static final int iv_cross_left;

  public static final int iv_cross_right;

  public static final int iv_cross_up;

  public static final int iv_cur_avatar;

  public static final int iv_double_vibration_tip;

  public static final int iv_eye;

  public static final int iv_fire_tip;

  public static final int iv_fold1_vertical;

  public static final int iv_fuid_copy;

  public static final int iv_game_bg;

  public static final int iv_game_cover;

  public static final int iv_game_float;

  public static final int iv_game_icon;

  public static final int iv_hang_up;

  public static final int iv_icon;

  public static final int iv_joystick;

  public static final int iv_joystick_area;

  public static final int iv_joystick_direction;

  public static final int iv_joystick_direction_ring;

  public static final int iv_joystick_related;

  public static final int iv_keep_forward_tip;

  public static final int iv_keep_vibration_tip;

  public static final int iv_keyboard;

  public static final int iv_left;

  public static final int iv_loading;

  public static final int iv_logo;

  public static final int iv_long_wait;

  public static final int iv_menu_exit;

  public static final int iv_menu_restart;

  public static final int iv_open_effect;

  public static final int iv_operation_tip;

  public static final int iv_outer_area;

  public static final int iv_pic;

  public static final int iv_plus;

  public static final int iv_pop_arrow;

  public static final int iv_pop_arrow_bottom;

  public static final int iv_quick_queue;

  public static final int iv_recommend;

  public static final int iv_red_dot;

  public static final int iv_remain_time_tip;

  public static final int iv_right;

  public static final int iv_roulette_menu;

  public static final int iv_rv_bottom;

  public static final int iv_select;

  public static final int iv_sensitivity_tip;

  public static final int iv_simulation_icon;

  public static final int iv_single_vibration_tip;

  public static final int iv_status_bg;

  public static final int iv_switch_tip;

  public static final int iv_top;

  public static final int iv_top_icon;

  public static final int iv_unlimited;

  public static final int iv_unread;

  public static final int iv_up_recycle;

  public static final int iv_update_close;

  public static final int iv_user_avatar;

  public static final int iv_user_avatar_vip;

  public static final int iv_vibration_tip;

  public static final int iv_view_tip;

  public static final int iv_vip_identity;

  public static final int layout_plan_button;

  public static final int ll_app_download;

  public static final int ll_associated_sensitivity;

  public static final int ll_auto_hide_time;

  public static final int ll_bottom;

  public static final int ll_btn;

  public static final int ll_btn_layout;

  public static final int ll_bubble;

  public static final int ll_common_item;

  public static final int ll_content;

  public static final int ll_create_launcher;

  public static final int ll_cur_position;

  public static final int ll_cur_user;

  public static final int ll_dialog;

  public static final int ll_dialog_button;

  public static final int ll_ev_content;

  public static final int ll_evaluate;

  public static final int ll_game_vibration;

  public static final int ll_hang_up;

  public static final int ll_head;

  public static final int ll_hide_global_button;

  public static final int ll_hide_time;

  public static final int ll_icon;

  public static final int ll_indicator;

  public static final int ll_joystick_related;

  public static final int ll_left;

  public static final int ll_long_wait;

  public static final int ll_main;

  public static final int ll_more_menu;

  public static final int ll_notice_container;

  public static final int ll_notice_wallow_container;

  public static final int ll_outer_big_area;

  public static final int ll_quick_queue;

  public static final int ll_remain_time;

  public static final int ll_scheme_name;

  public static final int ll_status;

  public static final int ll_super_resolution_item;

  public static final int ll_switch_item;

  public static final int ll_time;

  public static final int ll_tip_root;

  public static final int ll_unlimited;

  public static final int ll_upgrade_content;

  public static final int ll_user;

  public static final int ll_vibration_frequency;

  public static final int ll_video_reward;

  public static final int ll_view_sensitivity;

  public static final int ll_vip_equity;

  public static final int ll_vip_identity;

  public static final int ll_vip_status;

  public static final int loadingBuyVipView;

  public static final int lottieAnimationView;

  public static final int lottie_image;

  public static final int menu_bottom_ic_divide;

  public static final int menu_btn;

  public static final int menu_divide_line;

  public static final int pb_loading;

  public static final int pv_game_status;

  public static final int quick_queue_tip_view;

  public static final int rb_common_click;

  public static final int rb_consistent_click;

  public static final int rb_double_vibration;

  public static final int rb_env_online;

  public static final int rb_env_preview;

  public static final int rb_env_test;

  public static final int rb_keep_vibration;

  public static final int rb_no_vibration;

  public static final int rb_relevancy_view;

  public static final int rb_single_vibration;

  public static final int recyclerView;

  public static final int recycler_view;

  public static final int rg_env;

  public static final int rg_setting_action;

  public static final int rg_setting_vibration;

  public static final int rl_app_env;

  public static final int rl_device_info;

  public static final int rl_edit_password;

  public static final int rl_left;

  public static final int rl_open_cloud_game;

  public static final int rl_right;

  public static final int rl_sdk_env;

  public static final int rl_sdk_version;

  public static final int rl_title;

  public static final int rl_version;

  public static final int rtv_reward;

  public static final int rv_definition;

  public static final int rv_list;

  public static final int rv_menu;

  public static final int rv_menu_common;

  public static final int rv_menu_tab;

  public static final int rv_plan_list;

  public static final int rv_switch;

  public static final int sb_edit_associated_sensitivity;

  public static final int sb_edit_button_alpha;

  public static final int sb_edit_button_size;

  public static final int sb_edit_vibration_frequency;

  public static final int scrollView;

  public static final int settingsCloseTv;

  public static final int sf_layout;

  public static final int simulation_view;

  public static final int simulation_view_group;

  public static final int skv_time;

  public static final int sp_switch_sdk_env;

  public static final int space_view;

  public static final int srl_main_feed;

  public static final int stv_info;

  public static final int sub_title;

  public static final int sw_button_layout;

  public static final int sw_enable_vibration;

  public static final int sw_hide_key;

  public static final int sw_keyboard;

  public static final int sw_view_sensitivity;

  public static final int switch_froward_status;

  public static final int switch_gamepad_froward_status;

  public static final int switch_sw;

  public static final int switch_visible;

  public static final int tag_lottie_drawable;

  public static final int tbv_tip;

  public static final int textView;

  public static final int tv_announce_title;

  public static final int tv_app_download;

  public static final int tv_branch;

  public static final int tv_bubble;

  public static final int tv_build_type;

  public static final int tv_button_layout;

  public static final int tv_buy;

  public static final int tv_cancel;

  public static final int tv_close;

  public static final int tv_combine_icon2;

  public static final int tv_combine_normal_icon2;

  public static final int tv_commom_action;

  public static final int tv_common_name;

  public static final int tv_confirm;

  public static final int tv_content;

  public static final int tv_copy_content;

  public static final int tv_copy_title;

  public static final int tv_count;

  public static final int tv_count_down;

  public static final int tv_create_launcher;

  public static final int tv_cur_count_down;

  public static final int tv_cur_nickname;

  public static final int tv_cur_position;

  public static final int tv_cur_position_end;

  public static final int tv_cur_position_first;

  public static final int tv_current_env;

  public static final int tv_definition_status;

  public static final int tv_delete_edit;

  public static final int tv_desc;

  public static final int tv_device_level;

  public static final int tv_dialog_content;

  public static final int tv_dialog_subtitle;

  public static final int tv_dialog_title;

  public static final int tv_double_vibration;

  public static final int tv_down_load;

  public static final int tv_duration;

  public static final int tv_edit;

  public static final int tv_edit_associated_sensitivity;

  public static final int tv_edit_button_alpha;

  public static final int tv_edit_button_alpha_value;

  public static final int tv_edit_button_name;

  public static final int tv_edit_button_size;

  public static final int tv_edit_button_size_value;

  public static final int tv_edit_vibration_frequency;

  public static final int tv_enhancement_effect_desc;

  public static final int tv_env;

  public static final int tv_env_label;

  public static final int tv_et_num;

  public static final int tv_exceed_tip;

  public static final int tv_exit;

  public static final int tv_force_update_tip;

  public static final int tv_free_duration_tip;

  public static final int tv_game_name;

  public static final int tv_game_status;

  public static final int tv_game_vibration;

  public static final int tv_guide;

  public static final int tv_hang_up;

  public static final int tv_hide_global_button;

  public static final int tv_hide_key;

  public static final int tv_hide_time_1;

  public static final int tv_hide_time_2;

  public static final int tv_hide_time_3;

  public static final int tv_hide_time_4;

  public static final int tv_hide_time_5;

  public static final int tv_hide_time_6;

  public static final int tv_hide_type;

  public static final int tv_joystick_desc;

  public static final int tv_joystick_related_desc;

  public static final int tv_keep_vibration;

  public static final int tv_keyboard;

  public static final int tv_layout_edit;

  public static final int tv_layout_item;

  public static final int tv_left_button;

  public static final int tv_loading_tip;

  public static final int tv_loading_title;

  public static final int tv_long_wait;

  public static final int tv_menu_tab;

  public static final int tv_net_bandwidth;

  public static final int tv_net_delay;

  public static final int tv_net_fps;

  public static final int tv_nickname;

  public static final int tv_no_vibration;

  public static final int tv_node;

  public static final int tv_node_name;

  public static final int tv_node_ping;

  public static final int tv_normal_open_vip;

  public static final int tv_packet_loss;

  public static final int tv_payment_recharge;

  public static final int tv_pre_count_down;

  public static final int tv_question_category;

  public static final int tv_queue_length;

  public static final int tv_quick_queue;

  public static final int tv_rapid_action;

  public static final int tv_relevancy_action;

  public static final int tv_remain_time;

  public static final int tv_renew;

  public static final int tv_restore_edit;

  public static final int tv_right_button;

  public static final int tv_roulette_menu;

  public static final int tv_save_edit;

  public static final int tv_save_time;

  public static final int tv_screen_fit;

  public static final int tv_sdk_version;

  public static final int tv_setting;

  public static final int tv_show_type;

  public static final int tv_simulation_icon_desc;

  public static final int tv_simulation_keycode_icon;

  public static final int tv_simulation_name;

  public static final int tv_single_vibration;

  public static final int tv_status;

  public static final int tv_strength_level;

  public static final int tv_sure;

  public static final int tv_switch_name;

  public static final int tv_time;

  public static final int tv_time_length;

  public static final int tv_time_unit;

  public static final int tv_times;

  public static final int tv_tip;

  public static final int tv_title;

  public static final int tv_top_tips;

  public static final int tv_top_title;

  public static final int tv_total_count;

  public static final int tv_type;

  public static final int tv_type_name;

  public static final int tv_ua;

  public static final int tv_unlimited;

  public static final int tv_upgrade_title;

  public static final int tv_user_fuid;

  public static final int tv_user_id;

  public static final int tv_user_name;

  public static final int tv_user_open_vip;

  public static final int tv_version;

  public static final int tv_view_sensitivity;

  public static final int tv_vip_card_advantage;

  public static final int tv_vip_discount;

  public static final int tv_vip_identity;

  public static final int tv_vip_status;

  public static final int tv_wait_time;

  public static final int user_fuid_title;

  public static final int v_dot;

  public static final int v_split1;

  public static final int v_split2;

  public static final int view_bg;

  public static final int view_cover;

  public static final int view_edit_button;

  public static final int view_free_reward;

  public static final int view_gap;

  public static final int view_line;

  public static final int view_net_bandwidth;

  public static final int view_net_delay;

  public static final int view_net_delay2;

  public static final int view_net_fps;

  public static final int view_net_info;

  public static final int view_pager;

  public static final int view_strength_level;

  public static final int vip_divider;

  public static final int vip_duration;

  public static final int vip_priority_count;

  public static final int vip_save_time;

  public static final int webview;

  public static final int wv;

  public static final int wv_card_container;

  public static final int wv_float_ball;

  static {
    // The assignments run top to bottom when the class is initialised, but none reads another
    // field, so their order does not affect any result. These values are not copied into callers,
    // so a change here reaches them without recompiling them. bg gets 0x7f0a009d, which is
    // 2131361949 in decimal, the first of four values between bestChoice and blocking in the
    // constant group.
    bg = 0x7f0a009d;
    bg_buy_vip = 0x7f0a009e;
    bg_simulation_icon = 0x7f0a009f;
    bg_user_avatar_vip = 0x7f0a00a0;
    // bt_cancel and bt_confirm get 0x00ac and 0x00ad, just below the constant bt_no at 0x00ae.
    bt_cancel = 0x7f0a00ac;
    bt_confirm = 0x7f0a00ad;
    btn_schedule = 0x7f0a00b6;
    cb_layout_item = 0x7f0a00c8;
    // The cl_ assignments skip 0x00e6 and 0x00e7, which the constants cl_edit_button and
    // cl_game_time_receive hold, so cl_dialog (0x00e5) is followed here by cl_image_container
    // (0x00e8).
    cl_container = 0x7f0a00e1;
    cl_content = 0x7f0a00e2;
    cl_copy = 0x7f0a00e3;
    cl_dialog = 0x7f0a00e5;
    cl_image_container = 0x7f0a00e8;
    cl_node_result = 0x7f0a00e9;
    cl_normal = 0x7f0a00ea;
    cl_quick_view = 0x7f0a00ec;
    cl_root = 0x7f0a00ed;
    cl_vip_card = 0x7f0a00ef;
    cmp_auto_hide_time = 0x7f0a00f7;
    count_divider = 0x7f0a010c;
    ctl_main = 0x7f0a0112;
    current_scheme_name = 0x7f0a0115;
    dcs_scan_view = 0x7f0a0124;
    debug_export_handle = 0x7f0a0125;
    debug_exprot_scheme = 0x7f0a0126;
    divider = 0x7f0a014a;
    download_progress = 0x7f0a014b;
    edittext_input = 0x7f0a0160;
    // The et_ and ev_ values, 0x0167 to 0x0170, are contiguous and fall between end_padder
    // (0x0164) and expand (0x0173) of the constant group.
    et_enter_password = 0x7f0a0167;
    et_open_cloud_game = 0x7f0a0168;
    et_recommend = 0x7f0a0169;
    et_schedule = 0x7f0a016a;
    et_wl_mode = 0x7f0a016b;
    ev_good = 0x7f0a016c;
    ev_no_friend = 0x7f0a016d;
    ev_ordinary = 0x7f0a016e;
    ev_surprised = 0x7f0a016f;
    ev_very_bad = 0x7f0a0170;
    export_scheme = 0x7f0a0176;
    // fl_announce (0x0189) is one below the constant fl_app_install_tip (0x018a); the fl_ values
    // here skip 0x018a, 0x018f, 0x0191, 0x01a2 and 0x01ad, which the fl_ constants hold.
    fl_announce = 0x7f0a0189;
    fl_bubble = 0x7f0a018b;
    fl_button_layout = 0x7f0a018c;
    fl_button_switch = 0x7f0a018d;
    fl_consistent_tip = 0x7f0a018e;
    fl_content = 0x7f0a0190;
    fl_double_vibration_tip = 0x7f0a0192;
    fl_drawer_container = 0x7f0a0193;
    fl_enhance_bg_view = 0x7f0a0194;
    fl_enhancement_effect_desc = 0x7f0a0195;
    fl_fuid_copy = 0x7f0a0199;
    fl_game_container = 0x7f0a019a;
    fl_game_cover = 0x7f0a019b;
    fl_game_time_receive = 0x7f0a019c;
    fl_gamepad_forward_run = 0x7f0a019d;
    fl_hide_global = 0x7f0a019e;
    fl_hide_key_switch = 0x7f0a019f;
    fl_icon = 0x7f0a01a0;
    fl_inner_joystick = 0x7f0a01a1;
    fl_keep_forward_tip = 0x7f0a01a3;
    fl_keep_vibration_tip = 0x7f0a01a4;
    fl_keyboard_forward_run = 0x7f0a01a5;
    fl_keyboard_switch = 0x7f0a01a6;
    fl_keyboard_visible = 0x7f0a01a7;
    fl_menu_container = 0x7f0a01a9;
    fl_menu_exit = 0x7f0a01aa;
    fl_menu_restart = 0x7f0a01ab;
    fl_prepare_content = 0x7f0a01ac;
    fl_record_duration = 0x7f0a01ae;
    fl_root = 0x7f0a01af;
    fl_simulation_icon = 0x7f0a01b0;
    fl_simulation_keycode_icon = 0x7f0a01b1;
    fl_single_vibration_tip = 0x7f0a01b2;
    fl_time_show = 0x7f0a01b3;
    fl_top_notice_container = 0x7f0a01b4;
    fl_transparent = 0x7f0a01b5;
    fl_view_tip = 0x7f0a01b6;
    // game_loading_container, game_loading_view and game_running_container get 0x01ca, 0x01cb and
    // 0x01cd; 0x01cc is held by no field in this class.
    game_loading_container = 0x7f0a01ca;
    game_loading_view = 0x7f0a01cb;
    game_running_container = 0x7f0a01cd;
    ic_install_tip = 0x7f0a01f7;
    ic_land = 0x7f0a01f8;
    ic_port = 0x7f0a01f9;
    id_icon = 0x7f0a01ff;
    // The iv_ assignments run from 0x0218 to 0x026c and skip 0x0233 and 0x025f, which the
    // constants iv_delete and iv_status hold.
    iv_announce = 0x7f0a0218;
    iv_arrow = 0x7f0a0219;
    iv_arrow_icon = 0x7f0a021a;
    iv_auto_hide_tip = 0x7f0a021b;
    iv_auto_run = 0x7f0a021c;
    iv_auto_run_arrow = 0x7f0a021d;
    iv_auto_run_lock = 0x7f0a021e;
    iv_avatar = 0x7f0a021f;
    iv_bg = 0x7f0a0220;
    iv_bg_loading = 0x7f0a0221;
    iv_bg_loading_inner = 0x7f0a0222;
    iv_bg_vertical = 0x7f0a0223;
    iv_bubble = 0x7f0a0224;
    iv_buy_vip = 0x7f0a0225;
    iv_center = 0x7f0a0226;
    iv_close = 0x7f0a0227;
    iv_close_edit = 0x7f0a0228;
    iv_close_effect = 0x7f0a0229;
    iv_combination_add = 0x7f0a022a;
    iv_common_icon = 0x7f0a022b;
    iv_consistent_tip = 0x7f0a022c;
    iv_create_launcher = 0x7f0a022d;
    iv_cross_down = 0x7f0a022e;
    iv_cross_left = 0x7f0a022f;
    iv_cross_right = 0x7f0a0230;
    iv_cross_up = 0x7f0a0231;
    iv_cur_avatar = 0x7f0a0232;
    iv_double_vibration_tip = 0x7f0a0234;
    iv_eye = 0x7f0a0235;
    iv_fire_tip = 0x7f0a0236;
    iv_fold1_vertical = 0x7f0a0237;
    iv_fuid_copy = 0x7f0a0238;
    iv_game_bg = 0x7f0a0239;
    iv_game_cover = 0x7f0a023a;
    iv_game_float = 0x7f0a023b;
    iv_game_icon = 0x7f0a023c;
    iv_hang_up = 0x7f0a023d;
    iv_icon = 0x7f0a023e;
    iv_joystick = 0x7f0a023f;
    iv_joystick_area = 0x7f0a0240;
    iv_joystick_direction = 0x7f0a0241;
    iv_joystick_direction_ring = 0x7f0a0242;
    iv_joystick_related = 0x7f0a0243;
    iv_keep_forward_tip = 0x7f0a0244;
    iv_keep_vibration_tip = 0x7f0a0245;
    iv_keyboard = 0x7f0a0246;
    iv_left = 0x7f0a0247;
    iv_loading = 0x7f0a0248;
    iv_logo = 0x7f0a0249;
    iv_long_wait = 0x7f0a024a;
    iv_menu_exit = 0x7f0a024b;
    iv_menu_restart = 0x7f0a024c;
    iv_open_effect = 0x7f0a024d;
    iv_operation_tip = 0x7f0a024e;
    iv_outer_area = 0x7f0a024f;
    iv_pic = 0x7f0a0250;
    iv_plus = 0x7f0a0251;
    iv_pop_arrow = 0x7f0a0252;
    iv_pop_arrow_bottom = 0x7f0a0253;
    iv_quick_queue = 0x7f0a0254;
    iv_recommend = 0x7f0a0255;
    iv_red_dot = 0x7f0a0256;
    iv_remain_time_tip = 0x7f0a0257;
    iv_right = 0x7f0a0258;
    iv_roulette_menu = 0x7f0a0259;
    iv_rv_bottom = 0x7f0a025a;
    iv_select = 0x7f0a025b;
    iv_sensitivity_tip = 0x7f0a025c;
    iv_simulation_icon = 0x7f0a025d;
    iv_single_vibration_tip = 0x7f0a025e;
    iv_status_bg = 0x7f0a0260;
    iv_switch_tip = 0x7f0a0261;
    iv_top = 0x7f0a0262;
    iv_top_icon = 0x7f0a0263;
    iv_unlimited = 0x7f0a0264;
    iv_unread = 0x7f0a0265;
    iv_up_recycle = 0x7f0a0266;
    iv_update_close = 0x7f0a0267;
    iv_user_avatar = 0x7f0a0268;
    iv_user_avatar_vip = 0x7f0a0269;
    iv_vibration_tip = 0x7f0a026a;
    iv_view_tip = 0x7f0a026b;
    iv_vip_identity = 0x7f0a026c;
    // layout_plan_button, at 0x027a, falls between layout_check (0x0278) and left (0x027b) of the
    // constant group.
    layout_plan_button = 0x7f0a027a;
    // The ll_ assignments run from 0x028a to 0x02c3 and skip the values held by the ll_ constants,
    // for example 0x0291 to 0x0293 between ll_bubble (0x0290) and ll_common_item (0x0294).
    ll_app_download = 0x7f0a028a;
    ll_associated_sensitivity = 0x7f0a028b;
    ll_auto_hide_time = 0x7f0a028c;
    ll_bottom = 0x7f0a028d;
    ll_btn = 0x7f0a028e;
    ll_btn_layout = 0x7f0a028f;
    ll_bubble = 0x7f0a0290;
    ll_common_item = 0x7f0a0294;
    ll_content = 0x7f0a0296;
    ll_create_launcher = 0x7f0a0297;
    ll_cur_position = 0x7f0a0298;
    ll_cur_user = 0x7f0a0299;
    ll_dialog = 0x7f0a029a;
    ll_dialog_button = 0x7f0a029b;
    ll_ev_content = 0x7f0a029c;
    ll_evaluate = 0x7f0a029d;
    ll_game_vibration = 0x7f0a02a0;
    ll_hang_up = 0x7f0a02a1;
    ll_head = 0x7f0a02a2;
    ll_hide_global_button = 0x7f0a02a3;
    ll_hide_time = 0x7f0a02a4;
    ll_icon = 0x7f0a02a5;
    ll_indicator = 0x7f0a02a6;
    ll_joystick_related = 0x7f0a02a7;
    ll_left = 0x7f0a02a8;
    ll_long_wait = 0x7f0a02a9;
    ll_main = 0x7f0a02aa;
    ll_more_menu = 0x7f0a02ac;
    ll_notice_container = 0x7f0a02ad;
    ll_notice_wallow_container = 0x7f0a02ae;
    ll_outer_big_area = 0x7f0a02af;
    ll_quick_queue = 0x7f0a02b1;
    ll_remain_time = 0x7f0a02b2;
    ll_scheme_name = 0x7f0a02b4;
    ll_status = 0x7f0a02b6;
    ll_super_resolution_item = 0x7f0a02b7;
    ll_switch_item = 0x7f0a02b8;
    ll_time = 0x7f0a02b9;
    ll_tip_root = 0x7f0a02ba;
    ll_unlimited = 0x7f0a02bb;
    ll_upgrade_content = 0x7f0a02bc;
    ll_user = 0x7f0a02bd;
    ll_vibration_frequency = 0x7f0a02be;
    ll_video_reward = 0x7f0a02bf;
    ll_view_sensitivity = 0x7f0a02c0;
    ll_vip_equity = 0x7f0a02c1;
    ll_vip_identity = 0x7f0a02c2;
    ll_vip_status = 0x7f0a02c3;
    // loadingBuyVipView (0x02c8) sits between load_more_loading_view (0x02c7) and loading_progress
    // (0x02c9) of the constant group, because 'B' is below '_'.
    loadingBuyVipView = 0x7f0a02c8;
    lottieAnimationView = 0x7f0a02d8;
    lottie_image = 0x7f0a02d9;
    menu_bottom_ic_divide = 0x7f0a0306;
    menu_btn = 0x7f0a0307;
    menu_divide_line = 0x7f0a0308;
    // pb_loading is 0x047d, one above the constant payment_result_main_root_layout (0x047c).
    pb_loading = 0x7f0a047d;
    pv_game_status = 0x7f0a0495;
    quick_queue_tip_view = 0x7f0a049b;
    // The ten rb_ values, 0x049f to 0x04a8, are contiguous.
    rb_common_click = 0x7f0a049f;
    rb_consistent_click = 0x7f0a04a0;
    rb_double_vibration = 0x7f0a04a1;
    rb_env_online = 0x7f0a04a2;
    rb_env_preview = 0x7f0a04a3;
    rb_env_test = 0x7f0a04a4;
    rb_keep_vibration = 0x7f0a04a5;
    rb_no_vibration = 0x7f0a04a6;
    rb_relevancy_view = 0x7f0a04a7;
    rb_single_vibration = 0x7f0a04a8;
    // recyclerView and recycler_view get adjacent but different values, 0x04ab and 0x04ac, because
    // they are separate fields.
    recyclerView = 0x7f0a04ab;
    recycler_view = 0x7f0a04ac;
    rg_env = 0x7f0a04b4;
    rg_setting_action = 0x7f0a04b5;
    rg_setting_vibration = 0x7f0a04b6;
    rl_app_env = 0x7f0a04be;
    rl_device_info = 0x7f0a04bf;
    rl_edit_password = 0x7f0a04c0;
    rl_left = 0x7f0a04c1;
    rl_open_cloud_game = 0x7f0a04c2;
    rl_right = 0x7f0a04c3;
    rl_sdk_env = 0x7f0a04c4;
    rl_sdk_version = 0x7f0a04c5;
    rl_title = 0x7f0a04c6;
    rl_version = 0x7f0a04c7;
    rtv_reward = 0x7f0a04cc;
    rv_definition = 0x7f0a04cd;
    rv_list = 0x7f0a04ce;
    rv_menu = 0x7f0a04cf;
    rv_menu_common = 0x7f0a04d0;
    rv_menu_tab = 0x7f0a04d1;
    rv_plan_list = 0x7f0a04d2;
    rv_switch = 0x7f0a04d3;
    sb_edit_associated_sensitivity = 0x7f0a04d7;
    sb_edit_button_alpha = 0x7f0a04d8;
    sb_edit_button_size = 0x7f0a04d9;
    sb_edit_vibration_frequency = 0x7f0a04da;
    scrollView = 0x7f0a04e0;
    settingsCloseTv = 0x7f0a04fd;
    sf_layout = 0x7f0a04fe;
    simulation_view = 0x7f0a0508;
    simulation_view_group = 0x7f0a0509;
    skv_time = 0x7f0a050d;
    sp_switch_sdk_env = 0x7f0a0518;
    space_view = 0x7f0a0519;
    srl_main_feed = 0x7f0a052e;
    stv_info = 0x7f0a053e;
    sub_title = 0x7f0a053f;
    sw_button_layout = 0x7f0a0544;
    sw_enable_vibration = 0x7f0a0545;
    sw_hide_key = 0x7f0a0546;
    sw_keyboard = 0x7f0a0547;
    sw_view_sensitivity = 0x7f0a0548;
    switch_froward_status = 0x7f0a054b;
    switch_gamepad_froward_status = 0x7f0a054c;
    switch_sw = 0x7f0a054d;
    switch_visible = 0x7f0a054e;
    tag_lottie_drawable = 0x7f0a0555;
    tbv_tip = 0x7f0a0563;
    textView = 0x7f0a0571;
    // The tv_ assignments run from 0x059f to 0x0643 and leave out the eleven values held by tv_
    // constants, such as 0x05bc for tv_delete and 0x0600 for tv_no.
    tv_announce_title = 0x7f0a059f;
    tv_app_download = 0x7f0a05a0;
    tv_branch = 0x7f0a05a2;
    tv_bubble = 0x7f0a05a3;
    tv_build_type = 0x7f0a05a4;
    tv_button_layout = 0x7f0a05a5;
    tv_buy = 0x7f0a05a6;
    tv_cancel = 0x7f0a05a7;
    tv_close = 0x7f0a05a8;
    tv_combine_icon2 = 0x7f0a05aa;
    tv_combine_normal_icon2 = 0x7f0a05ab;
    tv_commom_action = 0x7f0a05ac;
    tv_common_name = 0x7f0a05ad;
    tv_confirm = 0x7f0a05ae;
    tv_content = 0x7f0a05af;
    tv_copy_content = 0x7f0a05b0;
    tv_copy_title = 0x7f0a05b1;
    tv_count = 0x7f0a05b2;
    tv_count_down = 0x7f0a05b3;
    tv_create_launcher = 0x7f0a05b4;
    tv_cur_count_down = 0x7f0a05b5;
    tv_cur_nickname = 0x7f0a05b6;
    tv_cur_position = 0x7f0a05b7;
    tv_cur_position_end = 0x7f0a05b8;
    tv_cur_position_first = 0x7f0a05b9;
    tv_current_env = 0x7f0a05ba;
    tv_definition_status = 0x7f0a05bb;
    tv_delete_edit = 0x7f0a05bd;
    tv_desc = 0x7f0a05be;
    tv_device_level = 0x7f0a05bf;
    tv_dialog_content = 0x7f0a05c0;
    tv_dialog_subtitle = 0x7f0a05c1;
    tv_dialog_title = 0x7f0a05c2;
    tv_double_vibration = 0x7f0a05c3;
    tv_down_load = 0x7f0a05c4;
    tv_duration = 0x7f0a05c5;
    tv_edit = 0x7f0a05c6;
    tv_edit_associated_sensitivity = 0x7f0a05c7;
    tv_edit_button_alpha = 0x7f0a05c8;
    tv_edit_button_alpha_value = 0x7f0a05c9;
    tv_edit_button_name = 0x7f0a05ca;
    tv_edit_button_size = 0x7f0a05cb;
    tv_edit_button_size_value = 0x7f0a05cc;
    tv_edit_vibration_frequency = 0x7f0a05cd;
    tv_enhancement_effect_desc = 0x7f0a05ce;
    tv_env = 0x7f0a05cf;
    tv_env_label = 0x7f0a05d0;
    tv_et_num = 0x7f0a05d3;
    tv_exceed_tip = 0x7f0a05d4;
    tv_exit = 0x7f0a05d5;
    tv_force_update_tip = 0x7f0a05db;
    tv_free_duration_tip = 0x7f0a05dc;
    tv_game_name = 0x7f0a05e0;
    tv_game_status = 0x7f0a05e1;
    tv_game_vibration = 0x7f0a05e2;
    tv_guide = 0x7f0a05e3;
    tv_hang_up = 0x7f0a05e4;
    tv_hide_global_button = 0x7f0a05e5;
    tv_hide_key = 0x7f0a05e6;
    // tv_hide_time_1 to tv_hide_time_6 take six consecutive values, 0x05e7 to 0x05ec, so the value
    // for suffix n is 0x05e6 + n; for n = 4 that gives 0x05ea, matching tv_hide_time_4. This holds
    // only while the six stay consecutive.
    tv_hide_time_1 = 0x7f0a05e7;
    tv_hide_time_2 = 0x7f0a05e8;
    tv_hide_time_3 = 0x7f0a05e9;
    tv_hide_time_4 = 0x7f0a05ea;
    tv_hide_time_5 = 0x7f0a05eb;
    tv_hide_time_6 = 0x7f0a05ec;
    tv_hide_type = 0x7f0a05ed;
    tv_joystick_desc = 0x7f0a05ef;
    tv_joystick_related_desc = 0x7f0a05f0;
    tv_keep_vibration = 0x7f0a05f1;
    tv_keyboard = 0x7f0a05f2;
    tv_layout_edit = 0x7f0a05f3;
    tv_layout_item = 0x7f0a05f4;
    tv_left_button = 0x7f0a05f5;
    tv_loading_tip = 0x7f0a05f6;
    tv_loading_title = 0x7f0a05f7;
    tv_long_wait = 0x7f0a05f8;
    tv_menu_tab = 0x7f0a05f9;
    tv_net_bandwidth = 0x7f0a05fc;
    tv_net_delay = 0x7f0a05fd;
    tv_net_fps = 0x7f0a05fe;
    tv_nickname = 0x7f0a05ff;
    tv_no_vibration = 0x7f0a0601;
    tv_node = 0x7f0a0602;
    tv_node_name = 0x7f0a0603;
    tv_node_ping = 0x7f0a0604;
    tv_normal_open_vip = 0x7f0a0605;
    tv_packet_loss = 0x7f0a0606;
    tv_payment_recharge = 0x7f0a0607;
    tv_pre_count_down = 0x7f0a0608;
    tv_question_category = 0x7f0a060d;
    tv_queue_length = 0x7f0a0610;
    tv_quick_queue = 0x7f0a0611;
    tv_rapid_action = 0x7f0a0612;
    tv_relevancy_action = 0x7f0a0613;
    tv_remain_time = 0x7f0a0614;
    tv_renew = 0x7f0a0616;
    tv_restore_edit = 0x7f0a0617;
    tv_right_button = 0x7f0a0618;
    tv_roulette_menu = 0x7f0a0619;
    tv_save_edit = 0x7f0a061c;
    tv_save_time = 0x7f0a061d;
    tv_screen_fit = 0x7f0a061e;
    tv_sdk_version = 0x7f0a061f;
    tv_setting = 0x7f0a0620;
    tv_show_type = 0x7f0a0621;
    tv_simulation_icon_desc = 0x7f0a0622;
    tv_simulation_keycode_icon = 0x7f0a0623;
    tv_simulation_name = 0x7f0a0624;
    tv_single_vibration = 0x7f0a0625;
    tv_status = 0x7f0a0626;
    tv_strength_level = 0x7f0a0627;
    tv_sure = 0x7f0a0628;
    tv_switch_name = 0x7f0a0629;
    tv_time = 0x7f0a062a;
    tv_time_length = 0x7f0a062b;
    tv_time_unit = 0x7f0a062c;
    tv_times = 0x7f0a062d;
    tv_tip = 0x7f0a062e;
    tv_title = 0x7f0a062f;
    tv_top_tips = 0x7f0a0630;
    tv_top_title = 0x7f0a0631;
    tv_total_count = 0x7f0a0632;
    tv_type = 0x7f0a0633;
    tv_type_name = 0x7f0a0634;
    tv_ua = 0x7f0a0635;
    tv_unlimited = 0x7f0a0636;
    tv_upgrade_title = 0x7f0a0637;
    tv_user_fuid = 0x7f0a0638;
    tv_user_id = 0x7f0a0639;
    tv_user_name = 0x7f0a063a;
    tv_user_open_vip = 0x7f0a063b;
    tv_version = 0x7f0a063c;
    tv_view_sensitivity = 0x7f0a063d;
    tv_vip_card_advantage = 0x7f0a063e;
    tv_vip_discount = 0x7f0a063f;
    tv_vip_identity = 0x7f0a0641;
    tv_vip_status = 0x7f0a0642;
    tv_wait_time = 0x7f0a0643;
    user_fuid_title = 0x7f0a064c;
    // v_dot, v_split1 and v_split2 get 0x0655, 0x0657 and 0x0658; 0x0656 is held by no field in
    // this class.
    v_dot = 0x7f0a0655;
    v_split1 = 0x7f0a0657;
    v_split2 = 0x7f0a0658;
    view_bg = 0x7f0a0662;
    view_cover = 0x7f0a0664;
    view_edit_button = 0x7f0a0665;
    view_free_reward = 0x7f0a0666;
    view_gap = 0x7f0a0667;
    view_line = 0x7f0a0668;
    view_net_bandwidth = 0x7f0a0669;
    view_net_delay = 0x7f0a066a;
    view_net_delay2 = 0x7f0a066b;
    view_net_fps = 0x7f0a066c;
    view_net_info = 0x7f0a066d;
    view_pager = 0x7f0a066f;
    view_strength_level = 0x7f0a0670;
    // vip_divider, vip_duration, vip_priority_count and vip_save_time get 0x0679, 0x067a, 0x067c
    // and 0x067d, with 0x067b unused here.
    vip_divider = 0x7f0a0679;
    vip_duration = 0x7f0a067a;
    vip_priority_count = 0x7f0a067c;
    vip_save_time = 0x7f0a067d;
    // webview gets 0x0682, one above the constant webView (0x0681).
    webview = 0x7f0a0682;
    // wv, wv_card_container and wv_float_ball get 0x0695 to 0x0697; wv_float_ball is the last
    // assignment and the highest value set in this block, still below the constant
    // zero_corner_chip (0x069b).
    wv = 0x7f0a0695;
    wv_card_container = 0x7f0a0696;
    wv_float_ball = 0x7f0a0697;
  }

  /**
   * The only constructor is private and empty, so code outside this class cannot create an
   * instance, and since every member is static, an instance would carry no data.
   */
  private R$id() {}
}
