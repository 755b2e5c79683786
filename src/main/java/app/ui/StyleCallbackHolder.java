/*
 * Content selection listener for the style list that keeps the StyleActivity; the response
 * listeners read its selected tab and star levels through it.
 */
package app.ui;

import app.adapter.StyleContentAdapter;

import com.up.liberlive_c1.activity.StyleActivity;

public class StyleCallbackHolder implements StyleContentAdapter.ContentSelectListener {
    public final StyleActivity activity;

    public StyleCallbackHolder(StyleActivity activity) {
        this.activity = activity;
    }
}
