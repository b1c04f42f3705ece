package service.web.cache.listener;

/**
 * 监听器
 */

public interface CacheClientListener {

}
