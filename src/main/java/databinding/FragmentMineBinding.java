package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for fragment_mine (older screens); FragmentMineBindingImpl fills it.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnNormalOpenVip;

  @NonNull
  public final android.widget.TextView btnUserOpenVip;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNormal;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVip;

  @NonNull
  public final com.zennorio.xianjian.mi.widget.VIPEquityInformation equityQueue;

  @NonNull
  public final com.zennorio.xianjian.mi.widget.VIPEquityInformation equitySave;

  @NonNull
  public final com.zennorio.xianjian.mi.widget.VIPEquityInformation equityTime;

  @NonNull
  public final android.widget.FrameLayout flFreeTime;

  @NonNull
  public final android.widget.FrameLayout flVipTime;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivSetting;

  @NonNull
  public final android.widget.LinearLayout llNormalTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvExpireDate;

  @NonNull
  public final android.widget.TextView tvExpireTip;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvNormalRemainTime;

  @NonNull
  public final android.widget.TextView tvVipRemainTime;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnNormalOpenVip, android.widget.TextView btnUserOpenVip, androidx.constraintlayout.widget.ConstraintLayout clNormal, androidx.constraintlayout.widget.ConstraintLayout clVip, com.zennorio.xianjian.mi.widget.VIPEquityInformation equityQueue, com.zennorio.xianjian.mi.widget.VIPEquityInformation equitySave, com.zennorio.xianjian.mi.widget.VIPEquityInformation equityTime, android.widget.FrameLayout flFreeTime, android.widget.FrameLayout flVipTime, android.widget.ImageView imageView, android.widget.ImageView ivAvatar, android.widget.ImageView ivSetting, android.widget.LinearLayout llNormalTip, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvExpireDate, android.widget.TextView tvExpireTip, android.widget.TextView tvNickname, android.widget.TextView tvNormalRemainTime, android.widget.TextView tvVipRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNormalOpenVip = btnNormalOpenVip;
    this.btnUserOpenVip = btnUserOpenVip;
    this.clNormal = clNormal;
    this.clVip = clVip;
    this.equityQueue = equityQueue;
    this.equitySave = equitySave;
    this.equityTime = equityTime;
    this.flFreeTime = flFreeTime;
    this.flVipTime = flVipTime;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llNormalTip = llNormalTip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireTip = tvExpireTip;
    this.tvNickname = tvNickname;
    this.tvNormalRemainTime = tvNormalRemainTime;
    this.tvVipRemainTime = tvVipRemainTime;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_mine.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
