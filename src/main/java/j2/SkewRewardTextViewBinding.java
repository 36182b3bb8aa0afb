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
 * Field holder for skew_reward_text_view (older screens); SkewRewardTextViewBindingImpl fills it.
 */
public abstract class SkewRewardTextViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final android.widget.TextView tvTimeLength;

  @NonNull
  public final android.widget.TextView tvTimeUnit;

  public SkewRewardTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPlus, android.widget.TextView tvTimeLength, android.widget.TextView tvTimeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlus = ivPlus;
    this.tvTimeLength = tvTimeLength;
    this.tvTimeUnit = tvTimeUnit;
  }

  @NonNull
  public static SkewRewardTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkewRewardTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkewRewardTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkewRewardTextViewBinding>inflateInternal(inflater, R.layout.skew_reward_text_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SkewRewardTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkewRewardTextViewBinding>inflateInternal(inflater, R.layout.skew_reward_text_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated skew_reward_text_view.
   */
  public static SkewRewardTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkewRewardTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkewRewardTextViewBinding)bind(component, view, R.layout.skew_reward_text_view);
  }
}
