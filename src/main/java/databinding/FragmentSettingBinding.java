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
 * Field holder for fragment_setting (older screens); FragmentSettingBindingImpl fills it.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView exitLogin;

  @NonNull
  public final android.widget.LinearLayout llOnlineService;

  @NonNull
  public final android.widget.LinearLayout llPrivacyPolicy;

  @NonNull
  public final android.widget.LinearLayout llUserAgreement;

  @NonNull
  public final android.widget.ImageView titleBack;

  @NonNull
  public final android.widget.TextView tvVersion;

  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView exitLogin, android.widget.LinearLayout llOnlineService, android.widget.LinearLayout llPrivacyPolicy, android.widget.LinearLayout llUserAgreement, android.widget.ImageView titleBack, android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitLogin = exitLogin;
    this.llOnlineService = llOnlineService;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.titleBack = titleBack;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_setting.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
