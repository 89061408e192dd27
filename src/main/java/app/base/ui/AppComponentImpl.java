/*
 * Wires the app's object graph by hand in nested levels: an app-wide component holding lazily
 * built singletons, a retained component per activity, activity and fragment components that hand
 * out the ViewModel factory, and a per-ViewModel component whose provider map feeds that factory.
 * Every singleton sits in a volatile field that starts as a MemoizedSentinel and is replaced once,
 * under a lock on that sentinel. Data flows from Room and Retrofit through DAO, API and mapper
 * objects into repositories, then into use cases, then into the three ViewModels. The class names
 * listed in getHiltInternalFactoryFactory are the same names used as keys in getHiltViewModelMap.
 */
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
import androidx.room.Room;

import app.remote.FlagsApi;
import app.remote.JerseyPageApi;
import app.teamdb.TeamDao;
import app.team.repository.FlagRepository;
import app.team.repository.TeamJerseyRepository;
import app.team.repository.TeamRepository;
import app.team.usecase.CreateTeamUseCase;
import app.team.usecase.DeleteTeamUseCase;
import app.team.usecase.GetTableRecordUseCase;
import app.team.usecase.GetFlagsUseCase;
import app.team.usecase.GetJerseysUseCase;
import app.team.usecase.GetTeamByIdUseCase;
import app.team.usecase.GetTeamUseCase;
import app.team.usecase.GetTeamsUseCase;
import app.team.usecase.InsertTeamUseCase;
import app.team.usecase.UpdateTeamIdUseCase;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import com.garberel.eleven.MainActivity;
import com.garberel.eleven.R;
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

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import dagger.internal.DoubleCheck;

