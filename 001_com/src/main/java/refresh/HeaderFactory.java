/*
 * Builds the RefreshHeader for a RefreshLayout from a non-null context and the layout.
 */
package refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refresh.api.RefreshHeader;
import refresh.api.RefreshLayout;

public interface HeaderFactory {
    @NonNull
    public RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
