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
 * Field holder for no_time_reward_dialog (older screens); NoTimeRewardDialogBindingImpl fills it.
 */
public abstract class NoTimeRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.zennorio.xianjian.mi.widget.SkewRewardTextView rtvReward;

  @NonNull
  public final android.widget.TextView tvTip;

  public NoTimeRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zennorio.xianjian.mi.widget.SkewRewardTextView rtvReward, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvReward = rtvReward;
    this.tvTip = tvTip;
  }

  @NonNull
  public static NoTimeRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoTimeRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoTimeRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoTimeRewardDialogBinding>inflateInternal(inflater, R.layout.no_time_reward_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoTimeRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoTimeRewardDialogBinding>inflateInternal(inflater, R.layout.no_time_reward_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated no_time_reward_dialog.
   */
  public static NoTimeRewardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoTimeRewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoTimeRewardDialogBinding)bind(component, view, R.layout.no_time_reward_dialog);
  }
}
