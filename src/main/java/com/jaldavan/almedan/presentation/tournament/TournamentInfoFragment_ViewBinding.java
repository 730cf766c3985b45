/*
 * Connects a TournamentInfoFragment to the views of its inflated layout and later undoes that
 * connection. The constructor looks up each required view by id and stores it in one of the
 * fragment's fields. It also attaches debounced click listeners that call the fragment's register,
 * prizes and rules handlers. The three clicked views are kept in this object so that unbind can
 * remove their listeners. After unbind the fragment's view fields are null, and calling unbind
 * again throws.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavan.almedan.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

/**
 * Acts as the Unbinder for one fragment instance, so the fragment can release its views when its
 * view hierarchy goes away.
 */
public class TournamentInfoFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. It is non-null only between construction and the first unbind, and
     * unbind uses that null to detect a second call.
     */
    private TournamentInfoFragment target;
    /**
     * The clicked views are held here because unbind must clear their listeners. Without that,
     * each view would keep a reference to the fragment through its anonymous listener.
     */
    private View registerClickView;
    private View prizesClickView;
    private View rulesClickView;

    /**
     * source is the root view the ids are searched under. Each findRequired lookup throws if its
     * id is missing or the view has the wrong type, and the description string names the field or
     * method in the error message. Binding therefore fails fast on a layout that does not match
     * the fragment.
     */
    public TournamentInfoFragment_ViewBinding(final TournamentInfoFragment TournamentInfoFragment, View source) {
        this.target = TournamentInfoFragment;

        TournamentInfoFragment.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_tournament_desc, "field 'tvDesc'", TextView.class);
        TournamentInfoFragment.imgCover = Utils.findRequiredViewAsType(source, R.id.img_tournament_photo, "field 'imgCover'", ImageView.class);
        TournamentInfoFragment.activeTournamentView = Utils.findRequiredViewAsType(source, R.id.active_tournament_view, "field 'activeTournamentView'", LinearLayout.class);
        TournamentInfoFragment.mTournamentPointsProgressBar = Utils.findRequiredViewAsType(source, R.id.tournaments_point_progress_bar, "field 'mTournamentPointsProgressBar'", RoundedHorizontalProgressBar.class);
        TournamentInfoFragment.tvTournamentPointValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tvTournamentPointValue'", TextView.class);
        TournamentInfoFragment.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
        // The register view is both stored in a field and given a click handler. It is looked up
        // once, then cast to RelativeLayout, so the same View object serves both roles.
        View view = Utils.findRequiredView(source, R.id.register_view, "field 'registerInCompetitionButton' and method 'onRegisterButtonClicked'");
        TournamentInfoFragment.registerInCompetitionButton = Utils.castView(view, R.id.register_view, "field 'registerInCompetitionButton'", RelativeLayout.class);
        this.registerClickView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs its re-enable step. A rapid double tap therefore calls
        // onRegisterButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                TournamentInfoFragment.onRegisterButtonClicked();
            }
        });
        TournamentInfoFragment.tournamentsPointView = Utils.findRequiredViewAsType(source, R.id.tournaments_point_view, "field 'tournamentsPointView'", RelativeLayout.class);
        TournamentInfoFragment.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        TournamentInfoFragment.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        TournamentInfoFragment.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_mins, "field 'tvMin'", TextView.class);
        TournamentInfoFragment.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        TournamentInfoFragment.tvRegisterButtonText = Utils.findRequiredViewAsType(source, R.id.tv_register_button_text, "field 'tvRegisterButtonText'", TextView.class);
        TournamentInfoFragment.tvCompetitionStartOrEnd = Utils.findRequiredViewAsType(source, R.id.tv_competition_start_end, "field 'tvCompetitionStartOrEnd'", TextView.class);
        // The prizes and rules buttons have no field in the fragment. They are only looked up here
        // to receive click handlers, and the local view variable is reused for them.
        view = Utils.findRequiredView(source, R.id.btn_prizes, "method 'onPrizesButtonClicked'");
        this.prizesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                TournamentInfoFragment.onPrizesButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_competition_rules, "method 'onCompetitionRulesButtonClicked'");
        this.rulesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                TournamentInfoFragment.onCompetitionRulesButtonClicked();
            }
        });
    }

    /**
     * Clears every view field in the fragment so it does not hold on to views that are no longer
     * shown, then detaches all three click listeners.
     */
    @Override
    public void unbind() {
        TournamentInfoFragment TournamentInfoFragment = this.target;
        // Reading target into a local and checking it first makes a second unbind throw
        // IllegalStateException instead of failing on the already-nulled click views below.
        if (TournamentInfoFragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        TournamentInfoFragment.tvDesc = null;
        TournamentInfoFragment.imgCover = null;
        TournamentInfoFragment.activeTournamentView = null;
        TournamentInfoFragment.mTournamentPointsProgressBar = null;
        TournamentInfoFragment.tvTournamentPointValue = null;
        TournamentInfoFragment.imgLock = null;
        TournamentInfoFragment.registerInCompetitionButton = null;
        TournamentInfoFragment.tournamentsPointView = null;
        TournamentInfoFragment.tvDay = null;
        TournamentInfoFragment.tvHour = null;
        TournamentInfoFragment.tvMin = null;
        TournamentInfoFragment.tvSecond = null;
        TournamentInfoFragment.tvRegisterButtonText = null;
        TournamentInfoFragment.tvCompetitionStartOrEnd = null;

        // Each listener is removed before the field is cleared. Swapping the two steps would throw
        // a NullPointerException.
        this.registerClickView.setOnClickListener(null);
        this.registerClickView = null;
        this.prizesClickView.setOnClickListener(null);
        this.prizesClickView = null;
        this.rulesClickView.setOnClickListener(null);
        this.rulesClickView = null;
    }
}
