/*
 * Binds the chat presenter interfaces to their concrete classes, so any injection point asking for
 * IConversationListPresenter or IChatPresenter receives ConversationListPresenter or ChatPresenter
 * instead.
 */
package com.jaldavan.almedan.presentation.chat.dagger;

import com.jaldavan.almedan.presentation.chat.conversation.ChatPresenter;
import com.jaldavan.almedan.presentation.chat.conversation.IChatPresenter;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListPresenter;
import com.jaldavan.almedan.presentation.chat.conversationList.IConversationListPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChatModule {

    @Binds
    public abstract IConversationListPresenter bindConversationListPresenter(
            ConversationListPresenter presenter);

    @Binds
    public abstract IChatPresenter bindChatPresenter(ChatPresenter presenter);
}
