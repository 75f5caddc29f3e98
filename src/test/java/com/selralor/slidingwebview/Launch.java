/*
 * The app is built through setup, so its options menu already exists. Each item is fired in menu
 * order and the looper is drained so the swap takes effect. Then the fragment in the container is
 * inspected: the URL its WebView last loaded and how many requests its banner AdView holds.
 */
package com.selralor.slidingwebview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric, the Android host here, picks each menu item in turn as a user
 * would, and prints each screen shown. Not a test: run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print("Start", activity);
        // The shadow returns the menu that onCreateOptionsMenu filled during setup.
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Routes through onOptionsItemSelected just as a tap would; flags 0 asks for no extra
            // behaviour.
            menu.performIdentifierAction(item.getItemId(), 0);
            // Runs the transaction that show committed; without this, findFragmentById would still
            // return the previous screen.
            shadowOf(Looper.getMainLooper()).idle();
            print(item.getTitle(), activity);
        }
    }

    private static void print(CharSequence picked, MainActivity activity) {
        Fragment screen = activity.getFragmentManager().findFragmentById(R.id.container);
        // Assumes each screen's root view is a ViewGroup; only its direct children are scanned
        // below.
        ViewGroup root = (ViewGroup) screen.getView();
        // Stays null, and prints as "null", when no WebView is a direct child.
        String url = null;
        int adRequests = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof WebView) {
                url = shadowOf((WebView) child).getLastLoadedUrl();
            } else if (child instanceof AdView) {
                // If the root held several AdViews, the last one scanned would win.
                adRequests = ((AdView) child).getRequests().size();
            }
        }
        System.out.println(picked + ": " + screen.getClass().getSimpleName() + " loaded " + url
                + ", banner ad requests: " + adRequests);
    }
}
