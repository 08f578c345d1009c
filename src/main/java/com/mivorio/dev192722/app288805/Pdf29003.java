/*
 * Opens one PDF document for the user. onCreate does the shared set-up: theme, logo, ad panel and
 * analytics. It then starts a viewer with the document's address from a string resource as
 * application/pdf. When no viewer is installed, a dialog offers an install or a cancel. Backing
 * out of the dialog finishes the screen, and the cancel button is handled by CancelDialogListener.
 * The remaining callbacks forward to ActivityHooks and apply the theme colour again in onStart,
 * like the other screens.
 */
package com.mivorio.dev192722.app288805;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Opens the screen's PDF document in a viewer app; where none is installed, offers to install a
 * reader, and cancelling that offer leaves the screen.
 */
public class Pdf29003 extends com.actionbarsherlock.app.SherlockActivity {

    /**
     * Static, so the logo drawable loaded by name is cached once for every instance of this
     * screen.
     */
    private static GalleryLoader helper = new GalleryLoader();

    /**
     * -1 marks the colour as not yet resolved; onCreate fills it in before the bar and onStart use
     * it.
     */
    int theme = -1;

    @Override
    public void onBackPressed() {
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf29003);
        if (theme == -1) {
            theme = ActionBarHelper.resolveTheme(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // false: no up arrow on this screen either, matching the dashboard's set-up.
            ActionBarHelper.setUpActionBar(actionBar, false, helper.load(this, "gallery"));
            ActionBarHelper.applyTheme(this, actionBar, theme);
        }

        // Runs after setContentView so the content layout exists when the ad panel is added to it.
        ActivityHooks.initContent(this, (LinearLayout) findViewById(R.id.contentLayout), SwipeDirection.NONE);

        AnalyticsTracker.track(this);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is fixed to application/pdf, so only apps declaring PDF support are offered,
        // whatever the address looks like.
        intent.setDataAndType(Uri.parse(getString(R.string.Pdf29003_pdf_content)), "application/pdf");
        try {
            // On success the viewer opens above this screen, which stays in the back stack
            // underneath it.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This dialog shows only when no installed app takes the PDF intent.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.Pdf29003_reader_needed)
                    .setPositiveButton(R.string.Pdf29003_install, new AdobeReaderInstallListener(this, this))
                    .setNegativeButton(R.string.Pdf29003_cancel, new CancelDialogListener(this))
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Back or a touch outside cancels the dialog; without this finish the
                            // user would be left on an empty screen.
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onPause() {
        ActivityHooks.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHooks.onResume(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart(this);
        // Applied on every start so the bar regains the theme colour when the screen returns, for
        // example after the viewer closes.
        ActionBarHelper.refreshTheme(getSupportActionBar(), theme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActionBarHelper.onMenuItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }
}
