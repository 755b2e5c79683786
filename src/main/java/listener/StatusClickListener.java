/*
 * Retry click handler for the status panel. It reloads the current screen's data, choosing the
 * reload path by the activity's base class.
 */
package listener;

import android.view.View;

import com.altavex.arch.base.activity.BaseActivity;
import com.altavex.arch.base.activity.BaseRefreshViewActivity;
import com.altavex.arch.base.activity.BaseRefreshViewPagerActivity;
import com.altavex.arch.base.activity.BaseViewModelActivity;

/**
 * Retry action of the status panel (shown when a load failed or came back empty): loads the
 * screen's data again.
 */
public class StatusClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public StatusClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The types are checked in this order, so an activity that matches more than one takes the
        // first branch. Pager screens reload through their view model with a null argument. Any
        // other activity type ignores the click.
        if (activity instanceof BaseViewModelActivity) {
            ((BaseViewModelActivity) activity).loadData();
        } else if (activity instanceof BaseRefreshViewActivity) {
            ((BaseRefreshViewActivity) activity).loadData();
        } else if (activity instanceof BaseRefreshViewPagerActivity) {
            ((BaseRefreshViewPagerActivity) activity).viewModel.load(null);
        }
    }
}
