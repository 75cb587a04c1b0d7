/*
 * Final step of the forgot-password flow: it takes the country code and phone from its arguments,
 * checks that the two password fields agree, asks ForgotViewModel to change the password, and
 * reacts to each state that changePassFlow emits. onViewCreated must assign binding, parent and
 * the argument fields before setupUI, onClick and observeData run, because all three read these
 * lateinit properties.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentNewPasswordBinding
import com.norlafen.citiDriver.ui.login.LoginActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class NewPasswordFragment : Hilt_NewPasswordFragment(R.layout.fragment_new_password) {

    private lateinit var binding: FragmentNewPasswordBinding
    /**
     * Supplies the nav controller and the loading overlay; it is only set in onViewCreated, so
     * reading it earlier throws.
     */
    lateinit var parent: LoginActivity
    private lateinit var countryCode: String
    private lateinit var phone: String

    // Shared with the other screens of the forgot-password graph
    private val viewModel: ForgotViewModel by hiltNavGraphViewModels(R.id.forgot_nav_graph)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNewPasswordBinding.bind(requireView())
        parent = requireActivity() as LoginActivity
        // A missing key yields an empty string, which is passed to changePassword unchanged.
        countryCode = requireArguments().getString("country_code", "")
        phone = requireArguments().getString("phone", "")

        setupUI()
        onClick()
        observeData()

    }

    private fun setupUI() {
        binding.toolbar.titleTv.text = getString(R.string.new_password)
        binding.toolbar.subtitleTv.text = getString(R.string.please_enter_new_password)
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }

        binding.nextBtn.setOnClickListener {
            // On failure, validate has already set the field error, and no request is sent.
            if (validate())
                viewModel.changePassword(
                    countryCode, phone, binding.passwordEt.text.toString()
                )

        }
    }

    /**
     * Checks run in order and stop at the first failure, so a mismatch is reported before length.
     * For example, "abc" against "abd" shows only not_match, while "abc" against "abc" shows
     * short_pass on both fields.
     */
    private fun validate(): Boolean {

        if (binding.passwordEt.text.isNullOrEmpty()) {
            binding.passwordEt.error = getString(R.string.required_field)
            return false
        }

        if (binding.cPasswordEt.text.isNullOrEmpty()) {
            binding.cPasswordEt.error = getString(R.string.required_field)
            return false
        }

        if (binding.passwordEt.text.toString() != binding.cPasswordEt.text.toString()) {
            binding.cPasswordEt.error = getString(R.string.not_match)
            return false
        }

        // Six characters passes; only five or fewer fail.
        if (binding.passwordEt.text.toString().length < 6) {
            binding.passwordEt.error = getString(R.string.short_pass)
            binding.cPasswordEt.error = getString(R.string.short_pass)
            return false
        }

        return true
    }

    private fun observeData() {
        // Tied to the view lifecycle, so collection pauses below STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Changed Password
            viewModel.changePassFlow.collectLatest {
                // Hiding first on every emission means the overlay stays visible only while the
                // latest state is Loading.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.password_changed)
                        )
                        // go to login
                        parent.navController.popBackStack(R.id.loginFragment, false)
                    }
                }
            }
        }
    }


}
