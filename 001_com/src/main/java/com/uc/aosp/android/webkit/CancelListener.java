/*
 * Turns every dismissal of a JavaScript dialog into a cancel of its result handle, whether from a
 * button click or from the dialog being cancelled; JsDialog registers it in both roles.
 */
package com.uc.aosp.android.webkit;

import android.content.DialogInterface;

final class CancelListener
        implements android.content.DialogInterface.OnCancelListener, android.content.DialogInterface.OnClickListener {

    public final void onCancel(DialogInterface dialoginterface) {
        JsDialog.getResult(helper).cancel();
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        JsDialog.getResult(helper).cancel();
    }

    private CancelListener(JsDialog jsdialog1) {
        helper = jsdialog1;
    }

    /**
     * The int argument is ignored.
     */
    public CancelListener(JsDialog jsdialog, int unused) {
        this(jsdialog);
    }

    public final JsDialog helper;
}
