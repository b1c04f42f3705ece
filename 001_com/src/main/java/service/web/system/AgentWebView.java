/*
 * Declares the web container class; its static block runs once at class load.
 */
package service.web.system;

import java.util.ArrayList;

/**
 * 网页容器
 */

public class AgentWebView {
    static {
        new ArrayList<>();
    }

}
