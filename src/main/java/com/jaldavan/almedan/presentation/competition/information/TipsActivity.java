/*
 * Shows the static tips screen, opened from the preview screen; its only action is the toolbar
 * back arrow, which closes it through onBackPressed.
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

public class TipsActivity extends BaseActivity {

    public TipsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
    }

    /**
     * Takes no extras; the caller only supplies a Context.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, TipsActivity.class);
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }
}
