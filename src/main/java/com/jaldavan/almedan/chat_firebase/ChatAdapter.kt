/*
 * Shows chat messages in a RecyclerView, with a different row layout for the current user's
 * messages and for other senders' messages. getItemViewType picks the row type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the message to that holder's bind.
 * Each bind decrypts the text with Security.decryptString and shows the send time as hours and
 * minutes. addOneMsg puts new messages at index 0, while addMoreInList adds a batch at the end.
 */
package com.jaldavan.almedan.chat_firebase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jaldavan.almedan.R
import com.jaldavan.almedan.chat_firebase.core.ChatMessage
import com.jaldavan.almedan.chat_firebase.core.encryption.Security

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

class ChatAdapter(private val list: MutableList<ChatMessage>, private val myUserId: String, private val isRecever: Boolean, private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_OTHER_CHAT = 1
        private const val VIEW_MY_CHAT = 2
    }

    var myProfileImage: String = ""
    var otherPlayerProfileImage: String = ""

    override fun getItemViewType(position: Int): Int {
        val currentMsgConversa = list[position]
        // The check uses the static ChatActivity.MYUSERID, not the myUserId constructor argument,
        // so any message whose sender_id differs from it gets the other-sender layout.
        if (currentMsgConversa.sender_id != ChatActivity.MYUSERID) {
            return VIEW_OTHER_CHAT
        } else {
            return VIEW_MY_CHAT
        }
    }

    /**
     * Only sets the fields and calls no notify method, so rows already on screen keep their old
     * image until they are bound again.
     */
    fun updateImages(myProfileImage: String, otherPlayerProfileImage: String) {
        this.myProfileImage = myProfileImage
        this.otherPlayerProfileImage = otherPlayerProfileImage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_MY_CHAT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_me, parent, false)
            MyChatVh(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_chat_other, parent, false)
            OtherChatVh(view)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addMoreInList(listItems: List<ChatMessage>?) {
        if (listItems != null) {
            // The old size is read before addAll so it is the first new position; with 10 items
            // and 5 added, rows 10 to 14 are reported as inserted.
            val start:Int = list.size
            list.addAll(listItems)
            this.notifyItemRangeInserted(start, listItems.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyChatVh) {
            holder.bind(list[position])
        }
        if (holder is OtherChatVh) {
            holder.bind(list[position])
        }
    }

    /**
     * Inserting at 0 moves every existing item down one position, and notifyItemInserted(0) tells
     * the RecyclerView about that shift.
     */
    fun addOneMsg(model: ChatMessage) {
        list.add(0, model)
        notifyItemInserted(0)
    }

    inner class MyChatVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMessage: TextView = itemView.findViewById(R.id.tvMessage)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)

        fun bind(model: ChatMessage?) {
            if (model != null) {
                tvMessage.text = Security.decryptString(model.text)
                //get then convert your timestamp (string/long) to readable date and time
                try {
                    // HH is the 24-hour clock; message_date is read as epoch milliseconds, so 0
                    // shows the hour and minute of the epoch in the device time zone.
                    val sdf = SimpleDateFormat("HH:mm")
                    val netDate = Date(model.message_date.toLong())
                    tvDate.text = sdf.format(netDate)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    inner class OtherChatVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOtherMessage: TextView = itemView.findViewById(R.id.tvOtherMessage)
        var tvOtherDate: TextView = itemView.findViewById(R.id.tvOtherDate)
        var profileImage: CircleImageView = itemView.findViewById(R.id.ivOtherImage)

        fun bind(model: ChatMessage?) {
            if (model != null) {
                tvOtherMessage.text = Security.decryptString(model.text)
                // the message's send time, read as in MyChatVh
                try {
                    val sdf = SimpleDateFormat("HH:mm")
                    val netDate = Date(model.message_date.toLong())
                    tvOtherDate.text = sdf.format(netDate)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
                // Every other-sender row loads the same otherPlayerProfileImage and shows the
                // avatar drawable until the image loads.
                Glide.with(mContext)
                        .load(otherPlayerProfileImage)
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(profileImage)
            }
        }
    }
}
