/*
 * Checks which fragment fills the container at launch and after the activity is recreated. The
 * field initializer builds and sets up a new activity for each test method.
 */
package com.selralor.slidingwebview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> app =
            Robolectric.buildActivity(MainActivity.class).setup();

    private Class<?> shownScreen() {
        return app.get().getFragmentManager().findFragmentById(R.id.container).getClass();
    }

    @Test
    public void opensOnHome() {
        assertEquals(HomeFragment.class, shownScreen());
    }

    @Test
    public void restartKeepsThePickedScreen() {
        shadowOf(app.get()).getOptionsMenu().performIdentifierAction(R.id.menu_four, 0);
        // Applies the pending swap before recreating, so the saved state holds FourFragment rather
        // than Home.
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation passes a non-null bundle to onCreate, so Home is not shown again and the
        // restored fragment must remain.
        app.recreate();

        assertEquals(FourFragment.class, shownScreen());
    }
}
