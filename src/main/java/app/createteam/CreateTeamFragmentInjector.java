/*
 * Entry point the fragment's component is cast to when injecting CreateTeamFragment.
 */
package app.createteam;

import com.garberel.eleven.createteam.CreateTeamFragment;

public interface CreateTeamFragmentInjector {
    void inject(CreateTeamFragment fragment);
}
