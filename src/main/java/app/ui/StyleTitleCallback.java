/*
 * Selection listener for the style title adapter, tied to one StyleActivity through its final
 * activity field.
 */
package app.ui;

import app.adapter.StyleTitleAdapter;

import com.up.liberlive_c1.activity.StyleActivity;

/**
 * Keeps a reference to the style activity and declares no methods of its own.
 */
public class StyleTitleCallback implements StyleTitleAdapter.StyleSelectListener {
    public final StyleActivity activity;

    public StyleTitleCallback(StyleActivity activity) {
        this.activity = activity;
    }
}
