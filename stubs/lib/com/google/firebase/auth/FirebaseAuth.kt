// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, a sign-in service that is not
// rebuilt here): one instance per process that signs in a PhoneAuthCredential only when its code is
// the one PhoneAuthProvider "sent" for its verification id. The answer comes back as a completed
// com.google.android.gms.tasks.Task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    val firebaseAuthSettings = FirebaseAuthSettings()

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        val sent = PhoneAuthProvider.sentCodes[credential.verificationId]
        // Fails with a plain FirebaseException, not the FirebaseAuthInvalidCredentialsException
        // that firebase-auth gives, and the Task is already complete when returned.
        when {
            sent == null -> source.setException(
                FirebaseException("The verification ID used to create the phone auth credential is invalid.")
            )
            sent != credential.smsCode -> source.setException(
                FirebaseException("The SMS verification code used to create the phone auth credential is invalid.")
            )
            else -> source.setResult(object : AuthResult {})
        }
        return source.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
