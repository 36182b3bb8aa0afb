package com.zennorio.xianjian.mi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.databinding.ActivityPaymentBindingImpl;
import com.zennorio.xianjian.mi.databinding.ActivityPlayGameBindingImpl;
import com.zennorio.xianjian.mi.databinding.ActivityUserCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.cloud.game.client.databinding.ActivityGameLaunchBindingImpl;
import shared.cloud.game.app.databinding.ConsumeRecordBindingImpl;

/**
 * Maps the layouts this module's activities set through DataBindingUtil.setContentView, and the
 * older screens' layouts, to their binding classes. Each layout is confirmed by its root view tag, "layout/<layout name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCONSUMERECORD = 1;

  private static final int LAYOUT_ACTIVITYGAMELAUNCH = 2;

  private static final int LAYOUT_ACTIVITYPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYPLAYGAME = 4;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 5;

  private static final int LAYOUT_ACTIVITYDEMO = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYROUTER = 11;

  private static final int LAYOUT_ACTIVITYGAMELISTPAGE = 12;

  private static final int LAYOUT_CLOUDVIEWGAMELOADING = 13;

  private static final int LAYOUT_DIALOGDURATIONRECORDOLD = 14;

  private static final int LAYOUT_DIALOGGAMECOMMON = 15;

  private static final int LAYOUT_DIALOGNOPLAYTIMEOLD = 16;

  private static final int LAYOUT_EXITBUYVIP = 17;

  private static final int LAYOUT_EXPRESSION = 18;

  private static final int LAYOUT_FLOATWINDOW = 19;

  private static final int LAYOUT_FLOATWINDOWDIALOG = 20;

  private static final int LAYOUT_GAMELISTPAGEOLD = 21;

  private static final int LAYOUT_FRAGMENTMAIN = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_FRAGMENTPERSONINFO = 24;

  private static final int LAYOUT_FRAGMENTSETTING = 25;

  private static final int LAYOUT_GAMEEXITDIALOG = 26;

  private static final int LAYOUT_GAMELISTPAGE = 27;


  private static final int LAYOUT_GAMENETINFOVIEW = 29;

  private static final int LAYOUT_GAMETOPNOTICE = 30;

  private static final int LAYOUT_INPUTDIALOG = 31;

  private static final int LAYOUT_LOADVIEW = 32;

  private static final int LAYOUT_LOADINGREMAINTIME = 33;

  private static final int LAYOUT_NOTIMEREWARDDIALOG = 34;

  private static final int LAYOUT_ACTIVITYTESTOLD = 35;

  private static final int LAYOUT_EXITLOGIN = 36;

  private static final int LAYOUT_LOADINGBUYVIP = 37;

  private static final int LAYOUT_LOADINGDOWNLOAD = 38;

  private static final int LAYOUT_LOADINGTIMEVIEW = 39;

  private static final int LAYOUT_REWARDVIEW = 40;

  private static final int LAYOUT_SKEWREWARDTEXTVIEW = 41;

  private static final int LAYOUT_VIPEQUITYINFORMATION = 42;

  private static final int LAYOUT_VIPRIGHTSVIEW = 43;

  private static final int LAYOUT_MENUBUTTON = 44;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consume_record, LAYOUT_ACTIVITYCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_launch, LAYOUT_ACTIVITYGAMELAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_game, LAYOUT_ACTIVITYPLAYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_router, LAYOUT_ACTIVITYROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list_page, LAYOUT_ACTIVITYGAMELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_view_game_loading, LAYOUT_CLOUDVIEWGAMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_duration_record_old, LAYOUT_DIALOGDURATIONRECORDOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_common, LAYOUT_DIALOGGAMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_play_time_old, LAYOUT_DIALOGNOPLAYTIMEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_buy_vip, LAYOUT_EXITBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expression, LAYOUT_EXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_window, LAYOUT_FLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floatwindow_dialog, LAYOUT_FLOATWINDOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_list_page_old, LAYOUT_GAMELISTPAGEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_info, LAYOUT_FRAGMENTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_exit_dialog, LAYOUT_GAMEEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_list_page, LAYOUT_GAMELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_net_info_view, LAYOUT_GAMENETINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_top_notice, LAYOUT_GAMETOPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_dialog, LAYOUT_INPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_view, LAYOUT_LOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_remain_time, LAYOUT_LOADINGREMAINTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_time_reward_dialog, LAYOUT_NOTIMEREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_old, LAYOUT_ACTIVITYTESTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_login, LAYOUT_EXITLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_buy_vip, LAYOUT_LOADINGBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_down_load, LAYOUT_LOADINGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_time_view, LAYOUT_LOADINGTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_view, LAYOUT_REWARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skew_reward_text_view, LAYOUT_SKEWREWARDTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_equity_information, LAYOUT_VIPEQUITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_rights_view, LAYOUT_VIPRIGHTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_button, LAYOUT_MENUBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONSUMERECORD: {
          if ("layout/activity_consume_record_0".equals(tag)) {
            return new ConsumeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consume_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMELAUNCH: {
          if ("layout/activity_game_launch_0".equals(tag)) {
            return new ActivityGameLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYGAME: {
          if ("layout/activity_play_game_0".equals(tag)) {
            return new ActivityPlayGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMO: {
          if ("layout/activity_demo_0".equals(tag)) {
            return new databinding.ActivityDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new databinding.ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new databinding.ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new databinding.ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTER: {
          if ("layout/activity_router_0".equals(tag)) {
            return new databinding.ActivityRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_router is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMELISTPAGE: {
          if ("layout/activity_game_list_page_0".equals(tag)) {
            return new databinding.ActivityGameListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDVIEWGAMELOADING: {
          if ("layout/cloud_view_game_loading_0".equals(tag)) {
            return new databinding.CloudViewGameLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_view_game_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDURATIONRECORDOLD: {
          if ("layout/dialog_duration_record_old_0".equals(tag)) {
            return new databinding.DialogDurationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_duration_record_old is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMECOMMON: {
          if ("layout/dialog_game_common_0".equals(tag)) {
            return new databinding.DialogGameCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOPLAYTIMEOLD: {
          if ("layout/dialog_no_play_time_old_0".equals(tag)) {
            return new databinding.DialogNoPlayTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_play_time_old is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITBUYVIP: {
          if ("layout/exit_buy_vip_0".equals(tag)) {
            return new databinding.ExitBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSION: {
          if ("layout/expression_0".equals(tag)) {
            return new databinding.ExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expression is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATWINDOW: {
          if ("layout/float_window_0".equals(tag)) {
            return new databinding.FloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATWINDOWDIALOG: {
          if ("layout/floatwindow_dialog_0".equals(tag)) {
            return new databinding.FloatwindowDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floatwindow_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELISTPAGEOLD: {
          if ("layout/game_list_page_old_0".equals(tag)) {
            return new databinding.FragmentGameListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_list_page_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new databinding.FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new databinding.FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONINFO: {
          if ("layout/fragment_person_info_0".equals(tag)) {
            return new databinding.FragmentPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new databinding.FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEEXITDIALOG: {
          if ("layout/game_exit_dialog_0".equals(tag)) {
            return new databinding.GameExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELISTPAGE: {
          if ("layout/game_list_page_0".equals(tag)) {
            return new databinding.GameListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMENETINFOVIEW: {
          if ("layout/game_net_info_view_0".equals(tag)) {
            return new databinding.GameNetInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_net_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMETOPNOTICE: {
          if ("layout/game_top_notice_0".equals(tag)) {
            return new databinding.GameTopNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_top_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTDIALOG: {
          if ("layout/input_dialog_0".equals(tag)) {
            return new databinding.InputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADVIEW: {
          if ("layout/load_view_0".equals(tag)) {
            return new databinding.LoadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGREMAINTIME: {
          if ("layout/loading_remain_time_0".equals(tag)) {
            return new databinding.LoadingRemainTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_remain_time is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIMEREWARDDIALOG: {
          if ("layout/no_time_reward_dialog_0".equals(tag)) {
            return new databinding.NoTimeRewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_time_reward_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTOLD: {
          if ("layout/activity_test_old_0".equals(tag)) {
            return new j2.ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_old is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITLOGIN: {
          if ("layout/exit_login_0".equals(tag)) {
            return new j2.ExitLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGBUYVIP: {
          if ("layout/loading_buy_vip_0".equals(tag)) {
            return new j2.LoadingBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDOWNLOAD: {
          if ("layout/loading_down_load_0".equals(tag)) {
            return new j2.LoadingDownLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_down_load is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGTIMEVIEW: {
          if ("layout/loading_time_view_0".equals(tag)) {
            return new j2.LoadingTimeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_time_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDVIEW: {
          if ("layout/reward_view_0".equals(tag)) {
            return new j2.RewardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SKEWREWARDTEXTVIEW: {
          if ("layout/skew_reward_text_view_0".equals(tag)) {
            return new j2.SkewRewardTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skew_reward_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPEQUITYINFORMATION: {
          if ("layout/vip_equity_information_0".equals(tag)) {
            return new j2.VipEquityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_equity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPRIGHTSVIEW: {
          if ("layout/vip_rights_view_0".equals(tag)) {
            return new j2.VipRightsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_rights_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUBUTTON: {
          if ("layout/menu_button_0".equals(tag)) {
            return new com.zennorio.xianjian.mi.widget.MenuButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welbenia.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      sKeys.put("layout/activity_consume_record_0", R.layout.activity_consume_record);
      sKeys.put("layout/activity_game_launch_0", R.layout.activity_game_launch);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_play_game_0", R.layout.activity_play_game);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_demo_0", R.layout.activity_demo);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_router_0", R.layout.activity_router);
      sKeys.put("layout/activity_game_list_page_0", R.layout.activity_game_list_page);
      sKeys.put("layout/cloud_view_game_loading_0", R.layout.cloud_view_game_loading);
      sKeys.put("layout/dialog_duration_record_old_0", R.layout.dialog_duration_record_old);
      sKeys.put("layout/dialog_game_common_0", R.layout.dialog_game_common);
      sKeys.put("layout/dialog_no_play_time_old_0", R.layout.dialog_no_play_time_old);
      sKeys.put("layout/exit_buy_vip_0", R.layout.exit_buy_vip);
      sKeys.put("layout/expression_0", R.layout.expression);
      sKeys.put("layout/float_window_0", R.layout.float_window);
      sKeys.put("layout/floatwindow_dialog_0", R.layout.floatwindow_dialog);
      sKeys.put("layout/game_list_page_old_0", R.layout.game_list_page_old);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_person_info_0", R.layout.fragment_person_info);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/game_exit_dialog_0", R.layout.game_exit_dialog);
      sKeys.put("layout/game_list_page_0", R.layout.game_list_page);
      sKeys.put("layout/game_net_info_view_0", R.layout.game_net_info_view);
      sKeys.put("layout/game_top_notice_0", R.layout.game_top_notice);
      sKeys.put("layout/input_dialog_0", R.layout.input_dialog);
      sKeys.put("layout/load_view_0", R.layout.load_view);
      sKeys.put("layout/loading_remain_time_0", R.layout.loading_remain_time);
      sKeys.put("layout/no_time_reward_dialog_0", R.layout.no_time_reward_dialog);
      sKeys.put("layout/activity_test_old_0", R.layout.activity_test_old);
      sKeys.put("layout/exit_login_0", R.layout.exit_login);
      sKeys.put("layout/loading_buy_vip_0", R.layout.loading_buy_vip);
      sKeys.put("layout/loading_down_load_0", R.layout.loading_down_load);
      sKeys.put("layout/loading_time_view_0", R.layout.loading_time_view);
      sKeys.put("layout/reward_view_0", R.layout.reward_view);
      sKeys.put("layout/skew_reward_text_view_0", R.layout.skew_reward_text_view);
      sKeys.put("layout/vip_equity_information_0", R.layout.vip_equity_information);
      sKeys.put("layout/vip_rights_view_0", R.layout.vip_rights_view);
      sKeys.put("layout/menu_button_0", R.layout.menu_button);
    }
  }
}
