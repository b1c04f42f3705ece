/*
 * Singleton registry that maps keys to class names and creates objects from them by reflection.
 * loadInstance creates an object only when the given instance is null and the key is in
 * classNames. Once appContext is set, loadAppContext returns it without looking up the key.
 */
package component.interfaces;

import java.util.HashMap;
import java.util.Map;

public class ComponentTransfer {
    /**
     * Must be filled before loading; an unknown key returns the instance passed in, which is null
     * on a first load.
     */
    public Map<String, String> classNames = new HashMap<>();
    public IAppContext appContext;

    public static ComponentTransfer getInstance() {
        return ComponentTransferLoader.getInstance();
    }

    public static class ComponentTransferLoader {
        public static final ComponentTransfer INSTANCE = new ComponentTransfer();

        private ComponentTransferLoader() {
        }

        public static ComponentTransfer getInstance() {
            return INSTANCE;
        }
    }

    private ComponentTransfer() {
    }

    public IAppContext loadAppContext(String className) {
        appContext = loadInstance(appContext,className);
        return appContext;
    }

    @SuppressWarnings("unchecked")
    public final <T> T loadInstance(T instance, String key) {
        if (null == instance) {
            String className = classNames.get(key);
            if (null != className) {
                try {
                    // Needs an accessible no-argument constructor. On any of the three caught
                    // errors, the trace is printed and null comes back, so a later call tries
                    // again.
                    instance = (T) Class.forName(className).newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }

}
