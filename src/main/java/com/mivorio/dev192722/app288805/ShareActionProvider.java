/*
 * Each time the submenu opens, it is rebuilt from the ChooserModel stored under modelKey, the same
 * model that setShareIntent fills.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * An action bar item whose submenu lists the apps that take the share intent.
 */
final class ShareActionProvider extends ActionProvider {
    static final String DEFAULT_MODEL_KEY = "share_history";

    final Context context;
    String modelKey = DEFAULT_MODEL_KEY;
    ShareAvailability shareAvailability;

    ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    void setShareIntent(Intent intent) {
        // The intent goes to the shared model, not to this provider, so a later onPrepareSubMenu
        // reads it from there.
        ChooserModel.obtain(context, modelKey).setIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        // No own view: the item shows as a plain action with its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first keeps items from the previous opening from piling up.
        subMenu.clear();
        ShareCheck check = new ShareAvailabilityCheck(this);
        List<ResolveInfo> activities = ChooserModel.obtain(context, modelKey).activities;
        PackageManager pm = context.getPackageManager();
        // The check is asked before every item. Once it returns false, no more apps are added, and
        // a false on the first call leaves the submenu empty.
        for (int i = 0; i < activities.size() && check.check(); i++) {
            ResolveInfo info = activities.get(i);
            // Each item's id and order are its index in the activity list, so item i matches
            // activities.get(i).
            subMenu.add(0, i, i, info.loadLabel(pm))
                    .setIcon(info.loadIcon(pm))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
