/*
 * A dialog fragment that lets the user switch the app language between English and Norwegian.
 * onCreateView must run first, because it sets the binding and the host MainActivity.
 * onViewCreated then sizes the window and checks the button for the current language. Only after
 * that does it attach the radio group listener. A change stores the language code in PrefsHelper,
 * applies it through updateLanguage, and pops the host's navigation back to homeFragment.
 */
package com.norlafen.citiDriver.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.DialogLanguageBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.updateLanguage
import java.util.Locale

class LanguageDialog : DialogFragment() {

    companion object {
        fun newInstance() = LanguageDialog()
    }

    private lateinit var binding: DialogLanguageBinding
    private lateinit var parent: MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLanguageBinding.inflate(inflater)
        parent = requireActivity() as MainActivity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI checks a button before the listener exists, so the first selection does not save
        // anything or navigate.
        setupUI()
        onClick()
    }

    private fun setupUI() {
        // The dialog is 80% of the screen width; for example, 1080 px gives 864 px.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)

       // Fall back to the device language when no language has been saved yet
       val lang = PrefsHelper.language.ifEmpty {
           val default = Locale.getDefault().language
           // Only a Norwegian device locale ("no", or "nb" for Bokmål) is kept; every other
           // device language falls back to "en".
           if (default in listOf("no", "nb")) "no" else "en"
       }

       // A stored value other than "en" or "no" leaves both buttons unchecked.
       if (lang == "en"){
           binding.enRb.isChecked = true
       }else if (lang == "no") {
           binding.noRb.isChecked = true
       }

    }

    private fun onClick() {
        binding.rg.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.en_rb -> {
                    PrefsHelper.language = "en"
                    updateLanguage(requireContext())
                }

                R.id.no_rb -> {
                    PrefsHelper.language = "no"
                    updateLanguage(requireContext())
                }
            }

            // The language is stored before navigating, and homeFragment itself stays on the
            // stack.
            parent.navController.popBackStack(R.id.homeFragment, false)
        }
    }
}
