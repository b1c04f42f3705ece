package animation;

/**
 * 动画编排Controller
 */
public interface AnimationController {
    /**
     * 开始动作
     */
    public void start(long duration);

    /**
     * 取消动画
     */
    public void cancel();

    /**
     * 监听动画
     *
     * @param callback
     */
    public void setListener(AnimationCallback callback);
}
