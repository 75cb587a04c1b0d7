/*
 * Runs the first sign-up screen. It checks the typed name, email, phone and password, copies them
 * into a register body held by a view model shared across the registration graph, and asks that
 * view model whether the phone is taken. The collected answer drives the next step: a taken number
 * shows an alert, and a free one starts Firebase phone verification. A sent code opens the OTP
 * screen with its verification id, while instant verification goes straight to the second register
 * screen. The host must be a LoginActivity, since its loading overlay and nav controller are used
 * throughout.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentRegister1Binding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class Register1Fragment : Hilt_Register1Fragment(R.layout.fragment_register1) {

    private lateinit var binding: FragmentRegister1Binding
    lateinit var parent: LoginActivity
    private var profilePic: File? = null
    /**
     * Scoped to reg_nav_graph, so every screen in that graph gets this same instance and reads the
     * registerBody filled here.
     */
    private val viewModel by hiltNavGraphViewModels<RegisterViewModel>(R.id.reg_nav_graph)
    private val auth = FirebaseAuth.getInstance()
    /**
     * Empty until onCodeSent stores the verification id, which is then handed to the OTP screen
     * under "ver_code".
     */
    private var verificationCode: String = ""

    companion object {
        private const val TAG = "Register1Fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRegister1Binding.bind(requireView())
        // Throws ClassCastException if the fragment is hosted by any other activity.
        parent = requireActivity() as LoginActivity

        setupUI()
        onClick()
        observeData()
    }

    private fun setupUI() {
        Glide.with(requireContext()).load(R.drawable.logo2).into(binding.toolbar.logo)
    }

    private fun onClick() {

        binding.loginBtn.setOnClickListener {
            parent.navController.popBackStack()
        }

        // The body is filled before checkPhone is called, so it is already complete when the phone
        // result arrives and when later screens read it.
        binding.nextBtn.setOnClickListener {
            if (validate()) {
                viewModel.registerBody.apply {
                    this.firstName = binding.firstNameEt.text.toString()
                    this.lastName = binding.lastNameEt.text.toString()
                    this.email = binding.emailEt.text.toString()
                    this.profilePic = this@Register1Fragment.profilePic
                    // Stored with a leading plus, so a selected code of 44 becomes "+44".
                    this.countryCode = "+${binding.ccp.selectedCountryCode}"
                    this.phone = binding.phoneEt.text.toString()
                    this.password = binding.passwordEt.text.toString()
                }
                viewModel.checkPhone(
                    "+${binding.ccp.selectedCountryCode}",
                    binding.phoneEt.text.toString()
                )
            }
        }

        // The terms request starts in the shared view model before the terms screen opens.
        binding.termsTv.setOnClickListener {
            viewModel.getTerms()
            parent.navController.navigate(R.id.action_register1Fragment_to_regTermsFragment)
        }

        // The back arrow and the login button both just pop this screen off the back stack.
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Collection pauses while the view is below STARTED, and collectLatest drops work on an
        // older state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.checkPhone.collectLatest {
                // Loading is hidden for every state first, and the Loading branch shows it again,
                // so the overlay follows only the latest state.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }

                    is Resource.Idle -> {
                        //nothing
                    }

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Throws if a Success arrives with null data.
                        if (it.data!!.exists) {
                            showAlertDialog(
                                childFragmentManager,
                                getString(R.string.phone_already_exists)
                            )
                        } else {
                            sendVerificationCode()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field gets an error;
     * with an empty last name and a bad email, only the last name is flagged.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.firstNameEt.text)) {
            binding.firstNameEt.error = getString(R.string.required_field)
            return false
        }
        if (TextUtils.isEmpty(binding.lastNameEt.text)) {
            binding.lastNameEt.error = getString(R.string.required_field)
            return false
        }
        if (TextUtils.isEmpty(binding.emailEt.text)) {
            binding.emailEt.error = getString(R.string.required_field)
            return false
        }
        if (!isValidEmailAddress(binding.emailEt.text.toString())) {
            binding.emailEt.error = getString(R.string.invalid_email)
            return false
        }
        if (TextUtils.isEmpty(binding.phoneEt.text)) {
            binding.phoneEt.error = getString(R.string.required_field)
            return false
        }
        if (TextUtils.isEmpty(binding.passwordEt.text)) {
            binding.passwordEt.error = getString(R.string.required_field)
            return false
        }
        // Five characters such as "abcde" fail, and six pass.
        if (binding.passwordEt.text.toString().length < 6) {
            binding.passwordEt.error = getString(R.string.short_pass)
            return false
        }

        return true

    }

    internal fun sendVerificationCode() {
        parent.showLoading()
        Log.d(TAG, "sendVerificationCode: ${binding.ccp.selectedCountryCode}")
        // The number is built from the country code plus the phone text with all whitespace
        // removed, so code 1 and "555 123 4567" become "+15551234567", while registerBody keeps
        // the typed text unchanged.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(
                "+" + binding.ccp.selectedCountryCode + binding.phoneEt.text.toString()
                    .replace("\\s".toRegex(), "")
            ) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(object : OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
                    super.onCodeSent(verificationId, token)

                    // Stored in the field so the navigation bundle below carries the id.
                    verificationCode = verificationId
                    Log.d("devtag", "onCodeSent")

                    parent.hideLoading()
                    parent.navController.navigate(
                        R.id.action_register1Fragment_to_regOtpFragment,
                        bundleOf("ver_code" to verificationCode)
                    )
                }

                // Instant verification needs no typed code: while no code screen has opened, the
                // car step follows at once, as after a code.
                override fun onVerificationCompleted(phoneAuthCredentials: PhoneAuthCredential) {
                    Log.d(TAG, "onVerificationCompleted: $phoneAuthCredentials")
                    if (parent.navController.currentDestination?.id != R.id.register1Fragment) return
                    parent.hideLoading()
                    viewModel.getCats()
                    parent.navController.navigate(R.id.register2Fragment)
                }

                // The user stays on this screen with the message shown and can press next again to
                // restart the whole check.
                override fun onVerificationFailed(firebaseException: FirebaseException) {
                    parent.hideLoading()
                    showAlertDialog(
                        childFragmentManager, firebaseException.message.toString()
                    )
                    Log.d("devtag", "onVerificationFailed: ${firebaseException.message}")
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun isValidEmailAddress(email: String): Boolean {
        val ePattern =
            "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
        // The pattern is compiled again on each call.
        val p = Pattern.compile(ePattern)
        val m = p.matcher(email)
        return m.matches()
    }
}
