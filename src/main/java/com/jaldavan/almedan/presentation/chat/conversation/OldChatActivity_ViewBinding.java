/*
 * Looks up OldChatActivity's views in source when constructed, stores them in the activity's
 * fields, and wires debounced click listeners that call back() and postMessage() on the activity.
 * unbind reverses this: it nulls the fields, removes both listeners and drops the target, and a
 * second unbind throws IllegalStateException. The one-argument constructor searches the window's
 * decor view, so the layout must already be set on the activity.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

/**
 * Binds the conversation's views, the post click and the toolbar back click. Required lookups
 * throw if a view is missing or has another type.
 */
public class OldChatActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind uses it to detect a second call.
     */
    private OldChatActivity target;

    /**
     * Kept so unbind can detach the listeners installed here.
     */
    private View viewToolbarBack;
    private View viewPostMessage;

    public OldChatActivity_ViewBinding(OldChatActivity target) {
        // The decor view is the root of the whole window, including the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public OldChatActivity_ViewBinding(final OldChatActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", ImageView.class);
        viewToolbarBack = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables, so a fast double
        // tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Captures the activity, so the listener keeps a reference to it until unbind
                // removes the listener.
                target.back();
            }
        });
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mUsername'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // Same pattern as the back view: a required lookup, a typed cast, then a debounced
        // listener kept for unbind.
        view = Utils.findRequiredView(source, R.id.activity_conversation_post_text_view, "field 'mPostMessage' and method 'postMessage'");
        target.mPostMessage = Utils.castView(view, R.id.activity_conversation_post_text_view, "field 'mPostMessage'", TextView.class);
        viewPostMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.postMessage();
            }
        });
        target.mContentMessage = Utils.findRequiredViewAsType(source, R.id.activity_conversation_message_edit_text, "field 'mContentMessage'", EditText.class);
    }

    @Override
    public void unbind() {
        OldChatActivity target = this.target;
        // Without this guard, a second unbind would reach the listener views after they were set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind hits the guard above.
        this.target = null;

        target.mBack = null;
        target.mUsername = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mPostMessage = null;
        target.mContentMessage = null;

        // Removing the listeners drops the anonymous classes and, with them, their references to
        // the activity.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewPostMessage.setOnClickListener(null);
        viewPostMessage = null;
    }
}
