/*
 * Shows a long success toast with the "TITILE" extra on top of its own layout when it is created.
 */
package com.jaldavan.almedan.firebaseNotification;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.jaldavan.almedan.R;

import es.dmoral.toasty.Toasty;

public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        // This requires the launching intent to carry extras. Without extras, getExtras() is null
        // and onCreate throws.
        Toasty.success(this, "New Notification \n " + getIntent().getExtras().getString("TITILE"), Toast.LENGTH_LONG).show();

    }
}
