/*
 * Shows the signed-in user's own profile and lets a guest link a Google or Facebook account.
 * Dagger fills the injected presenter, model and network service in onCreateView, and then the
 * presenter is attached. setProfileData and refreshUIData read the current user, user data and
 * badges from the shared model and fill the bound views; the presenter, onResume and
 * UpdateGoldEvent each trigger them. Guest linking runs through chained action sheets tagged "1"
 * and "2", then either a Google sign-in intent or a Facebook login button. Both results pass
 * through onActivityResult before reaching the presenter. EventBus registration and presenter
 * attachment in onCreateView are undone in onDestroyView.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.cuptech.actionsheet.ActionItem;
import com.github.cuptech.actionsheet.ActionSheet;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.CoinClickEvent;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.OpenAllBadgeEvent;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.presentation.adapter.BadgesGridAdapter;
import com.jaldavan.almedan.presentation.connect.account_creation.AccountCreationActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.presentation.profile.settings.SettingsActivity;
import com.jaldavan.almedan.presentation.stats.AvgAssistFragment;
import com.jaldavan.almedan.presentation.stats.GoodAnswerFragment;
import com.jaldavan.almedan.presentation.stats.NbQuestionAnsweredFragment;
import com.jaldavan.almedan.presentation.stats.TimeSpentFragment;
import com.jaldavan.almedan.presentation.stats.WinRatioFragment;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for every action sheet it opens, so one
 * onActionButtonClick handles all sheets and tells them apart by tag.
 */
public class MyProfileFragment extends BaseFragment implements IMyProfileView, ActionSheet.ActionSheetListener {

    /**
     * Null until the Dagger injection in onCreateView, so nothing may call the presenter before
     * that runs.
     */
    @Inject
    IMyProfilePresenter mPresenter;

    /**
     * Holds the current user, user data and badges; the display methods read from here, not from
     * presenter arguments.
     */
    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * Builds the no-internet dialog and is checked before each networked click.
     */
    @Inject
    NetworkStateService mNetworkState;

    /**
     * Shown on the first load when the device is online but the user has no stats yet;
     * setProfileData hides it.
     */
    @BindView(R.id.my_profile_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.fragment_my_profile_avatar_image_view)
    CircleImageView mProfileIcon;

    @BindView(R.id.fragment_my_profile_flag_image_view)
    CircleImageView mFlag;

    /**
     * Filled with the coin statistic cast to int, so a value of 12.7 shows as "12".
     */
    @BindView(R.id.toolbar_coin_text_view)
    TextView mToolbarCoinText;

    @BindView(R.id.fragment_my_profile_name_text_view)
    TextView mUserName;

    @BindView(R.id.toolbar_login_name_text_view)
    TextView loginName;
    @BindView(R.id.fragment_my_profile_country_text_view)
    TextView mCountry;

    @BindView(R.id.card_stats_profile_nb_following_text_view)
    TextView mNbFollowing;

    @BindView(R.id.card_stats_profile_nb_followers_text_view)
    TextView mNbFollowers;

    @BindView(R.id.card_stats_profile_nb_game_played_text_view)
    TextView mNbGamesPlayed;

    /**
     * Shows the regular booster multiplier as "x" followed by one decimal, for example "x2.0".
     */
    @BindView(R.id.boosters_first_shield_text_view)
    TextView mBoosterRegular;

    /**
     * Count for the assistance named "correct_anwer"; hidden unless user data lists it.
     */
    @BindView(R.id.cheat_nb)
    TextView cheatNB;
    @BindView(R.id.fifty_fifty_nb)
    TextView fiftyFiftyNB;
    @BindView(R.id.second_chance_nb)
    TextView secondChanceNB;

    @BindView(R.id.fragment_my_profile_all_badge_text_view)
    TextView mAllBadges;


    /**
     * Shown and hidden together with mBoosterRegular and its shield image.
     */
    @BindView(R.id.boosters_first_shield_regular_text_view)
    TextView firstShieldRegularTextView;
    /**
     * Shown and hidden together with the superbooster image and its value text.
     */
    @BindView(R.id.super_boosters_text_view)
    TextView superBoostersTextView;
    @BindView(R.id.assistance_first_shield_image_view)
    ImageView assistanceFirstShieldImageView;
    @BindView(R.id.assistance_second_shield_image_view)
    ImageView assistanceSecondShieldImageView;
    @BindView(R.id.assistance_third_shield_image_view)
    ImageView assistanceThirdShieldImageView;
    @BindView(R.id.boosters_first_shield_image_view)
    ImageView boostersFirstShieldImage_view;
    @BindView(R.id.boosters_second_shield_image_view)
    ImageView mSuperBoosterImageView;

