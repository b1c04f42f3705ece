package service.web.cache.utils;

/**
 * App工具
 */

public class AppUtils {

}
