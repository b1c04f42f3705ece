/*
 * bind looks up four required children of a root that is already inflated and throws with the
 * resource name of the first id it cannot find; the binding then hands out the views as fields,
 * and getRoot returns the root that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydetra.aiclassroom.R;
import com.sydetra.component.web.webview.DsWebView;

/**
 * Binds ds_activity_web: back button and title, the load progress bar and the page.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWebpageBackBtn;

  @NonNull
  public final TextView tvWebpageTitle;

  @NonNull
  public final ProgressBar pbWebpageProgressbar;

  @NonNull
  public final DsWebView wvWebpageWebview;

  private ActivityWebBinding(@NonNull View rootView, @NonNull ImageView ivWebpageBackBtn,
      @NonNull TextView tvWebpageTitle, @NonNull ProgressBar pbWebpageProgressbar,
      @NonNull DsWebView wvWebpageWebview) {
    this.rootView = rootView;
    this.ivWebpageBackBtn = ivWebpageBackBtn;
    this.tvWebpageTitle = tvWebpageTitle;
    this.pbWebpageProgressbar = pbWebpageProgressbar;
    this.wvWebpageWebview = wvWebpageWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View root) {
    // id is reassigned before each lookup so the final throw names the view that failed; a layout
    // without the progress bar, for example, reports pb_webpage_progressbar's name.
    int id = R.id.iv_webpage_backBtn;
    ImageView back = ViewBindings.findChildViewById(root, id);
    if (back != null) {
      id = R.id.tv_webpage_title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title != null) {
        id = R.id.pb_webpage_progressbar;
        ProgressBar progress = ViewBindings.findChildViewById(root, id);
        if (progress != null) {
          id = R.id.wv_webpage_webview;
          DsWebView page = ViewBindings.findChildViewById(root, id);
          if (page != null) {
            // Reached only when all four lookups succeed; the constructor just stores them.
            return new ActivityWebBinding(root, back, title, progress, page);
          }
        }
      }
    }
    // getResourceName gives the full package:type/name form of the id.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
