package service.web.cache.utils;

/**
 * 输入流工具
 */

public class InputStreamUtils {
}
