/*
 * Declares a class that can only be constructed from within itself.
 */
package service.web.cache.judger;

/**
 * 拦截url判断
 */
public class Judger {

    private Judger() {
    }

    private static class UrlJudgerHolder {
        static {
            new Judger();
        }
    }

}
