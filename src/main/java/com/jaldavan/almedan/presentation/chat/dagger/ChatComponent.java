/*
 * Injection component for the chat screens, scoped by ChatScope, that takes its shared
 * dependencies from AppComponent and its presenter bindings from ChatModule.
 */
package com.jaldavan.almedan.presentation.chat.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.presentation.chat.conversation.OldChatActivity;
import com.jaldavan.almedan.presentation.chat.conversationList.ConversationListFragment;

import dagger.Component;

@ChatScope
@Component(dependencies = {AppComponent.class}, modules = {ChatModule.class})
public interface ChatComponent {
    void inject(OldChatActivity chatActivity);
    void inject(ConversationListFragment conversationListFragment);
}
