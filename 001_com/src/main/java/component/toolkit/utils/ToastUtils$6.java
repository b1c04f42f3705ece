package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Caller's context, always short, and text resolved from a string resource id.
 */
class ToastUtils$6 implements Runnable {
        public Context context;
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
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            // The int overload loads the string resource, so the id must name a string.
            toast.setText(textResId);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
}
