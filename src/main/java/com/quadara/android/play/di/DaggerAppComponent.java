/*
 * Wires the application's object graph. A builder takes the modules, and the root component
 * creates every provider once in initialize; its inject methods then fill fields on presenters,
 * activities, fragments, the sync service and the App itself. Providers wrapped in DoubleCheck
 * hand out one shared object per component, while bare factories and the private helper methods
 * build a fresh object on each request. Three child components, made through the plus methods,
 * keep a reference to the root and reuse its providers for network, parsing, context and
 * repositories, while caching their own per-screen values.
 */
package com.quadara.android.play.di;

import android.app.Application;
import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.quadara.android.App;
import com.quadara.android.coaches.data.CoachesRemoteDataSource;
import com.quadara.android.coaches.data.CoachesRepository;
import com.quadara.android.coaches.presentation.CoachesListActivity;
import com.quadara.android.coaches.presentation.CoachesVMFactory;
import com.quadara.android.di.ViewModelFactory;
import com.quadara.android.di.ViewModelFactory_Factory;
import com.quadara.android.head2head.DoublesH2HExtendedPresenter;
import com.quadara.android.home.HomeRemoteDataSource;
import com.quadara.android.home.HomeRemoteDataSource_Factory;
import com.quadara.android.home.HomeViewModel;
import com.quadara.android.home.HomeViewModel_Factory;
import com.quadara.android.libraries.networking.QuadaraApi;
import com.quadara.android.libraries.networking.QuadaraApi_Factory;
import com.quadara.android.libraries.networking.di.NetworkingModule_CreateClientFactory;
import com.quadara.android.libraries.networking.di.NetworkingModule_ProvideGsonFactory;
import com.quadara.android.libraries.networking.di.NetworkingModule_ProvideMoshiFactory;
import com.quadara.android.livescores.data.LivescoreParser;
import com.quadara.android.livescores.data.LivescoreParser_Factory;
import com.quadara.android.livescores.data.LivescoresRemoteDataSource;
import com.quadara.android.livescores.data.LivescoresRemoteDataSource_Factory;
import com.quadara.android.livescores.data.LivescoresRepositoryImpl;
import com.quadara.android.livescores.data.LivescoresRepositoryImpl_Factory;
import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource;
import com.quadara.android.livescores.data.realtimedb.LivescoresRealtimeDatabaseDataSource_Factory;
import com.quadara.android.livescores.domain.GetLiveScoreTournamentStreamUseCaseImpl;
import com.quadara.android.livescores.domain.GetLiveScoreTournamentStreamUseCaseImpl_Factory;
import com.quadara.android.livescores.presentation.LivescoresFragment;
import com.quadara.android.livescores.presentation.LivescoresViewModel;
import com.quadara.android.livescores.presentation.LivescoresViewModel_Factory;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.matchdetail.presentation.MatchDetailViewModel;
import com.quadara.android.matchdetail.presentation.MatchDetailViewModel_Factory;
import com.quadara.android.myplayers.data.MyPlayersMatchesRepositoryImpl;
import com.quadara.android.myplayers.data.MyPlayersMatchesRepositoryImpl_Factory;
import com.quadara.android.myplayers.data.MyPlayersRemoteDataSource;
import com.quadara.android.myplayers.data.MyPlayersRemoteDataSource_Factory;
import com.quadara.android.myplayers.data.MyPlayersRepositoryImpl;
import com.quadara.android.myplayers.data.MyPlayersRepositoryImpl_Factory;
import com.quadara.android.myplayers.presentation.MyPlayersActivity;
import com.quadara.android.myplayers.presentation.MyPlayersViewModelFactory;
import com.quadara.android.myplayers.presentation.list.MyPlayerListMatchType;
import com.quadara.android.myplayers.presentation.list.MyPlayerMatchFormatter;
import com.quadara.android.myplayers.presentation.list.MyPlayerMatchesMapper;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragment;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentComponent;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentModule;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentModule_ProvideMyPlayerMatchesMapperFactory;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentModule_ProvideTournamentFormatterFactory;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentModule_ProvideTypeFactory;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListFragmentModule_ProvideVMFactoryFactory;
import com.quadara.android.myplayers.presentation.list.MyPlayersMatchesListViewModelFactory;
import com.quadara.android.notifications.data.FCMTokenDataSource;
import com.quadara.android.notifications.data.NotificationsLocalDataSource;
import com.quadara.android.notifications.data.NotificationsRemoteDataSource;
import com.quadara.android.notifications.data.NotificationsRepositoryImpl;
import com.quadara.android.notifications.presentation.NotificationsViewModelFactory;
import com.quadara.android.old.activity.LoginActivity;
import com.quadara.android.old.activity.LoginActivity_MembersInjector;
import com.quadara.android.old.activity.PurchaseActivity;
import com.quadara.android.old.activity.PurchaseActivity_MembersInjector;
import com.quadara.android.old.activity.SettingsActivity;
import com.quadara.android.old.activity.SettingsActivity_MembersInjector;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailPresenter;
import com.quadara.android.old.doubles.screens.h2h.DoublesH2HPresenter;
import com.quadara.android.old.doubles.screens.player_activity.DoublePlayerActivityPresenter;
import com.quadara.android.old.doubles.screens.team_detail.TeamDetailPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.DoublesPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.InfoPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.SinglesPresenter;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.data.ScheduleDataSource;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleDaggerComponent;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleModule;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleModule_ProvideDataSourceFactory;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleModule_ProvideTournamentFactory;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleModule_ProvideVMFactoryFactory;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.di.ScheduleVMFactory;
import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment;
import com.quadara.android.old.gcm.PushRepository;
import com.quadara.android.old.liverankings.screens.breakdown.BreakDownPresenter;
import com.quadara.android.old.liverankings.screens.rankings.LiveRankingsPresenter;
import com.quadara.android.old.model.Tournament;
import com.quadara.android.old.model.game.GameHelper;
import com.quadara.android.old.model.rest.ApiDescription;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.datasource.SharedPreferencesDataSource;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter;
import com.quadara.android.play.mvp.presenter.GameDetailPresenter_MembersInjector;
import com.quadara.android.play.mvp.presenter.GamePresenter;
import com.quadara.android.play.mvp.presenter.GamePresenter_MembersInjector;
import com.quadara.android.play.mvp.presenter.HomePresenter;
import com.quadara.android.play.mvp.presenter.HomePresenter_MembersInjector;
import com.quadara.android.play.mvp.presenter.RankingsPresenter;
import com.quadara.android.play.mvp.presenter.RankingsPresenter_MembersInjector;
import com.quadara.android.play.service.SyncService;
import com.quadara.android.play.service.SyncService_MembersInjector;
import com.quadara.android.shared.data.badges.UnreadNotificationsDataSource;
import com.quadara.android.shared.data.badges.UnreadNotificationsDataSource_Factory;
import com.quadara.android.shared.data.badges.UnreadNotificationsRepository;
import com.quadara.android.shared.data.badges.UnreadNotificationsRepository_Factory;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.quadara.android.shared.presentation.base.activity.MenuActivityViewModel;
import com.quadara.android.shared.presentation.base.activity.MenuActivityViewModel_Factory;
import com.quadara.android.statistics.data.StatisticsRemoteDataSourceImpl;
import com.quadara.android.statistics.data.StatisticsRemoteDataSourceImpl_Factory;
import com.quadara.android.statistics.data.StatisticsRepositoryImpl;
import com.quadara.android.statistics.data.StatisticsRepositoryImpl_Factory;
import com.quadara.android.statistics.domain.entity.Gender;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragment;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragmentDaggerComponent;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragmentModule;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragmentModule_ProvideVMFactoryFactory;
import com.quadara.android.statistics.presentation.StatisticsForGenderFragmentModule_ProviderGenderFactory;
import com.quadara.android.statistics.presentation.StatisticsViewModelFactory;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds only static entry points: the private constructor keeps it from being instantiated, and
 * every graph is obtained through builder().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  /**
   * Each call returns an independent builder, so two builders can produce two unrelated graphs,
   * each with its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules before the graph is created. Only appModule is required; the other
   * two fall back to default instances in build().
   */
  public static final class Builder {
    /**
     * Stays null until appModule() is called; build() checks it and refuses to continue without
     * it.
     */
    private AppModule appModule;

    private DataSourcesModule dataSourcesModule;

    private GameModule gameModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException naming the argument, so a missing module
     * surfaces here rather than later inside a provider. Calling it again replaces the earlier
     * module, and the builder is returned for chaining.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder dataSourcesModule(DataSourcesModule dataSourcesModule) {
      if (dataSourcesModule == null) {
        throw new NullPointerException("dataSourcesModule");
      }
      this.dataSourcesModule = dataSourcesModule;
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      if (gameModule == null) {
        throw new NullPointerException("gameModule");
      }
      this.gameModule = gameModule;
      return this;
    }

    /**
     * Fails with IllegalStateException if no AppModule was supplied, because the Application,
     * Context, FirebaseDatabase and subscription saver providers all read from it. Each call
     * constructs a new AppComponentImpl, so calling build() twice gives two graphs whose
     * DoubleCheck singletons are not shared, even though they use the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Missing optional modules are created with their no-argument constructors and stored back
      // on the builder, so a later build() reuses those same default instances.
      if (dataSourcesModule == null) {
        this.dataSourcesModule = new DataSourcesModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      return new AppComponentImpl(appModule, dataSourcesModule, gameModule);
    }
  }

  /**
   * The root graph. Every Provider field is assigned exactly once, in initialize(), during
   * construction, and later calls only read them. Fields wrapped in DoubleCheck act as
   * per-component singletons; the others build a new object on each get().
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * A self-reference handed to each child component, so the children can reach the root's
     * provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<OkHttpClient> createClientProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Singleton provider built by DataSourcesModule from the shared OkHttpClient and Gson
     * providers; the Retrofit data source and, through it, the game helper and push repository
     * depend on it.
     */
    private Provider<ApiDescription> provideApiDescriptionProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<LivescoreParser> livescoreParserProvider;

    /**
     * The most widely injected singleton. Nearly all presenters, the sync service and several
     * activities receive this same instance.
     */
    private Provider<RetrofitDataSource> provideRetrofitDataSourceProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<SharedPreferencesDataSource> provideSharedPreferencesDataSourceProvider;

    private Provider<GameHelper> provideGameHelperProvider;

    private Provider<QuadaraApi> quadaraApiProvider;

    private Provider<LivescoresRemoteDataSource> livescoresRemoteDataSourceProvider;

    private Provider<FirebaseDatabase> provideFirebaseDatabaseProvider;

    private Provider<LivescoresRealtimeDatabaseDataSource> livescoresRealtimeDatabaseDataSourceProvider;

    /**
     * Unscoped: each get() builds a new repository, which in turn pulls a new remote data source
     * (with its own QuadaraApi and LivescoreParser) and a new realtime-database source.
     */
    private Provider<LivescoresRepositoryImpl> livescoresRepositoryImplProvider;

    /**
     * Singleton created without dependencies. It is reached only through the live-score use case,
     * so every use case built shares one MyPlayersRepositoryImpl.
     */
    private Provider<MyPlayersRepositoryImpl> myPlayersRepositoryImplProvider;

    private Provider<GetLiveScoreTournamentStreamUseCaseImpl> getLiveScoreTournamentStreamUseCaseImplProvider;

    private Provider<LivescoresViewModel> livescoresViewModelProvider;

    private Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<Context> provideContextProvider;

    private Provider<UnreadNotificationsDataSource> unreadNotificationsDataSourceProvider;

    private Provider<UnreadNotificationsRepository> unreadNotificationsRepositoryProvider;

    private Provider<MenuActivityViewModel> menuActivityViewModelProvider;

    private Provider<MatchDetailViewModel> matchDetailViewModelProvider;

    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Singleton. The shared menu and screen view-model factory that most activities and the
     * live-scores fragment receive.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<SubscriptionExpirationSaver> provideSubscriptionExpirationSaverProvider;

    private Provider<PushRepository> pushRepositoryProvider;

    private Provider<MyPlayersRemoteDataSource> myPlayersRemoteDataSourceProvider;

    private Provider<MyPlayersMatchesRepositoryImpl> myPlayersMatchesRepositoryImplProvider;

    /**
     * Construction does all the wiring at once. The module parameters are used only inside
     * initialize() and are not kept as fields, so providers are the only access to module methods
     * afterwards.
     */
    private AppComponentImpl(AppModule appModuleParam, DataSourcesModule dataSourcesModuleParam,
        GameModule gameModuleParam) {

      initialize(appModuleParam, dataSourcesModuleParam, gameModuleParam);

    }

    private void initialize(AppModule appModuleParam, DataSourcesModule dataSourcesModuleParam,
        GameModule gameModuleParam) {
      // The OkHttpClient and Gson come from NetworkingModule factories that take no module
      // instance, so no NetworkingModule object has to be given to the builder.
      this.createClientProvider =
          DoubleCheck.provider(NetworkingModule_CreateClientFactory.create());
      this.provideGsonProvider =
          DoubleCheck.provider(NetworkingModule_ProvideGsonFactory.create());
      this.provideApiDescriptionProvider =
          DoubleCheck.provider(DataSourcesModule_ProvideApiDescriptionFactory.create(dataSourcesModuleParam, createClientProvider, provideGsonProvider));
      this.provideMoshiProvider =
          DoubleCheck.provider(NetworkingModule_ProvideMoshiFactory.create());
      // Unscoped, so every get() creates a new LivescoreParser, but all of them share the single
      // Moshi from the line above.
      this.livescoreParserProvider = new LivescoreParser_Factory(provideMoshiProvider);
      // The parser provider is passed in with a raw Provider cast to fit the module method's
      // parameter type. Because the Retrofit data source is a singleton, only the one parser
      // fetched on its first creation is kept inside it.
      this.provideRetrofitDataSourceProvider =
          DoubleCheck.provider(DataSourcesModule_ProvideRetrofitDataSourceFactory.create(dataSourcesModuleParam, provideApiDescriptionProvider, (Provider) livescoreParserProvider));
      this.provideApplicationProvider =
          DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
      this.provideSharedPreferencesDataSourceProvider =
          DoubleCheck.provider(DataSourcesModule_ProvideSharedPreferencesDataSourceFactory.create(dataSourcesModuleParam, provideApplicationProvider));
      // Singleton that needs the Retrofit source, the Application and the shared-preferences
      // source. The first get() builds those three, unless they already exist, before the helper
      // itself.
      this.provideGameHelperProvider =
          DoubleCheck.provider(GameModule_ProvideGameHelperFactory.create(gameModuleParam, provideRetrofitDataSourceProvider, provideApplicationProvider, provideSharedPreferencesDataSourceProvider));
      // Unscoped: each get() constructs a new QuadaraApi. The OkHttpClient and Moshi passed to
      // it are the shared singletons.
      this.quadaraApiProvider = new QuadaraApi_Factory(createClientProvider, provideMoshiProvider);
      this.livescoresRemoteDataSourceProvider = new LivescoresRemoteDataSource_Factory(quadaraApiProvider, livescoreParserProvider);
      this.provideFirebaseDatabaseProvider =
          DoubleCheck.provider(AppModule_ProvideFirebaseDatabaseFactory.create(appModuleParam));
      this.livescoresRealtimeDatabaseDataSourceProvider =
          new LivescoresRealtimeDatabaseDataSource_Factory(provideFirebaseDatabaseProvider);
      // Each get() builds one repository from one new remote source and one new realtime source.
      // The FirebaseDatabase inside every realtime source is the same singleton.
      this.livescoresRepositoryImplProvider = new LivescoresRepositoryImpl_Factory(livescoresRemoteDataSourceProvider, livescoresRealtimeDatabaseDataSourceProvider);
      this.myPlayersRepositoryImplProvider =
          DoubleCheck.provider(MyPlayersRepositoryImpl_Factory.create());
      // A new use case is built per get(), but the my-players repository inside it is always the
      // shared singleton, while the live-scores repository is new each time.
      this.getLiveScoreTournamentStreamUseCaseImplProvider = new GetLiveScoreTournamentStreamUseCaseImpl_Factory(livescoresRepositoryImplProvider, myPlayersRepositoryImplProvider);
      this.livescoresViewModelProvider = new LivescoresViewModel_Factory(getLiveScoreTournamentStreamUseCaseImplProvider);
      this.homeRemoteDataSourceProvider = new HomeRemoteDataSource_Factory(quadaraApiProvider);
      this.homeViewModelProvider = new HomeViewModel_Factory(homeRemoteDataSourceProvider);
      this.provideContextProvider =
          DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      this.unreadNotificationsDataSourceProvider = new UnreadNotificationsDataSource_Factory(provideContextProvider);
      // Wrapped in DoubleCheck, so the unread-notifications repository is built once. The
      // QuadaraApi and data source it receives on that first get() stay with it, even though their
      // own providers are unscoped.
      this.unreadNotificationsRepositoryProvider = DoubleCheck.provider(new UnreadNotificationsRepository_Factory(quadaraApiProvider, unreadNotificationsDataSourceProvider));
      this.menuActivityViewModelProvider = new MenuActivityViewModel_Factory(unreadNotificationsRepositoryProvider);
      // Trace of one get(): the live-scores repository provider builds a repository, which builds
      // a remote data source with a fresh QuadaraApi and a parser, plus a realtime source. The
      // view model then also receives a second, separate parser from livescoreParserProvider.
      this.matchDetailViewModelProvider = new MatchDetailViewModel_Factory(livescoresRepositoryImplProvider, livescoreParserProvider);
      // Registers four view-model classes, matching the capacity of 4 passed to builder(). Each
      // value is its unscoped provider, so a lookup by class yields a new view model per get(). A
      // class missing from this map has no provider here.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(4).put(LivescoresViewModel.class, (Provider) livescoresViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(MenuActivityViewModel.class, (Provider) menuActivityViewModelProvider).put(MatchDetailViewModel.class, (Provider) matchDetailViewModelProvider).build();
      // The factory is a singleton, but the providers inside its map are not, so one shared
      // ViewModelFactory can still hand out new view models.
      this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactory_Factory((MapProviderFactory) mapOfClassOfAndProviderOfViewModelProvider));
      this.provideSubscriptionExpirationSaverProvider =
          DoubleCheck.provider(AppModule_ProvideSubscriptionExpirationSaverFactory.create(appModuleParam, provideContextProvider));
      // Singleton push repository built from the Application and the shared Retrofit data source;
      // only MyPlayersActivity receives it in this graph.
      this.pushRepositoryProvider =
          DoubleCheck.provider(DataSourcesModule_PushRepositoryFactory.create(dataSourcesModuleParam, provideApplicationProvider, provideRetrofitDataSourceProvider));
      this.myPlayersRemoteDataSourceProvider = new MyPlayersRemoteDataSource_Factory(quadaraApiProvider);
      // Unscoped. The my-players list child component passes this provider into its own module, so
      // the repository built for that screen's view-model factory is new per child component.
      this.myPlayersMatchesRepositoryImplProvider = new MyPlayersMatchesRepositoryImpl_Factory(myPlayersRemoteDataSourceProvider);
    }

    /**
     * The helper methods from here down are direct-construction versions of the unscoped factories
     * above. Each call builds a whole new chain down to a fresh QuadaraApi, and no result is
     * cached.
     */
    private MyPlayersRemoteDataSource myPlayersRemoteDataSource() {
      return new MyPlayersRemoteDataSource(quadaraApi());
    }

    /**
     * Builds a new QuadaraApi on every call. Every helper below that calls it therefore gets its
     * own API object over the shared client and Moshi.
     */
    private QuadaraApi quadaraApi() {
      return new QuadaraApi(createClientProvider.get(), provideMoshiProvider.get());
    }

    /**
     * Builds a coaches view-model factory over a new repository and data source.
     * CoachesListActivity is the only caller, so every injection of that activity gets its own
     * chain.
     */
    private CoachesVMFactory coachesVMFactory() {
      return new CoachesVMFactory(coachesRepository());
    }

    private CoachesRepository coachesRepository() {
      return new CoachesRepository(coachesRemoteDataSource());
    }

    private CoachesRemoteDataSource coachesRemoteDataSource() {
      return new CoachesRemoteDataSource(quadaraApi());
    }

    /**
     * New repository around a new remote data source. It does not go through
     * myPlayersMatchesRepositoryImplProvider, though it produces the same kind of object.
     */
    private MyPlayersMatchesRepositoryImpl myPlayersMatchesRepositoryImpl() {
      return new MyPlayersMatchesRepositoryImpl(myPlayersRemoteDataSource());
    }

    /**
     * Mirrors livescoresRepositoryImplProvider without going through it. Each call makes one fresh
     * QuadaraApi, one fresh LivescoreParser and one fresh realtime source over the shared
     * FirebaseDatabase.
     */
    private LivescoresRepositoryImpl livescoresRepositoryImpl() {
      return new LivescoresRepositoryImpl(livescoresRemoteDataSource(), livescoresRealtimeDatabaseDataSource());
    }

    private LivescoresRemoteDataSource livescoresRemoteDataSource() {
      return new LivescoresRemoteDataSource(quadaraApi(), livescoreParser());
    }

    /**
     * Only Moshi is shared; the parser object is new per call.
     */
    private LivescoreParser livescoreParser() {
      return new LivescoreParser(provideMoshiProvider.get());
    }

    private LivescoresRealtimeDatabaseDataSource livescoresRealtimeDatabaseDataSource() {
      return new LivescoresRealtimeDatabaseDataSource(provideFirebaseDatabaseProvider.get());
    }

    /**
     * New factory and repository on every call. The remote source underneath also gets its own
     * QuadaraApi.
     */
    private MyPlayersViewModelFactory myPlayersViewModelFactory() {
      return new MyPlayersViewModelFactory(myPlayersMatchesRepositoryImpl());
    }

    /**
     * Uses the singleton Context from AppModule rather than the Application provider.
     */
    private FCMTokenDataSource fCMTokenDataSource() {
      return new FCMTokenDataSource(provideContextProvider.get());
    }

    private NotificationsRemoteDataSource notificationsRemoteDataSource() {
      return new NotificationsRemoteDataSource(quadaraApi());
    }

    /**
     * Reads push preferences from the App singleton at call time, not from a provider in this
     * graph, so it relies on the App companion already holding an instance when SettingsActivity
     * is injected.
     */
    private NotificationsLocalDataSource notificationsLocalDataSource() {
      return new NotificationsLocalDataSource(App.Companion.getInstance().getPushPreferences());
    }

    /**
     * Combines local preferences, a remote source with its own QuadaraApi, and the token source
     * into one new repository. Its only caller is notificationsViewModelFactory(), used for
     * SettingsActivity.
     */
    private NotificationsRepositoryImpl notificationsRepositoryImpl() {
      return new NotificationsRepositoryImpl(notificationsLocalDataSource(), notificationsRemoteDataSource(), fCMTokenDataSource());
    }

    private NotificationsViewModelFactory notificationsViewModelFactory() {
      return new NotificationsViewModelFactory(notificationsRepositoryImpl());
    }

    /**
     * Each inject method below delegates to a private inject helper that assigns fields on the
     * given object and returns it. The returned value is ignored here, so the call works only
     * through side effects on that instance.
     */
    @Override
    public void inject(GameDetailPresenter gameDetailPresenter) {
      injectGameDetailPresenter(gameDetailPresenter);
    }

    @Override
    public void inject(GamePresenter gamePresenter) {
      injectGamePresenter(gamePresenter);
    }

    @Override
    public void inject(RankingsPresenter rankingsPresenter) {
      injectRankingsPresenter(rankingsPresenter);
    }

    @Override
    public void inject(HomePresenter homePresenter) {
      injectHomePresenter(homePresenter);
    }

    @Override
    public void inject(SyncService syncService) {
      injectSyncService(syncService);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Each call makes a new child component. The module argument decides the values cached inside
     * that child, so two fragments can hold different list types while still sharing the root's
     * singletons.
     */
    @Override
    public MyPlayersMatchesListFragmentComponent plusMyPlayerListFragmentComponent(
        MyPlayersMatchesListFragmentModule myPlayersMatchesListFragmentModule) {
      return new MyPlayersMatchesListFragmentComponentImpl(appComponentImpl, myPlayersMatchesListFragmentModule);
    }

    @Override
    public StatisticsForGenderFragmentDaggerComponent plusStatisticsFragmentComponent(
        StatisticsForGenderFragmentModule statisticsForGenderFragmentModule) {
      return new StatisticsForGenderFragmentDaggerComponentImpl(appComponentImpl, statisticsForGenderFragmentModule);
    }

    @Override
    public void inject(SinglesPresenter singlesPresenter) {
      injectSinglesPresenter(singlesPresenter);
    }

    @Override
    public void inject(DoublesPresenter doublesPresenter) {
      injectDoublesPresenter(doublesPresenter);
    }

    @Override
    public void inject(DoubleMatchDetailPresenter doubleMatchDetailPresenter) {
      injectDoubleMatchDetailPresenter(doubleMatchDetailPresenter);
    }

    @Override
    public void inject(DoublesH2HPresenter doublesH2HPresenter) {
      injectDoublesH2HPresenter(doublesH2HPresenter);
    }

    @Override
    public void inject(DoublesH2HExtendedPresenter doublesH2HExtendedPresenter) {
      injectDoublesH2HExtendedPresenter(doublesH2HExtendedPresenter);
    }

    @Override
    public void inject(TeamDetailPresenter teamDetailPresenter) {
      injectTeamDetailPresenter(teamDetailPresenter);
    }

    @Override
    public void inject(DoublePlayerActivityPresenter doublePlayerActivityPresenter) {
      injectDoublePlayerActivityPresenter(doublePlayerActivityPresenter);
    }

    @Override
    public void inject(InfoPresenter infoPresenter) {
      injectInfoPresenter(infoPresenter);
    }

    @Override
    public void inject(LiveRankingsPresenter liveRankingsPresenter) {
      injectLiveRankingsPresenter(liveRankingsPresenter);
    }

    @Override
    public void inject(BreakDownPresenter breakDownPresenter) {
      injectBreakDownPresenter(breakDownPresenter);
    }

    /**
     * New child per call. The ScheduleModule it receives supplies the Tournament, so each schedule
     * screen gets a graph cached around its own tournament.
     */
    @Override
    public ScheduleDaggerComponent plusScheduleComponent(ScheduleModule scheduleModule) {
      return new ScheduleDaggerComponentImpl(appComponentImpl, scheduleModule);
    }

    /**
     * Sets the App's game helper from the singleton provider. The first call here may build the
     * Retrofit source, shared preferences source and Application provider as well.
     */
    @Override
    public void inject(App injectedApp) {
      injectApp(injectedApp);
    }

    @Override
    public void inject(MyPlayersActivity myPlayersActivity) {
      injectMyPlayersActivity(myPlayersActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(PurchaseActivity purchaseActivity) {
      injectPurchaseActivity(purchaseActivity);
    }

    @Override
    public void inject(CoachesListActivity coachesListActivity) {
      injectCoachesListActivity(coachesListActivity);
    }

    @Override
    public void inject(LivescoresFragment livescoresFragment) {
      injectLivescoresFragment(livescoresFragment);
    }

    @Override
    public void inject(BaseMenuActivity baseMenuActivity) {
      injectBaseMenuActivity(baseMenuActivity);
    }

    @Override
    public void inject(MatchDetailActivity matchDetailActivity) {
      injectMatchDetailActivity(matchDetailActivity);
    }

    /**
     * Field order here follows the member-injector calls. Both values are singletons, so repeated
     * injection of different presenters hands out the same Retrofit source and game helper.
     */
    private GamePresenter injectGamePresenter(GamePresenter instance) {
      GamePresenter_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      GamePresenter_MembersInjector.injectGameHelper(instance, provideGameHelperProvider.get());
      return instance;
    }

    private GameDetailPresenter injectGameDetailPresenter(GameDetailPresenter instance) {
      GameDetailPresenter_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      return instance;
    }

    private RankingsPresenter injectRankingsPresenter(RankingsPresenter instance) {
      RankingsPresenter_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenter_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      return instance;
    }

    private SyncService injectSyncService(SyncService instance) {
      SyncService_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      return instance;
    }

    /**
     * Gives the activity the shared subscription saver, the same instance that SettingsActivity
     * and PurchaseActivity receive.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectSubscriptionExpirationSaver(instance, provideSubscriptionExpirationSaverProvider.get());
      LoginActivity_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      return instance;
    }

    /**
     * Two sources of a different kind: the Retrofit source is the shared singleton, while
     * livescoresRepositoryImpl() builds a new repository for this presenter alone.
     */
    private SinglesPresenter injectSinglesPresenter(SinglesPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      instance.repository = livescoresRepositoryImpl();
      return instance;
    }

    /**
     * Same pattern as the singles presenter. A fresh live-scores repository per injected instance,
     * next to the shared Retrofit source.
     */
    private DoublesPresenter injectDoublesPresenter(DoublesPresenter instance) {
      instance.retrofitDataSource = provideRetrofitDataSourceProvider.get();
      instance.livescoresRepository = livescoresRepositoryImpl();
      return instance;
    }

    /**
     * Like the doubles presenter, it receives the shared Retrofit source and its own new
     * live-scores repository.
     */
    private DoubleMatchDetailPresenter injectDoubleMatchDetailPresenter(
        DoubleMatchDetailPresenter instance) {
      instance.retrofitDataSource = provideRetrofitDataSourceProvider.get();
      instance.livescoresRepository = livescoresRepositoryImpl();
      // Builds a parser that is not stored on the presenter.
      livescoreParser();
      return instance;
    }

    private DoublesH2HPresenter injectDoublesH2HPresenter(DoublesH2HPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    private DoublesH2HExtendedPresenter injectDoublesH2HExtendedPresenter(
        DoublesH2HExtendedPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    private TeamDetailPresenter injectTeamDetailPresenter(TeamDetailPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    private DoublePlayerActivityPresenter injectDoublePlayerActivityPresenter(
        DoublePlayerActivityPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    private InfoPresenter injectInfoPresenter(InfoPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    private LiveRankingsPresenter injectLiveRankingsPresenter(LiveRankingsPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    private BreakDownPresenter injectBreakDownPresenter(BreakDownPresenter instance) {
      instance.dataSource = provideRetrofitDataSourceProvider.get();
      return instance;
    }

    /**
     * Only one field is injected on App. Everything else App needs from the graph is reached
     * through later inject calls or its own code.
     */
    private App injectApp(App instance) {
      instance.gameHelper = provideGameHelperProvider.get();
      return instance;
    }

    /**
     * Three fields of different lifetimes. The menu factory and push repository are singletons,
     * while vmFactory is rebuilt on each injection together with a new repository chain.
     */
    private MyPlayersActivity injectMyPlayersActivity(MyPlayersActivity instance) {
      instance.menuVmFactory = viewModelFactoryProvider.get();
      instance.pushRepository = pushRepositoryProvider.get();
      instance.vmFactory = myPlayersViewModelFactory();
      return instance;
    }

    /**
     * The first field is assigned directly and the rest through the member injector. The
     * notifications factory is new per injection, while the Retrofit source and subscription saver
     * are shared.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      instance.menuVmFactory = viewModelFactoryProvider.get();
      SettingsActivity_MembersInjector.injectRetrofitDataSource(instance, provideRetrofitDataSourceProvider.get());
      SettingsActivity_MembersInjector.injectSubscriptionExpirationSaver(instance, provideSubscriptionExpirationSaverProvider.get());
      SettingsActivity_MembersInjector.injectNotificationsViewModelFactory(instance, notificationsViewModelFactory());
      return instance;
    }

    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      instance.menuVmFactory = viewModelFactoryProvider.get();
      PurchaseActivity_MembersInjector.injectSubscriptionExpirationSaver(instance, provideSubscriptionExpirationSaverProvider.get());
      return instance;
    }

    /**
     * The menu factory is shared across activities; the coaches factory and everything beneath it
     * is built anew for this activity.
     */
    private CoachesListActivity injectCoachesListActivity(CoachesListActivity instance) {
      instance.menuVmFactory = viewModelFactoryProvider.get();
      instance.coachesVMFactory = coachesVMFactory();
      return instance;
    }

    /**
     * The fragment gets the same shared ViewModelFactory as the menu activities; its view models
     * come from the class-keyed map built in initialize().
     */
    private LivescoresFragment injectLivescoresFragment(LivescoresFragment instance) {
      instance.vmFactory = viewModelFactoryProvider.get();
      return instance;
    }

    private BaseMenuActivity injectBaseMenuActivity(BaseMenuActivity instance) {
      instance.menuVmFactory = viewModelFactoryProvider.get();
      return instance;
    }

    /**
     * Both fields receive the same singleton, so menuVmFactory and viewModelFactory refer to one
     * object here.
     */
    private MatchDetailActivity injectMatchDetailActivity(MatchDetailActivity instance) {
      instance.menuVmFactory = viewModelFactoryProvider.get();
      instance.viewModelFactory = viewModelFactoryProvider.get();
      return instance;
    }
  }

  /**
   * Child graph for one my-players match list screen. Its four providers are all DoubleCheck, so
   * each is cached for the life of this child only and is discarded with it.
   */
  public static final class MyPlayersMatchesListFragmentComponentImpl
      implements MyPlayersMatchesListFragmentComponent {
    private final MyPlayersMatchesListFragmentComponentImpl myPlayersMatchesListFragmentComponentImpl =
        this;

    /**
     * The parent link gives access to the root's Context provider and its my-players matches
     * repository provider.
     */
    private final AppComponentImpl appComponentImpl;

    private Provider<MyPlayersMatchesListViewModelFactory> provideVMFactoryProvider;

    private Provider<MyPlayerListMatchType> provideTypeProvider;

    private Provider<MyPlayerMatchesMapper> provideMyPlayerMatchesMapperProvider;

    private Provider<MyPlayerMatchFormatter> provideTournamentFormatterProvider;

    /**
     * Wiring runs in the constructor, so the child is ready as soon as
     * plusMyPlayerListFragmentComponent returns it.
     */
    private MyPlayersMatchesListFragmentComponentImpl(AppComponentImpl appComponentImpl,
        MyPlayersMatchesListFragmentModule myPlayersMatchesListFragmentModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(myPlayersMatchesListFragmentModuleParam);

    }

    /**
     * The formatter must be created before the mapper, and the type and mapper before the
     * view-model factory, because each factory captures the provider references given to it.
     */
    private void initialize(
        MyPlayersMatchesListFragmentModule myPlayersMatchesListFragmentModuleParam) {
      this.provideTypeProvider =
          DoubleCheck.provider(MyPlayersMatchesListFragmentModule_ProvideTypeFactory.create(myPlayersMatchesListFragmentModuleParam));
      // The formatter takes the root's singleton Context, so every child shares one Context while
      // keeping its own formatter.
      this.provideTournamentFormatterProvider =
          DoubleCheck.provider(MyPlayersMatchesListFragmentModule_ProvideTournamentFormatterFactory.create(myPlayersMatchesListFragmentModuleParam, appComponentImpl.provideContextProvider));
      this.provideMyPlayerMatchesMapperProvider =
          DoubleCheck.provider(MyPlayersMatchesListFragmentModule_ProvideMyPlayerMatchesMapperFactory.create(myPlayersMatchesListFragmentModuleParam, provideTournamentFormatterProvider));
      // Draws the repository from the root's unscoped provider. Since this provider is cached, the
      // first get() fixes one repository, with its QuadaraApi, for this child.
      this.provideVMFactoryProvider =
          DoubleCheck.provider(MyPlayersMatchesListFragmentModule_ProvideVMFactoryFactory.create(myPlayersMatchesListFragmentModuleParam, provideTypeProvider, appComponentImpl.myPlayersMatchesRepositoryImplProvider, provideMyPlayerMatchesMapperProvider));
    }

    @Override
    public void inject(MyPlayersMatchesListFragment myPlayerListFragment) {
      injectMyPlayersMatchesListFragment(myPlayerListFragment);
    }

    /**
     * Every fragment injected through the same child receives the same cached view-model factory.
     */
    private MyPlayersMatchesListFragment injectMyPlayersMatchesListFragment(
        MyPlayersMatchesListFragment instance) {
      instance.vmFactory = provideVMFactoryProvider.get();
      return instance;
    }
  }

  /**
   * Child graph for one gendered statistics screen. The Gender value and view-model factory are
   * cached per child; the data source and repository providers are unscoped but are only read
   * through the cached factory.
   */
  public static final class StatisticsForGenderFragmentDaggerComponentImpl
      implements StatisticsForGenderFragmentDaggerComponent {
    private final StatisticsForGenderFragmentDaggerComponentImpl statisticsForGenderFragmentDaggerComponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private Provider<Gender> providerGenderProvider;

    private Provider<StatisticsRemoteDataSourceImpl> statisticsRemoteDataSourceImplProvider;

    private Provider<StatisticsRepositoryImpl> statisticsRepositoryImplProvider;

    private Provider<StatisticsViewModelFactory> provideVMFactoryProvider;

    /**
     * Wires the graph immediately, with the parent stored first because initialize() reads its
     * QuadaraApi provider.
     */
    private StatisticsForGenderFragmentDaggerComponentImpl(AppComponentImpl appComponentImpl,
        StatisticsForGenderFragmentModule statisticsForGenderFragmentModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(statisticsForGenderFragmentModuleParam);

    }

    /**
     * Steps go from the Gender value to the remote source, then the repository, then the factory,
     * each depending on the provider created before it.
     */
    private void initialize(StatisticsForGenderFragmentModule statisticsForGenderFragmentModuleParam) {
      this.providerGenderProvider =
          DoubleCheck.provider(StatisticsForGenderFragmentModule_ProviderGenderFactory.create(statisticsForGenderFragmentModuleParam));
      // Uses the root's unscoped QuadaraApi provider, so the statistics source gets its own API
      // object when the cached view-model factory is first built.
      this.statisticsRemoteDataSourceImplProvider = new StatisticsRemoteDataSourceImpl_Factory(appComponentImpl.quadaraApiProvider);
      this.statisticsRepositoryImplProvider = new StatisticsRepositoryImpl_Factory(statisticsRemoteDataSourceImplProvider);
      // The first get() fixes both the gender and one repository chain inside the factory. Later
      // get() calls on this child return that same factory.
      this.provideVMFactoryProvider =
          DoubleCheck.provider(StatisticsForGenderFragmentModule_ProvideVMFactoryFactory.create(statisticsForGenderFragmentModuleParam, providerGenderProvider, statisticsRepositoryImplProvider));
    }

    @Override
    public void inject(StatisticsForGenderFragment staticsForGenderFragment) {
      injectStatisticsForGenderFragment(staticsForGenderFragment);
    }

    private StatisticsForGenderFragment injectStatisticsForGenderFragment(
        StatisticsForGenderFragment instance) {
      instance.viewModelFactory = provideVMFactoryProvider.get();
      return instance;
    }
  }

  /**
   * Child graph for one tournament's schedule screen. All three of its providers are cached per
   * child, and it borrows the root's QuadaraApi, parser and live-scores repository providers.
   */
  public static final class ScheduleDaggerComponentImpl implements ScheduleDaggerComponent {
    private final ScheduleDaggerComponentImpl scheduleDaggerComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<Tournament> provideTournamentProvider;

    private Provider<ScheduleDataSource> provideDataSourceProvider;

    private Provider<ScheduleVMFactory> provideVMFactoryProvider;

    private ScheduleDaggerComponentImpl(AppComponentImpl appComponentImpl,
        ScheduleModule scheduleModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(scheduleModuleParam);

    }

    /**
     * The tournament and data source providers must exist before the view-model factory, which
     * captures them together with the root repository provider.
     */
    private void initialize(ScheduleModule scheduleModuleParam) {
      this.provideTournamentProvider =
          DoubleCheck.provider(ScheduleModule_ProvideTournamentFactory.create(scheduleModuleParam));
      // Receives the root's unscoped QuadaraApi and parser providers; being cached, the data
      // source keeps whatever they produced on its first get().
      this.provideDataSourceProvider =
          DoubleCheck.provider(ScheduleModule_ProvideDataSourceFactory.create(scheduleModuleParam, appComponentImpl.quadaraApiProvider, appComponentImpl.livescoreParserProvider));
      // Like the data source, the factory is cached, so the single live-scores repository it
      // obtains on first use serves every fragment injected by this child.
      this.provideVMFactoryProvider =
          DoubleCheck.provider(ScheduleModule_ProvideVMFactoryFactory.create(scheduleModuleParam, provideTournamentProvider, provideDataSourceProvider, appComponentImpl.livescoresRepositoryImplProvider));
    }

    @Override
    public void inject(ScheduleFragment scheduleFragment) {
      injectScheduleFragment(scheduleFragment);
    }

    /**
     * Fragments injected through one schedule child share the same cached view-model factory and,
     * through it, the same Tournament.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      instance.vmFactory = provideVMFactoryProvider.get();
      return instance;
    }
  }
}
