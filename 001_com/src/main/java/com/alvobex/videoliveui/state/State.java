/*
 * Message passed to observers: an integer type that selects each handler's reaction, plus an
 * optional payload that stays null with the one-argument constructor.
 */
package com.alvobex.videoliveui.state;

public class State {

    public int type;

    public Object data = null;

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public State(int type){
        this(type, null);
    }

    public State(int type, Object data){
        this.type = type;
        this.data = data;
    }
}
