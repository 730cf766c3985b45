/*
 * Shows the coin store screen. onCreateView builds a fixed list of coin packages, adds a
 * rewarded-ad row if an ad reports as loaded, hands the list to a RecyclerView adapter and creates
 * the billing client that handles purchases. While its view exists it listens on the default
 * EventBus: a package-buy event starts the billing flow for that pack id, and network change
 * events show or hide the no-internet dialog. Registration in onCreateView is paired with
 * unregistration in onDestroyView, so the handlers run only between the two.
 */
package com.jaldavan.almedan.presentation.gold.store;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.Ads.IAdsCallBack;
import com.jaldavan.almedan.Ads.Rewarded_Ad;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.onCoinsBuyPackageEvent;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;
import com.jaldavan.almedan.presentation.adapter.BuyGoldAdapter;
import com.jaldavan.almedan.presentation.gold.dagger.DaggerGoldComponent;
import com.jaldavan.almedan.presentation.gold.dagger.GoldScope;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@GoldScope
public class BuyGoldFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView coinPackages;
    @BindView(R.id.fragment_buy_gold_progress_bar)
    ProgressBar mProgressBar;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkEndPoint mNetworkEndPoint;
    /**
     * Assigned at the end of onCreateView and used by onCoinsBuyPackageEvent; it is null until
     * then.
     */
    private InAppBillingClient inAppBillingClient;
    /**
     * Built once per view. It is shown when the device is offline at creation or when a
     * lost-connection event arrives, and dismissed when the connection returns.
     */
    private Dialog mDialogNoInternet;

    public BuyGoldFragment() {
        // Required empty public constructor
    }

    public static BuyGoldFragment newInstance() {
        BuyGoldFragment fragment = new BuyGoldFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_gold, container, false);

        ButterKnife.bind(this, view);

        // Dagger fills mNetworkState, mAlMedanModel and mNetworkEndPoint here. The dialog, ad and
        // billing client built below all use them, so this must come first.
        DaggerGoldComponent.builder().appComponent(AlMedanApplication
                .get(getContext()).getAppComponent()).build().inject(this);

        EventBus.getDefault().register(this);

        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        Rewarded_Ad ad = new Rewarded_Ad(mNetworkEndPoint, mAlMedanModel, getActivity(), mProgressBar);

        // Rows appear in insertion order, from the 99.99 package down to the 0.99 package.
        ArrayList<BuyCoinsPackages> exampleList = new ArrayList<>();
        exampleList.add(new BuyCoinsPackages(getString(R.string.Special_Offer), "5ad891d5b3554e00041e3db0", 20, 20, 20, 70000, false, 99.99f));
        exampleList.add(new BuyCoinsPackages(getActivity().getResources().getString(R.string.Best_Offer), "5ad891d5b3554e00041e3db1", 11, 11, 11, 32500, false, 49.99f));
        exampleList.add(new BuyCoinsPackages(getString(R.string.p25_Offer), "5daeea98f3165cfc9a533721", 6, 6, 6, 15000, false, 24.99f));
        if (RemoteConfigMangaer.getInstance(getActivity()).isRewardedAdAvailable()) {
            // The ad row is added whenever the callback reports a loaded ad, so its place depends
            // on when that happens. If the result arrives before the packages below are added, the
            // row lands fourth; otherwise it is appended after the 0.99 package.
            // notifyItemInserted on the last index runs only once an adapter is attached.
            ad.isLoadedSuccessfully(new IAdsCallBack() {
                @Override
                public void result(boolean isLoaded) {
                    if (isLoaded) {
                        exampleList.add(new BuyCoinsPackages("Ad", "0", 0, 0, 0, 0, false, 0f));
                        RecyclerView.Adapter<?> attached = coinPackages.getAdapter();
                        if (attached != null) {
                            attached.notifyItemInserted(exampleList.size() - 1);
                        }
                    }
                }
            });
        }
        exampleList.add(new BuyCoinsPackages(getString(R.string.Most_Buy_Offer), "5ad891d5b3554e00041e3db2", 4, 4, 4, 5500, false, 9.99f));
        exampleList.add(new BuyCoinsPackages(getString(R.string.Pack_2_Offer), "5ad891d5b3554e00041e3db3", 3, 3, 3, 2550, false, 4.99f));
        exampleList.add(new BuyCoinsPackages(getString(R.string.Pack_3_Offer), "5ad891d5b3554e00041e3db4", 2, 2, 2, 1000, false, 1.99f));
        exampleList.add(new BuyCoinsPackages(getString(R.string.Pack_4_Offer), "5ad891d5b3554e00041e3db5", 1, 1, 2, 400, false, 0.99f));

        coinPackages = view.findViewById(R.id.recyclerView);
        coinPackages.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        coinPackages.setLayoutManager(manager);

        BuyGoldAdapter adapter = new BuyGoldAdapter(getContext(), exampleList, mNetworkState, mDialogNoInternet, ad);
        coinPackages.setAdapter(adapter);

        // Handles a device that is already offline when the view is made, since
        // onNetworkChangeEvent only reacts to posted events.
        if (!mNetworkState.isNetworkConnected(getContext())) {
            mDialogNoInternet.show();
        }


        inAppBillingClient = new InAppBillingClient(getActivity(),
                mNetworkEndPoint, mAlMedanModel, mProgressBar);
        inAppBillingClient.setUpBillingClient();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinsBuyPackageEvent(onCoinsBuyPackageEvent event) {
        // Forwards the pack id from the buy event to the billing client, which looks up that
        // product and opens the purchase screen.
        inAppBillingClient.startPurchaseFlow(event.getPackId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (!event.isInternet()) {
            mDialogNoInternet.show();
        } else if (event.isInternet()) {
            mDialogNoInternet.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters so this fragment's handlers stop receiving events once its view is
        // destroyed; a later onCreateView registers it again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
}
