package service.web.constants;

/**
 * 全局常量
 */

public interface WebPanelConstants {

}
