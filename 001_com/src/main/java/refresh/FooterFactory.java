/*
 * Builds the RefreshFooter for a RefreshLayout from a non-null context and the layout.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refresh.api.RefreshFooter;
import refresh.api.RefreshLayout;

public interface FooterFactory {
    @NonNull
    public RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
