/*
 * Helpers for Robolectric screen tests. waitUntil advances the paused main looper in 20 ms steps
 * and draws the resumed windows, polling a condition for up to 15 s of wall time. host,
 * destination, current, field and view all start from the single resumed activity's nav host, so
 * they throw rather than guess when none or several are resumed. The database helpers open the
 * team database file directly, apart from Room, to count teams and read a team's stored players,
 * and openFiles lists which files under a folder the process still holds open.
 */
package com.garberel.eleven;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.garberel.eleven.albetro.AlbeTroFragment;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: starting the catalogue server, running the main looper, and reaching the
 * screen the resumed MainActivity shows (its nav host, current fragment and views) and the team database.
 */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /** Starts the catalogue server stand-in (once per JVM); it lives in the unnamed package, so by reflection. */
    public static void startCatalogueServer() throws Exception {
        // Invoked with a null receiver because start is static; port 8089 is the one the
        // data-layer test also uses.
        Class.forName("CatalogueServer").getMethod("start", int.class).invoke(null, 8089);
    }

    public static void idle() {
        // Runs only the tasks already due; the looper's clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper 20 ms on and draws each resumed activity's window (so animations such as the
     * drawer's move) until the condition holds; Room, Retrofit, Glide and the picture save run on IO threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The 15 s deadline is wall-clock time, unlike the looper's simulated clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Moves the paused looper's clock 20 ms and runs every task due by then, so posted
            // delays and animation frames progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Activity activity : resumed()) {
                activity.getWindow().getDecorView().draw(new Canvas());
            }
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds on the final round still
            // passes; fail throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // A real sleep, so IO threads get time to deliver their results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Robolectric reports each activity's lifecycle to androidx.test's monitor. */
    private static Collection<Activity> resumed() {
        // Only activities currently in RESUMED; paused, stopped or destroyed ones are left out.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
    }

    public static NavHostFragment host() {
        Collection<Activity> resumed = resumed();
        // A waitUntil condition that calls this throws at once, instead of waiting, while no
        // activity or several activities are resumed.
        if (resumed.size() != 1) {
            throw new AssertionError(resumed.size() + " resumed activities");
        }
        return (NavHostFragment) ((FragmentActivity) resumed.iterator().next()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
    }

    public static int destination() {
        // An id from the nav graph, compared with ids such as R.id.createTeamFragment.
        return host().getNavController().getCurrentDestination().getId();
    }

    public static Fragment current() {
        // The fragment the NavHostFragment marks primary for the shown destination; before the
        // first navigation this can be null, and instanceof checks then give false.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static AlbeTroFragment field() {
        // Throws ClassCastException when another screen is shown.
        return (AlbeTroFragment) current();
    }

    /** The field shows its players with their jerseys loaded (leaving it saves them). */
    public static boolean jerseysLoaded() {
        // The checks short-circuit in order, so field() and playerViews are read only once the
        // field's view exists; an empty player list counts as not loaded, and a single player
        // without a drawable makes the whole result false.
        return current() instanceof AlbeTroFragment && current().getView() != null && !field().playerViews.isEmpty()
                && field().playerViews.stream().allMatch(player -> player.<ImageView>findViewById(R.id.playerImage).getDrawable() != null);
    }

    public static <V extends View> V view(int id) {
        // requireView throws if the current fragment has no view yet.
        return find(current().requireView(), id);
    }

    public static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            // Names the id by its entry name, such as albeTroTeamName, rather than the number.
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        return view;
    }

    public static String text(int id) {
        return ScreenTestSupport.<TextView>view(id).getText().toString();
    }

    /** The first view under view showing the text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares the characters, so styled text matches too; the search is
        // depth-first and checks a view before its children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many views under view have the id. */
    public static int count(View view, int id) {
        // The root itself counts too, so a root with the id and two matching children gives 3.
        int n = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }

    /** The app's team database, opened directly. */
    public static SQLiteDatabase database() {
        // A connection separate from Room's; OPEN_READWRITE without CREATE throws when the file is
        // missing, which is why teamCount checks for the file first.
        return SQLiteDatabase.openDatabase(ApplicationProvider.getApplicationContext().getDatabasePath("teamDatabase").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Stored teams; 0 before the database exists. */
    public static long teamCount() {
        File file = ApplicationProvider.getApplicationContext().getDatabasePath("teamDatabase");
        if (!file.exists()) {
            return 0;
        }
        // COUNT(*) always gives one row; the cursor and then the database are closed after
        // reading.
        try (SQLiteDatabase db = database(); Cursor c = db.rawQuery("SELECT COUNT(*) FROM team_table", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** The files under the path that this process holds open, as Linux lists them in /proc/self/fd. */
    public static List<Path> openFiles(File under) {
        List<Path> open = new ArrayList<>();
        // Linux only: where /proc/self/fd does not exist the IOException surfaces as
        // UncheckedIOException.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            // Canonical, so it compares with the resolved link targets; Path.startsWith matches
            // whole name parts, so a folder named db does not match dbx.
            Path root = under.getCanonicalFile().toPath();
            for (Path fd : fds) {
                try {
                    // Descriptors for sockets or pipes read as names outside root and are skipped.
                    Path target = Files.readSymbolicLink(fd);
                    if (target.startsWith(root)) {
                        open.add(target);
                    }
                } catch (IOException e) {
                    // closed while listed
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return open;
    }

    /** The stored team's players column (leaving the field writes it, on an IO thread). */
    public static JSONArray storedPlayers(long id) {
        try (SQLiteDatabase db = database();
             Cursor c = db.rawQuery("SELECT players FROM team_table WHERE uid = ?", new String[] {String.valueOf(id)})) {
            // Fails the test when no team has that uid.
            assertTrue(c.moveToFirst());
            // The column holds the players as JSON array text; text that doesn't parse fails as an
            // AssertionError.
            return new JSONArray(c.getString(0));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
