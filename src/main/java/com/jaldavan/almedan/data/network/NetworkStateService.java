/*
 * Tracks internet reachability and shows status dialogs at the top of the screen. Constructing it
 * starts a ReactiveNetwork connectivity poll against the configured check server; each result is
 * stored in isInternet and posted on the default EventBus as a NetworkChangeEvent on the main
 * thread. isNetworkConnected instead asks ConnectivityManager about the active network, separate
 * from the poll. Both dialog methods use the same layout and setLayoutParamDialog for placement,
 * and dialogSuccess also changes the icon and text, shows the dialog and dismisses it after two
 * seconds.
 */
package com.jaldavan.almedan.data.network;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

import okhttp3.HttpUrl;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkStateService {
    /**
     * Written on the main thread by the subscription; false until the first poll result arrives.
     */
    boolean isInternet;

    public NetworkStateService() {
        getNetworkState();
    }

    public boolean isInternet(){
        return isInternet;
    }


    /**
     * A null context yields false rather than throwing; this reports whether the device has a
     * connected network, not whether the check server answers.
     */
    public boolean isNetworkConnected(Context context) {
        if(context == null)
            return false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return  (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    private void getNetworkState() {
        // The port comes from this URL, and HttpUrl gives the scheme's default port when none is
        // written.
        HttpUrl check = HttpUrl.parse(AppUtil.Server.internetCheckServer);
        // Polls every 2000 ms with a 2000 ms timeout, probing on the io scheduler and delivering
        // results on the main thread.
        ReactiveNetwork.observeInternetConnectivity(2000, check.toString(), check.port(), 2000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isConnecte -> {
                    isInternet = isConnecte;
                    // Posting every result lets other components react to changes without holding
                    // a reference to this service.
                    EventBus.getDefault().post(new NetworkChangeEvent(isConnecte));
                });
    }


    /**
     * Returns the dialog without showing it, so the caller decides when to show and dismiss it.
     */
    public Dialog dialogNoInternet(Context context, boolean isSetStatusBarColor, boolean cancelable){

        Dialog  dialog = new Dialog(context, R.style.DialogTopThemeRed);
        dialog.setContentView(R.layout.dialog_no_internet);
        setLayoutParamDialog(dialog, Gravity.TOP, context, isSetStatusBarColor);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void dialogSuccess(Context context, boolean isSetStatusBarColor, boolean cancelable,  String message) {
        try{
            // Reuses the no-internet layout under a green theme, replacing its icon and title text
            // so the same views serve as a success banner.
            Dialog dialog = new Dialog(context, R.style.SuccessDialogTopThemeGreen);
            dialog.setContentView(R.layout.dialog_no_internet);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            TextView titleTextView = dialog.findViewById(R.id.tv_title);
            ImageView img_icon = dialog.findViewById(R.id.img_icon);
            img_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_correct));
            titleTextView.setText(message);
            setLayoutParamDialog(dialog, Gravity.TOP, context, isSetStatusBarColor);
            dialog.setCancelable(cancelable);
            dialog.show();

            hideDialogWithDelay(dialog);
        }catch (Exception e){
            e.printStackTrace();
            System.out.println("...... dialogSuccess/error : "+e.getMessage());
        }


    }
        /*======== layout param ========*/
    /* Full-width, wrap-content dialog at the given gravity.
       When isSet is true the dialog is shifted down by the action bar height. */
    private void setLayoutParamDialog(Dialog dialog, int gravity, Context context, boolean isSet){
        // Copying the current window attributes first keeps values already set, such as the
        // animation, while only size, gravity and offset are overridden.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window != null ? window.getAttributes() : null);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = gravity;

        TypedValue typedValue = new TypedValue();
        // The offset applies only when the theme defines actionBarSize and isSet is true; for
        // example, a 56dp action bar at density 3 gives y = 168 pixels below the top edge.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true) && isSet) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
            layoutParams.y = actionBarHeight;
        }

        if (window != null) { window.setAttributes(layoutParams); }
    }

    private void hideDialogWithDelay(Dialog dialog){
        // A Handler built without a Looper binds to the current thread's Looper, so this must run
        // on a Looper thread such as the main thread.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        };
        // Removing the callback on any dismissal leaves no pending runnable once the user closes
        // the dialog; the isShowing check covers a dismissal that happens just before the timer
        // fires.
        dialog.setOnDismissListener(dialog1 -> handler.removeCallbacks(runnable));
        handler.postDelayed(runnable, 2000);
    }








}
