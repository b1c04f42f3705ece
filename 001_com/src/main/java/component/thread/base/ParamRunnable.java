package component.thread.base;

/** A step that takes the previous step's output as its input. */
public interface ParamRunnable<Input, Output> {
    Output run(Input input);
}
