package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Always short, with no gravity set, so the toast keeps its default position.
 */
class ToastUtils$4 implements Runnable {
        public Context context;
        public CharSequence text;

        @Override
        public void run() {
            if (ToastUtils.getToastRef() != null) {
                if (ToastUtils.getToastRef().get() != null) {
                    ((Toast) ToastUtils.getToastRef().get()).cancel();
                    ToastUtils.setToastRef(null);
                }
            }
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            // Accepts any CharSequence, so styled text reaches the toast unchanged.
            toast.setText(text);
            SafeToastUtil.wrap(toast);
            ToastUtils.setToastRef(new WeakReference<Toast>(toast));
            toast.show();
        }
}
