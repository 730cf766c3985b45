package com.jaldavan.almedan;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.dagger.component.DaggerAppComponent;
import com.jaldavan.almedan.dagger.module.AppModule;
import com.jaldavan.almedan.dagger.module.ModelModule;
import com.jaldavan.almedan.dagger.module.NetworkModule;
import com.jaldavan.almedan.listener.ActivityLifecycleListener;

/**
 * Holds the one AppComponent of the process, so every screen shares its singleton AlMedanModel.
 */
public class AlMedanApplication extends Application {

    private static AlMedanApplication instance;
    private AppComponent appComponent;

    public static AlMedanApplication get(Context context) {
        return (AlMedanApplication) context.getApplicationContext();
    }

    /**
     * Null until onCreate has run.
     */
    public static AlMedanApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Remote Config needs the default FirebaseApp; on a device the merged manifest's FirebaseInitProvider makes it.
        FirebaseApp.initializeApp(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .modelModule(new ModelModule())
                .networkModule(new NetworkModule())
                .build();
        // Registered here so the first activity's start is counted; SocketService only starts later.
        ActivityLifecycleListener.init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
