package component.thread.base;

/** What a ThreadItem runs: a ParamRunnable that can be cancelled before it starts. */
public interface Executable<Input, Output> extends ParamRunnable<Input, Output>, Cancelable {
    boolean isCanceled();
}
