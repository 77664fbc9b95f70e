package com.qualelor.forestmanage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelor.forestmanage.server.ForestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start on this machine (README: mvn -B test -Dtest=AppStart; left out of the default
 * test run). Starts the server stand-in on a free local port, points forest.api.url at it, and
 * starts the app as Android does: Robolectric creates the manifest's application, then this starts
 * the activity of the package's launch intent and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ForestServer server = ForestServer.start();
        System.setProperty("forest.api.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println(app.getClass().getSimpleName() + " started " + activity.getClass().getSimpleName()
                + " against " + server.url() + "; the screen shows:");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
