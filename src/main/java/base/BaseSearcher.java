/*
 * Keeps a searcher's type, adapter and listener, and reports lifecycle events to that listener:
 * reset reports a start, stopSearch a stop and release a cancel, each only when the listener is a
 * SearchListener. Subclasses supply startSearch. stopSearch and release also drop the listener, so
 * any later stop or release call reports nothing.
 */
package base;

import ble.search.SearchListener;

/**
 * Base of a device searcher of one type (1 classic, 2 BLE): holds the adapter and the listener told
 * of the search's start, stop and cancel.
 */
public abstract class BaseSearcher {
    public final int searchType;
    public Object adapter;
    public Object listener;

    public BaseSearcher(int searchType) {
        this.searchType = searchType;
    }

    public void reset() {
        if (listener instanceof SearchListener) {
            ((SearchListener) listener).onSearchStarted();
        }
    }

    public abstract void startSearch(SearchListener listener);

    public void stopSearch() {
        if (listener instanceof SearchListener) {
            ((SearchListener) listener).onSearchStopped();
        }
        listener = null;
    }

    public void release() {
        if (listener instanceof SearchListener) {
            ((SearchListener) listener).onSearchCanceled();
        }
        listener = null;
    }
}
