/*
 * Serializable pagination holder like PageInfo, but it carries a message string in place of a
 * total page count; the constructor sets all four public fields.
 */
package app.model;

import java.io.Serializable;

/**
 * <p> 与{@link PageInfo}类似的分页信息,带有message字段 </p>
 */
public class PagedMessage implements Serializable {
    //当前页
    public int pageIndex;
    //每页多少记录
    public int pageSize;
    // 总记录数
    public int totalCount;
    //信息
    public String message;

    public PagedMessage(int pageIndex,int pageSize, int totalCount, String message) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.message = message;
    }
}
