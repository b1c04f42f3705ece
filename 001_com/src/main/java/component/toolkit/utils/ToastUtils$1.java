package component.toolkit.utils;

import app.core.AppHolder;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Cancels the toast held in the shared reference, then shows a new text toast at the given gravity
 * and records it for the next cancel.
 */
class ToastUtils$1 implements Runnable {
        public String text;
        public int gravity;
        public boolean longDuration;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(AppHolder.getInstance().app, null, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(text);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            // Offsets are zero, so the position comes from gravity alone.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
}
