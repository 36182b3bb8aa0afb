package unnamed;

import android.view.View;

/**
 * 过滤器
 *
 */
public interface ViewFilter {

    /**
     * 判断view是否是被接受的
     */
    boolean isViewAccepted(View view);

    /**
     * 判断view是否是被排除的
     */
    boolean isViewExcluded(View view);
}
