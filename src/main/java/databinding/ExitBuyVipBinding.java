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
 * Field holder for exit_buy_vip (older screens); ExitBuyVipBindingImpl fills it.
 */
public abstract class ExitBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBuy;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvBubble;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvLabel;

  public ExitBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBuy, android.widget.ImageView ivIcon, android.widget.TextView tvBubble, android.widget.TextView tvDesc, android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivIcon = ivIcon;
    this.tvBubble = tvBubble;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ExitBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExitBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExitBuyVipBinding>inflateInternal(inflater, R.layout.exit_buy_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExitBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExitBuyVipBinding>inflateInternal(inflater, R.layout.exit_buy_vip, null, false, component);
  }

  /**
   * The view must be the root of an inflated exit_buy_vip.
   */
  public static ExitBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExitBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExitBuyVipBinding)bind(component, view, R.layout.exit_buy_vip);
  }
}
