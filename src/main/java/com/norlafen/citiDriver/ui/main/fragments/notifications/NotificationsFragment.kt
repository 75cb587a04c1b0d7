/*
 * Shows the user's notifications in a list. When the view is created it binds the layout, sets the
 * toolbar title, attaches the adapter, wires the back button, and starts collecting the view
 * model's notification stream. Each emission hides the shimmer placeholder, then shows it again
 * while loading, submits the list on success, or shows an alert dialog with the error message.
 */
package com.norlafen.citiDriver.ui.main.fragments.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.NotificationsAdapter
import com.norlafen.citiDriver.databinding.FragmentNotificationsBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    internal lateinit var binding: FragmentNotificationsBinding
    private lateinit var parent: MainActivity
    private val viewModel by viewModels<NotificationsViewModel>()

    internal lateinit var adapter: NotificationsAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNotificationsBinding.bind(requireView())
        // The cast throws if any activity other than MainActivity hosts this fragment.
        parent = requireActivity() as MainActivity
        binding.toolbar.titleTv.text = getString(R.string.notifications)

        setupRecycler()
        onClick()
        observeData()
    }

    private fun setupRecycler() {
        adapter = NotificationsAdapter()
        binding.notificationsRv.adapter = adapter
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener { parent.navController.popBackStack() }
    }

    private fun observeData() {
        // Collection is suspended below STARTED and cancelled when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.notifications.collectLatest {
                // Hiding the shimmer first means only a Loading emission leaves it visible.
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                when (it) {
                    is Resource.Loading -> {
                        binding.shimmer.visibility = View.VISIBLE
                        binding.shimmer.startShimmer()
                    }
                    is Resource.Success -> {
                        // Success must carry non-null data, or this throws.
                        adapter.submitList(it.data!!)
                    }
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, "${it.message}")
                    }
                    else -> Unit
                }
            }
        }
    }

}
