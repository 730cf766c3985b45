/*
 * Robolectric test that starts the app from its launcher intent, opens that first activity, waits
 * for the next activity it starts and opens it too. It prints each screen's visible, non-empty
 * texts and passes only when the second screen is RegistrationActivity.
 */
package com.jaldavan.almedan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;

import org.junit.Test;

/**
 * The start command (README): launches the manifest's launcher activity as Android would, against the game-server
 * stand-in, and prints each screen it reaches with its visible texts.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        print(open(activityClass(launcher), launcher));
        // nextScreen lets the main looper and server calls run for up to 10 seconds until the
        // first activity starts another one.
        Intent next = nextScreen();
        print(open(activityClass(next), next));
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ":" + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible drops its whole subtree; a visible TextView with text adds "
        // [text]", so a title and a button give " [Title] [OK]".
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
