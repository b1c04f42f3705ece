/*
 * Adapts a Runnable to Executable: its input is ignored, it returns null, and onCancel only sets a
 * flag that isCanceled reports.
 */
package component.thread.wrapper;

import component.thread.base.Executable;

/** Runs a plain Runnable as an Executable; its output is null. */
public class RunnableWrapper<Input, Output> implements Executable<Input, Output> {

    private final Runnable runnable;
    /**
     * volatile, so an isCanceled call on another thread sees a cancel set elsewhere.
     */
    private volatile boolean canceled;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Output run(Input input) {
        runnable.run();
        return null;
    }

    @Override
    public void onCancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
