/*
 * Hosts one screen fragment at a time in the container view and swaps it when an options-menu item
 * is picked. onOptionsItemSelected maps each of six item ids to a new fragment instance and hands
 * it to show, which replaces whatever the container holds; ids it does not know go to the
 * superclass.
 */
package com.selralor.slidingwebview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Starts the app on the Home screen; the options menu in the action bar reaches each screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before show, because the replace targets R.id.container, which exists only once
        // this layout is set.
        setContentView(R.layout.activity_main);

        // After a restart the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment screen;
        switch (item.getItemId()) {
            case R.id.menu_home:
                screen = new HomeFragment();
                break;
            case R.id.menu_one:
                screen = new OneFragment();
                break;
            case R.id.menu_four:
                screen = new FourFragment();
                break;
            case R.id.menu_five:
                screen = new FiveFragment();
                break;
            case R.id.menu_eight:
                screen = new EightFragment();
                break;
            case R.id.menu_nine:
                screen = new NineFragment();
                break;
            default:
                // Items this switch does not handle keep the platform's default handling and
                // result.
                return super.onOptionsItemSelected(item);
        }
        // Every pick builds a fresh fragment, so picking the screen already shown still replaces
        // it with a new instance.
        show(screen);
        return true;
    }

    private void show(Fragment screen) {
        // commit only schedules the swap on the main looper, and with no addToBackStack the
        // replaced screen is not kept for Back.
        getFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
