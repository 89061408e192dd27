package app.ui.jersey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberel.eleven.R;

import app.team.model.Team;
import app.ui.binding.TeamListItemBaseBinding;
import h.d.a.f;
import h.d.a.k.i;

import java.io.File;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import k.u.b.q_2;
import k.u.b.w;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists teams and highlights the selected one. A row click reports the team to onSelectTeam, and
 * the delete button reports it to onDeleteTeam.
 */
public final class TeamListAdapter extends w {

    public final Function1<Team, Unit> onSelectTeam;
    public final Function1<Team, Unit> onDeleteTeam;
    public TeamListAdapter(Function1<? super Team, Unit> onSelectTeam, Function1<? super Team, Unit> onDeleteTeam) {
        super(TeamDiffCallback.INSTANCE);
        this.onSelectTeam = (Function1<Team, Unit>) onSelectTeam;
        this.onDeleteTeam = (Function1<Team, Unit>) onDeleteTeam;
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int return_for_indexOf_if_no_match = TeamListItemBaseBinding.DEFAULT_INDEX;
        k.l.b comp = k.l.d.a;
        TeamListItemBaseBinding view = (TeamListItemBaseBinding) k.l.d.c(inflater, R.layout.item_team_list, parent, false, ViewDataBinding.a(null));
        Context context = parent.getContext();
        return new TeamListAdapter.TeamListViewHolder(view, context, this.onSelectTeam, this.onDeleteTeam);
    }

    @Override
    public void d(RecyclerView.a0 viewHolder, int position) {
        TeamListViewHolder holder = (TeamListViewHolder) viewHolder;
        Team item = (Team) c_3.f.get(position);
        TextView textView = holder.binding.teamNameText;
        textView.setText(item.teamName);
        textView = holder.binding.teamTagText;
        textView.setText(item.teamTag);
        textView = holder.binding.teamSizeText;
        textView.setText(holder.context.getString(R.string.team_list_team_size, new Object[]{item.teamSize}));
        h.d.a.o.a requestBuilder;
        // When the check on teamJerseyPath holds, the bundled default jersey is shown. Otherwise
        // the path is read as a local file.
        if (n.o.d.l(item.teamJerseyPath)) {
            h.d.a.g requestManager = h.d.a.b.d(holder.context);
            Integer drawable = R.drawable.default_jersey;
            f glideRequest = requestManager.j();
            f resourceRequest = glideRequest.A(drawable);
            Context context = glideRequest.N;
            int resourceSignatureValue = h.d.a.p.a.d;
            ConcurrentMap<String, i> versionKeys = h.d.a.p.b.a;
            String packageName = context.getPackageName();
            // Signature keyed on the app version, cached per package
            i versionKey = h.d.a.p.b.a.get(packageName);
            // Only the first lookup for a package builds a key. Later binds reuse the cached one.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException exception) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), exception);
                    packageInfo = null;
                }
                // Without package info a random UUID is used, so the key cannot match one built
                // from any version code.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                h.d.a.p.d newKey = new h.d.a.p.d(version);
                // putIfAbsent settles a race. If another thread stored a key first, that key is
                // used and newKey is dropped, so all callers share one.
                versionKey = h.d.a.p.b.a.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Night mode bits of the configuration's uiMode
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            // The signature pairs the night bits with the version key. For example, uiMode 0x21
            // gives 0x20. A theme switch or a new version code therefore yields a different
            // signature.
            h.d.a.p.a signature = new h.d.a.p.a(nightMode, versionKey);
            requestBuilder = resourceRequest.a((h.d.a.o.e) new h.d.a.o.e().n(signature));
        } else {

            requestBuilder = h.d.a.b.d(holder.context).j().A(Uri.fromFile(new File(item.teamJerseyPath)));
        }

        f request = (f) ((f) requestBuilder.d(h.d.a.k.p.i.a)).o(true);
        request.y(holder.binding.jerseyImage);
        // The highlighted team comes from the "teamId" preference. When it is absent it reads 0,
        // so a team with id 0 would match.
        long selectedTeamId = holder.context.getSharedPreferences("sharedPref", 0).getLong("teamId", 0L);
        long teamId = item.teamId;
        // For unselected rows, -1 is opaque white (0xFFFFFFFF).
        holder.binding.rootLayout.setBackgroundColor(teamId == selectedTeamId ? k.i.c.a.b(holder.context, R.color.orange_bg) : -1);
        // These lambdas capture this item and are replaced on every bind, so a click reports the
        // team the row currently shows.
        holder.binding.deleteButton.setOnClickListener(view -> holder.onDeleteTeam.invoke(item));
        holder.binding.rootLayout.setOnClickListener(view -> holder.onSelectTeam.invoke(item));
        holder.binding.c();
    }

    public static final class TeamListViewHolder extends RecyclerView.a0 {
        public final TeamListItemBaseBinding binding;
        public final Context context;
        public final Function1<Team, Unit> onSelectTeam;
        public final Function1<Team, Unit> onDeleteTeam;

        public TeamListViewHolder(TeamListItemBaseBinding binding, Context context, Function1<? super Team, Unit> onSelectTeam, Function1<? super Team, Unit> onDeleteTeam) {
            super(binding.c);
            this.binding = binding;
            this.context = context;
            this.onSelectTeam = (Function1<Team, Unit>) onSelectTeam;
            this.onDeleteTeam = (Function1<Team, Unit>) onDeleteTeam;
        }
    }

    public static final class TeamDiffCallback extends q_2.d {
        public static final TeamDiffCallback INSTANCE;

        @Override
        public boolean a(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }

        static {
            TeamDiffCallback instance = new TeamDiffCallback();
            INSTANCE = instance;
        }
    }
}
