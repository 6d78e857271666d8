package app.settings;

import android.widget.Toast;

import com.google.android.gms.internal.ads.cq0;

import app.util.CommonFunctions;

import soo.project.Symbols.App;

public final class ToastUtils {
  public static void showToast(cq0 message) {
    App app = App.instance;
    // Duration 0 is Toast.LENGTH_SHORT; message.p must hold a String or the cast throws.
    Toast.makeText(CommonFunctions.getApp(), (String) message.p, 0).show();
  }
}
