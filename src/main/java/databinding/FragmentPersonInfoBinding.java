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
 * Field holder for fragment_person_info (older screens); FragmentPersonInfoBindingImpl fills it.
 */
public abstract class FragmentPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llFuid;

  @NonNull
  public final android.widget.LinearLayout llNickName;

  @NonNull
  public final android.widget.LinearLayout llRealNameState;

  @NonNull
  public final android.widget.ImageView titleBack;

  @NonNull
  public final android.widget.TextView tvFuid;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvRealNameState;

  public FragmentPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llFuid, android.widget.LinearLayout llNickName, android.widget.LinearLayout llRealNameState, android.widget.ImageView titleBack, android.widget.TextView tvFuid, android.widget.TextView tvNickName, android.widget.TextView tvRealNameState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFuid = llFuid;
    this.llNickName = llNickName;
    this.llRealNameState = llRealNameState;
    this.titleBack = titleBack;
    this.tvFuid = tvFuid;
    this.tvNickName = tvNickName;
    this.tvRealNameState = tvRealNameState;
  }

  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonInfoBinding>inflateInternal(inflater, R.layout.fragment_person_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonInfoBinding>inflateInternal(inflater, R.layout.fragment_person_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_person_info.
   */
  public static FragmentPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonInfoBinding)bind(component, view, R.layout.fragment_person_info);
  }
}
