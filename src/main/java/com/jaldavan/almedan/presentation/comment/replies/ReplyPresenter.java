/*
 * Talks to the network endpoint for one comment's replies and keeps the shared model in step. Each
 * request runs on the io scheduler and reports on the main thread. onNext records the success flag
 * and payload in fields, onCompleted applies them to the model and hides the view's spinner, and
 * onError shows a toast. Between attachView and detachView it also listens on the event bus for
 * vote clicks, which call addVote or deleteVote. Each request callback checks for a detached view
 * before using it.
 */
package com.jaldavan.almedan.presentation.comment.replies;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Reply;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.ReplyParam;
import com.jaldavan.almedan.data.network.response.AddReplyResponse;
import com.jaldavan.almedan.data.network.response.RepliesResponse;
import com.jaldavan.almedan.data.network.response.VoteResponse;
import com.jaldavan.almedan.event.DownVoteReplyClickedEvent;
import com.jaldavan.almedan.event.UndoVoteReplyClickedEvent;
import com.jaldavan.almedan.event.UpVoteReplyClickedEvent;
import com.jaldavan.almedan.presentation.comment.dagger.CommentScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@CommentScope
public class ReplyPresenter implements IReplyPresenter {

    /**
     * Page size for reply fetches; the offset is the number of replies the model already holds.
     */
    private static final int NB_REPLIES_PER_PAGE = 15;

    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    private IReplyView mView;

    /**
     * Last page received; onCompleted reads it only when the matching success flag is set.
     */
    private List<Reply> mListReplies;

    /**
     * Success flags written by each request's onNext and read by its onCompleted; a failed
     * response leaves the model unchanged.
     */
    private boolean mIsSuccessGetReplies;
    private boolean mIsSuccessAddVote;
    private boolean mIsSuccessAddReplies;
    private boolean mIsSuccessRemoveVote;

    /**
     * Reply returned by a successful post, added to the model on completion.
     */
    private Reply mReplyAdded;

    @Inject
    public ReplyPresenter(Context mContext, NetworkEndPoint mNetworkEndPoint, AlMedanModel mAlMedanModel) {
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
        this.mAlMedanModel = mAlMedanModel;
    }

    @Override
    public void attachView(IReplyView view) {
        mView = view;
        // Registration lets the vote handlers below run. They call mView without a null check
        // because detachView unregisters before clearing it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        mView = null;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpVoteClickedEvent(UpVoteReplyClickedEvent event) {
        // The spinner is shown here and hidden by the request's completion or error callback.
        mView.showProgressBar();
        addVote(event.getReply() ,"up");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownVoteClickedEvent(DownVoteReplyClickedEvent event) {
        mView.showProgressBar();
        addVote(event.getReply() ,"down");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUndoVoteClickedEvent(UndoVoteReplyClickedEvent event) {
        mView.showProgressBar();
        deleteVote(event.getReply());
    }


    @Override
    public void addReply(String content , String commentId) {
        // Sends the text with the model's token. On success, the reply object from the server, not
        // the local text, is added to the model.
        mNetworkEndPoint.addReply(
                mAlMedanModel.getToken(),
                commentId ,new ReplyParam(content)
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AddReplyResponse>() {
                    @Override
                    public void onCompleted() {
                        if(mIsSuccessAddReplies){
                            mAlMedanModel.addReply(mReplyAdded);
                        }
                        if(mView != null){
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                        if(mView != null){
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(AddReplyResponse addReplyResponse) {
                        mIsSuccessAddReplies = addReplyResponse.isSuccess();
                        // The result is taken only when success is reported. A failed post keeps
                        // the previous mReplyAdded, which onCompleted then ignores because the
                        // flag is false.
                        if(mIsSuccessAddReplies){
                            mReplyAdded = addReplyResponse.getResult();
                        }
                    }
                });
    }

    @Override
    public void getReplies(String commentId) {
        // The offset equals the model's reply count: with 30 held, this asks for replies 30 to 44.
        mNetworkEndPoint.getReplies(
                mAlMedanModel.getToken(),
                commentId,
                mAlMedanModel.getRepliesList().size(),
                NB_REPLIES_PER_PAGE
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RepliesResponse>() {
                    @Override
                    public void onCompleted() {
                        // A new list is built from the current replies plus the page and set on
                        // the model, rather than appending in place. This is skipped if the view
                        // detached meanwhile.
                        if(mIsSuccessGetReplies & mView != null) {
                            List<Reply> replies = new ArrayList<>(mAlMedanModel.getRepliesList());
                            replies.addAll(mListReplies);
                            mAlMedanModel.setRepliesList(replies);
                        }
                        if(mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into a readable message and shown as a long toast; the
                        // model is not touched.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                        if(mView != null){
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(RepliesResponse repliesResponse) {
                        mIsSuccessGetReplies = repliesResponse.isSuccess();
                        if(mIsSuccessGetReplies) {
                            mListReplies = repliesResponse.getResult();
                        }
                    }
                });
    }

    @Override
    public void addVote(Reply reply ,String vote) {
        // vote is sent as given; the event handlers pass "up" or "down".
        mNetworkEndPoint.addVote(
                mAlMedanModel.getToken(),
                reply.getId(),vote
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VoteResponse>() {
                    @Override
                    public void onCompleted() {
                        // On success the voted reply becomes the model's temporary reply, with the
                        // new vote set on it.
                        if(mIsSuccessAddVote) {
                            mAlMedanModel.setTmpReply(reply);
                            mAlMedanModel.getTmpReply().setCurrentUserVote(vote);
                        }
                        if(mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                        if(mView != null){
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(VoteResponse voteResponse) {
                        // No payload is kept; only the flag decides what onCompleted does.
                        mIsSuccessAddVote = voteResponse.isSuccess();
                    }
                });
    }

    @Override
    public void deleteVote(Reply reply) {
        // Uses the same token as the other requests and identifies the vote only by reply id.
        mNetworkEndPoint.removeVote(
                mAlMedanModel.getToken(),
                reply.getId()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VoteResponse>() {
                    @Override
                    public void onCompleted() {
                        if(mIsSuccessRemoveVote) {
                            mAlMedanModel.setTmpReply(reply);
                            // Removing a vote marks the reply with "none" instead of "up" or
                            // "down".
                            mAlMedanModel.getTmpReply().setCurrentUserVote("none");
                        }
                        if(mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                        if(mView != null){
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(VoteResponse voteResponse) {
                        mIsSuccessRemoveVote = voteResponse.isSuccess();
                    }
                });

    }

}
