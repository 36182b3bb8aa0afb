package j2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for reward_view (older screens); RewardViewBindingImpl fills it.
 */
public abstract class RewardViewBinding extends ViewDataBinding {
  @NonNull
  public final com.zennorio.xianjian.mi.widget.SkewRewardTextView rewardNumView;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  public RewardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zennorio.xianjian.mi.widget.SkewRewardTextView rewardNumView, android.widget.TextView tvDesc, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardNumView = rewardNumView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardViewBinding>inflateInternal(inflater, R.layout.reward_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardViewBinding>inflateInternal(inflater, R.layout.reward_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated reward_view.
   */
  public static RewardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardViewBinding)bind(component, view, R.layout.reward_view);
  }
}
