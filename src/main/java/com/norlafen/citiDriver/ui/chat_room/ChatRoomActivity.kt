/*
 * Shows the chat with one user, whose id and name come from the launching intent, and keeps it
 * current by asking the view model to reload that user's chat periodically and on pull-to-refresh.
 * Reload results come back through the view model's messages flow, which observeData collects to
 * update the adapter and the refresh spinner. Sending a message passes the text to the view model
 * and also appends a local copy straight away. The periodic job started in onCreate is cancelled
 * in onDestroy.
 */
package com.norlafen.citiDriver.ui.chat_room

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.adapters.MessagesAdapter
import com.norlafen.citiDriver.databinding.ActivityChatRoomBinding
import com.norlafen.citiDriver.pojo.Message
import com.norlafen.citiDriver.utils.Resource
import com.norlafen.citiDriver.utils.launchPeriodicAsync
import com.norlafen.citiDriver.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ChatRoomActivity : Hilt_ChatRoomActivity(){
    private val viewModel: ChatRoomViewModel by viewModels()
    lateinit var binding: ActivityChatRoomBinding
    var messages:List<Message> =ArrayList()
    lateinit var adapter: MessagesAdapter
    @get:JvmName("chatUserId") @set:JvmName("chatUserId")
    private var userId:Int by Delegates.notNull()
    private lateinit var userName:String
    private lateinit var chatsTimer: Deferred<Unit>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The extra is read as a string and parsed, so a missing or non-numeric user_id makes
        // toInt throw here.
        userId = intent.getStringExtra("user_id").toString().toInt()
        userName = intent.getStringExtra("username").toString()
        binding.toolbar.titleTv.text = userName
        Log.d(TAG, "onCreate: ${intent.extras}")
        // Reload the chat every 5 seconds while the activity is alive
        chatsTimer = launchPeriodicAsync(lifecycleScope,TimeUnit.SECONDS.toMillis(5)){
            viewModel.getChatByUserId(
                userId)
        }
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
            // Blank input is ignored, so no empty message is sent.
            if (!TextUtils.isEmpty(binding.messageEt.text)){
                viewModel.sendMessage(userId,binding.messageEt.text.toString())
                // The local copy uses id 0 and the "now" label; the next successful reload
                // replaces the whole adapter list.
                adapter.addMessage(Message(0,binding.messageEt.text.toString(),getString(R.string.now)))
                binding.messagesRv.scrollToPosition(adapter.messages.size-1)
                binding.messageEt.setText("")
            }
        }
        binding.refresher.setOnRefreshListener {
            viewModel.getChatByUserId(userId)
        }
        binding.toolbar.backImg.setOnClickListener {
            finish()
        }
    }

    private fun observeData() {
        lifecycleScope.launchWhenStarted {
            viewModel.messages.collectLatest {
                // The spinner is cleared on every emission and turned back on only while the state
                // is Loading.
                binding.refresher.isRefreshing=false
                when(it){
                    is Resource.Error -> showAlertDialog(supportFragmentManager,it.message.toString())
                    is Resource.Idle -> {}
                    is Resource.Loading -> {binding.refresher.isRefreshing=true}
                    is Resource.Success -> {
                        messages = it.data!!
                        adapter.messages = messages as MutableList<Message>
                        binding.messagesRv.scrollToPosition(messages.size-1)
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        // Cancelled before super.onDestroy so no reload keeps running after the screen closes.
        chatsTimer.cancel()
        super.onDestroy()
    }
    companion object{
        private const val TAG = "ChatRoomActivity"
    }
}
