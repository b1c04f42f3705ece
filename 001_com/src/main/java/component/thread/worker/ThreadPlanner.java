package component.thread.worker;

import component.thread.base.Executable;
import component.thread.constants.ThreadEntity;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

public class ThreadPlanner {

    public ThreadCenter center;

    public Executable executable;

    public ThreadType type;

    public ThreadEntity entity;

    public ThreadItem lastItem;

    public ThreadPlanner(ThreadCenter center) {
        this.center = center;
    }

    public ThreadPlanner withExecutable(Executable executable) {
        this.executable = executable;
        // Each new executable defaults to newThread until onIoThread or onMainThread changes it.
        this.type = ThreadType.newThread;
        return this;
    }

    public ThreadPlanner onIoThread() {
        this.type = ThreadType.IO;
        return this;
    }

    public ThreadPlanner onMainThread() {
        this.type = ThreadType.MainThread;
        return this;
    }

    /**
     * The first item becomes the entity's starting item. Later ones are linked after lastItem, so
     * the chain follows call order.
     */
    public final void appendItem() {
        ThreadItem item = new ThreadItem(center, executable, type);
        if (entity == null) {
            entity = new ThreadEntity();
            entity.setItem(item);
        }
        item.setEntity(entity);
        if (lastItem != null) {
            lastItem.setNext(item);
        }
        lastItem = item;
    }

    public ThreadEntity submit() {
        appendItem();
        // Mode 0: the center may queue the entity when the strategy refuses it.
        entity.setMode(0);
        center.submit(entity);
        return entity;
    }
}
