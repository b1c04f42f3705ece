/*
 * One step of a task chain: it wraps an Executable, the thread type it should run on and a link to
 * the following step, and reports its end to ThreadCenter. run only does work in the ready state
 * that ThreadWorker sets. It feeds its output to the next item's input and moves the entity on to
 * that item before asking the center to complete it. The last item asks the center to finish
 * instead.
 */
package component.thread.constants;

import component.thread.base.Cancelable;
import component.thread.base.Executable;
import component.thread.worker.ThreadCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThreadItem<Input, Output> implements Runnable, Cancelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    public static final int STATE_PREPARE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_EXECUTING = 2;

    public ThreadCenter center;
    public Executable<Input, Output> executable;
    public ThreadType type;

    @State
    public volatile int state;

    public ThreadItem(ThreadCenter center, Executable<Input, Output> executable, ThreadType type) {
        this.center = center;
        this.executable = executable;
        this.type = type;
    }

    public ThreadItem next;
    public Input input;
    public Output output;
    public ThreadEntity entity;

    public ThreadItem getNext() {
        return next;
    }

    public int getState() {
        return state;
    }

    public ThreadEntity getEntity() {
        return entity;
    }

    public ThreadType getType() {
        return type;
    }

    public final void setInput(Input input) {
        this.input = input;
    }

    public void setNext(ThreadItem next) {
        this.next = next;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setEntity(ThreadEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onCancel() {
        // 3：取消中，4：已取消
        state = 3;
        executable.onCancel();
        state = 4;
    }

    @Override
    public void run() {
        // Any item not marked ready, such as a cancelled item or one that has already run, does
        // nothing when the executor or handler runs it.
        if (state != STATE_READY) {
            return;
        }
        // A cancelled executable is handed to the center, which also cancels the items after this
        // one and frees its slot.
        if (executable.isCanceled() && state == STATE_READY) {
            center.cancel(this, false);
            return;
        }

        state = STATE_EXECUTING;
        output = executable.run(input);
        // 5：执行结束
        state = 5;

        if (next != null) {
            next.setInput(output);
            entity.setItem(next);
            center.complete(this);
        } else {
            center.finish(this);
        }
    }
}
