package app.friendlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.um3.ui.chat.network.MessageBase

/** The new friend requests above the chats (collectFirstFlowCoroutine), one line of text each. */
open class NewFriendsAdapter(private val items: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
    }
}

/** The group invites of an inviteFlow message (collectSecondFlowCoroutine), shown as the requests are. */
class NewGroupsAdapter(invites: MessageBase<List<*>>) : NewFriendsAdapter(invites.data)
