/*
 * Callback that reports a status change as two flags, the second named isSupport.
 */
package refresh;

public interface OnStatusListener {
    void onStatusChanged(boolean b, boolean isSupport);

}
