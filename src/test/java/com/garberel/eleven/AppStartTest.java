package com.garberel.eleven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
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
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1: MainActivity routes through the splash; the DI component's retained scope across recreation. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server stand-in lives in the unnamed package, which a named package cannot import.
        Class.forName("CatalogueServer").getMethod("start", int.class).invoke(null, 8089);
    }

    @Test
    public void noStoredTeam_showsCreateTeamForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> current(activity) instanceof CreateTeamFragment);
        assertEquals(R.id.createTeamFragment, host(activity).getNavController().getCurrentDestination().getId());
        assertEquals("", text(activity, R.id.createTeamTeamNameEdittext));
    }

    @Test
    public void storedTeams_fieldShowsTheTeamNamedByTeamId() {
        TeamRepository repository = AppComponentImpl.provideTeamLocalDataSource(
                (AppComponentImpl) ((BaseApplication) app).generatedComponent());
        insert(repository, new Team("Alpha", "ALP", 0, new ArrayList<>(), ""));
        long id = insert(repository, new Team("Bravo", "BRA", 0, new ArrayList<>(), ""));
        app.getSharedPreferences("sharedPref", 0).edit().putLong("teamId", id).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> current(activity) instanceof AlbeTroFragment
                && "Bravo".equals(text(activity, R.id.albeTroTeamName)));
        assertEquals("BRA", text(activity, R.id.albeTroTeamTag));
    }

    @Test
    public void recreatedActivity_keepsRetainedComponent_finishClearsItOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> current(controller.get()) instanceof CreateTeamFragment);
        AppComponentImpl.ActivityRetainedComponentImpl retained = retained(controller.get());
        int[] cleared = {0};
        retained.getActivityRetainedLifecycle().addOnClearedListener(() -> cleared[0]++);

        controller.recreate();
        waitUntil(() -> current(controller.get()) instanceof CreateTeamFragment);
        assertSame(retained, retained(controller.get()));
        assertEquals(0, cleared[0]);

        controller.get().finish();
        controller.pause().stop().destroy();
        assertEquals(1, cleared[0]);
    }

    private static long insert(TeamRepository repository, Team team) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.insertTeam(team, cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static AppComponentImpl.ActivityRetainedComponentImpl retained(MainActivity activity) throws Exception {
        Field field = ActivityComponentManager.class.getDeclaredField("activityRetainedComponentManager");
        field.setAccessible(true);
        return (AppComponentImpl.ActivityRetainedComponentImpl)
                ((GeneratedComponentManager<?>) field.get(activity.componentManager)).generatedComponent();
    }

    private static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static Fragment current(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) current(activity).requireView().findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; the splash and the team load read Room on IO threads. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
