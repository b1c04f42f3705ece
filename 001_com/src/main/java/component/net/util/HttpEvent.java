package component.net.util;

/**
 * Marks the HTTP utility of this stack (OkHttpUtil); it declares nothing the callers use.
 */
public interface HttpEvent {
}
