/*
 * Events from a device search: started, each found SearchResult, stopped, canceled.
 */
package ble.search;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchCallback {
    void onSearchStarted();

    void onDeviceFound(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
