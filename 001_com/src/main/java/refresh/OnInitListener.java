package refresh;

import androidx.annotation.NonNull;

import refresh.api.RefreshLayout;

/**
 * 页面初始化监听
 *
 */

public interface OnInitListener {
    /**
     * 初始化
     * @param layout RefreshLayout
     */
    void onInit(@NonNull RefreshLayout layout);
}
