/*
 * A dialog fragment that shows a message with an image and closes when OK is tapped. newInstance
 * stores both values in the arguments bundle under "msg" and "image". onCreateView reads them back
 * into fields, and setupUI, called from onViewCreated, sizes the window and fills the views.
 */
package com.norlafen.citiDriver.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.norlafen.citiDriver.databinding.DialogResultBinding
import kotlin.properties.Delegates

class ResultDialog : DialogFragment() {

    companion object {

        fun newInstance(msg: String, img: Int): ResultDialog {
            val bundle = Bundle().apply {
                putString("msg", msg)
                putInt("image", img)
            }
            return ResultDialog().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: DialogResultBinding
    private lateinit var msg: String
    /**
     * Reading this before onCreateView assigns it throws.
     */
    private var img by Delegates.notNull<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogResultBinding.inflate(inflater)
        // A missing "msg" becomes an empty string, and a missing "image" reads as 0.
        msg = requireArguments().getString("msg", "")
        img = requireArguments().getInt("image")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        onClick()
    }

    private fun setupUI() {
        // The dialog is 90% of the screen width; for example, 1080 px gives 972 px.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.msgTv.text = msg
        // Glide treats the Int as a drawable resource id.
        Glide.with(requireContext()).load(img).into(binding.statusImg)
    }

    private fun onClick() {
        binding.okBtn.setOnClickListener {
            dismiss()
        }
    }
}
