/*
 * Robolectric tests of ShareActionProvider. It fills a share submenu from the apps that handle a
 * text/plain ACTION_SEND and starts the chosen one with the share intent's extras. setUp registers
 * two fake apps, Mail and Chat, and builds an empty submenu. Each test sets shareAvailability to
 * decide whether sharing is offered.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
    private Application app;
    private ShareActionProvider provider;
    private SubMenu sub;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (String name : new String[] {"Mail", "Chat"}) {
            ResolveInfo ri = new ResolveInfo();
            ri.nonLocalizedLabel = name;
            ri.activityInfo = new ActivityInfo();
            // The activity, its package and its application package are all set, so the chosen
            // entry can become a full component to start.
            ri.activityInfo.packageName = "com.example." + name.toLowerCase();
            ri.activityInfo.name = ri.activityInfo.packageName + ".Share";
            ri.activityInfo.applicationInfo = new ApplicationInfo();
            ri.activityInfo.applicationInfo.packageName = ri.activityInfo.packageName;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, ri);
        }
        // Hosted by a screen, as the app does: starting from it needs no NEW_TASK flag.
        provider = new ShareActionProvider(Robolectric.buildActivity(Activity.class).setup().get());
        // Models live per key for the whole run; each test's application gets its own.
        provider.modelKey = "test" + System.identityHashCode(app);
        provider.setShareIntent(new Intent(send).putExtra(Intent.EXTRA_TEXT, "hello"));
        // ActionBarSherlock's MenuBuilder supplies a real submenu to fill.
        sub = new MenuBuilder(app).addSubMenu("Share");
    }

    @Test
    public void submenuListsShareAppsAndClickStartsChosenOne() {
        // Sharing is reported available, so the submenu is filled.
        provider.shareAvailability = () -> true;
        provider.onPrepareSubMenu(sub);

        assertEquals(2, sub.size());
        assertEquals("Mail", sub.getItem(0).getTitle().toString());
        assertEquals("Chat", sub.getItem(1).getTitle().toString());

        // Item id 1 is the second entry, Chat.
        sub.performIdentifierAction(1, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("hello", started.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.example.chat.Share", started.getComponent().getClassName());
        // With only two apps, index 2 is past the model's end and yields no intent.
        assertNull(ChooserModel.obtain(app, provider.modelKey).intentForItem(2));
    }

    @Test
    public void submenuEmptyWhenSharingUnavailableOrNotSet() {
        provider.shareAvailability = () -> true;
        provider.onPrepareSubMenu(sub);
        provider.shareAvailability = () -> false;
        // Preparing again while sharing is unavailable removes the two items added before.
        provider.onPrepareSubMenu(sub);
        assertEquals(0, sub.size());

        // A null availability check counts as unavailable.
        provider.shareAvailability = null;
        provider.onPrepareSubMenu(sub);
        assertEquals(0, sub.size());
    }
}
