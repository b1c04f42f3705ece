package refresh;

/**
 * 刷新生命周期
 *
 */

public interface RefreshLifecycle extends OnAttachListener, OnInitListener {

}
