package component.toolkit.utils;

import app.core.AppHolder;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Like the text variant, but always short and takes a string resource id.
 */
class ToastUtils$2 implements Runnable {
        public int gravity;
        public int textResId;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(AppHolder.getInstance().app, null, Toast.LENGTH_SHORT);
            // The int overload resolves the id as a string resource, not as a number.
            toast.setText(textResId);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
}
