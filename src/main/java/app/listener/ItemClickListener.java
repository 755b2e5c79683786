/*
 * Callback that the binding adapter calls with itself, the tapped row view and that row's current
 * adapter position.
 */
package app.listener;

import android.view.View;

import app.recycler.BaseBindingAdapter;

/**
 * A tap on a row of a {@link BaseBindingAdapter}, with the row's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(BaseBindingAdapter<?, ?> adapter, View view, int position);
}
