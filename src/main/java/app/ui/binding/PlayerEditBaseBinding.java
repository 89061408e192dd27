/*
 * Exposes the views of a player edit screen as final fields, each assigned once by the
 * constructor. These cover the name, subname and jersey number inputs, the captain checkbox, the
 * jersey image, the custom-shirt area, the tab strip with its pager, and the save and progress
 * controls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PlayerEditBaseBinding extends ViewDataBinding {

    public final CheckBox playerEditCaptain;

    public final Button customShirtButton;

    public final ConstraintLayout customShirtLayout;

    public final ImageView playerEditJersey;

    public final EditText playerEditJerseyNumber;

    public final EditText playerEditPlayerName;

    public final EditText playerEditPlayerSubname;

    public final ProgressBar progressBar;

    public final Button saveButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Parameters are in alphabetical order of their ids, so the subclass must cast each array slot
     * to the matching position. Several parameters share a type (three EditText, two Button), so a
     * swapped argument would still compile.
     */
    public PlayerEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox playerEditCaptain, TextView playerEditCaptainText, Button playerEditCustomShirt, ConstraintLayout playerEditCustomShirtLayout, ImageView playerEditJersey, EditText playerEditJerseyNumber, EditText playerEditPlayerName, EditText playerEditPlayerSubname, ProgressBar playerEditProgressBar, Button playerEditSave, TabLayout playerEditTabLayout, ViewPager2 playerEditViewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.playerEditCaptain = playerEditCaptain;

        this.customShirtButton = playerEditCustomShirt;

        this.customShirtLayout = playerEditCustomShirtLayout;

        this.playerEditJersey = playerEditJersey;

        this.playerEditJerseyNumber = playerEditJerseyNumber;

        this.playerEditPlayerName = playerEditPlayerName;

        this.playerEditPlayerSubname = playerEditPlayerSubname;

        this.progressBar = playerEditProgressBar;

        this.saveButton = playerEditSave;

        this.tabLayout = playerEditTabLayout;

        this.viewPager = playerEditViewPager;

    }
}
