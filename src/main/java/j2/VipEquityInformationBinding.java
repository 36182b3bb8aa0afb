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
 * Field holder for vip_equity_information (older screens); VipEquityInformationBindingImpl fills it.
 */
public abstract class VipEquityInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView equityInformationAccount;

  @NonNull
  public final android.widget.TextView equityInformationTxt;

  @NonNull
  public final android.widget.TextView equityInformationUnit;

  public VipEquityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView equityInformationAccount, android.widget.TextView equityInformationTxt, android.widget.TextView equityInformationUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equityInformationAccount = equityInformationAccount;
    this.equityInformationTxt = equityInformationTxt;
    this.equityInformationUnit = equityInformationUnit;
  }

  @NonNull
  public static VipEquityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipEquityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipEquityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipEquityInformationBinding>inflateInternal(inflater, R.layout.vip_equity_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipEquityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipEquityInformationBinding>inflateInternal(inflater, R.layout.vip_equity_information, null, false, component);
  }

  /**
   * The view must be the root of an inflated vip_equity_information.
   */
  public static VipEquityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipEquityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipEquityInformationBinding)bind(component, view, R.layout.vip_equity_information);
  }
}
