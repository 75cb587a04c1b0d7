/*
 * Shows a bottom sheet where the user enters a new password and a confirmation, checks them
 * locally, then asks the profile view model to change the password. onCreateView wires the buttons
 * and starts collecting the view model's result flow. Each emitted state first hides the
 * activity's loading indicator; Loading shows it again, Error opens an alert, and Success shows a
 * toast and closes the sheet.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentChangePassSheetBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ChangePassSheetFragment : Hilt_ChangePassSheetFragment() {

    private lateinit var binding: FragmentChangePassSheetBinding
    /**
     * Scoped to the profile navigation graph, so every fragment in that graph that asks for it
     * gets the same instance and the same change-password flow.
     */
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_nav_graph)
    lateinit var parent: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentChangePassSheetBinding.inflate(inflater)
        // The cast throws if the host is not MainActivity; it must run before observeData, whose
        // collector calls parent.
        parent = (requireActivity() as MainActivity)
        onClick()
        observeData()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val parentLayout =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    private fun onClick() {
        binding.closeImg.setOnClickListener {
            dismiss()
        }
        binding.changeBtn.setOnClickListener {
            if (validate()) {
                // Both raw field texts are passed on; the button does nothing until validate
                // returns true.
                viewModel.changePassword(binding.passwordEt.text.toString(), binding.cPasswordEt.text.toString())
            }
        }
    }

    private fun validate() : Boolean {
        // Checks stop at the first failure, so only one field shows an error at a time.
        if (TextUtils.isEmpty(binding.passwordEt.text)) {
            binding.passwordEt.error = getString(R.string.required_field)
            return false
        }

        if (TextUtils.isEmpty(binding.cPasswordEt.text)) {
            binding.cPasswordEt.error = getString(R.string.required_field)
            return false
        }

        // Only the confirmation field's length is checked, so "abc" there gets the short-password
        // error.
        if (binding.cPasswordEt.text.toString().length < 6) {
            binding.cPasswordEt.error = getString(R.string.short_pass)
            return false
        }

        return true
    }

    private fun observeData(){
        lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished handler when a newer state arrives.
            viewModel.changePassFlow.collectLatest {
                parent.hideLoading()
                when(it){
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }
                    is Resource.Idle -> {
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(), getString(R.string.password_changed))
                        dismiss()
                    }
                }
            }
        }

    }



}
