/*
 * Shows the static FAQ screen; both its main button and the toolbar back arrow close it through
 * onBackPressed and return to the screen that opened it.
 */
package com.jaldavan.almedan.presentation.competition.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;

public class FaqActivity extends BaseActivity {

    public FaqActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Only click handlers are bound, so no fields are set; binding must follow setContentView.
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
    }



    @OnClick(R.id.activity_faq_button)
    public void enterCompetition() {
        onBackPressed();
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    /**
     * No extras are put on the intent, so the screen needs no input.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, FaqActivity.class);
    }
}
