package observer;

import androidx.lifecycle.Observer;

import com.altavex.arch.base.activity.BaseRefreshViewPagerActivity;
import com.altavex.network.vo.LoadState;

import data.Resource;
import item.ImageItem;

/**
 * Result stream of a pager screen: a success goes to the screen's handleResult; an error or an
 * empty result sets the page state shown by the status panel.
 */
public class PagerResultObserver implements Observer<Resource> {
    public final BaseRefreshViewPagerActivity activity;

    public PagerResultObserver(BaseRefreshViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource resource) {
        switch (resource.status) {
            case SUCCESS:
                activity.handleResult(resource);
                break;
            case ERROR:
                activity.viewModel.loadState.set(LoadState.ERROR);
                ImageItem item = new ImageItem();
                item.failed = true;
                item.message = resource.message;
                activity.viewModel.statusItem.set(item);
                break;
            case EMPTY:
                activity.viewModel.loadState.set(LoadState.EMPTY);
                break;
            default:
                break;
        }
    }
}
