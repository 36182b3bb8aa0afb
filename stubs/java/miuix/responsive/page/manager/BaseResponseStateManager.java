/*
 * Stand-in for the vendor UI library's (miuix) responsive-layout state manager, outside code. The
 * layout inflater factory reports each view it creates inside a parent through o(...); this
 * stand-in keeps those reports (view name and parent) so the responsive state can be read back.
 */
package miuix.responsive.page.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseResponseStateManager {

    /** One entry per reported view: its tag name and its parent. */
    public final List<Object[]> inflatedViews = new ArrayList<>();

    public void o(Context context, View parent, AttributeSet attrs, String name) {
        inflatedViews.add(new Object[]{name, parent});
    }
}
