package com.norlafen.citiDriver.ui.main.fragments.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentAboutBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the terms text in the about layout, the same way RegTermsFragment does at sign-up.
 */
@AndroidEntryPoint
class TermsFragment : Hilt_TermsFragment(R.layout.fragment_about) {

    lateinit var parent: MainActivity
    lateinit var binding: FragmentAboutBinding

    private val viewModel: TermsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAboutBinding.bind(requireView())
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text = getString(R.string.terms_conditions)

        onClick()
        observeData()
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        lifecycleScope.launchWhenStarted {
            viewModel.terms.collectLatest {
                // The loader is hidden on every emission and shown again only for Loading.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }

                    is Resource.Idle -> Unit

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        binding.txtTv.text = it.data!!.terms
                    }
                }
            }
        }
    }
}
