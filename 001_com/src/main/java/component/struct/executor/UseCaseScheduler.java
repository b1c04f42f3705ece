package component.struct.executor;

/**
 * Runs use cases off the caller's thread and hands their results on (UseCaseHandler's scheduler).
 */
public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(V response, UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void notifyError(Exception e, UseCase.UseCaseCallback<V> useCaseCallback);
}
