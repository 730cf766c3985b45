/*
 * Screen listing the replies to one comment, whose id arrives as an intent extra. After injection
 * and view binding it attaches itself to the presenter, then fetches replies on start, on
 * swipe-to-refresh and on each network change while resumed. The presenter writes results into the
 * shared model, which the adapter reads. Pausing empties the model's reply list and flags the
 * activity, so resuming fetches again from offset zero.
 */
package com.jaldavan.almedan.presentation.comment.replies;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.UpdateRepliesEvent;
import com.jaldavan.almedan.presentation.adapter.RepliesAdapter;
import com.jaldavan.almedan.presentation.comment.dagger.DaggerCommentComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.EndlessRecyclerViewScrollListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplyActivity extends BaseActivity implements IReplyView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.activity_replies_message_edit_text)
    EditText mCommentContent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list_progress_bar)
    ProgressBar mProgressBar;
    @Inject
    IReplyPresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;

     private EndlessRecyclerViewScrollListener scrollListener;
     /**
      * Id of the parent comment, read from the "id" extra that getStartingIntent writes; passed to
      * every fetch and post.
      */
     private String mCommentId;
     private Dialog mDialogNoInternet;
     /**
      * Set in onPause after the shared reply list is emptied; onResume checks it to refetch once
      * and then clears it.
      */
     private boolean mRepliesCleared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_comments);
        // Injection must come before attachView and the dialog creation below, which use the
        // injected presenter and network service.
        DaggerCommentComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build().inject(this);
        ButterKnife.bind(this);

        mCommentId = getIntent().getStringExtra("id");

        mPresenter.attachView(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(this,true,true);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        // The presenter's fetch delivers its results on the main thread, so the adapter installed
        // by init is in place before results reach the model.
        requestReplies();
        init();

        // Refresh asks for the page after the replies already held: with 15 in the model, the
        // presenter requests offset 15 and 15 more.
        mSwipeRefreshLayout.setOnRefreshListener(
                this::requestReplies
        );

    }

    /**
     * Delivered only between onResume and onPause, because registration is tied to those
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        requestReplies();
    }

    private void init() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(new RepliesAdapter(this,mAlMedanModel));

        scrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

    }

    @OnClick(R.id.toolbar_back)
    public void back(){
        onBackPressed();
    }

    public static Intent getStartingIntent(Context context,String commentId) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("id",commentId);
        return intent;
    }

    @OnClick(R.id.activity_replies_post_text_view)
    public void post(){
        // The field is cleared right after its text is handed to the presenter, not when the
        // server answers; the presenter's callbacks hide the spinner.
        showProgressBar();
        mPresenter.addReply(mCommentContent.getText().toString() ,mCommentId);
        mCommentContent.setText("");

    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // Also stops the swipe-refresh spinner, so every completion path of a fetch ends both
        // indicators.
        mProgressBar.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void requestReplies() {
        // When offline, no request is made: the indicators are hidden and the no-internet dialog
        // is shown. When online, the dialog is dismissed before fetching.
        if(!mNetworkState.isNetworkConnected(this)){
            hideProgressBar();
            mDialogNoInternet.show();
        }else {
            mDialogNoInternet.dismiss();
            showProgressBar();
            mPresenter.getReplies(mCommentId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (mRepliesCleared) {
            mRepliesCleared = false;
            requestReplies();
        }
    }

    @Override
    protected void onPause() {
        // Unregistering pairs with register in onResume, so network events are not handled while
        // paused. The list is emptied so the next fetch offset is zero, the event tells listeners
        // the list changed, and the scroll listener is reset to match.
        EventBus.getDefault().unregister(this);
        mAlMedanModel.getRepliesList().clear();
        EventBus.getDefault().post(new UpdateRepliesEvent());
        scrollListener.resetState();
        mRepliesCleared = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter drop its view reference and stop receiving vote events.
        mPresenter.detachView();
        super.onDestroy();
    }
}
