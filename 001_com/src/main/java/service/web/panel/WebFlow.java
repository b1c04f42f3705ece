package service.web.panel;

/**
 * 加载流程管理
 */

public interface WebFlow {

    // 启动页面加载
    void onPageStart(String uri);

    // 加载超时
    void onTimeout();

    // 页面加载进度
    void onProgress(int progress, String url);

}