    /**
     * Visibility is set in onResume and refreshUIData; a click only acts when the current user is
     * a guest.
     */
    @BindView(R.id.completeRegisterButton)
    Button completeRegister;

    /**
     * Pages of statistics fragments; setProfileData sets a new adapter on each call.
     */
    @BindView(R.id.fragment_my_profile_view_pager)
    ViewPager mViewPager;
    /**
     * Kept on the same page as the pager through the pager's onPageSelected callback.
     */
    @BindView(R.id.fragment_my_profile_page_indicator_view)
    PageIndicatorView pageIndicatorView;

    @BindView(R.id.super_booster_text_view)
    TextView mSuperBoosterTextView;

    @BindView(R.id.toolbar_settings)
    ImageView mToolbarSettings;


    @BindView(R.id.toolbar_coin_image_view)
    ImageView mToolbarCoinIcon;

    /**
     * Four-column grid of earned badge drawables; hidden unless the model holds at least one
     * badge.
     */
    @BindView(R.id.badgesRecycleView)
    RecyclerView badgesRecycleView;

    /**
     * Created once in onCreateView and reused: shown when a networked action is tried offline,
     * dismissed on a NetworkChangeEvent that reports internet.
     */
    private Dialog mDialogNoInternet;


    /**
     * Built in onCreateView from options that request an ID token and email; signIn depends on it.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * The Facebook login flow starts when this button is clicked programmatically from action
     * sheet "2"; its callback is registered in onCreateView.
     */
    @BindView(R.id.facebook_login_btn)
    LoginButton facebookLoginButton;
    /**
     * Receives every activity result whose request code is not RC_SIGN_IN and forwards it to the
     * Facebook callback.
     */
    private CallbackManager callbackManager;
    private static final String TAG = "SignInActivity";
    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to route
     * the result.
     */
    private static final int RC_SIGN_IN = 9001;


