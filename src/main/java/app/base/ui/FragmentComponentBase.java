/*
 * Abstract base for the fragment-level component, combining the per-screen injector interfaces
 * with Hilt's fragment ViewModel-factory entry point; FragmentComponentImpl extends it, so every
 * injector method declared by those interfaces needs an implementation there.
 */
package app.base.ui;

import app.createteam.CreateTeamFragmentInjector;
import app.hilt.fragment.FragmentConsumer;
import app.albetro.ui.dialog.SelectLeagueInjector;
import app.splash.hilt.SplashScreenFragmentInjector;
import app.ui.hilt.FragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

abstract public class  FragmentComponentBase implements CreateTeamFragmentInjector,
        FragmentInjector,
        FragmentConsumer,
        SelectLeagueInjector,
        SplashScreenFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, FragmentComponent {

}
