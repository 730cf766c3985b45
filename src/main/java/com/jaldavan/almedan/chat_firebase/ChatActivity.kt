/*
 * Runs a two-person chat on a Firebase Realtime Database node whose key comes from the launching
 * Intent. onCreate reads the extras, binds the views, then attaches a listener on gameInfo/status,
 * the send handler and a child listener that hands each stored message to ChatAdapter. Sending
 * pushes an encrypted ChatMessage under the same node, so every client listening there, this one
 * included, gets it through onChildAdded. The gameInfo/status value coordinates closing: onDestroy
 * writes "end", the peer's status listener deletes the node and finishes, and isChatDeleted stops
 * the deleting side from writing the status back.
 */
package com.jaldavan.almedan.chat_firebase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.jaldavan.almedan.Ads.Interstitial_Ad
import com.jaldavan.almedan.R
import com.jaldavan.almedan.base.BaseActivity
import com.jaldavan.almedan.chat_firebase.core.Authorize
import com.jaldavan.almedan.chat_firebase.core.ChatMessage
import com.jaldavan.almedan.chat_firebase.core.LanguageContext
import com.jaldavan.almedan.chat_firebase.core.encryption.Security
import com.jaldavan.almedan.data.network.NetworkStateService
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity
import com.jaldavan.almedan.util.SharedFunction

import es.dmoral.toasty.Toasty

class ChatActivity : BaseActivity() {

    private var myName: String? = ""
    private var myId: String = ""
    private var myUserId: String? = ""
    private var userId: String? = ""

    /**
     * Kept so onDestroy can detach the exact listener instances added in trackingMessages and
     * chatStatusTracking, since Firebase removes a listener only by the same object.
     */
    private var chatListener: ChildEventListener? = null
    private var statusListener: ValueEventListener? = null


    private var otherUserId: String? = ""//تحديد الاستقبال
    private var chatNode: String? = ""

    /**
     * Taken from the isReceiver extra; it picks myId and is passed on to ChatAdapter.
     */
    private var isReceiver : Boolean = false
    private var mNetworkState: NetworkStateService?=null

    /**
     * Set once this side has removed the chat node after seeing "end". onDestroy then skips
     * writing "end", because setValue would create gameInfo/status again under the deleted node.
     */
    private var isChatDeleted: Boolean = false

    private lateinit var btnSend: TextView
    private lateinit var etMessage: TextView
    internal lateinit var rvChat: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var tvUserName: TextView

    private var otherPlayerUserName: String = ""
    private var otherPlayerImage: String = ""

    /**
     * Keys shared by the code that starts this screen and by onCreate, which reads them back.
     */
    companion object{
        var USER_NAME_HOLDER: String = "USER_NAME_HOLDER"
        var USER_ID_HOLDER:String  = "userId"
        var PICTURE_HOLDER:String  = "OTHER_PLYER_IMAGE_HOLDER"
        var IS_RECEIVER_HOLDER:String  ="isReceiver"
        var CHAT_NODE:String  ="chatNode"
        var SENDER_HOLDER:String  ="SENDER"
        var RECEVER_HOLDER :String = "RECEVER"


        var SENDERUSERNAME:String = "MyName"
        var SENDERID:String = "myID"

        /**
         * Packs the other user's id, picture, name, the receiver flag and the chat node under the
         * keys onCreate reads. It sets neither SENDERUSERNAME nor SENDERID, so a chat started this
         * way keeps myName and myUserId at their empty defaults.
         */
        fun getStartingIntent(
            callingContext: Context,
            userID: String,
            chatNode: String,
            pictureUri: String,
            username: String,
            isReceiver: Boolean
        ): Intent {
            val intent = Intent(callingContext, OldChatActivity::class.java)
            intent.putExtra(USER_ID_HOLDER, userID)
            intent.putExtra(PICTURE_HOLDER, pictureUri)
            intent.putExtra(USER_NAME_HOLDER,username)
            intent.putExtra(IS_RECEIVER_HOLDER,isReceiver)
            intent.putExtra(CHAT_NODE,chatNode)
            return intent
        }
        /**
         * Process-wide copy of the sender id, written in onCreate only when SENDERID is present,
         * so it keeps its last value from one chat to the next.
         */
        var MYUSERID:String = ""
    }

