package app.settings;

import android.widget.Toast;

import app.util.CommonFunctions;

import soo.project.Symbols.App;

public final class ToastUtils {
  public static void showToast(ToastMessage message) {
    App app = App.instance;
    Toast.makeText(CommonFunctions.getApp(), message.text, Toast.LENGTH_SHORT).show();
  }
}
