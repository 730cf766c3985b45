/*
 * Shows the category list in a four-column grid and, when one is tapped, opens
 * WaitingForPlayerActivity with the chosen Category and the User this screen was started with. The
 * User arrives under the "INTENT_EXTRA_USER_POSITION" key, which getStartingIntent writes and
 * onCreate reads, so both places must keep the same key. Taps reach onItemClicked through the
 * CategoriesLisntener that init registers on the adapter.
 */
package com.jaldavan.almedan.presentation.category.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.presentation.adapter.CategoriesListAdapter;
import com.jaldavan.almedan.presentation.category.CategoriesLisntener;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.game.WaitingForPlayerActivity;
import com.jaldavan.almedan.util.SharedFunction;

public class ChooseCategoryActivity extends BaseActivity implements CategoriesLisntener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private User mUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);

        // Must come after setContentView, because binding looks the views up in the window's decor
        // view and fails on a missing required view.
        ButterKnife.bind(this);

        // Null when the activity is started without this extra, and that null is passed on
        // unchanged to WaitingForPlayerActivity.
        mUser = (User) getIntent().getSerializableExtra("INTENT_EXTRA_USER_POSITION");

        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        init();
    }

    private void init() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Registering this activity as the adapter's listener is what routes grid taps to
        // onItemClicked.
        CategoriesListAdapter mAdapter = new CategoriesListAdapter(this, AppUtils.geCategories(), false);
        mAdapter.setCategoriesLisntener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the "ar" setting is applied again whenever the screen returns
        // to the front.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    public static Intent getStartingIntent(Context context, User user) {
        Intent intent = new Intent(context, ChooseCategoryActivity.class);
        intent.putExtra("INTENT_EXTRA_USER_POSITION", user);
        return intent;
    }

    @Override
    public void onItemClicked(Category category) {
        startActivity(WaitingForPlayerActivity.getStartingIntent(this, mUser, category));
    }
}