    override fun onResume() {
        super.onResume()
        // Applied again on each resume, not only at creation.
        SharedFunction.changeLanguage(this,"ar")
        SharedFunction.saveLocale(this,"ar")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        mNetworkState= NetworkStateService()

        // Each extra is read only when present, so a missing key leaves the field's default.
        // CHAT_NODE is read unconditionally and is null when absent; every later chatNode!!
        // requires it to be set.
        if(intent!=null){
            if(intent.extras!=null){
                if(intent.extras!!.containsKey(USER_NAME_HOLDER)){
                    otherPlayerUserName= intent.extras!!.getString(USER_NAME_HOLDER).toString()
                }
                if(intent.extras!!.containsKey(PICTURE_HOLDER)){
                    otherPlayerImage= intent.extras!!.getString(PICTURE_HOLDER).toString()
                }
                if(intent.extras!!.containsKey(USER_ID_HOLDER)){
                    userId= intent.extras!!.getString(USER_ID_HOLDER)
                }
                if(intent.extras!!.containsKey(IS_RECEIVER_HOLDER)){
                    isReceiver= intent.extras!!.getBoolean(IS_RECEIVER_HOLDER)
                }
                chatNode=intent.extras!!.getString(CHAT_NODE)

                if(intent.extras!!.containsKey(SENDERUSERNAME)){
                    myName= intent.extras!!.getString(SENDERUSERNAME)
                }
                if(intent.extras!!.containsKey(SENDERID)){
                    myUserId= intent.extras!!.getString(SENDERID)
                    MYUSERID = myUserId.toString()
                }
                // USER_ID_HOLDER fills both userId and otherUserId with the same value.
                if(intent.extras!!.containsKey(USER_ID_HOLDER)){
                    otherUserId = intent.extras!!.getString(USER_ID_HOLDER)
                }

            }
        }

        println(".. userId : $userId")
        println(".. chatNode : $chatNode")

        // Must run before setSupportActionBar and the listener setup below, which all use the
        // lateinit views.
        initViw()


        // myId becomes the literal role tag "RECEVER" or "SENDER".
        if(isReceiver){ // Receiving side of the chat
            myId = RECEVER_HOLDER
        }else{
            myId= SENDER_HOLDER
        }


        setSupportActionBar(toolbar)

        // Navigation button closes the chat
        toolbar.setNavigationOnClickListener { view ->
            // Show interstitial ad
            var interstitial= Interstitial_Ad(this);
             interstitial.show()
            // finish leads to onDestroy, which writes "end" and so closes the chat for the other
            // side as well.
            finish()
        }

        // All three calls attach to chatNode, so it must already be filled from the extras.
        chatStatusTracking()
        clickers()
        trackingMessages()
    }

    private fun initViw() {
        toolbar=findViewById(R.id.toolbar)
        tvUserName = findViewById(R.id.tv_user_name)
        rvChat=findViewById(R.id.rvChat)
        btnSend=findViewById(R.id.btnSend)
        etMessage=findViewById(R.id.etMessage)
        tvUserName.setText(otherPlayerUserName)

    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is in place before any resources are loaded, so layouts and strings
        // resolve through it.
        super.attachBaseContext(LanguageContext.getLanguageAwareContext(newBase))
    }


