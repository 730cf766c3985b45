/*
 * Loads and posts chat messages through NetworkEndPoint for a view attached with attachView,
 * delivering results on the Android main thread. Each request runs on the io scheduler; its onNext
 * stores the response's success flag and payload in fields that onCompleted then reads to choose
 * between calling the view and showing a server-error toast. A successful message load also starts
 * markConversationAsRead for the same conversation. Every view call is guarded by a null check, so
 * after detachView results are dropped, while error toasts still show because they use the
 * injected Context.
 */
package com.jaldavan.almedan.presentation.chat.conversation;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Message;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.MessageParam;
import com.jaldavan.almedan.data.network.response.CreateConvResponse;
import com.jaldavan.almedan.data.network.response.MessagesResponse;
import com.jaldavan.almedan.data.network.response.SendMessageResponse;
import com.jaldavan.almedan.presentation.chat.dagger.ChatScope;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ChatScope
public class ChatPresenter implements IChatPresenter{

    /**
     * Sent as the count argument of getMessages next to the fixed 0 before it; this class requests
     * no other page.
     */
    private static final int NB_MESSAGE_PER_PAGE = 40;
    private Context mContext;
    private AlMedanModel mAlMedanModel;
    private NetworkEndPoint mNetworkEndPoint;

    private IChatView mView;
    /**
     * Written in a subscriber's onNext and read in the matching onCompleted; they are fields
     * rather than locals so the two callbacks can share them.
     */
    private boolean mIsSuccessSendMessage, mIsSuccessMessageLoading, mIsMarkAsRead;
    private Message mMessageAdded;
    private List<Message> mListMessage;


    @Inject
    public ChatPresenter(Context context, NetworkEndPoint networkService, AlMedanModel model) {
        mContext = context;
        mNetworkEndPoint = networkService;
        mAlMedanModel = model;
    }

    @Override
    public void attachView(IChatView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * On success the list reaches the view only in onCompleted, after the stream ends; a response
     * whose isSuccess is false gives a toast and hideProgressBar instead. A network or parsing
     * failure goes to onError, after which onCompleted is not called, so that toast is the only
     * feedback.
     */
    @Override
    public void loadMessages(String conversationId) {
        mNetworkEndPoint.getMessages(mAlMedanModel.getToken(),
                conversationId,
                0,
                NB_MESSAGE_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessagesResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            if (mIsSuccessMessageLoading) {
                                mView.loadingMessageComplete(mListMessage);
                            } else {
                                Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                                mView.hideProgressBar();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(MessagesResponse response) {
                        mIsSuccessMessageLoading = response.isSuccess();
                        if (mIsSuccessMessageLoading) {
                            mListMessage = response.getResult();
                            // Starts before onCompleted delivers the list and runs on its own; its
                            // outcome does not change what the view receives.
                            markConversationAsRead(conversationId);
                        }
                    }
                });
    }

    /**
     * Same flow as loadMessages: onNext keeps the created Message, and onCompleted hands it to
     * addMessageComplete or shows the server-error toast and hides progress.
     */
    @Override
    public void sendMessage(String conversationId, MessageParam messageParam) {
        mNetworkEndPoint.sendMessage(mAlMedanModel.getToken(),
                conversationId,
                messageParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SendMessageResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            if (mIsSuccessSendMessage) {
                                mView.addMessageComplete(mMessageAdded);
                            } else {
                                Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                                mView.hideProgressBar();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(SendMessageResponse response) {
                        mIsSuccessSendMessage = response.isSuccess();
                        if (mIsSuccessSendMessage) {
                            mMessageAdded = response.getResult();
                        }
                    }
                });
    }

    /**
     * Nothing from this request reaches the view: onNext only records the success flag and onError
     * only shows a toast.
     */
    private void markConversationAsRead(String conversationId) {
        mNetworkEndPoint.markConversationAsRead(mAlMedanModel.getToken(),
                conversationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CreateConvResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "ENDPOINT : /conversations/id/read\nMARTIN L'API EST CASSEE", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CreateConvResponse response) {
                        mIsMarkAsRead = response.isSuccess();
                    }
                });
    }
}
