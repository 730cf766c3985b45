package com.jaldavan.almedan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.almedan.data.model.Constant;

/**
 * Shown by SplashActivity when the server rejects this version. The only way on is the store
 * page; back leaves the app.
 */
public class ForceUpgradeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_upgrade);
        findViewById(R.id.btn_force_upgrade).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.GOOGLE_STORE_URL))));
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
