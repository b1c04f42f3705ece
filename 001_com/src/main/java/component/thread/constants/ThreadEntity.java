/*
 * Holds the item currently due to run in a chain, plus the submission mode (0, 1 or 2) that
 * ThreadCenter checks.
 */
package component.thread.constants;

public class ThreadEntity {

    public int mode;

    public volatile ThreadItem item;

    public int getMode() {
        return mode;
    }

    public ThreadItem getItem() {
        return item;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setItem(ThreadItem item) {
        this.item = item;
    }
}
