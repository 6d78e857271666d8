/*
 * Reacts to the consent form closing. A dismissal with an error shows that error's message as a
 * toast, and a dismissal without an error does nothing.
 */
package app.settings

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class PrivacyFormDismissListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        onDismissed(formError)
    }

    companion object {
        @JvmStatic
        fun onDismissed(formError: FormError?) {
            if (formError != null) {
                ToastUtils.showToast(ToastMessage(formError.message))
            }
        }
    }
}
