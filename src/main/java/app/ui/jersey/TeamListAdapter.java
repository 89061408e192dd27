/*
 * Lists saved teams, each row showing name, tag, size and jersey image, with the selected team
 * highlighted. ListAdapter compares submitted lists with TeamDiffCallback. onCreateViewHolder
 * builds a holder that keeps the parent's context and both callbacks. onBindViewHolder fills the
 * row, loads the jersey from a local file or a default drawable, and wires row taps to
 * onSelectTeam and the delete button to onDeleteTeam. The selected id is read from shared
 * preferences on every bind, so the highlight only updates when rows rebind.
 */
package app.ui.jersey;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberel.eleven.R;

import app.team.model.Team;
import app.ui.binding.TeamListItemBaseBinding;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TeamListAdapter extends ListAdapter {

    /**
     * Called with the team whose row was tapped.
     */
    public final Function1<Team, Unit> onSelectTeam;
    /**
     * Called with the team whose delete button was tapped.
     */
    public final Function1<Team, Unit> onDeleteTeam;
    public TeamListAdapter(Function1<? super Team, Unit> onSelectTeam, Function1<? super Team, Unit> onDeleteTeam) {
        super(TeamDiffCallback.INSTANCE);
        this.onSelectTeam = (Function1<Team, Unit>) onSelectTeam;
        this.onDeleteTeam = (Function1<Team, Unit>) onDeleteTeam;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int return_for_indexOf_if_no_match = TeamListItemBaseBinding.DEFAULT_INDEX;
        DataBindingComponent comp = DataBindingUtil.getDefaultComponent();
        // Inflated through the default data binding component and left unattached, since
        // RecyclerView adds the row itself.
        TeamListItemBaseBinding view = (TeamListItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_list, parent, false, comp);
        // The holder keeps the parent's context for string, color, preference and Glide lookups
        // during binding.
        Context context = parent.getContext();
        return new TeamListAdapter.TeamListViewHolder(view, context, this.onSelectTeam, this.onDeleteTeam);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TeamListViewHolder holder = (TeamListViewHolder) viewHolder;
        Team item = (Team) getItem(position);
        TextView textView = holder.binding.teamNameText;
        textView.setText(item.teamName);
        textView = holder.binding.teamTagText;
        textView.setText(item.teamTag);
        textView = holder.binding.teamSizeText;
        // The team size is formatted into the team_list_team_size string resource.
        textView.setText(holder.context.getString(R.string.team_list_team_size, new Object[]{item.teamSize}));
        RequestBuilder<Drawable> requestBuilder;
        // isBlank treats an empty or whitespace-only path as no custom jersey, so the bundled
        // default_jersey image is used.
        if (StringsKt.isBlank(item.teamJerseyPath)) {
            RequestManager requestManager = Glide.with(holder.context);
            // Boxed so Glide's load(Integer) overload reads it as a drawable resource id.
            Integer drawable = R.drawable.default_jersey;
            // Signature keyed on the app version, cached per package
            // Only the first lookup for a package builds a key. Later binds reuse the cached one.
                // Without package info a random UUID is used, so the key cannot match one built
                // from any version code.
                // putIfAbsent settles a race. If another thread stored a key first, that key is
                // used and newKey is dropped, so all callers share one.
            // Night mode bits of the configuration's uiMode
            // The signature pairs the night bits with the version key. For example, uiMode 0x21
            // gives 0x20. A theme switch or a new version code therefore yields a different
            // signature.
            requestBuilder = requestManager.load(drawable);
        } else {

            // Otherwise the path names a local image file, loaded through a file Uri.
            requestBuilder = Glide.with(holder.context).asDrawable().load(Uri.fromFile(new File(item.teamJerseyPath)));
        }

        // Disk and memory caches are both skipped, so each bind decodes the image again and a file
        // rewritten at the same path is never served from a stale cache.
        RequestBuilder<Drawable> request = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        request.into(holder.binding.jerseyImage);
        // Opens preferences file sharedPref in mode 0, private to the app; with no teamId stored
        // the default 0 comes back, so a team whose id is 0 would show as selected.
        long selectedTeamId = holder.context.getSharedPreferences("sharedPref", 0).getLong("teamId", 0L);
        long teamId = item.teamId;
        // The selected row gets orange_bg, while -1 is the color int 0xFFFFFFFF, opaque white,
        // which also resets a recycled row that was highlighted before.
        holder.binding.rootLayout.setBackgroundColor(teamId == selectedTeamId ? ContextCompat.getColor(holder.context, R.color.orange_bg) : -1);
        // Both lambdas capture this bind's item and each rebind replaces them, so a tap reports
        // the team currently shown.
        holder.binding.deleteButton.setOnClickListener(view -> holder.onDeleteTeam.invoke(item));
        holder.binding.rootLayout.setOnClickListener(view -> holder.onSelectTeam.invoke(item));
        holder.binding.executePendingBindings();
    }

    public static final class TeamListViewHolder extends RecyclerView.ViewHolder {
        public final TeamListItemBaseBinding binding;
        public final Context context;
        public final Function1<Team, Unit> onSelectTeam;
        public final Function1<Team, Unit> onDeleteTeam;

        public TeamListViewHolder(TeamListItemBaseBinding binding, Context context, Function1<? super Team, Unit> onSelectTeam, Function1<? super Team, Unit> onDeleteTeam) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.onSelectTeam = (Function1<Team, Unit>) onSelectTeam;
            this.onDeleteTeam = (Function1<Team, Unit>) onDeleteTeam;
        }
    }

    /**
     * Rows match only when they are the same Team instance; for those, Team.equals decides whether
     * the row is redrawn.
     */
    public static final class TeamDiffCallback extends DiffUtil.ItemCallback {
        public static final TeamDiffCallback INSTANCE;

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }

        static {
            // A single instance, created when the class loads, serves as the diff callback for
            // every adapter.
            TeamDiffCallback instance = new TeamDiffCallback();
            INSTANCE = instance;
        }
    }
}
