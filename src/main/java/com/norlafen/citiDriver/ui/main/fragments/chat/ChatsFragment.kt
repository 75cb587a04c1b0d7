/*
 * Shows the chat list inside MainActivity and opens a chat room when a row is tapped.
 * onViewCreated binds the layout, takes the host activity, builds the ChatsAdapter, wires the
 * toolbar back button to the activity's nav controller, and starts collecting the view model's
 * chats flow. Each emission first hides the shimmer; Loading turns it back on, Success fills the
 * list, and Error shows an alert dialog. binding and parent must be set before the setup calls,
 * because those calls read them.
 */
package com.norlafen.citiDriver.ui.main.fragments.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.ChatsAdapter
import com.norlafen.citiDriver.databinding.FragmentChatsBinding
import com.norlafen.citiDriver.pojo.Chat
import com.norlafen.citiDriver.ui.chat_room.ChatRoomActivity
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ChatsFragment : Hilt_ChatsFragment(R.layout.fragment_chats) {

    private lateinit var parent: MainActivity
    private val viewModel by viewModels<ChatsViewModel>()
    lateinit var binding: FragmentChatsBinding
    var chats: List<Chat> = ArrayList()
    lateinit var adapter: ChatsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChatsBinding.bind(requireView())
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        parent = requireActivity() as MainActivity
        binding.toolbar.titleTv.text = getString(R.string.messages)

        setupRecycler()
        onClick()
        observeData()
    }

    private fun setupRecycler() {
        adapter = ChatsAdapter(object : ChatsAdapter.OnItemClick {
            override fun onItemClickListener(chat: Chat) {
                val intent = Intent(parent, ChatRoomActivity::class.java)
                // ChatRoomActivity receives the id as a string under "user_id", not as a number.
                intent.putExtra("user_id", chat.userId.toString())
                intent.putExtra("username", chat.username)
                startActivity(intent)
            }
        })
        binding.chatsRv.adapter = adapter
    }

    private fun onClick() {
        binding.toolbar.backImg.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun observeData() {
        // Collection is suspended whenever the fragment drops below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.chats.collectLatest {
                // Runs for every state, so a Success that follows a Loading leaves the shimmer
                // hidden.
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                when (it) {
                    is Resource.Success -> {
                        // The !! throws if a Success arrives with null data.
                        chats = it.data!!
                        adapter.submitList(chats)
                        // A list with zero chats shows noChatsTv, and any non-empty list hides it.
                        binding.noChatsTv.visibility = if (chats.isEmpty()) View.VISIBLE
                        else View.GONE
                    }
                    is Resource.Loading -> {
                        binding.shimmer.visibility = View.VISIBLE
                        binding.shimmer.startShimmer()
                    }
                    is Resource.Error -> {
                        showAlertDialog(
                            childFragmentManager, it.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                }
            }
        }

    }
}
