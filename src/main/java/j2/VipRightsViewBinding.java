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
 * Field holder for vip_rights_view (older screens); VipRightsViewBindingImpl fills it.
 */
public abstract class VipRightsViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView rightsTitle;

  @NonNull
  public final android.widget.TextView rightsUnit;

  public VipRightsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView rightsTitle, android.widget.TextView rightsUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightsTitle = rightsTitle;
    this.rightsUnit = rightsUnit;
  }

  @NonNull
  public static VipRightsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipRightsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipRightsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipRightsViewBinding>inflateInternal(inflater, R.layout.vip_rights_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipRightsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipRightsViewBinding>inflateInternal(inflater, R.layout.vip_rights_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated vip_rights_view.
   */
  public static VipRightsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRightsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipRightsViewBinding)bind(component, view, R.layout.vip_rights_view);
  }
}
