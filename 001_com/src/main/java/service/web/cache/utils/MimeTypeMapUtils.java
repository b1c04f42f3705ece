package service.web.cache.utils;

/**
 * mime 转换工具
 */

public class MimeTypeMapUtils {
}
