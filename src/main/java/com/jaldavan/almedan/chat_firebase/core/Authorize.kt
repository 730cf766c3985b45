/*
 * Keeps one shared set of Firebase Realtime Database references rooted at "MedanDB", plus a
 * remembered user id, and builds per-user and shared chat paths from them. setUserDocument must
 * run first, because every "my" path is built from the id it stores. An invitation writes a
 * gameInfo map with status "waiting" under the receiver's user node. It then listens on that
 * status and shows toasts as the value changes. The changeMy... methods write the status values
 * that those listeners react to.
 */
package com.jaldavan.almedan.chat_firebase.core

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.jaldavan.almedan.R
import es.dmoral.toasty.Toasty
import java.util.Date
import java.util.HashMap

object Authorize {
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val database = FirebaseDatabase.getInstance()
    private val mainNode = database.getReference("MedanDB")
    private val chatNode = mainNode.child("chat")
    /**
     * Set only by setUserDocument and read whenever a "my" path is built, so paths made before
     * that call use the initial value.
     */
    private var myUserId = ""

    /**
     * Stores the id even when nobody is signed in, but writes the epoch-millis event_last
     * timestamp only for a signed-in Firebase user; for example, player "42" writes
     * MedanDB/userId_42/event_last.
     */
    fun setUserDocument(player: String) {
        myUserId = player
        if (auth.currentUser != null) {
            mainNode.child("userId_$player").child("event_last").setValue(Date().time)
        }
    }

    fun getMyUserNode(): DatabaseReference = mainNode.child("userId_$myUserId")
    fun getOtherUserNode(userId: String): DatabaseReference = mainNode.child("userId_$userId")
    /**
     * With id "42", gameId "g1" resolves to MedanDB/userId_42/g1.
     */
    fun getMyUserChatNode(gameId: String): DatabaseReference = getMyUserNode().child(gameId)
    /**
     * Resolves to MedanDB/chat/user_chatId_<myUserId>.
     */
    fun getNewChatNode(gameId: String): DatabaseReference = chatNode.child("user_chatId_$myUserId")

