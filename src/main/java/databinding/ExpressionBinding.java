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
 * Field holder for expression (older screens); ExpressionBindingImpl fills it.
 */
public abstract class ExpressionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFace;

  @NonNull
  public final android.widget.TextView tvTitle;

  public ExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFace, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressionBinding>inflateInternal(inflater, R.layout.expression, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpressionBinding>inflateInternal(inflater, R.layout.expression, null, false, component);
  }

  /**
   * The view must be the root of an inflated expression.
   */
  public static ExpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpressionBinding)bind(component, view, R.layout.expression);
  }
}
