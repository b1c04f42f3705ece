/*
 * Callback that receives the non-null RefreshLayout it is attached to.
 */
package refresh;

import androidx.annotation.NonNull;

import refresh.api.RefreshLayout;

public interface OnAttachListener {
    /**
     * 绑定事件
     * @param layout RefreshLayout
     */
    void onAttach(@NonNull RefreshLayout layout);
}
