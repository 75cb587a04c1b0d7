// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, not rebuilt): a
// verification id paired with the SMS code the user typed, made by PhoneAuthProvider.getCredential.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String) {
    override fun toString() = "PhoneAuthCredential(verificationId=$verificationId)"
}
