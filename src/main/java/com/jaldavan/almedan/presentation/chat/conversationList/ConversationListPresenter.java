/*
 * Loads conversations page by page from the network endpoint, writes them into the shared
 * AlMedanModel, then tells the attached view that loading ended. The view attaches on creation and
 * detaches on destruction. Callbacks check for a null view, so late responses never touch a
 * destroyed fragment. The request runs on the io scheduler and its results arrive on the main
 * thread. A failed or unsuccessful response leaves the held list unchanged.
 */
package com.jaldavan.almedan.presentation.chat.conversationList;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.ListConversationResponse;
import com.jaldavan.almedan.presentation.chat.dagger.ChatScope;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages the user's conversations into AlMedanModel's conversation list. Adding a page posts
 * UpdateConversationListEvent (from the model), which refreshes PlayerChatAdapter.
 */
@ChatScope
public class ConversationListPresenter implements IConversationListPresenter {

    /**
     * Page size, sent as the request limit.
     */
    private static final int NB_CONVERSATIONS_PER_PAGE = 20;

    private IConversationListView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    @Inject
    public ConversationListPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IConversationListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * isLoadMore false reloads from the first conversation; true asks for the page after the
     * conversations already held.
     */
    @Override
    public void getConversations(boolean isLoadMore) {
        // The offset is the count already held. For example, 40 held conversations with isLoadMore
        // true request items 40 to 59; a reload starts at 0.
        int skip = isLoadMore ? mAlMedanModel.getConversationList().size() : 0;
        mNetworkEndPoint.getConversations(mAlMedanModel.getToken(), skip, NB_CONVERSATIONS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ListConversationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the injected Context rather than the view, so the message still
                        // shows after the view has detached.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) mView.loadingComplete(false);
                    }

                    @Override
                    public void onNext(ListConversationResponse response) {
                        // A response only counts when the server flags success and carries a
                        // result list; otherwise the model is left alone and the view gets false.
                        boolean isSuccess = response.isSuccess() && response.getResult() != null;
                        if (isSuccess) {
                            if (!isLoadMore) {
                                // The list is cleared only once a successful reload response
                                // arrives, so the old rows stay visible during the reload and
                                // after a failure.
                                mAlMedanModel.setConversationList(new ArrayList<>());
                            }
                            mAlMedanModel.addConversationList(response.getResult());
                        }
                        if (mView != null) mView.loadingComplete(isSuccess);
                    }
                });
    }

    /**
     * The server has no endpoint to delete a conversation; deleted rows are only removed from the
     * list on screen (PlayerChatAdapter.deleteItem).
     */
    @Override
    public void deleteConversation() {
    }
}
