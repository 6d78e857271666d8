// Stand-in for the UMP SDK's internal task that reports why the privacy options form was not shown:
// code 0 no consent information, 1 no consent information request made, 3 no loaded form.
package app.util;

import com.google.android.ump.ConsentForm;

public final class DismissRunnable implements Runnable {
    private final ConsentForm.OnConsentFormDismissedListener listener;
    private final int code;

    public DismissRunnable(ConsentForm.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        String message = code == 0 ? "No consent information is available."
                : code == 1 ? "Consent information has not been requested."
                : "No privacy options form is loaded.";
        listener.onConsentFormDismissed(new ConsentError(code, message).toFormError());
    }
}
