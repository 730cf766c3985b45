/*
 * Shows the quiz category picker: a fixed list of twelve categories in a four-column grid, the
 * toolbar coin balance, owned assistance counts and the booster multiplier and timer. onCreateView
 * inflates the layout, registers with EventBus, injects the model, binds views and starts the
 * banner, then init fills the list and calls initAssistant; injection and binding must come first
 * because init reads both. EventBus events later refresh the timer and coins or open a category,
 * and onResume re-runs initAssistant. Choosing a category through either the adapter callback or
 * CategoriesClickEvent starts CategoryActivity.
 */
package com.jaldavan.almedan.presentation.category.categories_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.Ads.BannerAd;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.CategoryDescription;
import com.jaldavan.almedan.data.model.CategoryName;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserData;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the adapter as its CategoriesLisntener, so a grid tap arrives in onItemClicked;
 * CategoriesClickEvent is a second route to the same screen.
 */
public class CategoriesListFragment extends BaseFragment implements CategoriesLisntener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.correctAnswersTextView)
    TextView mCorrectAnswersTextView;
    @BindView(R.id.tryAgainTextView)
    TextView mTryAgainTextView;
    @BindView(R.id.deleteTwoAnswersTextView)
    TextView mDeleteTwoAnswersTextView;
    @BindView(R.id.assistance_first_shield_image_view)
    ImageView assistanceFirstShieldImageView;
    @BindView(R.id.assistance_second_shield_image_view)
    ImageView assistanceSecondShieldImageView;
    @BindView(R.id.boosters_second_shield_image_view)
    ImageView mSuperBoosterImageView;
    @BindView(R.id.assistance_third_shield_image_view)
    ImageView assistanceThirdShieldImageView;
    @BindView(R.id.second_chance_nb)
    TextView secondChanceNB;
    @BindView(R.id.fifty_fifty_nb)
    TextView fiftyFiftyNB;
    @BindView(R.id.cheat_nb)
    TextView cheatNB;
    @BindView(R.id.toolbar_coin_text_view)
    TextView mToolbarCoinText;
    @BindView(R.id.super_booster_text_view)
    TextView mSuperBoosterTextView;
    @BindView(R.id.banner_adView)
    AdView banner_adView;
    @BindView(R.id.super_boosters_text_view)
    TextView superBoostersTextView;

    /**
     * Set by the Dagger component in onCreateView before init runs; it is read for coins,
     * assistances and boosters.
     */
    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * The same list instance is handed to the adapter, and init clears it before refilling, so a
     * second onCreateView on this fragment does not duplicate the twelve entries.
     */
    List<Category> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_list, container, false);
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // bound views exist.
        EventBus.getDefault().register(this);
        // Must run before init, because init and initAssistant read mAlMedanModel.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
        // Binding must precede the banner and init, which both use the bound view fields.
        ButterKnife.bind(this, view);
        AppUtils.rotateBackIcon(view);
        BannerAd bannerAd = new BannerAd(getActivity(), banner_adView);
        bannerAd.show();
        init();
        return view;
    }

    private void init() {
        // Only the coin text is guarded this way; if the model, user or statistics is null, the
        // coin label keeps whatever the layout gives it.
        if (mAlMedanModel != null
                && mAlMedanModel.getCurrentUser() != null
                && mAlMedanModel.getCurrentUser().getUserStatistics() != null)
            mToolbarCoinText.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
        initAssistant();
        // Fixed category list: server id, name, description and icon
        categories.clear();
        categories.add(new Category("5a2d3dff93071300042252bf",new CategoryName("","علوم"),new CategoryDescription("","فئة اسئلة العلوم العامة."),R.drawable.ic_category_science));
        categories.add(new Category("5a4b27f1636a2f000444115a",new CategoryName("","كرة القدم"),new CategoryDescription("","فئة الرياضة , اسئلة رياضية خاصة بكرة القدم "),R.drawable.ic_category_football));
        categories.add(new Category("5a4b280e636a2f000444115b",new CategoryName("","رياضة"),new CategoryDescription("","جميع انواع الرياضة"),R.drawable.ic_category_sports));
        categories.add(new Category("5a4b2906636a2f000444115c",new CategoryName("","ماركات"),new CategoryDescription("","اسئلة الماركات والبراندات الخاصة بلازياء والفاش"),R.drawable.ic_category_brands_new));
        categories.add(new Category("5a4b2946636a2f000444115d",new CategoryName("","تاريخ"),new CategoryDescription("","اسئلة تاريخ"),R.drawable.ic_category_books));
        categories.add(new Category("5a4b2992636a2f000444115e",new CategoryName("","فن"),new CategoryDescription("","اسئلة للمشاهير والفنانين ونجوم السينما"),R.drawable.ic_category_paint));
        categories.add(new Category("5a4b29af636a2f000444115f",new CategoryName("","سيارات"),new CategoryDescription("","اسئلة خاصة بالسيارات والمركبات"),R.drawable.ic_category_vehicles));
        categories.add(new Category("5a4b29cc636a2f0004441160",new CategoryName("","جغرافيا"),new CategoryDescription("","اسئلة الجغرافيا المتنوعة"),R.drawable.ic_category_world));
        categories.add(new Category("5c0dfd32c05bd800041f2234",new CategoryName("","من هو؟"),new CategoryDescription("", "أسئلة عن شخصيات مهمة"),R.drawable.ic_category_figures));
        categories.add(new Category("5a7ade8bc95877000422cf29",new CategoryName("","صورة وسؤال"),new CategoryDescription("","انظر الى الصورة لمعرفة الجواب، الاسئلة منوعة وممتعة"),R.drawable.ic_category_image_question));
        categories.add(new Category("5d024d45b90c1a000466e810",new CategoryName("","عالم الحيوان"),new CategoryDescription("","فئة مشوقة ومذهلة للحيوانات وعالم الطبيعة"),R.drawable.ic_category_animal));
        categories.add(new Category("5d593e156e65ff00032fb508",new CategoryName("","لغتنا العربية"),new CategoryDescription("","اسئلة ممتعة في المعاني والقواعد واستخدام اللغة"),R.drawable.ic_category_quran));


        // With four columns the twelve categories fill exactly three rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(manager);
        CategoriesListAdapter categoriesListAdapter = new CategoriesListAdapter(getActivity(), categories, true);
        categoriesListAdapter.setCategoriesLisntener(this);
        mRecyclerView.setAdapter(categoriesListAdapter);

    }

    /**
     * Reads the remaining time from BoostTimerService and hides the label when it is zero; the
     * "0m,0s" text is set first, so the label has a sensible value if something later makes it
     * visible.
     */
    private void setBoosterTimer() {
        if (BoostTimerService.getAvailableTime() == 0) {
            superBoostersTextView.setText("0m,0s");
            superBoostersTextView.setVisibility(View.GONE);
        } else {
            superBoostersTextView.setVisibility(View.VISIBLE);
            long timeMillis = BoostTimerService.getAvailableTime();
            // Available time is in seconds: show whole minutes and remaining seconds
            String timerVal = String.format(Locale.US, "%dm,%ds",
                    TimeUnit.SECONDS.toMinutes(timeMillis),
                    timeMillis - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(timeMillis)));
            // For example, 125 seconds gives toMinutes = 2 and 125 - 120 = 5, so the label reads
            // "2m,5s".
            superBoostersTextView.setText(timerVal);
        }
    }


    /**
     * Delivered on the main thread, so the handler can change views directly; it uses the same
     * minutes-and-seconds format as setBoosterTimer, but takes the time from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeOutChangeEvent(BoosterXTimeOut boosterXTimeOut) {
        if (boosterXTimeOut.getAvailableTime() == 0) {
            superBoostersTextView.setVisibility(View.GONE);
            // When the boost runs out, initAssistant re-reads the booster values so the multiplier
            // label follows the model after expiry.
            initAssistant();
        } else {
            superBoostersTextView.setVisibility(View.VISIBLE);
            long timeMillis = boosterXTimeOut.getAvailableTime();
            String timerVal = String.format(Locale.US, "%dm,%ds",
                    TimeUnit.SECONDS.toMinutes(timeMillis),
                    timeMillis - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(timeMillis)));
            superBoostersTextView.setText(timerVal);
        }
    }


    /**
     * Unlike init, this performs no null checks, so it requires the current user and its
     * statistics to be present whenever an UpdateGoldEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldEvent(UpdateGoldEvent event) {
        mToolbarCoinText.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
    }

    /**
     * Rebuilds the assistance and booster area from the model. It resets every assistance view to
     * hidden and then reveals only those the user owns. Names are matched by exact, case-sensitive
     * equals; unknown names are ignored, and a repeated name leaves the last count shown.
     */
    private void initAssistant() {

        setBoosterTimer();


        // Hiding everything first makes sure an assistance that has gone from the model since the
        // last call does not stay visible.
        assistanceFirstShieldImageView.setVisibility(View.GONE);
        cheatNB.setVisibility(View.GONE);
        assistanceSecondShieldImageView.setVisibility(View.GONE);
        fiftyFiftyNB.setVisibility(View.GONE);
        assistanceThirdShieldImageView.setVisibility(View.GONE);
        secondChanceNB.setVisibility(View.GONE);
        secondChanceNB.setOnClickListener(v -> {
        });


        // Without user data, or when the assistance list is null, every assistance view stays
        // hidden and the booster views are left as they were.
        if (mAlMedanModel.getUserData() != null) {
            List<UserData.MyAssistancesBean> myAssistancesBeans = mAlMedanModel.getUserData().getMyAssistances();
            if (myAssistancesBeans != null) {
                if (myAssistancesBeans.size() != 0) {
                    for (UserData.MyAssistancesBean myAssistancesBean : myAssistancesBeans) {
                        String name = myAssistancesBean.getAssistance().getName();
                        // The count is cast to int before display, so any fractional part is
                        // dropped.
                        int count = (int) myAssistancesBean.getAssistCount();
                        if (name.equals("correct_anwer")) {
                            assistanceFirstShieldImageView.setVisibility(View.VISIBLE);
                            cheatNB.setVisibility(View.VISIBLE);
                            cheatNB.setText(String.valueOf(count));
                        }
                        if (name.equals("fifty_fifty")) {
                            assistanceSecondShieldImageView.setVisibility(View.VISIBLE);
                            fiftyFiftyNB.setVisibility(View.VISIBLE);
                            fiftyFiftyNB.setText(String.valueOf(count));
                        }
                        if (name.equals("second_chance")) {
                            assistanceThirdShieldImageView.setVisibility(View.VISIBLE);
                            secondChanceNB.setVisibility(View.VISIBLE);
                            secondChanceNB.setText(String.valueOf(count));
                        }
                    }
                } else {
                    assistanceFirstShieldImageView.setVisibility(View.GONE);
                    cheatNB.setVisibility(View.GONE);
                    assistanceSecondShieldImageView.setVisibility(View.GONE);
                    fiftyFiftyNB.setVisibility(View.GONE);
                    assistanceFirstShieldImageView.setVisibility(View.GONE);
                    secondChanceNB.setVisibility(View.GONE);
                }

                // US symbols keep a dot separator and Latin digits even after onResume switches
                // the app to Arabic; a value of 1.5 is shown as "x1.5" and 2 as "x2.0".
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                final DecimalFormat df = new DecimalFormat("0.0", symbols);
                // A positive superboosterX wins; incBooster is shown only when superboosterX is
                // null or not above zero.
                User.UserStatisticsBean.SuperboosterBean superboosterX = mAlMedanModel.getCurrentUser().getUserStatistics().getSuperboosterX();
                if (superboosterX != null && superboosterX.getValue() > 0) {
                    double value = superboosterX.getValue();
                    mSuperBoosterImageView.setVisibility(View.VISIBLE);
                    mSuperBoosterTextView.setVisibility(View.VISIBLE);
                    mSuperBoosterTextView.setText("x" + df.format(value));
                } else {
                    mSuperBoosterImageView.setVisibility(View.GONE);
                    mSuperBoosterTextView.setVisibility(View.GONE);
                    double incBooster = mAlMedanModel.getCurrentUser().getUserStatistics().getIncBooster();
                    // Any non-zero incBooster, negative ones included, makes the multiplier
                    // visible.
                    if (incBooster != 0) {
                        mSuperBoosterTextView.setVisibility(View.VISIBLE);
                        mSuperBoosterImageView.setVisibility(View.VISIBLE);
                        mSuperBoosterTextView.setText("x" + df.format(incBooster));
                    } else {
                        mSuperBoosterTextView.setVisibility(View.GONE);
                        mSuperBoosterImageView.setVisibility(View.GONE);
                    }
                }


            }
        }

    }

    /**
     * Forces the Arabic locale, then refreshes the assistance area so its counts match the model
     * each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");
        initAssistant();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super pairs with the registration in onCreateView, so no further
        // events reach views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * The coin image and the coin text both lead here, and both open the gold screen.
     */
    @OnClick({R.id.toolbar_coin_image_view, R.id.toolbar_coin_text_view})
    public void onCoinClick() {
        startActivity(GoldActivity.getStartingIntent(getActivity()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoriesClickEvent(CategoriesClickEvent categoriesClickEvent) {
        startActivity(CategoryActivity.getStartingIntent(getActivity(), categoriesClickEvent.getCategory()));
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        // Requires the fragment to be attached, since getActivity is dereferenced without a check.
        getActivity().onBackPressed();
    }


    /**
     * Builds an explicit Intent for CategoriesListActivity for callers to start; the fragment
     * itself never calls it.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, CategoriesListActivity.class);
    }

    /**
     * Called by CategoriesListAdapter with the tapped Category, which is passed unchanged to
     * CategoryActivity.
     */
    @Override
    public void onItemClicked(Category category) {
        startActivity(CategoryActivity.getStartingIntent(getActivity(), category));
    }

}
