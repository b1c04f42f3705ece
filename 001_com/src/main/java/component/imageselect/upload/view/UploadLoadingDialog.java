/*
 * Non-cancelable dialog with a transparent style that shows a circle loading view. Showing the
 * dialog restarts the animation, and dismissing it stops the animation.
 */
package component.imageselect.upload.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.tellatec.uicomponent.CircleLoadingView;

import component.imageselect.R;

public class UploadLoadingDialog extends Dialog{

    public CircleLoadingView loadingView;

    public UploadLoadingDialog(Context context) {
        super(context, R.style.UploadTransparentDialog);
        setCancelable(false);
        setContentView(R.layout.upload_loading_gif_layout);
        initViews();
    }

    public final void initViews() {
        loadingView = (CircleLoadingView) findViewById(R.id.custom_loading_view);
    }

    public final void restartLoading() {
        // The animation is stopped before it is started, so a dialog shown again restarts from a
        // stopped view.
        stopLoading();
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    public final void stopLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    @Override
    public void dismiss() {
        // Dismiss does nothing without a context, while the owning activity is finishing, or when
        // the dialog is not showing. In those cases the animation keeps running.
        Context context = this.getContext();

        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }
        super.dismiss();
        stopLoading();
    }

    @Override
    public void show() {
        super.show();
        // The animation starts only after super.show, once the view is on screen.
        restartLoading();
    }
}
