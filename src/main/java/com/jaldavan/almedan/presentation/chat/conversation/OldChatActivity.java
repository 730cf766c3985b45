/*
 * Chat screen for one conversation: it reads the conversation id, picture URI and username from
 * its Intent, asks the injected IChatPresenter for the messages and shows them in a reversed
 * RecyclerView through ChatAdapter. Sending runs from the post button or the keyboard's Done
 * action to postMessage, then to the presenter, and comes back through addMessageComplete, which
 * puts the new message at index 0 and clears the input. The activity itself is the presenter's
 * IChatView, so results arrive through the three callbacks below on the main thread.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Message;
import com.jaldavan.almedan.data.network.request.MessageParam;
import com.jaldavan.almedan.presentation.adapter.ChatAdapter;
import com.jaldavan.almedan.presentation.chat.dagger.DaggerChatComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OldChatActivity extends BaseActivity implements IChatView {

    @Inject
    IChatPresenter mPresenter;

    @Inject
    AlMedanModel mAlMedanModel;

    @BindView(R.id.toolbar_back)
    ImageView mBack;
    @BindView(R.id.toolbar_title)
    TextView mUsername;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.activity_conversation_post_text_view)
    TextView mPostMessage;
    @BindView(R.id.activity_conversation_message_edit_text)
    EditText mContentMessage;

    private ChatAdapter mAdapter;
    private List<Message> mMessages = new ArrayList<>();
    private String mPictureUri, mConversationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        // Injection must come before attachView below, since mPresenter stays null until this
        // runs.
        DaggerChatComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);

        ButterKnife.bind(this);
        // Turns off the pull-to-refresh gesture.
        mSwipeRefresh.setEnabled(false);

        mConversationId = getIntent().getStringExtra("INTENT_EXTRA_CONVERSATION_ID");
        mPictureUri = getIntent().getStringExtra("INTENT_EXTRA_PICTURE_URI");
        mUsername.setText(getIntent().getStringExtra("INTENT_EXTRA_USERNAME"));

        mPresenter.attachView(this);
        // Can run before init() creates mAdapter because the response is delivered through the
        // main-thread scheduler, which cannot run it until onCreate has returned.
        mPresenter.loadMessages(mConversationId);

        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        init();
    }

    private void init() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(OldChatActivity.this);
        // With the reversed layout index 0 sits at the bottom, which is where addMessageComplete
        // inserts new messages and scrolls to.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ChatAdapter(OldChatActivity.this, mAlMedanModel);
        mAdapter.setData(mMessages);
        mAdapter.setPictureUri(mPictureUri);
        mRecyclerView.setAdapter(mAdapter);
        if (mMessages.size() > 0) {
            mRecyclerView.smoothScrollToPosition(mMessages.size() - 1);
        }
        setEditTextListener();
    }

    @Override
    public void loadingMessageComplete(List<Message> messages) {
        // Replaces the list reference with the presenter's list, so later inserts from
        // addMessageComplete go into that list.
        mMessages = messages;
        mAdapter.setData(mMessages);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addMessageComplete(Message message) {
        mMessages.add(0, message);
        mAdapter.setData(mMessages);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(0);
        // The input is cleared only after the server returns the message; on any failure the typed
        // text stays for another try.
        mContentMessage.setText("");
    }

    @Override
    public void hideProgressBar() {

    }

    @OnClick(R.id.activity_conversation_post_text_view)
    public void postMessage() {
        // Empty input sends nothing; text made only of spaces still has a length above 0 and is
        // sent.
        if (mContentMessage.length() > 0) {
            MessageParam messageParam = new MessageParam();
            messageParam.setContent(mContentMessage.getText().toString());
            mPresenter.sendMessage(mConversationId, messageParam);
        }
    }

    private void setEditTextListener() {
        mContentMessage.setOnEditorActionListener((textView, id, keyEvent) -> {
            // Returning true consumes Done so the keyboard's default handling does not also run;
            // any other action returns false and falls through.
            if (id == EditorInfo.IME_ACTION_DONE) {
                postMessage();
                return true;
            } else {
                return false;
            }
        });
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * The extra keys must match those read in onCreate.
     */
    public static Intent getStartingIntent(Context context, String conversationId, String pictureUri, String username) {
        Intent intent = new Intent(context, OldChatActivity.class);
        intent.putExtra("INTENT_EXTRA_CONVERSATION_ID", conversationId);
        intent.putExtra("INTENT_EXTRA_PICTURE_URI", pictureUri);
        intent.putExtra("INTENT_EXTRA_USERNAME", username);
        return intent;
    }

    /**
     * Leaves out the conversation id, so onCreate reads it as null and passes that null to
     * loadMessages and sendMessage.
     */
    public static Intent getStartingIntent(Context context, String pictureUri, String username) {
        Intent intent = new Intent(context, OldChatActivity.class);
        intent.putExtra("INTENT_EXTRA_PICTURE_URI", pictureUri);
        intent.putExtra("INTENT_EXTRA_USERNAME", username);
        return intent;
    }
}
