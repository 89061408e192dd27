/*
 * Holds typed references to the views of the AlbeTro screen, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass finds the views in the inflated layout and
 * passes them to the constructor. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then copies the views into public final fields. Those
 * fields are the object's only state and cannot change once construction ends.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so it is only created through a subclass such as AlbeTroBinding, which supplies every
 * view argument.
 */
public abstract class AlbeTroBaseBinding extends ViewDataBinding {
    public final ConstraintLayout addTeamLayout;
    public final AdView bannerAd;
    public final DrawerLayout drawerLayout;
    public final ProgressBar jerseyProgressBar;
    public final ConstraintLayout albeTroLayout;
    public final ProgressBar loadTeamProgressBar;
    public final ConstraintLayout playerViewLayout;
    public final Button saveTeamButton;
    public final ImageView selectShirtImage;
    public final ProgressBar selectShirtProgressBar;
    public final TabLayout tabLayout;
    public final ImageButton teamListButton;
    public final ProgressBar teamListProgressBar;
    public final RecyclerView teamListRecyclerView;
    public final TextView albeTroTeamName;
    public final ImageButton teamSettingButton;
    public final TextView albeTroTeamTag;
    public final ViewPager2 viewPager;

    /**
     * Arguments are matched by position, and many ImageView and ConstraintLayout parameters sit
     * next to each other. Swapping two of them here or in the subclass would still compile but
     * would wire the wrong view into a field.
     */
    public AlbeTroBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView player1
        , ImageView player10
        , ImageView player11
        , ImageView player2
        , ImageView player3
        , ImageView player4
        , ImageView player5
        , ImageView player6
        , ImageView player7
        , ImageView player8
        , ImageView player9
        , ImageView albeTro
        , ImageButton albeTroAddTeam
        , ConstraintLayout addTeamLayout
        , AdView bannerAd
        , ConstraintLayout albeTroBar
        , DrawerLayout drawerLayout
        , ProgressBar jerseyProgressBar
        , ConstraintLayout albeTroLayout
        , ProgressBar loadTeamProgressBar
        , NavigationView navigationView
        , ConstraintLayout playerViewLayout
        , Button saveTeamButton
        , ImageView selectShirtImage
        , ProgressBar selectShirtProgressBar
        , TabLayout tabLayout
        , ImageButton teamListButton
        , ProgressBar teamListProgressBar
        , RecyclerView teamListRecyclerView
        , TextView teamNameText
        , ImageButton teamSettingButton
        , TextView teamTagText
        , ViewPager2 viewPager
    ) {
        // The superclass call must come first. AlbeTroBinding passes 0 as the local field count,
        // so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.addTeamLayout = addTeamLayout;
        this.bannerAd = bannerAd;
        // Receives slot 0, which is the layout root in AlbeTroBinding.
        this.drawerLayout = drawerLayout;
        this.jerseyProgressBar = jerseyProgressBar;
        this.albeTroLayout = albeTroLayout;
        this.loadTeamProgressBar = loadTeamProgressBar;
        this.playerViewLayout = playerViewLayout;
        this.saveTeamButton = saveTeamButton;
        this.selectShirtImage = selectShirtImage;
        this.selectShirtProgressBar = selectShirtProgressBar;
        this.tabLayout = tabLayout;
        this.teamListButton = teamListButton;
        this.teamListProgressBar = teamListProgressBar;
        this.teamListRecyclerView = teamListRecyclerView;
        // The teamNameText and teamTagText parameters are stored under the names albeTroTeamName
        // and albeTroTeamTag, which match the view ids used in AlbeTroBinding.
        this.albeTroTeamName = teamNameText;
        this.teamSettingButton = teamSettingButton;
        this.albeTroTeamTag = teamTagText;
        this.viewPager = viewPager;
    }

}
