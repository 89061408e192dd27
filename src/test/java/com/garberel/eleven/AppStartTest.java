/*
 * Starts MainActivity under Robolectric and checks where it routes from the splash: to the
 * create-team form when no team is stored, to the field for the team whose id sits in the shared
 * preferences, or to a load error on the splash when the team database can't be read. Every test
 * builds a fresh activity and then polls through ScreenTestSupport.waitUntil, because loading runs
 * on IO threads. Teams are seeded through the same TeamRepository the app's component provides.
 * The last test reaches Hilt's activity-retained component by reflection to check that it survives
 * a recreation and is cleared once on finish.
 */
package com.garberel.eleven;

import static com.garberel.eleven.ScreenTestSupport.current;
import static com.garberel.eleven.ScreenTestSupport.destination;
import static com.garberel.eleven.ScreenTestSupport.text;
import static com.garberel.eleven.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.base.ui.AppComponentImpl;
import app.team.model.Team;
import app.team.repository.TeamRepository;
import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.base.BaseApplication;
import com.garberel.eleven.createteam.CreateTeamFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Start and route: MainActivity routes through the splash; the DI component's retained scope across recreation. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The Robolectric application; the second test casts it to BaseApplication to reach its
     * generated component.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Static and run once before the class's tests, so every test can reach the catalogue server
     * on port 8089.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startCatalogueServer();
    }

    @Test
    public void noStoredTeam_showsCreateTeamForm() {
        // setup() drives the activity through create, start and resume; the routing finishes
        // later, inside waitUntil.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> current() instanceof CreateTeamFragment);
        assertEquals(R.id.createTeamFragment, destination());
        // The team-name field starts empty rather than prefilled.
        assertEquals("", text(R.id.createTeamTeamNameEdittext));
    }

    @Test
    public void storedTeams_fieldShowsTheTeamNamedByTeamId() {
        // Taken from the app's own component, so the rows land in the database MainActivity reads.
        TeamRepository repository = AppComponentImpl.provideTeamLocalDataSource(
                (AppComponentImpl) ((BaseApplication) app).generatedComponent());
        // Alpha goes in first, so a start that showed the first stored team would show Alpha; only
        // the stored teamId can lead to Bravo.
        insert(repository, new Team("Alpha", "ALP", 0, new ArrayList<>(), ""));
        long id = insert(repository, new Team("Bravo", "BRA", 0, new ArrayList<>(), ""));
        // commit() writes synchronously, so the id is in place before the activity starts; mode 0
        // is MODE_PRIVATE.
        app.getSharedPreferences("sharedPref", 0).edit().putLong("teamId", id).commit();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the name as well as the fragment, because the team is read after the field is
        // already shown.
        waitUntil(() -> current() instanceof AlbeTroFragment
                && "Bravo".equals(text(R.id.albeTroTeamName)));
        assertEquals("BRA", text(R.id.albeTroTeamTag));
    }

    @Test
    public void unreadableTeamStore_splashShowsLoadError() {
        // Reading the stored teams fails: a folder stands where the database file goes.
        assertTrue(app.getDatabasePath("teamDatabase").mkdirs());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Searches the whole window, not just the current fragment's view, for the error text.
        waitUntil(() -> ScreenTestSupport.findText(activity.getWindow().getDecorView(), app.getString(R.string.load_teams_error)) != null);
        // The app stays on the splash instead of routing on.
        assertEquals(R.id.splashScreenFragment, destination());
    }

    @Test
    public void recreatedActivity_keepsRetainedComponent_finishClearsItOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> current() instanceof CreateTeamFragment);
        AppComponentImpl.ActivityRetainedComponentImpl retained = retained(controller.get());
        // A one-element array, so the listener lambda can change a count that the test reads
        // afterwards.
        int[] cleared = {0};
        retained.getActivityRetainedLifecycle().addOnClearedListener(() -> cleared[0]++);

        // recreate() builds a new activity instance as a configuration change does; the retained
        // component must be the same object and must not be cleared.
        controller.recreate();
        waitUntil(() -> current() instanceof CreateTeamFragment);
        assertSame(retained, retained(controller.get()));
        assertEquals(0, cleared[0]);

        controller.get().finish();
        // Destroyed without a configuration change, the retained scope ends; the count must be
        // exactly 1, not 0 or 2.
        controller.pause().stop().destroy();
        assertEquals(1, cleared[0]);
    }

    private static long insert(TeamRepository repository, Team team) {
        try {
            // Runs the suspending insertTeam to completion on the test thread and returns the row
            // id it gives; from Java the suspend lambda takes the scope and a continuation.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.insertTeam(team, cont));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; here it fails the test.
            throw new AssertionError(e);
        }
    }

    private static AppComponentImpl.ActivityRetainedComponentImpl retained(MainActivity activity) throws Exception {
        // Reads Hilt's private field by its name; getDeclaredField throws NoSuchFieldException if
        // the field is absent.
        Field field = ActivityComponentManager.class.getDeclaredField("activityRetainedComponentManager");
        field.setAccessible(true);
        // The manager's component is cast to the hand-written ActivityRetainedComponentImpl, which
        // is what lets the test register a cleared listener.
        return (AppComponentImpl.ActivityRetainedComponentImpl)
                ((GeneratedComponentManager<?>) field.get(activity.componentManager)).generatedComponent();
    }
}
