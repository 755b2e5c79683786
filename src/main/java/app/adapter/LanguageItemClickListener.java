/*
 * Handles a tap on a language row. When the row is not yet selected, it becomes the adapter's
 * selection and the list is redrawn. Only when the adapter has a listener set is the choice stored
 * under "language" and the matching locale applied. Tapping the row that is already selected does
 * nothing.
 */
package app.adapter;

import android.view.View;

import app.cache.CacheManager;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;
    public final LanguageAdapter.LanguageItem item;

    public LanguageItemClickListener(LanguageAdapter adapter, int position, LanguageAdapter.LanguageItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();

            if (adapter.listener != null) {
                Locale locale = item.locale;
                // The == check compares references, so only the Locale.CHINA constant picks
                // Chinese, and any other locale, even an equal but separate instance, falls to
                // English. Chinese is applied as SIMPLIFIED_CHINESE, not CHINA.
                if (locale == Locale.CHINA) {
                    CacheManager.getInstance().put("language", "CHINA");
                    LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, true);
                } else {
                    CacheManager.getInstance().put("language", "ENGLISH");
                    LanguageUtils.applyLanguage(Locale.ENGLISH, true);
                }
            }
        }
    }
}
