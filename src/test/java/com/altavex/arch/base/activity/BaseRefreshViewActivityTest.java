/*
 * Runs two screens built on the refresh base classes, with view models that answer from memory
 * instead of the network. Each view model's release() registers one MediatorLiveData under the
 * null key in requestMap and feeds result from it. PagesViewModel answers the page that pageIndex
 * names and sets pageCount. FailingViewModel answers every request with an error.
 */
package com.altavex.arch.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.altavex.network.vo.LoadState;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.up.liberlive_c1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.base.BaseViewModel;
import app.recycler.BaseBindingAdapter;
import data.Resource;

/** Job 15: a list screen on the refresh base shows page 1, then load-more appends page 2; a pager screen ends a failed refresh. */
@RunWith(RobolectricTestRunner.class)
public class BaseRefreshViewActivityTest {
    /**
     * Two pages: [a1, a2] and [b1].
     */
    static final List<List<String>> PAGES = Arrays.asList(Arrays.asList("a1", "a2"), Arrays.asList("b1"));

    /** Answers the page that pageIndex names from memory, and says how many pages there are. */
    public static class PagesViewModel extends BaseViewModel {
        @Override
        public void init() {
        }

        @Override
        public void release() {
            MediatorLiveData<Object> request = new MediatorLiveData<>();
            requestMap.put(null, request);
            // pageIndex is one-based: index 1 answers PAGES.get(0) and index 2 answers
            // PAGES.get(1). Every answer also sets pageCount to 2.
            result.addSource(Transformations.map(request, ignored -> {
                pageCount.set(PAGES.size());
                return Resource.success(null, null, PAGES.get(pageIndex.get() - 1));
            }), result::setValue);
        }
    }

    public static class PagesActivity extends BaseRefreshViewActivity<ViewDataBinding, PagesViewModel> {
        {
            // Set in an instance initializer, which runs during construction and so before any
            // lifecycle call; the test checks that the list shows this same adapter.
            adapter = new BaseBindingAdapter<String, ViewDataBinding>(R.layout.item_dg_bottom) {
            };
        }

        @Override
        public int getLayoutId() {
            return R.layout.base_refresh_layout;
        }

        @Override
        public Class<PagesViewModel> getViewModelClass() {
            return PagesViewModel.class;
        }
    }

    /** Answers every load as the content server's HTTP 500 does. */
    public static class FailingViewModel extends BaseViewModel {
        @Override
        public void init() {
        }

        @Override
        public void release() {
            MediatorLiveData<Object> request = new MediatorLiveData<>();
            requestMap.put(null, request);
            // Every emission answers ERROR with code "500" and message "HTTP 500".
            result.addSource(request, ignored -> result.setValue(new Resource(LoadState.ERROR, null, "500", "HTTP 500", 0)));
        }
    }

    public static class FailingPagerActivity extends BaseRefreshViewPagerActivity<ViewDataBinding, FailingViewModel> {
        @Override
        public int getLayoutId() {
            return R.layout.base_refresh_layout;
        }

        @Override
        public Class<FailingViewModel> getViewModelClass() {
            return FailingViewModel.class;
        }
    }

    @Test
    public void failedRefreshOnPagerScreenEndsTheRefresh() {
        FailingPagerActivity activity = Robolectric.buildActivity(FailingPagerActivity.class).setup().get();
        // Starts a refresh, which after 1 s is still Refreshing. load(null) then delivers the
        // error, and the refresh must end back in None.
        assertTrue(activity.refreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.Refreshing, activity.refreshLayout.getState());
        activity.viewModel.load(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, activity.refreshLayout.getState());
    }

    @Test
    public void loadsPageOneThenLoadMoreAppendsPageTwo() {
        // After setup and one idle, page 1 is shown: data [a1, a2].
        PagesActivity activity = Robolectric.buildActivity(PagesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.adapter, activity.recyclerView.getAdapter());
        assertEquals(PAGES.get(0), activity.adapter.data);

        // Load-more asks for pageIndex 2, whose [b1] is appended to give [a1, a2, b1]. With a
        // pageCount of 2, that page is the last.
        assertTrue(activity.refreshLayout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("a1", "a2", "b1"), activity.adapter.data);
        assertEquals(2, activity.viewModel.pageIndex.get());
        // The last page switches load-more off.
        assertFalse(activity.viewModel.enableLoadMore.get());
    }
}
