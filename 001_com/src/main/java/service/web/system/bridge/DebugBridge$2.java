package service.web.system.bridge;

import android.content.DialogInterface;

/**
 * Dialog click listener whose body is empty; a click runs no code here.
 */
final class DebugBridge$2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
    }
}
