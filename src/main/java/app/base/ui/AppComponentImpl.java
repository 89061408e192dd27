package app.base.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import app.remote.FlagsApi;
import app.remote.JerseyPageApi;
import app.teamdb.TeamDao;
import app.team.repository.FlagRepository;
import app.team.repository.TeamJerseyRepository;
import app.team.repository.TeamRepository;
import app.team.usecase.CreateTeamUseCase;
import app.team.usecase.DeleteTeamUseCase;
import app.team.usecase.GetFlagsUseCase;
import app.team.usecase.GetJerseysUseCase;
import app.team.usecase.GetTeamByIdUseCase;
import app.team.usecase.GetTeamUseCase;
import app.team.usecase.GetTeamsUseCase;
import app.team.usecase.InsertTeamUseCase;
import app.team.usecase.UpdateTeamIdUseCase;

import com.garberel.eleven.MainActivity;
import com.garberel.eleven.base.BaseApplication;
import com.garberel.eleven.createteam.CreateTeamFragment;
import com.garberel.eleven.createteam.CreateTeamViewModel;
import com.garberel.eleven.data.repository.FlagRepositoryImp;
import com.garberel.eleven.data.repository.TeamJerseyRepositoryImp;
import com.garberel.eleven.data.repository.TeamRepositoryImp;
import com.garberel.eleven.data.utils.AppDatabase;
import com.garberel.eleven.savescreenshot.SaveScreenshotFragment;
import com.garberel.eleven.albetro.AlbeTroFragment;
import com.garberel.eleven.albetro.AlbeTroViewModel;
import com.garberel.eleven.albetro.dialog.SelectLeagueBottomSheetDialog;
import com.garberel.eleven.splash.SplashScreenFragment;
import com.garberel.eleven.splash.SplashScreenViewModel;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import h.g.k4;

import app.mapper.FlagMapper;
import app.mapper.JerseyMapper;
import h.a.a.g.mapper.TeamMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Application-wide component. Each volatile Object field holds an l.b.c instance until its
 * provider first runs, and the built object after that.
 */
public final class AppComponentImpl extends SingletonComponentBase {
    public final l.a.a.c.d.a applicationModule;

    public volatile Object appDatabase = new l.b.c();

    public volatile Object teamDao = new l.b.c();

    public volatile Object teamMapper = new l.b.c();

    public volatile Object teamLocalSource = new l.b.c();

    public volatile Object sharedPreferences = new l.b.c();

    public volatile Object okHttpClient = new l.b.c();

    public volatile Object retrofit = new l.b.c();

    public volatile Object flagsService = new l.b.c();

    public volatile Object flagMapper = new l.b.c();

    public volatile Object flagRepository = new l.b.c();

    public volatile Object jerseyService = new l.b.c();

    public volatile Object jerseyMapper = new l.b.c();

    public volatile Object teamJerseyRepository = new l.b.c();

