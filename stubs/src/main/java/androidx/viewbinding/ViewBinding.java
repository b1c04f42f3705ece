/*
 * Stand-in for androidx.viewbinding.ViewBinding (Android Gradle Plugin's view-binding runtime),
 * which Maven Central does not serve. Only what the generated *Binding classes use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
