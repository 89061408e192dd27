/*
 * Checks on Robolectric that every data-binding layout inflates into its binding class through
 * DataBindingUtil, which reaches DataBinderMapperImpl. It also drives the league, team and jersey
 * list adapters by hand. Each test calls onCreateViewHolder and onBindViewHolder against a
 * FrameLayout that is never attached, then asserts on the bound views and the click callbacks.
 * Glide is global state: the team-list test installs its own instance with a listener, and
 * resetGlide tears it down after every test. The jersey test needs ScreenTestSupport's catalogue
 * server to load its images.
 */
import static com.garberel.eleven.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.hilt.fragment.LeagueListAdapter;
import app.team.model.Flag;
import app.team.model.Jersey;
import app.team.model.Team;
import app.ui.binding.*;
import app.ui.jersey.JerseyPackAdapter;
import app.ui.jersey.JerseyPagerAdapter;
import app.ui.jersey.TeamListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garberel.eleven.R;
import com.garberel.eleven.ScreenTestSupport;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data-binding layouts and the list adapters that bind leagues, teams and jersey pages. */
@RunWith(RobolectricTestRunner.class)
public class BindingsAndAdaptersTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Themed with the app theme so that attributes the layouts read resolve during inflation.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.Theme_Eleven);
    /**
     * Only gives inflation its layout params; no view is ever added to it.
     */
    private final FrameLayout parent = new FrameLayout(context);

    @After
    public void resetGlide() {
        Glide.tearDown();
    }

    @Test
    public void everyLayoutInflatesThroughDataBindingUtilIntoItsBindingWithEachViewSet() throws Exception {
        // Must stay in step with the branches of DataBinderMapperImpl: a layout missing there
        // makes DataBindingUtil return null and the first assertion fail.
        Object[][] layouts = {
            {R.layout.fragment_soccer_field, AlbeTroBinding.class},
            {R.layout.fragment_create_team, CreateTeamBinding.class},
            {R.layout.fragment_save_screenshot, SaveScreenshotBinding.class},
            {R.layout.fragment_splash_screen, SplashScreenBinding.class},
            {R.layout.bottom_dialog_team_size, BottomSheetOptionsBinding.class},
            {R.layout.bottom_dialog_select_league, BottomSheetRecyclerBinding.class},
            {R.layout.dialog_rate_us, DialogRateUsBinding.class},
            {R.layout.dialog_edit_player, PlayerEditBinding.class},
            {R.layout.dialog_show_jersey_pack_preview, PackPreviewDialogBinding.class},
            {R.layout.item_jersey_pager, JerseyPagerBinding.class},
            {R.layout.item_jersey_pack_preview, JerseyPagerLinearBinding.class},
            {R.layout.item_team_list, TeamListItemBinding.class},
            {R.layout.item_league_list, LeagueItemBinding.class},
        };
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] layout : layouts) {
            // The resource entry name labels every assertion, so a failure names its layout.
            String name = app.getResources().getResourceEntryName((Integer) layout[0]);
            // attachToParent is false, so the root comes back without a parent.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], parent, false);
            assertNotNull(name, binding);
            // assertSame on the class demands that exact class, not a subclass.
            assertSame(name, layout[1], binding.getClass());
            // The binding tags its root, so looking up the root returns the same binding object.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Each view field is set, and a field named after a view id holds the view of that id.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only public fields typed as a View are checked; all other fields are
                    // skipped.
                    if (!Modifier.isPublic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                        continue;
                    }
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    // A field named like an R.id entry must hold the view with exactly that id; a
                    // field with any other name is only checked for null.
                    if (idNames.contains(field.getName())) {
                        assertEquals(name + "." + field.getName(), R.id.class.getField(field.getName()).getInt(null), view.getId());
                    }
                }
            }
            // A new binding starts with bindings pending, and running them must clear the flag
            // without throwing.
            assertTrue(name, binding.hasPendingBindings());
            binding.executePendingBindings();
            assertFalse(name, binding.hasPendingBindings());
        }
    }

    @Test
    public void leagueList_showsPriceOnlyForPaidLeagueWhilePriceKnown_andRowReportsItsLeague() {
        List<String> picked = new ArrayList<>();
        // The last argument is the value the click reports second: 0 for this paid league and 1
        // for the free one, as in "north/1/North Cup".
        Flag paid = new Flag("images/flags/elite.png", "elite", "Elite Series", 0);
        Flag free = new Flag("images/flags/north.png", "north", "North Cup", 1);
        // The arguments are the price text, whether the pack is bought, and the click callback
        // that receives key, that value and title.
        LeagueListAdapter adapter = new LeagueListAdapter("1,99 €", false, (key, isFree, title) -> {
            picked.add(key + "/" + isFree + "/" + title);
            return Unit.INSTANCE;
        });
        adapter.submitList(Arrays.asList(paid, free));
        LeagueListAdapter.LeagueViewHolder holder = (LeagueListAdapter.LeagueViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.binding.priceText.getVisibility());
        assertEquals("1,99 €", holder.binding.priceText.getText().toString());
        assertEquals("Elite Series", holder.binding.titleText.getText().toString());
        // The same holder recycled for a free league hides the label again.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.binding.priceText.getVisibility());
        holder.binding.rootLayout.performClick();
        // The click reports the league of the latest bind, not the first one the holder showed.
        assertEquals(Collections.singletonList("north/1/North Cup"), picked);

        // A paid league while the price is unknown, or once the pack is bought: no label.
        for (LeagueListAdapter other : new LeagueListAdapter[] {
                new LeagueListAdapter("", false, (k, f, t) -> Unit.INSTANCE),
                new LeagueListAdapter("1,99 €", true, (k, f, t) -> Unit.INSTANCE)}) {
            other.submitList(Collections.singletonList(paid));
            RecyclerView.ViewHolder otherHolder = other.onCreateViewHolder(parent, 0);
            other.onBindViewHolder(otherHolder, 0);
            assertEquals(View.GONE, ((LeagueListAdapter.LeagueViewHolder) otherHolder).binding.priceText.getVisibility());
        }
    }

    @Test
    public void teamList_highlightsCurrentTeam_andShowsDefaultJerseyForTeamWithoutShirt() {
        // Synchronized because Glide calls its listeners from its own threads.
        List<Object> models = Collections.synchronizedList(new ArrayList<>());
        // The global listener records the model of every request, whether it loaded or failed, so
        // the test sees what each row asked Glide for.
        Glide.init(app, new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                models.add(model);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                models.add(model);
                return false;
            }
        }));
        // teamId 2 in sharedPref marks the team with uid 2 as current; commit writes it before the
        // rows bind.
        app.getSharedPreferences("sharedPref", 0).edit().putLong("teamId", 2L).commit();
        // The file is never created, so its load fails and the current row's image stays empty.
        File missingShirt = new File(app.getFilesDir(), "2/teamshirt.png");
        // The arguments are name, tag, size, players, shirt path and uid. The empty path is what
        // selects the bundled default jersey.
        Team plain = new Team("Lions", "LIO", 7, new ArrayList<>(), "", 1L);
        Team current = new Team("Tigers", "TIG", 11, new ArrayList<>(), missingShirt.getPath(), 2L);
        List<String> events = new ArrayList<>();
        // The first callback takes row clicks and the second takes the delete button.
        TeamListAdapter adapter = new TeamListAdapter(
            team -> { events.add("select " + team.teamName); return Unit.INSTANCE; },
            team -> { events.add("menu " + team.teamName); return Unit.INSTANCE; });
        adapter.submitList(Arrays.asList(plain, current));
        TeamListAdapter.TeamListViewHolder plainRow = bind(adapter, 0);
        TeamListAdapter.TeamListViewHolder currentRow = bind(adapter, 1);

        assertEquals(ContextCompat.getColor(app, R.color.orange_bg), background(currentRow));
        assertEquals(Color.WHITE, background(plainRow));
        assertEquals("Lions", plainRow.binding.teamNameText.getText().toString());
        assertEquals("LIO", plainRow.binding.teamTagText.getText().toString());
        assertEquals(app.getString(R.string.team_list_team_size, 7), plainRow.binding.teamSizeText.getText().toString());

        // The team without a shirt path loads the bundled default jersey; the other its own file.
        waitUntil(() -> models.size() == 2);
        // Compared as sets because the two loads can finish in either order. The default is a
        // drawable resource id and the shirt is a file Uri.
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.default_jersey, Uri.fromFile(missingShirt))), new HashSet<>(models));
        assertNotNull(plainRow.binding.jerseyImage.getDrawable());
        assertNull(currentRow.binding.jerseyImage.getDrawable());

        plainRow.binding.rootLayout.performClick();
        // The delete button calls the second callback, which records "menu" rather than "select".
        currentRow.binding.deleteButton.performClick();
        assertEquals(Arrays.asList("select Lions", "menu Tigers"), events);
    }

    @Test
    public void jerseyPage_bindsUpToFiveImages_andClickPassesDrawableAndGoalkeeperImage() throws Exception {
        // Started so that the image paths below can be loaded.
        ScreenTestSupport.startCatalogueServer();
        List<Jersey> five = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Five jerseys on the first page; only the first has a goalkeeper image, and the rest
            // carry an empty one.
            five.add(new Jersey(i == 1 ? "images/jerseys/elite1_gk.png" : "", "elite" + i, "images/jerseys/elite" + i + ".png"));
        }
        List<Jersey> two = Arrays.asList(new Jersey("images/jerseys/coast2_gk.png", "coast2", "images/jerseys/coast2.png"),
            new Jersey("", "coast3", "images/jerseys/coast3.png"));
        List<Object[]> clicks = new ArrayList<>();
        // The field's pager and the pack preview's list bind pages the same way.
        ListAdapter<?, ?>[] adapters = {
            new JerseyPagerAdapter((drawable, gkImage) -> { clicks.add(new Object[] {drawable, gkImage}); return Unit.INSTANCE; }),
            new JerseyPackAdapter((drawable, gkImage) -> { clicks.add(new Object[] {drawable, gkImage}); return Unit.INSTANCE; }),
        };
        for (ListAdapter<?, ?> adapter : adapters) {
            // Cleared for each adapter so the counts below hold for both.
            clicks.clear();
            ((ListAdapter) adapter).submitList(Arrays.asList(five, two));
            RecyclerView.ViewHolder holder = ((ListAdapter) adapter).onCreateViewHolder(parent, 0);
            // Laid out as in its list, so Glide knows the image sizes.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            // Exact 600 by 120 pixel measure and layout give each image a non-zero size to load
            // into.
            holder.itemView.layout(0, 0, 600, 120);
            // The two holder types each expose an imageViews list, but in different classes.
            List<ImageView> images = holder instanceof JerseyPagerAdapter.JerseyPagerViewHolder
                ? ((JerseyPagerAdapter.JerseyPagerViewHolder) holder).imageViews
                : ((JerseyPackAdapter.JerseyPackViewHolder) holder).imageViews;
            ((ListAdapter) adapter).onBindViewHolder(holder, 0);
            // A click before the image has loaded passes nothing on.
            images.get(0).performClick();
            // Nothing is recorded because the image has no drawable yet.
            assertTrue(clicks.isEmpty());
            // Waits for all five images of the five-jersey page.
            waitUntil(() -> images.stream().allMatch(image -> image.getDrawable() != null));

            images.get(0).performClick();
            images.get(4).performClick();
            // Two clicks make two records: image 0 reports its goalkeeper path and image 4 reports
            // the empty one.
            assertEquals(2, clicks.size());
            assertSame(images.get(0).getDrawable(), clicks.get(0)[0]);
            assertEquals("images/jerseys/elite1_gk.png", clicks.get(0)[1]);
            assertSame(images.get(4).getDrawable(), clicks.get(1)[0]);
            assertEquals("", clicks.get(1)[1]);

            // Rebound to a two-jersey page, the first image now reports that page's jersey.
            ((ListAdapter) adapter).onBindViewHolder(holder, 1);
            // Only the first image is waited for, since this page has two jerseys.
            waitUntil(() -> images.get(0).getDrawable() != null);
            images.get(0).performClick();
            assertEquals("images/jerseys/coast2_gk.png", clicks.get(2)[1]);
            // Its images past the second show no jersey of the first page, and a click on them passes nothing on.
            assertNull(images.get(4).getDrawable());
            images.get(4).performClick();
            // Still 3: the click on image 0 added one to the earlier 2, and the click on image 4
            // added none.
            assertEquals(3, clicks.size());
        }
    }

    /**
     * Every field name of R.id, collected once when the class loads, used to tell view-id fields
     * from other fields.
     */
    private static final java.util.Set<String> idNames = new HashSet<>();

    static {
        for (Field id : R.id.class.getFields()) {
            idNames.add(id.getName());
        }
    }

    /**
     * Builds a new holder on each call, so each row keeps its own views.
     */
    private TeamListAdapter.TeamListViewHolder bind(TeamListAdapter adapter, int position) {
        TeamListAdapter.TeamListViewHolder holder = (TeamListAdapter.TeamListViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static int background(TeamListAdapter.TeamListViewHolder row) {
        // The cast expects the row background to be a plain colour drawable, whose colour value
        // the assertions compare.
        return ((ColorDrawable) row.binding.rootLayout.getBackground()).getColor();
    }
}
