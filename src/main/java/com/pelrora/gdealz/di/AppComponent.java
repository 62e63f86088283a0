/*
 * Builds the object graph once per application. The constructor wires every provider field in
 * dependency order. The activities' base classes call the two inject methods, and GDealzApp asks
 * for the worker factory and the notification repository. Hilt's view-model factory first checks
 * getViewModelKeys, then asks getViewModelComponentBuilder for a ViewModelC whose map yields the
 * provider for the requested class. Singletons live in the DoubleCheck fields of this instance,
 * while view models and the repositories without DoubleCheck are made new on each request.
 */
package com.pelrora.gdealz.di;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.pelrora.gdealz.activity.FreeGameDetailsActivity;
import com.pelrora.gdealz.activity.FreeGameDetailsActivity_GeneratedInjector;
import com.pelrora.gdealz.activity.FreeGameDetailsActivity_MembersInjector;
import com.pelrora.gdealz.activity.MainActivity;
import com.pelrora.gdealz.activity.MainActivity_GeneratedInjector;
import com.pelrora.gdealz.activity.MainActivity_MembersInjector;
import com.pelrora.gdealz.db.GDatabase;
import com.pelrora.gdealz.db.PreferenceManager;
import com.pelrora.gdealz.db.PreferenceManager_Factory;
import com.pelrora.gdealz.db.dao.FavDealsDao;
import com.pelrora.gdealz.db.dao.GiveawaysDao;
import com.pelrora.gdealz.db.dao.StoreDao;
import com.pelrora.gdealz.network.api.CheapSharkApi;
import com.pelrora.gdealz.network.api.GamePowerApi;
import com.pelrora.gdealz.network.api.IsThereAnyDealApi;
import com.pelrora.gdealz.network.api.SteamApi;
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupRepository;
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupRepository_Factory;
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupViewModel_Factory;
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.screens.free_game_details.FreeGameDetailsViewModel_Factory;
import com.pelrora.gdealz.ui.screens.free_game_details.FreeGameDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.screens.free_game_details.FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.screens.free_game_details.FreeGameDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.screens.free_game_details.FreeGamesDetailsRepository_Factory;
import com.pelrora.gdealz.ui.screens.game_info.GameInfoRepository;
import com.pelrora.gdealz.ui.screens.game_info.GameInfoRepository_Factory;
import com.pelrora.gdealz.ui.screens.game_info.GameInfoViewModel_Factory;
import com.pelrora.gdealz.ui.screens.game_info.GameInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.screens.game_info.GameInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.screens.game_info.GameInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.screens.splash.SplashScreenViewModel_Factory;
import com.pelrora.gdealz.ui.screens.splash.SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.screens.splash.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.screens.splash.SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsRepository;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsRepository_Factory;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsViewModel_Factory;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.IsThereAnyDealSteamViewModel_Factory;
import com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.IsThereAnyDealSteamViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.IsThereAnyDealSteamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.IsThereAnyDealSteamViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.tab.deals.DealsTabRepository_Factory;
import com.pelrora.gdealz.ui.tab.deals.DealsTabViewModel_Factory;
import com.pelrora.gdealz.ui.tab.deals.DealsTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.tab.deals.DealsTabViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.tab.deals.DealsTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.tab.fav.FavRepository_Factory;
import com.pelrora.gdealz.ui.tab.fav.FavViewModel_Factory;
import com.pelrora.gdealz.ui.tab.fav.FavViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.tab.fav.FavViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.tab.fav.FavViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.tab.free.FreeDealsRepository_Factory;
import com.pelrora.gdealz.ui.tab.free.FreeDealsViewModel_Factory;
import com.pelrora.gdealz.ui.tab.free.FreeDealsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.tab.free.FreeDealsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.pelrora.gdealz.ui.tab.free.FreeDealsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.tab.search.SearchRepository_Factory;
import com.pelrora.gdealz.ui.tab.search.SearchViewModel_Factory;
import com.pelrora.gdealz.ui.tab.search.SearchViewModel_HiltModules;
import com.pelrora.gdealz.ui.tab.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.tab.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.ui.tab.settings.SettingsRepository_Factory;
import com.pelrora.gdealz.ui.tab.settings.SettingsViewModel_Factory;
import com.pelrora.gdealz.ui.tab.settings.SettingsViewModel_HiltModules;
import com.pelrora.gdealz.ui.tab.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelrora.gdealz.ui.tab.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelrora.gdealz.worker.MyWorkerFactory;
import com.pelrora.gdealz.worker.MyWorkerFactory_Factory;
import com.pelrora.gdealz.worker.NotificationWorkerRepository;
import com.pelrora.gdealz.worker.NotificationWorkerRepository_Factory;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import okhttp3.OkHttpClient;

