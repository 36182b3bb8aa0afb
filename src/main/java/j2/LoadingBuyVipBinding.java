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
 * Field holder for loading_buy_vip (older screens); LoadingBuyVipBindingImpl fills it.
 */
public abstract class LoadingBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bgBuyVip;

  @NonNull
  public final android.widget.TextView bubbleTag;

  @NonNull
  public final android.widget.ImageView buyVipImage;

  public LoadingBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bgBuyVip, android.widget.TextView bubbleTag, android.widget.ImageView buyVipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBuyVip = bgBuyVip;
    this.bubbleTag = bubbleTag;
    this.buyVipImage = buyVipImage;
  }

  @NonNull
  public static LoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingBuyVipBinding>inflateInternal(inflater, R.layout.loading_buy_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingBuyVipBinding>inflateInternal(inflater, R.layout.loading_buy_vip, null, false, component);
  }

  /**
   * The view must be the root of an inflated loading_buy_vip.
   */
  public static LoadingBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingBuyVipBinding)bind(component, view, R.layout.loading_buy_vip);
  }
}
