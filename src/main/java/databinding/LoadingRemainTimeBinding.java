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
 * Field holder for loading_remain_time (older screens); LoadingRemainTimeBindingImpl fills it.
 */
public abstract class LoadingRemainTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rewardContainer;

  @NonNull
  public final android.widget.TextView rewardText;

  @NonNull
  public final android.widget.TextView timeText;

  public LoadingRemainTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rewardContainer, android.widget.TextView rewardText, android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardContainer = rewardContainer;
    this.rewardText = rewardText;
    this.timeText = timeText;
  }

  @NonNull
  public static LoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingRemainTimeBinding>inflateInternal(inflater, R.layout.loading_remain_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingRemainTimeBinding>inflateInternal(inflater, R.layout.loading_remain_time, null, false, component);
  }

  /**
   * The view must be the root of an inflated loading_remain_time.
   */
  public static LoadingRemainTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingRemainTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingRemainTimeBinding)bind(component, view, R.layout.loading_remain_time);
  }
}
