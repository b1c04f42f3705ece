/*
 * Holds a fixed string resource id for the app name. The private constructor prevents instances.
 */
package component.interfaces;

/**
 * string 资源常量辅助类
 */
public final class R$string {

    private R$string() {
    }

    /**
     * app名字资源标识
     */
    public static final int app_name = 2131951711;

}