import h.a.a.g.mapper.FlagMapper;
import h.a.a.g.mapper.JerseyMapper;
import h.a.a.g.mapper.TeamMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponentImpl extends SingletonComponentBase {
    /**
     * Wraps the Application; every provider that needs a Context or the Application reads it from
     * here.
     */
    public final ApplicationContextModule applicationModule;

    /**
     * Holds the Room database once built; it stays a MemoizedSentinel until provideAppDatabase
     * first runs.
     */
    public volatile Object appDatabase = new MemoizedSentinel();

    /**
     * Filled by provideTeamRepository together with teamMapper, so the DAO and mapper are shared
     * even though that method returns a new repository on each call.
     */
    public volatile Object teamDao = new MemoizedSentinel();

    public volatile Object teamMapper = new MemoizedSentinel();

    /**
     * Holds the one TeamRepositoryImp shared by every team use case; only
     * provideTeamLocalDataSource fills it.
     */
    public volatile Object teamLocalSource = new MemoizedSentinel();

    public volatile Object sharedPreferences = new MemoizedSentinel();

    /**
     * The HTTP client and Retrofit instance are each built once, and both API services below come
     * from this single Retrofit.
     */
    public volatile Object okHttpClient = new MemoizedSentinel();

    public volatile Object retrofit = new MemoizedSentinel();

    public volatile Object flagsService = new MemoizedSentinel();

    public volatile Object flagMapper = new MemoizedSentinel();

    /**
     * Filled only from ViewModelSwitchingProvider's AlbeTroViewModel branch, not by
     * provideFlagRepository itself, which builds a new repository on every call.
     */
    public volatile Object flagRepository = new MemoizedSentinel();

    public volatile Object jerseyService = new MemoizedSentinel();

    public volatile Object jerseyMapper = new MemoizedSentinel();

    /**
     * Filled the same way as flagRepository, from the AlbeTroViewModel branch, because
     * provideTeamJerseyRepository returns a new object on each call.
     */
    public volatile Object teamJerseyRepository = new MemoizedSentinel();

    /**
     * Every singleton field starts as a sentinel, so nothing is opened or built until its provider
     * is first called.
     */
    public AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.applicationModule = applicationContextModuleParam;

    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Each provider below lazily creates its instance once, with double-checked locking on a sentinel.
    public final AppDatabase provideAppDatabase() {
        // Reads the field without locking first; only while it still holds the sentinel does the
        // thread lock that sentinel and read again, so a thread that waited on the lock finds the
        // database another thread stored and does not build a second one.
        Object local = appDatabase;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = appDatabase;
                if (local instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "teamDatabase");
                    // When no migration path exists between the stored schema version and the
                    // current one, Room drops and recreates the tables, so stored teams are lost
                    // instead of the app failing to open the database.
                    builder.fallbackToDestructiveMigration();
                    RoomDatabase database = builder.build();
                    local = (AppDatabase) database;
                    // reentrantCheck throws IllegalStateException if the field already holds a
                    // different object, which can only happen if building it re-entered this
                    // provider on the same thread; otherwise it returns the new instance
                    // unchanged.
                    DoubleCheck.reentrantCheck(appDatabase, local);
                    // The volatile write publishes the finished database to threads that read the
                    // field without taking the lock.
                    appDatabase = local;
                }
            }
        }
        return (AppDatabase) local;
        
    }

    /**
     * Gets the DAO from the shared database and a shared TeamMapper, each cached in its own field,
     * then wraps both in a new TeamRepositoryImp on every call; callers that need the one shared
     * repository go through provideTeamLocalDataSource.
     */
    public final TeamRepositoryImp provideTeamRepository() {
        Object local = teamDao;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = teamDao;
                if (local instanceof MemoizedSentinel) {
                    AppDatabase database = provideAppDatabase();
                    local = database.teamDao();
                    // Throws NullPointerException if Room hands back no DAO, so a null value never
                    // replaces the sentinel.
                    Preconditions.checkNotNullFromProvides(local);
                    DoubleCheck.reentrantCheck(teamDao, local);
                    teamDao = local;
                }
            }
        }
        TeamDao dao = (TeamDao) local;
        // The mapper has its own sentinel and lock, so building the DAO and building the mapper
        // never hold the same lock.
        Object mapperLocal = teamMapper;
        if (mapperLocal instanceof MemoizedSentinel) {
            synchronized (mapperLocal) {
                mapperLocal = teamMapper;
                if (mapperLocal instanceof MemoizedSentinel) {
                    mapperLocal = new TeamMapper();
                    DoubleCheck.reentrantCheck(teamMapper, mapperLocal);
                    teamMapper = mapperLocal;
                }
            }
        }
        TeamMapper mapper = (TeamMapper) mapperLocal;
        return new TeamRepositoryImp(dao, mapper);
        
    }

    /**
     * Caches the first repository built by provideTeamRepository, so every use case built in
     * ViewModelSwitchingProvider, across all ViewModels, works on the same repository, DAO and
     * mapper.
     */
    public static TeamRepository provideTeamLocalDataSource(AppComponentImpl component) {
        Object local = component.teamLocalSource;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = component.teamLocalSource;
                if (local instanceof MemoizedSentinel) {
                    local = component.provideTeamRepository();
                    DoubleCheck.reentrantCheck(component.teamLocalSource, local);
                    component.teamLocalSource = local;
                }
            }
        }
        return (TeamRepository) local;
    }

    public static SharedPreferences provideSharedPreferences(AppComponentImpl component) {
        Object local = component.sharedPreferences;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = component.sharedPreferences;
                if (local instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    // MODE_PRIVATE limits the file to this app; CreateTeamViewModel and
                    // AlbeTroViewModel both receive this same cached object.
                    local = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
                    DoubleCheck.reentrantCheck(component.sharedPreferences, local);
                    component.sharedPreferences = local;
                }
            }
        }
        return (SharedPreferences) local;
        
    }

    public final OkHttpClient provideOkHttpClient() {
        Object local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = okHttpClient;
                if (local instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The Chucker interceptor sees every request and response sent through this
                    // client, and Retrofit below reuses this client for all API calls.
                    ChuckerInterceptor interceptor = new ChuckerInterceptor(context);
                    builder.addInterceptor(interceptor);
                    local = builder.build();
                    DoubleCheck.reentrantCheck(okHttpClient, local);
                    okHttpClient = local;
                }
            }
        }
        return (OkHttpClient) local;
        
    }

    public final Retrofit provideRetrofit() {
        Object local = retrofit;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = retrofit;
                if (local instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                    // The base URL is read from the server_url string resource; Retrofit's baseUrl
                    // rejects a URL whose path does not end in a slash, so that resource must end
                    // with one. provideOkHttpClient locks a different sentinel and never calls
                    // back here, so taking both locks forms no cycle.
                    local = new Retrofit.Builder().baseUrl(context.getString(R.string.server_url)).client(provideOkHttpClient()).addConverterFactory(GsonConverterFactory.create()).build();
                    DoubleCheck.reentrantCheck(retrofit, local);
                    retrofit = local;
                }
            }
        }
        return (Retrofit) local;
        
    }

    /**
     * Creates the FlagsApi proxy from the shared Retrofit and a FlagMapper, each only once, but
     * returns a new FlagRepositoryImp on every call.
     */
    public final FlagRepositoryImp provideFlagRepository() {
        Object local = flagsService;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = flagsService;
                if (local instanceof MemoizedSentinel) {
                    local = provideRetrofit().create(FlagsApi.class);
                    DoubleCheck.reentrantCheck(flagsService, local);
                    flagsService = local;
                }
            }
        }
        FlagsApi api = (FlagsApi) local;
        Object mapperLocal = flagMapper;
        if (mapperLocal instanceof MemoizedSentinel) {
            synchronized (mapperLocal) {
                mapperLocal = flagMapper;
                if (mapperLocal instanceof MemoizedSentinel) {
                    mapperLocal = new FlagMapper();
                    DoubleCheck.reentrantCheck(flagMapper, mapperLocal);
                    flagMapper = mapperLocal;
                }
            }
        }
        FlagMapper mapper = (FlagMapper) mapperLocal;
        return new FlagRepositoryImp(api, mapper);
        
    }

    /**
     * Same shape as provideFlagRepository: the JerseyPageApi proxy and JerseyMapper are cached,
     * while the TeamJerseyRepositoryImp wrapping them is new on each call.
     */
    public final TeamJerseyRepositoryImp provideTeamJerseyRepository() {
        Object local = jerseyService;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = jerseyService;
                if (local instanceof MemoizedSentinel) {
                    local = provideRetrofit().create(JerseyPageApi.class);
                    DoubleCheck.reentrantCheck(jerseyService, local);
                    jerseyService = local;
                }
            }
        }
        JerseyPageApi api = (JerseyPageApi) local;
        Object mapperLocal = jerseyMapper;
        if (mapperLocal instanceof MemoizedSentinel) {
            synchronized (mapperLocal) {
                mapperLocal = jerseyMapper;
                if (mapperLocal instanceof MemoizedSentinel) {
                    mapperLocal = new JerseyMapper();
                    DoubleCheck.reentrantCheck(jerseyMapper, mapperLocal);
                    jerseyMapper = mapperLocal;
                }
            }
        }
        JerseyMapper mapper = (JerseyMapper) mapperLocal;
        return new TeamJerseyRepositoryImp(api, mapper);
        
    }

    /**
     * Has no body, so the call made from ComponentApplication.onCreate sets nothing on the
     * application.
     */
    @Override
    public void inject(BaseApplication app) {
        
    }

    /**
     * Each call returns a fresh builder, and each build makes a new retained component with its
     * own lifecycle cache, while all of them share this component's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderI();
    }

    public static final class AppComponentBuilder {
        public ApplicationContextModule applicationModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder setApplicationModule(ApplicationContextModule applicationModule) {
            this.applicationModule = applicationModule;
            return this;
        }

        public SingletonComponentBase build() {
            // Throws IllegalStateException when setApplicationModule was never called, so no
            // component is built without a Context source.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationModule);
        }
    }

    public final class ActivityRetainedComponentBuilderI implements ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilderI() {
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * An inner class, so it and every component nested inside it reach the app singletons through
     * appComponent().
     */
    public final class ActivityRetainedComponentImpl extends RetainedComponentBase {
        /**
         * Holds this retained component's lifecycle object once created; it starts as a sentinel
         * like the app-level fields.
         */
        public volatile Object lifecycleCache = new MemoizedSentinel();

        public ActivityRetainedComponentImpl() {

        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new  ActivityComponentBuilderI();
        }

        /**
         * Uses the same lock-and-recheck pattern as the app providers, so one retained component
         * returns the same lifecycle object on every call.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = lifecycleCache;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = lifecycleCache;
                    if (local instanceof MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(lifecycleCache, local);
                        lifecycleCache = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        public final class ActivityComponentBuilderI implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilderI() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(activity);
            }


        }

        public final class ActivityComponentImpl extends ActivityComponentBase {

            public ActivityComponentImpl(Activity activityParam) {

            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderI();
            }

            /**
             * Builds the factory that decides which ViewModels come from this graph: it pairs the
             * Application, the names of the three ViewModel classes, a fresh SavedStateHolder used
             * to build a ViewModelComponentImpl, and empty delegate and assisted factory sets. A
             * new factory object is made on each call.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                        // Reads the Application from the module and casts its application context
                        // back to Application; checkNotNullFromProvides throws
                        // NullPointerException if that is null.
                        Application application = (Application) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule).getApplicationContext();
                        Preconditions.checkNotNullFromProvides(application);

                ArrayList<String> keySet = new ArrayList(3);
                keySet.add(CreateTeamViewModel.class.getName());
                keySet.add(AlbeTroViewModel.class.getName());
                keySet.add(SplashScreenViewModel.class.getName());
                        // With three names the size is 3, so the last branch runs and an
                        // unmodifiable HashSet copy is returned; the empty and singleton branches
                        // apply only to zero or one name.
                        Set<String> s = keySet.isEmpty() ? Collections.emptySet() : keySet.size() == 1 ? Collections.singleton(keySet.get(0)) : Collections.unmodifiableSet(new HashSet<String>(keySet));
                        Set<ViewModelProvider.Factory> delegateFactories =  Collections.emptySet();
                        Set<ViewModelProvider.Factory> assistedFactories =  Collections.emptySet();
                        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,s, new SavedStateHolder(),delegateFactories,assistedFactories);
            }

            @Override
            public void inject(MainActivity mainActivity) {

            }

            public final class FragmentComponentBuilderI implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilderI() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * Every injector method in this class has an empty body, so it sets no fields on the
             * fragments passed in.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {

                public FragmentComponentImpl(Fragment fragment) {
                }

                /**
                 * Delegates to the enclosing activity component, so a fragment gets the same
                 * ViewModel name set and factory setup as its activity.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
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

        /**
         * Hilt's ViewModel factory calls savedStateHandle and then build on this builder for each
         * ViewModel it creates, so each build yields a new ViewModelComponentImpl.
         */
        public final class SavedStateHolder implements ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;

            public SavedStateHolder() {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponentImpl(savedStateHandle);
            }
        }

        /**
         * One instance exists per ViewModel creation; it reaches the singletons through the
         * enclosing retained component.
         */
        public final class ViewModelComponentImpl extends ViewModelComponentBase {

            /**
             * Each provider field is filled on the first map request and reused by later calls on
             * this component.
             */
            public volatile Provider<CreateTeamViewModel> createTeamViewModelProvider;

            public volatile Provider<AlbeTroViewModel> albeTroViewModelProvider;

            public volatile Provider<SplashScreenViewModel> splashScreenViewModelProvider;

            public ViewModelComponentImpl(SavedStateHandle savedStateHandleParam) {

            }

            /**
             * Maps each ViewModel class name to a provider; ids 0, 1 and 2 select the branches of
             * ViewModelSwitchingProvider.get. The map holds providers only, so a ViewModel is
             * built only when the factory calls get on the entry for the requested class.
             */
            @SuppressWarnings("unchecked")
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                 // Sized for the three ViewModel entries added below.
                 MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                Provider viewModelP = createTeamViewModelProvider;
                if (viewModelP == null) {
                    // Id 0 selects the CreateTeamViewModel branch.
                    viewModelP = new ViewModelSwitchingProvider<>(0);
                    createTeamViewModelProvider = viewModelP;
                }
                mapBuilder.put(CreateTeamViewModel.class.getName(), viewModelP);
                Provider s = albeTroViewModelProvider;
                if (s == null) {
                    // Id 1 selects the AlbeTroViewModel branch.
                    s = new ViewModelSwitchingProvider<>(1);
                    albeTroViewModelProvider = s;
                }
                mapBuilder.put(AlbeTroViewModel.class.getName(), s);
                Provider snProvider = splashScreenViewModelProvider;
                if (snProvider == null) {
                    // Id 2 selects the SplashScreenViewModel branch.
                    snProvider = new ViewModelSwitchingProvider<>(2);
                    splashScreenViewModelProvider = snProvider;
                }
                mapBuilder.put(SplashScreenViewModel.class.getName(), snProvider);
                return mapBuilder.build();
            }

            /**
             * One provider class serves all three ViewModels: the id picks which constructor runs,
             * and each get builds a new ViewModel from the app-level singletons.
             */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {
                public final int id;

                public ViewModelSwitchingProvider(int id) {
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    switch (id) {
                        case 0: {
                            // Both use cases wrap the same shared TeamRepository cached by
                            // provideTeamLocalDataSource.
                            UpdateTeamIdUseCase useCase = new UpdateTeamIdUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            InsertTeamUseCase useCase1 = new InsertTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            SharedPreferences shared = provideSharedPreferences(activityRetainedComponent().appComponent());
                            return (T) new CreateTeamViewModel(useCase1, useCase, shared);
                        }
                        case 1: {
                            AppComponentImpl component = activityRetainedComponent().appComponent();
                            // Caches the flag repository in the app component with the
                            // lock-and-recheck pattern, so every AlbeTroViewModel shares one
                            // FlagRepositoryImp even though provideFlagRepository builds a new one
                            // per call.
                            Object local = component.flagRepository;
                            if (local instanceof MemoizedSentinel) {
                                synchronized (local) {
                                    local = component.flagRepository;
                                    if (local instanceof MemoizedSentinel) {
                                        local = component.provideFlagRepository();
                                        DoubleCheck.reentrantCheck(component.flagRepository, local);
                                        component.flagRepository = local;
                                    }
                                }
                            }
                            FlagRepository flagRepository = (FlagRepository) local;
                            GetFlagsUseCase flagUseCase = new GetFlagsUseCase(flagRepository);
                            // Same caching for the jersey repository, stored in the app
                            // component's teamJerseyRepository field.
                            Object jerseyLocal = component.teamJerseyRepository;
                            if (jerseyLocal instanceof MemoizedSentinel) {
                                synchronized (jerseyLocal) {
                                    jerseyLocal = component.teamJerseyRepository;
                                    if (jerseyLocal instanceof MemoizedSentinel) {
                                        jerseyLocal = component.provideTeamJerseyRepository();
                                        DoubleCheck.reentrantCheck(component.teamJerseyRepository, jerseyLocal);
                                        component.teamJerseyRepository = jerseyLocal;
                                    }
                                }
                            }
                            TeamJerseyRepository jerseyPageRepository = (TeamJerseyRepository) jerseyLocal;
                            GetJerseysUseCase jerseysUseCase = new GetJerseysUseCase(jerseyPageRepository);
                            InsertTeamUseCase useCaseI = new InsertTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            GetTeamsUseCase teamsUseCase = new GetTeamsUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            GetTeamUseCase useCase1 = new GetTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            GetTeamByIdUseCase useCase2 = new GetTeamByIdUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            DeleteTeamUseCase useCaseD = new DeleteTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            CreateTeamUseCase createTeamUseCase = new CreateTeamUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            SharedPreferences shared = provideSharedPreferences(activityRetainedComponent().appComponent());
                            // component and activityRetainedComponent().appComponent() are the
                            // same object, so every team use case passed here wraps the one shared
                            // TeamRepository.
                            return (T) new AlbeTroViewModel(flagUseCase,jerseysUseCase,new UpdateTeamIdUseCase(provideTeamLocalDataSource(component)),teamsUseCase,useCaseD,useCase1,new GetTableRecordUseCase(provideTeamLocalDataSource(component)),useCase2,shared);
                        }
                        case 2: {
                            // The splash screen gets only the team-list use case, built on the
                            // shared repository.
                            GetTeamsUseCase teamsUseCase = new GetTeamsUseCase(provideTeamLocalDataSource(activityRetainedComponent().appComponent()));
                            return (T) new SplashScreenViewModel(teamsUseCase);
                        }
                        default: {
                            // Reached only if a provider was constructed with an id outside 0 to
                            // 2; the id becomes the error's message.
                            throw new AssertionError(id);
                        }
                    }

                }
            }

            /**
             * Returns the enclosing retained component, through which the switch branches reach
             * appComponent().
             */
            final ActivityRetainedComponentImpl activityRetainedComponent() {
                return ActivityRetainedComponentImpl.this;
            }
        }

        /**
         * Returns the enclosing app component, which owns every singleton field and provider.
         */
        final AppComponentImpl appComponent() {
            return AppComponentImpl.this;
        }
    }
}
