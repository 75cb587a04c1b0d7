/*
 * Shows a bottom sheet, in the custom bottom sheet dialog theme, whose only action is a button
 * that navigates to the rating sheet.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.SheetSuccessBinding

/**
 * Shown once the payment is confirmed on the receipt. It hands the customer id it was given on to
 * the rating sheet.
 */
class SuccessSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: SheetSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root view gets no layout params from container.
        binding = SheetSuccessBinding.inflate(inflater)
        binding.rateBtn.setOnClickListener {
            // The customer id is read when the button is clicked. A missing key is passed on as
            // -1, and a missing arguments bundle makes requireArguments throw
            // IllegalStateException.
            findNavController().navigate(
                R.id.action_successSheetFragment_to_rateSheetFragment,
                bundleOf("customer_id" to requireArguments().getInt("customer_id", -1))
            )
        }
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
