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
 * Maps the layouts this module's activities set through DataBindingUtil.setContentView to their
 * binding classes. Each layout is confirmed by its root view tag, "layout/<layout name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCONSUMERECORD = 1;

  private static final int LAYOUT_ACTIVITYGAMELAUNCH = 2;

  private static final int LAYOUT_ACTIVITYPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYPLAYGAME = 4;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consume_record, LAYOUT_ACTIVITYCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_launch, LAYOUT_ACTIVITYGAMELAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_game, LAYOUT_ACTIVITYPLAYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_consume_record_0", R.layout.activity_consume_record);
      sKeys.put("layout/activity_game_launch_0", R.layout.activity_game_launch);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_play_game_0", R.layout.activity_play_game);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
    }
  }
}
