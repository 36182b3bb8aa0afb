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
 * Field holder for game_list_page_old (older screens); FragmentGameListPageBindingImpl fills it.
 */
public abstract class FragmentGameListPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameList;

  @NonNull
  public final android.view.View stateView;

  @NonNull
  public final android.widget.TextView tvTitle;

  public FragmentGameListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvGameList, android.view.View stateView, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvGameList = rvGameList;
    this.stateView = stateView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameListPageBinding>inflateInternal(inflater, R.layout.game_list_page_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameListPageBinding>inflateInternal(inflater, R.layout.game_list_page_old, null, false, component);
  }

  /**
   * The view must be the root of an inflated game_list_page_old.
   */
  public static FragmentGameListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameListPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameListPageBinding)bind(component, view, R.layout.game_list_page_old);
  }
}
