package refresh;

import refresh.api.RefreshFooter;
import refresh.api.RefreshHeader;

/**
 * 刷新监听器
 *
 */

public interface RefreshListener extends RefreshLifecycle, OnRefreshStateListener {

    /**
     * 在手指释放后，处于 完全打开新状态 即将进入"正在刷新"的状态时触发
     */
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * 在手指释放后，处于 完全关闭状态 即将进入"正在加载"的状态时触发
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * 在手指释放后，处于"正在刷新"的状态是出发
     */
    void onHeaderStart(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * 在手指释放后，处于"正在加载"的状态是触发
     */
    void onFooterStart(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * 由于偏移百分比变化而被触发或者状态变化
     * 将被每次偏移变化（值变化时被触发）
     *
     * @param percent         下拉或者上拉高度和RefreshLayout高度的百分比
     * @param offset          下拉或者上拉高度
     * @param height          RefreshLayout高度
     * @param extendHeight     可以继续扩展的高度
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int extendHeight);

    /**
     * 由于偏移百分比变化而被触发或者状态变化
     * 将被每次偏移变化（值变化时被触发）
     *
     * @param percent         下拉或者上拉高度和RefreshLayout高度的百分比
     * @param offset          下拉或者上拉高度
     * @param height          RefreshLayout高度
     * @param extendHeight     可以继续扩展的高度
     */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int height, int extendHeight);

    /**
     * 刷新完成事件
     */
    void onHeaderFinished(RefreshHeader header, boolean success);

    /**
     * 加载完成事件
     */
    void onFooterFinished(RefreshFooter footer, boolean success);

}
