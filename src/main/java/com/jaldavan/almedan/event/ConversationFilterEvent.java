/*
 * Stores the given text lowercased in the default locale; null text throws NullPointerException.
 */
package com.jaldavan.almedan.event;

public class ConversationFilterEvent {
    private String text;

    public ConversationFilterEvent(CharSequence text) {
        this.text = text.toString().toLowerCase();
    }

    public String getText() {
        return text;
    }
}
