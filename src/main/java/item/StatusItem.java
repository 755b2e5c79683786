/*
 * Mutable holder that result observers fill in and the status panel reads.
 */
package item;

/**
 * 状态/空页面的显示项
 *
 * <p>What the status panel and the empty view show: whether the last load failed, and its message.
 */
public class StatusItem {
    public boolean failed;
    public String message;
}
