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
 * Field holder for game_net_info_view (older screens); GameNetInfoViewBindingImpl fills it.
 */
public abstract class GameNetInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bandwidthDivider;

  @NonNull
  public final android.view.View compactDivider;

  @NonNull
  public final android.view.View delayDivider;

  @NonNull
  public final android.view.View fpsDivider;

  @NonNull
  public final android.view.View strengthDivider;

  @NonNull
  public final android.widget.TextView tvBandwidth;

  @NonNull
  public final android.widget.TextView tvDelay;

  @NonNull
  public final android.widget.TextView tvFps;

  @NonNull
  public final android.widget.TextView tvNetStrength;

  @NonNull
  public final android.widget.TextView tvPacketLoss;

  public GameNetInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bandwidthDivider, android.view.View compactDivider, android.view.View delayDivider, android.view.View fpsDivider, android.view.View strengthDivider, android.widget.TextView tvBandwidth, android.widget.TextView tvDelay, android.widget.TextView tvFps, android.widget.TextView tvNetStrength, android.widget.TextView tvPacketLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandwidthDivider = bandwidthDivider;
    this.compactDivider = compactDivider;
    this.delayDivider = delayDivider;
    this.fpsDivider = fpsDivider;
    this.strengthDivider = strengthDivider;
    this.tvBandwidth = tvBandwidth;
    this.tvDelay = tvDelay;
    this.tvFps = tvFps;
    this.tvNetStrength = tvNetStrength;
    this.tvPacketLoss = tvPacketLoss;
  }

  @NonNull
  public static GameNetInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameNetInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameNetInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameNetInfoViewBinding>inflateInternal(inflater, R.layout.game_net_info_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GameNetInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameNetInfoViewBinding>inflateInternal(inflater, R.layout.game_net_info_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated game_net_info_view.
   */
  public static GameNetInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameNetInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameNetInfoViewBinding)bind(component, view, R.layout.game_net_info_view);
  }
}
