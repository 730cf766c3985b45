/*
 * Shows one row per BuyCoinsPackages entry with its counts and, except for the ad row, a dollar
 * price. Each bind decides whether the row is the ad row and installs a click listener. On a tap,
 * connectivity is checked first, then the row is either the rewarded ad or a purchase event. The
 * no-internet dialog and the rewarded ad come from the caller and are shared by all rows.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.almedan.Ads.Rewarded_Ad;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.onCoinsBuyPackageEvent;
import com.jaldavan.almedan.presentation.gold.store.BuyCoinsPackages;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of the gold store. A tap on a package posts onCoinsBuyPackageEvent with its billing id for
 * BuyGoldFragment; the "Ad" row (id "0") shows the rewarded ad instead. Offline taps show the
 * no-internet dialog.
 */
public class BuyGoldAdapter extends RecyclerView.Adapter<BuyGoldAdapter.ItemPackage> {

    /**
     * Marks the rewarded-ad row. The comparison uses equals on this constant, so a null package id
     * counts as a paid package.
     */
    private static final String AD_PACKAGE_ID = "0";

    private final Context mContext;
    /**
     * Held by reference; bound positions index straight into it.
     */
    private final ArrayList<BuyCoinsPackages> mPackages;
    private final NetworkStateService mNetworkState;
    private final Dialog mDialogNoInternet;
    private final Rewarded_Ad mRewardedAd;

    public BuyGoldAdapter(Context context, ArrayList<BuyCoinsPackages> packages, NetworkStateService networkState, Dialog dialogNoInternet, Rewarded_Ad rewardedAd) {
        mContext = context;
        mPackages = packages;
        mNetworkState = networkState;
        mDialogNoInternet = dialogNoInternet;
        mRewardedAd = rewardedAd;
    }

    @NonNull
    @Override
    public ItemPackage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_gold, parent, false);
        return new ItemPackage(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPackage holder, int position) {
        BuyCoinsPackages pack = mPackages.get(position);
        // Computed at bind time and captured by the click lambda, so each click follows the
        // package its row was bound to.
        boolean isAd = AD_PACKAGE_ID.equals(pack.getID());

        holder.mTitle.setText(pack.getTitle());
        holder.mCoins.setText(String.valueOf(pack.getCoins_count()));
        // Bonus counts get a plus sign: 3 shows as "+3", with digits in the device's default
        // locale.
        holder.mSecondChance.setText(String.format(Locale.getDefault(), "+%d", pack.getSecond_chance_count()));
        holder.mFiftyFifty.setText(String.format(Locale.getDefault(), "+%d", pack.getFifty_fifty_count()));
        holder.mCorrectAnswer.setText(String.format(Locale.getDefault(), "+%d", pack.getCorrect_answer_count()));
        // Prices are in US dollars, always with a dot: 9.99 shows as "$9.99".
        holder.mPrice.setText(isAd ? "" : String.format(Locale.US, "$%.2f", pack.getPackagePrice()));

        // A fresh listener replaces the old one on every bind, so a recycled row never keeps a
        // previous package's action.
        holder.itemView.setOnClickListener(v -> {
            // Connectivity is checked before anything else, so an offline tap on the ad row shows
            // the dialog, not the ad.
            if (!mNetworkState.isNetworkConnected(mContext)) {
                mDialogNoInternet.show();
            } else if (isAd) {
                mRewardedAd.show();
            } else {
                // Posted on the default EventBus. Without a registered subscriber for this event
                // type, the tap has no effect.
                EventBus.getDefault().post(new onCoinsBuyPackageEvent(pack.getID()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPackages.size();
    }

    /**
     * Finds the six text views once per inflated row.
     */
    static class ItemPackage extends RecyclerView.ViewHolder {
        final TextView mTitle, mCoins, mSecondChance, mFiftyFifty, mCorrectAnswer, mPrice;

        ItemPackage(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_buy_gold_title_text_view);
            mCoins = itemView.findViewById(R.id.item_buy_gold_coins_text_view);
            mSecondChance = itemView.findViewById(R.id.item_buy_gold_second_chance_text_view);
            mFiftyFifty = itemView.findViewById(R.id.item_buy_gold_fifty_fifty_text_view);
            mCorrectAnswer = itemView.findViewById(R.id.item_buy_gold_correct_answer_text_view);
            mPrice = itemView.findViewById(R.id.item_buy_gold_price_text_view);
        }
    }
}
