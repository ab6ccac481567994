package app.friendlist

import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.chat.ChatActionViewModel
import com.dratevex.um3.ui.chat.network.MessageBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MessageListFragment.collectSecondFlowCoroutine() {
    ChatActionViewModel.inviteFlow.collect {
        Log.d("ChatActionViewModel", "+ChatListFragment inviteFlow.collect 收到群聊邀请: ${(it as MessageBase<List<*>>).data.size}")
        lifecycleScope.launch(Dispatchers.Main) {
            binding.rvNewGroup.adapter = NewGroupsAdapter(it)
            binding.rvNewGroup.layoutManager = LinearLayoutManager(this@collectSecondFlowCoroutine.context)
            binding.llNewGroup.visibility = View.VISIBLE
        }
    }
}
