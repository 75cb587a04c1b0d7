/*
 * Shows a list of help questions from HelpViewModel. A shimmer placeholder appears while loading,
 * and an alert dialog appears on error. onViewCreated binds the view and caches the host
 * MainActivity. It then attaches the adapter and back button before it starts collecting
 * questions.
 */
package com.norlafen.citiDriver.ui.main.fragments.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.QuesAdapter
import com.norlafen.citiDriver.databinding.FragmentHelpBinding
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment(R.layout.fragment_help) {

    lateinit var binding: FragmentHelpBinding
    private lateinit var parent: MainActivity
    lateinit var adapter: QuesAdapter
    private val viewModel: HelpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before the three setup calls below, since each one uses it.
        binding = FragmentHelpBinding.bind(requireView())
        parent = requireActivity() as MainActivity

        binding.toolbar.titleTv.text = getString(R.string.help)

        setupRecycler()
        onClick()
        observeData()
    }

    private fun setupRecycler() {
        adapter = QuesAdapter()
        binding.quesRv.adapter = adapter
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Collection pauses while the fragment is below STARTED. collectLatest drops unfinished
        // handling when a newer state arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.questions.collectLatest {
                // The shimmer is hidden for every state, so only Loading turns it back on.
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                when(it) {
                    is Resource.Success -> {
                        // Success is expected to carry data, and `!!` throws if it is null. The
                        // assignment replaces the adapter's whole list.
                        adapter.questions = it.data!!
                    }

                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, it.message.toString())
                    }

                    is Resource.Loading -> {
                        binding.shimmer.visibility = View.VISIBLE
                        binding.shimmer.startShimmer()
                    }
                    is Resource.Idle -> {}
                }
            }
        }
    }
}
