/*
 * Builds a settings screen from an XML preference resource and reacts to taps on its items.
 * onCreate must run first: it loads the preferences, caches the notification checkbox and enables
 * the gdpr item only when the stored IABTCF_gdprApplies value is 1. Taps go through
 * onPreferenceTreeClick, which does one of three things: it posts or cancels a notification, opens
 * the tab settings activity, or checks the consent tracker and cached form state before showing a
 * privacy form in a full-window dialog. onResume repeats the notification step, so the
 * notification matches the checkbox each time the screen comes back.
 */
package app.settings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceScreen
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import app.common.ConsentManager
import app.util.CachingProvider
import app.util.CallbackRunnable
import app.util.CommonFunctions
import app.util.ConsentComponent
import app.util.ConsentError
import app.util.ConsentRequestTracker
import app.util.ConsentState
import app.util.ConsentTask
import app.util.DismissRunnable
import app.util.FormLifecycleCallbacks
import app.util.MainThreadUtil
import app.util.PrivacyForm
import java.util.Objects
import soo.project.Symbols.R
import soo.project.Symbols.setting.TabSettingActivity

class SettingsFragment: PreferenceFragment() {
    /**
     * Bound in onCreate; onPreferenceTreeClick and onResume both read it, so neither may run
     * before onCreate.
     */
    lateinit var notificationButtonCheck: CheckBoxPreference
    lateinit var googleMobileAdsConsentManager: ConsentManager
    /**
     * Must match the key of the checkbox in the XML resource, because findPreference casts the
     * result for this key to CheckBoxPreference and the click handler compares keys against it.
     */
    val notificationKey = "notification"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.setting_activity)

        googleMobileAdsConsentManager = ConsentManager.factory.getConsentManager(CommonFunctions.getApp())

        notificationButtonCheck = findPreference(notificationKey) as CheckBoxPreference
        val gdprPreference = findPreference("gdpr")
        val context = CommonFunctions.getApp()
        // The consent flag is read from the app's default preference file, whose name is the
        // package name plus _preferences.
        val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // A missing key defaults to 0, so the gdpr item stays disabled until a stored value of
        // exactly 1 is found.
        val check = sharedPreferences.getInt("IABTCF_gdprApplies",0)
        gdprPreference.isEnabled = check == 1
    }

    override fun onPreferenceTreeClick(
        screen: PreferenceScreen?,
        preference: Preference?
    ): Boolean {
        // A null preference gives a null key, which matches no branch; each return in this method
        // gives false, so the click is never reported as handled.
        when (preference?.key) {

            notificationKey -> {
                // The checkbox already holds its new state when this runs, so a tick posts the
                // notification and an untick cancels it; the id 1234 is shared with onResume so
                // both act on the same notification.
                if (notificationButtonCheck.isChecked) {
                    CommonFunctions.getNotificationController(CommonFunctions.getApp()).let {
                        val notification = it.buildNotification()
                        it.notificationManager.notify(1234, notification)
                    }
                } else {
                    CommonFunctions.getNotificationController(CommonFunctions.getApp()).let {
                        it.notificationManager.cancel(1234)
                    }
                }
            }
            "tablist" -> {
                CommonFunctions.getApp().let { app ->
                    val intent = Intent(app, TabSettingActivity::class.java)
                    startActivity(intent)
                }
            }
            "gdpr" -> {
                // Shows the privacy options form; failures are reported to the dismiss listener
                val currentActivity: Activity = activity
                val listener = PrivacyFormDismissListener()
                val consentState = (ConsentComponent.from(currentActivity).consentStateProvider as CachingProvider).get() as ConsentState
                // The steps below touch the form and its views, so a call from any other thread
                // throws instead of continuing.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw IllegalStateException("Method must be call on main thread.")
                }
                val tracker = (ConsentComponent.from(currentActivity).requestTrackerProvider as CachingProvider).get() as ConsentRequestTracker?
                if (tracker == null) {
                    // With no tracker there is nothing to show, so the listener is told through
                    // the main handler rather than called inline.
                    MainThreadUtil.handler.post(DismissRunnable(listener, 0))
                } else {
                    // A non-null request reference means a consent update was requested; without
                    // one the form is not shown, a warning is logged and the method returns early.
                    val updateCalled = tracker.consentUpdater.requestReference.get() != null
                    synchronized(tracker.lock) {}
                    if (!updateCalled) {
                        MainThreadUtil.handler.post(DismissRunnable(listener, 1))
                        tracker.hasUpdateBeenCalled()
                        tracker.hasUpdateBeenCalled()
                        Log.w(
                            "UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled=false, retryRequestIsInProgress="
                                    + tracker.isRetryInProgress()
                        )
                        return false
                    }
                    // With a cached form the show steps run; without one the listener gets dismiss
                    // code 3 after this block.
                    val form = consentState.formReference.get() as PrivacyForm?
                    if (form != null) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            throw IllegalStateException("Method must be call on main thread.")
                        }
                        // compareAndSet lets only the first caller show the form; any later call
                        // reports error code 3, with the message chosen by whether privacy options
                        // are still loading.
                        if (!form.showing.compareAndSet(false, true)) {
                            val message = if (true != form.loadingPrivacyOptions) "ConsentForm#show can only be invoked once."
                            else "Privacy options form is being loading. Please try again later."
                            PrivacyFormDismissListener.onDismissed(ConsentError(3, message).toFormError())
                        } else {
                            // Before the dialog opens, a page callback is posted to the web view's
                            // UI handler and lifecycle callbacks are registered on the application
                            // and stored on the form, tied to this activity.
                            val webView = form.webView
                            val pageHandler = webView.pageHandler
                            Objects.requireNonNull(pageHandler)
                            webView.uiHandler.post(CallbackRunnable(pageHandler, 0))
                            val callbacks = FormLifecycleCallbacks(form, currentActivity)
                            form.application.registerActivityLifecycleCallbacks(callbacks)
                            form.lifecycleCallbacks.set(callbacks)
                            form.activityHolder.activity = currentActivity
                            // The dialog fills the window, has a transparent
                            // background and cannot be cancelled, so only the form closes it.
                            val dialog = Dialog(currentActivity, android.R.style.Theme_Translucent_NoTitleBar)
                            dialog.setContentView(form.webView)
                            dialog.setCancelable(false)
                            val window = dialog.window
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
                                // The listener is set before show, so a dismissal raised by the
                                // form can reach it.
                                form.dismissListener.set(listener)
                                dialog.show()
                                form.dialog = dialog
                                // The presented event is sent only after the dialog has been
                                // stored on the form.
                                form.webView.dispatchEvent("UMP_messagePresented", "")
                            } else {
                                PrivacyFormDismissListener.onDismissed(
                                    ConsentError(3, "Activity with null windows is passed in.").toFormError()
                                )
                            }
                        }
                        // Runs both when the form was shown and when the show was refused, handing
                        // task 2 to the background executor before returning.
                        consentState.backgroundExecutor.execute(ConsentTask(2, consentState))
                        return false
                    }
                    MainThreadUtil.handler.post(DismissRunnable(listener, 3))
                }
            }
        }

        return false
    }

    /**
     * Re-posts the notification if the box is ticked and cancels it if not; notifying again with
     * id 1234 replaces the existing notification instead of adding a second one.
     */
    override fun onResume() {
        super.onResume()
        if (notificationButtonCheck.isChecked) {
            CommonFunctions.getNotificationController(CommonFunctions.getApp()).let {
                val notification = it.buildNotification()
                it.notificationManager.notify(1234, notification)
            }
        } else {
            CommonFunctions.getNotificationController(CommonFunctions.getApp()).let {
                it.notificationManager.cancel(1234)
            }
        }
    }


}
