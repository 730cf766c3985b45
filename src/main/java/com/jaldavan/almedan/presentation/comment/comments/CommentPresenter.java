/*
 * Drives the comment screen: it loads recent and best comments a page at a time, posts new
 * comments with an optional downscaled picture, and adds or removes the user's vote on a comment.
 * Work starts either from the view through the ICommentPresenter methods or from vote-click events
 * on the EventBus, which the presenter receives only between attachView and detachView. Each
 * request runs on the io scheduler and reports back on the main thread; onNext stores the success
 * flag and payload in fields, and onCompleted, which runs only if no error occurred, copies them
 * into AlMedanModel and hides the view's progress bar. Other listeners get results through the
 * model and through ResponseRecentCommentsEvent and ResponseBestCommentsEvent.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Comment;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.AddCommentResponse;
import com.jaldavan.almedan.data.network.response.CommentsResponse;
import com.jaldavan.almedan.data.network.response.VoteResponse;
import com.jaldavan.almedan.event.DownVoteClickedEvent;
import com.jaldavan.almedan.event.ResponseBestCommentsEvent;
import com.jaldavan.almedan.event.ResponseRecentCommentsEvent;
import com.jaldavan.almedan.event.UndoVoteClickedEvent;
import com.jaldavan.almedan.event.UpVoteClickedEvent;
import com.jaldavan.almedan.presentation.comment.dagger.CommentScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@CommentScope
public class CommentPresenter implements ICommentPresenter {

    /**
     * Page size sent with each comment fetch; the offset is the count of comments already in the
     * model.
     */
    private static final int NB_COMMENTS_PER_PAGE = 15;
    /**
     * Sort keys and order passed to the comment endpoints: best comments sort by hotness, recent
     * ones by timestamp, both descending.
     */
    private static final String HOTNESS = "hotness";
    private static final String TIMESTAMP = "timestamp";
    private static final String DESCENDANT = "desc";

    private AlMedanModel mAlMedanModel;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private ICommentView mView;
    /**
     * Success flags and payloads are written in onNext and read in onCompleted of the matching
     * request; they are fields rather than locals so the two callbacks can share them, and a later
     * request of the same kind overwrites them.
     */
    private boolean mIsSuccessAddVote;
    private boolean mIsSuccessRemoveVote;
    private List<Comment> mListComments;
    private List<Comment> mListBestComments;
    private boolean mIsSuccessGetRecentComments;
    private boolean mIsSuccessGetBestComments;
    private Comment mCommentAdded;
    private boolean mIsSuccessAddComment;

    @Inject
    public CommentPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mAlMedanModel = alMedanModel;
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
    }

    @Override
    public void attachView(ICommentView view) {
        // mView is set before registering, so the event handlers, which call mView without a null
        // check, always see a view.
        mView = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistering before clearing mView keeps event handlers from running against a null
        // view; network callbacks still in flight check mView themselves.
        EventBus.getDefault().unregister(this);
        mView = null;
    }

    /*------------------------------ Event Methods ---------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpVoteClickedEvent(UpVoteClickedEvent event) {
        // Shows progress before the request; the matching onCompleted or onError hides it.
        mView.showProgressBar();
        addVote(event.getComment(), "up");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownVoteClickedEvent(DownVoteClickedEvent event) {
        mView.showProgressBar();
        addVote(event.getComment(), "down");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUndoVoteClickedEvent(UndoVoteClickedEvent event) {
        mView.showProgressBar();
        // Removing a vote sends no type; on success the comment's vote becomes none.
        deleteVote(event.getComment());
    }

    /*---------------------------------------- API methods----------------------------------*/

    @Override
    public void addComment(String comment, String recipeId, File file) {
        // The comment text and the picture go as separate request bodies; pictureBody stays null
        // when no file is given or compression fails, and the comment is then sent without a
        // picture.
        RequestBody commentBody = RequestBody.create(MediaType.parse("text/plain"), comment);
        RequestBody pictureBody = null;

        if (file != null) {
            try {
                File compressedFile = compressFile(file);
                // compressFile signals failure by returning null, which is turned into an
                // IOException so it shares the toast path below.
                if (compressedFile == null) {
                    throw new IOException("Picture could not be compressed");
                }
                pictureBody =RequestBody.create(MediaType.parse("image/jpeg"),compressedFile);
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed compression the method does not return, so the comment text is
                // still posted.
                Toast.makeText(mContext, R.string.some_error_happen, Toast.LENGTH_LONG).show();
            }
        }

        // observeOn the main thread lets the callbacks touch Toast and the view; subscribeOn io
        // keeps the network call off the main thread.
        mNetworkEndPoint.addComment(mAlMedanModel.getToken(), recipeId, commentBody, pictureBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AddCommentResponse>() {

                    @Override
                    public void onCompleted() {
                        // Only a successful response clears the temporary picture and adds the
                        // returned comment to the model; the progress bar is hidden either way.
                        if (mIsSuccessAddComment) {
                            mAlMedanModel.setTmpCommentPicture(null);
                            mAlMedanModel.addComment(mCommentAdded);
                        }

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onCompleted, so the model is left
                        // untouched and progress must be hidden here too.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(AddCommentResponse response) {
                        mIsSuccessAddComment = response.isSuccess();

                        if (mIsSuccessAddComment) {
                            mCommentAdded = response.getResult();
                        }
                    }
                });
    }

    @Override
    public void getRecentComments(final String recipeId) {
        // The offset is the current size of the model's comment list: with 30 comments loaded, the
        // request starts at offset 30 and asks for up to 15 more.
        mNetworkEndPoint
                .getRecentComments(mAlMedanModel.getToken(), recipeId, TIMESTAMP, DESCENDANT,
                        mAlMedanModel.getCommentList().size(), NB_COMMENTS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommentsResponse>() {
                    @Override
                    public void onCompleted() {
                        // With no view attached, the fetched list is not stored and no event is
                        // posted; a failed response only hides the progress bar.
                        if (mIsSuccessGetRecentComments & mView != null) {
                            mAlMedanModel.setCommentList(mListComments);
                            // Listeners learn of the new list through this event after the model
                            // has been updated, so they can read it from the model.
                            EventBus.getDefault().post(new ResponseRecentCommentsEvent());
                            mView.hideProgressBar();
                        } else if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(CommentsResponse response) {
                        mIsSuccessGetRecentComments = response.isSuccess();

                        if (mIsSuccessGetRecentComments) {
                            mListComments = response.getResult();
                        }
                    }
                });
    }

    @Override
    public void getCommentsBest(String recipeId) {

        // Same paging as recent comments, but offset by the size of the best-comment list and
        // sorted by hotness.
        mNetworkEndPoint.getBestComments(mAlMedanModel.getToken(), recipeId, HOTNESS, DESCENDANT,
                mAlMedanModel.getBestCommentList().size(), NB_COMMENTS_PER_PAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommentsResponse>() {
                    @Override
                    public void onCompleted() {
                        // Same rules as the recent-comments completion: the list is stored and
                        // announced only when the response succeeded and a view is attached.
                        if (mIsSuccessGetBestComments & mView != null) {
                            mAlMedanModel.setBestCommentList(mListBestComments);
                            EventBus.getDefault().post(new ResponseBestCommentsEvent());
                            mView.hideProgressBar();
                        } else if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(CommentsResponse commentsResponse) {
                        mIsSuccessGetBestComments = commentsResponse.isSuccess();

                        if (mIsSuccessGetBestComments) {
                            mListBestComments = commentsResponse.getResult();
                        }
                    }
                });
    }

    @Override
    public void addVote(final Comment comment, final String voteType) {
        // voteType is the string later recorded as the comment's current user vote, "up" or "down"
        // from the event handlers.
        mNetworkEndPoint.addVote(mAlMedanModel.getToken(), comment.getId(), voteType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VoteResponse>() {

                    @Override
                    public void onCompleted() {
                        if (mIsSuccessAddVote) {
                            // The voted comment becomes the model's temporary comment, and then
                            // its vote field is set through the model's reference.
                            mAlMedanModel.setTmpComment(comment);
                            mAlMedanModel.getTmpComment().setCurrentUserVote(voteType);
                        }

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(VoteResponse response) {
                        // Only the success flag is read from the response.
                        mIsSuccessAddVote = response.isSuccess();
                    }
                });
    }

    @Override
    public void deleteVote(final Comment comment) {
        mNetworkEndPoint.removeVote(mAlMedanModel.getToken(), comment.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VoteResponse>() {

                    @Override
                    public void onCompleted() {
                        if (mIsSuccessRemoveVote) {
                            mAlMedanModel.setTmpComment(comment);
                            // A removed vote is recorded as the string none.
                            mAlMedanModel.getTmpComment().setCurrentUserVote("none");
                        }

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(VoteResponse response) {
                        mIsSuccessRemoveVote = response.isSuccess();
                    }
                });
    }

    /*---------------------------------- Utility Methods --------------------------------*/

    private File compressFile(File file) throws IOException {

        // Downscales the image to one sixth in each dimension (3000x1800 becomes 500x300), writes
        // it as PNG to a fixed cache-dir file and returns that file; any exception, including one
        // from a file that cannot be decoded, yields null instead.
        try {
            Bitmap rawBitmap = BitmapFactory.decodeFile(file.getPath());
            Bitmap resizedBitmap = Bitmap
                    .createScaledBitmap(rawBitmap, rawBitmap.getWidth() / 6,
                            rawBitmap.getHeight() / 6, true);

            // The same cache file name is reused each time, so a new picture replaces the previous
            // one; createNewFile does nothing if the file already exists.
            file = new File(mContext.getCacheDir(), "tmpCommentPicture");
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapData = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(file);

            // Closing in finally releases the stream even when write or flush fails; the exception
            // then reaches the outer catch and null is returned.
            try {
                fos.write(bitmapData);
                fos.flush();
            } finally {
                fos.close();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
