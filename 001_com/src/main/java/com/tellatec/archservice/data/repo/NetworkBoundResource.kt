/*
 * Combines a local LiveData source with a network LiveData source and publishes their state
 * through one MediatorLiveData. get emits loading, builds the database source on the IO dispatcher
 * and waits for its first value. shouldFetch on that value chooses between observing the database
 * directly and fetching. The fetch observes the call once, saves the processed response, then
 * observes the database again. Subclasses supply the four abstract hooks.
 */
package com.tellatec.archservice.data.repo

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tellatec.archservice.data.ov.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @param <ResultType>  数据库存储数据类型
 * @param <RequestType> 网络响应实体数据类型
 */
abstract class NetworkBoundResource<ResultType, RequestType>{
    /**
     * Single output that observers watch; later states go through setResultIfChanged.
     */
    val result = MediatorLiveData<Resource<ResultType>>()

    suspend fun get(): NetworkBoundResource<ResultType, RequestType> {
        // Loading with no data is set before any source is attached, so observers see it first;
        // setting value needs the main thread.
        result.value = Resource.loading<ResultType?>(null) as Resource<ResultType>
        val dbSource = withContext(Dispatchers.IO) {
            loadFromDb()
        }
        coroutineScope {
            // The source is removed on its first value, so shouldFetch is consulted only once per
            // get.
            result.addSource(dbSource) { data ->
                result.removeSource(dbSource)
                if (shouldFetch(data)) {
                    // The fetch runs in a new main-dispatcher scope, so it is not tied to the
                    // coroutine that called get.
                    CoroutineScope(Dispatchers.Main).launch {
                        fetchFromNetwork(dbSource)
                    }
                } else {
                    result.addSource(dbSource) { newData: ResultType? ->
                        setResultIfChanged(
                            Resource.success(
                                newData as ResultType
                            )
                        )
                    }
                }
            }
        }
        // Returned so the caller can read result.
        return this
    }

    suspend fun fetchFromNetwork(data: LiveData<ResultType>) {
        try {
            coroutineScope {
                launch {
                    withContext(Dispatchers.Main) {
                        createCall().let {
                            // The call is observed only for its first response, then detached.
                            result.addSource(it) { response ->
                                result.removeSource(it)
                                saveCallResult(processResponse(response))
                                // Database values, updated after the save, are published as
                                // success.
                                result.addSource(data) { newData: ResultType? ->
                                    setResultIfChanged(Resource.success(newData as ResultType))
                                }
                            }
                        }
                    }
                }
            }
        }catch (e: Exception){
            // A failure to create or wire the call ends the load with an error carrying the database data.
            setResultIfChanged(Resource.error(e.message ?: "", null, data.value))
        }
    }

    @MainThread
    fun setResultIfChanged(resource: Resource<out ResultType>) {
        // Skips an update when an equal Resource is already set.
        if (result.value != resource) {
            result.value = resource as Resource<ResultType>?
        }
    }

    /**
     * By default the response is passed to saveCallResult unchanged.
     */
    open fun processResponse(response: RequestType) = response


    /**
     * 保存网络请求返回的数据信息
     * @param item
     */
    abstract fun saveCallResult(item: RequestType)

    /**
     * 是否加载网络请求
     */
    abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * 添加本地数据源
     */
    abstract fun loadFromDb(): LiveData<ResultType>

    /**
     * 创建一个网络请求
     */
    abstract fun createCall(): LiveData<RequestType>

}
