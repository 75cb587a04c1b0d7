/*
 * Handles the one-time-code step of phone registration. It reads a verification id from the
 * arguments, builds a phone credential once six characters are typed, and signs in through
 * Firebase. On success it asks the shared RegisterViewModel for categories and moves to the next
 * registration screen. On failure it shows an alert.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentOtpBinding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegOtpFragment : Hilt_RegOtpFragment(R.layout.fragment_otp) {

    /**
     * Scoped to reg_nav_graph, so this is the same instance that other screens in that graph get
     * while the graph stays on the back stack.
     */
    private val viewModel: RegisterViewModel by hiltNavGraphViewModels(R.id.reg_nav_graph)
    private lateinit var binding : FragmentOtpBinding
    private lateinit var parent: LoginActivity
    private lateinit var auth: FirebaseAuth
    private lateinit var verCode : String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOtpBinding.bind(requireView())
        parent = requireActivity() as LoginActivity
        auth = FirebaseAuth.getInstance()
        // Read once here; every credential built in onTextChanged uses this value as its
        // verification id.
        verCode  = requireArguments().getString("ver_code", "")
        setupUI()
        onClick()
    }

    private fun setupUI() {
        binding.toolbar.titleTv.text = getString(R.string.enter_otp)
        // Country code and phone are joined with no space between them, after a single space that
        // follows the message.
        binding.toolbar.subtitleTv.text = getString(R.string.otp_msg) + " " + viewModel.registerBody.countryCode + viewModel.registerBody.phone
    }

    private fun onClick() {
        // System back pops to loginFragment, which leaves the whole registration flow, while both
        // back images pop only this screen. The callback is tied to viewLifecycleOwner, so it is
        // removed with the view.
        parent.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parent.navController.popBackStack(R.id.loginFragment, false)
            }
        })
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.backImg2.setOnClickListener {
            parent.navController.popBackStack()
        }

        binding.verCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Verify automatically once the full 6-digit code is entered
                if (s.length == 6) {
                    // Each time the length reaches six again, for example after deleting and
                    // retyping a digit, a new sign-in starts.
                    val credential = PhoneAuthProvider.getCredential(verCode, binding.verCodeEt.text.toString())
                    loginWithCredential(credential)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

    }

    private fun loginWithCredential(credential: PhoneAuthCredential) {
        // Hidden in the listener before the isAdded check, so the loading state ends even if the
        // fragment has left.
        parent.showLoading()
        auth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                parent.hideLoading()
                // Left (back pressed) while the sign-in ran, the screen has nothing more to do.
                if (!isAdded) return@addOnCompleteListener
                if (task.isSuccessful) {
                    // Called on the graph-scoped view model before navigating, so the load runs in
                    // the instance the next screen also shares.
                    viewModel.getCats()
                    parent.navController.navigate(R.id.action_regOtpFragment_to_register2Fragment)
                } else {
                    showAlertDialog(requireContext(), getString(R.string.error), task.exception!!.message.toString())
                    Log.d("RegOtp", "onComplete: " + task.exception?.message)
                }
            }
    }



}
