// Stand-in for the UMP SDK's internal privacy options form: its web view, dialog, listener and the
// activity it is shown in. No consent SDK is here, so nothing ever loads one.
package app.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.ump.ConsentForm;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PrivacyForm {
    public final Application application;
    public final FormView webView;
    public final AtomicBoolean showing = new AtomicBoolean();
    public Boolean loadingPrivacyOptions;
    public final AtomicReference<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public PrivacyForm(Application application, FormView webView) {
        this.application = application;
        this.webView = webView;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }

    public static final class FormView extends WebView {
        public final Handler uiHandler = new Handler(Looper.getMainLooper());
        public Runnable pageHandler;

        public FormView(Context context) {
            super(context);
        }

        public void dispatchEvent(String name, String detail) {
            evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                    + ", {detail: " + JSONObject.quote(detail) + "}))", null);
        }
    }
}
