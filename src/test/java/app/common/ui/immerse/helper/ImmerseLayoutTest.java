package app.common.ui.immerse.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welbenia.common.widget.immerselayout.ImmerseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.BaseApplication;

/**
 * An immersive layout keeps its content below the status bar: the bar's height is added to its top
 * padding and to a fixed height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImmerseLayoutTest {

    @Test
    public void contentStaysBelowTheStatusBar() {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = context.getResources().getDimensionPixelSize(id);

        ImmerseFrameLayout layout = new ImmerseFrameLayout(context);
        layout.setPadding(4, 10, 4, 0);
        FrameLayout parent = new FrameLayout(context);
        parent.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

        assertEquals(10 + statusBar, layout.getPaddingTop());
        assertEquals(100 + statusBar, layout.getMeasuredHeight());
    }
}
