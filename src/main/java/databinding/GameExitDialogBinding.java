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
 * Field holder for game_exit_dialog (older screens); GameExitDialogBindingImpl fills it.
 */
public abstract class GameExitDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.LinearLayout llBtnLayout;

  @NonNull
  public final android.widget.LinearLayout llCreateLauncher;

  @NonNull
  public final android.widget.LinearLayout llExit;

  @NonNull
  public final android.widget.LinearLayout llGuide;

  @NonNull
  public final android.widget.LinearLayout llHangUp;

  @NonNull
  public final android.widget.LinearLayout llLeft;

  @NonNull
  public final android.widget.TextView tvCancelButton;

  @NonNull
  public final android.widget.TextView tvCreateLauncher;

  @NonNull
  public final android.widget.TextView tvExit;

  @NonNull
  public final android.widget.TextView tvHangUp;

  @NonNull
  public final android.widget.TextView tvTypeName;

  @NonNull
  public final com.zennorio.xianjian.mi.widget.ExitBuyVipView vipBuyView;

  public GameExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.FrameLayout flContainer, android.widget.ImageView ivGameIcon, android.widget.LinearLayout llBtnLayout, android.widget.LinearLayout llCreateLauncher, android.widget.LinearLayout llExit, android.widget.LinearLayout llGuide, android.widget.LinearLayout llHangUp, android.widget.LinearLayout llLeft, android.widget.TextView tvCancelButton, android.widget.TextView tvCreateLauncher, android.widget.TextView tvExit, android.widget.TextView tvHangUp, android.widget.TextView tvTypeName, com.zennorio.xianjian.mi.widget.ExitBuyVipView vipBuyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.flContainer = flContainer;
    this.ivGameIcon = ivGameIcon;
    this.llBtnLayout = llBtnLayout;
    this.llCreateLauncher = llCreateLauncher;
    this.llExit = llExit;
    this.llGuide = llGuide;
    this.llHangUp = llHangUp;
    this.llLeft = llLeft;
    this.tvCancelButton = tvCancelButton;
    this.tvCreateLauncher = tvCreateLauncher;
    this.tvExit = tvExit;
    this.tvHangUp = tvHangUp;
    this.tvTypeName = tvTypeName;
    this.vipBuyView = vipBuyView;
  }

  @NonNull
  public static GameExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameExitDialogBinding>inflateInternal(inflater, R.layout.game_exit_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GameExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameExitDialogBinding>inflateInternal(inflater, R.layout.game_exit_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated game_exit_dialog.
   */
  public static GameExitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameExitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameExitDialogBinding)bind(component, view, R.layout.game_exit_dialog);
  }
}
