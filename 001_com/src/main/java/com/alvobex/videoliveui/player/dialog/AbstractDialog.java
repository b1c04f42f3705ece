package com.alvobex.videoliveui.player.dialog;

import android.app.Dialog;

/** The base of the player's dialogs: the shown Android dialog, which a pick dismisses (CutLineDialog). */
public abstract class AbstractDialog {
    public Dialog dialog;
}
