/*
 * Base for a unit of work: callers store request values and a result callback on it, then run()
 * passes the stored values to the subclass's executeUseCase, which reports through the stored
 * callback. The two marker interfaces only bound the generic types.
 */
package component.struct.executor;

/**
 * 业务逻辑执行抽象类
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    public Q mRequestValues;

    public UseCaseCallback<P> mCallback;

    public UseCaseCallback<P> getCallback() {
        return mCallback;
    }

    public abstract void executeUseCase(Q requestValues);

    /**
     * 以当前请求参数执行用例
     */
    public void run() {
    	// Passes whatever setRequestValues last stored, so that setter must be called first;
    	// otherwise null reaches executeUseCase.
    	executeUseCase(mRequestValues);
    }

    /**
     * 父类的setter方法
     *
     * @param requestValues
     */
    public void setRequestValues(Q requestValues) {
        mRequestValues = requestValues;
    }

    /**
     * 父类的setter方法
     *
     * @param callback
     */
    public void setCallback(UseCaseCallback<P> callback) {
        mCallback = callback;
    }

    /**
     * 数据请求回调父接口
     *
     * @param <R>
     */
    public interface UseCaseCallback<R> {

        /**
         * @param response  请求成功时，返回
         */
        void onSuccess(R response);

        /**
         * @param error 请求失败时，返回
         */
        void onError(Exception error);
    }

    /**
     * 标识接口，无需实现
     */
    public interface RequestValues {
    }

    /**
     * 标识接口，无需实现
     */
    public interface ResponseValue {
    }
}
