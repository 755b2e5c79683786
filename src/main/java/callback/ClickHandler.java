/*
 * Adapts View.OnClickListener to ItemActions. Each instance fixes a source id when it is built, so
 * one ItemActions object can serve many views and tell them apart by that id on every click.
 */
package callback;

import android.view.View;

/**
 * Click listener of a binding expression (the data binding compiler's generated
 * callback.OnClickListener): forwards the click with its source id to the binding.
 */
public final class ClickHandler implements View.OnClickListener {

    final ItemActions mListener;

    final int mSourceId;

    public ClickHandler(ItemActions listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ItemActions {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
