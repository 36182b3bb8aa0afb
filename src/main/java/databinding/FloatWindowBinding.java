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
 * Field holder for float_window (older screens); FloatWindowBindingImpl fills it.
 */
public abstract class FloatWindowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View collapsedIndicator;

  @NonNull
  public final android.widget.FrameLayout iconContainer;

  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.view.View redDot;

  public FloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View collapsedIndicator, android.widget.FrameLayout iconContainer, android.widget.ImageView ivGameIcon, android.view.View redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedIndicator = collapsedIndicator;
    this.iconContainer = iconContainer;
    this.ivGameIcon = ivGameIcon;
    this.redDot = redDot;
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatWindowBinding>inflateInternal(inflater, R.layout.float_window, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatWindowBinding>inflateInternal(inflater, R.layout.float_window, null, false, component);
  }

  /**
   * The view must be the root of an inflated float_window.
   */
  public static FloatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatWindowBinding)bind(component, view, R.layout.float_window);
  }
}
