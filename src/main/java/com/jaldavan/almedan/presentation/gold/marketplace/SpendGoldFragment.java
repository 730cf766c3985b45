/*
 * Shows gold-priced packages in four grids, one per package family, and lets the user buy them.
 * Creating the view binds widgets, injects dependencies, subscribes to the event bus and attaches
 * to the presenter, which then loads packages and calls back into showPackage. Purchase requests
 * arrive as bus events and are forwarded to the presenter, which later hides the progress bar and
 * shows the success dialog. Connectivity events toggle a no-internet dialog and reload packages on
 * reconnection, and tearing down the view undoes the attach and the bus registration.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.PackageResponse;
import com.jaldavan.almedan.event.BuyPackageInCoinEvent;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.presentation.adapter.SpendGoldAdapter;
import com.jaldavan.almedan.presentation.custom.ExpandableHeightGridView;
import com.jaldavan.almedan.presentation.gold.dagger.DaggerGoldComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpendGoldFragment extends Fragment implements ISpendGoldView
{
    @Inject
    AlMedanModel mAlMedanModel;

    @BindView(R.id.fragment_spend_gold_progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.item_gold_second_chance_grid_view)
    ExpandableHeightGridView mGridViewSecondChance;
    @BindView(R.id.item_gold_fifty_fifty_grid_view)
    ExpandableHeightGridView mGridViewFiftyFifty;
    @BindView(R.id.item_gold_cheat_grid_view)
    ExpandableHeightGridView mGridViewCheat;
    @BindView(R.id.item_gold_super_booster_grid_view)
    ExpandableHeightGridView mGridViewSuperBooster;

    @BindView(R.id.toast_layout_root)
    RelativeLayout success_purchase_toast;

    @Inject
    NetworkStateService mNetworkState;

    @Inject
    ISpendGoldPresenter mPresenter;

    /**
     * Per-family package lists, refilled on every showPackage call; each one backs one grid's
     * adapter.
     */
    private List<PackageResponse.PackageResult> mListCheat = new ArrayList<>();
    private List<PackageResponse.PackageResult> mListFiftyFifty = new ArrayList<>();
    private List<PackageResponse.PackageResult> mListSecondChange = new ArrayList<>();
    private List<PackageResponse.PackageResult> mListSuperBooster = new ArrayList<>();

    // dialogs
    private Dialog mDialogNoInternet;
    private Dialog mDialogSuccessPurchase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_spend_gold, container, false);
        ButterKnife.bind(this, view);

        // Injection runs after binding and before anything below reads mPresenter or
        // mNetworkState, which stay null until then.
        DaggerGoldComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);

        // Registered here and unregistered in onDestroyView; EventBus rejects a second register of
        // the same subscriber, so the two must stay paired.
        EventBus.getDefault().register(this);
        // Must come before loadPackage, which calls showPackage and hideProgressBar on the
        // attached view synchronously.
        mPresenter.attachView(this);

        // Both dialogs are built up front so the event handlers and showSuccessToast can show them
        // without null checks.
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        mDialogSuccessPurchase = dialogSuccessPurchase(getContext(), true, true);

        mPresenter.loadPackage();

        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else
            mProgressBar.setVisibility(View.VISIBLE);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyPackageInCoinEvent(BuyPackageInCoinEvent event)
    {
        // Stays visible until the presenter hides it, either after a successful purchase completes
        // or on error.
        mProgressBar.setVisibility(View.VISIBLE);
        mPresenter.buyPackage(event.getPackId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event)
    {
        // Going offline shows the dialog; regaining connectivity dismisses it and reloads the
        // packages.
        if (!event.isInternet())
            mDialogNoInternet.show();
        else if (event.isInternet())
        {
            mDialogNoInternet.dismiss();
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.loadPackage();
        }
    }

    public static SpendGoldFragment newInstance()
    {
        return new SpendGoldFragment();
    }

    @Override
    public void hideProgressBar()
    {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showPackage(List<PackageResponse.PackageResult> result)
    {
        // Clearing first keeps repeated loads, for example after a reconnection, from duplicating
        // entries.
        mListSuperBooster.clear();
        mListSecondChange.clear();
        mListFiftyFifty.clear();
        mListCheat.clear();

        mGridViewSecondChance.setExpanded(true);
        mGridViewCheat.setExpanded(true);
        mGridViewFiftyFifty.setExpanded(true);
        mGridViewSuperBooster.setExpanded(true);

        // Each package goes to the list matching its family string: redemption to the
        // second-chance grid, and fifty_fifty, cheat and superbooster to their own grids.
        // TextUtils.equals treats a null family as no match, so such packages and unknown families
        // appear in no grid.
        for (PackageResponse.PackageResult packages : result)
        {
            if (TextUtils.equals(packages.getFamily(), "redemption"))
                mListSecondChange.add(packages);

            if (TextUtils.equals(packages.getFamily(), "fifty_fifty"))
                mListFiftyFifty.add(packages);

            if (TextUtils.equals(packages.getFamily(), "cheat"))
                mListCheat.add(packages);

            if (TextUtils.equals(packages.getFamily(), "superbooster"))
                mListSuperBooster.add(packages);
        }

        // Every grid gets a new adapter over its list plus the model and network service; the last
        // argument runs 1 to 4 in the order second chance, fifty-fifty, cheat, super booster.
        mGridViewSecondChance.setAdapter(new SpendGoldAdapter(getContext(), mListSecondChange,
                mAlMedanModel, mNetworkState, 1));

        mGridViewFiftyFifty.setAdapter(new SpendGoldAdapter(getContext(), mListFiftyFifty,
                mAlMedanModel, mNetworkState, 2));

        mGridViewCheat.setAdapter(new SpendGoldAdapter(getContext(), mListCheat,
                mAlMedanModel, mNetworkState, 3));

        mGridViewSuperBooster.setAdapter(new SpendGoldAdapter(getContext(), mListSuperBooster,
                mAlMedanModel, mNetworkState, 4));
    }

    @Override
    public void showSuccessToast()
    {
        mDialogSuccessPurchase.show();
    }


    /**
     * Builds the purchase-confirmation dialog pinned to the top of the screen with the fragment's
     * animation style; cancelable decides whether the back key can dismiss it.
     */
    public Dialog dialogSuccessPurchase(Context context, boolean withActionBarOffset, boolean cancelable)
    {
        Dialog dialog = new Dialog(context, R.style.SuccessDialogTopThemeGreen);
        dialog.setContentView(R.layout.dialog_success_purchase);
        setLayoutParamDialog(dialog, Gravity.TOP, context, withActionBarOffset);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Makes the dialog full width and content height at the given gravity, copying the window's
     * current attributes first so its other settings survive. With the offset flag and a
     * resolvable actionBarSize theme attribute, y becomes that size in pixels, for example 56dp at
     * density 2.0 gives 112, so a top dialog sits under the action bar.
     */
    private void setLayoutParamDialog(Dialog dialog, int gravity, Context context, boolean withActionBarOffset)
    {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window != null ? window.getAttributes() : null);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = gravity;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) && withActionBarOffset)
        {
            // push the dialog below the action bar
            layoutParams.y = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        // Without a window nothing is applied.
        if (window != null)
            window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView()
    {
        // Detaching before unregistering means a purchase finishing later sees no view and skips
        // both its UI and model updates.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
