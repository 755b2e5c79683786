/*
 * Shows a song library: a horizontal strip of categories above a paged, pull-to-refresh song list
 * with a search box. Category data arrives through the view model's categoryLiveData, whose
 * observer assigns covers and starts the first song search. Song pages arrive through
 * songListLiveData and either replace or extend the list, depending on the view model's page
 * number. When App.instance.playRecord holds an earlier selection, its fields restore the
 * category, the page and the scroll position on the first song delivery. Tapping a song stores a
 * new record, opens the player and finishes this screen.
 */
package com.up.liberlive_c1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.recycler.BaseBindingAdapter;

import app.cache.CacheManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.up.liberlive_c1.App;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.SongCategoryVo;
import com.up.liberlive_c1.vo.SongVo;
import com.altavex.arch.base.activity.BaseViewModelActivity;

import app.context.AppContext;

import app.databinding.ImageBannerBinding;
import app.databinding.SearchBinding;
import app.databinding.SongItemBindingBase;

import java.util.HashMap;
import java.util.Objects;

import app.model.PagedMessage;

import app.ui.SongBindingAdapter;

import app.viewmodel.SongCategoryCallback;
import app.viewmodel.SongViewModel;

public class MusicLibraryActivity extends BaseViewModelActivity<SearchBinding, SongViewModel> {

    public CategoryAdapter categoryAdapter;
    public BaseBindingAdapter<SongVo, SongItemBindingBase> songListAdapter;

    /**
     * Page the displayed list starts from, not the last page loaded: load-more appends without
     * changing it, so the click handler can turn a list position back into an absolute page and
     * slot.
     */
    public int pageNo = 1;//当前页码
    public static class CategoryAdapter extends BaseBindingAdapter<SongCategoryVo, ImageBannerBinding> {

        /**
         * Position of the highlighted category, and also the index every search uses to pick the
         * category name, so it must stay below the adapter's data size.
         */
        public int selectedIndex;

        public CategoryAdapter(@LayoutRes int layoutRes) {
            super(layoutRes);
        }

        @Override
        public void bindItem(@NonNull ImageBannerBinding binding, @NonNull SongCategoryVo item, int position) {
            // cover holds a drawable resource id assigned by the category observer; the selected
            // item is shown unfiltered and every other item gets the resource tint.
            binding.ivBanner.setImageResource(item.cover);
            if (position == selectedIndex) {
                binding.ivBanner.setColorFilter(AppContext.getColor(android.R.color.transparent));
            } else {
                binding.ivBanner.setColorFilter(AppContext.getColor(R.color.c_9923262E));
            }
        }
    }

    /**
     * Record of the last song opened from this screen, copied from App.instance in initView; when
     * null the screen opens at page 1 on the first category.
     */
    public PagedMessage playRecord = null;


    @Override
    public void loadData() {
        super.loadData();
        // The category request carries a single "attach"="true" entry, and SongCategoryCallback
        // delivers the result to the view model.
        HashMap<String, String> map = new HashMap<>();
        map.put("attach", "true");
        viewModel.songApi.getSongCategories(map).enqueue(new SongCategoryCallback(viewModel));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel.categoryLiveData.observe(this, list -> {

            if (list != null) {
                int size = list.size();
                // Covers are fixed per category id; ids other than the four listed keep whatever
                // cover value they already had.
                for (int i = 0; i < size; i++) {
                    SongCategoryVo vo = list.get(i);
                    if (vo.id == 17) {
                        vo.cover = R.mipmap.bg_cover_all;
                    } else if (vo.id == 15) {
                        vo.cover = R.mipmap.bg_cover_mando;
                    } else if (vo.id == 14) {
                        vo.cover = R.mipmap.bg_cover_demonstrate;
                    } else if (vo.id == 11) {
                        vo.cover = R.mipmap.bg_cover_english;
                    }
                }
                categoryAdapter.setData(list);


                // With a saved record, the search uses its stored category name (message) and an
                // empty keyword, at the view model's current page, which initView sets from the
                // record; otherwise the first category is searched.
                if (playRecord!=null){
                    Log.d("musicList","-----getcurrent---->"+viewModel.pageInfo.pageNum);
                    Log.d("musicList","-----page---->"+playRecord.pageIndex+"-------"+playRecord.pageSize);
                    viewModel.searchSongs(playRecord.message,"");
                }else {
                    Log.d("musicList","-----getcurrent---->"+null);
                    viewModel.searchSongs(list.get(0).name,"");
                }

            }
        });
        viewModel.songListLiveData.observe(this, list -> {
            // Page 1 replaces the adapter data; any later page number appends to it.
            if (viewModel.pageInfo.pageNum==1) {
                songListAdapter.setData(list);
            }else {
                songListAdapter.addData(list);
            }
            // The restore runs once, because isDataObserved becomes true after the first delivery,
            // so later pages and refreshes never scroll again; it scrolls to the record's
            // pageIndex and aligns pageNo with the page the view model fetched.
            if (playRecord!=null&&!isDataObserved){
                Log.d("musicList","-----定位到---->"+playRecord.pageIndex+"-------"+playRecord.pageSize);
                binding.songList.scrollToPosition(playRecord.pageIndex);
                pageNo=viewModel.pageInfo.pageNum;
            }
            isDataObserved =true;
        });
    }
    /**
     * False until the first song list arrives; gates the one-time restore scroll.
     */
    public boolean isDataObserved;

