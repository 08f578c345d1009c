/*
 * Robolectric tests of the Website260976 web screen. It loads its configured page, the refresh
 * item reloads it, and back walks the page history. Progress shows in the action bar, and a load
 * error opens a dialog. Links the WebView can't show, and downloads, go to other apps. Each test
 * starts a fresh activity and builds its options menu into a RoboMenu, so items can be looked up
 * and their action views checked.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
    private Website260976 a;
    private WebView web;
    private RoboMenu menu;

    @Before
    public void open() {
        a = Robolectric.buildActivity(Website260976.class).setup().get();
        web = (WebView) a.findViewById(R.id.webView1);
        menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
    }

    @Test
    public void loadsPageRefreshesAndWalksBack() {
        // The first load is the address from the string resource.
        assertEquals(a.getString(R.string.Website260976_webview_content), shadowOf(web).getLastLoadedUrl());

        assertTrue(a.onOptionsItemSelected(menu.findItem(R.id.refresh)));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history, back must not call goBack.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(true);
        // Once the page can go back, back is consumed and steps back exactly once.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void actionBarShowsProgressWhileLoading() {
        MenuItem refresh = menu.findItem(R.id.refresh);
        // Progress below 100 puts a ProgressBar in the refresh item's action view. At 100 the bar
        // is removed and showProgress is cleared.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertTrue(refresh.getActionView() instanceof ProgressBar);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertNull(refresh.getActionView());
        assertFalse(a.showProgress);
    }

    @Test
    public void failedLoadOpensDialog() {
        // -2 is WebViewClient's host lookup error code.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "https://www.example.com/");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        assertEquals(a.getString(R.string.webview_error_message),
                shadowOf((AlertDialog) d).getMessage().toString());
    }

    @Test
    public void linksTheWebViewCannotShowGoToAnotherApp() {
        ShadowActivity sa = shadowOf(a);
        // Returning false lets the WebView load the https link itself, and no other app is
        // started.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/a"));
        assertNull(sa.getNextStartedActivity());

        // A mailto link is sent out as ACTION_VIEW, and true tells the WebView not to load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:info@example.com"));
        Intent sent = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("mailto:info@example.com", sent.getDataString());

        // No app for the address: the link is dropped, not a crash.
        shadowOf(a.getApplication()).checkActivities(true);
        // The result is still true, so the WebView does not try to load the address itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
    }

    @Test
    public void downloadGoesToAnotherAppOrToasts() {
        String url = "https://www.example.com/a.pdf";
        // A download hands its address and MIME type to a viewer app, with no toast.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "ua", "", "application/pdf", 10);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(url, sent.getDataString());
        assertEquals("application/pdf", sent.getType());
        assertNull(ShadowToast.getLatestToast());

        // When no app resolves the download, a toast is shown instead.
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(web).getDownloadListener().onDownloadStart(url, "ua", "", "application/pdf", 10);
        assertEquals(a.getString(R.string.webview_download_no_app), ShadowToast.getTextOfLatestToast());
    }
}
