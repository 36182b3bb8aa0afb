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
 * Field holder for cloud_view_game_loading (older screens); CloudViewGameLoadingBindingImpl fills it.
 */
public abstract class CloudViewGameLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final android.widget.ImageView ivLoadingBg1;

  @NonNull
  public final android.widget.ImageView ivLoadingBg2;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieProgress;

  @NonNull
  public final androidx.constraintlayout.widget.Group queueGroup;

  @NonNull
  public final android.widget.TextView tvQueuePosition;

  @NonNull
  public final android.widget.TextView tvQueueTip;

  @NonNull
  public final android.widget.TextView tvQueueTotal;

  @NonNull
  public final android.widget.TextView tvTip;

  public CloudViewGameLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivGameIcon, android.widget.ImageView ivLoading, android.widget.ImageView ivLoadingBg1, android.widget.ImageView ivLoadingBg2, com.airbnb.lottie.LottieAnimationView lottieProgress, androidx.constraintlayout.widget.Group queueGroup, android.widget.TextView tvQueuePosition, android.widget.TextView tvQueueTip, android.widget.TextView tvQueueTotal, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.ivLoading = ivLoading;
    this.ivLoadingBg1 = ivLoadingBg1;
    this.ivLoadingBg2 = ivLoadingBg2;
    this.lottieProgress = lottieProgress;
    this.queueGroup = queueGroup;
    this.tvQueuePosition = tvQueuePosition;
    this.tvQueueTip = tvQueueTip;
    this.tvQueueTotal = tvQueueTotal;
    this.tvTip = tvTip;
  }

  @NonNull
  public static CloudViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CloudViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudViewGameLoadingBinding>inflateInternal(inflater, R.layout.cloud_view_game_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CloudViewGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CloudViewGameLoadingBinding>inflateInternal(inflater, R.layout.cloud_view_game_loading, null, false, component);
  }

  /**
   * The view must be the root of an inflated cloud_view_game_loading.
   */
  public static CloudViewGameLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudViewGameLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CloudViewGameLoadingBinding)bind(component, view, R.layout.cloud_view_game_loading);
  }
}
