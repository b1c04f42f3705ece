/*
 * Two no-argument callbacks, onDone and onStop, for listeners to implement.
 */
package app.course2;

public interface CourseEventListener {
    void onDone();

    void onStop();
}
