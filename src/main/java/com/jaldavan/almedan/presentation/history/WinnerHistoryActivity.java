/*
 * Shows winner history as a vertical list. onCreate inflates the layout, binds views through
 * ButterKnife, passes the root view to AppUtils.rotateBackIcon, and then attaches a
 * LinearLayoutManager and a WinnerHistoryAdapter to the recycler. Other screens open it through
 * getStartingIntent, and the toolbar back button leaves through onBackPressed.
 */
package com.jaldavan.almedan.presentation.history;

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
import com.jaldavan.almedan.presentation.adapter.WinnerHistoryAdapter;
import com.jaldavan.almedan.presentation.custom.AppUtils;

public class WinnerHistoryActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_history);
        // Binding has to come after setContentView, because the bound views exist only once the
        // layout is inflated. init relies on mRecyclerView having been set here.
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        init();
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new WinnerHistoryAdapter(this));
    }

    public static Intent getStartingIntent(Context context) {
        Intent intent = new Intent(context, WinnerHistoryActivity.class);
        return intent;
    }

    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }
}
