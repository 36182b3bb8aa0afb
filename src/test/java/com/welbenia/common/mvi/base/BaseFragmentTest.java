package com.welbenia.common.mvi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.App;
import unnamed.BaseFragment2;

/**
 * A page built on BaseFragment gets its binding from its type argument, runs its init hooks and
 * its data load once per view, and releases its resources when the view goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BaseFragmentTest {

    @Test
    public void pageBindsLoadsOnceAndReleases() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        PageFragment page = new PageFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();

        assertTrue(page.getBinding() instanceof PageBinding);
        assertSame(page.getBinding(), page.getMBinding());
        assertSame(activity, page.getHostActivity());
        assertEquals("view,data,listener,load", page.calls.toString());

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals("view,data,listener,load,release", page.calls.toString());

        // The app's activity tracker outlives the test: close the activity so it leaves no state behind.
        controller.pause().stop().destroy();
    }

    /** A page on BaseFragment2 whose view comes back from the back stack still gets its bus events. */
    @Test
    public void pageBackFromTheBackStackStillGetsBusEvents() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        BusPage page = new BusPage();
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();

        RxBus.get().post("bus_page_test", "back");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("back", page.events.toString());

        controller.pause().stop().destroy();
    }

    /** A page binding: one frame as its root. */
    public static final class PageBinding implements ViewBinding {
        private final FrameLayout root;

        private PageBinding(FrameLayout root) {
            this.root = root;
        }

        public static PageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
            return new PageBinding(new FrameLayout(inflater.getContext()));
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    /** A page on BaseFragment2 that records the bus events it gets. */
    public static final class BusPage extends BaseFragment2 {
        final StringBuilder events = new StringBuilder();

        @Override
        public void initParams(Bundle savedInstanceState) {
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Subscribe(tags = {@Tag("bus_page_test")})
        public void onEvent(String event) {
            events.append(event);
        }
    }

    public static final class PageFragment extends BaseFragment<PageBinding> {
        final StringBuilder calls = new StringBuilder();

        private void record(String call) {
            if (calls.length() > 0) {
                calls.append(',');
            }
            calls.append(call);
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            record("view");
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            record("data");
        }

        @Override
        public void initListener(Bundle savedInstanceState) {
            record("listener");
        }

        @Override
        public void loadData() {
            record("load");
        }

        @Override
        public void onReleaseResource() {
            record("release");
        }
    }
}
