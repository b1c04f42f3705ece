package app.picker;

/**
 * 点击事件回调
 */
public interface ClickCallback {
    /**
     * 点击事件
     */
    public void onClick();
}
