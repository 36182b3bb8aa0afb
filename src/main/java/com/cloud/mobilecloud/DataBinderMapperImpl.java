/*
 * Builds the data binding object for a root view inflated from one of this module's 65 layouts,
 * and answers the reverse question of which layout a root tag names. A call to getDataBinder turns
 * the caller's R.layout id into an internal number through INTERNAL_LAYOUT_ID_LOOKUP, picks a
 * group method from that number, and the group method checks the view's root tag before
 * constructing the binding. getLayoutId resolves a tag string through InnerLayoutIdLookup, and
 * convertBrIdToString reads from InnerBrLookup. The static tables are filled during class
 * initialization and are only read by the code here afterwards. collectDependencies supplies five
 * further mappers for layouts that this table does not hold.
 */
package com.cloud.mobilecloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.databinding.ActivityGameContainerBindingImpl;
import com.cloud.mobilecloud.databinding.ActivityTestBindingImpl;
import com.cloud.mobilecloud.databinding.DialogAgreementBindingImpl;
import com.cloud.mobilecloud.databinding.DialogChooseHdBindingImpl;
import com.cloud.mobilecloud.databinding.DialogCopySuccessfullyBindingImpl;
import com.cloud.mobilecloud.databinding.DialogDurationRecordBindingImpl;
import com.cloud.mobilecloud.databinding.DialogFragmentFloatwindowGuideBindingImpl;
import com.cloud.mobilecloud.databinding.DialogFragmentLoadingBindingImpl;
import com.cloud.mobilecloud.databinding.DialogFragmentNoActionTipBindingImpl;
import com.cloud.mobilecloud.databinding.DialogFragmentNodeSelectBindingImpl;
import com.cloud.mobilecloud.databinding.DialogFragmentSatisfactionSearchBindingImpl;
import com.cloud.mobilecloud.databinding.DialogGameTimeReceiveBindingImpl;
import com.cloud.mobilecloud.databinding.DialogGiveFreeTimeBindingImpl;
import com.cloud.mobilecloud.databinding.DialogGiveFreeTimeOldBindingImpl;
import com.cloud.mobilecloud.databinding.DialogLoadingExitGameBindingImpl;
import com.cloud.mobilecloud.databinding.DialogNoPlayTimeBindingImpl;
import com.cloud.mobilecloud.databinding.DialogNoTimeRewardVideoBindingImpl;
import com.cloud.mobilecloud.databinding.DialogRealNameBindingImpl;
import com.cloud.mobilecloud.databinding.DialogRealNamePadBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGameFloatwindowNewBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGameLoadingBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGameMenuBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGameMenuVerticalBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGamePrepareBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGameRunningBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentGameTopNoticeBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentMenuDurationRecordBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentMenuOperationSettingBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentMenuWebBindingImpl;
import com.cloud.mobilecloud.databinding.FragmentVipSpeciallyRewardBindingImpl;
import com.cloud.mobile.databinding.ItemEmptyViewBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuCloudVipCardBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuCommonBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuEmptyViewBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuRemainTimeBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuSwitchBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuTabBindingImpl;
import com.cloud.mobilecloud.databinding.ItemMenuTabVerticalBindingImpl;
import com.cloud.mobilecloud.databinding.ItemSwitchBindingImpl;
import com.cloud.mobilecloud.databinding.LayoutEditButtonActionBindingImpl;
import com.cloud.mobilecloud.databinding.LayoutEditButtonBindingImpl;
import com.cloud.mobilecloud.databinding.LayoutEditButtonStyleBindingImpl;
import com.cloud.mobilecloud.databinding.LayoutEditButtonVibrationBindingImpl;
import com.cloud.mobilecloud.databinding.LayoutFloatWindowBindingImpl;
import com.cloud.mobilecloud.databinding.PadDialogExitDialogBindingImpl;
import com.cloud.mobilecloud.databinding.PadDialogFragmentBuyVipBindingImpl;
import com.cloud.mobilecloud.databinding.PadDialogNoPlayTimeBindingImpl;
import com.cloud.mobilecloud.databinding.PadFragmentGameLoadingBindingImpl;
import com.cloud.mobilecloud.databinding.PadViewLoadingBuyVipBindingImpl;
import com.cloud.mobilecloud.databinding.PadViewLoadingDownLoadBindingImpl;
import com.cloud.mobilecloud.databinding.PadViewLoadingRemainTimeBindingImpl;
import com.cloud.mobilecloud.databinding.PadViewLoadingTimeBindingImpl;
import com.cloud.mobilecloud.databinding.ViewEnhanceTipLandBindingImpl;
import com.cloud.mobilecloud.databinding.ViewExitBuyVipBindingImpl;
import com.cloud.mobilecloud.databinding.ViewExpressionBindingImpl;
import com.cloud.mobilecloud.databinding.ViewFreeDurationTipBindingImpl;
import com.cloud.mobilecloud.databinding.ViewGameFpsBindingImpl;
import com.cloud.mobilecloud.databinding.ViewLoadingBuyVipBindingImpl;
import com.cloud.mobilecloud.databinding.ViewLoadingDownLoadBindingImpl;
import com.cloud.mobilecloud.databinding.ViewLoadingQuickQueueTipBindingImpl;
import com.cloud.mobilecloud.databinding.ViewLoadingRemainTimeBindingImpl;
import com.cloud.mobilecloud.databinding.ViewLoadingTimeBindingImpl;
import com.cloud.mobilecloud.databinding.ViewMenuIntroductionFreeTimeBindingImpl;
import com.cloud.mobilecloud.databinding.ViewOptimizationPopBindingImpl;
import com.cloud.mobilecloud.databinding.ViewVipRightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes in two steps.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense internal id from 1 to 65, and a
 * switch on that internal id picks the constructor. InnerLayoutIdLookup goes the other way, from a
 * root view tag back to an R.layout id. All of these tables list the same 65 layouts and must be
 * kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense: they start at 1 and run to 65 without gaps. 0 is never used, because
   * the lookup reports a missing key as 0. createBindingGroup1 dispatches ids 1 to 50 and
   * createBindingGroup2 dispatches 51 to 65.
   */
  private static final int LAYOUT_ACTIVITYGAMECONTAINER = 1;

  /**
   * Each value is used as a case label in one of the two group switches, so it must be a
   * compile-time constant and must not repeat within the same group method, because a duplicate
   * label there fails to compile.
   */
  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_DIALOGAGREEMENT = 3;

  private static final int LAYOUT_DIALOGCHOOSEHD = 4;

  private static final int LAYOUT_DIALOGCOPYSUCCESSFULLY = 5;

  private static final int LAYOUT_DIALOGDURATIONRECORD = 6;

  private static final int LAYOUT_DIALOGFRAGMENTFLOATWINDOWGUIDE = 7;

  private static final int LAYOUT_DIALOGFRAGMENTLOADING = 8;

  private static final int LAYOUT_DIALOGFRAGMENTNOACTIONTIP = 9;

  private static final int LAYOUT_DIALOGFRAGMENTNODESELECT = 10;

  private static final int LAYOUT_DIALOGFRAGMENTSATISFACTIONSEARCH = 11;

  private static final int LAYOUT_DIALOGGAMETIMERECEIVE = 12;

  private static final int LAYOUT_DIALOGGIVEFREETIME = 13;

  private static final int LAYOUT_DIALOGGIVEFREETIMEOLD = 14;

  private static final int LAYOUT_DIALOGLOADINGEXITGAME = 15;

  private static final int LAYOUT_DIALOGNOPLAYTIME = 16;

  private static final int LAYOUT_DIALOGNOTIMEREWARDVIDEO = 17;

  private static final int LAYOUT_DIALOGREALNAME = 18;

  private static final int LAYOUT_DIALOGREALNAMEPAD = 19;

  private static final int LAYOUT_FRAGMENTGAMELOADING = 20;

  private static final int LAYOUT_FRAGMENTGAMEMENU = 21;

  private static final int LAYOUT_FRAGMENTGAMEMENUVERTICAL = 22;

  private static final int LAYOUT_FRAGMENTGAMEPREPARE = 23;

  private static final int LAYOUT_FRAGMENTGAMERUNNING = 24;

  private static final int LAYOUT_FRAGMENTGAMETOPNOTICE = 25;

  private static final int LAYOUT_FRAGMENTMENUDURATIONRECORD = 26;

  private static final int LAYOUT_FRAGMENTMENUOPERATIONSETTING = 27;

  private static final int LAYOUT_FRAGMENTMENUWEB = 28;

  private static final int LAYOUT_FRAGMENTVIPSPECIALLYREWARD = 29;

  /**
   * The numbers follow the order of the puts in the static block below, one per put, so the block
   * can be checked against these constants line by line.
   */
  private static final int LAYOUT_ITEMEMPTYVIEW = 30;

  private static final int LAYOUT_ITEMMENUCLOUDVIPCARD = 31;

  private static final int LAYOUT_ITEMMENUCOMMON = 32;

  private static final int LAYOUT_ITEMMENUEMPTYVIEW = 33;

  private static final int LAYOUT_ITEMMENUREMAINTIME = 34;

  private static final int LAYOUT_ITEMMENUSWITCH = 35;

  private static final int LAYOUT_ITEMMENUTAB = 36;

  private static final int LAYOUT_ITEMMENUTABVERTICAL = 37;

  private static final int LAYOUT_ITEMSWITCH = 38;

  private static final int LAYOUT_LAYOUTEDITBUTTON = 39;

  private static final int LAYOUT_LAYOUTEDITBUTTONACTION = 40;

  private static final int LAYOUT_LAYOUTEDITBUTTONSTYLE = 41;

  private static final int LAYOUT_LAYOUTEDITBUTTONVIBRATION = 42;

  private static final int LAYOUT_LAYOUTFLOATWINDOW = 43;

  private static final int LAYOUT_PADDIALOGEXITDIALOG = 44;

  private static final int LAYOUT_PADDIALOGFRAGMENTBUYVIP = 45;

  private static final int LAYOUT_PADDIALOGNOPLAYTIME = 46;

  private static final int LAYOUT_PADFRAGMENTGAMELOADING = 47;

  private static final int LAYOUT_PADVIEWLOADINGBUYVIP = 48;

  private static final int LAYOUT_PADVIEWLOADINGDOWNLOAD = 49;

  /**
   * If a layout moves across the line between 50 and 51, its case must also move to the other
   * group method. Otherwise getDataBinder reaches a switch that has no case for it and gets null
   * back.
   */
  private static final int LAYOUT_PADVIEWLOADINGREMAINTIME = 50;

  /**
   * pad_view_loading_time is the only pad_ layout numbered above 50, so its case sits in
   * createBindingGroup2 and not with the other pad_ entries.
   */
  private static final int LAYOUT_PADVIEWLOADINGTIME = 51;

  private static final int LAYOUT_VIEWENHANCETIPLAND = 52;

  private static final int LAYOUT_VIEWEXITBUYVIP = 53;

  private static final int LAYOUT_VIEWEXPRESSION = 54;

  private static final int LAYOUT_VIEWFREEDURATIONTIP = 55;

  private static final int LAYOUT_VIEWGAMEFPS = 56;

  private static final int LAYOUT_VIEWLOADINGBUYVIP = 57;

  private static final int LAYOUT_VIEWLOADINGDOWNLOAD = 58;

  private static final int LAYOUT_VIEWLOADINGQUICKQUEUETIP = 59;

  private static final int LAYOUT_VIEWLOADINGREMAINTIME = 60;

  private static final int LAYOUT_VIEWLOADINGTIME = 61;

  private static final int LAYOUT_VIEWMENUINTRODUCTIONFREETIME = 62;

  private static final int LAYOUT_VIEWOPTIMIZATIONPOP = 63;

  private static final int LAYOUT_VIEWVIPRIGHT = 64;

  /**
   * This layout is numbered 65 and listed last, although its name sorts among the fragment_
   * entries. The number only has to be unique and fall inside 1 to 65, and its case has to sit in
   * the group method that covers it.
   */
  private static final int LAYOUT_FRAGMENTGAMEFLOATWINDOWNEW = 65;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The initial
   * capacity of 65 matches the number of entries put in the static block below. Being static, the
   * array is filled once, when the class is initialized.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // The order of puts does not affect lookups, because SparseIntArray keeps its keys sorted and
    // finds them by binary search. Each layout needs exactly one put here, or getDataBinder sees 0
    // for it and never builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_container, LAYOUT_ACTIVITYGAMECONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_hd, LAYOUT_DIALOGCHOOSEHD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_copy_successfully, LAYOUT_DIALOGCOPYSUCCESSFULLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_duration_record, LAYOUT_DIALOGDURATIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_floatwindow_guide, LAYOUT_DIALOGFRAGMENTFLOATWINDOWGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_loading, LAYOUT_DIALOGFRAGMENTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_no_action_tip, LAYOUT_DIALOGFRAGMENTNOACTIONTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_node_select, LAYOUT_DIALOGFRAGMENTNODESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_satisfaction_search, LAYOUT_DIALOGFRAGMENTSATISFACTIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_time_receive, LAYOUT_DIALOGGAMETIMERECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_give_free_time, LAYOUT_DIALOGGIVEFREETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_give_free_time_old, LAYOUT_DIALOGGIVEFREETIMEOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_exit_game, LAYOUT_DIALOGLOADINGEXITGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_play_time, LAYOUT_DIALOGNOPLAYTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_time_reward_video, LAYOUT_DIALOGNOTIMEREWARDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOGREALNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_pad, LAYOUT_DIALOGREALNAMEPAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_loading, LAYOUT_FRAGMENTGAMELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_menu, LAYOUT_FRAGMENTGAMEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_menu_vertical, LAYOUT_FRAGMENTGAMEMENUVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_prepare, LAYOUT_FRAGMENTGAMEPREPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_running, LAYOUT_FRAGMENTGAMERUNNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_top_notice, LAYOUT_FRAGMENTGAMETOPNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_duration_record, LAYOUT_FRAGMENTMENUDURATIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_operation_setting, LAYOUT_FRAGMENTMENUOPERATIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_web, LAYOUT_FRAGMENTMENUWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_specially_reward, LAYOUT_FRAGMENTVIPSPECIALLYREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_view, LAYOUT_ITEMEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_cloud_vip_card, LAYOUT_ITEMMENUCLOUDVIPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_common, LAYOUT_ITEMMENUCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_empty_view, LAYOUT_ITEMMENUEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_remain_time, LAYOUT_ITEMMENUREMAINTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_switch, LAYOUT_ITEMMENUSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_tab, LAYOUT_ITEMMENUTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_tab_vertical, LAYOUT_ITEMMENUTABVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch, LAYOUT_ITEMSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_button, LAYOUT_LAYOUTEDITBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_button_action, LAYOUT_LAYOUTEDITBUTTONACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_button_style, LAYOUT_LAYOUTEDITBUTTONSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_button_vibration, LAYOUT_LAYOUTEDITBUTTONVIBRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_window, LAYOUT_LAYOUTFLOATWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_dialog_exit_dialog, LAYOUT_PADDIALOGEXITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_dialog_fragment_buy_vip, LAYOUT_PADDIALOGFRAGMENTBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_dialog_no_play_time, LAYOUT_PADDIALOGNOPLAYTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_fragment_game_loading, LAYOUT_PADFRAGMENTGAMELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_view_loading_buy_vip, LAYOUT_PADVIEWLOADINGBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_view_loading_down_load, LAYOUT_PADVIEWLOADINGDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_view_loading_remain_time, LAYOUT_PADVIEWLOADINGREMAINTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pad_view_loading_time, LAYOUT_PADVIEWLOADINGTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_enhance_tip_land, LAYOUT_VIEWENHANCETIPLAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exit_buy_vip, LAYOUT_VIEWEXITBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expression, LAYOUT_VIEWEXPRESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_free_duration_tip, LAYOUT_VIEWFREEDURATIONTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_fps, LAYOUT_VIEWGAMEFPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_buy_vip, LAYOUT_VIEWLOADINGBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_down_load, LAYOUT_VIEWLOADINGDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_quick_queue_tip, LAYOUT_VIEWLOADINGQUICKQUEUETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_remain_time, LAYOUT_VIEWLOADINGREMAINTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_time, LAYOUT_VIEWLOADINGTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_introduction_free_time, LAYOUT_VIEWMENUINTRODUCTIONFREETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_optimization_pop, LAYOUT_VIEWOPTIMIZATIONPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_right, LAYOUT_VIEWVIPRIGHT);
        // This is the 65th put, which fills the initial capacity exactly. A 66th layout would
        // still work, because SparseIntArray grows as needed.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_floatwindow_new, LAYOUT_FRAGMENTGAMEFLOATWINDOWNEW);
  }

  /**
   * Entry point for one root view and its R.layout id. The result is a new binding wrapped around
   * that view, null when the id belongs to no layout here, or an exception when the view's tag is
   * missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Maps the full resource id to the 1 to 65 range that the group switches expect. A layout from
    // another module has an id this table does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and internal ids start at 1, so 0
    // means the layout is not one of this module's 65. In that case no tag check runs and null is
    // returned. The data binding library reads that as "not handled here" and can try the mappers
    // from collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so both group methods compare the same value.
      // For a known layout, a missing tag is treated as an error and not as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // RuntimeException is unchecked, so it needs no throws clause and travels straight to
        // whoever asked for the binding.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 internal ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With ids 1 to 65, (id - 1) / 50 gives 0 for ids 1 to 50 and 1 for ids 51 to 65. For
      // example, id 50 gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1. Each case must call the
      // method whose switch holds exactly that range, or the layout falls through to the null
      // return. An internal id above 100 would give index 2, which no case handles, so the call
      // would return null without any error.
      switch(methodIndex) {
        case  0: {
          // For example, fragment_game_loading has internal id 20, which gives (20 - 1) / 50 = 0
          // and arrives here.
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case  1: {
          // For example, view_vip_right has internal id 64, which gives 63 / 50 = 1 and arrives
          // here.
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is the only exit without a binding that does not throw. It is reached when the layout
    // id is not in this module's table, or when methodIndex matches neither case.
    return null;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string, in the
   * form "layout/" + the layout's file name + "_0", and throws IllegalArgumentException on any
   * other value. This way a view inflated from a different layout is never wrapped in the wrong
   * binding class. The method is public, so it can be called directly, and an id with no case here
   * returns null.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
                                int internalId, Object tag) {
    switch (internalId) {
      case  LAYOUT_ACTIVITYGAMECONTAINER: {
        // The string constant is on the left of equals, so a tag of another type, such as an
        // Integer, simply fails to match. It ends in the exception below, not in a
        // ClassCastException.
        if ("layout/activity_game_container_0".equals(tag)) {
          // Every call constructs a new binding object. This mapper caches nothing between calls.
          return new ActivityGameContainerBindingImpl(component, view);
        }
        // The received tag is joined into the message by string concatenation, which calls its
        // toString, so a wrong tag of any type shows up in the error text.
        throw new IllegalArgumentException("The tag for activity_game_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEHD: {
        if ("layout/dialog_choose_hd_0".equals(tag)) {
          return new DialogChooseHdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_hd is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOPYSUCCESSFULLY: {
        if ("layout/dialog_copy_successfully_0".equals(tag)) {
          return new DialogCopySuccessfullyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_copy_successfully is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDURATIONRECORD: {
        if ("layout/dialog_duration_record_0".equals(tag)) {
          return new DialogDurationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_duration_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFLOATWINDOWGUIDE: {
        if ("layout/dialog_fragment_floatwindow_guide_0".equals(tag)) {
          return new DialogFragmentFloatwindowGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_floatwindow_guide is invalid. Received: " + tag);
      }
      // Internal id 8, traced through the code: R.layout.dialog_fragment_loading looks up to 8, (8
      // - 1) / 50 = 0 selects this method, and this case needs the tag
      // "layout/dialog_fragment_loading_0".
      case  LAYOUT_DIALOGFRAGMENTLOADING: {
        if ("layout/dialog_fragment_loading_0".equals(tag)) {
          return new DialogFragmentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOACTIONTIP: {
        if ("layout/dialog_fragment_no_action_tip_0".equals(tag)) {
          return new DialogFragmentNoActionTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_no_action_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNODESELECT: {
        if ("layout/dialog_fragment_node_select_0".equals(tag)) {
          return new DialogFragmentNodeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_node_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSATISFACTIONSEARCH: {
        if ("layout/dialog_fragment_satisfaction_search_0".equals(tag)) {
          return new DialogFragmentSatisfactionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_satisfaction_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMETIMERECEIVE: {
        if ("layout/dialog_game_time_receive_0".equals(tag)) {
          return new DialogGameTimeReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_time_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIVEFREETIME: {
        if ("layout/dialog_give_free_time_0".equals(tag)) {
          return new DialogGiveFreeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_give_free_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIVEFREETIMEOLD: {
        if ("layout/dialog_give_free_time_old_0".equals(tag)) {
          return new DialogGiveFreeTimeOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_give_free_time_old is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADINGEXITGAME: {
        if ("layout/dialog_loading_exit_game_0".equals(tag)) {
          return new DialogLoadingExitGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_exit_game is invalid. Received: " + tag);
      }
      // dialog_no_play_time (16) and pad_dialog_no_play_time (46) are separate layouts with
      // separate tags and binding classes. A view inflated from one fails the tag check of the
      // other.
      case  LAYOUT_DIALOGNOPLAYTIME: {
        if ("layout/dialog_no_play_time_0".equals(tag)) {
          return new DialogNoPlayTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_play_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIMEREWARDVIDEO: {
        if ("layout/dialog_no_time_reward_video_0".equals(tag)) {
          return new DialogNoTimeRewardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_time_reward_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREALNAME: {
        if ("layout/dialog_real_name_0".equals(tag)) {
          return new DialogRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
      }
      // dialog_real_name and dialog_real_name_pad have consecutive ids, 18 and 19, but each checks
      // only its own tag string, so the two cannot be swapped.
      case  LAYOUT_DIALOGREALNAMEPAD: {
        if ("layout/dialog_real_name_pad_0".equals(tag)) {
          return new DialogRealNamePadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMELOADING: {
        if ("layout/fragment_game_loading_0".equals(tag)) {
          return new FragmentGameLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_loading is invalid. Received: " + tag);
      }
      // fragment_game_menu (21) and fragment_game_menu_vertical (22) are distinct entries. The
      // suffix is part of the tag string that must match.
      case  LAYOUT_FRAGMENTGAMEMENU: {
        if ("layout/fragment_game_menu_0".equals(tag)) {
          return new FragmentGameMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEMENUVERTICAL: {
        if ("layout/fragment_game_menu_vertical_0".equals(tag)) {
          return new FragmentGameMenuVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_menu_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEPREPARE: {
        if ("layout/fragment_game_prepare_0".equals(tag)) {
          return new FragmentGamePrepareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_prepare is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMERUNNING: {
        if ("layout/fragment_game_running_0".equals(tag)) {
          return new FragmentGameRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_running is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMETOPNOTICE: {
        if ("layout/fragment_game_top_notice_0".equals(tag)) {
          return new FragmentGameTopNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_top_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUDURATIONRECORD: {
        if ("layout/fragment_menu_duration_record_0".equals(tag)) {
          return new FragmentMenuDurationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_duration_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUOPERATIONSETTING: {
        if ("layout/fragment_menu_operation_setting_0".equals(tag)) {
          return new FragmentMenuOperationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_operation_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUWEB: {
        if ("layout/fragment_menu_web_0".equals(tag)) {
          return new FragmentMenuWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPSPECIALLYREWARD: {
        if ("layout/fragment_vip_specially_reward_0".equals(tag)) {
          return new FragmentVipSpeciallyRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_specially_reward is invalid. Received: " + tag);
      }
      // Internal id 30. Like every case in this method, it returns only after the tag matches, so
      // this class is constructed only for a root tagged "layout/item_empty_view_0".
      case  LAYOUT_ITEMEMPTYVIEW: {
        if ("layout/item_empty_view_0".equals(tag)) {
          return new ItemEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUCLOUDVIPCARD: {
        if ("layout/item_menu_cloud_vip_card_0".equals(tag)) {
          return new ItemMenuCloudVipCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_cloud_vip_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUCOMMON: {
        if ("layout/item_menu_common_0".equals(tag)) {
          return new ItemMenuCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUEMPTYVIEW: {
        if ("layout/item_menu_empty_view_0".equals(tag)) {
          return new ItemMenuEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUREMAINTIME: {
        if ("layout/item_menu_remain_time_0".equals(tag)) {
          return new ItemMenuRemainTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_remain_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUSWITCH: {
        if ("layout/item_menu_switch_0".equals(tag)) {
          return new ItemMenuSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUTAB: {
        if ("layout/item_menu_tab_0".equals(tag)) {
          return new ItemMenuTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUTABVERTICAL: {
        if ("layout/item_menu_tab_vertical_0".equals(tag)) {
          return new ItemMenuTabVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_tab_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCH: {
        if ("layout/item_switch_0".equals(tag)) {
          return new ItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
      }
      // layout_edit_button and its three variants take ids 39 to 42. Each variant's tag adds its
      // own suffix before "_0", so none of them matches another's case.
      case  LAYOUT_LAYOUTEDITBUTTON: {
        if ("layout/layout_edit_button_0".equals(tag)) {
          return new LayoutEditButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITBUTTONACTION: {
        if ("layout/layout_edit_button_action_0".equals(tag)) {
          return new LayoutEditButtonActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_button_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITBUTTONSTYLE: {
        if ("layout/layout_edit_button_style_0".equals(tag)) {
          return new LayoutEditButtonStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_button_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITBUTTONVIBRATION: {
        if ("layout/layout_edit_button_vibration_0".equals(tag)) {
          return new LayoutEditButtonVibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_button_vibration is invalid. Received: " + tag);
      }
      // layout_float_window (43) and fragment_game_floatwindow_new (65) live in different group
      // methods, so a change to one does not touch the other's switch.
      case  LAYOUT_LAYOUTFLOATWINDOW: {
        if ("layout/layout_float_window_0".equals(tag)) {
          return new LayoutFloatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_float_window is invalid. Received: " + tag);
      }
      case  LAYOUT_PADDIALOGEXITDIALOG: {
        if ("layout/pad_dialog_exit_dialog_0".equals(tag)) {
          return new PadDialogExitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_dialog_exit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PADDIALOGFRAGMENTBUYVIP: {
        if ("layout/pad_dialog_fragment_buy_vip_0".equals(tag)) {
          return new PadDialogFragmentBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_dialog_fragment_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_PADDIALOGNOPLAYTIME: {
        if ("layout/pad_dialog_no_play_time_0".equals(tag)) {
          return new PadDialogNoPlayTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_dialog_no_play_time is invalid. Received: " + tag);
      }
      case  LAYOUT_PADFRAGMENTGAMELOADING: {
        if ("layout/pad_fragment_game_loading_0".equals(tag)) {
          return new PadFragmentGameLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_fragment_game_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_PADVIEWLOADINGBUYVIP: {
        if ("layout/pad_view_loading_buy_vip_0".equals(tag)) {
          return new PadViewLoadingBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_view_loading_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_PADVIEWLOADINGDOWNLOAD: {
        if ("layout/pad_view_loading_down_load_0".equals(tag)) {
          return new PadViewLoadingDownLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_view_loading_down_load is invalid. Received: " + tag);
      }
      // This is the last case this method can be reached for. A case numbered 51 or higher placed
      // here would never run, because getDataBinder sends those ids to createBindingGroup2.
      case  LAYOUT_PADVIEWLOADINGREMAINTIME: {
        if ("layout/pad_view_loading_remain_time_0".equals(tag)) {
          return new PadViewLoadingRemainTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pad_view_loading_remain_time is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, for example 0, or 51 to 65 when the method
    // is called directly rather than through getDataBinder.
    return null;
  }

  /**
   * Handles internal ids 51 to 65, chosen in getDataBinder when (id - 1) / 50 is 1. Same rules as
   * createBindingGroup1: a matching tag builds the binding, a wrong or null tag throws, and an id
   * outside the range returns null.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
                                int internalId, Object tag) {
    // The switch uses the same LAYOUT_ constants as createBindingGroup1, so every constant must be
    // unique across both methods for the lookup tables to stay one to one.
    switch (internalId) {
      case  LAYOUT_PADVIEWLOADINGTIME: {
        if ("layout/pad_view_loading_time_0".equals(tag)) {
          return new PadViewLoadingTimeBindingImpl(component, view);
        }
        // Like every case here, it throws for any tag that differs from the expected string,
        // including one that names a layout from the other group.
        throw new IllegalArgumentException("The tag for pad_view_loading_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWENHANCETIPLAND: {
        if ("layout/view_enhance_tip_land_0".equals(tag)) {
          return new ViewEnhanceTipLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_enhance_tip_land is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXITBUYVIP: {
        if ("layout/view_exit_buy_vip_0".equals(tag)) {
          return new ViewExitBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exit_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPRESSION: {
        if ("layout/view_expression_0".equals(tag)) {
          return new ViewExpressionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_expression is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFREEDURATIONTIP: {
        if ("layout/view_free_duration_tip_0".equals(tag)) {
          return new ViewFreeDurationTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_free_duration_tip is invalid. Received: " + tag);
      }
      // Internal id 56, traced through the code: (56 - 1) / 50 = 1 selects this method, and only
      // the tag "layout/view_game_fps_0" builds the binding.
      case  LAYOUT_VIEWGAMEFPS: {
        if ("layout/view_game_fps_0".equals(tag)) {
          return new ViewGameFpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_fps is invalid. Received: " + tag);
      }
      // view_loading_buy_vip (57) and pad_view_loading_buy_vip (48) sit in different group
      // methods. Each tag string must match its own layout exactly.
      case  LAYOUT_VIEWLOADINGBUYVIP: {
        if ("layout/view_loading_buy_vip_0".equals(tag)) {
          return new ViewLoadingBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGDOWNLOAD: {
        if ("layout/view_loading_down_load_0".equals(tag)) {
          return new ViewLoadingDownLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_down_load is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGQUICKQUEUETIP: {
        if ("layout/view_loading_quick_queue_tip_0".equals(tag)) {
          return new ViewLoadingQuickQueueTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_quick_queue_tip is invalid. Received: " + tag);
      }
      // view_loading_remain_time (60) pairs with pad_view_loading_remain_time (50) in
      // createBindingGroup1, so any change to the shared name must be made in both places.
      case  LAYOUT_VIEWLOADINGREMAINTIME: {
        if ("layout/view_loading_remain_time_0".equals(tag)) {
          return new ViewLoadingRemainTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_remain_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGTIME: {
        if ("layout/view_loading_time_0".equals(tag)) {
          return new ViewLoadingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUINTRODUCTIONFREETIME: {
        if ("layout/view_menu_introduction_free_time_0".equals(tag)) {
          return new ViewMenuIntroductionFreeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_introduction_free_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPTIMIZATIONPOP: {
        if ("layout/view_optimization_pop_0".equals(tag)) {
          return new ViewOptimizationPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_optimization_pop is invalid. Received: " + tag);
      }
      // Ids up to 100 dispatch to this method, because (100 - 1) / 50 = 1. Id 101 would need a
      // third group method and a new case in getDataBinder.
      case  LAYOUT_VIEWVIPRIGHT: {
        if ("layout/view_vip_right_0".equals(tag)) {
          return new ViewVipRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_right is invalid. Received: " + tag);
      }
      // Internal id 65, traced through the code: (65 - 1) / 50 = 1 selects this method, and the
      // switch lands on this case.
      case  LAYOUT_FRAGMENTGAMEFLOATWINDOWNEW: {
        if ("layout/fragment_game_floatwindow_new_0".equals(tag)) {
          return new FragmentGameFloatwindowNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_floatwindow_new is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id outside 51 to 65.
    return null;
  }

  /**
   * Overload for a layout that yields several root views. A null or empty array returns null
   * before any lookup, so views[0] is read only when at least one view exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same rule as the single-view overload applies: 0 from the lookup means the layout is not
    // one of this module's.
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in this module's table.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null, so no layout of
    // this module gets a binding from it.
    return null;
  }

  /**
   * Reverse of the tag check in the group methods. Given a root tag such as
   * "layout/view_game_fps_0", it returns R.layout.view_game_fps. A null tag and an unknown tag
   * both return 0, the not-found result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. The map holds no null key, so the lookup would also give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only after the null test, because unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * any id it does not hold, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with new mapper objects on every call, one for each dependency module, so
   * layouts from those modules can be bound by their own mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // This entry is the mapper of the androidx data binding base adapters library. The remaining
    // four come from other modules of the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cloud.mobile.common.DataBinderMapperImpl());
    result.add(new com.zennorio.webview.DataBinderMapperImpl());
    result.add(new com.welbenia.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, read only by convertBrIdToString. As a nested
   * static class, it is initialized the first time it is used, not together with the outer class.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString(0) gives "_all" and every other id gives
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to R.layout id, read only by getLayoutId. As a nested static class, its
   * 65 puts run the first time getLayoutId reads sKeys, not when the outer class is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds the same 65 layouts as INTERNAL_LAYOUT_ID_LOOKUP. A layout added there without a key
     * here can be bound by id but not looked up by tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key must match, character for character, the string tested by the matching case in
      // createBindingGroup1 or createBindingGroup2, so a root view's tag maps to the same layout
      // in both directions.
      sKeys.put("layout/activity_game_container_0", R.layout.activity_game_container);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_choose_hd_0", R.layout.dialog_choose_hd);
      sKeys.put("layout/dialog_copy_successfully_0", R.layout.dialog_copy_successfully);
      sKeys.put("layout/dialog_duration_record_0", R.layout.dialog_duration_record);
      sKeys.put("layout/dialog_fragment_floatwindow_guide_0", R.layout.dialog_fragment_floatwindow_guide);
      sKeys.put("layout/dialog_fragment_loading_0", R.layout.dialog_fragment_loading);
      sKeys.put("layout/dialog_fragment_no_action_tip_0", R.layout.dialog_fragment_no_action_tip);
      sKeys.put("layout/dialog_fragment_node_select_0", R.layout.dialog_fragment_node_select);
      sKeys.put("layout/dialog_fragment_satisfaction_search_0", R.layout.dialog_fragment_satisfaction_search);
      sKeys.put("layout/dialog_game_time_receive_0", R.layout.dialog_game_time_receive);
      sKeys.put("layout/dialog_give_free_time_0", R.layout.dialog_give_free_time);
      sKeys.put("layout/dialog_give_free_time_old_0", R.layout.dialog_give_free_time_old);
      sKeys.put("layout/dialog_loading_exit_game_0", R.layout.dialog_loading_exit_game);
      sKeys.put("layout/dialog_no_play_time_0", R.layout.dialog_no_play_time);
      sKeys.put("layout/dialog_no_time_reward_video_0", R.layout.dialog_no_time_reward_video);
      sKeys.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
      sKeys.put("layout/dialog_real_name_pad_0", R.layout.dialog_real_name_pad);
      sKeys.put("layout/fragment_game_loading_0", R.layout.fragment_game_loading);
      sKeys.put("layout/fragment_game_menu_0", R.layout.fragment_game_menu);
      sKeys.put("layout/fragment_game_menu_vertical_0", R.layout.fragment_game_menu_vertical);
      sKeys.put("layout/fragment_game_prepare_0", R.layout.fragment_game_prepare);
      sKeys.put("layout/fragment_game_running_0", R.layout.fragment_game_running);
      sKeys.put("layout/fragment_game_top_notice_0", R.layout.fragment_game_top_notice);
      sKeys.put("layout/fragment_menu_duration_record_0", R.layout.fragment_menu_duration_record);
      sKeys.put("layout/fragment_menu_operation_setting_0", R.layout.fragment_menu_operation_setting);
      sKeys.put("layout/fragment_menu_web_0", R.layout.fragment_menu_web);
      sKeys.put("layout/fragment_vip_specially_reward_0", R.layout.fragment_vip_specially_reward);
      sKeys.put("layout/item_empty_view_0", R.layout.item_empty_view);
      sKeys.put("layout/item_menu_cloud_vip_card_0", R.layout.item_menu_cloud_vip_card);
      sKeys.put("layout/item_menu_common_0", R.layout.item_menu_common);
      sKeys.put("layout/item_menu_empty_view_0", R.layout.item_menu_empty_view);
      sKeys.put("layout/item_menu_remain_time_0", R.layout.item_menu_remain_time);
      sKeys.put("layout/item_menu_switch_0", R.layout.item_menu_switch);
      sKeys.put("layout/item_menu_tab_0", R.layout.item_menu_tab);
      sKeys.put("layout/item_menu_tab_vertical_0", R.layout.item_menu_tab_vertical);
      sKeys.put("layout/item_switch_0", R.layout.item_switch);
      sKeys.put("layout/layout_edit_button_0", R.layout.layout_edit_button);
      sKeys.put("layout/layout_edit_button_action_0", R.layout.layout_edit_button_action);
      sKeys.put("layout/layout_edit_button_style_0", R.layout.layout_edit_button_style);
      sKeys.put("layout/layout_edit_button_vibration_0", R.layout.layout_edit_button_vibration);
      sKeys.put("layout/layout_float_window_0", R.layout.layout_float_window);
      sKeys.put("layout/pad_dialog_exit_dialog_0", R.layout.pad_dialog_exit_dialog);
      sKeys.put("layout/pad_dialog_fragment_buy_vip_0", R.layout.pad_dialog_fragment_buy_vip);
      sKeys.put("layout/pad_dialog_no_play_time_0", R.layout.pad_dialog_no_play_time);
      sKeys.put("layout/pad_fragment_game_loading_0", R.layout.pad_fragment_game_loading);
      sKeys.put("layout/pad_view_loading_buy_vip_0", R.layout.pad_view_loading_buy_vip);
      sKeys.put("layout/pad_view_loading_down_load_0", R.layout.pad_view_loading_down_load);
      sKeys.put("layout/pad_view_loading_remain_time_0", R.layout.pad_view_loading_remain_time);
      sKeys.put("layout/pad_view_loading_time_0", R.layout.pad_view_loading_time);
      sKeys.put("layout/view_enhance_tip_land_0", R.layout.view_enhance_tip_land);
      sKeys.put("layout/view_exit_buy_vip_0", R.layout.view_exit_buy_vip);
      sKeys.put("layout/view_expression_0", R.layout.view_expression);
      sKeys.put("layout/view_free_duration_tip_0", R.layout.view_free_duration_tip);
      sKeys.put("layout/view_game_fps_0", R.layout.view_game_fps);
      sKeys.put("layout/view_loading_buy_vip_0", R.layout.view_loading_buy_vip);
      sKeys.put("layout/view_loading_down_load_0", R.layout.view_loading_down_load);
      sKeys.put("layout/view_loading_quick_queue_tip_0", R.layout.view_loading_quick_queue_tip);
      sKeys.put("layout/view_loading_remain_time_0", R.layout.view_loading_remain_time);
      sKeys.put("layout/view_loading_time_0", R.layout.view_loading_time);
      sKeys.put("layout/view_menu_introduction_free_time_0", R.layout.view_menu_introduction_free_time);
      sKeys.put("layout/view_optimization_pop_0", R.layout.view_optimization_pop);
      sKeys.put("layout/view_vip_right_0", R.layout.view_vip_right);
      // Last entry, for internal id 65. HashMap lookups do not depend on the order of puts, so new
      // entries can go anywhere in this block.
      sKeys.put("layout/fragment_game_floatwindow_new_0", R.layout.fragment_game_floatwindow_new);
    }
  }
}