    @Override
    public Class<SongViewModel> getViewModelClass() {
        return SongViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_library;
    }
    @Override
    public void initView() {

        Window window = getWindow();
        //进入页面时隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.initView();
        //切换到当前播放的界面
        playRecord=App.instance.playRecord;
        // pageSize from the record becomes the view model's page number, so the next search starts
        // from the record's page rather than page 1.
        if (playRecord!=null){
            viewModel.setPageNum(playRecord.pageSize);
        }

        binding.statusView.observeEvents(this);
        // The close icon opens the player without finishing this screen.
        binding.statusView.closeIcon.setOnClickListener(v -> {
            startActivity(new Intent(this, MusicPlayActivity.class));
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        });
        binding.bannerList.setLayoutManager(new LinearLayoutManager(currentActivity, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter(R.layout.item_song_banner);
        binding.bannerList.setAdapter(categoryAdapter);
        // totalCount from the record restores the highlighted category.
        if (playRecord!=null){
            categoryAdapter.selectedIndex=playRecord.totalCount;
            categoryAdapter.notifyDataSetChanged();
        }
        // Picking a category resets both page counters to 1 and lets autoRefresh run the search
        // through onRefresh, which reads the new selectedIndex.
        categoryAdapter.onItemClickListener=(adapter, view, position) -> {
            categoryAdapter.selectedIndex = position;
            categoryAdapter.notifyDataSetChanged();
            viewModel.setPageNum(1);
            pageNo=1;
            binding.refreshLayout.autoRefresh();
        };

        binding.songList.setLayoutManager(new LinearLayoutManager(currentActivity, LinearLayoutManager.VERTICAL, false));
        songListAdapter = new SongBindingAdapter(this,R.layout.item_song_list);
        binding.songList.setAdapter(songListAdapter);
        songListAdapter.onItemClickListener=(adapter, view, position) -> {

            // Turns the adapter position into a page number and a slot, using a page size of 20.
            // The list starts at page pageNo, so pageNo 2 and position 5 give 5+20=25: page
            // 25/20+1=2, slot 25%20=5. On page 1, position 20 gives page 2, slot 0.
            int slot;int page;
            if (pageNo-1!=0){
                slot=position+(pageNo-1)*20;
                page = slot/20+1;
                slot = slot%20;
            }else{
                page = position/20+1;
                slot = position%20;
            }

            // The record is built from slot, page, category index and category name, and initView
            // and the category observer read it back on the next visit; the song id then goes to
            // the player as a string extra and into the cache under "music_song_id" before this
            // screen finishes.
            App.instance.playRecord = new PagedMessage(slot,page,categoryAdapter.selectedIndex,categoryAdapter.data.get(categoryAdapter.selectedIndex).name);
            SongVo vo = songListAdapter.data.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("songId", String.valueOf(vo.getId()));
            Intent intent = new Intent(this, MusicPlayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            CacheManager.getInstance().putString("music_song_id", String.valueOf(vo.getId()));
            finish();
        };

        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Search or Done resets to page 1 and searches the selected category with the trimmed
            // input; the size check skips the search when the selected index is outside the loaded
            // categories, including when none are loaded. Returning true consumes the action, and
            // other actions return false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.setPageNum(1);
                pageNo=1;
                int size = categoryAdapter.data.size();
                if (size > categoryAdapter.selectedIndex) {
                    viewModel.searchSongs(categoryAdapter.data.get(categoryAdapter.selectedIndex).name, getSearchText(this));
                }
                KeyboardUtils.hideSoftInput(binding.searchInput);
                return true;
            }
            return false;
        });

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and finishRefresh is called right after searchSongs
                // returns, not when results are delivered.
                viewModel.setPageNum(1);
                pageNo=1;
                int size = categoryAdapter.data.size();
                if (size > categoryAdapter.selectedIndex) {
                    viewModel.searchSongs(categoryAdapter.data.get(categoryAdapter.selectedIndex).name, getSearchText(MusicLibraryActivity.this));
                }
                binding.refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances only the view model's page and leaves pageNo at the list's
                // start page, so item positions still map to absolute pages: with start page 1,
                // after one load-more, positions 20 to 39 belong to page 2.
                viewModel.setPageNum(viewModel.pageInfo.pageNum + 1);
                int size = categoryAdapter.data.size();
                if (size > categoryAdapter.selectedIndex) {
                    viewModel.searchSongs(categoryAdapter.data.get(categoryAdapter.selectedIndex).name, getSearchText(MusicLibraryActivity.this));
                }
                binding.refreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard from the focused view, or from a hidden input when nothing holds
        // focus.
        KeyboardUtils.hideSoftInput(getFocusView(this));
    }

    //取得当前焦点视图, 没有时用隐藏的输入框代替
    private View getFocusView(@NonNull Activity activity) {
        Window win = activity.getWindow();
        Objects.requireNonNull(
                win,
                "Argument " + "'window' of type Window (#0 out of 1, zero-based) is marked by @androidx.annotation.NonNull but got null for it"

        );
        View focusedView = win.getCurrentFocus();
        if (focusedView == null) {
            View decor = win.getDecorView();
            String tag = "keyboardTagView";
            // The tag lets later calls reuse one hidden input instead of adding a new one each
            // time; it is added at zero width and height and then given focus so the keyboard call
            // has a view to act on.
            View hideView = decor.findViewWithTag(tag);
            if (hideView == null) {
                hideView = new EditText(win.getContext());
                hideView.setTag(tag);
                ((ViewGroup) decor).addView(hideView, 0, 0);
            }
            hideView.requestFocus();
            focusedView = hideView;
        }
        return focusedView;
    }

    public static String getSearchText(MusicLibraryActivity activity) {
        // Returns the search box text without leading or trailing spaces, so blank input gives an
        // empty keyword.
        return activity.binding.searchInput.getText().toString().trim();
    }
}
