/*
 * The thread kinds AccessJudger keeps one running count for each.
 */
package component.thread.constants;

public enum ThreadType {
    IO, CPU, newThread, MainThread
}
