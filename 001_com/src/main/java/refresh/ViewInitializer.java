/*
 * Callback that sets up views for a RefreshLayout from a non-null context and the layout.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refresh.api.RefreshLayout;

/**
 * 页面初始化监听
 *
 */
public interface ViewInitializer {
    void initView(@NonNull Context context, @NonNull RefreshLayout layout);
}
