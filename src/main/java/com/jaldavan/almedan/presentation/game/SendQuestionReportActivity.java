/*
 * Shows a screen where the player writes notes about one quiz question and sends them as a report,
 * then hands a success flag back to the screen that opened it. onCreate injects dependencies,
 * binds views, builds the presenter and finds the question ID by using the page index from the
 * intent as a position in the question list cached under QUESTIONS_RESPONSE_HOLDER.
 * onSendButtonClicked builds a QuestionReportRequest from that ID, the current user's ID and the
 * note text, and passes it to the presenter, which reports back through the
 * ISendQuestionRequestView methods below. The isSendRequest flag blocks a second send until a
 * success or failure callback clears it.
 */
package com.jaldavan.almedan.presentation.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.QuestionReportRequest;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.QuestionModel;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.game.presenter.ISendQuestionRequestView;
import com.jaldavan.almedan.presentation.game.presenter.SendQuestionRequestPresenter;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.util.SharedFunction;

import javax.inject.Inject;

public class SendQuestionReportActivity extends BaseActivity implements ISendQuestionRequestView {


    @BindView(R.id.ed_notes)
    EditText edNotes;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private static final String PAGE_ID_HOLDER = "PAGE_ID_HOLDER";
    public static final String IS_SEND_REQUEST_SUCCESS_HOLDER = "IS_SEND_REQUEST_SUCCESS_HOLDER";

    /**
     * Set just before the presenter call and cleared in both result callbacks; while it is true,
     * taps on the send button send nothing.
     */
    private boolean isSendRequest = false;
    /**
     * Stays null when no page index was passed or the cached list is missing or empty, and then
     * the send button never sends.
     */
    private String questionID ;


    private int pageId;
    private SendQuestionRequestPresenter presenter;
    private MemoryCacheManager memoryCacheManager;

    @Inject
    NetworkStateService mNetworkState;
    @Inject
    NetworkEndPoint mNetworkEndPoint;
    @Inject
    AlMedanModel mAlMedanModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_question_report);

        // Injection has to run before the presenter is built below, because the presenter receives
        // the injected model and endpoint.
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build().inject(this);
        ButterKnife.bind(this);
        memoryCacheManager = MemoryCacheManager.getInstance();

        presenter = new SendQuestionRequestPresenter(mAlMedanModel, this, this, mNetworkEndPoint);

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(SendQuestionReportActivity.PAGE_ID_HOLDER)) {
                pageId = getIntent().getExtras().getInt(PAGE_ID_HOLDER);

                AcceptInvitationResponse response = (AcceptInvitationResponse) memoryCacheManager.getObjectFromMemoryCash("QUESTIONS_RESPONSE_HOLDER");
                if (response != null && response.getResultResponse() != null
                        && response.getResultResponse().getQuestionMOdelList() != null
                        && response.getResultResponse().getQuestionMOdelList().size() > 0) {
                    // The page index is used directly as a list position; for example, pageId 2
                    // picks the third cached question.
                    QuestionModel model = (QuestionModel) response.getResultResponse().getQuestionMOdelList().get(pageId);
                    questionID = model.getId();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches the app language to Arabic and stores that choice each time this screen comes
        // to the front.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    /**
     * Only the int index travels in the intent; onCreate reads the question itself from the memory
     * cache.
     */
    public static Intent getStartingIntent(Context context, int pageID) {
        Intent startingIntent = new Intent(context, SendQuestionReportActivity.class);
        startingIntent.putExtra(PAGE_ID_HOLDER, pageID);
        return startingIntent;
    }

    @OnClick(R.id.img_close_image_view)
    public void back() {
        finish();
    }


    @Override
    public void sendRequestSuccess() {
        isSendRequest = false;
        Intent returnIntent = new Intent();
        returnIntent.putExtra(IS_SEND_REQUEST_SUCCESS_HOLDER,true);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void sendRequestFail() {
        isSendRequest = false;

    }

    @Override
    public void dealWithProgressBar(boolean isLoad) {

        if (isLoad) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so other views do
            // not shift when loading ends.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void displayErrorMEssage(String message) {
        showErrorDialogForRteryGame(message);
    }

    @OnClick(R.id.btn_send_request)
    public void onSendButtonClicked() {
        // A missing question ID, user or presenter drops the tap silently and leaves the flag
        // false; only the no-network case shows a dialog.
        if (!isSendRequest) {
            if (mNetworkState.isNetworkConnected(this)) {

                if(!TextUtils.isEmpty(questionID)){
                    if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null) {
                        if (presenter != null) {
                            isSendRequest = true;
                            presenter.sendQuestionReviewRequest(new QuestionReportRequest(questionID,
                                    mAlMedanModel.getCurrentUser().getId(),edNotes.getText().toString()));
                        }
                    }
                }
            } else {
                mNetworkState.dialogNoInternet(this, true, true).show();
            }
        }
        // Runs on every tap, whether or not a request went out.
        hideKeyBoard(this);
    }
}
