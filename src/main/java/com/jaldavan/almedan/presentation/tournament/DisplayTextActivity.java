/*
 * Shows a title and an HTML-formatted body that are passed in through the launching Intent.
 * getInstance packs both strings as extras. onCreate reads them back, with empty strings when they
 * are absent, and initView puts them into the bound views. The toolbar back button and the system
 * back action both close the screen.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;

public class DisplayTextActivity extends BaseActivity {
    /**
     * Extra keys shared by getInstance and onCreate; changing one side without the other leaves
     * the fields at their empty defaults.
     */
    private static final String TEXT_HOLDER = "TEXT_HOLDER";
    private static final String TITLE_HOLDER = "TITLE_HOLDER";
    @BindView(R.id.tv_display_text)
    TextView tvDisplayText;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    private String text = "";
    private String title = "";


    /**
     * Returns a launch Intent rather than an activity instance; callers pass it to startActivity.
     */
    public static Intent getInstance(Context context, String text, String title) {
        Intent intent = new Intent(context, DisplayTextActivity.class);
        intent.putExtra(TEXT_HOLDER, text);
        intent.putExtra(TITLE_HOLDER, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_text);
        ButterKnife.bind(this);
        // Without extras, text and title keep their "" initial values, so initView leaves both
        // views untouched.
        if (getIntent() != null && getIntent().getExtras() != null) {
            text = getIntent().getExtras().getString(TEXT_HOLDER, "");
            title = getIntent().getExtras().getString(TITLE_HOLDER, "");
        }
        initView();
    }

    private void initView() {
        // An empty title keeps whatever text the layout gives the toolbar title view.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(text)) {
            // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the single-argument
            // fromHtml, which is deprecated from N onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDisplayText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvDisplayText.setText(Html.fromHtml(text));
            }
        }
    }

    @OnClick(R.id.toolbar_back)
    public void onBackButtonClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
