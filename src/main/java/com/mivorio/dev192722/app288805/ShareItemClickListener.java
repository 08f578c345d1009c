/*
 * Menu listener that looks up the intent for the clicked item's id in the ChooserModel for the
 * provider's context and key, then starts it.
 */
package com.mivorio.dev192722.app288805;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {

    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ChooserModel.obtain(provider.context, provider.modelKey).intentForItem(item.getItemId());

        // A null intent starts nothing, but the click is still reported as handled by returning
        // true.
        if (intent != null) {
            provider.context.startActivity(intent);
        }

        return true;
    }

}
