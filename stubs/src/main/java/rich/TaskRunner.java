// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

/** Runs a carrier task at once, on the caller's thread (the SDK's own pool is not rebuilt). */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        task.run();
    }
}
