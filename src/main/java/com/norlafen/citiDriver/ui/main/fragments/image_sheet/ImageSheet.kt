/*
 * Shows one image in a bottom sheet that opens fully expanded. newInstance stores the image string
 * under the "image" argument, onCreateView inflates the layout, onViewCreated has Glide load that
 * string into the image view, and the show listener set in onCreateDialog expands the sheet.
 */
package com.norlafen.citiDriver.ui.main.fragments.image_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.norlafen.citiDriver.databinding.SheetImageBinding

class ImageSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SheetImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetImageBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog;
        dialog.setOnShowListener {
            // Runs each time the dialog is shown and finds the sheet's container frame, so that
            // its behaviour can be changed.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Skipping the collapsed state makes a drag down from expanded hide the sheet rather
            // than stop at half height.
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        // requireArguments throws if the sheet was built without newInstance, which is where the
        // "image" key is written.
        Glide.with(this@ImageSheet.requireView())
            .load(requireArguments().getString("image"))
            .into(binding.image)
    }

    companion object {
        fun newInstance(
            image: String
        ) = ImageSheet().apply {
            arguments = bundleOf(
                "image" to image
            )
        }
    }
}
