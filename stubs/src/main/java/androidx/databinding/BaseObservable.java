/*
 * Stand-in for androidx.databinding.BaseObservable (data-binding runtime, not served by Maven
 * Central). Only what the generated bindings call: nothing in the app registers property
 * callbacks, so there is no one to tell.
 */
package androidx.databinding;

public class BaseObservable {

    /** Notifies listeners that a specific property has changed. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
