/*
 * Shows a chat with technical support: the view model's message stream fills a list adapter, and
 * sending a message passes its text to the view model and also appends it to the adapter so it
 * appears at once. The steps in onViewCreated run in a set order: the binding and adapter are
 * created before the click handlers and the collector use them. Pull-to-refresh asks the view
 * model to reload, and the collector turns the spinner on or off for each state.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.MessagesAdapter
import com.norlafen.citiDriver.databinding.FragmentTechSupportBinding
import com.norlafen.citiDriver.pojo.Message
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class TechSupportFragment : Hilt_TechSupportFragment(R.layout.fragment_tech_support) {
    private val viewModel: TechViewModel by viewModels()
    private lateinit var parent: MainActivity
    lateinit var binding: FragmentTechSupportBinding
    /**
     * Holds the last list received on success; it starts as an empty mutable list.
     */
    var messages: List<Message> = mutableListOf()
    lateinit var adapter: MessagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTechSupportBinding.bind(requireView())
        parent = requireActivity() as MainActivity
        binding.toolbar.titleTv.text = getString(R.string.technical_support)
        binding.toolbar.containerCl.background =
            ContextCompat.getDrawable(requireContext(), R.color.blue)
        binding.toolbar.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Must run before observeData, because the collector assigns to the lateinit adapter.
        setupChats()
        onClick()
        observeData()
    }

    private fun setupChats() {
        adapter = MessagesAdapter()
        binding.messagesRv.adapter = adapter
    }

    private fun onClick() {
        binding.sendImg.setOnClickListener {
            if (!TextUtils.isEmpty(binding.messageEt.text)) {
                viewModel.sendMessageToSupport(binding.messageEt.text.toString())
                // The message is added to the adapter right after the send call starts, so it
                // shows before any reply arrives.
                adapter.addMessage(Message(1,binding.messageEt.text.toString(),getString(R.string.now)))
                // Scrolls to the last index: after adding a third message, this scrolls to
                // position 2.
                binding.messagesRv.scrollToPosition(adapter.messages.size - 1)
                // The field is cleared only after both reads of its text.
                binding.messageEt.setText("")
            }
        }
        binding.refresher.setOnRefreshListener {
            viewModel.getTechMessages()
        }
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Collection stops with the view lifecycle, so the binding is not touched after the view
        // is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.messages.collectLatest { response ->
                binding.refresher.isRefreshing = false
                when (response) {
                    is Resource.Error -> {
                        showAlertDialog(childFragmentManager, response.message.toString())
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        binding.refresher.isRefreshing = true
                    }
                    is Resource.Success -> {
                        // Success must carry non-null data, or the !! throws.
                        messages = response.data!!
                        adapter.messages = messages as MutableList<Message>
                        binding.messagesRv.scrollToPosition(messages.size - 1)
                    }
                }
            }
        }
    }
}
