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
 * Field holder for floatwindow_dialog (older screens); FloatwindowDialogBindingImpl fills it.
 */
public abstract class FloatwindowDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBackStage;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnSuspendBall;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  public FloatwindowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBackStage, android.widget.ImageView btnClose, android.widget.TextView btnSuspendBall, androidx.constraintlayout.widget.ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackStage = btnBackStage;
    this.btnClose = btnClose;
    this.btnSuspendBall = btnSuspendBall;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static FloatwindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatwindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatwindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatwindowDialogBinding>inflateInternal(inflater, R.layout.floatwindow_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatwindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatwindowDialogBinding>inflateInternal(inflater, R.layout.floatwindow_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated floatwindow_dialog.
   */
  public static FloatwindowDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatwindowDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatwindowDialogBinding)bind(component, view, R.layout.floatwindow_dialog);
  }
}
