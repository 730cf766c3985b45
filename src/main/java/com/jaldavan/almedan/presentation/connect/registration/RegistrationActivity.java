/*
 * Registration entry screen offering account creation, login, Google sign-in, Facebook login and
 * guest access. Google and Facebook each return their result through onActivityResult, and the
 * activity passes the resulting token to the injected IRegistrationPresenter together with an
 * ILoginCallback. On success the callback checks the model's current user: a completed setup saves
 * isAccountSetupComplete in the accountCreation preferences and opens MainActivity, otherwise
 * ManageProfileActivity opens, and either way this screen finishes. The activity is registered
 * with EventBus only between onResume and onPause, so a ManageProfileEvent reroutes it to profile
 * setup only while it is in the foreground.
 */
package com.jaldavan.almedan.presentation.connect.registration;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.UserFacebookParam;
import com.jaldavan.almedan.event.ManageProfileEvent;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.presentation.connect.ConnectActivity;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationActivity extends BaseActivity implements IRegistrationView {

    /**
     * Request code for the Google sign-in screen; onActivityResult passes any other code to the
     * Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final String TAG = "SignInActivity";
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    IRegistrationPresenter mPresenter;
    /**
     * Preferences and editor kept for writing the isAccountSetupComplete flag after a successful
     * social login.
     */
    SharedPreferences accountCreationSharedPreferences;
    SharedPreferences.Editor editor;

    @BindView(R.id.create_account)
    View create_account;
    @BindView(R.id.login_view)
    View login_view;
    @BindView(R.id.google_view)
    View google_view;
    @BindView(R.id.facebook_view)
    View facebook_view;
    @BindView(R.id.guest_user)
    View guest_user;
    @BindView(R.id.facebook_login_btn)
    LoginButton facebookLoginButton;

    /**
     * Receives the Facebook login result only once onActivityResult forwards it.
     */
    private CallbackManager callbackManager;

    private GoogleSignInClient mGoogleSignInClient;
    private Dialog mDialogNoInternet;

    /**
     * CLEAR_TOP closes any activities above an existing RegistrationActivity in the task instead
     * of stacking another copy on top.
     */
    public static Intent getStartingIntent(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK is set up before setContentView inflates the layout's LoginButton.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(getApplicationContext());

        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        accountCreationSharedPreferences = getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
        editor = accountCreationSharedPreferences.edit();

        // Injection must come before the network dialog and the presenter calls below, which use
        // the injected fields.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);

        // One no-network dialog is built here and shown by both the Facebook and the Google taps
        // when offline.
        mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);

        // This view and the login view both open ConnectActivity; only the action extra tells it
        // which mode to start in.
        create_account.setOnClickListener(view -> {
            Intent intent = ConnectActivity.getStartingIntent(this);
            intent.putExtra("action", "create_account");
            startActivity(intent);
        });
        login_view.setOnClickListener(view -> {
            Intent intent = ConnectActivity.getStartingIntent(this);
            intent.putExtra("action", "googleLogin");
            startActivity(intent);
        });
        google_view.setOnClickListener(view -> signIn());
        facebook_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first, so neither the analytics event nor the Facebook
                // login starts while offline.
                if (!mNetworkState.isNetworkConnected(RegistrationActivity.this)) {
                    mDialogNoInternet.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "with facebook");
                    sendAnalyticsToFirebase("sign_up", bundle);
                    // Forwards the tap to the bound Facebook LoginButton, which starts the SDK
                    // login flow.
                    facebookLoginButton.performClick();
                }
            }
        });

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID")
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);


        callbackManager = CallbackManager.Factory.create();

        // Only the email read permission is requested from Facebook.
        facebookLoginButton.setReadPermissions(Arrays.asList("email"));
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token and its application id, tagged with the provider name facebook,
                // form the request sent to the presenter.
                String facebookToken = loginResult.getAccessToken().getToken();
                String applicationId = loginResult.getAccessToken().getApplicationId();
                UserFacebookParam userFacebookParam = new UserFacebookParam("facebook", facebookToken, applicationId);

                showProgressBar();

                mPresenter.facebookLogin(userFacebookParam, new ILoginCallback() {
                    @Override
                    public void onSuccess() {
                        System.out.println("......FB/facebookLogin onSuccess");

                        // Relies on the presenter having stored the logged-in user in the model
                        // before it calls onSuccess; a null current user would throw here.
                        if (mAlMedanModel.getCurrentUser().isSetupComplete()) {

                            // apply updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            editor.putBoolean("isAccountSetupComplete", true);
                            editor.apply();

                            Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen, so Back does not return to
                            // registration.
                            finish();
                        } else {
                            Intent intent = new Intent(RegistrationActivity.this, ManageProfileActivity.class);
                            // Tells ManageProfileActivity that it was opened from registration.
                            intent.putExtra("IS_COME_FROM_REGISTERATION_HOLDER", true);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onError() {
                        System.out.println("......FB/facebookLogin onError");
                    }
                });
            }

            @Override
            public void onCancel() {
                System.out.println("......FB/facebookLogin onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                System.out.println("......FB/facebookLogin onError");
                // Facebook SDK failures are shown to the user, while a cancelled login is only
                // logged.
                Toast.makeText(RegistrationActivity.this, error.getMessage() + " facebookLogin onError", Toast.LENGTH_LONG).show();
            }
        });

        // Guest access takes no token and goes straight to the presenter's createGust.
        guest_user.setOnClickListener(view -> {
            showProgressBar();
            mPresenter.createGust(new ILoginCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        });

        // The view is attached at the end of onCreate, before any click can reach the presenter.
        mPresenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Both social SDKs start their screens for a result, so this method is the single return
     * point, and the request code decides which SDK consumes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // for google sign in

        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // for facebook  sign in
            callbackManager.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * getResult rethrows a failed sign-in as ApiException; the failure path shows the status code
     * and passes null to updateAccount, which acts only on a non-null account.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateAccount(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Toast.makeText(this, "signInResult:failed code=" + e.getStatusCode(), Toast.LENGTH_LONG).show();
            updateAccount(null);
        }
    }

    /**
     * The Google sign-in screen is launched only when online; its result comes back to
     * onActivityResult under RC_SIGN_IN, and the sign_up analytics event is sent after the launch.
     */
    private void signIn() {
        if (!mNetworkState.isNetworkConnected(this)) {
            mDialogNoInternet.show();
        } else {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);

            Bundle bundle = new Bundle();
            bundle.putString("type", "with google");
            sendAnalyticsToFirebase("sign_up", bundle);
        }
    }

    /**
     * Signs out of the Google client so a later sign-in begins without the cached account; the
     * completion call to updateAccount with null does nothing.
     */
    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, task -> {
                    updateAccount(null);
                });
    }

    /**
     * Disconnects the app from the Google account; as with signOut, the completion passes null and
     * updateAccount takes no action.
     */
    private void revokeAccess() {
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, task -> {
                    updateAccount(null);
                });
    }

    /**
     * Only a non-null account proceeds: its ID token, available because the options call
     * requestIdToken, is sent to the presenter.
     */
    private void updateAccount(GoogleSignInAccount userAccount) {
        if (userAccount != null) {
            showProgressBar();

            mPresenter.googleLogin(userAccount.getIdToken(), new ILoginCallback() {
                @Override
                public void onSuccess() {


                    // Same routing as the Facebook path: a completed setup saves the flag and goes
                    // to MainActivity, otherwise ManageProfileActivity opens.
                    if (mAlMedanModel.getCurrentUser().isSetupComplete()) {

                        editor.putBoolean("isAccountSetupComplete", true);
                        editor.apply();

                        Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
                        startActivity(intent);

                        // Reading the flag back right after apply shows the new value, because
                        // apply updates the in-memory copy first.
                        System.out.println("......IS_ACCOUNT_SETUP_COMPLETED/after google : " + accountCreationSharedPreferences.getBoolean("isAccountSetupComplete", false));

                        finish();
                    } else {
                        Intent intent = new Intent(RegistrationActivity.this, ManageProfileActivity.class);
                        intent.putExtra("IS_COME_FROM_REGISTERATION_HOLDER", true);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onError() {
                    // When the presenter rejects the Google token, the client is signed out so the
                    // next tap starts a fresh Google sign-in.
                    signOut();
                }
            });
            try {

                // getPhotoUrl returns null for an account without a photo; the resulting exception
                // is caught and printed below.
                String photoUrl = userAccount.getPhotoUrl().toString();
                System.out.println("AKL_LOGS/ google acount photo :" + photoUrl);
                TextUtils.isEmpty(photoUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to the logo view through ButterKnife's OnClick; the body takes no action.
     */
    @OnClick(R.id.logo)
    public void onOpenDeveloperSettingsClicked() {
    }

    @Override
    public void showProgressBar() {
        // Uses the base activity's default progress dialog with the please-wait message.
        showDefaultProgressDialog(getString(R.string.please_wait));
    }

    @Override
    public void hideProgressBar() {
        removeDefaultProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view reference before the activity is destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Opens MainActivity through its starting intent and finishes this screen.
     */
    public void onUserLoggedInEvent(UserLoggedInEvent toLoggedIn) {
        startActivity(MainActivity.getStartingIntent(this));
        finish();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which is where the activity start has
     * to happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManageProfileEvent(ManageProfileEvent event) {
        Intent i = new Intent(this, ManageProfileActivity.class);
        i.putExtra("IS_COME_FROM_REGISTERATION_HOLDER", true);
        startActivity(i);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Registering on resume and unregistering on pause keeps the calls paired; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }


}
