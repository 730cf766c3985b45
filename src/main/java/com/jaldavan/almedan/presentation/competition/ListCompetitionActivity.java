/*
 * Shows the competition list screen: onCreate inflates the layout, binds views through
 * ButterKnife, rotates the toolbar back icon and fills the RecyclerView. Toolbar clicks go back or
 * open the FAQ screen, and the start button opens the preview screen with isAnnounced false. While
 * the screen is resumed it is registered on the default EventBus, and a PreviewCompetitionEvent
 * opens the same preview with isAnnounced true instead.
 */
package com.jaldavan.almedan.presentation.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.event.PreviewCompetitionEvent;
import com.jaldavan.almedan.event.StartCompetitionGameEvent;
import com.jaldavan.almedan.presentation.adapter.ListCompetitionAdapter;
import com.jaldavan.almedan.presentation.adapter.SimpleDividerItemDecoration;
import com.jaldavan.almedan.presentation.competition.information.FaqActivity;
import com.jaldavan.almedan.presentation.competition.preview.PreviewCompetitionActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListCompetitionActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public ListCompetitionActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_competition);
        // Must follow setContentView, because binding looks views up in the inflated layout; init
        // reads mRecyclerView, so it must come after this.
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());

        init();
    }

    private void init() {
        // Gives a vertical list with a divider between rows; the adapter receives the activity as
        // its context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mRecyclerView.setAdapter(new ListCompetitionAdapter(this));
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.toolbar_faq)
    public void openFaq() {
        startActivity(FaqActivity.getStartingIntent(this));
    }

    @OnClick(R.id.activity_list_competition_start_button)
    public void startPreviewCompetition(){
        startActivity(PreviewCompetitionActivity.getStartingIntent(this, false));
    }

    /**
     * Delivered on the main thread, so startActivity runs on the UI thread whatever thread posted
     * the event; it is only received between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewCompetitionEvent(PreviewCompetitionEvent previewCompetitionEvent) {
        startActivity(PreviewCompetitionActivity.getStartingIntent(this, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCompetitionGameEvent(StartCompetitionGameEvent startCompetitionGameEvent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause so the subscriber is never registered twice when the
        // screen resumes again; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        // Unregistering here stops events from reaching the activity once it leaves the
        // foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ListCompetitionActivity.class);
    }
}
