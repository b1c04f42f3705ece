/*
 * Adapts NorreVanController calls to an optional CourseEventListener and an optional completion
 * callback, reading course type and cast URL from static ScreenCastHelper state. start and stop
 * forward to the listener, isThrowingScreen may fire the callback, and setNorreVanState saves the
 * state in KeyValueStore under a key picked by course type.
 */
package app.course2;

import app.norrevan.NorreVanController;
import app.kvstore.KeyValueStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CourseScreenHandler implements NorreVanController {
    /**
     * May be null; start and stop then do nothing.
     */
    public final CourseEventListener listener;
    /**
     * May be null; isThrowingScreen then always returns false.
     */
    public final Function0<Unit> completionCallback;

    public CourseScreenHandler(Function0<Unit> completionCallback, CourseEventListener listener) {
        this.completionCallback = completionCallback;
        this.listener = listener;
    }

    @Override
    public void start() {
        CourseEventListener listener = this.listener;
        if (listener != null) {
            listener.onDone();
        }

    }

    @Override
    public void stop() {
        CourseEventListener listener = this.listener;
        if (listener != null) {
            listener.onStop();
        }

    }

    @Override
    public void setScreenMirror(boolean isMirrored) {
    }

    @Override
    public boolean isThrowingScreen() {
        // Only course types 1 and 2 with an empty cast URL qualify, and true is returned only
        // after the callback actually runs.
        if ((ScreenCastHelper.courseType == 1 || ScreenCastHelper.courseType == 2) && ScreenCastHelper.castUrl.length() == 0) {
            Function0<Unit> callback = this.completionCallback;
            if (callback != null) {
                callback.invoke();
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNorreVanState(int state) {
        KeyValueStore defaultInstance;
        String key;
        // Type 2 maps to the default key, 3 to the interaction key, and every other value,
        // including 1 and 0, to the live key.
        switch(ScreenCastHelper.courseType) {
            case 2:
                defaultInstance = KeyValueStore.instance;
                key = "norreVanCourseDefault";
                break;
            case 3:
                defaultInstance = KeyValueStore.instance;
                key = "norreVanCourseInteraction";
                break;
            default:
                defaultInstance = KeyValueStore.instance;
                key = "norreVanCourseLive";
        }

        // State 6 is stored as state 2
        if (state == 6) {
            state = 2;
        }

        // Overwrites any earlier value; for example type 3 with state 6 writes 2 under
        // norreVanCourseInteraction.
        defaultInstance.putInt(key, state);
    }
}
