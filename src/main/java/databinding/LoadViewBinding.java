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
 * Field holder for load_view (older screens); LoadViewBindingImpl fills it.
 */
public abstract class LoadViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flLoading;

  @NonNull
  public final android.widget.ImageView ivEmpty;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final android.widget.TextView tvEmpty;

  public LoadViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flLoading, android.widget.ImageView ivEmpty, android.widget.LinearLayout llEmpty, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoading = flLoading;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadViewBinding>inflateInternal(inflater, R.layout.load_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadViewBinding>inflateInternal(inflater, R.layout.load_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated load_view.
   */
  public static LoadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadViewBinding)bind(component, view, R.layout.load_view);
  }
}
