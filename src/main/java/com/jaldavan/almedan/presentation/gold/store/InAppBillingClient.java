/*
 * Connects to Google Play Billing, launches purchases of coin packs, and reports each completed
 * purchase to the game backend before consuming it. setUpBillingClient must run first: it builds
 * the client with this object as the purchase listener and, once connected, resends any purchases
 * Play still lists as owned. startPurchaseFlow opens the purchase screen, and Play reports the
 * results to onPurchasesUpdated. Both paths go through PurchasePack, which sends the pack id and
 * token to the server, copies the returned user into the shared model, posts an UpdateGoldEvent
 * and only then consumes the purchase.
 */
package com.jaldavan.almedan.presentation.gold.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.TransObject;
import com.jaldavan.almedan.data.network.response.MyProfileResponse2;
import com.jaldavan.almedan.event.UpdateGoldEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InAppBillingClient implements PurchasesUpdatedListener {
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * mCurrentUser and mUserData hold the user returned by the latest successful onNext, and
     * onCompleted of the same request reads them back.
     */
    private User mCurrentUser;
    private UserData mUserData;
    /**
     * Success flag of the latest server response. onNext sets it, and onCompleted reads it to
     * decide whether the model is updated and the purchase consumed.
     */
    private boolean mIsSuccessPurchase;
    private boolean mIsSuccessPackage;
    private Dialog mDialogSuccessPurchase;
    private BillingClient billingClient;
    private ProgressBar mProgressBar;
    /**
     * Used for toasts and dialogs, and cast to Activity in startPurchaseFlow, so it must be an
     * Activity when a purchase is started.
     */
    private Context context;

    public InAppBillingClient(Context context, NetworkEndPoint endPoint, AlMedanModel alMedanModel, ProgressBar progressBar) {
        this.context = context;
        this.mNetworkEndPoint = endPoint;
        this.mProgressBar = progressBar;
        this.mAlMedanModel = alMedanModel;
        // The success dialog is built once here and shown only after the server accepts a
        // purchase.
        mDialogSuccessPurchase = dialogSuccessPurchase(context, true, true);
    }

    public void setUpBillingClient() {
        // Pending purchases reach onPurchasesUpdated with PENDING state; they are only announced
        // there by a toast and are not sent to the server.
        billingClient = BillingClient.newBuilder(Objects.requireNonNull(context))
                .enablePendingPurchases()
                .setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Owned purchases are queried only after a successful connection; any other setup
                // result is ignored.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    QueryPurchased();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects by building a new client and starting over. billingClient is
                // replaced, and the whole setup repeats, including the owned-purchases query.
                setUpBillingClient();
            }
        });
    }

    /**
     * Resends every purchase that Play still reports as owned to the server, with one PurchasePack
     * call per purchase; an empty or null result does nothing. Purchases are consumed only after
     * the server accepts them, so a purchase whose earlier server call failed is sent again here.
     * That happens on the next connection, or when a purchase fails as already owned.
     */
    public void QueryPurchased() {
        Purchase.PurchasesResult queryInapp = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (queryInapp != null && queryInapp.getPurchasesList() != null && queryInapp.getPurchasesList().size() > 0) {
            for (Purchase purchase : queryInapp.getPurchasesList()) {
                TransObject transObject = new TransObject();
                transObject.setTransID("111");
                transObject.setPurchaseToken(purchase.getPurchaseToken());

                // For ids containing "_offer", the pack id before "_offer" is sent, so
                // "pack1_offer" becomes "pack1".
                if (purchase.getSku().contains("_offer")) {
                    PurchasePack(purchase.getSku().substring(0, purchase.getSku().indexOf("_offer")), transObject, purchase.getPurchaseToken());
                } else {
                    PurchasePack(purchase.getSku(), transObject, purchase.getPurchaseToken());
                }
            }
        }
    }

    /**
     * Consumes every purchase in the INAPP history using each record's token, without reporting
     * anything to the server. The empty listener discards the consume results.
     */
    public void QueryPurchaseHistoryAsync() {
        billingClient.queryPurchaseHistoryAsync
                (BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (purchases != null) {
                                if (purchases != null && !purchases.isEmpty()) {
                                    for (PurchaseHistoryRecord purchase : purchases) {
                                        ConsumeParams consumeParams =
                                                ConsumeParams.newBuilder()
                                                        .setPurchaseToken(purchase.getPurchaseToken())
                                                        .build();
                                        ConsumeResponseListener listener = new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                                            }
                                        };
                                        billingClient.consumeAsync(consumeParams, listener);

                                        if (purchase.getSku().contains("_offer")) {

                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the progress bar and asks Play for the details of the single product id. When the
     * product is found, it launches the purchase screen with the first match and hides the
     * progress bar. A missing product or a failed query only shows a toast.
     */
    public void startPurchaseFlow(String id) {
        mProgressBar.setVisibility(View.VISIBLE);
        List<String> skuList = new ArrayList<>();
        skuList.add(id);
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult, skuDetailsList) -> {
            if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList.size() > 0) {
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList.get(0))
                            .build();
                    billingClient.launchBillingFlow((Activity) context, billingFlowParams);
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(context, "The Package you requested not found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "No Available Items for purchase", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    TransObject transObject = new TransObject();
                    transObject.setTransID("111");
                    transObject.setPurchaseToken(purchase.getPurchaseToken());

                    // Offer products are credited as their base pack, using the same cut at _offer
                    // as QueryPurchased.
                    if (purchase.getSku().contains("_offer")) {
                        PurchasePack(purchase.getSku().substring(0, purchase.getSku().indexOf("_offer")), transObject, purchase.getPurchaseToken());
                    } else {
                        PurchasePack(purchase.getSku(), transObject, purchase.getPurchaseToken());
                    }
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(context, "Your Purchase is PENDING", Toast.LENGTH_SHORT).show();
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    Toast.makeText(context, "Your Purchase is UNSPECIFIED_STATE", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            QueryPurchased();
        }
    }

    /**
     * Reports one purchase to the server and, on success, applies the result locally. The request
     * runs on the io scheduler and its callbacks on the main thread, so the model, views and
     * dialog are touched only on the main thread. onNext records the success flag and user, and
     * onCompleted acts on them. An error shows a toast, hides the progress bar and leaves the
     * purchase unconsumed.
     */
    private void PurchasePack(String packId, TransObject transObject, String purchaseToken) {
        mProgressBar.setVisibility(View.VISIBLE);
        mNetworkEndPoint.purchasePack(mAlMedanModel.getToken(),
                packId, transObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse2>() {
                               @Override
                               public void onCompleted() {

                                   if (mIsSuccessPurchase) {
                                       // Keeps the stats already in the model: the server user
                                       // replaces the current one, then the old Stats object is
                                       // put back onto it. If the model has no stats yet, the
                                       // server user is used as it is.
                                       if (mAlMedanModel.getCurrentUser().getStats() != null) {
                                           //has stats already
                                           Stats oldStats = mAlMedanModel.getCurrentUser().getStats();
                                           mAlMedanModel.setCurrentUser(mCurrentUser);
                                           mAlMedanModel.setUserData(mUserData);
                                           mAlMedanModel.getCurrentUser().setStats(oldStats);
                                       } else {
                                           mAlMedanModel.setCurrentUser(mCurrentUser);
                                           mAlMedanModel.setUserData(mUserData);
                                       }
                                       // Posted after the model update, so any subscriber that
                                       // reads the model sees the new user.
                                       EventBus.getDefault().post(new UpdateGoldEvent());
                                       mProgressBar.setVisibility(View.INVISIBLE);
                                       mDialogSuccessPurchase.show();
                                       ConsumeParams consumeParams =
                                               ConsumeParams.newBuilder()
                                                       .setPurchaseToken(purchaseToken)
                                                       .build();
                                       ConsumeResponseListener listener = new ConsumeResponseListener() {
                                           @Override
                                           public void onConsumeResponse(BillingResult billingResult, String outToken) {
                                           }
                                       };
                                       // Consuming last, only after the server has credited the
                                       // pack, lets the same pack be bought again. The consume
                                       // result is not checked.
                                       billingClient.consumeAsync(consumeParams, listener);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Toast.makeText(context, ExceptionHandler.getMessage(e, context), Toast.LENGTH_LONG).show();
                                   mProgressBar.setVisibility(View.INVISIBLE);
                               }

                               @Override
                               public void onNext(MyProfileResponse2 response) {
                                   // A response with success false leaves mCurrentUser and
                                   // mUserData as they were, and onCompleted then does nothing.
                                   mIsSuccessPurchase = response.isSuccess();

                                   if (mIsSuccessPurchase) {
                                       mCurrentUser = response.getResult().getUser();
                                       mUserData = response.getResult().getUserData();
                                   }
                               }
                           }
                );
    }

    /**
     * Builds the purchase-success dialog from its layout, anchored to the top of the screen and
     * optionally offset below the action bar. It uses the dialog animation and the given
     * cancelable flag.
     */
    public Dialog dialogSuccessPurchase(Context context, boolean hasOffset, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.SuccessDialogTopThemeGreen);
        dialog.setContentView(R.layout.dialog_success_purchase);
        setLayoutParamDialog(dialog, Gravity.TOP, context, hasOffset);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(cancelable);
        return dialog;
    }


    /**
     * Makes the dialog full width and as tall as its content, at the given gravity. With hasOffset
     * and a theme that defines actionBarSize, y is set to that height in pixels; for example, 56dp
     * at density 2.0 gives 112, pushing a top-anchored dialog below the action bar. Otherwise y
     * keeps the value copied from the window.
     */
    private void setLayoutParamDialog(Dialog mDialog, int position, Context context, boolean hasOffset) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        layoutParams.copyFrom((window != null) ? window.getAttributes() : null);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = position;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true) && hasOffset) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            layoutParams.y = actionBarHeight;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }
    }

}
