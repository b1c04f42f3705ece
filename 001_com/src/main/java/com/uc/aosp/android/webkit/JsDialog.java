/*
 * Builds and shows an AlertDialog for a JavaScript alert, confirm, prompt or leave-page request,
 * and wires its buttons to the page's JsResultHandle through ConfirmListener and CancelListener.
 * The dialog type chosen at construction decides the title, whether a text field appears and
 * whether a cancel button is offered.
 */
package com.uc.aosp.android.webkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.net.MalformedURLException;
import java.net.URL;

public final class JsDialog {

  /**
   * The arguments in order are the result handle, the dialog type, the prompt's default text, the
   * message and the page URL.
   */
  public JsDialog(JsResultHandle result1, int i, String s, String s1, String s2) {
    result = result1;
    defaultValue = s;
    message = s1;
    dialogType = i;
    url = s2;
  }

  public static JsResultHandle getResult(JsDialog jsdialog) {
    return jsdialog.result;
  }

  public final void show(Activity activity) {
    String s1 = message;
    String title;
    if (dialogType == 4) {
      title = "Confirm Navigation";
      s1 += "\n\nAre you sure you want to navigate away from this page?";
    } else {
      String s = url;
      // Touches ResourceIds so the class is initialized.
      int i = ResourceIds.value;
      boolean flag;
      if (s != null && s.startsWith("data:")) flag = true;
      else flag = false;
      if (flag) {
        title = "JavaScript";
      } else {
        // The title names only the protocol and host, dropping port, path and query; a URL that
        // does not parse becomes the title as it stands.
        try {
          URL url1 = new URL(url);
          StringBuilder stringbuilder =
              (new StringBuilder("The page at \"")).append(url1.getProtocol()).append("://");
          stringbuilder.append(url1.getHost()).append("\" says:");
          title = stringbuilder.toString();
        } catch (MalformedURLException malformedurlexception) {
          title = url;
        }
      }
    }
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
    builder.setTitle(title);
    builder.setOnCancelListener(new CancelListener(this, 0));
    // Only type 3 adds an editable field, prefilled with the default value, whose text is returned
    // on OK.
    if (dialogType != 3) {
      builder.setMessage(s1);
      builder.setPositiveButton(android.R.string.ok, new ConfirmListener(this, null));
    } else {
      EditText edittext = new EditText(activity);
      edittext.setText(defaultValue);
      builder.setMessage(s1);
      builder.setPositiveButton(android.R.string.ok, new ConfirmListener(this, edittext));
      builder.setView(edittext);
    }
    // Type 1 gets OK only, but back or an outside touch still cancels through the cancel listener.
    if (dialogType != 1)
      builder.setNegativeButton(android.R.string.cancel, new CancelListener(this, 0));
    builder.show();
  }

  private final JsResultHandle result;
  private final int dialogType;
  private final String message;
  private final String defaultValue;
  private final String url;
}
