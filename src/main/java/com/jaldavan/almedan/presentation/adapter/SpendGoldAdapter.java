/*
 * Shows a list of coin-priced packages, one row per package, and runs the purchase flow when a row
 * is tapped. getView fills each row from the package's price, quantity and family. Its click
 * handler checks connectivity, then the current user's coin balance, and for superbooster packages
 * the user's current multiplier. Depending on those checks it opens a confirmation dialog, an
 * alert, a not-enough-coins dialog or the shared no-internet dialog. Confirming posts a
 * BuyPackageInCoinEvent carrying the package id on the default EventBus, and the buy-gold button
 * posts a GoToBuyGoldEvent, so the actual work is done by whichever subscribers handle those
 * events.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.PackageResponse;
import com.jaldavan.almedan.event.BuyPackageInCoinEvent;
import com.jaldavan.almedan.event.GoToBuyGoldEvent;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@ConnectScope
public class SpendGoldAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, so getCount, getItem and getView read whatever
     * that list currently holds.
     */
    private List<PackageResponse.PackageResult> mPackageList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Built once in the constructor and shared by the row click handler and the confirm button, so
     * every offline tap shows this same dialog instance.
     */
    private Dialog mDialogNoInternet;
    private AlMedanModel mAlMedanModel;
    private NetworkStateService mNetworkState;

    /**
     * Only ever compared with 4 in getView. When it is 4, the label is set for the redemption,
     * fifty_fifty and superbooster families; otherwise the label keeps the layout's own text.
     */
    private int dataType;

    public SpendGoldAdapter(Context ctx, List<PackageResponse.PackageResult> packageList, AlMedanModel alMedanModel, NetworkStateService networkStateService, int dataType) {

        mAlMedanModel = alMedanModel;
        mContext = ctx;
        mLayoutInflater = LayoutInflater.from(mContext);
        mPackageList = packageList;
        mNetworkState = networkStateService;

        this.dataType = dataType;
        // The no-internet dialog is created here, so the context must already be able to host
        // dialogs when the adapter is constructed.
        mDialogNoInternet = networkStateService.dialogNoInternet(mContext, true, true);
    }

    @Override
    public int getCount() {
        return mPackageList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPackageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell packages apart; use the position with getItem
        // to identify a package.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        // Each call inflates a fresh row and does not reuse convertView, so images, labels and
        // listeners set below never carry over from another package.
        View item = mLayoutInflater.inflate(R.layout.item_spend_gold_shield, viewGroup, false);

        ImageView shieldImage = item.findViewById(R.id.item_gold_shield_image_view);
        TextView priceText = item.findViewById(R.id.item_gold_shield_price_text_view);
        TextView shieldText = item.findViewById(R.id.item_gold_shield_text_view);
        TextView availableText = item.findViewById(R.id.item_gold_nb_available);

        priceText.setText(String.valueOf(mPackageList.get(i).getPrice()));
        // The quantity is shown with a leading plus sign in the device locale, e.g. a quantity of
        // 3 displays "+3".
        availableText.setText(String.format(Locale.getDefault(), "+%d", mPackageList.get(i).getQuantity()));

        // The family string picks the shield colour. TextUtils.equals tolerates a null family, and
        // any family that matches none of the four checks keeps the layout's default image.
        if(TextUtils.equals(mPackageList.get(i).getFamily(), "redemption")) {
            shieldImage.setImageResource(R.drawable.ic_shield_red);
            if (dataType == 4) {
                shieldText.setText(mContext.getString(R.string.Second));
            }
        }

        if(TextUtils.equals(mPackageList.get(i).getFamily(), "fifty_fifty")) {
            shieldImage.setImageResource(R.drawable.ic_shield_orange);
            if (dataType == 4) {
                shieldText.setText(mContext.getString(R.string.Fifty_fifty));
            }
        }

        // Cheat rows get no label here even when dataType is 4; the confirm dialog shows a check
        // mark for them instead.
        if(TextUtils.equals(mPackageList.get(i).getFamily(), "cheat")) {
            shieldImage.setImageResource(R.drawable.ic_shield_blue);
        }

        if(TextUtils.equals(mPackageList.get(i).getFamily(), "superbooster")) {
            shieldImage.setImageResource(R.drawable.ic_shield_purple);
            if (dataType == 4) {
                // The label shows the package multiplier prefixed by "x", e.g. a multiplier of 2
                // displays "x2".
                shieldText.setText("x" + String.valueOf(mPackageList.get(i).getItem().getMultiplier()));
            }
        }


        item.setOnClickListener(v -> {

            // Connectivity is checked first, so an offline user sees the no-internet dialog even
            // when they lack the coins.
            if (mNetworkState.isNetworkConnected(mContext)) {
                // Check if user got the required gold
                if ( mAlMedanModel.getCurrentUser() != null && mAlMedanModel.getCurrentUser().getUserStatistics() != null && mAlMedanModel.getCurrentUser().getUserStatistics().getCoins() >= mPackageList.get(i).getPrice()) {
                    // Packages other than superbooster go straight to confirmation. A superbooster
                    // is allowed only when the user's current multiplier does not exceed the
                    // package's: e.g. current 2 with package 3 confirms, while current 3 with
                    // package 2 shows the alert.
                    if (!mPackageList.get(i).getFamily().equals("superbooster") || ((mPackageList.get(i).getFamily().equals("superbooster") && (mAlMedanModel.getCurrentUser().getUserStatistics().getSuperboosterX().getValue() <= mPackageList.get(i).getItem().getMultiplier())))) {
                        // The confirm dialog reuses what the row currently displays (image, price
                        // text, "+n" text, label), so it matches the tapped row exactly.
                        getDialogConfirm(shieldImage.getDrawable(), priceText.getText().toString(), availableText.getText().toString(), mPackageList.get(i).getFamily(), shieldText.getText().toString(), mPackageList.get(i).getId()).show();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.setTitle(mContext.getString(R.string.Alert));

                        dialog.setMessage(mContext.getString(R.string.Alert_onBuy_booster));

                        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });


                        dialog.show();
                    }
                } else {
                    // Reached when the coins are below the price, and also when the current user
                    // or their statistics are null.
                    getDialogNotEnoughCoin().show();
                }
            } else {
                mDialogNoInternet.show();
            }
        });
        return item;
    }

    /**
     * Builds a new untitled dialog whose layout reuses the row's view ids and fills it with the
     * row's displayed values. For the cheat family, a check-mark background takes the place of the
     * label text.
     */
    private Dialog getDialogConfirm(Drawable drawable, String price, String itemsAvailable, String typeOfShield, String numberOfShields, String id) {
        Dialog dialogConfirm = new Dialog(mContext);
        dialogConfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogConfirm.setContentView(R.layout.dialog_confirm_buy);

        ImageView shieldImage = dialogConfirm.findViewById(R.id.item_gold_shield_image_view);
        TextView priceText = dialogConfirm.findViewById(R.id.item_gold_shield_price_text_view);
        TextView shieldText = dialogConfirm.findViewById(R.id.item_gold_shield_text_view);
        TextView availableText = dialogConfirm.findViewById(R.id.item_gold_nb_available);

        if (TextUtils.equals(typeOfShield, "cheat")) {
            shieldText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_white_24dp));
        } else {
            shieldText.setText(numberOfShields);
        }
        priceText.setText(price);
        availableText.setText(itemsAvailable);
        shieldImage.setImageDrawable(drawable);

        // Only the package id is handed on, because that id is all the purchase event carries.
        setDialogConfirmClickListener(dialogConfirm, id);
        return dialogConfirm;
    }

    /**
     * A new dialog is built on each call and is not cached.
     */
    private Dialog getDialogNotEnoughCoin() {
        Dialog dialogConfirm = new Dialog(mContext);
        dialogConfirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogConfirm.setContentView(R.layout.dialog_not_enough_coin);

        setDialogNotEnoughCoinClickListener(dialogConfirm);
        return dialogConfirm;
    }

    private void setDialogNotEnoughCoinClickListener(Dialog dialogNotEnoughCoin) {
        Button cancelButton = dialogNotEnoughCoin.findViewById(R.id.dialog_not_enough_coin_cancel_button);
        Button buyGoldButton = dialogNotEnoughCoin.findViewById(R.id.dialog_not_enough_coin_buy_gold_button);

        cancelButton.setOnClickListener(view -> dialogNotEnoughCoin.dismiss());
        // The dialog is dismissed first and then the event is posted; where the user is taken next
        // depends on the event's subscribers.
        buyGoldButton.setOnClickListener(view -> {
            dialogNotEnoughCoin.dismiss();
            EventBus.getDefault().post(new GoToBuyGoldEvent());
        });
    }

    private void setDialogConfirmClickListener(Dialog dialogConfirm, String id) {
        Button cancelButton = dialogConfirm.findViewById(R.id.dialog_confirm_buy_cancel_button);
        Button confirmButton = dialogConfirm.findViewById(R.id.dialog_confirm_buy_confirm_button);

        cancelButton.setOnClickListener(view -> dialogConfirm.dismiss());
        confirmButton.setOnClickListener(view -> {
            dialogConfirm.dismiss();
            // Connectivity is checked again at confirm time because the connection can drop while
            // the dialog is open; when offline, the no-internet dialog appears and no event is
            // posted.
            if (mNetworkState.isNetworkConnected(mContext)) {
                EventBus.getDefault().post(new BuyPackageInCoinEvent(id));
            } else {
                mDialogNoInternet.show();
            }
        });
    }
}
