/*
 * Finds the history fragment's recycler view and empty-message text in the inflated layout and
 * assigns them to its fields. unbind nulls both and throws if it has already run.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;

public class TournamentHistoryFragment_ViewBinding implements Unbinder {
    private TournamentHistoryFragment target;

    /**
     * The source is the fragment's root view; a missing view makes the lookup throw.
     */
    public TournamentHistoryFragment_ViewBinding(TournamentHistoryFragment target, View source) {
        this.target = target;

        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerviw, "field 'historyRecyclerView'", RecyclerView.class);
        target.tvNoTournaments = Utils.findRequiredViewAsType(source, R.id.tv_no_tournament, "field 'tvNoTournaments'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyRecyclerView = null;
        target.tvNoTournaments = null;
    }
}
