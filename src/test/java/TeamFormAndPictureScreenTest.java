/*
 * Robolectric tests for the create-team form, editing a team's settings and the picture screen,
 * each started from MainActivity. With no stored team the app opens on the form, which every test
 * waits for before it begins. fillFormAndSave fills the name and tag, picks a size in the size
 * sheet and saves. players() counts the field's players only once their jerseys are loaded, and
 * teamRow reads the stored row back with SQL. The picture test checks the gallery row in
 * MediaStore and the share chooser intents built for each button.
 */
import static com.garberel.eleven.ScreenTestSupport.count;
import static com.garberel.eleven.ScreenTestSupport.current;
import static com.garberel.eleven.ScreenTestSupport.database;
import static com.garberel.eleven.ScreenTestSupport.destination;
import static com.garberel.eleven.ScreenTestSupport.findText;
import static com.garberel.eleven.ScreenTestSupport.idle;
import static com.garberel.eleven.ScreenTestSupport.jerseysLoaded;
import static com.garberel.eleven.ScreenTestSupport.openFiles;
import static com.garberel.eleven.ScreenTestSupport.storedPlayers;
import static com.garberel.eleven.ScreenTestSupport.teamCount;
import static com.garberel.eleven.ScreenTestSupport.text;
import static com.garberel.eleven.ScreenTestSupport.view;
import static com.garberel.eleven.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.createteam.TeamSizeDialog;
import com.garberel.eleven.MainActivity;
import com.garberel.eleven.R;
import com.garberel.eleven.ScreenTestSupport;
import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.createteam.CreateTeamFragment;
import com.garberel.eleven.savescreenshot.SaveScreenshotFragment;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Create a team, edit its info, the picture screen: each from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TeamFormAndPictureScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Holds "teamId", which the form writes on a first save and which the tests use to find the
     * stored row.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("sharedPref", 0);
    private MainActivity activity;

    /**
     * Starts the catalogue server once for the class; the field shown after each save loads its
     * jerseys from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startCatalogueServer();
    }

    @Before
    public void launch() {
        // On a device the FileProvider's external-path root holds Pictures; Robolectric splits them.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // No team id is stored yet, so setup leaves the app on the create-team form.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> destination() == R.id.createTeamFragment);
    }

    @Test
    public void createTeam_emptyNameWarns_thenStoresTeamAndOpensFieldWithPickedSize() {
        // Saving with an empty name shows the error, never shows the progress bar, stays on the
        // form and stores nothing.
        view(R.id.createTeamSave).performClick();
        idle();
        assertTrue(showsText(app.getString(R.string.team_name_error)));
        assertEquals(View.GONE, view(R.id.createTeamProgressBar).getVisibility());
        assertEquals(R.id.createTeamFragment, destination());
        assertFalse(prefs.contains("teamId"));
        assertEquals(0, teamCount());

        // The fifth size option reads "11" in this layout.
        String size = fillFormAndSave("Lions", "LIO", R.id.bottomSheetOption5);
        assertEquals("11", size);
        // players() returns -1 until the jerseys are loaded, so the wait cannot pass on a partly
        // drawn field.
        waitUntil(() -> destination() == R.id.albeTroFragment && players() == 11);
        String[] row = teamRow(prefs.getLong("teamId", -1));
        assertEquals("Lions", row[0]);
        assertEquals("LIO", row[1]);
        // The stored size column must equal the text of the picked option.
        assertEquals(size, row[2]);
        assertEquals("Lions", ScreenTestSupport.<TextView>view(R.id.albeTroTeamName).getText().toString());
        // Eleven players are placed in the default formation (4-2-3-1): spread over its rows, not left at 0,0.
        waitUntil(() -> {
            Set<Float> rows = new HashSet<>();
            for (View player : ((AlbeTroFragment) current()).playerViews) {
                rows.add(player.getY());
            }
            // Four or more distinct y values show the players are spread over the formation's rows
            // rather than stacked together.
            return rows.size() >= 4;
        });
    }

    @Test
    public void teamSettings_opensFilledForm_saveChangesNameTagAndSizeOnly() {
        // The second size option; its text is parsed to know how many players to wait for.
        String size = fillFormAndSave("Lions", "LIO", R.id.bottomSheetOption2);
        waitUntil(() -> destination() == R.id.albeTroFragment && players() == Integer.parseInt(size));
        long id = prefs.getLong("teamId", -1);

        view(R.id.albeTroTeamSetting).performClick();
        // Leaving the field stores its players; wait for that write before editing.
        waitUntil(() -> destination() == R.id.createTeamFragment && storedPlayers(id).length() > 0);
        assertEquals("Lions", text(R.id.createTeamTeamNameEdittext));
        assertEquals("LIO", text(R.id.createTeamTeamTagEdittext));
        assertEquals(size, text(R.id.createTeamTeamSizeEdittext));
        // Kept so the shirt path and players can be compared after the edit.
        String[] before = teamRow(id);

        String newSize = fillFormAndSave("Tigers", "TIG", R.id.bottomSheetOption4);
        // Picking a different size makes the size check below meaningful.
        assertNotEquals(size, newSize);
        waitUntil(() -> destination() == R.id.albeTroFragment && players() == Integer.parseInt(newSize)
                && "Tigers".equals(teamRow(id)[0]));
        String[] after = teamRow(id);
        assertEquals("TIG", after[1]);
        assertEquals(newSize, after[2]);
        // The edit changes only name, tag and size; the shirt path and players must stay the same.
        assertEquals(before[3], after[3]);
        assertEquals(before[4], after[4]);
        // Editing updates the existing row and never adds a second one.
        assertEquals(1, teamCount());

        // Back button: back on the form in edit mode returns to the field; on a new team's form it finishes.
        view(R.id.albeTroTeamSetting).performClick();
        waitUntil(() -> destination() == R.id.createTeamFragment);
        activity.onBackPressed();
        waitUntil(() -> destination() == R.id.albeTroFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnNewTeamForm_finishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back on an app still starting, its window not yet shown: no fragment is visible, nothing happens.
        MainActivity starting = Robolectric.buildActivity(MainActivity.class).create().start().get();
        starting.onBackPressed();
        assertFalse(starting.isFinishing());
    }

    @Test
    public void picture_gallerySavesRow_sharesOpenChooser_closeAndBackReturnToField() {
        String size = fillFormAndSave("Lions", "LIO", R.id.bottomSheetOption1);
        waitUntil(() -> destination() == R.id.albeTroFragment && players() == Integer.parseInt(size));
        // With the permission granted, save goes straight to the picture screen without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openPictureScreen();
        SaveScreenshotFragment screen = (SaveScreenshotFragment) current();
        ImageView image = view(R.id.fragmentSaveImage);
        // The screen must show the very bitmap the field captured, not a copy.
        assertSame(AlbeTroFragment.Companion.getScreenshot(), ((BitmapDrawable) image.getDrawable()).getBitmap());

        view(R.id.fragmentSaveGallery).performClick();
        // The progress bar is visible while the gallery save runs and hidden once the success
        // message shows.
        assertEquals(View.VISIBLE, view(R.id.saveScreenshotProgressBar).getVisibility());
        waitUntil(() -> showsText(app.getString(R.string.save_successful)));
        assertEquals(View.GONE, view(R.id.saveScreenshotProgressBar).getVisibility());
        String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA};
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The gallery file is named after the screen's createdAt value with ".png" and goes
            // under Pictures/ELEVEN; a trailing slash on the relative path is stripped before
            // comparing.
            assertEquals(screen.getCreatedAt() + ".png", c.getString(0));
            assertEquals("Pictures/ELEVEN", c.getString(1).replaceAll("/$", ""));
            // The picture's file is closed once the save is reported.
            assertEquals(Collections.emptyList(), openFiles(new File(c.getString(2))));
        }

        // Each share button is paired with the package its intent should target; More has none, so
        // every app can be offered.
        Object[][] shares = {
                {R.id.fragmentSaveInstagram, "com.instagram.android"}, {R.id.fragmentSaveTwitter, "com.twitter.android"},
                {R.id.fragmentSaveFacebook, "com.facebook.katana"}, {R.id.fragmentSaveWhatsapp, "com.whatsapp"},
                {R.id.fragmentSaveMore, null}};
        for (Object[] share : shares) {
            view((Integer) share[0]).performClick();
            // Each click starts a chooser wrapping an ACTION_SEND intent, read back here in button
            // order.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(share[1], send.getPackage());
            assertEquals("image/*", send.getType());
            // The read grant lets the receiving app open the content URI.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream comes from the app's FileProvider authority and names the same file that
            // was saved to the gallery.
            assertEquals("com.garberel.eleven.provider", shared.getAuthority());
            assertEquals(screen.getCreatedAt() + ".png", shared.getLastPathSegment());
        }

        // The field shown again reads the stored team: wait until leaving it has stored its players.
        waitUntil(() -> storedPlayers(prefs.getLong("teamId", -1)).length() > 0);
        // Closing the picture screen returns to the field, whose jerseys must load again.
        view(R.id.fragmentSaveClose).performClick();
        waitUntil(() -> destination() == R.id.albeTroFragment && jerseysLoaded());
        // Back from the picture screen also returns to the field.
        openPictureScreen();
        activity.onBackPressed();
        waitUntil(() -> destination() == R.id.albeTroFragment);
    }

    private void openPictureScreen() {
        view(R.id.albeTroSaveTeam).performClick();
        // Waits for the fragment itself as well as the destination, since the tests cast current()
        // to SaveScreenshotFragment.
        waitUntil(() -> destination() == R.id.saveScreenshotFragment && current() instanceof SaveScreenshotFragment);
    }

    /** Fills the form, picks a size from the size sheet and saves; returns the picked size. */
    private String fillFormAndSave(String name, String tag, int sizeOption) {
        ScreenTestSupport.<TextView>view(R.id.createTeamTeamNameEdittext).setText(name);
        ScreenTestSupport.<TextView>view(R.id.createTeamTeamTagEdittext).setText(tag);
        // Tapping the size field opens the size sheet; idle lets it attach before the fragment's
        // dialog is read.
        view(R.id.createTeamTeamSizeEdittext).performClick();
        idle();
        TeamSizeDialog sheet = ((CreateTeamFragment) current()).getDialogFragment();
        assertTrue(sheet.isAdded());
        TextView option = sheet.requireView().findViewById(sizeOption);
        // The option's own text is both what the form should show and what the caller gets back.
        String size = option.getText().toString();
        option.performClick();
        idle();
        // Picking an option dismisses the sheet and copies its text into the size field.
        assertFalse(sheet.isAdded());
        assertEquals(size, text(R.id.createTeamTeamSizeEdittext));
        // Only clicks save; callers wait for the field or the database themselves.
        view(R.id.createTeamSave).performClick();
        return size;
    }

    private int players() {
        Fragment fragment = current();
        // Returns -1 while jerseys are loading, so a count is taken only from a finished field.
        return jerseysLoaded() ? count(fragment.getView(), R.id.playerName) : -1;
    }

    private boolean showsText(String text) {
        // Searches the activity's whole view tree for a view showing exactly this text.
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The stored row: name, tag, size, shirt path, players. */
    private String[] teamRow(long id) {
        try (SQLiteDatabase db = database();
             Cursor c = db.rawQuery("SELECT teamName, teamTag, teamSize, teamJerseyPath, players FROM team_table WHERE uid = ?",
                     new String[] {String.valueOf(id)})) {
            // Fails the test when no row has this uid; the values come back in the order of the
            // SELECT.
            assertTrue(c.moveToFirst());
            return new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)};
        }
    }
}
