/*
 * Drives Upload_Activity under Robolectric and checks which banner fills the ad box, the storage
 * permission flow behind a tap on the content area, the picker result and which interstitial a
 * back press reaches. Tests set AdUnitIds fields before start() so the new activity sees them.
 * start idles the main looper so posted work has run before the checks. grant presses the positive
 * button of the latest dialog and idles again.
 */
package com.valtazo.random.videoo.calll;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdUnitIds;
import com.app.core.common.base.ads.AdManager;
import com.app.core.common.base.ads.BannerAdHolder;
import com.app.core.common.base.ads.BannerAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.valtazo.random.videoo.calll.Activity.Upload_Activity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import c.e.b.b.a.h;

public class UploadTest extends AppTestBase {

    static Upload_Activity start() {
        Upload_Activity a = Robolectric.buildActivity(Upload_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static RelativeLayout banner(Activity a) {
        return a.findViewById(R.id.adMobView11);
    }

    static void grant() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerIsFacebookWhenSetElseAdMob() {
        // With both ids set, the Facebook banner wins: the box holds exactly one child, a loaded
        // AdView with that placement id.
        AdUnitIds.fbBanner = "fb-banner";
        AdUnitIds.admobBanner = "am-banner";
        RelativeLayout box = banner(start());
        assertEquals(1, box.getChildCount());
        AdView fb = (AdView) box.getChildAt(0);
        assertEquals("fb-banner", fb.placementId);
        assertTrue(fb.loaded);

        // An empty Facebook id makes the box hold an h with the AdMob id, loaded.
        AdUnitIds.fbBanner = "";
        box = banner(start());
        h am = (h) box.getChildAt(0);
        assertEquals("am-banner", am.adUnitId);
        assertTrue(am.loaded);
    }

    @Test
    public void facebookBannerErrorPutsAdMobInItsPlace() {
        AdUnitIds.fbBanner = "fb-banner";
        AdUnitIds.admobBanner = "am-banner";
        Upload_Activity a = start();
        // A fresh holder on the same box; passing the Facebook view to its listener's onError must
        // swap that view for the holder's AdMob banner.
        BannerAdHolder holder = new BannerAdHolder(a, banner(a));
        new BannerAdListener(holder).onError((AdView) banner(a).getChildAt(0), new AdError("no fill"));
        shadowOf(Looper.getMainLooper()).idle();
        // Still one child, so the failed view was removed and not left beside the new one.
        assertEquals(1, banner(a).getChildCount());
        assertSame(holder.adView, banner(a).getChildAt(0));
        assertEquals("am-banner", holder.adView.adUnitId);
        assertTrue(holder.adView.loaded);
    }

    @Test
    public void tapAsksOnceThenSettingsDialogOpensAppDetails() {
        Upload_Activity a = start();
        ShadowActivity sa = shadowOf(a);
        a.contentLayout.performClick();
        assertEquals(100, sa.getLastRequestedPermission().requestCode);
        assertEquals(WRITE_EXTERNAL_STORAGE, sa.getLastRequestedPermission().requestedPermissions[0]);
        sa.getNextStartedActivityForResult(); // the system request itself

        // A second tap while still denied makes no system request but shows a dialog; its positive
        // button opens this app's details in Settings with code 101.
        a.contentLayout.performClick();
        assertNull(sa.getNextStartedActivityForResult()); // no second system request
        grant();
        ShadowActivity.IntentForResult next = sa.getNextStartedActivityForResult();
        assertEquals(101, next.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.intent.getAction());
        assertEquals("package:" + a.getPackageName(), next.intent.getDataString());
    }

    @Test
    public void rationaleDialogGrantSendsRequest() {
        Upload_Activity a = start();
        // When a rationale is due, the tap only shows a dialog, and the request with code 100 goes
        // out after its positive button.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        a.contentLayout.performClick();
        assertNull(shadowOf(a).getLastRequestedPermission());
        grant();
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedTapOpensPickerWhoseResultMakesFolder() {
        // Granted up front, so the tap goes straight to an ACTION_PICK with code 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Upload_Activity a = start();
        a.contentLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File dir = new File(Environment.getExternalStorageDirectory(), "Random Video Call");
        assertFalse(dir.exists());
        // An OK result, even with an empty intent, creates the folder and shows no toast.
        a.onActivityResult(2, Activity.RESULT_OK, new Intent());
        assertTrue(dir.isDirectory());
        assertNull(ShadowToast.getTextOfLatestToast());

        a.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals("Not Selected!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsFirstLoadedAdAndFinishes() {
        // Only the primary and secondary Facebook ids are set; after back, the primary is not
        // loaded, the secondary is, and the activity finishes.
        AdUnitIds.fbInter = "p";
        AdUnitIds.fbInter1 = "s";
        Upload_Activity a = start();
        AdManager m = a.adManager;
        a.onBackPressed();
        assertFalse(m.primaryFacebookAd.isAdLoaded());
        assertTrue(m.secondaryFacebookAd.isAdLoaded());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFallsThroughUnsetAdsInOrder() {
        // With the fallback Facebook id set, back leaves the AdMob interstitial unshown.
        AdUnitIds.fbInter2 = "f";
        AdUnitIds.admobInter = "am";
        AdManager m = start().adManager;
        ((Upload_Activity) m.context).onBackPressed();
        assertFalse(m.fallbackFacebookAd.isAdLoaded());
        assertFalse(m.admobInterstitial.shown);

        // Clearing that id lets back fall through to the AdMob interstitial, which is shown, and
        // the activity finishes.
        AdUnitIds.fbInter2 = "";
        m = start().adManager;
        ((Upload_Activity) m.context).onBackPressed();
        assertTrue(m.admobInterstitial.shown);
        assertTrue(((Activity) m.context).isFinishing());
    }
}
