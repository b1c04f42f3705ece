package animation;

/**
 * 动画编排事件回调
 */
public interface AnimationCallback {
    /**
     * 动画开始
     */
    public void onStart();

    /**
     * 动画更新
     *
     * @param fraction 当前完成度
     */
    public void onUpdate(float fraction);

    /**
     * 动画结束
     */
    public void onEnd();
}
