/*
 * A bottom sheet offering two choices, a file or an image, that reports the tap through the
 * OnEvent callback given to its constructor and then closes. When the dialog is shown it is forced
 * fully open, and creating the view wires both rows. The hosting activity is cast to
 * LoginActivity.
 */
package com.norlafen.citiDriver.ui.login.fragments.register

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.norlafen.citiDriver.databinding.SheetDocumentTypeBinding
import com.norlafen.citiDriver.ui.login.LoginActivity

// bottom sheet document type

class DocumentTypeSheet (private val onEvent: OnEvent? = null): BottomSheetDialogFragment() {

    private lateinit var binding: SheetDocumentTypeBinding

    private lateinit var parent :LoginActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system after a recreation, the sheet has no caller to report to.
        if (onEvent == null) dismiss()
    }

    override fun getTheme(): Int {
        return com.norlafen.citiDriver.R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = SheetDocumentTypeBinding.inflate(inflater)
        // Throws ClassCastException if any activity other than LoginActivity hosts this sheet.
        parent = requireActivity() as LoginActivity

        onClick()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sets the sheet to fully expanded each time it is shown. With skipCollapsed, dragging it
        // down hides it instead of stopping at the peek height.
        dialog.setOnShowListener {
                dia ->
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Throws if the dialog has no view with that id.
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    interface OnEvent {
        fun onFileClickListener()
        fun onImageClickListener()
    }

    /**
     * The callback runs before dismiss. With no callback, a tap on either row only closes the
     * sheet.
     */
    private fun onClick() {

        binding.fileLl.setOnClickListener {
            onEvent?.onFileClickListener()
            dismiss()
        }

        binding.imageLl.setOnClickListener {
            onEvent?.onImageClickListener()
            dismiss()
        }
    }
}
