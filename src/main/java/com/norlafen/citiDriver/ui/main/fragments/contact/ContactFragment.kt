/*
 * Shows a contact screen with a phone number filled from the view model's contact state. Tapping
 * the number or its icon dials it, tapping the support row opens tech support, and the back button
 * returns. onViewCreated binds the layout and caches the hosting MainActivity before wiring
 * listeners and starting observation, because both of those use binding and parent. A Loading
 * state shows the activity's loading indicator, and an Error state shows an alert dialog.
 */
package com.norlafen.citiDriver.ui.main.fragments.contact

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.databinding.FragmentContactBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.makePhoneCall
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment(R.layout.fragment_contact) {
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContactBinding
    private val viewModel: ContactViewModel by viewModels()
    /**
     * Gives access to the activity's navController and loading indicator. The cast throws
     * ClassCastException if the fragment is hosted by any other activity.
     */
    lateinit var parent: MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Binds to the view already inflated from the layout id passed to the constructor.
        binding = FragmentContactBinding.bind(requireView())
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text = getString(R.string.contact_us)
        onClick()
        observeData()
    }

    private fun onClick() {

        // Reads the number at tap time, so after a Success it dials the fetched phone rather than
        // the layout's initial text.
        binding.callImg.setOnClickListener { requireContext().makePhoneCall(binding.phoneTv.text.toString()) }
        binding.phoneTv.setOnClickListener { requireContext().makePhoneCall(binding.phoneTv.text.toString()) }
        binding.contactImg.setOnClickListener { parent.navController.navigate(R.id.action_contactFragment_to_techSupportFragment) }
        binding.contactTv.setOnClickListener { parent.navController.navigate(R.id.action_contactFragment_to_techSupportFragment) }
        binding.forwardImg.setOnClickListener { parent.navController.navigate(R.id.action_contactFragment_to_techSupportFragment) }


        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }

    }

    private fun observeData() {
        // Collection runs only while the view is at least STARTED and ends with the view, and
        // collectLatest drops unfinished handling of an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.contact.collectLatest {
                // Any new state first clears the previous loading indicator
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        childFragmentManager.showAlertDialog(it.message.toString())
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Success is expected to carry non-null data, because the !! throws
                        // NullPointerException otherwise.
                        binding.phoneTv.text = it.data!!.phone

                    }
                }
            }
        }
    }
}
