/*
 * Builds its two children in code, with no layout file: a single-line search field with a search
 * icon and a clear icon to its right. Both listeners read the handler field on each event, so the
 * handler can be set or replaced at any time and may stay null.
 */
package com.jaldavan.almedan.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Search box with a clear button. The keyboard's search action hands the text to the handler;
 * the clear button empties the box and tells the handler.
 */
public class CustomSearchBar extends LinearLayout {

    private final EditText searchBox;
    private SearchBarHandler searchBarHandler;
    private Activity activity;

    public CustomSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        searchBox = new EditText(context);
        searchBox.setSingleLine(true);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
        // Returns true for every editor action, so the action is consumed whatever its id and even
        // with no handler set; the text is trimmed, so "  cat " arrives as "cat".
        searchBox.setOnEditorActionListener((view, actionId, event) -> {
            if (searchBarHandler != null) {
                searchBarHandler.updateSearchBarTxt(searchBox.getText().toString().trim());
            }
            return true;
        });

        ImageView clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setOnClickListener(view -> {
            // Emptying the text does not fire the editor action, so the handler learns of the
            // clear only through onSearchBarCleared.
            searchBox.setText("");
            if (searchBarHandler != null) {
                searchBarHandler.onSearchBarCleared();
            }
        });

        // Zero width with weight 1 lets the box take all the space the icon leaves.
        addView(searchBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSearchBarHandler(SearchBarHandler searchBarHandler) {
        this.searchBarHandler = searchBarHandler;
    }

    public void setSearchBoxHint(String hint) {
        searchBox.setHint(hint);
    }

    public interface SearchBarHandler {
        void updateSearchBarTxt(String text);

        void onSearchBarCleared();
    }
}
