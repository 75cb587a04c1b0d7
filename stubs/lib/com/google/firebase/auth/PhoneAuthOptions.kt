// Stand-in for com.google.firebase.auth.PhoneAuthOptions (firebase-auth, not rebuilt): what
// PhoneAuthProvider.verifyPhoneNumber is asked to do, built with newBuilder(auth)...build().
package com.google.firebase.auth

import android.app.Activity
import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(
    val auth: FirebaseAuth,
    val phoneNumber: String,
    val timeoutMillis: Long,
    val activity: Activity?,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var timeoutMillis = 0L
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = apply { timeoutMillis = unit.toMillis(timeout) }
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }

        /**
         * Checks only the number and the callbacks; firebase-auth also rejects a missing activity
         * and a timeout outside 0 to 120 seconds.
         */
        fun build() = PhoneAuthOptions(
            auth,
            checkNotNull(phoneNumber) { "You must provide a phone number" },
            timeoutMillis,
            activity,
            checkNotNull(callbacks) { "You must specify callbacks on your PhoneAuthOptions" }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}
