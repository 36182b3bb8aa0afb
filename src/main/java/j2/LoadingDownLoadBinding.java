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
 * Field holder for loading_down_load (older screens); LoadingDownLoadBindingImpl fills it.
 */
public abstract class LoadingDownLoadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView statusText;

  public LoadingDownLoadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.statusText = statusText;
  }

  @NonNull
  public static LoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingDownLoadBinding>inflateInternal(inflater, R.layout.loading_down_load, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingDownLoadBinding>inflateInternal(inflater, R.layout.loading_down_load, null, false, component);
  }

  /**
   * The view must be the root of an inflated loading_down_load.
   */
  public static LoadingDownLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDownLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingDownLoadBinding)bind(component, view, R.layout.loading_down_load);
  }
}
