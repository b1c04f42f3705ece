/*
 * Callback contract of five no-result methods; only onMove takes data, an int and two booleans.
 */
package com.tellatec.uicomponent.widget.swiperefresh;

public interface SwipeTrigger {

    public void onPrepare();

    public void onMove(int y, boolean isComplete, boolean automatic);

    public void onRelease();

    public void onComplete();

    public void onReset();
}
