/*
 * Robolectric tests that take MainActivity to the field screen for teams written straight into the
 * Room database. They check stored positions, dragging, league jerseys from the catalogue server,
 * the team drawer's copy and delete menu, storing on leaving, and the picture permission flow.
 * Each test stores its teams with storeTeam, makes one current through the "teamId" preference and
 * starts the app with launchField. The app loads and stores asynchronously, so results are polled
 * with waitUntil and read back through ScreenTestSupport helpers that query the database, the
 * current destination and the open files.
 */
import static com.garberel.eleven.ScreenTestSupport.count;
import static com.garberel.eleven.ScreenTestSupport.database;
import static com.garberel.eleven.ScreenTestSupport.destination;
import static com.garberel.eleven.ScreenTestSupport.field;
import static com.garberel.eleven.ScreenTestSupport.find;
import static com.garberel.eleven.ScreenTestSupport.idle;
import static com.garberel.eleven.ScreenTestSupport.jerseysLoaded;
import static com.garberel.eleven.ScreenTestSupport.openFiles;
import static com.garberel.eleven.ScreenTestSupport.storedPlayers;
import static com.garberel.eleven.ScreenTestSupport.teamCount;
import static com.garberel.eleven.ScreenTestSupport.text;
import static com.garberel.eleven.ScreenTestSupport.view;
import static com.garberel.eleven.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.team.model.Player;
import com.garberel.eleven.MainActivity;
import com.garberel.eleven.R;
import com.garberel.eleven.ScreenTestSupport;
import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog;
import com.garberel.eleven.data.utils.AppDatabase;
import h.a.a.g.entity.TeamEntity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The field, leagues and jerseys for the team, the team list, saving on leaving, the field's picture (field part), back. */
@RunWith(RobolectricTestRunner.class)
public class FieldScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The same preferences file the app reads its current "teamId" from; launchField writes it and
     * the tests read it back after switching or deleting teams.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("sharedPref", 0);
    /**
     * Expected colours of the pixel at (1,1) in the north1 jersey and its goalkeeper image, as
     * read by pixel().
     */
    private static final int NORTH1 = 0xFFB2912C;
    private static final int NORTH1_GK = 0xFFE5E50B;
    /**
     * Set by launchField; the controller is kept so a test can pause, stop and destroy the
     * activity itself.
     */
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    /**
     * Runs once for the class; the league list and jerseys in every test come from this server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startCatalogueServer();
    }

    @Test
    public void field_showsStoredTeamAtItsPositions_dragMovesPlayer_leavingSavesImagesAndPlayers() throws Exception {
        // storeTeam places Lions1 at (10,20), Lions2 at (100,200) and Lions3 at (50,300), marks
        // index 1 as captain and derives the tag "LIO".
        long id = storeTeam("Lions", 10, 20, 100, 200, 50, 300);
        launchField(id, 3);
        assertEquals("Lions", text(R.id.albeTroTeamName));
        assertEquals("LIO", text(R.id.albeTroTeamTag));
        // Index 1 is the stored captain, so its badge is visible while player 0's is gone.
        View second = field().playerViews.get(1);
        assertEquals("Lions2", ((TextView) second.findViewById(R.id.playerName)).getText().toString());
        assertEquals(100f, second.getX(), 0);
        assertEquals(200f, second.getY(), 0);
        assertEquals(View.VISIBLE, second.findViewById(R.id.playerCaptain).getVisibility());
        assertEquals(View.GONE, field().playerViews.get(0).findViewById(R.id.playerCaptain).getVisibility());

        // The drag moves the view by the pointer's delta: (530-500, 540-500) = (30,40), so
        // (100,200) becomes (130,240).
        touch(second, MotionEvent.ACTION_DOWN, 500, 500);
        touch(second, MotionEvent.ACTION_MOVE, 530, 540);
        assertEquals(130f, second.getX(), 0);
        assertEquals(240f, second.getY(), 0);

        // "Add team" leaves the field for an empty create-team form; leaving stores the team.
        view(R.id.albeTroAddTeamLayout).performClick();
        // Jerseys are written to a folder named after the team id under the app's external files
        // directory.
        File folder = new File(app.getExternalFilesDir(null), String.valueOf(id));
        // Storing runs after navigation and in the background, so the test waits for the shirt
        // file and for player 3's updated path, not only for the destination.
        waitUntil(() -> destination() == R.id.createTeamFragment && new File(folder, "teamshirt.png").length() > 0
                && storedPlayers(id).optJSONObject(2).optString("jerseyPath").equals(new File(folder, "3.png").getPath()));
        assertEquals("", text(R.id.createTeamTeamNameEdittext));
        JSONArray players = storedPlayers(id);
        assertEquals("Lions2", players.getJSONObject(1).getString("playerName"));
        assertTrue(players.getJSONObject(1).getBoolean("isCaptain"));
        assertEquals(130, players.getJSONObject(1).getDouble("positionX"), 0);
        assertEquals(240, players.getJSONObject(1).getDouble("positionY"), 0);
        // Player n's jersey is written as n.png, and its stored path replaces the cache shirt that
        // storeTeam gave it.
        for (int n = 1; n <= 3; n++) {
            assertEquals(new File(folder, n + ".png").getPath(), players.getJSONObject(n - 1).getString("jerseyPath"));
            assertTrue(new File(folder, n + ".png").length() > 0);
        }
        // The players' jersey files are closed again before the team is stored.
        assertTrue(openFiles(folder).stream().allMatch(file -> file.endsWith("teamshirt.png")));
    }

    @Test
    public void shirtButton_listsServerLeagues_freeLeagueJerseyGoesOnEveryPlayer_keeperGetsGkImage() throws Exception {
        launchField(storeTeam("Lions", 10, 20, 100, 200, 50, 300), 3);
        View shirt = view(R.id.albeTroSelectShirt);
        // Waits until the button accepts clicks before tapping it.
        waitUntil(shirt::isClickable);
        shirt.performClick();
        SelectLeagueBottomSheetDialog sheet = field().getSelectLeagueDialog();
        // The sheet's view exists only once the dialog is shown, and its rows arrive from the
        // server, so the test polls for all three.
        waitUntil(() -> sheet.getView() != null && ScreenTestSupport.<RecyclerView>find(sheet.getView(), R.id.bottomSheetRecyclerView).getChildCount() == 3);
        RecyclerView leagues = find(sheet.getView(), R.id.bottomSheetRecyclerView);
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ScreenTestSupport.<TextView>find(leagues.getChildAt(i), R.id.itemLeagueListTitle).getText().toString();
        }
        // Titles are expected in the server's order.
        assertArrayEquals(new String[] {"North Cup", "Coast League", "Elite Series"}, titles);

        // Picking North Cup fills the jersey pager with that league's two jerseys.
        leagues.getChildAt(0).performClick();
        waitUntil(() -> pagerImage() != null && pagerImage().getDrawable() != null);
        RecyclerView.Adapter<?> pages = ScreenTestSupport.<androidx.viewpager2.widget.ViewPager2>view(R.id.albeTroViewPager).getAdapter();
        assertEquals(2, pages.getItemCount());

        List<View> players = field().playerViews;
        Drawable jersey = pagerImage().getDrawable();
        assertEquals(NORTH1, pixel(jersey));
        // Tapping a pager jersey dresses players 1 onward with the same drawable; player 0 is
        // checked separately because its image is loaded later.
        pagerImage().performClick();
        for (int i = 1; i < players.size(); i++) {
            assertSame(jersey, playerImage(players.get(i)).getDrawable());
        }
        // north1 has a goalkeeper image: the server's north1_gk goes on the first player.
        waitUntil(() -> playerImage(players.get(0)).getDrawable() != null && pixel(playerImage(players.get(0)).getDrawable()) == NORTH1_GK);

        // north2 has none: the first player wears it too.
        ImageView second = field().requireView().findViewById(R.id.itemJerseyPagerImage2);
        second.performClick();
        for (View player : players) {
            assertSame(second.getDrawable(), playerImage(player).getDrawable());
        }
    }

    @Test
    public void teamList_highlightsCurrent_tapShowsAndKeepsIt_copyAddsOne_backClosesDrawerThenFinishes() throws Exception {
        // Lions has two players; Tigers has three, at (30,40), (60,70) and (90,100).
        long lions = storeTeam("Lions", 10, 20, 100, 200);
        long tigers = storeTeam("Tigers", 30, 40, 60, 70, 90, 100);
        launchField(lions, 2);
        RecyclerView list = openTeamList(2);
        // Only the current team's row is orange; the others are white.
        assertEquals(ContextCompat.getColor(app, R.color.orange_bg), background(row(list, "Lions")));
        assertEquals(Color.WHITE, background(row(list, "Tigers")));

        // With the drawer open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        waitUntil(() -> !drawer().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        list = openTeamList(2);
        // Tapping a row loads that team, stores its id as current and closes the drawer.
        row(list, "Tigers").performClick();
        waitUntil(() -> "Tigers".equals(text(R.id.albeTroTeamName)) && field().playerViews.size() == 3
                && prefs.getLong("teamId", 0) == tigers && !drawer().isDrawerOpen(GravityCompat.START));
        assertEquals(60f, field().playerViews.get(1).getX(), 0);

        list = openTeamList(2);
        // Item 0 of the row menu copies the team; item 1 deletes it.
        menuOf(row(list, "Tigers")).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(0));
        waitUntil(() -> field().getTeamListAdapter().getItemCount() == 3);
        // The copy is the one row whose uid is neither original; it must keep the name and an
        // equal players JSON.
        try (SQLiteDatabase db = database();
             Cursor c = db.rawQuery("SELECT teamName, players FROM team_table WHERE uid NOT IN (?, ?)",
                     new String[] {String.valueOf(lions), String.valueOf(tigers)})) {
            assertTrue(c.moveToFirst());
            assertEquals("Tigers", c.getString(0));
            assertEquals(storedPlayers(tigers).toString(), new JSONArray(c.getString(1)).toString());
        }

        // Deleting another team (confirmed) shows the first remaining one, drawn once, and makes it current.
        list = openTeamList(3);
        menuOf(row(list, "Lions")).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1));
        // Lets the confirmation dialog appear before its button is read.
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> teamCount() == 2 && "Tigers".equals(text(R.id.albeTroTeamName)) && field().playerViews.size() == 3
                && !drawer().isDrawerOpen(GravityCompat.START));
        assertEquals(tigers, prefs.getLong("teamId", 0));
        // Counting name views over the whole field shows each player is drawn once, with no views
        // left from the earlier team.
        assertEquals(3, count(field().requireView(), R.id.playerName));
        View first = field().playerViews.get(0);
        // Drags Tigers1 by (30,40), from (30,40) to (60,80); the stored values are checked after
        // the activity is destroyed.
        touch(first, MotionEvent.ACTION_DOWN, 500, 500);
        touch(first, MotionEvent.ACTION_MOVE, 530, 540);

        // The drawer is closed now, so back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Saving the team: leaving the app (the finished activity is destroyed) still stores the team.
        controller.pause().stop().destroy();
        // Storing happens after destroy and asynchronously, so the new x of 30+30 = 60 is polled
        // for.
        waitUntil(() -> storedPlayers(tigers).optJSONObject(0).optDouble("positionX") == 60);
        assertEquals(80, storedPlayers(tigers).getJSONObject(0).getDouble("positionY"), 0);
    }

    @Test
    public void deletingTheLastTeam_confirmed_removesItAndItsImages_opensTeamForm() throws Exception {
        long id = storeTeam("Lions", 10, 20, 100, 200);
        File folder = new File(app.getExternalFilesDir(null), String.valueOf(id));
        // Gives the team a folder with a file so the test can check that deleting the team removes
        // it.
        assertTrue(folder.mkdirs() && new File(folder, "1.png").createNewFile());
        launchField(id, 2);
        RecyclerView list = openTeamList(1);
        menuOf(row(list, "Lions")).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1));
        idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation must show the delete message before anything is removed.
        assertEquals(app.getString(R.string.delete_team_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> destination() == R.id.createTeamFragment);
        // With no team left, the app opens the create-team form, and the folder and row are gone.
        assertFalse(folder.exists());
        assertEquals(0, teamCount());
    }

    @Test
    public void copiedTeam_keepsItsJerseys_whenTheOriginalIsDeleted() throws Exception {
        long lions = storeTeam("Lions", 10, 20, 100, 200);
        launchField(lions, 2);
        // Leaving the field (to the team settings and back) stores the jerseys in the team's folder.
        view(R.id.albeTroTeamSetting).performClick();
        String folder = new File(app.getExternalFilesDir(null), String.valueOf(lions)).getPath();
        waitUntil(() -> destination() == R.id.createTeamFragment
                && storedPlayers(lions).optJSONObject(1).optString("jerseyPath").equals(folder + "/2.png"));
        // Back on the form in edit mode returns to the field.
        activity.onBackPressed();
        waitUntil(() -> destination() == R.id.albeTroFragment && field().playerViews.size() == 2);

        menuOf(row(openTeamList(1), "Lions")).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(0));
        // The test relies on the copy getting the uid that follows lions.
        long copy = lions + 1;
        String copyFolder = new File(app.getExternalFilesDir(null), String.valueOf(copy)).getPath();
        // The copy's jerseys are written into its own folder, which is why deleting the original's
        // folder leaves them in place.
        waitUntil(() -> teamCount() == 2 && storedPlayers(copy).optJSONObject(1).optString("jerseyPath").equals(copyFolder + "/2.png"));
        assertTrue(new File(copyFolder, "2.png").length() > 0);

        menuOf(row(openTeamList(2), "Lions")).onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(1));
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the original is deleted, the copy becomes current and its second player still
        // shows a jersey read from the copy's folder.
        waitUntil(() -> teamCount() == 1 && prefs.getLong("teamId", 0) == copy && field().playerViews.size() == 2
                && playerImage(field().playerViews.get(1)).getDrawable() != null);
        assertFalse(new File(folder).exists());
    }

    @Test
    public void savePicture_withoutPermission_asksForIt_refusalOffersAppSettings() throws Exception {
        // No storage permission is granted in this test.
        launchField(storeTeam("Lions", 10, 20, 100, 200), 2);
        view(R.id.albeTroSaveTeam).performClick();
        idle();
        // Without the permission, tapping save requests WRITE_EXTERNAL_STORAGE instead of opening
        // the picture screen.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Clears earlier starts so the next started activity can only come from the dialog.
        shadowOf(activity).clearNextStartedActivities();

        // Simulates the user refusing the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.permission_message), shadowOf(dialog).getMessage().toString());
        // The dialog's positive button opens this app's details page in system settings; the field
        // stays the destination.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertEquals(R.id.albeTroFragment, destination());
    }

    /** Stores a team as the app's DAO does, its players at the given x, y pairs wearing a PNG; returns its id. */
    private long storeTeam(String name, float... xy) throws Exception {
        // Every player wears a copy of the server's north2 jersey placed in the cache directory,
        // replaced on each call.
        File shirt = new File(app.getCacheDir(), "shirt.png");
        Files.copy(Paths.get("stubs/server/images/jerseys/north2.png"), shirt.toPath(), StandardCopyOption.REPLACE_EXISTING);
        List<Player> players = new ArrayList<>();
        // Values are read in pairs; an odd trailing value is ignored because the loop runs
        // xy.length / 2 times.
        for (int i = 0; i < xy.length / 2; i++) {
            // Names are the team name plus 1, 2, …, numbers are "1", "2", …, and only index 1 is
            // captain; for example ("Lions", 10, 20, 100, 200) gives Lions1 at (10,20) and the
            // captain Lions2 at (100,200).
            players.add(new Player(name + (i + 1), "", String.valueOf(i + 1), i == 1, null, shirt.getPath(), xy[2 * i], xy[2 * i + 1]));
        }
        // The tag is the first three letters in upper case, so the name must have at least three
        // characters; the size is the number of players.
        TeamEntity team = new TeamEntity(name, name.substring(0, 3).toUpperCase(), players.size(), "", players);
        // Opens the same database file the app uses and closes it in finally, even if the insert
        // fails.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "teamDatabase").build();
        try {
            // runBlocking waits for the suspending insert and returns the new row's id.
            return BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.teamDao().insertTeam(team, cont));
        } finally {
            db.close();
        }
    }

    /** Launches the app with the given team current; waits for the field with its players' jerseys loaded. */
    private void launchField(long teamId, int players) {
        // commit writes synchronously, so MainActivity sees the team id as soon as it starts.
        prefs.edit().putLong("teamId", teamId).commit();
        // setup takes the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits for the field, its player count and loaded jerseys, so the tests start from a
        // fully drawn team.
        waitUntil(() -> destination() == R.id.albeTroFragment && jerseysLoaded() && field().playerViews.size() == players);
    }

    private RecyclerView openTeamList(int teams) {
        // The team-list button opens the drawer; the list is filled asynchronously, so the wait
        // also checks the expected number of rows.
        view(R.id.albeTroTeamList).performClick();
        RecyclerView list = view(R.id.albeTroTeamListRecyclerView);
        waitUntil(() -> drawer().isDrawerOpen(GravityCompat.START) && list.getChildCount() == teams);
        return list;
    }

    private static View row(RecyclerView list, String teamName) {
        // Searches only the rows currently laid out and throws an AssertionError when no row has
        // that name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (teamName.contentEquals(((TextView) row.findViewById(R.id.itemTeamListTeamName)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + teamName);
    }

    /** Opens the row's copy/delete menu and returns its click listener. */
    private static PopupMenu.OnMenuItemClickListener menuOf(View row) {
        // The row's delete icon opens the popup that holds both copy and delete; the listener is
        // then called directly with a menu item.
        row.findViewById(R.id.itemTeamListDelete).performClick();
        return shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener();
    }

    private static int pixel(Drawable drawable) {
        // Casts to BitmapDrawable, so it fails for any other drawable; (1,1) is the only pixel
        // compared.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
    }

    private static int background(View row) {
        // Row backgrounds are plain colour drawables, so the colour can be compared directly.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static void touch(View view, int action, float x, float y) {
        // Uses zero times and meta state; the event is recycled once the view has handled it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private ImageView pagerImage() {
        // The first page of the jersey pager, looked up in the field's view.
        return field().requireView().findViewById(R.id.itemJerseyPagerImage1);
    }

    private static ImageView playerImage(View player) {
        return player.findViewById(R.id.playerImage);
    }

    private DrawerLayout drawer() {
        // The field fragment's root view is the drawer itself.
        return (DrawerLayout) field().requireView();
    }
}
