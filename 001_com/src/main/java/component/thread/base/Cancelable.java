/*
 * A single hook that is called to cancel a piece of work.
 */
package component.thread.base;

public interface Cancelable {
    void onCancel();
}
