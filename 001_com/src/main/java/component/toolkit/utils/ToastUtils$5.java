package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Uses the caller's context instead of the shared one; duration and gravity both come from the
 * fields.
 */
class ToastUtils$5 implements Runnable {
        public Context context;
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
            Toast toast = Toast.makeText(context, null, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setText(text);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            // Set after the toast is recorded but before show, with zero offsets.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
}
