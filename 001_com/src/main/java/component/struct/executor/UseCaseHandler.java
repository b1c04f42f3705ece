/*
 * Sends a use case to a scheduler and routes its results back through the same scheduler. execute
 * stores the request values, swaps the caller's callback for a wrapper, and queues the use case's
 * run on the scheduler. When the use case reports, the wrapper calls postValue or postError, which
 * hand the result and the original callback to the scheduler's notify methods, so the thread the
 * callback runs on depends on that scheduler.
 */
package component.struct.executor;

/**
 * 数据传递中转类，用例交由调度器执行，结果经调度器回调
 */
public class UseCaseHandler {

    public static UseCaseHandler INSTANCE;

    public final UseCaseScheduler mUseCaseScheduler;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    /**
     * useCase交由调度器执行，回调经调度器分发
     *
     * @param useCase       将要执行的task
     * @param requestValues useCase执行参数
     * @param callback      回调接口对象
     * @param <T>           请求类型
     * @param <R>           返回结果
     */
    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase,
            T requestValues,
            UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(requestValues);
        // Because of this wrapper the use case never calls the caller's callback directly; every
        // outcome goes back through this handler's scheduler.
        useCase.setCallback(new UiCallbackWrapper<>(callback, this));
        mUseCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
            	useCase.run();
            }
        });
    }

    public <V extends UseCase.ResponseValue> void postValue(final V response,
                                                            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.notifyResponse(response, useCaseCallback);
    }

    public final <V extends UseCase.ResponseValue> void postError(Exception e, final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.notifyError(e, useCaseCallback);
    }

    /**
     * Lazily builds one handler backed by UseCaseThreadPoolScheduler, and later calls return that
     * same object.
     */
    public static UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler(new UseCaseThreadPoolScheduler());
        }
        return INSTANCE;
    }

    /**
     * 代理回调给声明有该类的对象
     *
     * @param <V>
     */
    public static final class UiCallbackWrapper<V extends UseCase.ResponseValue>
            implements UseCase.UseCaseCallback<V> {
        public final UseCase.UseCaseCallback<V> wrappedCallback;
        public final UseCaseHandler handler;

        public UiCallbackWrapper(UseCase.UseCaseCallback<V> wrappedCallback, UseCaseHandler handler) {
            this.wrappedCallback = wrappedCallback;
            this.handler = handler;
        }

        @Override
        public void onSuccess(V response) {
            handler.postValue(response, wrappedCallback);
        }

        @Override
        public void onError(Exception error) {
            handler.postError(error, wrappedCallback);
        }
    }
}
