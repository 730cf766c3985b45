/*
 * Shows the screen at the end of a competition with two actions: opening the score details in
 * GameDetailsActivity, or closing, which behaves like the system back key.
 */
package com.jaldavan.almedan.presentation.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;

public class CompetitionCompleteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_complete);
        ButterKnife.bind(this);
    }

    /**
     * Builds a plain explicit Intent with no extras.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, CompetitionCompleteActivity.class);
    }

    //    Buttons click
    @OnClick(R.id.competition_complete_details_button)
    public void scoreDetails() {
        startActivity(GameDetailsActivity.getStartingIntent(this));
    }

    @OnClick(R.id.competition_complete_close_image_button)
    public void back() {
        onBackPressed();
    }
}
