// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, an SMS sign-in service
// that is not rebuilt here). verifyPhoneNumber "sends" a fresh 6-digit code: it writes the code to
// the log (tag FirebaseAuthStub), where a run or test reads it, and calls onCodeSent on the main
// thread; a malformed number gets onVerificationFailed instead. getCredential pairs the
// verification id with the code the user typed, which FirebaseAuth.signInWithCredential checks.
// A number set for auto-retrieval (FirebaseAuthSettings) is verified at once: onVerificationCompleted
// gets its credential and no code is sent.
// Java, like the real class, so Kotlin callers may name the callbacks' parameters as they like.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class PhoneAuthProvider {
    private static final String TAG = "FirebaseAuthStub";
    private static final SecureRandom random = new SecureRandom();
    private static final Pattern e164 = Pattern.compile("\\+[1-9][0-9]{6,14}");

    /** Codes sent so far, by verification id; read by FirebaseAuth.signInWithCredential. */
    static final Map<String, String> sentCodes = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {}

    /**
     * Has no onCodeAutoRetrievalTimeOut, which firebase-auth calls once the timeout passes without
     * auto-retrieval; the options' timeout is never read in this stub.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {}

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.getCallbacks();
        if (!e164.matcher(options.getPhoneNumber()).matches()) {
            Log.i(TAG, "rejected phone number " + options.getPhoneNumber());
            // Fails with a plain FirebaseException, where firebase-auth gives a
            // FirebaseAuthInvalidCredentialsException for a malformed number.
            main.post(() -> callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        FirebaseAuthSettings settings = FirebaseAuth.getInstance().getFirebaseAuthSettings();
        if (options.getPhoneNumber().equals(settings.autoRetrievedPhoneNumber)) {
            sentCodes.put(verificationId, settings.autoRetrievedSmsCode);
            PhoneAuthCredential credential = new PhoneAuthCredential(verificationId, settings.autoRetrievedSmsCode);
            Log.i(TAG, "verified " + options.getPhoneNumber() + " at once");
            main.post(() -> callbacks.onVerificationCompleted(credential));
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        sentCodes.put(verificationId, code);
        Log.i(TAG, "SMS code " + code + " sent to " + options.getPhoneNumber() + " (verificationId=" + verificationId + ")");
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
