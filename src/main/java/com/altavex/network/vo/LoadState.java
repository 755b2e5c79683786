package com.altavex.network.vo;

/**
 * The states a load can report. Callers switch on these values.
 */
public enum LoadState {
    /**
     * 成功
     */
    SUCCESS,
    /**
     * 错误
     */
    ERROR,
    /**
     * 加载
     */
    LOADING,
    /**
     * 空
     */
    EMPTY,
    /**
     * 没网络
     */
    NETWORK,
    /**
     * 下拉刷新完成
     */
    REFRESH,
    /**
     * 上拉加载完成
     */
    LOADMORE,

    MAINTAIN,

    LIMIT,
}
