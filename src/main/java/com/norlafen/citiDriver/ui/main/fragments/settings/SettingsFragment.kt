/*
 * Shows the app language on a button and lets the user open a language dialog or go back.
 * onViewCreated sets up the view binding and the host activity first, because both setupUI and
 * onClick depend on them.
 */
package com.norlafen.citiDriver.ui.main.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.FragmentSettingsBinding
import com.norlafen.citiDriver.ui.dialogs.LanguageDialog
import com.norlafen.citiDriver.ui.main.MainActivity
import java.util.Locale

class SettingsFragment : Fragment(R.layout.fragment_settings) {
    private lateinit var binding: FragmentSettingsBinding
    private lateinit var parent: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(requireView())
        // The cast fails at runtime if this fragment is hosted by any activity other than
        // MainActivity.
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.setText(getString(R.string.settings))

        setupUI()
        onClick()
    }

    private fun setupUI() {
        // An empty saved language falls back to the device locale, but only Norwegian ("no", or
        // "nb" for Bokmål) is kept; any other locale shows as English.
        val lang = PrefsHelper.language.ifEmpty {
            if (Locale.getDefault().language in listOf("no", "nb")) "no" else "en"
        }
        // If the saved value is neither "en" nor "no", the button keeps the text set in its
        // layout.
        if (lang == "en") {
            binding.langBtn.setText(getString(R.string.english))
        } else if (lang == "no") {
            binding.langBtn.setText(getString(R.string.norwegian))
        }
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }

        binding.langBtn.setOnClickListener {
            val locale = LanguageDialog.newInstance()
            // The dialog is shown through childFragmentManager, so it belongs to this fragment,
            // and its class name is used as the tag.
            locale.show(childFragmentManager, LanguageDialog::class.java.canonicalName)
        }
    }
}
