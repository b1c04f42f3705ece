package service.web.constants;

/**
 * JsBridge传值
 */

public interface JsBridgeConstants {

}
