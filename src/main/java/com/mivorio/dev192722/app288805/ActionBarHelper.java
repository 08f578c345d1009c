/*
 * Sets up the screens' action bars. Each screen resolves the theme colour once in onCreate,
 * applies it with the logo, applies it again in onStart through refreshTheme, and sends its menu
 * inflation and item clicks here. The helpers keep no state: everything they need comes in as
 * arguments.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the screens: the theme colour, the logo, and a common menu whose
 * Home item (like the up button) returns to the dashboard.
 */
final class ActionBarHelper {
    static int resolveTheme(Activity activity) {
        // The colour comes back as a packed ARGB int, which refreshTheme wraps in a ColorDrawable
        // for the bar's background.
        return activity.getResources().getColor(R.color.theme_color);
    }

    static void setUpActionBar(ActionBar actionBar, boolean homeAsUp, Drawable logo) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        // A null logo, as GalleryLoader.load returns for a missing drawable, leaves the bar's own
        // icon in place.
        if (logo != null) {
            actionBar.setLogo(logo);
            actionBar.setDisplayUseLogoEnabled(true);
        }
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int theme) {
        refreshTheme(actionBar, theme);
    }

    /**
     * A null bar, as getSupportActionBar can give, is left alone.
     */
    static void refreshTheme(ActionBar actionBar, int theme) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(theme));
        }
    }

    static void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_options_menu, menu);
    }

    /**
     * Home and the up button bring back the dashboard, closing the screens above it; any other
     * item gives false.
     */
    static boolean onMenuItemSelected(Activity activity, MenuItem item) {
        // Both ids are checked so the menu's Home item and the bar's up arrow, which the platform
        // reports as android.R.id.home, behave alike.
        if (item.getItemId() == R.id.menu_home || item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(activity, Dashboard_000.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            return true;
        }
        // Returning false lets callers fall through to their superclass handling, as the screens
        // do with ||.
        return false;
    }
}
