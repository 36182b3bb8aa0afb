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
 * Field holder for dialog_no_play_time_old (older screens); DialogNoPlayTimeBindingImpl fills it.
 */
public abstract class DialogNoPlayTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvDownLoad;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.TextView tvTitle;

  public DialogNoPlayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvBuy, android.widget.TextView tvDesc, android.widget.TextView tvDownLoad, android.widget.TextView tvTag, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvDownLoad = tvDownLoad;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoPlayTimeBinding>inflateInternal(inflater, R.layout.dialog_no_play_time_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNoPlayTimeBinding>inflateInternal(inflater, R.layout.dialog_no_play_time_old, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_no_play_time_old.
   */
  public static DialogNoPlayTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoPlayTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNoPlayTimeBinding)bind(component, view, R.layout.dialog_no_play_time_old);
  }
}
