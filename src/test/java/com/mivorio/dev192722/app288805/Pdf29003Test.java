/*
 * Robolectric tests of the PDF screen. With a PDF viewer installed, the screen hands its document
 * straight to that viewer without a dialog. Otherwise it shows a dialog whose Install button opens
 * the store for the device maker and whose cancel button finishes the screen. checkActivities
 * makes starting an unresolvable intent throw, so each test registers only the apps it expects to
 * be used.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Pdf29003Test {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void unresolvableIntentsThrow() {
        shadowOf(app).checkActivities(true);
    }

    /**
     * Makes the intent resolve to a fake activity in another package.
     */
    private void register(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private AlertDialog open() {
        Robolectric.buildActivity(Pdf29003.class).setup();
        // Robolectric keeps the latest AlertDialog. Null here means the screen showed none.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void documentGoesToViewer() {
        Intent pdf = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.parse(app.getString(R.string.Pdf29003_pdf_content)), "application/pdf");
        register(pdf);
        // The viewer resolves, so no dialog appears and the started intent keeps the document
        // address and the PDF type.
        assertNull(open());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(pdf.getData(), next.getData());
        assertEquals("application/pdf", next.getType());
    }

    /** Registers an app for uri, then checks that Install on a device of that maker opens it. */
    private void assertInstallOpens(String maker, String uri) {
        register(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        // Build.MANUFACTURER is static and shared, so it is restored in finally where other tests
        // see the original even after a failure.
        String old = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        try {
            open().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idles so work posted by the click runs before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", old);
        }
        assertEquals(uri, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void installOpensTheDevicesStore() {
        // No store app yet: the web address.
        assertInstallOpens("Google", "https://play.google.com/store/apps/details?id=com.adobe.reader");
        // Once a market handler is also registered, it is chosen over the web address.
        assertInstallOpens("Google", "market://details?id=com.adobe.reader");
        // Amazon and samsung devices each get their own store scheme, registered alongside the
        // earlier handlers.
        assertInstallOpens("Amazon", "amzn://apps/android?p=com.adobe.reader");
        assertInstallOpens("samsung", "samsungapps://ProductDetail/com.adobe.reader");
    }

    @Test
    public void cancelLeavesTheScreen() {
        Pdf29003 a = Robolectric.buildActivity(Pdf29003.class).setup().get();
        // The negative button is Cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
