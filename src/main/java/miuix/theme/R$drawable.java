/*
 * Holds the integer ids of action icon drawables. Most icons come as a pair ending in _dark and
 * _light, and a few, favorite and unfavorite, come in several forms. A caller loads one with
 * ContextCompat.getDrawable or AppCompatResources.getDrawable, and it must choose the dark or
 * light name itself, because no code here selects between them. Values rise with the names, but
 * they are not consecutive across the whole list. Every icon must therefore be named directly
 * rather than reached by adding to another id.
 */
package miuix.theme;

public final class R$drawable {
  /**
   * add_secret_dark and add_secret_light sit at 0x7f080314 and 0x7f080315, one apart. Many pairs
   * in this list are adjacent like this, but not all of them are.
   */
  public static final int miuix_action_icon_add_secret_dark = 0x7f080314;

  public static final int miuix_action_icon_add_secret_light = 0x7f080315;

  /**
   * back_dark is 0x7f080316, but back_light is 0x7f080318, two apart. blocklist_dark then starts
   * at 0x7f08031b. Adding 1 to a dark id does not reliably give the matching light icon.
   */
  public static final int miuix_action_icon_back_dark = 0x7f080316;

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
   * The favorite icon has three forms: plain, disable and normal, each with dark and light
   * versions. Text order interleaves them as favorite_dark, favorite_disable_dark,
   * favorite_disable_light, favorite_light, favorite_normal_dark and favorite_normal_light, so the
   * plain pair is split around the disable pair.
   */
  public static final int miuix_action_icon_favorite_dark = 0x7f08032f;

  public static final int miuix_action_icon_favorite_disable_dark = 0x7f080330;

  public static final int miuix_action_icon_favorite_disable_light = 0x7f080331;

  public static final int miuix_action_icon_favorite_light = 0x7f080332;

  public static final int miuix_action_icon_favorite_normal_dark = 0x7f080333;

  public static final int miuix_action_icon_favorite_normal_light = 0x7f080334;

  /**
   * The immersion variants of close, confirm, delete, done and more each come as a dark and light
   * pair. They are separate resources from the plain confirm, delete and more icons elsewhere in
   * the list.
   */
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

  /**
   * remove_blocklist and remove_secret are separate drawables from blocklist and add_secret above.
   * Each has its own dark and light pair.
   */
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
   * The unfavorite icon repeats the favorite layout with the same interleaving: unfavorite_dark,
   * then the disable pair, then unfavorite_light, then the normal pair.
   */
  public static final int miuix_action_icon_unfavorite_dark = 0x7f080371;

  public static final int miuix_action_icon_unfavorite_disable_dark = 0x7f080372;

  public static final int miuix_action_icon_unfavorite_disable_light = 0x7f080373;

  public static final int miuix_action_icon_unfavorite_light = 0x7f080374;

  public static final int miuix_action_icon_unfavorite_normal_dark = 0x7f080375;

  public static final int miuix_action_icon_unfavorite_normal_light = 0x7f080376;

  public static final int miuix_action_icon_unstick_dark = 0x7f080377;

  public static final int miuix_action_icon_unstick_light = 0x7f080378;

  /**
   * update_light at 0x7f08037a is the last and highest drawable id declared here.
   */
  public static final int miuix_action_icon_update_dark = 0x7f080379;

  public static final int miuix_action_icon_update_light = 0x7f08037a;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$drawable() {}
}
