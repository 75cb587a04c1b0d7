/*
 * Runs the driver login screen. It binds the view, wires each button to navigation or a login
 * request, and reacts to the view model's user stream. Each emitted Resource first hides the host
 * activity's loading indicator. It then shows an error, shows loading again, or on success stores
 * the user in PrefsHelper and moves to the main screen. setupUI, onClick and observeData all rely
 * on binding and parent, which onViewCreated sets first.
 */
package com.norlafen.citiDriver.ui.login.fragments.login

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.FragmentLoginBinding
import com.norlafen.citiDriver.pojo.User
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.checkGps
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: FragmentLoginBinding
     /**
      * Cast from requireActivity, so the fragment must be hosted by LoginActivity or onViewCreated
      * throws.
      */
     internal lateinit var parent: LoginActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind is used rather than inflate because the layout id is already passed to the
        // superclass constructor.
        binding = FragmentLoginBinding.bind(requireView())
        parent = requireActivity() as LoginActivity
        setupUI()
        onClick()
        observeData()
    }

    private fun setupUI() {

        binding.toolbar.backImg.visibility = View.GONE
        Glide
                .with(requireContext())
                .load(R.drawable.logo2)
                .into(binding.toolbar.logo)


    }

    private fun onClick() {
        binding.newBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_loginFragment_to_reg_nav_graph)
        }
        binding.forgotTv.setOnClickListener {
            parent.navController.navigate(R.id.action_loginFragment_to_forgot_nav_graph)
        }
        binding.startBtn.setOnClickListener {
            if (validate())
                // The country code gets a "+" prefix and is sent apart from the number, e.g. code
                // 20 is sent as "+20".
                viewModel.login("+${binding.ccp.selectedCountryCode}","${binding.phoneEt.text}", "${binding.passwordEt.text}")
        }

    }

    /**
     * The checks run in order and stop at the first failure. An empty phone marks only the phone
     * field. The GPS check runs only once both fields are filled.
     */
    private fun validate(): Boolean {

        return when {
            TextUtils.isEmpty(binding.phoneEt.text) -> {
                binding.phoneEt.error = getString(R.string.required_field)
                false
            }
            TextUtils.isEmpty(binding.passwordEt.text) -> {
                binding.passwordEt.error = getString(R.string.required_field)
                false
            }
            else -> {
                if (!requireContext().checkGps()) {
                    ToastUtils.showToast(requireContext(), getString(R.string.enable_location_msg_2))

                    false
                }
                else
                    true
            }
        }
    }

    private fun observeData() {
        // Tied to the view lifecycle, so collection pauses below STARTED and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an older value when a newer one arrives.
            viewModel.userFlow.collectLatest {
                // Hiding the indicator before branching leaves it visible only for Loading.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, "${it.message}")
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {

                        // A Success with null data throws here.
                        val user: User = it.data!!
                            // An inactive account only gets a dialog; nothing is saved and the
                            // screen stays.
                            if (user.active==0){ // account not activated
                                val msg = getString(R.string.not_activated)
                                showAlertDialog(requireContext(), getString(R.string.message), msg)
                            }
                            else {
                                // save token and user data
                                PrefsHelper.token = user.token
                                PrefsHelper.userId = user.id
                                // First and last names are joined with one space, e.g. "Ana" and
                                // "Li" become "Ana Li".
                                PrefsHelper.username = user.firstName + " " + user.lastName
                                PrefsHelper.countryCode = user.countryCode
                                PrefsHelper.phone = user.phone
                                PrefsHelper.userImage = user.image
                                PrefsHelper.email = user.email
                                PrefsHelper.catId = user.carDetails.catId
                                PrefsHelper.carNum = user.carDetails.carNumber
                                PrefsHelper.countryId = user.countryId
                                // Called after every preference is written, so the main screen can
                                // read them.
                                parent.gotoMain()
                                Log.d(TAG, "observeData: logged in")
                            }
                        }

                    is Resource.Idle -> {
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LoginFragment"
    }

}
