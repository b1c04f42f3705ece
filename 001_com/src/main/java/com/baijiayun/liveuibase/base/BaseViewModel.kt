/*
 * Base ViewModel that also acts as an AutoDispose scope. A BehaviorSubject holds the current
 * lifecycle event, starting at CREATED, and onCleared pushes CLEARED, which ends any stream bound
 * through requestScope. The companion mapping pairs CREATED with CLEARED, so streams bound while
 * the ViewModel is alive end when it is cleared, and binding after clearing is rejected.
 * Subscriptions added to compositeDisposable, including those from DisposingObserver, are disposed
 * in onCleared.
 */
package com.baijiayun.liveuibase.base

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseViewModel : ViewModel(), LifecycleScopeProvider<BaseViewModel.ViewModelEvent> {
    /**
     * Seeded with CREATED, so peekLifecycle has a value from construction onward.
     */
    private val lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED)
    val compositeDisposable = CompositeDisposable()
    val showToastMessage = MutableLiveData<Int>()

    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    @Deprecated("请使用 AutoDispose")
    abstract inner class DisposingObserver<T> : Observer<T> {
        @CallSuper
        override fun onSubscribe(d: Disposable) {
            // Puts the subscription into the ViewModel's composite so onCleared disposes it;
            // overrides must call super.
            compositeDisposable.add(d)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {
        }
    }

    override fun onCleared() {
        // CLEARED is emitted before the composite is disposed, so AutoDispose-bound streams end
        // first.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
        compositeDisposable.dispose()
    }

    override fun lifecycle(): Observable<ViewModelEvent> = lifecycleEvents.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return CORRESPONDING_EVENTS
    }

    override fun peekLifecycle(): ViewModelEvent? = lifecycleEvents.value

    open fun subscribe() = Unit

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    companion object {
        private val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> { event ->
            when (event) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                // After onCleared there is no later end event to wait for, so binding throws
                // instead.
                ViewModelEvent.CLEARED ->
                    throw LifecycleEndedException(
                            "Cannot bind to ViewModel lifecycle after onCleared."
                    )
            }
        }
    }
}
