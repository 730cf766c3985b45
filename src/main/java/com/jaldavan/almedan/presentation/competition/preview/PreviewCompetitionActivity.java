/*
 * Shows a competition preview in one of two states chosen by the isAnnounced extra: either the
 * announced content or the started content is made visible, and the other is removed from the
 * layout. It then appends rank rows to a linear layout and wires the toolbar, history and tips
 * clicks. The history and tips handlers are optional because either view may be absent from the
 * inflated layout.
 */
package com.jaldavan.almedan.presentation.competition.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.presentation.competition.information.TipsActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.history.WinnerHistoryActivity;

public class PreviewCompetitionActivity extends BaseActivity {

    @BindView(R.id.activity_preview_competition_linear_layout)
    LinearLayout mLayout;
    @BindView(R.id.content_activity_preview_competition_announced)
    View mAnnouncedView;
    @BindView(R.id.content_activity_preview_competition_started)
    View mStartedView;

    /**
     * Stays false when the intent has no extras, so a bare intent shows the started state.
     */
    Boolean isAnnounced = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_competition);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is missing, so extras without "isAnnounced"
            // also select the started state.
            isAnnounced = extras.getBoolean("isAnnounced");
        }

        if (isAnnounced) {
            mAnnouncedView.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden block takes no space; for example,
            // isAnnounced true shows mAnnouncedView and collapses mStartedView.
            mStartedView.setVisibility(View.GONE);
        } else {
            mAnnouncedView.setVisibility(View.GONE);
            mStartedView.setVisibility(View.VISIBLE);
        }

        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        displayItem();
    }

    private void displayItem() {
        // Inflates 20 copies of item_rank and appends them in order; with a null parent the item
        // root's layout attributes are not applied, and mLayout's default layout params are used
        // instead.
        for (int i = 0; i < 20; i++) {
            View view = getLayoutInflater().inflate(R.layout.item_rank, null);
            mLayout.addView(view);
        }
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.activity_preview_competition_history_text_view)
    @Optional
    public void openHistoryWinner() {
        startActivity(WinnerHistoryActivity.getStartingIntent(this));
    }

    @OnClick(R.id.activity_preview_competition_button)
    @Optional
    public void openTips() {
        startActivity(TipsActivity.getStartingIntent(this));
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent getStartingIntent(Context context, boolean isAnnounced) {
        Intent intent = new Intent(context, PreviewCompetitionActivity.class);
        intent.putExtra("isAnnounced", isAnnounced);
        return intent;
    }
}
