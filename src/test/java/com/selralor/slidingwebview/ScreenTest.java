/*
 * Runs every test once per menu row. Each row gives a menu item id, the fragment class it should
 * show, that screen's WebView id and the string resource holding its URL. Before each test a new
 * activity is set up, the item is fired and the looper drained. The tests then check the page
 * load, the progress bar and page visibility driven by the WebViewClient callbacks, and how a
 * failed banner ad is retried.
 */
package com.selralor.slidingwebview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Each screen, reached through its item in MainActivity's options menu. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {

    /**
     * "{1}" names each run after the row's fragment class.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {R.id.menu_home, HomeFragment.class, R.id.HomeWebView, R.string.home},
                {R.id.menu_one, OneFragment.class, R.id.OneWebView, R.string.one},
                {R.id.menu_four, FourFragment.class, R.id.FourWebView, R.string.four},
                {R.id.menu_five, FiveFragment.class, R.id.FiveWebView, R.string.five},
                {R.id.menu_eight, EightFragment.class, R.id.EightWebView, R.string.eight},
                {R.id.menu_nine, NineFragment.class, R.id.NineWebView, R.string.nine},
        });
    }

    private final int menuItem;
    private final Class<?> screenClass;
    private final int webViewId;
    /**
     * A string resource id rather than the URL itself; screen.getString resolves it.
     */
    private final int urlString;

    private Fragment screen;
    private WebView page;

    public ScreenTest(int menuItem, Class<?> screenClass, int webViewId, int urlString) {
        this.menuItem = menuItem;
        this.screenClass = screenClass;
        this.webViewId = webViewId;
        this.urlString = urlString;
    }

    @Before
    public void pickMenuItem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).getOptionsMenu().performIdentifierAction(menuItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity.getFragmentManager().findFragmentById(R.id.container);
        // Searches only the fragment's own view tree, so a wrong id gives null and the tests fail
        // with a NullPointerException.
        page = screen.getView().findViewById(webViewId);
    }

    @Test
    public void showsItsScreenLoadingItsPage() {
        assertEquals(screenClass, screen.getClass());
        // Compares against the URL the shadow recorded as last loaded into this WebView.
        assertEquals(screen.getString(urlString), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void progressBarStandsInForThePageWhileItLoads() {
        View progressBar = screen.getView().findViewById(R.id.progressBar);
        WebViewClient client = page.getWebViewClient();
        String url = screen.getString(urlString);

        // The favicon argument is null, as it may be when a load starts.
        client.onPageStarted(page, url, null);
        assertEquals(View.GONE, page.getVisibility());

        // Once the page finishes, the bar must be hidden and the page shown.
        client.onPageFinished(page, url);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());

        // Following a link starts the next load.
        client.onPageStarted(page, url, null);
        // Checks the bar is shown again on a later load, not only on the first one.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void failedAdRequestsAnother() {
        AdView banner = screen.getView().findViewById(R.id.BannerAds);
        // Creating the screen makes exactly one request.
        assertEquals(1, banner.getRequests().size());

        // Calls the listener the fragment set on the banner, with an arbitrary error code.
        banner.getAdListener().onAdFailedToLoad(3);

        // The listener's response to the failure is one more loadAd call, so two requests are now
        // recorded.
        assertEquals(2, banner.getRequests().size());
    }
}
