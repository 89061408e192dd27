/*
 * Binds the AlbeTro layout. A static table maps 32 view ids to slots 1 to 32, and the public
 * constructor asks ViewDataBinding.mapBindings to fill a 33-slot array from the root view. The
 * private constructor casts each slot and hands it to AlbeTroBaseBinding, tags the root with this
 * binding and requests a rebind. The constructor, executeBindings, hasPendingBindings and
 * invalidateAll share dirtyFlags under the object's monitor. No variables or observable fields are
 * bound, so executeBindings only clears that flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberel.eleven.R;

public class AlbeTroBinding extends AlbeTroBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed and is read as the
     * root DrawerLayout. Every slot must be unique and below the array size of 33 passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroLayout, 1);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTeamName, 2);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTeamTag, 3);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTro, 4);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroPlayerViewLayout, 5);
        VIEW_IDS.put(com.garberel.eleven.R.id.player1, 6);
        VIEW_IDS.put(com.garberel.eleven.R.id.player2, 7);
        VIEW_IDS.put(com.garberel.eleven.R.id.player3, 8);
        VIEW_IDS.put(com.garberel.eleven.R.id.player4, 9);
        VIEW_IDS.put(com.garberel.eleven.R.id.player5, 10);
        VIEW_IDS.put(com.garberel.eleven.R.id.player6, 11);
        VIEW_IDS.put(com.garberel.eleven.R.id.player7, 12);
        VIEW_IDS.put(com.garberel.eleven.R.id.player8, 13);
        VIEW_IDS.put(com.garberel.eleven.R.id.player9, 14);
        VIEW_IDS.put(com.garberel.eleven.R.id.player10, 15);
        VIEW_IDS.put(com.garberel.eleven.R.id.player11, 16);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroLoadTeamProgress, 17);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroBar, 18);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTeamList, 19);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTeamSetting, 20);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroSaveTeam, 21);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroSelectShirt, 22);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroSelectShirtProgressBar, 23);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroViewPager, 24);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTabLayout, 25);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroJerseyProgressBar, 26);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroBannerAd, 27);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroNavigationView, 28);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTeamListProgressBar, 29);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroAddTeamLayout, 30);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroAddTeam, 31);
        VIEW_IDS.put(com.garberel.eleven.R.id.albeTroTeamListRecyclerView, 32);
    }
    /**
     * This initializer runs after the superclass constructor returns, and the constructor body
     * then replaces it with 1, so -1 is never seen once construction ends. Any non-zero value
     * means a binding pass is pending.
     */
    public long dirtyFlags = -1L;

    public AlbeTroBinding(DataBindingComponent bindingComponent, View root) {
        // The size 33 is one more than the highest slot, 32, so each mapped view has a place.
        // Adding a slot above 32 without raising this count would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, VIEW_IDS));
    }
    private AlbeTroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // player10 is the second argument but comes from slot 15, and player2 is the fourth
        // argument and comes from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.google.android.gms.ads.AdView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[17]
            , (com.google.android.material.navigation.NavigationView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            );
        // Slot 0 is the DrawerLayout that the base class has just stored, so its plain view tag is
        // cleared through that field.
        this.drawerLayout.setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings; until that pass runs, hasPendingBindings reports true.
        requestRebind();
    }

    /**
     * This layout binds nothing, so a pass only resets the flag to 0. That reset is what later
     * makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    /**
     * The flag is read under the same lock that every write takes, so the 64-bit value is read
     * whole and the latest write is visible.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the same state the constructor leaves, flag 1 with a pass requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The layout has no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 there is nothing to observe, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
