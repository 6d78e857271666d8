/*
 * Shows a message's text as a short toast, using the application context from CommonFunctions.
 */
package app.settings;

import android.widget.Toast;

import app.util.CommonFunctions;

public final class ToastUtils {
  public static void showToast(ToastMessage message) {
    Toast.makeText(CommonFunctions.getApp(), message.text, Toast.LENGTH_SHORT).show();
  }
}
