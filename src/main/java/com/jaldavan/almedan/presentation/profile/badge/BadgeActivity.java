/*
 * Shows a grid of the badges returned by the model's getUserBadges and closes when the toolbar
 * back arrow is tapped. onCreate injects the model through a new profile component, binds the
 * views, and then fills the grid. The injection must therefore come before the adapter is built.
 * Other screens start this activity through getStartingIntent.
 */
package com.jaldavan.almedan.presentation.profile.badge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.presentation.adapter.BadgeAdapter;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.ExpandableHeightGridView;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.util.SharedFunction;

import javax.inject.Inject;

public class BadgeActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView mBack;

    @BindView(R.id.activity_badge_grid_view)
    ExpandableHeightGridView mGridView;

    @Inject
    AlMedanModel mAlMedanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the toolbar arrow
        // and the grid in this window's views and fails if either is missing.
        setContentView(R.layout.activity_badge);
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);

        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        mGridView.setExpanded(false);
        // At this point mAlMedanModel must already hold the injected model, or reading the badges
        // would fail with a null reference.
        mGridView.setAdapter(new BadgeAdapter(BadgeActivity.this, mAlMedanModel.getUserBadges()));

        // Sets and saves the "ar" locale every time the screen is created; this runs after the
        // adapter has been built.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, BadgeActivity.class);
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }
}
