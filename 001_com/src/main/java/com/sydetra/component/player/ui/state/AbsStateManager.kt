/*
 * Keeps one current State and a list of observers. setState drops null, lets the subclass's
 * dealConflict react first, then stores the state and calls every attached observer in attach
 * order, on the caller's thread.
 */
package com.sydetra.component.player.ui.state

/**
 * @desc 组件控制器可抽象成一个被观察者，外部播放器的各个事件是观察者，由外部发送消息，驱动控制器的UI状态改变
 */
abstract class AbsStateManager {
    private val observerList = ArrayList<StateObserver>()
    private var state: State? = null

    /**
     * 状态变了，全局通知
     */
    private fun notifyAllObservers() {
        state ?: return
        state?.let {
            for (observer in observerList) {
                observer.update(it)
            }
        }
    }

    /**
     * 外部直接更改状态
     */
    fun setState(state: State?) {
        state ?: return
        // 优先处理冲突
        dealConflict(state)
        this.state = state
        // 执行全局通知
        notifyAllObservers()
    }

    /**
     * Duplicates are allowed: attaching twice means two updates per state, and detach removes one
     * entry.
     */
    fun attach(observer: StateObserver) {
        observerList.add(observer)
    }

    fun detach(observer: StateObserver) {
        observerList.remove(observer)
    }

    fun detachAll() {
        observerList.clear()
    }

    /**
     * 优先处理更改状态过程的冲突
     */
    abstract fun dealConflict(state: State)
}
