/*
 * Drives MainActivity on Robolectric from a team stored through the create-team form, then works
 * the field's dialogs with touches and clicks and checks views and preferences. Helpers wait with
 * waitUntil and idle from ScreenTestSupport instead of fixed delays. dialog() finds shown dialogs
 * on the field's parent fragment manager. State that spans openings lives in the sharedPref
 * preferences: teamId, legendJerseyPurchase, rateUsDialogCount and rateUsDialogFlag. relaunch()
 * destroys the activity and builds a new one, so each call counts as one more opening of the
 * field; the first opening happens in the @Before.
 */
import static com.garberel.eleven.ScreenTestSupport.current;
import static com.garberel.eleven.ScreenTestSupport.destination;
import static com.garberel.eleven.ScreenTestSupport.field;
import static com.garberel.eleven.ScreenTestSupport.findText;
import static com.garberel.eleven.ScreenTestSupport.idle;
import static com.garberel.eleven.ScreenTestSupport.jerseysLoaded;
import static com.garberel.eleven.ScreenTestSupport.storedPlayers;
import static com.garberel.eleven.ScreenTestSupport.view;
import static com.garberel.eleven.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.albetro.ui.dialog.RateUsDialog;
import app.createteam.TeamSizeDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.garberel.eleven.MainActivity;
import com.garberel.eleven.R;
import com.garberel.eleven.ScreenTestSupport;
import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.dialog.EditPlayerDialog;
import com.garberel.eleven.albetro.dialog.JerseyPackPreviewDialog;
import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog;
import com.garberel.eleven.createteam.CreateTeamFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Edit a player, the paid pack, rate-us, ads: each from MainActivity with a stored team. */
@RunWith(RobolectricTestRunner.class)
public class FieldDialogsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The same preferences file the app writes; the tests read its keys and preset them.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("sharedPref", 0);
    /**
     * Replaced by relaunch(), so it always holds the activity currently on screen.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; each test's field loads its leagues and jerseys from
        // it.
        ScreenTestSupport.startCatalogueServer();
    }

    /** Stores a team through the create-team form; the field then opens (its first opening). */
    @Before
    public void storeTeamAndOpenField() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With nothing stored yet, the app lands on the create-team screen first.
        waitUntil(() -> destination() == R.id.createTeamFragment);
        ScreenTestSupport.<TextView>view(R.id.createTeamTeamNameEdittext).setText("Lions");
        ScreenTestSupport.<TextView>view(R.id.createTeamTeamTagEdittext).setText("LIO");
        view(R.id.createTeamTeamSizeEdittext).performClick();
        idle();
        // The size field opens a bottom sheet, and its first option sets the team size.
        TeamSizeDialog sheet = ((CreateTeamFragment) current()).getDialogFragment();
        sheet.requireView().findViewById(R.id.bottomSheetOption1).performClick();
        // Saving stores the team and moves on to the field.
        view(R.id.createTeamSave).performClick();
        waitForField();
    }

    @Test
    public void editPlayer_showsValues_saveWritesThemWithOneCaptain_customShirtShowsLeagueJerseys() {
        View first = field().playerViews.get(0);
        View second = field().playerViews.get(1);
        EditPlayerDialog dialog = tap(first);
        // At least 240 dp wide, converted to pixels by dp().
        assertTrue(dialog.requireView().getWidth() >= dp(240));
        assertEquals(text(first, R.id.playerName), text(dialog.requireView(), R.id.playerEditPlayerName));
        assertEquals(text(first, R.id.playerSubname), text(dialog.requireView(), R.id.playerEditPlayerSubname));
        assertEquals(text(first, R.id.playerNumber), text(dialog.requireView(), R.id.playerEditJerseyNumber));
        // A new team has no captain, so the box starts unchecked.
        assertFalse(dialog.requireView().<CheckBox>findViewById(R.id.playerEditCaptain).isChecked());

        // save() always ticks captain, so after this the first player is captain.
        save(dialog, "Ann", "Lee", "9");
        assertFalse(dialog.isAdded());
        assertEquals("Ann", text(first, R.id.playerName));
        assertEquals("Lee", text(first, R.id.playerSubname));
        assertEquals("9", text(first, R.id.playerNumber));
        assertEquals(View.VISIBLE, first.findViewById(R.id.playerCaptain).getVisibility());
        // Saving the second player as captain moves the badge, so exactly one player shows it.
        save(tap(second), "Bo", "Kim", "10");
        assertEquals(View.VISIBLE, second.findViewById(R.id.playerCaptain).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.playerCaptain).getVisibility());
        // The captain edited with captain turned off: no player is captain.
        dialog = tap(second);
        dialog.requireView().<CheckBox>findViewById(R.id.playerEditCaptain).setChecked(false);
        dialog.requireView().findViewById(R.id.playerEditSave).performClick();
        idle();
        // Unticking captain on the captain and saving leaves the team with no captain.
        assertEquals(View.GONE, second.findViewById(R.id.playerCaptain).getVisibility());

        dialog = tap(first);
        // Custom shirt opens the league sheet, which is found by its class-name tag on the field's
        // fragment manager.
        dialog.requireView().findViewById(R.id.playerEditCustomShirt).performClick();
        idle();
        SelectLeagueBottomSheetDialog sheet = (SelectLeagueBottomSheetDialog) field().getParentFragmentManager()
                .findFragmentByTag(SelectLeagueBottomSheetDialog.class.getName());
        // The sheet lists three leagues.
        assertEquals(3, sheet.requireView().<RecyclerView>findViewById(R.id.bottomSheetRecyclerView).getAdapter().getItemCount());
        // North Cup opens no preview; its two jersey pages load straight into the dialog's pager.
        clickRow(sheet, "North Cup");
        EditPlayerDialog shown = dialog;
        ViewPager2 pages = shown.requireView().findViewById(R.id.playerEditViewPager);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        assertFalse(sheet.isAdded());
        assertEquals(View.VISIBLE, shown.requireView().findViewById(R.id.playerEditCustomShirtLayout).getVisibility());
        assertEquals(2, shown.requireView().<TabLayout>findViewById(R.id.playerEditTabLayout).getTabCount());
        // The pick is also kept as the field's selected league key.
        assertEquals("north", AlbeTroFragment.Companion.getSelectedTeamKey());

        // Pager pages inflate lazily, so the first image is waited for before the click.
        waitUntil(() -> pages.findViewById(R.id.itemJerseyPagerImage1) != null
                && pages.<ImageView>findViewById(R.id.itemJerseyPagerImage1).getDrawable() != null);
        ImageView jersey = pages.findViewById(R.id.itemJerseyPagerImage1);
        jersey.performClick();
        // Clicking a jersey copies that very drawable into the dialog's preview.
        assertSame(jersey.getDrawable(), shown.requireView().<ImageView>findViewById(R.id.playerEditJersey).getDrawable());
        shown.requireView().findViewById(R.id.playerEditSave).performClick();
        idle();
        // Saving hands the same drawable object on to the player on the field.
        assertSame(jersey.getDrawable(), first.<ImageView>findViewById(R.id.playerImage).getDrawable());
    }

    @Test
    public void paidLeague_opensPreview_unlockOrPendingPurchaseLeaveItLocked_grantedPurchaseLoadsPack() {
        // The field's own shirt button opens the same league sheet.
        view(R.id.albeTroSelectShirt).performClick();
        idle();
        // Elite Series opens the pack preview instead of loading its jerseys.
        clickRow(dialog(SelectLeagueBottomSheetDialog.class), "Elite Series");
        waitUntil(() -> dialog(JerseyPackPreviewDialog.class) != null && dialog(JerseyPackPreviewDialog.class).getView() != null);
        JerseyPackPreviewDialog preview = dialog(JerseyPackPreviewDialog.class);
        assertEquals("Elite Series", text(preview.requireView(), R.id.dialogPackPreviewTitle));
        // The button label is formatted with an empty price.
        assertEquals(app.getString(R.string.unlock_pack, ""), text(preview.requireView(), R.id.dialogPackPreviewUnlockButton));
        assertEquals(2, preview.requireView().<RecyclerView>findViewById(R.id.dialogPackPreviewRecyclerView).getAdapter().getItemCount());
        // Readable on a small screen: a titled dialog, the button's text on one line, jerseys 40 dp wide.
        assertTrue(preview.requireView().findViewById(R.id.dialogPackPreviewTitle).getWidth() > 0);
        assertEquals(1, preview.requireView().<TextView>findViewById(R.id.dialogPackPreviewUnlockButton).getLineCount());
        // dp(40) in pixels is the minimum jersey width.
        assertTrue(preview.requireView().findViewById(R.id.itemJerseyPagerImage1).getWidth() >= dp(40));

        preview.requireView().findViewById(R.id.dialogPackPreviewUnlockButton).performClick();
        // settle() gives the billing query's IO-thread work time to post back.
        settle();
        assertTrue(preview.isAdded());
        assertFalse(prefs.getBoolean("legendJerseyPurchase", false));
        ViewPager2 teamPages = view(R.id.albeTroViewPager);
        // The team pager shows nothing until the pack is granted: it has either no adapter or no
        // pages.
        assertTrue(teamPages.getAdapter() == null || teamPages.getAdapter().getItemCount() == 0);

        // A purchase with purchaseState 4 changes nothing: the flag stays false and the pager
        // stays empty.
        grant("{\"productId\":\"elite\",\"purchaseState\":4,\"purchaseToken\":\"t\"}");
        settle();
        assertFalse(prefs.getBoolean("legendJerseyPurchase", false));
        assertTrue(teamPages.getAdapter() == null || teamPages.getAdapter().getItemCount() == 0);

        // With purchaseState 0 and acknowledged, the pack loads into the pager, the flag is stored
        // and the preview closes.
        grant("{\"productId\":\"elite\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"t\"}");
        // Waits for the pack's two pages.
        waitUntil(() -> teamPages.getAdapter() != null && teamPages.getAdapter().getItemCount() == 2);
        assertTrue(prefs.getBoolean("legendJerseyPurchase", false));
        assertFalse(preview.isAdded());
    }

    @Test
    public void rateUs_showsOnFourthOpeningThenEveryThird_closeOnlyCloses_rateOpensStorePageAndStopsIt() {
        // The @Before gave the first opening, and the next two relaunches, the second and third
        // openings, show no dialog.
        assertNull(rateUs());
        relaunch();
        assertNull(rateUs());
        relaunch();
        assertNull(rateUs());
        // On the fourth opening the dialog shows.
        relaunch();
        RateUsDialog dialog = rateUs();
        dialog.requireView().findViewById(R.id.dialogRateUsClose).performClick();
        idle();
        assertFalse(dialog.isAdded());
        // Close starts no activity and leaves the flag clear, so the dialog keeps coming back.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(prefs.getBoolean("rateUsDialogFlag", false));

        relaunch();
        // The fifth opening shows nothing.
        assertNull(rateUs());
        // Presetting the count to 6 covers the openings in between, and the next opening shows the
        // dialog.
        prefs.edit().putInt("rateUsDialogCount", 6).apply();
        relaunch();
        dialog = rateUs();
        dialog.requireView().findViewById(R.id.dialogRateUsButton).performClick();
        idle();
        assertFalse(dialog.isAdded());
        // Rating starts a view intent for the app's store page and sets the flag.
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.garberel.eleven"), store.getData());
        assertTrue(prefs.getBoolean("rateUsDialogFlag", false));
        // A count of 9, in the same step of three as 3 and 6 that showed the dialog, shows nothing
        // once the flag is set.
        prefs.edit().putInt("rateUsDialogCount", 9).apply();
        relaunch();
        assertNull(rateUs());
    }

    @Test
    public void rateUs_neverStopsItWithoutOpeningTheStore() {
        // A count of 3 makes the next opening show the dialog, as the fourth opening did above.
        prefs.edit().putInt("rateUsDialogCount", 3).apply();
        relaunch();
        RateUsDialog dialog = rateUs();
        dialog.requireView().findViewById(R.id.dialogRateUsNeverShow).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Never-show sets the flag without starting the store.
        assertTrue(prefs.getBoolean("rateUsDialogFlag", false));
        prefs.edit().putInt("rateUsDialogCount", 6).apply();
        relaunch();
        assertNull(rateUs());
    }

    @Test
    public void ads_runAgainstStandIn_bannerPlaceholderInLayout_noInterstitial() {
        View banner = view(R.id.albeTroBannerAd);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is an AdView in the layout and is shown; no interstitial ad is held.
        assertNull(field().interstitialAd);
    }

    private EditPlayerDialog tap(View player) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1, 1) with the same timestamp make a tap on the player view.
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        EditPlayerDialog dialog = dialog(EditPlayerDialog.class);
        assertNotNull(dialog);
        return dialog;
    }

    private void save(EditPlayerDialog dialog, String name, String subname, String number) {
        View root = dialog.requireView();
        root.<TextView>findViewById(R.id.playerEditPlayerName).setText(name);
        root.<TextView>findViewById(R.id.playerEditPlayerSubname).setText(subname);
        root.<TextView>findViewById(R.id.playerEditJerseyNumber).setText(number);
        // Captain is ticked on every save, so each call makes this player captain.
        root.<CheckBox>findViewById(R.id.playerEditCaptain).setChecked(true);
        root.findViewById(R.id.playerEditSave).performClick();
        idle();
    }

    /** Clicks the league row showing the title. */
    private static void clickRow(DialogFragment sheet, String title) {
        View row = findText(sheet.requireView(), title);
        assertNotNull(row);
        // Climbs from the text view to the first ancestor with a click listener, which is the row
        // itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** The test's own call granting a purchase (the billing stand-in never does). */
    private void grant(String purchaseJson) {
        try {
            // Calls the field's purchase listener directly with an OK result. Purchase parses the
            // JSON, so a malformed string fails the test.
            field().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(new Purchase(purchaseJson, "")));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the app and opens it again: splash, then the field with the stored team. */
    private void relaunch() {
        // Pausing, stopping and destroying the old activity runs the field's exit path.
        controller.pause().stop().destroy();
        // The next field reads the stored team: wait until the left field's save has stored its players.
        long id = prefs.getLong("teamId", 0);
        // Polls the current team's stored players until their text is non-empty.
        waitUntil(() -> storedPlayers(id).length() > 0);
        // The new activity goes through splash and opens the field again, one more opening.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForField();
    }

    /** Waits for the field's view with the leagues and the players' jerseys loaded. */
    private void waitForField() {
        // Ready once the field is the destination, its players' jerseys are loaded and the shirt
        // button accepts clicks.
        waitUntil(() -> destination() == R.id.albeTroFragment && jerseysLoaded() && view(R.id.albeTroSelectShirt).isClickable());
    }

    private RateUsDialog rateUs() {
        return dialog(RateUsDialog.class);
    }

    /** The shown dialog of that type on the field's fragment manager, or null. */
    private <D extends DialogFragment> D dialog(Class<D> type) {
        for (Fragment f : field().getParentFragmentManager().getFragments()) {
            // Only added fragments count, so the result is null when no dialog of that type is
            // shown.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private float dp(int value) {
        // Density times dp gives pixels; for example, 240 dp at density 2 is 480 px.
        return value * app.getResources().getDisplayMetrics().density;
    }

    private static String text(View root, int id) {
        return root.<TextView>findViewById(id).getText().toString();
    }

    /** Lets background work (the billing query runs on an IO thread) post back and run. */
    private static void settle() {
        // Ten rounds of idling and 20 ms sleeps, about 200 ms in all, then a last idle for
        // anything posted during the final sleep.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }
}