    /**
     * Returns silently when no Firebase user is signed in; here the chatNode parameter shadows the
     * private field of the same name.
     */
    fun sendInvitationToUser(
        context: Context,
        chatNode: String,
        senderName: String,
        senderId: String,
        receiverId: String,
        imageURl: String,
    ) {
        if (auth.currentUser == null)
            return
        // The status listeners outlive the calling screen, so they hold the application context.
        val appContext = context.applicationContext

        val receiverNode = getOtherUserNode(receiverId)
        // The map's message_date is epoch millis, and status always starts as "waiting".
        val sendDate: MutableMap<String, Any> = HashMap()
        sendDate["message_date"] = Date().time
        sendDate["sender_id"] = senderId
        sendDate["sender_name"] = senderName
        sendDate["status"] = "waiting"
        // An empty image URL is replaced by a fixed default image link.
        if (imageURl.isEmpty())
            sendDate["sender_image"] =
                "https://is1-ssl.mzstatic.com/image/thumb/Purple71/v4/9e/49/71/9e497199-d9d2-a37c-9533-169c906ce2fa/source/256x256bb.jpg"
        else
            sendDate["sender_image"] = imageURl

        // Listeners are attached only once the write task completes, and a complete listener runs
        // whether the write succeeded or failed.
        receiverNode.child("user_chatId_$chatNode")
            .child("gameInfo").setValue(sendDate).addOnCompleteListener {
                // These are nullable vars so that each anonymous listener can remove itself by
                // reference; the ?.let skips removal if the variable is still unset.
                var statusListener: ValueEventListener? = null
                var statusListener2: ValueEventListener? = null
                // Watch the receiver's answer; on reject a second listener takes over
                statusListener = receiverNode.child("user_chatId_$chatNode")
                    .child("gameInfo").child("status")
                    .addValueEventListener(object : ValueEventListener {
                        // A value listener fires once with the current value (normally "waiting")
                        // and then again on every change.
                        override fun onDataChange(statusData: DataSnapshot) {
                            val status = statusData.getValue(String::class.java)
                            Log.e("Status", "Status --> $status")
                            // Only "start" and "reject" act; "waiting", "end", null and any other
                            // value leave the listener running.
                            when (status) {
                                "start" -> {
                                    Toasty.success(
                                        appContext,
                                        appContext.getString(R.string.chat_request_accept),
                                        Toasty.LENGTH_LONG
                                    ).show()
                                    statusListener?.let {
                                        receiverNode.child("user_chatId_$chatNode")
                                            .child("gameInfo")
                                            .child("status").removeEventListener(it)
                                    }
                                }
                                "reject" -> {
                                    // For a status that goes from waiting to reject, the first
                                    // listener removes itself, and a second one is attached to the
                                    // same path.
                                    statusListener?.let {
                                        receiverNode.child("user_chatId_$chatNode")
                                            .child("gameInfo")
                                            .child("status").removeEventListener(it)
                                    }
                                    // The second listener's initial callback already sees
                                    // "reject", so it shows the refusal toast and removes itself;
                                    // a later "start" only arrives if it fires before that
                                    // removal.
                                    statusListener2 = receiverNode.child("user_chatId_$chatNode")
                                        .child("gameInfo").child("status")
                                        .addValueEventListener(object : ValueEventListener {
                                            override fun onDataChange(statusData2: DataSnapshot) {
                                                val status2 =
                                                    statusData2.getValue(String::class.java)
                                                Log.e("Status2", "Status2 --> $status2")
                                                when (status2) {
                                                    "start" -> {
                                                        Toasty.success(
                                                            appContext,
                                                            appContext.getString(R.string.chat_request_accept),
                                                            Toasty.LENGTH_LONG
                                                        ).show()
                                                        statusListener2?.let { listener -> receiverNode.child("user_chatId_$chatNode").child("gameInfo").child("status").removeEventListener(listener) }
                                                    }
                                                    "reject" -> {
                                                        Toasty.error(
                                                            appContext,
                                                            appContext.getString(R.string.chat_request_refuse),
                                                            Toasty.LENGTH_SHORT
                                                        ).show()
                                                        statusListener2?.let { listener -> receiverNode.child("user_chatId_$chatNode").child("gameInfo").child("status").removeEventListener(listener) }

                                                    }
                                                    "waiting" -> {}
                                                    "end" -> {}
                                                    null -> {}
                                                    else -> {
                                                        println("")
                                                    }
                                                }
                                            }

                                            override fun onCancelled(p0: DatabaseError) {
                                                TODO("Not yet implemented")
                                            }
                                        })
                                }
                                "waiting" -> {}
                                "end" -> {}
                                null -> {}
                                else -> {
                                    println("")
                                }
                            }
                        }

                        override fun onCancelled(p0: DatabaseError) {
                            TODO("Not yet implemented")
                        }
                    })
            }
    }


    /**
     * Writes the same gameInfo map as an invitation, but under MedanDB/chat/<chatNode>/gameInfo,
     * without the user_chatId_ prefix and without listening for answers.
     */
    fun createChatNode(
        chatNode: String,
        senderName: String,
        senderId: String,
        receiverId: String,
        imageURl: String,
    ) {
        if (auth.currentUser == null)
            return
        // This is the same path as the private chatNode field.
        val chatRef = mainNode.child("chat")
        val sendDate: MutableMap<String, Any> = HashMap()
        sendDate["message_date"] = Date().time
        sendDate["sender_id"] = senderId
        sendDate["sender_name"] = senderName
        sendDate["status"] = "waiting"
        if (imageURl.isEmpty())
            sendDate["sender_image"] =
                "https://is1-ssl.mzstatic.com/image/thumb/Purple71/v4/9e/49/71/9e497199-d9d2-a37c-9533-169c906ce2fa/source/256x256bb.jpg"
        else
            sendDate["sender_image"] = imageURl

        chatRef.child(chatNode).child("gameInfo").setValue(sendDate)
    }

    /**
     * The leading underscore keeps the parameter from clashing with the chatNode field.
     */
    fun getChatNode(_chatNode: String): DatabaseReference = chatNode.child(_chatNode)

    /**
     * Writes a status such as "start" or "reject" under the shared MedanDB/chat/<key>/gameInfo
     * node.
     */
    fun changeMyRequestStatus(key: String, value: String) {
        getChatNode(key).child("gameInfo").child("status").setValue(value)
    }

    /**
     * To reach the path an inviter watches, the key must carry the prefix; for example, user 7
     * with key "user_chatId_abc" writes MedanDB/userId_7/user_chatId_abc/gameInfo/status.
     */
    fun changeMyNodeRequestStatus(key: String, value: String) {
        getMyUserChatNode(key).child("gameInfo").child("status").setValue(value)
    }

}