/**
 * The app's singleton component, written by hand in place of the one Hilt would generate, since no
 * annotation processor runs. Module providers go through the committed NetworkModule_* and
 * DatabaseModule_* factories (the module objects directly where no factory exists), singletons are
 * held once in DoubleCheck, and every repository and view model is built by its committed *_Factory.
 * hiltViewModel() reaches it through the activities' generatedComponent(): it serves the view-model
 * keys, and each creation builds a ViewModelC that carries that view model's SavedStateHandle.
 */
public final class AppComponent implements GeneratedComponent,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    MainActivity_GeneratedInjector, FreeGameDetailsActivity_GeneratedInjector {
  /**
   * Static: every component shares this key map, built once when the class loads.
   */
  private static final Map<Class<?>, Boolean> VIEW_MODEL_KEYS = viewModelKeys();

  /**
   * Always returns the application context handed to the constructor.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * One client, reached by the CheapShark API and, through their factories, the other three API
   * providers, so all four share it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<CheapSharkApi> cheapSharkApiProvider;
  private final Provider<IsThereAnyDealApi> isThereAnyDealApiProvider;
  private final Provider<GamePowerApi> gamePowerApiProvider;
  private final Provider<SteamApi> steamApiProvider;
  /**
   * Created on the first DAO request and shared by the three DAO providers.
   */
  private final Provider<GDatabase> databaseProvider;
  private final Provider<StoreDao> storeDaoProvider;
  private final Provider<FavDealsDao> favDealsDaoProvider;
  private final Provider<GiveawaysDao> giveawaysDaoProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<NotificationWorkerRepository> notificationWorkerRepositoryProvider;
  private final Provider<DealLookupRepository> dealLookupRepositoryProvider;
  private final Provider<GameInfoRepository> gameInfoRepositoryProvider;
  private final Provider<SteamDetailsRepository> steamDetailsRepositoryProvider;