    /**
     * applicationModule is the only constructor input. Every Context used below is derived from it
     * through k4.P.
     */
    public AppComponentImpl(l.a.a.c.d.a applicationContextModuleParam) {
        this.applicationModule = applicationContextModuleParam;

    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Each provider below lazily creates its instance once, with double-checked locking on a sentinel.
    public final AppDatabase provideAppDatabase() {
        Object local = appDatabase;
        // The unlocked read is the fast path. Once the instance is stored, later calls return
        // without synchronizing.
        if (local instanceof l.b.c) {
            // The lock is the placeholder object just read, so all first callers contend on that
            // same object.
            synchronized (local) {
                // Re-read under the lock, because another thread may have stored the instance
                // while this one waited.
                local = appDatabase;
                if (local instanceof l.b.c) {
                    Context context = k4.P(applicationModule);
                    RoomDatabase.a builder = k.o.a.p(context, AppDatabase.class, "teamDatabase");
                    builder.i = false;
                    builder.j = true;
                    RoomDatabase database = builder.b();
                    local = (AppDatabase) database;
                    // Receives the current field value and the new instance before the field is
                    // overwritten.
                    l.b.a.a(appDatabase, local);
                    // The volatile write publishes the finished instance to callers on the
                    // unlocked path.
                    appDatabase = local;
                }
            }
        }
        return (AppDatabase) local;
        
    }

    /**
     * Returns a new TeamRepositoryImp on every call. Only the DAO and the mapper are cached.
     * provideTeamLocalDataSource keeps one shared repository.
     */
    public final TeamRepositoryImp provideTeamRepository() {
        Object local = teamDao;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = teamDao;
                if (local instanceof l.b.c) {
                    // The DAO comes from the single cached database, so the first call here may
                    // also create the database.
                    AppDatabase database = provideAppDatabase();
                    local = database.teamDao();
                    k4.m(local);
                    l.b.a.a(teamDao, local);
                    teamDao = local;
                }
            }
        }
        TeamDao dao = (TeamDao) local;
        // The mapper has its own field and lock, independent of the DAO.
        Object mapperLocal = teamMapper;
        if (mapperLocal instanceof l.b.c) {
            synchronized (mapperLocal) {
                mapperLocal = teamMapper;
                if (mapperLocal instanceof l.b.c) {
                    mapperLocal = new TeamMapper();
                    l.b.a.a(teamMapper, mapperLocal);
                    teamMapper = mapperLocal;
                }
            }
        }
        TeamMapper mapper = (TeamMapper) mapperLocal;
        return new TeamRepositoryImp(dao, mapper);
        
    }

    /**
     * Caches the first repository built, so every use case created below shares one
     * TeamRepository.
     */
    public static TeamRepository provideTeamLocalDataSource(AppComponentImpl component) {
        Object local = component.teamLocalSource;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = component.teamLocalSource;
                if (local instanceof l.b.c) {
                    // This runs while the teamLocalSource lock is held and takes the teamDao and
                    // teamMapper locks. The nesting order is always the outer field first.
                    local = component.provideTeamRepository();
                    l.b.a.a(component.teamLocalSource, local);
                    component.teamLocalSource = local;
                }
            }
        }
        return (TeamRepository) local;
    }

    /**
     * The preferences file is named "sharedPref" and opened in private mode. Renaming it would
     * start from an empty file, and the result is cached after the first lookup.
     */
    public static SharedPreferences provideSharedPreferences(AppComponentImpl component) {
        Object local = component.sharedPreferences;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = component.sharedPreferences;
                if (local instanceof l.b.c) {
                    Context context = k4.P(component.applicationModule);
                    local = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
                    l.b.a.a(component.sharedPreferences, local);
                    component.sharedPreferences = local;
                }
            }
        }
        return (SharedPreferences) local;
        
    }

    /**
     * Built once with a single interceptor and reused by provideRetrofit.
     */
    public final p.a0 provideOkHttpClient() {
        Object local = okHttpClient;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = okHttpClient;
                if (local instanceof l.b.c) {
                    Context context = k4.P(applicationModule);
                    p.a0.a builder = new p.a0.a();
                    h.e.a.a.a interceptor = new h.e.a.a.a(context, null, null, null, null, 30);
                    builder.c_3.add(interceptor);
                    local = new p.a0(builder);
                    l.b.a.a(okHttpClient, local);
                    okHttpClient = local;
                }
            }
        }
        return (p.a0) local;
        
    }

    /**
     * The first call also creates the OkHttp client. The retrofit lock is always taken before the
     * client lock, never the reverse.
     */
    public final r.x provideRetrofit() {
        Object local = retrofit;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = retrofit;
                if (local instanceof l.b.c) {
                    local = h.f.b.c.a.p0(provideOkHttpClient());
                    l.b.a.a(retrofit, local);
                    retrofit = local;
                }
            }
        }
        return (r.x) local;
        
    }

    /**
     * Returns a new FlagRepositoryImp on every call; only the API service and the mapper are
     * cached. The switching provider caches the repository itself in flagRepository.
     */
    public final FlagRepositoryImp provideFlagRepository() {
        Object local = flagsService;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = flagsService;
                if (local instanceof l.b.c) {
                    // The service is created from the shared Retrofit instance, so it uses the
                    // cached client.
                    local = provideRetrofit().a(FlagsApi.class);
                    l.b.a.a(flagsService, local);
                    flagsService = local;
                }
            }
        }
        FlagsApi api = (FlagsApi) local;
        Object mapperLocal = flagMapper;
        if (mapperLocal instanceof l.b.c) {
            synchronized (mapperLocal) {
                mapperLocal = flagMapper;
                if (mapperLocal instanceof l.b.c) {
                    mapperLocal = new FlagMapper();
                    l.b.a.a(flagMapper, mapperLocal);
                    flagMapper = mapperLocal;
                }
            }
        }
        FlagMapper mapper = (FlagMapper) mapperLocal;
        return new FlagRepositoryImp(api, mapper);
        
    }

    /**
     * Returns a new TeamJerseyRepositoryImp on every call. Only the service and mapper are cached.
     * The repository itself is cached in teamJerseyRepository by the switching provider.
     */
    public final TeamJerseyRepositoryImp provideTeamJerseyRepository() {
        Object local = jerseyService;
        if (local instanceof l.b.c) {
            synchronized (local) {
                local = jerseyService;
                if (local instanceof l.b.c) {
                    // Created from the same shared Retrofit instance as FlagsApi.
                    local = provideRetrofit().a(JerseyPageApi.class);
                    l.b.a.a(jerseyService, local);
                    jerseyService = local;
                }
            }
        }
        JerseyPageApi api = (JerseyPageApi) local;
        Object mapperLocal = jerseyMapper;
        if (mapperLocal instanceof l.b.c) {
            synchronized (mapperLocal) {
                mapperLocal = jerseyMapper;
                if (mapperLocal instanceof l.b.c) {
                    mapperLocal = new JerseyMapper();
                    l.b.a.a(jerseyMapper, mapperLocal);
                    jerseyMapper = mapperLocal;
                }
            }
        }
        JerseyMapper mapper = (JerseyMapper) mapperLocal;
        return new TeamJerseyRepositoryImp(api, mapper);
        
    }

    @Override
    public void inject(BaseApplication app) {
        
    }

    @Override
    public l.a.a.c.a.b b() {
        // Returns a fresh builder on every call. Nothing is cached here.
        return new ActivityRetainedComponentBuilderI();
    }

    public static final class AppComponentBuilder {
        public l.a.a.c.d.a applicationModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder setApplicationModule(l.a.a.c.d.a applicationModule) {
            this.applicationModule = applicationModule;
            return this;
        }

        public SingletonComponentBase build() {
            k4.l(applicationModule, l.a.a.c.d.a.class);
            return new AppComponentImpl(applicationModule);
        }
    }

    public final class ActivityRetainedComponentBuilderI implements l.a.a.c.a.b {
        public ActivityRetainedComponentBuilderI() {
        }
    }

    /**
     * Activity-retained scope. It caches only its lifecycle object and reaches singletons through
     * appComponent().
     */
    public final class ActivityRetainedComponentImpl extends RetainedComponentBase {
        public volatile Object lifecycleCache = new l.b.c();

        public ActivityRetainedComponentImpl() {

        }

        @Override
        public l.a.a.c.a.a a() {
            return new  ActivityComponentBuilderI();
        }

        @Override
        public l.a.a.a b() {
            // Uses the same double-checked pattern, giving one ActivityRetainedComponentManager.d
            // per retained component.
            Object local = lifecycleCache;
            if (local instanceof l.b.c) {
                synchronized (local) {
                    local = lifecycleCache;
                    if (local instanceof l.b.c) {
                        local = new ActivityRetainedComponentManager.d();
                        l.b.a.a(lifecycleCache, local);
                        lifecycleCache = local;
                    }
                }
            }
            return (l.a.a.a) local;
        }

        public final class ActivityComponentBuilderI implements l.a.a.c.a.a {
            public Activity activity;

            public ActivityComponentBuilderI() {
            }


        }

        public final class ActivityComponentImpl extends ActivityComponentBase {

            public ActivityComponentImpl(Activity activityParam) {

            }

            @Override
            public l.a.a.c.a.c c() {
                return new FragmentComponentBuilderI();
            }

            @Override
            public l.a.a.c.b.c a() {
                        // Casts the module's application context to Application. Any other Context
                        // type throws ClassCastException.
                        Application application = (Application) applicationModule.a.getApplicationContext();
                        k4.m(application);

                // These are the same three class names that ViewModelComponentImpl.a() uses as map
                // keys. Adding a view model means updating both lists.
                ArrayList<String> keySet = new ArrayList(3);
                keySet.add(CreateTeamViewModel.class.getName());
                keySet.add(AlbeTroViewModel.class.getName());
                keySet.add(SplashScreenViewModel.class.getName());
                        // With three names the HashSet branch is taken, and duplicate names would
                        // collapse. The empty and singleton branches apply only to shorter lists.
                        Set<String> s = keySet.isEmpty() ? Collections.emptySet() : keySet.size() == 1 ? Collections.singleton(keySet.get(0)) : Collections.unmodifiableSet(new HashSet<String>(keySet));
                        Set<ViewModelProvider.Factory> delegateFactories =  Collections.emptySet();
                        Set<ViewModelProvider.Factory> assistedFactories =  Collections.emptySet();
                        return new l.a.a.c.b.c(application,s, new SavedStateHolder(),delegateFactories,assistedFactories);
            }

            @Override
            public void inject(MainActivity mainActivity) {

            }

            public final class FragmentComponentBuilderI implements l.a.a.c.a.c {
                public Fragment fragment;

                public FragmentComponentBuilderI() {
                }
            }

            public final class FragmentComponentImpl extends FragmentComponentBase {

                public FragmentComponentImpl(Fragment fragment) {
                }

                @Override
                public l.a.a.c.b.c a() {
                    // Delegates to the activity's a(), which builds a new object on each call.
                    return ActivityComponentImpl.this.a();
                }

                @Override
                public void inject(CreateTeamFragment createTeamFragment) {

                }

                @Override
                public void accept(AlbeTroFragment fragment) {

                }

                @Override
                public void inject(SelectLeagueBottomSheetDialog fragment) {

                }

                @Override
                public void inject(SplashScreenFragment fragment) {

                }

                @Override
                public void inject(SaveScreenshotFragment fragment) {

                }
            }
        }

        public final class SavedStateHolder implements l.a.a.c.a.d {
            public SavedStateHandle savedStateHandle;

            public SavedStateHolder() {
            }
        }

        public final class ViewModelComponentImpl extends ViewModelComponentBase {

            public volatile m.a.a<CreateTeamViewModel> createTeamViewModelProvider;

            public volatile m.a.a<AlbeTroViewModel> albeTroViewModelProvider;

            public volatile m.a.a<SplashScreenViewModel> splashScreenViewModelProvider;

            public ViewModelComponentImpl(SavedStateHandle savedStateHandleParam) {

            }

            @SuppressWarnings("unchecked")
            @Override
            public Map<String, m.a.a<ViewModel>> a() {
                 // The initial capacity of 3 matches the three entries put below.
                 l.b.b mapBuilder = new l.b.b<>(3);
                // Providers are created once and stored in fields, so repeated a() calls reuse
                // them. The map itself is rebuilt each time.
                m.a.a viewModelP = createTeamViewModelProvider;
                if (viewModelP == null) {
                    // Id 0 selects the CreateTeamViewModel branch of get(). The ids must stay in
                    // step with the switch.
                    viewModelP = new ViewModelSwitchingProvider<>(0);
                    createTeamViewModelProvider = viewModelP;
                }
                mapBuilder.a.put(CreateTeamViewModel.class.getName(), viewModelP);
                m.a.a s = albeTroViewModelProvider;
                if (s == null) {
                    // Id 1 selects the AlbeTroViewModel branch.
                    s = new ViewModelSwitchingProvider<>(1);
                    albeTroViewModelProvider = s;
                }
                mapBuilder.a.put(AlbeTroViewModel.class.getName(), s);
                m.a.a snProvider = splashScreenViewModelProvider;
                if (snProvider == null) {
                    // Id 2 selects the SplashScreenViewModel branch.
                    snProvider = new ViewModelSwitchingProvider<>(2);
                    splashScreenViewModelProvider = snProvider;
                }
                mapBuilder.a.put(SplashScreenViewModel.class.getName(), snProvider);
                // Three entries are always put, so the map is never empty here. Callers receive a
                // read-only view.
                return mapBuilder.a.isEmpty()    ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
            }

            /**
             * One provider class serves all view models, chosen by id. Each get() builds a new
             * view model but reuses the cached repositories.
             */
            public final class ViewModelSwitchingProvider<T> implements m.a.a<T> {
                public final int id;

                public ViewModelSwitchingProvider(int id) {
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    switch (id) {
                        case 0: {
                            // Both use cases receive the same cached TeamRepository.
                            UpdateTeamIdUseCase useCase = new UpdateTeamIdUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            InsertTeamUseCase useCase1 = new InsertTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            SharedPreferences shared = provideSharedPreferences(activityRetainedComponent().appComponent());
                            return (T) new CreateTeamViewModel(useCase, useCase1, shared);
                        }
                        case 1: {
                            AppComponentImpl component = activityRetainedComponent().appComponent();
                            // Caches the repository in flagRepository, because
                            // provideFlagRepository alone builds a new one on each call.
                            Object local = component.flagRepository;
                            if (local instanceof l.b.c) {
                                synchronized (local) {
                                    local = component.flagRepository;
                                    if (local instanceof l.b.c) {
                                        local = component.provideFlagRepository();
                                        l.b.a.a(component.flagRepository, local);
                                        component.flagRepository = local;
                                    }
                                }
                            }
                            FlagRepository flagRepository = (FlagRepository) local;
                            GetFlagsUseCase flagUseCase = new GetFlagsUseCase(flagRepository);
                            // The jersey repository is cached the same way in
                            // teamJerseyRepository.
                            Object jerseyLocal = component.teamJerseyRepository;
                            if (jerseyLocal instanceof l.b.c) {
                                synchronized (jerseyLocal) {
                                    jerseyLocal = component.teamJerseyRepository;
                                    if (jerseyLocal instanceof l.b.c) {
                                        jerseyLocal = component.provideTeamJerseyRepository();
                                        l.b.a.a(component.teamJerseyRepository, jerseyLocal);
                                        component.teamJerseyRepository = jerseyLocal;
                                    }
                                }
                            }
                            TeamJerseyRepository jerseyPageRepository = (TeamJerseyRepository) jerseyLocal;
                            GetJerseysUseCase jerseysUseCase = new GetJerseysUseCase(jerseyPageRepository);
                            // All six team use cases receive the one cached TeamRepository.
                            InsertTeamUseCase useCaseI = new InsertTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            GetTeamsUseCase teamsUseCase = new GetTeamsUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            GetTeamUseCase useCase1 = new GetTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            GetTeamByIdUseCase useCase2 = new GetTeamByIdUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            DeleteTeamUseCase useCaseD = new DeleteTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            CreateTeamUseCase createTeamUseCase = new CreateTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            SharedPreferences shared = provideSharedPreferences(activityRetainedComponent().appComponent());
                            return (T) new AlbeTroViewModel(flagUseCase,jerseysUseCase,useCaseI,teamsUseCase,useCase1,useCase2,useCaseD,createTeamUseCase,shared);
                        }
                        case 2: {
                            GetTeamsUseCase teamsUseCase = new GetTeamsUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            return (T) new SplashScreenViewModel(teamsUseCase);
                        }
                        // Ids outside 0 to 2 throw an AssertionError carrying the id.
                        default: {
                            throw new AssertionError(id);
                        }
                    }

                }
            }

            final ActivityRetainedComponentImpl activityRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }
        }

        final AppComponentImpl appComponent() {
            return AppComponentImpl.this;
        }
    }
}
