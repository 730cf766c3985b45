/*
 * Hosts a two-tab comment screen for one category: a ViewPager shows the recent and best comment
 * fragments, and a bottom bar lets the user type a comment, attach a picture from the gallery or
 * camera, and post it. The fragments ask for data by posting request events on EventBus; this
 * activity handles them while resumed, checks connectivity, shows the progress bar and forwards
 * the call to the injected presenter with the category id read from the starting intent. A picked
 * or captured picture is stored on the shared AlMedanModel as the pending comment picture, which
 * post() passes to the presenter with the text. The activity also serves as the presenter's view
 * by toggling the progress bar.
 */
package com.jaldavan.almedan.presentation.comment.comments;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Comment;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.CommentPictureClickedEvent;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.RequestBestCommentsEvent;
import com.jaldavan.almedan.event.RequestRecentCommentsEvent;
import com.jaldavan.almedan.event.ResponseBestCommentsEvent;
import com.jaldavan.almedan.event.ResponseRecentCommentsEvent;
import com.jaldavan.almedan.event.SubCommentsClickEvent;
import com.jaldavan.almedan.presentation.comment.dagger.DaggerCommentComponent;
import com.jaldavan.almedan.presentation.comment.replies.ReplyActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentsActivity extends BaseActivity implements ICommentView {

    // Request codes and intent extras
    private static final String CATEGORY_ID = "categoryId";
    /**
     * The two activity-result codes and the three permission codes must stay distinct, because
     * onActivityResult and onRequestPermissionsResult tell each flow apart by these values alone.
     */
    private static final int LIBRARY_PICTURE_RESULT = 1212;
    private static final int REQUEST_TAKE_PHOTO = 1213;
    private static final int PERMISSION_EXTERNAL_STORAGE = 1215;
    private static final int PERMISSION_CAMERA = 1216;
    private static final int PERMISSION_LIBRARY = 1217;

    // Injection
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    ICommentPresenter mPresenter;
    // View
    @BindView(R.id.activity_comments_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.activity_comments_view_pagerrr)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.activity_comments_message_edit_text)
    EditText mCommentContent;
    @BindView(R.id.activity_comments_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.activity_comments_take_picture_image_view)
    ImageView mCameraIcon;
    @BindView(R.id.activity_comments_thumb_picture_image_view)
    ImageView mThumbPicture;
    // General
    private String mCategoryId;
    /**
     * mPreviewDialog holds only the latest full-screen picture preview; mDialogNoInternet is built
     * once in onCreate and then shown or dismissed on each connectivity check.
     */
    private Dialog mPreviewDialog, mDialogNoInternet;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Absolute path of the camera output file, set just before the capture intent starts and
     * cleared once handlePhoto has used it; null means there is no capture to read.
     */
    private String mCurrentPhotoPath;
    private LayoutInflater mLayoutInflater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        // Injection has to run before attachView and the no-internet dialog, both of which use
        // injected fields.
        DaggerCommentComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent()).build().inject(this);

        ButterKnife.bind(this);

        mPresenter.attachView(this);

        // Null if the activity was started without getStartingIntent; it is passed unchanged to
        // every presenter call in this class.
        mCategoryId = getIntent().getStringExtra(CATEGORY_ID);
        mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);

        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(sectionsPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mLayoutInflater = LayoutInflater.from(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCommentsClickEvent(SubCommentsClickEvent event) {
        startActivity(ReplyActivity.getStartingIntent(this, event.getCommentId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestBestCommentsEvent(RequestBestCommentsEvent event) {
        // Without a connection only the dialog is shown and no request is made; with one, the
        // dialog is dismissed in case an earlier check left it open.
        if (!mNetworkState.isNetworkConnected(this)) {
            mDialogNoInternet.show();
        } else {
            mDialogNoInternet.dismiss();
            showProgressBar();
            mPresenter.getCommentsBest(mCategoryId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestRecentCommentsEvent(RequestRecentCommentsEvent event) {

        if (!mNetworkState.isNetworkConnected(this))
            mDialogNoInternet.show();
        else {
            mDialogNoInternet.dismiss();
            showProgressBar();
            mPresenter.getRecentComments(mCategoryId);
        }
    }

    /**
     * When connectivity returns, both cached lists on the model are emptied and both tabs are
     * reloaded; the two response events are posted at once so a subscribed fragment such as
     * CommentsBestFragment stops its refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (!event.isInternet()){
            mDialogNoInternet.show();
        }else {
            mDialogNoInternet.dismiss();
            showProgressBar();
            mAlMedanModel.getCommentList().clear();
            mAlMedanModel.getBestCommentList().clear();
            mPresenter.getCommentsBest(mCategoryId);
            mPresenter.getRecentComments(mCategoryId);
            EventBus.getDefault().post(new ResponseBestCommentsEvent());
            EventBus.getDefault().post(new ResponseRecentCommentsEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPictureClickedEvent(CommentPictureClickedEvent event) {
        commentPictureQuickView(event.getComment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is tied to onResume and onPause, so request, click and network events
        // posted while the activity is paused are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @OnClick(R.id.activity_comments_post_text_view)
    public void post() {

        showProgressBar();

        // Only the length is checked, so a message of just spaces, e.g. "  ", counts as non-empty
        // and is posted; on that branch the progress bar stays visible until the presenter calls
        // hideProgressBar.
        if (mCommentContent.getText().length() > 0) {

            mPresenter.addComment(mCommentContent.getText().toString(), mCategoryId, mAlMedanModel.getTmpCommentPicture());

            // Input and thumbnail are reset right after the values are handed to the presenter;
            // setImageResource(0) clears the image.
            mCommentContent.setText("");
            mThumbPicture.setImageResource(0);

        } else {
            hideProgressBar();
            Toast.makeText(this, getString(R.string.EmptyMessage), Toast.LENGTH_LONG).show();
        }


    }

    @OnClick(R.id.activity_comments_take_picture_image_view)
    public void addPicture() {
        openBottomSheetDialog();
    }

    /*
    <---------------------------------- End View ---------------------------------->
     */

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    /*
    <------------------------------ End View Listener ------------------------------>
     */

    public static Intent getStartingIntent(Context context, String categoryId) {
        // Putting the category id under CATEGORY_ID is what lets onCreate read it back.
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(CATEGORY_ID, categoryId);
        return intent;
    }

    /*
    <----------------------------- End Start activity ------------------------------>
     */

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /*
    <---------------------------------- End Override ---------------------------------->
     */

    @Override
    protected void onDestroy() {
        // The presenter is detached first so no later callback reaches this view; the three
        // dialogs are then dismissed so none stays attached to the destroyed window.
        mPresenter.detachView();
        if (mPreviewDialog != null) {
            mPreviewDialog.dismiss();
        }
        if (mDialogNoInternet != null) {
            mDialogNoInternet.dismiss();
        }
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
        super.onDestroy();
    }

    /*
    <-------------------------------- End Destroy -------------------------------->
     */

    private void openBottomSheetDialog() {
        // A new sheet is built on each tap, replacing the reference that onDestroy dismisses.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = mLayoutInflater.inflate(R.layout.comment_dialog_bottom_sheet, null);

        Button cancelButton = sheetView.findViewById(R.id.comment_dialog_bottom_cancel_button);
        Button libraryButton = sheetView.findViewById(R.id.comment_dialog_bottom_library_button);
        Button cameraButton = sheetView.findViewById(R.id.comment_dialog_bottom_camera_button);

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        // Cancel drops any chosen picture, both the thumbnail and the model's pending file, so the
        // next post goes out without one.
        cancelButton.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            mThumbPicture.setImageResource(0);
            mAlMedanModel.setTmpCommentPicture(null);
        });

        // Each choice closes the sheet before starting its own permission check and intent.
        libraryButton.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            openGallery();
        });

        cameraButton.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            openCamera();
        });
    }

    /*
    <-------------------------------- End Bottom Sheet -------------------------------->
     */

    private void openGallery() {
        // Gallery access is gated on WRITE_EXTERNAL_STORAGE; if it is missing, the request goes
        // out with PERMISSION_LIBRARY and onRequestPermissionsResult calls openGallery again once
        // granted.
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, LIBRARY_PICTURE_RESULT);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_LIBRARY);
        }
    }

    /*
    <--------------------------------- End Open Gallery --------------------------------->
     */

    private void openCamera() {
        // Both grants are needed, but only CAMERA is requested here; the storage request follows
        // from onRequestPermissionsResult after CAMERA is granted, so the user sees the two
        // prompts one after the other.
        if (ContextCompat.checkSelfPermission(this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startCameraIntent();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA}, PERMISSION_CAMERA);
        }
    }

    /*
    <--------------------------------- End Open camera --------------------------------->
     */

    private void startCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The output file is created first so the camera app writes the full image to it
            // through a FileProvider URI, whose authority must match a provider registered as the
            // package name plus ".fileprovider".
            File photoFile = createImageFile();
            mCurrentPhotoPath = photoFile.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));

        } catch (IOException e) {
            e.printStackTrace();
            mCurrentPhotoPath = null;
        }

        // From API 24 the capture intent is wrapped in a chooser with an empty title; below that
        // it starts directly. Either way the result comes back with REQUEST_TAKE_PHOTO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startActivityForResult(Intent.createChooser(intent, ""),
                    REQUEST_TAKE_PHOTO);
        } else {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /*
    <--------------------------------- End Open Camera Intent --------------------------------->
     */

    private File createImageFile() throws IOException {
        // Create imageFileName
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix is AlMedan, the local time as yyyyMMdd_HHmmss and an underscore;
        // createTempFile appends random characters and .jpg, so two shots in the same second still
        // get different files.
        String imageFileName = "AlMedan" + timeStamp + "_";

        // Files go into DCIM at the root of shared external storage; createTempFile throws
        // IOException if that folder does not exist or can't be written.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/");

        // startCameraIntent replaces this directory path with the file's own path once the file
        // exists.
        mCurrentPhotoPath = mediaStorageDir.getAbsolutePath();

        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg",         /* suffix */
                mediaStorageDir /* directory */);

        return image;
    }

    /*
    <--------------------------------- End Create Image File --------------------------------->
     */

    private String getRealPathFromURI(Context context, Uri contentUri) {
        // Resolves a content URI to a file path by reading the MediaStore DATA column of the first
        // row; it returns null when the resolver gives no cursor, and the finally block closes the
        // cursor on every exit, including exceptions.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }

            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /*
    <--------------------------------- End Get Real Path --------------------------------->
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both requests; a successful capture is read
        // from mCurrentPhotoPath rather than from data, because with EXTRA_OUTPUT the camera
        // writes into the given file.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                handlePhoto();
            }
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == LIBRARY_PICTURE_RESULT) {
                // The gallery URI is turned into a file path for upload while the thumbnail loads
                // straight from the URI; if no path is found, nothing changes and any earlier
                // picture stays pending.
                String picturePath = getRealPathFromURI(this, data.getData());
                if (picturePath != null) {
                    mAlMedanModel.setTmpCommentPicture(new File(picturePath));

                    // The thumbnail is decoded at 150 by 150 pixels instead of full size.
                    Glide.with(this).load(data.getData()).apply(new RequestOptions().override(150, 150)).into(mThumbPicture);
                }
            }
        }
    }

    /*
    <--------------------------------- End Activity Result --------------------------------->
     */

    private void handlePhoto() {
        // The null check skips a capture whose output file could not be created; clearing the path
        // afterwards keeps a repeated result from reusing the same file.
        if (mCurrentPhotoPath != null) {
            File imgFile = new File(mCurrentPhotoPath);
            mAlMedanModel.setTmpCommentPicture(imgFile);

            Glide.with(this).load(Uri.fromFile(imgFile)).apply(new RequestOptions().override(150, 150)).into(mThumbPicture);

            mCurrentPhotoPath = null;
        }
    }

    /*
    <--------------------------------- End Handle Picture --------------------------------->
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each case resumes the flow that asked: PERMISSION_CAMERA reopens the camera when storage
        // is already granted, or else asks for storage with PERMISSION_EXTERNAL_STORAGE, whose
        // grant calls openCamera again so both checks now pass. A denial in any case just stops,
        // with no message.
        switch (requestCode) {
            case PERMISSION_CAMERA:
                // Only grantResults[0] is read because each request here asks for a single
                // permission; an empty array means the request was interrupted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_EXTERNAL_STORAGE);
                    }
                }
                break;

            case PERMISSION_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;

            case PERMISSION_LIBRARY:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }
                break;
        }
    }

    /*
    <--------------------------------- End Permission --------------------------------->
     */

    public void commentPictureQuickView(Comment comment) {
        // Shows the tapped comment's picture full screen in a dialog without a title; each call
        // creates a new dialog, and only the latest is kept for onDestroy to dismiss.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_comment_quick_view, null);

        ImageView commentImageView = view.findViewById(R.id.comment_quick_view_image_view);

        Glide.with(this).load(comment.getPictureUri()).into(commentImageView);

        mPreviewDialog = new Dialog(this, R.style.DialogFullScreen);
        mPreviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPreviewDialog.setContentView(view);
        mPreviewDialog.show();
    }

    /*
    <--------------------------------- End Quick View --------------------------------->
     */

    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Two fixed pages, position 0 for recent comments and 1 for best; any other position gives
         * null from getItem and getPageTitle.
         */
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
         * position yet, so each page's newInstance runs once while that fragment is kept.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return CommentsRecentFragment.newInstance();
                case 1:
                    return CommentsBestFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.Recent);
                case 1:
                    return getString(R.string.Best);
            }
            return null;
        }

        /**
         * Read by getCount; it must stay in step with the cases in getItem and getPageTitle.
         */
        private int mPageNumber = 2;
    }

    /*
    <---------------------------------- End PagerAdapter ---------------------------------->
     */


}
