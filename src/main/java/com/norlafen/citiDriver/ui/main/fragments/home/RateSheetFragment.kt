/*
 * Shows a non-cancellable bottom sheet where the user rates a customer with a star bar and notes.
 * It shares one TripViewModel with other screens of the trip navigation graph, because the model
 * is stored in that graph's back stack entry. Sending calls rateCustomer, and the rate flow then
 * drives the loading indicator, an error dialog, or a success toast. Closing the sheet and a
 * successful rating both make the trip idle and then recreate the host activity.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.SheetRateBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class RateSheetFragment : Hilt_RateSheetFragment() {
    private lateinit var binding: SheetRateBinding
    private lateinit var parent: MainActivity
    /**
     * Reading this before onCreateView assigns it throws. If the argument is missing, it becomes
     * -1.
     */
    private var customerId by Delegates.notNull<Int>()

    /**
     * Resolved on first viewModel access. The trip graph must be on the back stack, or
     * getBackStackEntry throws.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.trip_nav_graph) }
    /**
     * The model lives in the graph entry's store, so it outlives this sheet and keeps state such
     * as customerName.
     */
    private val viewModel by createViewModelLazy(TripViewModel::class, { backStackEntry.viewModelStore }, factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetRateBinding.inflate(inflater)
        parent = requireActivity() as MainActivity
        customerId = requireArguments().getInt("customer_id",-1)
        // Back presses and outside taps no longer dismiss the sheet, so only close or a successful
        // send leaves it.
        isCancelable = false
        binding.userNameTv.text = viewModel.customerName

        onClick()
        observeData()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown. Skipping the collapsed state makes
        // a downward drag hide the sheet outright.
        dialog.setOnShowListener {
            val parentLayout = dialog.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            val behaviour: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(parentLayout!!)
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
            viewModel.makeTripIdle()
            parent.recreate() }
        binding.sendBtn.setOnClickListener {
            val r = binding.rateBar.rating
            viewModel.rateCustomer(customerId,r, binding.notesEt.text.toString())
        }
    }
    private fun observeData(){
        lifecycleScope.launchWhenStarted {
            viewModel.rate.collectLatest {
                // The indicator is hidden on every emission, so only Loading leaves it visible.
                parent.hideLoading()
                when(it) {
                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(), getString(R.string.rated))
                        // The trip is made idle before recreate, so the rebuilt activity sees the
                        // idle state.
                        viewModel.makeTripIdle()
                        parent.recreate()
                    }
                }
            }
        }
    }
}
