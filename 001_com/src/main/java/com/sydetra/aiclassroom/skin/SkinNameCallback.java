/*
 * Listener whose one method receives a new skin name string.
 */
package com.sydetra.aiclassroom.skin;

public interface SkinNameCallback {
    void onSkinNameChanged(String newSkin);
}
