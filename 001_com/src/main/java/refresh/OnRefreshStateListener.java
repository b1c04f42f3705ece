package refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import refresh.api.RefreshLayout;

/**
 * 刷新状态监听器
 *
 */
public interface OnRefreshStateListener {
    /**
     * 状态变化时被触发
     *
     * @param refreshLayout RefreshLayout
     * @param oldState      变化前的状态
     * @param newState      变化后的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRefreshStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