    /**
     * Order matters here: the SDK is set up before inflation, injection before attachView, and
     * views are bound before the presenter or the progress bar can touch them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets the application id and initialises the Facebook SDK with the host activity, before
        // the layout that holds the LoginButton is inflated.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(getActivity());

        View view = inflater.inflate(R.layout.fragment_main_my_profile, container, false);

        // Fills the three @Inject fields from the application component.
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build().inject(this);

        //attach the view to butter knife
        ButterKnife.bind(this, view);
        // Attached only after injection and binding, so presenter callbacks find bound views.
        mPresenter.attachView(this);

        //register to EventBus
        EventBus.getDefault().register(this);

        // The two true flags go to the network service unchanged; the same dialog instance serves
        // all later offline checks.
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        // Offline shows the dialog; online with null stats shows the progress bar; online with
        // stats already loaded shows neither.
        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else if (mNetworkState.isNetworkConnected(getContext()) && mAlMedanModel.getCurrentUser().getStats() == null)
            showProgressBar();

        //to display the data
        mPresenter.getMyProfile();

        //rotate the back icon
        AppUtils.rotateBackIcon(view);


        //facebook and google login
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        // The client stays in the field so signIn and signOut share it.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        callbackManager = CallbackManager.Factory.create(); // Initializing callbackManager
        // Only the email read permission is requested for the Facebook login.
        facebookLoginButton.setReadPermissions(Arrays.asList("email")); // Setting read permissions
        // Facebook results arrive here only after onActivityResult passes them to callbackManager.
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Passes the Facebook user id and access token to the presenter, which performs
                // the linking.
                mPresenter.linkMyFacebookAccount(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                // Cancelling only prints a line; nothing is linked.
                System.out.println("facebookLogin onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("facebookLogin onError");
                // The toast shows the SDK's message with a fixed suffix.
                Toast.makeText(getActivity(), exception.getMessage() + " facebookLogin onError", Toast.LENGTH_LONG).show();
            }

        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // logging to firebase analytics
        Bundle analyticsBundle = new Bundle();
        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException.
        // The event "myProfile" is sent with an empty bundle.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.sendAnalyticsToFirebase("myProfile", analyticsBundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole refresh sits in one catch-all, so an exception such as a null user field is
        // printed and the remaining steps are skipped.
        try {
            setProfileData();
            //to manage the visibilty of complete register button
            if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null) {
                // Guests always see the register button here.
                if (mAlMedanModel.getCurrentUser().isGuest()) {
                    completeRegister.setVisibility(View.VISIBLE);
                } else {
                    // For a non-guest the button ends up invisible; a null phone number throws
                    // into the outer catch and skips setTmpProfileIcon.
                    if (mAlMedanModel.getCurrentUser().getPhoneNumber().equals("")) {
                        completeRegister.setVisibility(View.INVISIBLE);
                    } else {
                        completeRegister.setVisibility(View.INVISIBLE);
                    }

                }

            }
            // Runs after setProfileData, so the avatar loads only if the data refresh did not
            // throw.
            setTmpProfileIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the avatar URL. Nothing loads when getPictureUri is null. Guests use the guest URL.
     * Otherwise a non-empty Facebook id, and then a non-empty Google id, selects the social URL,
     * and the plain picture URI is the fallback. For example, with an empty Facebook id and a
     * Google id of "g1", the Google branch loads the social URL. Glide shows the default avatar
     * while loading and on error.
     */
    private void setTmpProfileIcon() {
        if (mAlMedanModel.getCurrentUser().getPictureUri() != null) {
            if (mAlMedanModel.getCurrentUser().isGuest()) {
                String tmpProfilePictureUri = mAlMedanModel.getCurrentUser().getPictureUriForGuest();
                Glide.with(getActivity())
                        .load(tmpProfilePictureUri)
                        .error(R.drawable.ic_profile_avatar)
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(mProfileIcon);
            } else {
                try {
                    // A null Facebook id throws inside this try, so the code falls through to the
                    // Google check instead of leaving the method.
                    if (!mAlMedanModel.getCurrentUser().getFacebookId().equals("")) {
                        String tmpProfilePictureUri = mAlMedanModel.getCurrentUser().getPictureUriForSocail();
                        Glide.with(getActivity())
                                .load(tmpProfilePictureUri)
                                .error(R.drawable.ic_profile_avatar)
                                .placeholder(R.drawable.ic_profile_avatar)
                                .into(mProfileIcon);
                        // Returning here stops the later loads from replacing this image.
                        return;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if (!mAlMedanModel.getCurrentUser().getGoogleId().equals("")) {
                        String tmpProfilePictureUri = mAlMedanModel.getCurrentUser().getPictureUriForSocail();
                        Glide.with(getActivity())
                                .load(tmpProfilePictureUri)
                                .error(R.drawable.ic_profile_avatar)
                                .placeholder(R.drawable.ic_profile_avatar)
                                .into(mProfileIcon);
                        return;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                // Reached when neither social id is set, or when both lookups threw.
                String tmpProfilePictureUri = mAlMedanModel.getCurrentUser().getPictureUri();

                Glide.with(getActivity())
                        .load(tmpProfilePictureUri)
                        .error(R.drawable.ic_profile_avatar)
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(mProfileIcon);
            }
        }
    }

    /**
     * Both the coin icon and the coin text lead here; when online, the CoinClickEvent is handled
     * by whichever subscriber listens for it.
     */
    @OnClick(value = {R.id.toolbar_coin_image_view, R.id.toolbar_coin_text_view})
    public void onCoinClick() {
        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else
            EventBus.getDefault().post(new CoinClickEvent());
    }

    /**
     * Posts the event without a network check, unlike the other clicks.
     */
    @OnClick(R.id.fragment_my_profile_all_badge_text_view)
    public void onOpenAllBadge() {
        EventBus.getDefault().post(new OpenAllBadgeEvent());
    }

    /**
     * Tapping the following count pushes the following list through BaseFragment.addFragment, but
     * only when online.
     */
    @OnClick(R.id.card_stats_profile_nb_following_text_view)
    public void onFollowingUserClicked() {
        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else {
            UserFollowingFragment userFollowingFragment = new UserFollowingFragment();
            addFragment(userFollowingFragment);
        }
    }

    /**
     * Tapping the followers count pushes MyFollowingUserFragment, also only when online.
     */
    @OnClick(R.id.card_stats_profile_nb_followers_text_view)
    public void onMyFollowingUserClicked() {
        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else {
            addFragment(new MyFollowingUserFragment());
        }
    }

    /**
     * Settings opens as a separate activity and needs a connection first.
     */
    @OnClick(R.id.toolbar_settings)
    public void onSettingsClick() {
        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else
            startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    /**
     * Builds a full-screen badge dialog whose button only dismisses it; the layout params are
     * applied before show so the window is sized when it appears.
     */
    private void showDialogBadgeWon() {
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_badge_won);
        Button btnClose = (Button) dialog.findViewById(R.id.dialog_badge_won_button);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setLayoutParamDialog(dialog);
        dialog.show();
    }

    /**
     * Copies the dialog window's current attributes and then forces full width, full height and
     * top gravity; they are applied only when the dialog has a window.
     */
    private void setLayoutParamDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window != null ? window.getAttributes() : null);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        if (window != null) window.setAttributes(lp);
    }

    /**
     * Resets, then rebuilds every profile widget from the model. All three assistance pairs start
     * hidden, so only assistances found in user data become visible. getUserStatistics must be
     * non-null, since the coin, booster and superbooster reads use it without a check.
     */
    @Override
    public void setProfileData() {
        assistanceFirstShieldImageView.setVisibility(View.GONE);
        cheatNB.setVisibility(View.GONE);
        assistanceSecondShieldImageView.setVisibility(View.GONE);
        fiftyFiftyNB.setVisibility(View.GONE);
        assistanceThirdShieldImageView.setVisibility(View.GONE);
        secondChanceNB.setVisibility(View.GONE);

        // Hides the progress bar first, so it disappears even if a later line throws.
        hideProgressBar();
        User currentUser = mAlMedanModel.getCurrentUser();
        mToolbarCoinText.setText(String.valueOf((int) currentUser.getUserStatistics().getCoins()));

        // set following & followers + game played
        mNbFollowing.setText(String.valueOf(currentUser.getFollowing()));
        mNbFollowers.setText(String.valueOf(currentUser.getFollowers()));
        // Without user data the games-played text keeps its previous value.
        if (mAlMedanModel.getUserData() != null) {
            mNbGamesPlayed.setText(String.valueOf((int) mAlMedanModel.getUserData().getTotalGamesNo()));
        }

        // set username & country
        mUserName.setText(currentUser.getUsername());
        loginName.setText(currentUser.getUserLogin());
        // Scans the whole country list and compares codes case-insensitively, so "ab" matches
        // "AB". The first match sets the name and flag; with no match, the previous country text
        // and flag stay.
        String countryCode = mAlMedanModel.getCurrentUser().getCountryCode();
        List<Country> allCountries = Country.getAllCountries();
        for(Country country : allCountries){
            if(country.getCode().equalsIgnoreCase(countryCode)) {
                mCountry.setText(country.getName());
                try {
                    Glide
                            .with(getActivity())
                            .load(country.getFlag())
                            .circleCrop()
                            .placeholder(R.drawable.flag)
                            .into(mFlag);
                } catch (Exception e) {
                    // A Glide failure only shows a toast; the loop still stops at this match.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

        // US symbols keep '.' as the decimal separator in every locale, and "0.0" gives one
        // decimal: 2 becomes "2.0" and 1.25 becomes "1.2" under the default half-even rounding.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("0.0", dfs);

        // booster regular
        double incBooster = currentUser.getUserStatistics().getIncBooster();
        // Any non-zero multiplier, including a negative one, shows the label, value and shield;
        // exactly 0 hides all three.
        if (incBooster != 0) {
            firstShieldRegularTextView.setVisibility(View.VISIBLE);
            mBoosterRegular.setVisibility(View.VISIBLE);
            boostersFirstShieldImage_view.setVisibility(View.VISIBLE);
            mBoosterRegular.setText("x" + decimalFormat.format(incBooster));
        } else {
            firstShieldRegularTextView.setVisibility(View.GONE);
            mBoosterRegular.setVisibility(View.GONE);
            boostersFirstShieldImage_view.setVisibility(View.GONE);
        }

        // check if we have a superbooster param
        User.UserStatisticsBean.SuperboosterBean superboosterX =
                currentUser.getUserStatistics().getSuperboosterX();
        // A missing superbooster and a zero value both hide the same three views.
        if (superboosterX != null) {
            double superBoosterValue = superboosterX.getValue();
            if (superBoosterValue != 0) {
                mSuperBoosterImageView.setVisibility(View.VISIBLE);
                mSuperBoosterTextView.setVisibility(View.VISIBLE);
                superBoostersTextView.setVisibility(View.VISIBLE);
                mSuperBoosterTextView.setText("x" + decimalFormat.format(superBoosterValue));
            } else {
                mSuperBoosterImageView.setVisibility(View.GONE);
                mSuperBoosterTextView.setVisibility(View.GONE);
                superBoostersTextView.setVisibility(View.GONE);
            }
        } else {
            mSuperBoosterImageView.setVisibility(View.GONE);
            mSuperBoosterTextView.setVisibility(View.GONE);
            superBoostersTextView.setVisibility(View.GONE);
        }


        // check if we have assistances in my profile
        if (mAlMedanModel.getUserData() != null) {
            List<UserData.MyAssistancesBean> myAssistances = mAlMedanModel.getUserData().getMyAssistances();

            if (myAssistances != null) {


                // Names are matched exactly, and unknown names are ignored. If a name repeats, the
                // later entry's count wins. The cast truncates, so 3.9 shows as "3".
                if (myAssistances.size() != 0) {
                    for (UserData.MyAssistancesBean assistBean : myAssistances) {
                        String assistName = assistBean.getAssistance().getName();
                        int numberAssist = (int) assistBean.getAssistCount();

                        if (assistName.equals("correct_anwer")) {
                            assistanceFirstShieldImageView.setVisibility(View.VISIBLE);
                            cheatNB.setVisibility(View.VISIBLE);
                            cheatNB.setText(String.valueOf(numberAssist));
                        }
                        if (assistName.equals("fifty_fifty")) {
                            assistanceSecondShieldImageView.setVisibility(View.VISIBLE);
                            fiftyFiftyNB.setVisibility(View.VISIBLE);
                            fiftyFiftyNB.setText(String.valueOf(numberAssist));
                        }
                        if (assistName.equals("second_chance")) {
                            assistanceThirdShieldImageView.setVisibility(View.VISIBLE);
                            secondChanceNB.setVisibility(View.VISIBLE);
                            secondChanceNB.setText(String.valueOf(numberAssist));
                        }

                    }
                } else {
                    // Repeats the reset done at the top of the method, so an empty list ends with
                    // every pair hidden.
                    assistanceFirstShieldImageView.setVisibility(View.GONE);
                    cheatNB.setVisibility(View.GONE);
                    assistanceSecondShieldImageView.setVisibility(View.GONE);
                    fiftyFiftyNB.setVisibility(View.GONE);
                    assistanceThirdShieldImageView.setVisibility(View.GONE);
                    secondChanceNB.setVisibility(View.GONE);
                }
            }
        }

        // Hidden first so a user without badges shows no grid left over from an earlier call.
        badgesRecycleView.setVisibility(View.GONE);
        if (mAlMedanModel.getUserBadges() != null) {
            List<UserBadges> userBadges = mAlMedanModel.getUserBadges();
            if (userBadges != null && userBadges.size() != 0) {
                // Reads the drawable ids; an entry that is not a resource becomes -1.
                TypedArray imgs2 = getActivity().getResources().obtainTypedArray(R.array.filtered_badges);

                int len = imgs2.length();
                int[] resIds = new int[len];
                for (int i = 0; i < resIds.length; i++) {
                    resIds[i] = imgs2.getResourceId(i, -1);
                }
                // The TypedArray is recycled once all ids are copied into resIds.
                imgs2.recycle();



                // map each badge id of the user to its drawable
                String[] filteredBadgesIDs = getActivity().getResources().getStringArray(R.array.filtered_badges_ids);
                List<Integer> badges=new ArrayList<>();
                for (int i = 0; i < userBadges.size(); i++) {
                    String currentID = userBadges.get(i).getId();
                    for(int j=0;j<filteredBadgesIDs.length;j++) {
                        if(currentID.equals(filteredBadgesIDs[j])) {
                            badges.add(resIds[j]);
                            break;
                        }
                    }

                }
                // Turns off nested scrolling so the grid moves with the surrounding scroll view
                // instead of scrolling by itself.
                badgesRecycleView.setNestedScrollingEnabled(false);
                ViewCompat.setNestedScrollingEnabled(badgesRecycleView, false);
                // Four columns, so six badges fill two rows: four, then two.
                GridLayoutManager grid = new GridLayoutManager(getActivity(),4);
                badgesRecycleView.setLayoutManager(grid);
                badgesRecycleView.setItemAnimator(new DefaultItemAnimator());
                BadgesGridAdapter badgesGridAdapter=new BadgesGridAdapter(getActivity(),badges);
                badgesRecycleView.setAdapter(badgesGridAdapter);
                badgesGridAdapter.notifyDataSetChanged();
                // Shown even when no badge id matched, in which case the grid is empty.
                badgesRecycleView.setVisibility(View.VISIBLE);
            }
        }

        // Uses the child fragment manager, so the statistics fragments belong to this fragment.
        mViewPager.setAdapter(new SectionsPagerAdapter(getChildFragmentManager()));
        hideProgressBar();
        // Moves the page indicator to whichever page the pager selects.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }



    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Presenter callback. Guests and non-guests with an empty phone number see the register
     * button; other users do not. Unlike onResume, nothing here catches exceptions, so a null
     * phone number propagates to the caller.
     */
    @Override
    public void refreshUIData() {
        if (mAlMedanModel.getCurrentUser().isGuest()) {
            completeRegister.setVisibility(View.VISIBLE);
        } else {
            if (mAlMedanModel.getCurrentUser().getPhoneNumber().equals("")) {
                completeRegister.setVisibility(View.VISIBLE);
            } else {
                completeRegister.setVisibility(View.INVISIBLE);
            }

        }
        // The avatar is loaded before the data refresh here, the reverse of onResume.
        setTmpProfileIcon();
        setProfileData();
    }

    /**
     * Builds the superbooster label from the end time. A trailing "Z" becomes "+0000" because the
     * pattern letter Z expects a numeric offset, so "…00.000Z" parses as "…00.000+0000". A parse
     * failure or a null leaves endTimestamp at 0. The difference is now minus end, in whole
     * minutes: an end 10 minutes ago gives 10 and returns the text, while an end 45 minutes ago
     * gives 45, hides the image and returns "". An end time in the future gives a negative value,
     * which is below 30.
     */
    private String getSuperBoosterText(User currentUser) {
        long endTimestamp = 0;
        long nowTimestamp = System.currentTimeMillis();
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        try {
            String dateInput = currentUser.getSuperBooster().getEndsAt().replaceAll("Z$", "+0000");
            endTimestamp = sdf.parse(dateInput).getTime();
        } catch (NullPointerException | ParseException e) {
            e.printStackTrace();
        }

        long differenceInMinutes = (nowTimestamp - endTimestamp) / 1000 / 60;
        long differenceStillInMinutes = (differenceInMinutes);
        if (differenceStillInMinutes < 30) {
            return getString(R.string.placeholder_super_booster,
                    currentUser.getSuperBooster().getMultiplier(), differenceStillInMinutes);
        } else {
            mSuperBoosterImageView.setVisibility(View.INVISIBLE);
            return "";
        }
    }


    /**
     * Only a reconnect dismisses the dialog; losing the connection does not show it here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isInternet())
            mDialogNoInternet.dismiss();
    }

    /**
     * Runs on the main thread because it touches views; any gold update refreshes the whole
     * profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldEvent(UpdateGoldEvent event) {
        setProfileData();
    }

    /**
     * Undoes the EventBus registration and presenter attachment made in onCreateView, so each
     * created view is registered only once.
     */
    @Override
    public void onDestroyView() {
        //remove from EventBus
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * For non-guests the click does nothing.
     */
    @OnClick(R.id.completeRegisterButton)
    public void onCompleteRegisterClick() {
        if (mAlMedanModel.getCurrentUser().isGuest()) {
            showActionSheet1(getString(R.string.action_sheet_title1), getString(R.string.action_sheet_description1));
        }
    }


    /**
     * Sheet "1" has a single item; choosing it opens sheet "2" through onActionButtonClick.
     */
    private final void showActionSheet1(String title, String subtitle) {

        ActionItem item[] = {
                new ActionItem(1,
                        getString(R.string.activate_account))
        };
        ActionSheet.createBuilder(getActivity(), Objects.requireNonNull(getActivity()).getSupportFragmentManager())
                .setTag("1")
                .setTitle(title)
                .setSubTitle(subtitle)
                .setCancelActionTitle(R.string.not_now)
                .setActionItems(item)
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();

    }

    /**
     * Sheet "2" lists create account, Google and Facebook in that order; onActionButtonClick
     * routes by position, so reordering the items changes what each choice does.
     */
    private final void showActionSheet2(String title, String subtitle) {

        ActionItem item[] = {
                new ActionItem(10,
                        getString(R.string.create_new_account)),
                new ActionItem(20,
                        getString(R.string.google_account)),
                new ActionItem(30,
                        getString(R.string.facebook_account))
        };
        ActionSheet.createBuilder(getActivity(), Objects.requireNonNull(getActivity()).getSupportFragmentManager())
                .setTag("2")
                .setTitle(title)
                .setSubTitle(subtitle)
                .setCancelActionTitle(R.string.not_now)
                .setActionItems(item)
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();

    }

    /**
     * Tagged "3" with a single phone-activation item.
     */
    private final void showActionSheet3(String title, String subtitle) {

        ActionItem item[] = {
                new ActionItem(40,
                        getString(R.string.activate_phone_number))
        };
        ActionSheet.createBuilder(getActivity(), Objects.requireNonNull(getActivity()).getSupportFragmentManager())
                .setTag("3")
                .setTitle(title)
                .setSubTitle(subtitle)
                .setCancelActionTitle(R.string.not_now)
                .setActionItems(item)
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();

    }

    /**
     * Dismissing or cancelling a sheet needs no action.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * Routes by sheet tag and then by the index compared with 0, 1 and 2, which follow the order
     * of the items in each sheet.
     */
    @Override
    public void onActionButtonClick(ActionSheet actionSheet, int index) {
        if ("1".equals(actionSheet.getTag())) {
            if (index == 0)
                showActionSheet2(getString(R.string.action_sheet_title2), getString(R.string.action_sheet_description2));
        }
        if ("2".equals(actionSheet.getTag())) {
            if (index == 0) {

                Intent intent = new Intent(getActivity(), AccountCreationActivity.class);
                // The flag tells AccountCreationActivity that it was opened from the profile.
                intent.putExtra("isFromMyProfile", true);
                startActivity(intent);
            } else if (index == 1) {
                // The progress bar stays until updateAccount hides it on failure.
                showProgressBar();
                signIn();
            } else if (index == 2) {
                showProgressBar();
                // Starts the Facebook flow; its result comes back through onActivityResult and
                // callbackManager.
                facebookLoginButton.performClick();
            }
        }
        actionSheet.getTag();
    }


    /**
     * Google results go to handleSignInResult; every other code goes to the Facebook
     * CallbackManager, which calls the callback registered in onCreateView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * getResult throws ApiException on failure; the status code is shown and updateAccount(null)
     * hides the progress bar.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, link the account
            updateAccount(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Toast.makeText(getActivity(), "signInResult:failed code=" + e.getStatusCode(), Toast.LENGTH_LONG).show();
            updateAccount(null);
        }
    }

    /**
     * A null account only hides the progress bar; a real account sends its ID token, which is
     * available because the sign-in options requested one, to the presenter.
     */
    private void updateAccount(GoogleSignInAccount account) {
        if (account == null) {
            hideProgressBar();
        }
        if (account != null) {
            mPresenter.linkMyGoogleAccount(account.getIdToken());
        }

    }


    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult
     * under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * After sign-out completes, updateAccount(null) hides the progress bar; the listener is bound
     * to the host activity.
     */
    @SuppressWarnings("unused")
    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), task -> updateAccount(null));
    }


    //================================================================
    // Local Class : SectionsPagerAdapter
    //================================================================

    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        // ===========================================================
        // Fields
        // ===========================================================

        private int mPageNumber = 4;

        // ===========================================================
        // Constructor
        // ===========================================================

        SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Each page gets a new statistics fragment with the same arguments bundle: the key
         * "BUNDLE_EXTRA_MY_PROFILE" with value 12.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle args = new Bundle();
            args.putInt("BUNDLE_EXTRA_MY_PROFILE", 12);

            switch (position) {
                case 0: {
                    fragment = WinRatioFragment.newInstance();
                    break;
                }
                case 1: {
                    fragment = GoodAnswerFragment.newInstance();
                    break;
                }
                case 2: {
                    fragment = TimeSpentFragment.newInstance();
                    break;
                }
                case 3: {
                    fragment = AvgAssistFragment.newInstance();
                    break;
                }
                case 4: {
                    fragment = NbQuestionAnsweredFragment.newInstance();
                    break;
                }
            }

            // setArguments replaces whatever arguments the new fragment already had.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Returns 4, so the pager asks for positions 0 to 3.
         */
        @Override
        public int getCount() {
            return mPageNumber;
        }
    }


}
