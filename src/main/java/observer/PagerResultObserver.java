/*
 * Observer of a pager screen's result stream. It reads the in-flight request type from the
 * activity's view model, then either hands a success to the screen or updates the view model's
 * load state, status item, page index and the refresh and load-more controls. Every result passes
 * through this one switch on its status.
 */
package observer;

import androidx.lifecycle.Observer;

import com.altavex.arch.base.activity.BaseRefreshViewPagerActivity;
import com.altavex.network.vo.LoadState;

import data.Resource;
import item.StatusItem;

/**
 * Result stream of a pager screen: a success goes to the screen's handleResult; an error or an
 * empty result sets the page state shown by the status panel on a first load, and ends a refresh
 * or load-more (request type 2 or 3).
 */
public class PagerResultObserver implements Observer<Resource> {
    public final BaseRefreshViewPagerActivity activity;

    public PagerResultObserver(BaseRefreshViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource resource) {
        // The request type is read from the view model once per result, not from the Resource.
        int requestType = activity.viewModel.requestType.get();
        switch (resource.status) {
            case SUCCESS:
                activity.handleResult(resource);
                break;
            case ERROR:
                // as the list base: the status item on a first load, else the refresh or load-more
                // ends (a failed page is asked for again next time)
                if (requestType == 2) {
                    activity.finishRefresh(false);
                } else if (requestType == 3) {
                    activity.finishLoadMore(false);
                    activity.viewModel.setPageIndex(activity.viewModel.pageIndex.get() - 1);
                } else if (resource.requestType != 2) {
                    activity.viewModel.loadState.set(LoadState.ERROR);
                    StatusItem item = new StatusItem();
                    item.failed = true;
                    item.message = resource.message;
                    activity.viewModel.statusItem.set(item);
                }
                break;
            case EMPTY:
                if (requestType == 2) {
                    activity.finishRefresh(true);
                } else if (requestType == 3) {
                    activity.finishLoadMore(true);
                    // An empty next page is taken as the end of the list, so load-more is switched
                    // off.
                    activity.setLoadMoreEnabled(false);
                } else {
                    // Any other request type, including a first load, shows the empty state.
                    // Unlike the error branch, no status item is set here.
                    activity.viewModel.loadState.set(LoadState.EMPTY);
                }
                break;
            // Every other status leaves the screen unchanged.
            default:
                break;
        }
    }
}
