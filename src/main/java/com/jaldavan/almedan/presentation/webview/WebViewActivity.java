/*
 * Shows one web page in a WebView, loading the address passed in the starting Intent under
 * URL_HOLDER, with JavaScript, DOM storage and pinch zoom turned on. Links with an http or https
 * scheme stay in the WebView, and any other scheme is handed to the system as a view Intent. Page
 * progress drives ProgressBarView: values below 80 are shown directly, and at 80 or more the bar
 * is completed once and then faded out by hideProgress. The fade sets the bar GONE, so the next
 * page load shows it again. Back presses step through the WebView history before leaving the
 * screen.
 */
package com.jaldavan.almedan.presentation.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.util.ProgressBarView;
import com.jaldavan.almedan.util.SharedFunction;

public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra key under which callers must put the address to open; if the extra is missing,
     * getStringExtra returns null here.
     */
    public static final String URL_HOLDER = "URL";
    private String URL = "";
    private WebView webView;
    private ProgressBarView progressBarView;
    /**
     * True while the completion started at 80 percent is running, so later reports such as 90 and
     * 100 do not start it again; its completion callback clears it.
     */
    private boolean isContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        URL = getIntent().getStringExtra(URL_HOLDER);
        webView = findViewById(R.id.webview);
        progressBarView = findViewById(R.id.progressbarview);
        webView.getSettings().setJavaScriptEnabled(true);//加入JavaScript
        webView.getSettings().setDomStorageEnabled(true);

        //设置是否缩放
        webView.getSettings().setSupportZoom(true);
        //设置是否出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(URL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a null address itself.
                if (url == null) return false;

                try {
                    // Schemes other than http and https, for example tel: or mailto:, go to
                    // whatever app handles them; returning true keeps the WebView from trying to
                    // load them.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no app can take the Intent, startActivity throws; the link is then
                    // dropped instead of being loaded in the WebView.
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar is GONE after the previous fade-out, so a new page load makes it visible
                // again.
                if (View.GONE == progressBarView.getVisibility()) {
                    progressBarView.setVisibility(View.VISIBLE);
                }
                if (newProgress >= 80) {
                    if (isContinue) return;
                    isContinue = true;

                    // Only the first report at or above 80 gets here; the callback clears the flag
                    // and fades the bar out if it is still showing.
                    progressBarView.setCurProgress(1000, () -> {
                        isContinue = false;
                        if (progressBarView.getVisibility() == View.VISIBLE) {
                            hideProgress();
                        }
                    });
                } else {
                    progressBarView.setNormalProgress(newProgress);
                }
            }
        });

        String lang = SharedFunction.getLanguage(this);
        SharedFunction.changeLanguage(this, lang);
        SharedFunction.saveLocale(this, lang);
    }

    private void hideProgress() {
        AnimationSet set = getDismissAnim(this);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressBarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        progressBarView.startAnimation(set);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(1000);
        set.addAnimation(animation);
        return set;
    }

    //使返回键返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history while there is one; on the first page the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
