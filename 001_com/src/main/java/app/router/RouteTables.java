/*
 * Process-wide static registries for ARouter route data: route group classes and route metadata
 * keyed by path, provider instances keyed by class, and interceptors. Every field is static and
 * mutable, so all callers share one set of tables.
 */
package app.router;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteTables {
    public static Map<String, Class<? extends IRouteGroup>> routeGroups = new HashMap<>();
    public static Map<String, RouteMeta> routeMetas = new HashMap<>();
    public static Map<Class, IProvider> providers = new HashMap<>();
    public static Map<String, RouteMeta> routeMetaCache = new HashMap<>();

    //IInterceptor
    public static Map<Integer, Class<? extends IInterceptor>> interceptorsByPriority = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
    public static List<IInterceptor> interceptors = new ArrayList<>();
}
