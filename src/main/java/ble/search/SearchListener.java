package ble.search;

import com.inuker.bluetooth.library.search.SearchResult;

/**
 * 搜索监听器
 */
public interface SearchListener {

    /**
     * 搜索开始
     */
    void onSearchStarted();

    /**
     * 发现设备
     *
     * @param device 搜索结果
     */
    void onDeviceFound(SearchResult device);

    /**
     * 扫描结束
     */
    void onSearchStopped();

    /**
     * 扫描被取消
     */
    void onSearchCanceled();
}
