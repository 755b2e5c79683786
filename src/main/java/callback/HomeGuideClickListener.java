/*
 * Advances a HomeGuidePage by one image per tap, hiding the image at currentIndex and then
 * incrementing it. All progress lives in the page's own fields, so the listener itself holds no
 * state.
 */
package callback;

import android.view.View;

import com.up.liberlive_c1.widget.HomeGuidePage;

/**
 * A tap on the guide hides the page on top and moves on; after the last page the completed
 * listener runs.
 */
public class HomeGuideClickListener implements View.OnClickListener {
    public final HomeGuidePage page;

    public HomeGuideClickListener(HomeGuidePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Once every image has been hidden, further taps do nothing, so the completed listener
        // fires only once; with 3 images it fires on the third tap.
        if (page.currentIndex >= page.imageResIds.size()) {
            return;
        }
        page.imageViews.get(page.currentIndex).setVisibility(View.GONE);
        page.currentIndex++;
        if (page.currentIndex >= page.imageResIds.size() && page.onCompletedListener != null) {
            page.onCompletedListener.onCompleted();
        }
    }
}