    private fun trackingMessages() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.stackFromEnd = true
        // With reverseLayout, adapter position 0 is drawn at the bottom edge, which is why the
        // code below scrolls to 0 rather than to the last index.
        linearLayoutManager.reverseLayout = true
        // When the list's bottom edge moves up, for example because the soft keyboard opens, it
        // scrolls back to position 0 after 100 ms, once the smaller size has been laid out.
        rvChat.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                rvChat.postDelayed(Runnable {
                    rvChat.smoothScrollToPosition(
                        0
                    )
                }, 100)
            }
        }
        val messageList: MutableList<ChatMessage> = ArrayList()
        // Requires a signed-in user; the !! below throws when uid is null.
        val receiveId = Authorize.auth.uid
        val chatAdapter = ChatAdapter(
            messageList,
            receiveId!!,
            isReceiver,
            this
        )
        chatAdapter.updateImages("", otherPlayerImage)

        rvChat.layoutManager = linearLayoutManager
        rvChat.adapter = chatAdapter
        println(".. Authorize6")

        // Firebase calls onChildAdded once for each existing child and then once for each new one,
        // so stored history and live messages take the same path.
        chatListener = Authorize
            .getChatNode(chatNode!!)
            .addChildEventListener(object : ChildEventListener {
                override fun onCancelled(error: DatabaseError) {
                    Log.e("TYPE", "onCancelled")
                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
                    Log.e("TYPE", "onChildMoved")
                }

                override fun onChildChanged(
                    dataSnapshot: DataSnapshot,
                    previousChildName: String?
                ) {
                    Log.e("TYPE", "onChildChanged")
                }



                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                    Log.e("TYPE", "onChildAdded")

                    val key = dataSnapshot.key
                    println(".... Chat list /  $key ==>  ${dataSnapshot.value}")
                    // gameInfo holds the status that chatStatusTracking watches, not a message, so
                    // it is skipped.
                    if (key == "gameInfo")
                        return

                    try {// Entries that cannot be read as messages are ignored


                        val msg = dataSnapshot.getValue(
                            ChatMessage::class.java
                        )
                        // Only a snapshot that decodes into a ChatMessage reaches the adapter; the
                        // view then jumps to position 0, the bottom edge.
                        if (msg != null) {
                            chatAdapter.addOneMsg(msg)
                            rvChat.scrollToPosition(0)
                        }

                    } catch (_: Exception) {

                    }
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    Log.e("TYPE", "onChildRemoved")
                }
            })
    }

    private fun clickers() {
        btnSend.setOnClickListener {
            // Empty text sends nothing; text made only of spaces is still sent.
            if (etMessage.text.toString().isEmpty()){
                return@setOnClickListener
            }
            println(".. Authorize7")

            // push() creates a new, time-ordered unique key under the chat node, so messages from
            // both sides never overwrite each other and reach every listener's onChildAdded, this
            // client's included.
            val ref = Authorize.getChatNode(chatNode!!).push()

            // The fields are the current time in milliseconds as a string, the sender name, the
            // sender id and the encrypted text. myName and myUserId must be non-null here.
            ref.setValue(
                ChatMessage(
                    System.currentTimeMillis().toString(),
                    myName!!,
                    myUserId!!,
                    Security.encryptString(etMessage.text.toString())!!
                )
            )
            // Cleared as soon as setValue is issued, without waiting for the write to complete.
            etMessage.text = ""

            println("......Cht/send Mesage / myId: $myUserId")

        }
    }

    private  fun chatStatusTracking(){


        // Of the status values, only "end" triggers any action; any other value is just logged.
        statusListener = Authorize
            .getChatNode(chatNode!!)
            .child("gameInfo")
            .child("status")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) { // <-- Tracks the chat status

                    val status = p0.getValue(String::class.java)
                    Log.e("Status", "Status --> $status")

                    when (status){


                        "end" -> {

                            Toasty.warning(this@ChatActivity, getString(R.string.chat_ended), Toast.LENGTH_LONG).show()
                            // Deletes the whole chat node, messages and gameInfo alike. Whichever
                            // side sees "end" first performs the delete.
                            Authorize
                                .getChatNode(chatNode!!)
                                .removeValue()
                            // Set before finish so that onDestroy does not write "end" into the
                            // removed node.
                            isChatDeleted = true
                            finish()
                        }

                    }
                }
                override fun onCancelled(error: DatabaseError) {
                    TODO("Not yet implemented")
                }
            })


    }

    /* An event to track chat status */
    private fun trackChattingStatus() {

                statusListener = Authorize
                    .getChatNode(chatNode!!)
                    .child("gameInfo")
                    .child("status")
                    .addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(p0: DataSnapshot) { // <-- Tracks the chat status

                            val status = p0.getValue(String::class.java)
                            Log.e("Status", "Status --> $status")

                            when (status){

                                "start" -> {
                                    Toasty.success(this@ChatActivity, getString(R.string.chat_request_accept), Toast.LENGTH_LONG).show()
                                }
                                "reject" -> {
                                    Toasty.error(this@ChatActivity, getString(R.string.chat_request_refuse), Toast.LENGTH_LONG).show()
                                }
                                "end" -> {
                                    Toasty.warning(this@ChatActivity, getString(R.string.chat_ended), Toast.LENGTH_LONG).show()

                                }

                            }
                        }
                        override fun onCancelled(error: DatabaseError) {
                        }
                    })


            }

    override fun onDestroy() {
        super.onDestroy()
        // Each listener is removed from the same reference it was added to; removing it from a
        // different path would leave it attached.
        if (statusListener != null)
            Authorize
                .getChatNode(chatNode!!)
                .child("gameInfo")
                .child("status")
                .removeEventListener(statusListener!!)
        if (chatListener != null)
            Authorize
                .getChatNode(chatNode!!)
                .removeEventListener(chatListener!!)
        // Leaving the screen by any route but a configuration change writes "end". The other
        // side's status listener then removes the node and closes its chat.
        if (!isChatDeleted && !isChangingConfigurations)
            changeEndStatus()
    }


    /**
     * Writing "end" is the signal the other client's chatStatusTracking reacts to by deleting the
     * node and closing its screen.
     */
    private fun changeEndStatus() {
        println(".. Authorize4")

        Authorize
            .getChatNode(chatNode!!)
            .child("gameInfo")
            .child("status").setValue("end")
    }

}