  /**
   * Order matters. Each create call and lambda keeps the provider field it is given, so every
   * provider must be assigned before a later line passes it on.
   */
  public AppComponent(Context applicationContext) {
    contextProvider = InstanceFactory.create(applicationContext);
    // Method references into the Kotlin object NetworkModule; DoubleCheck calls provideGson at
    // most once, on the first get, and returns that Gson afterwards.
    gsonProvider = DoubleCheck.provider(NetworkModule.INSTANCE::provideGson);
    okHttpClientProvider = DoubleCheck.provider(NetworkModule.INSTANCE::provideOkHttpClient);
    // The lambda reads okHttpClientProvider only on the first get, so the CheapShark API is built
    // with the same client the other factories receive.
    cheapSharkApiProvider = DoubleCheck.provider(
        () -> NetworkModule.INSTANCE.provideCheapSharkApi(okHttpClientProvider.get()));
    isThereAnyDealApiProvider = DoubleCheck.provider(
        NetworkModule_ProvideIsThereAnyDealApiFactory.create(okHttpClientProvider));
    gamePowerApiProvider = DoubleCheck.provider(
        NetworkModule_ProvideGamePowerApiFactory.create(okHttpClientProvider));
    steamApiProvider = DoubleCheck.provider(
        NetworkModule_ProvideSteamApiFactory.create(okHttpClientProvider));
    // The database is opened on the first DAO use, not when the component is built.
    databaseProvider = DoubleCheck.provider(
        () -> DatabaseModule.INSTANCE.provideDatabase(contextProvider.get()));
    // Each DAO is taken from the database once and then cached.
    storeDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideStoreDaoFactory.create(databaseProvider));
    favDealsDaoProvider = DoubleCheck.provider(
        DatabaseModule_ProvidesFavDealsDaoFactory.create(databaseProvider));
    giveawaysDaoProvider = DoubleCheck.provider(
        DatabaseModule_ProvidesGiveawaysDaoFactory.create(databaseProvider));
    // One PreferenceManager for the whole graph; a second instance would hold its own flows and
    // miss the first one's updates.
    preferenceManagerProvider = DoubleCheck.provider(
        PreferenceManager_Factory.create(contextProvider, gsonProvider));
    // Shared by the worker factory, GDealzApp's scheduling call and the settings repository.
    notificationWorkerRepositoryProvider = DoubleCheck.provider(NotificationWorkerRepository_Factory
        .create(giveawaysDaoProvider, gamePowerApiProvider, contextProvider));
    // These three repository providers have no DoubleCheck, so each get builds a new repository,
    // one per view model that needs it.
    dealLookupRepositoryProvider = DealLookupRepository_Factory.create(
        cheapSharkApiProvider, storeDaoProvider, favDealsDaoProvider, contextProvider);
    gameInfoRepositoryProvider = GameInfoRepository_Factory.create(
        contextProvider, isThereAnyDealApiProvider, favDealsDaoProvider, preferenceManagerProvider);
    steamDetailsRepositoryProvider = SteamDetailsRepository_Factory.create(
        steamApiProvider, gsonProvider, storeDaoProvider, contextProvider);
  }

  /**
   * Maps each view model's class name to true. HiltViewModelFactory builds a requested class
   * through this component only when its name is here, so a view model left out is not built from
   * this component. Every key here needs a matching entry in getHiltViewModelMap.
   */
  private static Map<Class<?>, Boolean> viewModelKeys() {
    Map<String, Boolean> keys = new HashMap<>();
    keys.put(DealLookupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        DealLookupViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    // There are two FreeGameDetailsViewModel classes, one in activity and one in
    // ui.screens.free_game_details, and each needs its own key; the fully qualified names keep
    // them apart.
    keys.put(com.pelrora.gdealz.activity.FreeGameDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        com.pelrora.gdealz.activity.FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(FreeGameDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(GameInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        GameInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(SteamDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        SteamDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(IsThereAnyDealSteamViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        IsThereAnyDealSteamViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(DealsTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        DealsTabViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(FavViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        FavViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(FreeDealsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        FreeDealsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    // The Search and Settings values come from their KeyModule's provide method directly, with no
    // separate ProvideFactory class.
    keys.put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        SearchViewModel_HiltModules.KeyModule.provide());
    keys.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
        SettingsViewModel_HiltModules.KeyModule.provide());
    // LazyClassKeyMap matches Class lookups against these string names, so the view-model classes
    // are not loaded while the map is built.
    return LazyClassKeyMap.of(keys);
  }

  /**
   * Not cached here: each call builds a MyWorkerFactory, but every one of them gets the same
   * singleton notification repository.
   */
  public MyWorkerFactory workerFactory() {
    return MyWorkerFactory_Factory.create(notificationWorkerRepositoryProvider).get();
  }

  /**
   * The same instance the worker factory holds, so scheduling and the worker share one repository.
   */
  public NotificationWorkerRepository notificationWorkerRepository() {
    return notificationWorkerRepositoryProvider.get();
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Reached from Hilt_MainActivity's context-available listener, so the field is set before
    // MainActivity.onCreate continues past super.onCreate.
    MainActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
  }

  @Override
  public void injectFreeGameDetailsActivity(FreeGameDetailsActivity activity) {
    // Reached from Hilt_FreeGameDetailsActivity's listener, with the same timing and the same
    // singleton preferences.
    FreeGameDetailsActivity_MembersInjector.injectPreferenceManager(
        activity, preferenceManagerProvider.get());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Returns the same static map on every call.
    return VIEW_MODEL_KEYS;
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder for each view-model creation, so one creation's SavedStateHandle never reaches
    // another.
    return new ViewModelCBuilder();
  }

  private final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle is called; build passes on whatever is held.
     */
    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle is accepted and dropped, since ViewModelC holds no scoped objects that would
      // need it.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each ViewModelC is used for one creation and then discarded.
      return new ViewModelC(savedStateHandle);
    }
  }

  /** One per view-model creation: its providers see that creation's SavedStateHandle. */
  private final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * InstanceFactory always returns the one handle it was built with; view models that take a
     * SavedStateHandle get it from here.
     */
    private final Provider<SavedStateHandle> handleProvider;

    ViewModelC(SavedStateHandle savedStateHandle) {
      handleProvider = InstanceFactory.create(savedStateHandle);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Built anew on each call. Each value is a method reference to a factory's get, which makes
      // a new view model every time it is called.
      Map<String, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      // DealLookupViewModel takes this creation's handle, as do GameInfo, SteamDetails,
      // IsThereAnyDealSteam and the in-app FreeGameDetailsViewModel; the rest take no handle.
      map.put(DealLookupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          DealLookupViewModel_Factory.create(dealLookupRepositoryProvider, handleProvider)::get);
      // The activity's view model takes only the giveaways DAO; its id arrives through
      // loadGiveaway rather than the handle.
      map.put(com.pelrora.gdealz.activity.FreeGameDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          com.pelrora.gdealz.activity.FreeGameDetailsViewModel_Factory.create(giveawaysDaoProvider)::get);
      // The in-app details view model reaches the same cached DAO through a
      // FreeGamesDetailsRepository made per creation.
      map.put(FreeGameDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          FreeGameDetailsViewModel_Factory.create(
              FreeGamesDetailsRepository_Factory.create(giveawaysDaoProvider), gsonProvider,
              handleProvider)::get);
      map.put(GameInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          GameInfoViewModel_Factory.create(gameInfoRepositoryProvider, handleProvider)::get);
      // SplashScreenViewModel uses the store DAO and the CheapShark API directly, with no
      // repository.
      map.put(SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          SplashScreenViewModel_Factory.create(storeDaoProvider, cheapSharkApiProvider)::get);
      // Uses the providers without DoubleCheck, so this view model gets its own
      // SteamDetailsRepository and DealLookupRepository.
      map.put(SteamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          SteamDetailsViewModel_Factory.create(steamDetailsRepositoryProvider,
              dealLookupRepositoryProvider, handleProvider)::get);
      // Likewise gets its own SteamDetailsRepository and GameInfoRepository, separate from those
      // of any other view model.
      map.put(IsThereAnyDealSteamViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          IsThereAnyDealSteamViewModel_Factory.create(steamDetailsRepositoryProvider,
              gameInfoRepositoryProvider, handleProvider)::get);
      // DealsTab's repository is built per creation from both deal APIs, the store DAO, the shared
      // preferences and the context.
      map.put(DealsTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          DealsTabViewModel_Factory.create(DealsTabRepository_Factory.create(cheapSharkApiProvider,
              isThereAnyDealApiProvider, storeDaoProvider, preferenceManagerProvider,
              contextProvider), gsonProvider)::get);
      map.put(FavViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          FavViewModel_Factory.create(
              FavRepository_Factory.create(favDealsDaoProvider, preferenceManagerProvider))::get);
      // FreeDealsViewModel gets the giveaways DAO twice, once inside its repository and once
      // directly; both are the same cached DAO.
      map.put(FreeDealsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          FreeDealsViewModel_Factory.create(FreeDealsRepository_Factory.create(
              gamePowerApiProvider, giveawaysDaoProvider, contextProvider), gsonProvider,
              giveawaysDaoProvider)::get);
      // The search repository uses both deal APIs and nothing from the database.
      map.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          SearchViewModel_Factory.create(SearchRepository_Factory.create(
              cheapSharkApiProvider, isThereAnyDealApiProvider, contextProvider))::get);
      // Settings reaches the shared preferences, the giveaways DAO and the singleton notification
      // repository that GDealzApp also schedules with.
      map.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          SettingsViewModel_Factory.create(SettingsRepository_Factory.create(
              preferenceManagerProvider, giveawaysDaoProvider,
              notificationWorkerRepositoryProvider))::get);
      // Wrapped the same way as the key map, so lookups by Class find these names.
      return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is empty.
      return Collections.emptyMap();
    }
  }
}
