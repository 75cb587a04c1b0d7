// Stand-in for com.google.firebase.auth.FirebaseAuthSettings (firebase-auth, not rebuilt): its
// testing setting for SMS auto-retrieval, read by PhoneAuthProvider.verifyPhoneNumber.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
    String autoRetrievedPhoneNumber;
    String autoRetrievedSmsCode;

    FirebaseAuthSettings() {}

    /** One number at a time: a later call replaces it, and nulls clear it. */
    public void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        autoRetrievedPhoneNumber = phoneNumber;
        autoRetrievedSmsCode = smsCode;
    }
}
