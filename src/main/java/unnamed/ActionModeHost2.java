package unnamed;

import android.view.ActionMode;

/**
 * 提供 ActionMode 回调接口与监听器设置。
 */
public interface ActionModeHost2 {

    /**
     * 上下文菜单回调（系统的 ActionMode.Callback）
     */
    interface ActionCallback extends ActionMode.Callback {
    }

    /**
     * 状态变化监听器
     */
    interface Listener {
        /**
         * 布尔状态变化
         *
         * @param newState 新的状态
         */
        void onFlagChanged(boolean newState);

        /**
         * 整数值变化
         *
         * @param i 新的值
         */
        void onIntChanged(int i);
    }

    /**
     * Registers the listener that receives onFlagChanged and onIntChanged calls from the
     * implementation.
     */
    void setListener(Listener listener);

}
