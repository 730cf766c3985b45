/*
 * Shows the user's offline challenge games in a list, lets them select and delete games in an edit
 * mode, and starts a game the user picks. The presenter loads the list on every resume and hands
 * it back through updateOfflineGameList. Selections reported to the activity fill
 * gailyGameIdsSeletedList, and the delete button sends one request per entry of that list. Each
 * delete result comes back tagged with the entry's index, and the callback for the last index
 * resets edit mode and reloads the list. Picking a game asks the presenter to create an offline
 * game, and a successful response is repackaged and passed to GamePreparingActivity.
 */
package com.jaldavan.almedan.presentation.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.DeleteGameModel;
import com.jaldavan.almedan.data.network.response.OfflineGameListResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;
import com.jaldavan.almedan.data.network.response.ResultQuestionsResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingResultResponse;
import com.jaldavan.almedan.presentation.adapter.PeopleChallengedAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity;
import com.jaldavan.almedan.util.SharedFunction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConnectScope
public class PeopleChallengedActivity extends BaseActivity implements IPeopleChallengedView
        , PeopleChallengedAdapter.OfflineGameListener {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.delete_progress_bar)
    ProgressBar mDeleteProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_items)
    TextView noItems;
    @BindView(R.id.toolbar_edit)
    TextView mEdit;
    @BindView(R.id.tv_action_on_all_items)
    TextView mActionOnAllItem;
    @BindView(R.id.toolbar_back)
    ImageView mBack;
    @BindView(R.id.bottom_view)
    RelativeLayout mBottomView;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    IPeopleChallengeedPresenter mPresenter;

    private PeopleChallengedAdapter mAdapter;

    /**
     * Games picked for deletion, in the order they were reported. The index of each entry is the
     * position sent with its delete request and echoed back in the result callbacks.
     */
    private ArrayList<DeleteGameModel> gailyGameIdsSeletedList = new ArrayList<>();
    /**
     * True while edit mode is on, which is while the bottom delete bar is visible.
     */
    private boolean mEditClicked;
    /**
     * Follows the select-all toggle: it flips on each tap of the action text and is set back to
     * false whenever a delete batch ends.
     */
    private boolean mSelectAllItem;
    private Dialog mDialogNoInternet;
    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * Last list received from the presenter. It is read only to decide whether edit mode may be
     * entered, and it can become null when the presenter passes null.
     */
    List<OfflineGameListResponse.GamesOfflineModel> gamesOfflineModelList = new ArrayList<>();
    private OfflineGameListResponse.GamesOfflineModel CurrentSlelectGame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_challenged);
        ButterKnife.bind(this);
        // Injection has to come before the no-internet dialog is built from mNetworkState.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);

        mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);

        // The view must be attached before onResume, because the list request made there calls
        // straight back into showProgressBar.
        mPresenter.attachView(this);

        init();
    }

    private void init() {
        mAdapter = new PeopleChallengedAdapter(this);
        mAdapter.setOfflineGameListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.toolbar_edit)
    public void editPeopleChallenged() {
        // Edit mode can be entered only when at least one game is loaded; with a null or empty
        // list an error dialog appears and the mode stays as it was. Each allowed tap toggles the
        // mode: the first shows the cancel label and the bottom bar, and the second restores the
        // edit label, hides the bar and calls setDefaultValues on the adapter.
        if (gamesOfflineModelList != null && gamesOfflineModelList.size() > 0) {
            mEditClicked = !mEditClicked;
            mEdit.setText(getString((mEditClicked) ? R.string.cancel : R.string.edit));
            mAdapter.setEditable(mEditClicked);
            if (mEditClicked) {
                mBottomView.setVisibility(View.VISIBLE);
            } else {
                mBottomView.setVisibility(View.GONE);
                mAdapter.setDefaultValues();
            }
        } else {
            AppUtils.showDialogError(this, true, false,
                    getString(R.string.no_game_found_for_editing));
        }
    }

    @OnClick(R.id.tv_action_on_all_items)
    public void onSelectOrUnSelectAllClicked() {
        // The label always names the next action: after selecting everything it switches to the
        // remove_selected text, and after unselecting it offers select_all again.
        mSelectAllItem = !mSelectAllItem;
        if (mSelectAllItem) {
            mActionOnAllItem.setText(getString(R.string.remove_selected));
            mAdapter.selectAllItem();
        } else {
            mActionOnAllItem.setText(getString(R.string.select_all));
            mAdapter.unSelectAllItem();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_delete)
    public void onDeleteClicked() {
        // Sends one delete request per selected game, each tagged with its index. The batch counts
        // as finished when the success or failure callback for the last index arrives.
        if (gailyGameIdsSeletedList.size() > 0) {
            // All requests are sent in one pass without waiting for earlier ones, and the delete
            // progress bar stays visible until the last index's callback hides it. An exception
            // while sending one request hides the bar, and the loop carries on with the next game.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int index = 0; index < gailyGameIdsSeletedList.size(); index++) {
                        try {
                            mDeleteProgressBar.setVisibility(View.VISIBLE);
                            mPresenter.deleteOfflineGame(gailyGameIdsSeletedList.get(index).getId(), index);
                        } catch (Exception e) {
                            mDeleteProgressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // With nothing selected, no request is sent and the no_selected_game message is shown
            // instead.
            mDeleteProgressBar.setVisibility(View.GONE);
            mNetworkState.dialogSuccess(this, true, false, getString(R.string.no_selected_game));
        }
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Hiding the delete bar here means the list reload that ends a delete batch swaps the
        // delete spinner for the main one.
        mDeleteProgressBar.setVisibility(View.GONE);
    }


    @Override
    public void deleteOfflineGameSuccess(String id, int position) {
        // Every single success leaves edit mode and resets the bottom-bar controls before its row
        // is removed by id, so the screen returns to normal even while later deletes of the batch
        // are still pending.
        mEditClicked = false;
        mAdapter.setEditable(mEditClicked);
        mEdit.setText(getString((mEditClicked) ? R.string.cancel : R.string.edit));
        mSelectAllItem = false;
        mActionOnAllItem.setText(getString(R.string.select_all));
        mBottomView.setVisibility(View.GONE);
        mAdapter.setDefaultValues();


        mAdapter.updateListAfterDeleteGame(id);

        // the last selected game finishes the batch and reloads the list
        if (position == gailyGameIdsSeletedList.size() - 1) {
            // For example, with three games selected the positions are 0, 1 and 2, so only the
            // callback carrying 2 shows the success dialog, empties the selection and reloads.
            mDeleteProgressBar.setVisibility(View.GONE);
            mNetworkState.dialogSuccess(this, true, false,
                    getString(R.string.game_delete));

            // The selection is emptied only after the final position has been compared, because
            // every earlier callback needs the full size for its own check.
            gailyGameIdsSeletedList.clear();

            mPresenter.getOfflineGameList();
        }
    }

    /**
     * A failed delete keeps its row. The last index still ends the batch: edit mode and the
     * selection are reset and the list reloads, as after a success.
     */
    @Override
    public void deleteOfflineGameFail(int position) {
        // Failed positions before the last do nothing here; the presenter has already shown the
        // error toast for them.
        if (position == gailyGameIdsSeletedList.size() - 1) {
            mEditClicked = false;
            mAdapter.setEditable(mEditClicked);
            mEdit.setText(getString(R.string.edit));
            mSelectAllItem = false;
            mActionOnAllItem.setText(getString(R.string.select_all));
            mBottomView.setVisibility(View.GONE);
            mAdapter.setDefaultValues();
            mDeleteProgressBar.setVisibility(View.GONE);
            gailyGameIdsSeletedList.clear();
            mPresenter.getOfflineGameList();
        }
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locale is applied and saved again on each resume.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");

        // The list reloads on every resume, so returning from a game shows fresh data. Without a
        // connection, the no-internet dialog is shown and no request is made.
        if (!mNetworkState.isNetworkConnected(this)) {
            mDialogNoInternet.show();
            hideProgressBar();
        } else {
            mPresenter.getOfflineGameList();
        }
    }

    @Override
    public void updateOfflineGameList(List<OfflineGameListResponse.GamesOfflineModel> offlineGameListResponse) {
        // The reference is stored as given, so it may be null. Both null and empty clear the
        // adapter and show the no_items text.
        gamesOfflineModelList = offlineGameListResponse;
        if (offlineGameListResponse != null && offlineGameListResponse.size() > 0) {
            noItems.setVisibility(View.GONE);
            mAdapter.updateContent(offlineGameListResponse);
        } else {
            mAdapter.updateContent(new ArrayList<>());
            noItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectIDailyGame(DeleteGameModel deleteGameModel) {
        // The game is appended without a duplicate check, so the list holds whatever is reported,
        // in the order it is reported.
        gailyGameIdsSeletedList.add(deleteGameModel);
    }

    @Override
    public void unselectDailyGame(DeleteGameModel deleteGameModel) {
        // Removes only the first entry whose id matches, ignoring case. An id that isn't present
        // leaves the list unchanged.
        for (int i = 0; i < gailyGameIdsSeletedList.size(); i++) {
            if (gailyGameIdsSeletedList.get(i).getId().equalsIgnoreCase(deleteGameModel.getId())) {
                gailyGameIdsSeletedList.remove(i);
                break;
            }
        }
    }

    @Override
    public void unselectAllDailyGames() {
        gailyGameIdsSeletedList.clear();
    }

    @Override
    public void selectAllDailyGames(ArrayList<DeleteGameModel> deleteGameModels) {
        // The list is replaced rather than merged, so games selected one by one before select-all
        // aren't counted twice.
        gailyGameIdsSeletedList.clear();
        gailyGameIdsSeletedList.addAll(deleteGameModels);
    }

    @Override
    public void startDailyGame(OfflineGameListResponse.GamesOfflineModel deleteGameModel) {
        // A null game, or one with an empty id, is ignored. Otherwise the request pairs the
        // current user's id with the game id.
        if (deleteGameModel != null) {
            if (!TextUtils.isEmpty(deleteGameModel.getId())) {
                mPresenter.playOfflineGame(new CreateOfflineGameRequest(mAlMedanModel.getCurrentUser().getId(),deleteGameModel.getId()));
                CurrentSlelectGame=deleteGameModel;
            }
        }
    }

    @Override
    public void playGameOfflineSuccess(PlayOfflineGameResonse resonse) {
        // All five checks must pass; if any fails, nothing happens and the user stays on this
        // screen with no message.
        if (resonse != null
                && resonse.getResult() != null
                && resonse.getResult().getQuestionModelList() != null
                && resonse.getResult().getQuestionModelList().size() > 0
                && resonse.getResult().getPlayer() != null
        ) {

            // The play response is repackaged into the two types GamePreparingActivity takes.
            // Player and game data go into a SendPlayingRequestResponse, the questions go into an
            // AcceptInvitationResponse, and the game type marks the game as an offline challenge.
            SendPlayingRequestResponse sendPlayingResponseResult = new SendPlayingRequestResponse();
            SendPlayingResultResponse sendPlayingResultResponse = new SendPlayingResultResponse();

            sendPlayingResultResponse.setPlayer(resonse.getResult().getPlayer());
            sendPlayingResultResponse.setGamePlayer(resonse.getResult().getGamePlayer());
            sendPlayingResultResponse.setOtherGamePlayer(resonse.getResult().getOtherGamePlayer());
            sendPlayingResultResponse.setDailyGame(resonse.getResult().getDailyGame());
            sendPlayingResponseResult.setResult(sendPlayingResultResponse);
            AcceptInvitationResponse acceptInvitationRequest = new AcceptInvitationResponse();
            ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
            resultQuestionsResponse.setQuestionMOdelList(resonse.getResult().getQuestionModelList());
            acceptInvitationRequest.setResultResponse(resultQuestionsResponse);

            Intent intents = GamePreparingActivity.getStartingIntent(this,sendPlayingResponseResult,acceptInvitationRequest, GameTypes.OFFLINE_GAME_CHALANGE);
            startActivity(intents);

        }
    }

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, PeopleChallengedActivity.class);
    }

}
