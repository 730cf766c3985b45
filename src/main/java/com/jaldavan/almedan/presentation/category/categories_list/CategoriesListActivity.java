/*
 * Shows a four-column grid of categories under a toolbar with the user's coins, booster
 * multiplier, booster countdown and three assist counts. onCreate injects the model through Dagger
 * and binds the views through ButterKnife, and then fills the toolbar and the grid. After that,
 * EventBus events received while the screen is resumed update the coin text and the countdown on
 * the main thread. Picking a category, through either the adapter's listener or a
 * CategoriesClickEvent, opens CategoryActivity for it, and tapping the coin text or icon opens
 * GoldActivity.
 */
package com.jaldavan.almedan.presentation.category.categories_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.event.BoosterXTimeOut;
import com.jaldavan.almedan.event.CategoriesClickEvent;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.presentation.adapter.CategoriesListAdapter;
import com.jaldavan.almedan.presentation.category.CategoriesLisntener;
import com.jaldavan.almedan.presentation.category.CategoryActivity;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.gold.GoldActivity;
import com.jaldavan.almedan.service.BoostTimerService;
import com.jaldavan.almedan.util.SharedFunction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoriesListActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, CategoriesLisntener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Filled by the Dagger injection in onCreate; initAssistant, setTextBooster, onUpdateGoldEvent
     * and onResume all read the current user through it, so none of them may run before injection.
     */
    @Inject
    AlMedanModel mAlMedanModel;
    @BindView(R.id.toolbar_coin_text_view)
    TextView mToolbar_coin_text_view;

    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.pointDoublerTextView)
    TextView mPointDoublerTextView;
    /**
     * Written once from BoostTimerService in setBoosterTimer and afterwards only by
     * onTimeOutChangeEvent.
     */
    @BindView(R.id.pointDoublerTextView_countDown)
    TextView mPointDoublerTextView_countDown;
    @BindView(R.id.correctAnswersTextView)
    TextView mCorrectAnswersTextView;
    @BindView(R.id.tryAgainTextView)
    TextView mTryAgainTextView;
    @BindView(R.id.deleteTwoAnswersTextView)
    TextView mDeleteTwoAnswersTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_list);
        // Injection and ButterKnife.bind must both come before init(), which reads mAlMedanModel
        // and writes to the bound views.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        init();
        // The listener is attached before the home item is selected, so that selection already
        // reaches onNavigationItemSelected.
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        mBottomNavigationView.setSelectedItemId(R.id.action_home);
    }

    private void init() {
        initAssistant();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The adapter reports taps back through onItemClicked, via the listener set on the next
        // line.
        CategoriesListAdapter categoriesListAdapter = new CategoriesListAdapter(this, AppUtils.geCategories(),true);
        categoriesListAdapter.setCategoriesLisntener(this);
        mRecyclerView.setAdapter(categoriesListAdapter);
    }

    private void initAssistant() {
        // These values are read in onCreate, and the coin text again on every resume. Otherwise the
        // coin text changes only through onUpdateGoldEvent and the countdown only through
        // onTimeOutChangeEvent.
        mToolbar_coin_text_view.setText(String.valueOf(mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
        setTextBooster();
        setBoosterTimer();
        // The assist counts are read at positions 0, 1 and 2, so the assistances list must hold at
        // least three entries or get throws IndexOutOfBoundsException.
        mCorrectAnswersTextView.setText(String.valueOf(mAlMedanModel.getUserData().getMyAssistances().get(0).getAssistCount()));
        mDeleteTwoAnswersTextView.setText(String.valueOf(mAlMedanModel.getUserData().getMyAssistances().get(1).getAssistCount()));
        mTryAgainTextView.setText(String.valueOf(mAlMedanModel.getUserData().getMyAssistances().get(2).getAssistCount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeOutChangeEvent(BoosterXTimeOut timeOut) {
        // A zero time hides the countdown altogether.
        if (timeOut.getAvailableTime() == 0) {
            mPointDoublerTextView_countDown.setVisibility(View.GONE);
        } else {
            mPointDoublerTextView_countDown.setVisibility(View.VISIBLE);
            final long availableTime = timeOut.getAvailableTime();
            // Minutes are whole minutes and seconds are the remainder, without padding: 125 s
            // gives 2 minutes and 125 − 120 = 5 seconds, so "2m,5s".
            final String string = String.format(Locale.US, "%dm,%ds",
                    TimeUnit.SECONDS.toMinutes(availableTime),
                    availableTime - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(availableTime))
            );
            mPointDoublerTextView_countDown.setText(string);
        }
    }


    /**
     * The coin count is re-read from the model rather than taken from the event, so the text shows
     * whatever the model holds when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldEvent(UpdateGoldEvent event) {
        mToolbar_coin_text_view.setText(String.valueOf(mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
    }

    private void setTextBooster() {

        // US symbols keep a dot as the decimal separator whatever the device locale, and "0.0"
        // always prints one decimal, so 1.5 shows "1.5" and 2 shows "2.0".
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("0.0", otherSymbols);

        User.UserStatisticsBean.SuperboosterBean superboosterBean = mAlMedanModel.getCurrentUser().getUserStatistics().getSuperboosterX();

        final double incBooster = mAlMedanModel.getCurrentUser().getUserStatistics().getIncBooster();

        // A nonzero superbooster value below overwrites this, so it wins when both are set; if
        // neither applies, the text keeps what it had.
        if (incBooster != 0) {
            mPointDoublerTextView.setText(decimalFormat.format(incBooster));
        }

        if (superboosterBean == null) {
            return;
        }
        final double value = superboosterBean.getValue();
        if (value == 0) {
            return;
        }
        mPointDoublerTextView.setText(decimalFormat.format(value));
    }

    private void setBoosterTimer() {
        // Unlike onTimeOutChangeEvent, a zero time here leaves the countdown visible, reading
        // "0m,0s".
        if (BoostTimerService.getAvailableTime() == 0) {
            mPointDoublerTextView_countDown.setText("0m,0s");
            mPointDoublerTextView_countDown.setVisibility(View.VISIBLE);
        } else {
            mPointDoublerTextView_countDown.setVisibility(View.VISIBLE);
            final long availableTime = BoostTimerService.getAvailableTime();
            // Same split as in onTimeOutChangeEvent, so 61 s gives "1m,1s".
            final String string = String.format(Locale.US, "%dm,%ds",
                    TimeUnit.SECONDS.toMinutes(availableTime),
                    availableTime - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(availableTime))
            );
            mPointDoublerTextView_countDown.setText(string);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the Subscribe methods receive events only while
        // the screen is resumed and registrations stay balanced.
        EventBus.getDefault().register(this);
        // Coin changes posted while the screen was paused are missed, so the count is re-read on
        // every resume.
        mToolbar_coin_text_view.setText(String.valueOf(mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
        // Switches the app language to Arabic and stores that choice each time the screen resumes.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Both the coin text and the coin icon lead here.
     */
    @OnClick({R.id.toolbar_coin_text_view, R.id.toolbar_coin_image_view})
    public void onCoinClick() {
        startActivity(GoldActivity.getStartingIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoriesClickEvent(CategoriesClickEvent event) {
        startActivity(CategoryActivity.getStartingIntent(this, event.getCategory()));
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * The returned Intent carries no extras.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, CategoriesListActivity.class);
    }

    @Override
    public void onItemClicked(Category category) {
        // Same destination as onCategoriesClickEvent, but reached through the adapter's listener
        // instead of EventBus.
        startActivity(CategoryActivity.getStartingIntent(this, category));
    }
}
