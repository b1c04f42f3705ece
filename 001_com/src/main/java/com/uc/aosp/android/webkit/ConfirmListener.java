/*
 * Confirms a JavaScript dialog's result handle when its positive button is clicked.
 */
package com.uc.aosp.android.webkit;

import android.content.DialogInterface;
import android.widget.EditText;

final class ConfirmListener implements android.content.DialogInterface.OnClickListener {

    /**
     * A null field means a plain confirm; otherwise, as for a prompt, the field's current text is
     * passed to confirm.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (input == null) {
            JsDialog.getResult(helper).confirm();
        } else {
            JsDialog.getResult(helper).confirm(input.getText().toString());
        }
    }

    public ConfirmListener(JsDialog jsdialog, EditText et) {
        helper = jsdialog;
        input = et;
    }

    public final JsDialog helper;
    private final EditText input;
}
