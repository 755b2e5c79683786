/*
 * Plain serializable holder for pagination state: current page index, page size, total record
 * count and total page count, all set by the constructor.
 */
package app.model;

import java.io.Serializable;

/**
 * 分页信息类
 */
public class PageInfo implements Serializable {
    // 当前页
    public int pageIndex;
    // 每页多少记录
    public int pageSize;
    // 总记录数
    public int totalCount;
    // 总页数
    public int totalPages;

    public PageInfo(int pageIndex, int pageSize, int totalCount, int totalPages) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.totalPages = totalPages;
    }
}
