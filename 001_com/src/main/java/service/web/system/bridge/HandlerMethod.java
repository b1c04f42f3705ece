/*
 * Pairs a handler's method name with a soft cache of its resolved Method, which the bridges fill
 * on first dispatch.
 */
package service.web.system.bridge;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;

public class HandlerMethod {

    public String methodName;
    public SoftReference<Method> cachedMethod;

    public HandlerMethod(String methodName, SoftReference<Method> cachedMethod) {
        this.methodName = methodName;
        this.cachedMethod = cachedMethod;
    }
}
