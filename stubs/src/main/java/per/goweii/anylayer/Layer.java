package per.goweii.anylayer;

import android.app.Dialog;
import android.view.View;

/**
 * Stand-in for AnyLayer's Layer (the library is not served): a shown layer, backed by a Dialog.
 */
public class Layer {
    final Dialog dialog;

    Layer(Dialog dialog) {
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) dialog.findViewById(id);
    }

    public boolean isShown() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
