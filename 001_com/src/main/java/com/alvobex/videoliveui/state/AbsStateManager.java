/*
 * Holds the current State and its observers. setState lets the subclass react first, then stores
 * the state and pushes it to each observer in registration order.
 */
package com.alvobex.videoliveui.state;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsStateManager {

    public State state;

    /**
     * Duplicates are allowed, so an observer added twice is updated twice; remove drops one
     * occurrence.
     */
    public List<StateObserver> observers = new ArrayList<>();

    public void addObserver(StateObserver observer){
        observers.add(observer);
    }

    public void removeObserver(StateObserver observer){
        observers.remove(observer);
    }

    public void clearObservers(){
        observers.clear();
    }

    public abstract void onStateChanged(State state);

    // 通知所有观察者
    public final void notifyObservers(){
        // Observers must not add or remove observers inside update, or this for-each throws
        // ConcurrentModificationException.
        for(StateObserver observer: observers){
            observer.update(state);
        }
    }

    // 设置状态，然后通知观察者
    public void setState(State state){
        if(state == null) return;

        // Runs before the field changes, so the subclass can still read the previous state; null
        // states are ignored entirely.
        onStateChanged(state);

        this.state = state;

        notifyObservers();
    }

}
