/*
 * Lets the user type the SMS code for a verification id, country code and phone number passed in
 * the arguments, then signs in to Firebase with the resulting phone credential. onViewCreated must
 * run first, because it binds the view, casts the host to LoginActivity and reads the arguments
 * that the button and text listeners use later. Both listeners go through loginWithCredential,
 * which shows the host's loading indicator during sign-in and, on success, opens the new-password
 * screen.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentOtpBinding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.ToastUtils

class OtpFragment : Fragment(R.layout.fragment_otp) {
    private lateinit var phone: String
    private val auth = FirebaseAuth.getInstance()
    private lateinit var countryCode: String
    private lateinit var binding: FragmentOtpBinding
    private lateinit var parent: LoginActivity
    /**
     * Verification id from the earlier SMS request; every credential pairs it with the typed code.
     */
    private lateinit var verCode: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOtpBinding.bind(requireView())
        parent = requireActivity() as LoginActivity
        // A missing key falls back to an empty string, but requireArguments still throws if no
        // bundle was passed at all.
        countryCode = requireArguments().getString("country_code", "")
        verCode = requireArguments().getString("ver_code", "")
        phone = requireArguments().getString("phone", "")
        setupUI()
        onClick()
    }

    private fun setupUI() {
        binding.toolbar.titleTv.text = getString(R.string.enter_otp)
        binding.toolbar.subtitleTv.text =
            getString(R.string.otp_msg) + " " + countryCode + phone;
        binding.toolbar.backImg.isVisible = false
    }

    private fun onClick() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view. System back
        // returns to loginFragment and keeps it, passing over any screens stacked above it.
        parent.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parent.navController.popBackStack(R.id.loginFragment, false)
                }
            })
        binding.backImg2.setOnClickListener {
            // Unlike system back, this pops only the top entry.
            parent.navController.popBackStack()
        }
        binding.nextBtn.setOnClickListener {
            val code = binding.verCodeEt.text.toString()
            // Empty input is ignored, but any other length is submitted, whereas typing only
            // submits at exactly six characters.
            if (code.isNotEmpty()) {
                val credential = PhoneAuthProvider.getCredential(verCode, code)
                loginWithCredential(credential)
            }
        }
        binding.verCodeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Verify automatically once the full 6-digit code is entered
                if (s.length == 6) {
                    val credential = PhoneAuthProvider.getCredential(
                        verCode,
                        binding.verCodeEt.text.toString()
                    )
                    loginWithCredential(credential)
                }
            }

        })
    }

    private fun loginWithCredential(credential: PhoneAuthCredential) {
        // hideLoading in the listener runs before the isAdded check, so the indicator is cleared
        // even if the user has left.
        parent.showLoading()
        auth.signInWithCredential(credential)
            .addOnCompleteListener { task: com.google.android.gms.tasks.Task<AuthResult> ->
                parent.hideLoading()
                // Left (back pressed) while the sign-in ran, the screen has nothing more to do.
                if (!isAdded) return@addOnCompleteListener
                if (task.isSuccessful) {
                    val bundle = Bundle()
                    bundle.putString("country_code", countryCode)
                    bundle.putString("phone", phone)
                    // Only country code and phone go to the next screen; the verification id is
                    // not passed on.
                    parent.navController.navigate(
                        R.id.action_otpFragment_to_newPasswordFragment, bundle
                    )
                } else {
                    // Shows the failure message from the task's exception as a toast.
                    ToastUtils.showToast(
                        requireContext(),
                        task.exception!!.message.toString()
                    )
                    Log.d("d3v", "onComplete: " + task.exception?.message)
                }
            }
    }
}
