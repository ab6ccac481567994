package app.friendlist

import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.chat.ChatActionViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageListFragment.collectFirstFlowCoroutine() {
    ChatActionViewModel.friendFlow.collect {
        Log.d("ChatActionViewModel", "-ChatListFragment friendFlow.collect 收到好友请求: ${(it as List<*>).size}")
        lifecycleScope.launch(Dispatchers.Main) {
            binding.rvNewFriend.adapter = NewFriendsAdapter(it)
            binding.rvNewFriend.layoutManager = LinearLayoutManager(this@collectFirstFlowCoroutine.context)
            binding.llNewFriend.visibility = View.VISIBLE
        }
    }
}
