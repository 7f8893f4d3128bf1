/*
 * Builds and wires the app's Hilt dependency graph: one application-wide component plus
 * activity-retained, activity, fragment and view-model child components, each created through its
 * own small builder. The application component keeps its singletons behind DoubleCheck or
 * SingleCheck wrappers, and each child holds references back to its parents to reach them.
 * Everything not held in such a wrapper is rebuilt on every request. Bindings are made by
 * SwitchingProvider classes that choose what to construct from an integer id and read other
 * providers only when get() runs. An ApplicationContextModule must be supplied before build();
 * children are then made in the nesting order retained, activity, fragment, with view-model
 * components made from the retained one.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravivo.casino.ui.App;
import com.dravivo.casino.ui.dialog.appreview.AppReviewBottomSheetFragment;
import com.dravivo.casino.ui.dialog.appreview.AppReviewViewModel;
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateContent;
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateIntro;
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateViewModel;
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsBottomSheetFragment;
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsViewModel;
import com.dravivo.casino.ui.error.GenericErrorFragment;
import com.dravivo.casino.ui.error.GenericErrorFragmentFields;
import com.dravivo.casino.ui.error.MaintenanceFragment;
import com.dravivo.casino.ui.error.MaintenanceFragmentFields;
import com.dravivo.casino.ui.error.PlayStoreUnsupportedRegionFragment;
import com.dravivo.casino.ui.error.PlayStoreUnsupportedRegionFragmentFields;
import com.dravivo.casino.ui.error.SessionExpiredFragment;
import com.dravivo.casino.ui.error.UnsupportedRegionFragment;
import com.dravivo.casino.ui.error.UnsupportedRegionFragmentFields;
import com.dravivo.casino.ui.loggedin.LoggedInFragment;
import com.dravivo.casino.ui.loggedin.LoggedInFragmentViewModel;
import com.dravivo.casino.ui.loggedin.LoggedInFragmentMembersInjector;
import com.dravivo.casino.ui.loggedin.LoggedInSharedViewModel;
import com.dravivo.casino.ui.loggedin.game.GameFragment;
import com.dravivo.casino.ui.loggedin.game.GameFragmentViewModel;
import com.dravivo.casino.ui.loggedin.game.GameFragmentMembersInjector;
import com.dravivo.casino.ui.loggedin.game.GameSharedViewModel;
import com.dravivo.casino.ui.loggedout.LoggedOutSharedViewModel;
import com.dravivo.casino.ui.loggedout.bankid.BankIdFragment;
import com.dravivo.casino.ui.loggedout.bankid.BankIdFragmentViewModel;
import com.dravivo.casino.ui.loggedout.bankid.BankIdFragmentMembersInjector;
import com.dravivo.casino.ui.loggedout.signup.SignUpFragment;
import com.dravivo.casino.ui.loggedout.signup.SignUpFragmentViewModel;
import com.dravivo.casino.ui.main.LaunchFragment;
import com.dravivo.casino.ui.main.MainActivity;
import com.dravivo.casino.ui.main.MainActivityMembersInjector;
import com.dravivo.casino.ui.main.MainViewModel;
import com.dravivo.casino.ui.main.MainViewModelKey;
import com.dravivo.casino.ui.sessionsummary.SessionSummaryFragment;
import com.dravivo.casino.ui.sessionsummary.SessionSummaryFragmentMembersInjector;
import com.dravivo.casino.ui.widget.games.data.GamesWidgetLogoutWorker;
import com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker;
import com.dravivo.data.casino.repository.games.remote.GamesService;
import com.dravivo.data.casino.repository.games.remote.RemoteGamesDataSource;
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel;
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricSetupFragment;
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricSetupFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricSetupFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.CheckMailFragment;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.CheckMailFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.CheckMailFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ForgotPasswordFragment;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ForgotPasswordFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ForgotPasswordFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ResetPasswordFragment;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ResetPasswordFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ResetPasswordFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.login.AlternativeLoginFragment;
import com.dravivo.feature.authentication.presentation.authentication.login.AlternativeLoginFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.login.AlternativeLoginFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.login.LoginErrorFragment;
import com.dravivo.feature.authentication.presentation.authentication.login.LoginErrorFragmentMembersInjector;
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragment;
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragmentMembersInjector;
import com.dravivo.feature.authentication.presentation.authentication.message.AccountTakeoverFragment;
import com.dravivo.feature.authentication.presentation.authentication.message.KycRequiredFragment;
import com.dravivo.feature.authentication.presentation.authentication.message.KycRequiredFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.message.KycRequiredFragmentViewModelKey;
import com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragment;
import com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragmentViewModel;
import com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeViewModelKey;
import com.dravivo.feature.envconfig.presentation.EnvConfigFragment;
import com.dravivo.feature.envconfig.presentation.EnvConfigViewModel;
import com.dravivo.feature.envconfig.presentation.EnvConfigViewModelKey;
import com.dravivo.feature.updater.presentation.UpdaterSharedViewModel;
import com.dravivo.feature.updater.presentation.error.AndroidVersionUnsupportedFragment;
import com.dravivo.feature.updater.presentation.error.AndroidVersionUnsupportedFragmentFieldInjector;
import com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredFragment;
import com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredFragmentFieldInjector;
import com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredViewModel;
import com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredViewModelKey;
import com.dravivo.feature.updater.presentation.sideload.SideloadUpdateFragment;
import com.dravivo.feature.updater.presentation.sideload.SideloadUpdateFragmentViewModel;
import com.dravivo.feature.updater.presentation.sideload.SideloadViewModelKeyProvider;
import com.dravivo.feature.updater.presentation.sideload.SideloadUpdateFragmentFieldSetters;
import com.dravivo.feature.updater.presentation.updater.AppUpdateDownloaderWorker;
import com.dravivo.feature.updater.presentation.updater.UpdaterFragment;
import com.dravivo.feature.updater.presentation.updater.UpdaterFragmentViewModel;
import com.dravivo.feature.updater.presentation.updater.UpdaterViewModelKeyProvider;
import com.dravivo.feature.updater.presentation.updater.UpdaterFragmentFieldSetters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import app.analytics.AppsFlyerTracker;
import analytics.CrashlyticsTracker;
import app.analytics.FacebookAnalyticsTracker;
import app.analytics.FirebaseAnalyticsTracker;
import app.analytics.TrackerDispatcher;

import app.casino.tracking.AppsFlyerAttributionUseCase;
import app.casino.tracking.AttributeAppsFlyerDataUseCase;
import app.casino.tracking.CheckLocalUserLoggedInUseCase;
import app.casino.tracking.CheckPayAndPlayUrlUseCase;
import app.casino.tracking.CheckShouldShowAppReviewUseCase;
import app.casino.tracking.CountrySupportChecker;
import app.casino.tracking.WidgetRefresher;
import app.casino.tracking.GetGamesDataUseCase;
import app.casino.tracking.GetSessionSummaryUseCase;
import app.casino.tracking.GetUserCurrencyCodeUseCase;
import app.casino.tracking.LiveChatUseCase;
import app.casino.tracking.LogoutHandler;
import app.casino.tracking.NativePayAndPlayCookieCleaner;
import app.casino.tracking.PerformLaunchChecksUseCase;
import app.casino.tracking.WidgetUpdateUseCase;
import app.casino.tracking.RoutesUseCase;
import app.casino.tracking.SessionCookieWriter;
import app.casino.tracking.SessionLoginMethodUseCase;
import app.casino.tracking.SessionTerminator;
import app.casino.tracking.SetApiKazumoCookieUseCase;
import app.casino.tracking.SetAppConfigurationUseCase;
import app.casino.tracking.WidgetUpdateHandler;
import app.casino.tracking.WidgetUpdateUseCase2;
import app.casino.tracking.UserUpdateAction;
import app.casino.tracking.UserRemovalAction;
import app.casino.tracking.SetDeviceTokenFromFirebaseUseCase;
import app.casino.tracking.CheckIfShouldShowWidgetTutorialUseCase;
import app.casino.tracking.AddGameToSessionUseCase;
import app.casino.tracking.TouchSessionUseCase;
import app.casino.tracking.TrackingCookieSync;
import app.casino.tracking.KazumoTrackingCookieWriter;
import app.casino.tracking.UserAgentOverrider;
import app.casino.tracking.UserSessionUpdater;

import app.datastore.DataStoreProviders;

import app.login.ValidateResetPasswordTicketUseCase;
import app.login.SetKazumoApiCookieUseCase;
import app.login.ChangePasswordUseCase;
import app.login.CheckAccountExistsUseCase;
import app.login.ShouldPromptBiometricSetupUseCase;
import app.login.CredentialLoginUseCase;
import app.login.SetWebViewCookiesUseCase;
import app.login.GetAccountStatusUseCase;
import app.login.GetSavedCredentialsUseCase;
import app.login.GetUserAuthTokenUseCase;
import app.login.IncrementLoginAttemptUseCase;
import app.login.IsBiometricAuthEnabledUseCase;
import app.login.IsLastLoggedInUserUseCase;
import app.login.LoginErrorHandler;
import app.login.LoginUseCase;
import app.login.RequestPasswordResetUseCase;
import app.login.ResetBiometricSetupPromptCountUseCase;
import app.login.SaveUserAuthTokenUseCase;
import app.login.SetBiometricAuthEnabledUseCase;
import app.login.VerifyCredentialsUseCase;

import app.di2.AppFragmentFactory;
import app.di2.AppModule;
import app.di2.PaymentAppModule;
import app.di2.ServiceModule;

import app.configuration.AppConfiguration;
import app.configuration.AppConfigurationCache;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;


import app.client.ClientFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;


import app.attribution.AttributionRepository;
import app.attribution.AttributionApi;
import app.attribution.RemoteAttributionDataSource;

import app.auth.repository.AuthRepository;
import casino.login.LoginResponseMapper;
import auth.AccountService;
import auth.RemoteAuthDataSource;



import casino.buildconfig.BuildInfo;

import casino.di.CasinoDataModule;

import casino.configsource.CasinoConfigSource;

import casino.env.CasinoEnv;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import app.configuration.ConfigurationRepository;
import app.casino.mapper.ConfigurationMapper;
import configuration.remote.ConfigurationService;
import app.configuration.remote.RemoteConfigurationDataSource;

import app.network.NetworkStateLiveData;

import app.currency.CurrencyFormatter;

import auth.DataCasinoEnv;

import androidx.datastore.core.DataStore;

import app.deviceinfo.AppInfo2;
import app.deviceinfo.DeviceInfo2;
import app.deviceinfo.DeviceInfoProvider;

import i9.EncryptedPrefs;

import app.envconfig.CasinoEnvConfigHelper;
import app.envconfig.EnvConfigProvider;
import app.proto.config.ConfigMessage;
import app.proto.config.GetCurrentEnvironmentConfigUseCase;
import app.proto.config.UpdateCurrentEnvironmentConfigUseCase;
import environment.store.EnvironmentConfigStore;

import casino.env.Environment;

import app.tracking.api.ExtendedEventListener;

import feature.flags.FeatureManager;

import externalapp.ExternalAppHelper;

import featuremanager.DefaultFeatureManager;

import app.session.SessionRepository;
import widgetupdate.local.WidgetUpdate;
import widgetupdate.local.LocalWidgetUpdateDataSource;

import app.games.remote.GamesRemoteRepository;
import app.games.mapper.GameResponseMapper;

import idgenerator.IdGenerator;

import javax.inject.Provider;

import app.installsource.InstallSourceCheck;

import app.network5.NetworkInterceptors;

import json.JsonParser;

import livechat.LiveChatClient;
import com.dravivo.casino.ui.livechat.LiveChat;


import app.network3.CookieStore;
import app.network3.ResponseBodyParser;
import app.network3.ServiceGenerator;

import proto.PreviousUpdateData;

import push.PushNotificationRepository;
import app.pushnotification.PushNotificationService;
import app.pushnotification.RemotePushNotificationDataSource;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import app.route.RouteRepository;
import routes.mapper.RouteMapper;
import routes.remote.RemoteRouteDataSource;
import routes.remote.RouteService;

import app.routing.DefaultRouter;
import app.routing.Router;
import routing.WebFragmentInjector;

import app.auth2.LoginSessionStore;
import app.auth2.Session;
import app.auth2.SessionManagerImpl;

import casino.session.repository.SessionSummaryRepository;
import casino.session.mapper.LoginSessionSummaryMapper;
import casino.session.mapper.SessionSummaryMapper;
import casino.session.mapper.SlotSessionSummaryMapper;
import data.session.RemoteSessionDataSource;
import data.session.SessionService;

import app.network6.SiteKeyProvider;

import storage.ExternalStorage;
import storage.StorageProvider;

import app.updater.usecase.CheckForUpdatesUseCase;
import app.updater.usecase.RetrieveUpdateUseCase;


import ib.UpdateStorage;

import user.repository.UserRepository;

import fb.LocalUserDataSource;
import fb.UserData;

import app.version2.VersionRepository;
import app.version.VersionMapper;
import app.version3.RemoteVersionDataSource;
import app.version3.VersionService;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import wallet.WalletFetcher;
import wallet.mapper.WalletMapper;
import app.wallet.RemoteWalletDataSource;
import app.wallet.WalletService;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

/**
 * Holds no state of its own; the whole graph lives in App_AppComponentImpl and the nested child
 * implementations, which can only be reached through builder().
 */
public final class DaggerAppComponent {
  /**
   * Each builder produces an independent component with its own singletons. Two components built
   * from the same ApplicationContextModule share only that module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before build(). The builder is not reset by build(), so
   * calling build() twice gives two independent components over the same module.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build() checks for exactly that null.
     */
    private ApplicationContextModule appModule;

    /**
     * A null module is rejected here at once with a NullPointerException, so build() only has to
     * check whether this setter ran. A second call replaces the module given earlier.
     */
    public Builder applicationContextModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public BaseAppComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule if applicationContextModule
      // was never called. Every Context-based binding reads that module.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // The constructor stores the module and fills every provider field before the component is
      // returned, so a caller never sees a half-initialised component.
      return new App_AppComponentImpl(appModule);
    }

    /**
     * Private so that builder() is the only way to start a build.
     */
    private Builder() {
    }
  }

  /**
   * Application-wide component: owns every singleton provider and the ApplicationContextModule,
   * and gives both to the child components through their App_AppComponentImpl references.
   */
  private static final class App_AppComponentImpl extends BaseAppComponent {
    private Provider<LiveChatClient> liveChatClientProvider;

    private Provider<AppFragmentFactory> appFragmentFactoryProvider;

    /**
     * fragmentFactoryProvider is the cached wrapper; appFragmentFactoryProvider is the raw
     * SwitchingProvider inside it, which would build a new AppFragmentFactory on each get().
     * GameFragment and LoggedInFragment both read the cached one.
     */
    private Provider<FragmentFactory> fragmentFactoryProvider;

    /**
     * These three form a chain: the SessionRepository (id 20) reads the data source (id 21), which
     * reads the WidgetUpdate DataStore (id 22), each cached once per component.
     */
    private Provider<DataStore<WidgetUpdate>> appFeaturesUpdateDataStoreProvider;

    private Provider<LocalWidgetUpdateDataSource> localAppFeaturesUpdateDataSourceProvider;

    private Provider<SessionRepository> appFeaturesUpdateRepositoryProvider;

    /**
     * Remote-backed repositories. Each one keeps the remote data source built on its first get(),
     * together with the DataCasinoEnv made during that call; later calls to getDataCasinoEnv do
     * not reach a repository that is already cached.
     */
    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<WalletFetcher> walletFetcherProvider;

    private Provider<ConfigurationRepository> configurationRepositoryProvider;

    private Provider<DataStore<PreviousUpdateData>> protoSettingsDataStoreProvider;

    private Provider<SessionSummaryRepository> sessionSummaryRepositoryProvider;

    private Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

    private Provider<RouteRepository> routeRepositoryProvider;

    /**
     * defaultFeatureManagerProvider builds a new DefaultFeatureManager on each get();
     * featureManagerProvider wraps it in DoubleCheck and is the one every consumer in this
     * component reads.
     */
    private Provider<DefaultFeatureManager> defaultFeatureManagerProvider;

    private Provider<FeatureManager> featureManagerProvider;

    /**
     * Same split as the feature manager: trackerDispatcherProvider is uncached, and
     * trackingManagerProvider hands out one TrackerDispatcher typed as ExtendedEventListener.
     */
    private Provider<TrackerDispatcher> trackerDispatcherProvider;

    private Provider<ExtendedEventListener> trackingManagerProvider;

    /**
     * One CookieStore per component, read by ServiceGenerator and by the cookie use cases built in
     * ViewModelCImpl.
     */
    private Provider<CookieStore> cookieStoreProvider;

    private Provider<ServiceGenerator> serviceGeneratorProvider;

    /**
     * appConfigurationProvider hands out the cached AppConfigurationCache under its
     * AppConfiguration type; the raw appConfigurationCacheProvider would build a new cache on each
     * get().
     */
    private Provider<AppConfigurationCache> appConfigurationCacheProvider;

    private Provider<AppConfiguration> appConfigurationProvider;

    /**
     * DataStore of ConfigMessage. getGetCurrentEnvironmentConfigUseCase reads it, so every
     * CasinoEnv, DataCasinoEnv and Environment built in this component ends up reading this one
     * store.
     */
    private Provider<DataStore<ConfigMessage>> configDataStoreProvider;

    private Provider<AttributionRepository> attributionRepositoryProvider;

    /**
     * SessionManagerImpl is handed out as LoginSessionStore through loginSessionStoreProvider,
     * which wraps sessionManagerImplProvider; its Session DataStore comes from
     * sessionDataStoreProvider.
     */
    private Provider<DataStore<Session>> sessionDataStoreProvider;

    private Provider<SessionManagerImpl> sessionManagerImplProvider;

    private Provider<LoginSessionStore> loginSessionStoreProvider;

    /**
     * ExternalStorage serves as the StorageProvider. VersionRepository and UpdateStorage both read
     * the cached storageProviderProvider, so they share one instance.
     */
    private Provider<ExternalStorage> externalStorageProvider;

    private Provider<StorageProvider> storageProviderProvider;

    private Provider<VersionRepository> versionRepositoryProvider;

    private Provider<DataStore<DeviceInfo2>> deviceInfoDataStoreProvider;

    /**
     * Worker factory providers are typed Provider<Object> and cast back when put into the worker
     * map; each holds one anonymous WorkerAssistedFactory once first asked for.
     */
    private Provider<Object> appUpdateDownloaderWorkerFactoryProvider;

    private Provider<Object> gamesWidgetLogoutWorkerFactoryProvider;

    /**
     * The UserData DataStore sits under UserRepository through LocalUserDataSource; both are
     * cached, so one repository and one store serve the whole component.
     */
    private Provider<DataStore<UserData>> userDataStoreProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<Object> gamesWidgetWorkerFactoryProvider;

    /**
     * routerProvider caches one DefaultRouter as Router; MainActivity and the fragments that take
     * a router all receive that object.
     */
    private Provider<DefaultRouter> defaultRouterProvider;

    private Provider<Router> routerProvider;

    /**
     * Self reference handed to every SwitchingProvider and child component. Field initializers run
     * before the constructor body, so this is already set when initialize() passes it along.
     */
    private final App_AppComponentImpl App_AppComponentImpl = this;

    /**
     * Source of the Context and Application for all bindings here and in the child components,
     * read again on each use through the ApplicationContextModule_Provide* factories rather than
     * stored separately.
     */
    private final ApplicationContextModule appModule;

    /**
     * Not cached: each call wraps the single ConfigMessage DataStore in a new use case.
     * getCasinoEnvConfigHelper calls this, so each helper gets its own use case over the same
     * store.
     */
    private GetCurrentEnvironmentConfigUseCase getGetCurrentEnvironmentConfigUseCase() {
      return new GetCurrentEnvironmentConfigUseCase(configDataStoreProvider.get());
    }

    /**
     * Built fresh for each GamesWidgetWorker. GamesRemoteRepository, RemoteGamesDataSource,
     * GamesService and the DataCasinoEnv beneath them are rebuilt on every call; only the
     * UserRepository, the LoginSessionStore and what they hold are shared.
     */
    private GetGamesDataUseCase getGetGamesDataUseCase() {
      return new GetGamesDataUseCase(getGamesRemoteRepository(), userRepositoryProvider.get(), AppModule.INSTANCE.provideCacheConfig(), loginSessionStoreProvider.get());
    }

    // Singleton bindings are cached with DoubleCheck, worker factories with SingleCheck.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(ApplicationContextModule appModuleParam) {
      // Each SwitchingProvider reads other provider fields only inside get(), so the assignments
      // below need not follow dependency order; AttributionRepository (id 2) needs
      // serviceGeneratorProvider, yet neither is read here. Every field must be set before the
      // first get(), which holds because the constructor runs this method before build() returns.
      this.featureManagerProvider = DoubleCheck.provider((Provider) (this.defaultFeatureManagerProvider = new SwitchingProvider<>(App_AppComponentImpl, 0)));
      this.trackingManagerProvider = DoubleCheck.provider((Provider) (this.trackerDispatcherProvider = new SwitchingProvider<>(App_AppComponentImpl, 1)));
      this.cookieStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 4));
      this.serviceGeneratorProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 3));
      // The cached AppConfigurationCache is what consumers receive as AppConfiguration, so
      // SetAppConfigurationUseCase, MainViewModel, CountrySupportChecker and the site-key provider
      // all work on the same object.
      this.appConfigurationProvider = DoubleCheck.provider((Provider) (this.appConfigurationCacheProvider = new SwitchingProvider<>(App_AppComponentImpl, 5)));
      this.configDataStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 6));
      this.attributionRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 2));
      this.sessionDataStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 8));
      this.loginSessionStoreProvider = DoubleCheck.provider((Provider) (this.sessionManagerImplProvider = new SwitchingProvider<>(App_AppComponentImpl, 7)));
      this.storageProviderProvider = DoubleCheck.provider((Provider) (this.externalStorageProvider = new SwitchingProvider<>(App_AppComponentImpl, 11)));
      this.versionRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 10));
      this.deviceInfoDataStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 12));
      // SingleCheck caches the first factory but takes no lock, so two threads racing on first use
      // may each create one; each anonymous factory holds only the component reference.
      this.appUpdateDownloaderWorkerFactoryProvider = SingleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 9));
      this.gamesWidgetLogoutWorkerFactoryProvider = SingleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 13));
      this.userDataStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 16));
      this.userRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 15));
      this.gamesWidgetWorkerFactoryProvider = SingleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 14));
      this.routerProvider = DoubleCheck.provider((Provider) (this.defaultRouterProvider = new SwitchingProvider<>(App_AppComponentImpl, 17)));
      this.liveChatClientProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 18));
      this.fragmentFactoryProvider = DoubleCheck.provider((Provider) (this.appFragmentFactoryProvider = new SwitchingProvider<>(App_AppComponentImpl, 19)));
      this.appFeaturesUpdateDataStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 22));
      this.localAppFeaturesUpdateDataSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 21));
      this.appFeaturesUpdateRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 20));
      this.authRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 23));
      this.walletFetcherProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 24));
      this.configurationRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 25));
      this.protoSettingsDataStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 26));
      this.sessionSummaryRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 27));
      this.pushNotificationRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 28));
      this.routeRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, 29));
    }

    /**
     * Gives App a new HiltWorkerFactory built from the three worker-factory providers; App gets it
     * through AppBinding.bindDependency rather than through a field injector.
     */
    private App injectApp(App instance) {
      AppBinding.bindDependency(instance, getWorkConfiguration());
      return instance;
    }

    /**
     * Not cached: each call asks AppModule.provideLocalStore for an InstallSourceCheck using the
     * application Context. PerformLaunchChecksUseCase ends up with three of them, one passed
     * directly, one in CheckForUpdatesUseCase and one in CountrySupportChecker.
     */
    private InstallSourceCheck getInstallSourceCheck() {
      return AppModule.INSTANCE.provideLocalStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Built per call over a new EncryptedPrefs and the single UserData DataStore. UserRepository
     * takes one at its first get(); UpdateCurrentEnvironmentConfigUseCase builds another, so both
     * go through the same DataStore object.
     */
    private LocalUserDataSource getLocalUserDataSource() {
      return new LocalUserDataSource(getEncryptedPrefs(), userDataStoreProvider.get());
    }

    /**
     * A new UpdateStorage per call over the cached StorageProvider; the VersionRepository case is
     * its only caller, so the cached repository keeps the one built on its first get().
     */
    private UpdateStorage getUpdateStorage() {
      return new UpdateStorage(storageProviderProvider.get());
    }

    /**
     * Keys must equal each worker's fully qualified class name, because HiltWorkerFactory looks
     * factories up by the class name WorkManager passes in; moving or renaming a worker without
     * updating its string leaves it without a factory from this map. ImmutableMap.of throws
     * IllegalArgumentException on a repeated key, so each worker may appear once. The map is
     * rebuilt on each call, but its providers are the shared SingleCheck ones.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> getMapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.dravivo.feature.updater.presentation.updater.AppUpdateDownloaderWorker", (Provider) appUpdateDownloaderWorkerFactoryProvider,
          "com.dravivo.casino.ui.widget.games.data.GamesWidgetLogoutWorker", (Provider) gamesWidgetLogoutWorkerFactoryProvider,
          "com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker", (Provider) gamesWidgetWorkerFactoryProvider);
    }

    /**
     * Three inputs: the cached AttributionRepository, the LoginSessionStore and AppModule's cache
     * config. It is rebuilt for every AppsFlyerTracker request.
     */
    private AttributeAppsFlyerDataUseCase getAttributeAppsFlyerDataUseCase() {
      return new AttributeAppsFlyerDataUseCase(attributionRepositoryProvider.get(), loginSessionStoreProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Obtains the PushNotificationService from CasinoDataModule.provideBonusApi, joining the
     * shared ServiceGenerator with a newly built DataCasinoEnv.
     */
    private PushNotificationService getPushNotificationService() {
      return CasinoDataModule.INSTANCE.provideBonusApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Built per call with a new JsonParser; only the AttributionRepository case calls it, so the
     * cached repository keeps the one from its first get().
     */
    private RemoteAttributionDataSource getAttributionRemoteDataSource() {
      return new RemoteAttributionDataSource(getAttributionApi(), new JsonParser());
    }

    /**
     * Four inputs built per call. The ResponseBodyParser and AccountService both draw on the one
     * ServiceGenerator, and a DataCasinoEnv is built twice in this call, once passed directly and
     * once inside getAccountService.
     */
    private RemoteAuthDataSource getRemoteAuthDataSource() {
      return new RemoteAuthDataSource(getAccountService(), new LoginResponseMapper(), getResponseBodyParser(), getDataCasinoEnv());
    }

    /**
     * Used only by ConfigurationRepository (id 25) on its first get(), pairing the configuration
     * service with a new ConfigurationMapper.
     */
    private RemoteConfigurationDataSource getRemoteConfigurationDataSource() {
      return new RemoteConfigurationDataSource(getConfigurationService(), new ConfigurationMapper());
    }

    /**
     * Each GamesWidgetWorker creation reaches this through GamesRemoteRepository, so every worker
     * run gets its own data source and GamesService.
     */
    private RemoteGamesDataSource getRemoteGamesDataSource() {
      return new RemoteGamesDataSource(getGamesService(), new GameResponseMapper());
    }

    /**
     * Used once, by PushNotificationRepository (id 28), which keeps it for the component's
     * lifetime.
     */
    private RemotePushNotificationDataSource getRemotePushNotificationDataSource() {
      return new RemotePushNotificationDataSource(getPushNotificationService());
    }

    /**
     * Used once, by RouteRepository (id 29), with a new RouteMapper.
     */
    private RemoteRouteDataSource getRemoteRouteDataSource() {
      return new RemoteRouteDataSource(getRouteService(), new RouteMapper());
    }

    /**
     * Used by SessionSummaryRepository (id 27); the mapper passed here is a composite built per
     * call by getSessionSummaryMapper.
     */
    private RemoteSessionDataSource getRemoteSessionDataSource() {
      return new RemoteSessionDataSource(getSessionService(), getSessionSummaryMapper());
    }

    /**
     * Used by VersionRepository (id 10); its service comes from
     * CasinoDataModule.provideProfileApi.
     */
    private RemoteVersionDataSource getRemoteVersionDataSource() {
      return new RemoteVersionDataSource(getVersionService(), new VersionMapper());
    }

    /**
     * Used once, by WalletFetcher (id 24), with a new WalletMapper.
     */
    private RemoteWalletDataSource getRemoteWalletDataSource() {
      return new RemoteWalletDataSource(getWalletService(), new WalletMapper());
    }

    /**
     * New per call but over the cached VersionRepository and tracker, so AppUpdateDownloaderWorker
     * and SideloadUpdateFragmentViewModel act on the same repository.
     */
    private RetrieveUpdateUseCase getRetrieveUpdateUseCase() {
      return new RetrieveUpdateUseCase(versionRepositoryProvider.get(), trackingManagerProvider.get());
    }

    /**
     * Every service getter follows one pattern: the cached ServiceGenerator plus a newly built
     * DataCasinoEnv passed to a CasinoDataModule method. The service itself is not cached here, so
     * how long it lives depends on the object that holds it.
     */
    private RouteService getRouteService() {
      return CasinoDataModule.INSTANCE.provideRouteApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Obtains the SessionService from CasinoDataModule.provideDepositApi.
     */
    private SessionService getSessionService() {
      return CasinoDataModule.INSTANCE.provideDepositApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Composite mapper; both delegates are created anew on each call.
     */
    private SessionSummaryMapper getSessionSummaryMapper() {
      return new SessionSummaryMapper(new LoginSessionSummaryMapper(), new SlotSessionSummaryMapper());
    }

    /**
     * Obtains the CasinoConfigSource from ServiceModule.provideBonusService, using the cached
     * FeatureManager, a new CasinoEnv and a second new CasinoEnvConfigHelper, so one call builds
     * two helpers. Each updater-flow fragment and each CheckForUpdatesUseCase gets its own.
     */
    private CasinoConfigSource getCasinoConfigSource() {
      return ServiceModule.INSTANCE.provideBonusService(featureManagerProvider.get(), getCasinoEnv(), getCasinoEnvConfigHelper());
    }

    /**
     * Obtains the VersionService from CasinoDataModule.provideProfileApi.
     */
    private VersionService getVersionService() {
      return CasinoDataModule.INSTANCE.provideProfileApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    private WalletService getWalletService() {
      return CasinoDataModule.INSTANCE.provideWalletApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Wraps the shared ServiceGenerator; RemoteAuthDataSource is its only reader.
     */
    private ResponseBodyParser getResponseBodyParser() {
      return new ResponseBodyParser(serviceGeneratorProvider.get());
    }

    /**
     * Built only when ServiceGenerator (id 3) is first created, so these interceptors and the
     * AppInfo2 inside them stay fixed for that ServiceGenerator's lifetime.
     */
    private NetworkInterceptors getNetworkInterceptors() {
      return new NetworkInterceptors(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getAppInfo());
    }

    /**
     * Obtains AppInfo2 from AppModule.provideFileProvider on every call; it is not cached, so each
     * consumer holds its own.
     */
    private AppInfo2 getAppInfo() {
      return AppModule.INSTANCE.provideFileProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Same inputs as AttributeAppsFlyerDataUseCase plus an AppInfo2; both are built for each
     * AppsFlyerTracker.
     */
    private AppsFlyerAttributionUseCase getAppsFlyerAttributionUseCase() {
      return new AppsFlyerAttributionUseCase(attributionRepositoryProvider.get(), loginSessionStoreProvider.get(), getAppInfo(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Obtains the AttributionApi from CasinoDataModule.provideSessionApi.
     */
    private AttributionApi getAttributionApi() {
      return CasinoDataModule.INSTANCE.provideSessionApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    private AccountService getAccountService() {
      return CasinoDataModule.INSTANCE.provideAccountApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Each call builds a CasinoEnv, two CasinoEnvConfigHelper objects and a new IdGenerator, then
     * passes them with the cached AppConfiguration and FeatureManager to
     * ServiceModule.provideCasinoApi. Callers such as SessionCookieWriter, TrackingCookieSync and
     * KycRequiredFragmentViewModel therefore each hold a separate Environment.
     */
    private Environment getEnvironment() {
      return ServiceModule.INSTANCE.provideCasinoApi(appConfigurationProvider.get(), featureManagerProvider.get(), new IdGenerator(), getCasinoEnv(), getCasinoEnvConfigHelper());
    }

    /**
     * Not cached. Each call goes back to ServiceModule.provideCasinoEnv with a freshly built helper,
     * reading the cached AppConfiguration and FeatureManager. Code here never keeps one CasinoEnv,
     * so callers should not rely on instance identity.
     */
    private CasinoEnv getCasinoEnv() {
      return ServiceModule.INSTANCE.provideCasinoEnv(appConfigurationProvider.get(), featureManagerProvider.get(), getCasinoEnvConfigHelper());
    }

    /**
     * A new helper per call over a new GetCurrentEnvironmentConfigUseCase; nothing caches it, so
     * each CasinoEnv, DataCasinoEnv or Environment gets its own.
     */
    private CasinoEnvConfigHelper getCasinoEnvConfigHelper() {
      return new CasinoEnvConfigHelper(getGetCurrentEnvironmentConfigUseCase());
    }

    /**
     * Depends on the application Context alone; EnvConfigViewModel is its only consumer.
     */
    private EnvConfigProvider getEnvConfigProvider() {
      return new EnvConfigProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Five inputs: a new InstallSourceCheck, the cached VersionRepository and tracker, a new
     * CasinoConfigSource and AppModule's cache config. Built per call, so each
     * AppUpdateDownloaderWorker run and each PerformLaunchChecksUseCase gets its own.
     */
    private CheckForUpdatesUseCase getCheckForUpdatesUseCase() {
      return new CheckForUpdatesUseCase(getInstallSourceCheck(), versionRepositoryProvider.get(), trackingManagerProvider.get(), getCasinoConfigSource(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Obtains the ConfigurationService the same way, through
     * CasinoDataModule.provideConfigurationApi.
     */
    private ConfigurationService getConfigurationService() {
      return CasinoDataModule.INSTANCE.provideConfigurationApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Obtains the formatter from AppModule.provideStorageHelper with the application Context;
     * SessionSummaryFragment is the only one that receives it.
     */
    private CurrencyFormatter getCurrencyFormatter() {
      return AppModule.INSTANCE.provideStorageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Worked count per call: one CasinoEnv, which builds one helper, plus a second
     * CasinoEnvConfigHelper and one IdGenerator, giving two helpers and two
     * GetCurrentEnvironmentConfigUseCase objects, all over the same ConfigMessage DataStore. Every
     * service getter calls this once.
     */
    private DataCasinoEnv getDataCasinoEnv() {
      return ServiceModule.INSTANCE.provideTemplateRenderer(featureManagerProvider.get(), getCasinoEnv(), getCasinoEnvConfigHelper(), new IdGenerator());
    }

    /**
     * Wraps the single DeviceInfo2 DataStore through AppModule.provideSdkInfoStore; a new provider
     * per call, one store underneath.
     */
    private DeviceInfoProvider getDeviceInfoProvider() {
      return AppModule.INSTANCE.provideSdkInfoStore(deviceInfoDataStoreProvider.get());
    }

    /**
     * A new EncryptedPrefs per call, from AppModule with the application Context.
     */
    private EncryptedPrefs getEncryptedPrefs() {
      return AppModule.INSTANCE.provideEncryptedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Thin wrapper built per call; getGetGamesDataUseCase is its only caller.
     */
    private GamesRemoteRepository getGamesRemoteRepository() {
      return new GamesRemoteRepository(getRemoteGamesDataSource());
    }

    /**
     * Obtains the GamesService from CasinoDataModule.provideGamesApi.
     */
    private GamesService getGamesService() {
      return CasinoDataModule.INSTANCE.provideGamesApi(serviceGeneratorProvider.get(), getDataCasinoEnv());
    }

    /**
     * Not cached: each call asks AppModule.provideAppBuildType again, just as
     * DefaultFeatureManager and ServiceGenerator do when they are created.
     */
    @Override
    public BuildInfo getBuildConfig() {
      return AppModule.INSTANCE.provideAppBuildType();
    }

    /**
     * Returns the one cached FeatureManager, the same object every child component reads.
     */
    @Override
    public FeatureManager getFeatureManager() {
      return featureManagerProvider.get();
    }

    /**
     * Returns the cached TrackerDispatcher typed as ExtendedEventListener; every tracking consumer
     * in this component shares it.
     */
    @Override
    public ExtendedEventListener getTrackingManager() {
      return trackingManagerProvider.get();
    }

    /**
     * A new tracker per call, built from the application Context and a new CasinoEnv.
     */
    @Override
    public FirebaseAnalyticsTracker getFirebaseAnalyticsTracker() {
      return new FirebaseAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getCasinoEnv());
    }

    /**
     * New per call over the cached UserRepository and AppModule's cache config.
     */
    @Override
    public CheckLocalUserLoggedInUseCase getCheckLocalUserLoggedInUseCase() {
      return new CheckLocalUserLoggedInUseCase(userRepositoryProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Each call wraps a newly built worker map in a new HiltWorkerFactory; the assisted factories
     * inside are still the cached ones.
     */
    @Override
    public HiltWorkerFactory getWorkConfiguration() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getMapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * A new tracker per call. It takes the Application rather than the plain Context, the two
     * attribution use cases and a new CasinoEnv; the attribution repository and login session
     * store beneath those use cases are shared.
     */
    @Override
    public AppsFlyerTracker getAppsFlyerTracker() {
      return new AppsFlyerTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), getAttributeAppsFlyerDataUseCase(), getAppsFlyerAttributionUseCase(), getCasinoEnv());
    }

    /**
     * Delegates to injectApp, which hands back the same App it was given.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * A new tracker per call, over a new CasinoEnv.
     */
    @Override
    public CrashlyticsTracker getCrashlyticsTracker() {
      return new CrashlyticsTracker(getCasinoEnv());
    }

    /**
     * A new tracker per call, needing only the application Context.
     */
    @Override
    public FacebookAnalyticsTracker getFacebookAnalyticsTracker() {
      return new FacebookAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Empty set: no binding in this component contributes a value for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call starts a new activity-retained component that shares this application component's
     * singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(App_AppComponentImpl);
    }

    /**
     * The module is stored first so that any SwitchingProvider case needing a Context finds it
     * once its get() runs.
     */
    private App_AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    // Creates the application-scoped binding registered under the given id.
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back reference used to reach other providers and helper getters at get() time, never
       * during construction.
       */
      private final App_AppComponentImpl App_AppComponentImpl;

      /**
       * Picks the binding in get(); ids 0 to 29 have cases, and any other value throws
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(App_AppComponentImpl App_AppComponentImpl, int id) {
        this.App_AppComponentImpl = App_AppComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Builds a new object on every call; caching comes only from the DoubleCheck or
        // SingleCheck wrapper put around this provider in initialize(). The casts to T are
        // unchecked, so an id must be stored in the field whose type matches what its case
        // returns.
        switch (id) {
          case 0:
          // Depends only on AppModule's build type, so it can be created before any other binding.
          return (T) new DefaultFeatureManager(AppModule.INSTANCE.provideAppBuildType());

          case 1:
          return (T) new TrackerDispatcher();

          case 2:
          // Reaches the network stack through the attribution data source, so the first get() here
          // also creates the ServiceGenerator and the CookieStore if they do not exist yet.
          return (T) new AttributionRepository(App_AppComponentImpl.getAttributionRemoteDataSource());

          case 3:
          // Receives the same cached CookieStore as SetApiKazumoCookieUseCase, SessionCookieWriter and
          // SetKazumoApiCookieUseCase, so all of them work on one store object. A second CookieStore
          // binding would split them.
          return (T) new ServiceGenerator(new JsonParser(), App_AppComponentImpl.cookieStoreProvider.get(), AppModule.INSTANCE.provideAppBuildType(), App_AppComponentImpl.getNetworkInterceptors());

          case 4:
          // No arguments; cookieStoreProvider keeps this to one per component.
          return (T) new CookieStore();

          case 5:
          // Built with no arguments; through appConfigurationProvider it reaches consumers typed
          // as AppConfiguration.
          return (T) new AppConfigurationCache();

          case 6:
          // DoubleCheck keeps this to one DataStore object per component, as AndroidX DataStore
          // allows only one active instance per file in a process.
          return (T) EnvironmentConfigStore.INSTANCE.createDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 7:
          // Pulls the Session DataStore (id 8) at creation, so that store is first made when any
          // LoginSessionStore consumer first asks.
          return (T) new SessionManagerImpl(App_AppComponentImpl.sessionDataStoreProvider.get());

          case 8:
          // One Session DataStore per component, for the same single-instance reason as the
          // ConfigMessage store.
          return (T) DataStoreProviders.INSTANCE.sessionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 9:
          // The factory is cached, but each create() builds new CheckForUpdatesUseCase,
          // RetrieveUpdateUseCase, AppInfo2 and DeviceInfoProvider objects for that worker run;
          // the tracker and VersionRepository are shared.
          return (T) new WorkerAssistedFactory<AppUpdateDownloaderWorker>() {
            @Override
            public AppUpdateDownloaderWorker create(Context context, WorkerParameters workerParams) {
              return new AppUpdateDownloaderWorker(context, workerParams, AppModule.INSTANCE.provideCacheConfig(), App_AppComponentImpl.getCheckForUpdatesUseCase(), App_AppComponentImpl.getRetrieveUpdateUseCase(), App_AppComponentImpl.trackingManagerProvider.get(), App_AppComponentImpl.getAppInfo(), App_AppComponentImpl.getDeviceInfoProvider());
            }
          };

          case 10:
          // VersionRepository takes the StorageProvider twice, wrapped in a new UpdateStorage and
          // directly. Both are the same cached ExternalStorage, so the two paths reach one storage
          // object.
          return (T) new VersionRepository(App_AppComponentImpl.getUpdateStorage(), App_AppComponentImpl.getRemoteVersionDataSource(), App_AppComponentImpl.storageProviderProvider.get());

          case 11:
          // ExternalStorage built from the application Context; storageProviderProvider caches it
          // as the StorageProvider.
          return (T) new ExternalStorage(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 12:
          // One DeviceInfo2 DataStore per component; every DeviceInfoProvider built by
          // getDeviceInfoProvider wraps this store.
          return (T) DataStoreProviders.INSTANCE.deviceInfoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 13:
          return (T) new WorkerAssistedFactory<GamesWidgetLogoutWorker>() {
            @Override
            public GamesWidgetLogoutWorker create(Context context, WorkerParameters workerParams) {
              // This worker needs only WorkManager's Context and parameters, nothing from the
              // graph.
              return new GamesWidgetLogoutWorker(context, workerParams);
            }
          };

          case 14:
          return (T) new WorkerAssistedFactory<GamesWidgetWorker>() {
            @Override
            public GamesWidgetWorker create(Context context, WorkerParameters workerParams) {
              // Each worker run gets its own GetGamesDataUseCase and, through it, a fresh games
              // data source and service.
              return new GamesWidgetWorker(context, workerParams, App_AppComponentImpl.getGetGamesDataUseCase());
            }
          };

          case 15:
          // The LocalUserDataSource built here is kept for the component's lifetime, along with
          // the EncryptedPrefs created at that moment.
          return (T) new UserRepository(App_AppComponentImpl.getLocalUserDataSource());

          case 16:
          // One UserData DataStore per component, from CasinoDataModule.provideUserDataStore.
          return (T) CasinoDataModule.INSTANCE.provideUserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 17:
          return (T) new DefaultRouter();

          case 18:
          // Takes the Application, the cached FeatureManager and a CasinoEnv built at this first
          // creation; since the client is cached, that CasinoEnv is the one it keeps.
          return (T) new LiveChatClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(App_AppComponentImpl.appModule), App_AppComponentImpl.featureManagerProvider.get(), App_AppComponentImpl.getCasinoEnv());

          case 19:
          return (T) new AppFragmentFactory();

          case 20:
          // Asking for the repository pulls the data source (id 21), which in turn creates the
          // WidgetUpdate DataStore (id 22) if needed.
          return (T) new SessionRepository(App_AppComponentImpl.localAppFeaturesUpdateDataSourceProvider.get());

          case 21:
          return (T) new LocalWidgetUpdateDataSource(App_AppComponentImpl.appFeaturesUpdateDataStoreProvider.get());

          case 22:
          // One WidgetUpdate DataStore per component, from
          // CasinoDataModule.provideWidgetUpdateStore.
          return (T) CasinoDataModule.INSTANCE.provideWidgetUpdateStore(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 23:
          // AuthRepository keeps the RemoteAuthDataSource built on its first get(), together with
          // that call's DataCasinoEnv; the login, password and account use cases all share it.
          return (T) new AuthRepository(App_AppComponentImpl.getRemoteAuthDataSource());

          case 24:
          return (T) new WalletFetcher(App_AppComponentImpl.getRemoteWalletDataSource());

          case 25:
          return (T) new ConfigurationRepository(App_AppComponentImpl.getRemoteConfigurationDataSource());

          case 26:
          // This PreviousUpdateData DataStore is read only by PerformLaunchChecksUseCase.
          return (T) AppModule.INSTANCE.providePreviousUpdateDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));

          case 27:
          return (T) new SessionSummaryRepository(App_AppComponentImpl.getRemoteSessionDataSource());

          case 28:
          return (T) new PushNotificationRepository(App_AppComponentImpl.getRemotePushNotificationDataSource());

          case 29:
          return (T) new RouteRepository(App_AppComponentImpl.getRemoteRouteDataSource());

          // Reached only for an id with no case; every id passed in initialize() lies in 0 to 29.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child of the application component that outlives configuration changes; it owns one
   * ActivityRetainedLifecycle and is the parent given to every activity and view-model component
   * built from it.
   */
  private static final class ActivityRetainedCImpl extends BaseListenerSet {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Self reference passed to the lifecycle provider and to each ActivityCBuilder.
     */
    private final ActivityRetainedCImpl ActivityRetainedCImpl = this;

    private final App_AppComponentImpl App_AppComponentImpl;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // DoubleCheck makes this component hand out the same lifecycle object on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider((Provider) new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder each call; every activity built from it shares this retained component as
      // parent.
      return new ActivityCBuilder(App_AppComponentImpl, ActivityRetainedCImpl);
    }

    /**
     * Runs initialize() before returning, so getActivityRetainedLifecycle works as soon as the
     * component exists.
     */
    private ActivityRetainedCImpl(App_AppComponentImpl App_AppComponentImpl) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final App_AppComponentImpl App_AppComponentImpl;

      private final ActivityRetainedCImpl ActivityRetainedCImpl;

      private final int id;

      SwitchingProvider(App_AppComponentImpl App_AppComponentImpl,
          ActivityRetainedCImpl ActivityRetainedCImpl, int id) {
        this.App_AppComponentImpl = App_AppComponentImpl;
        this.ActivityRetainedCImpl = ActivityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Only id 0 exists at this level; any other id throws AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The lifecycle comes from Hilt's ActivityRetainedComponentManager lifecycle factory, not
        // from the application graph.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Per-view-model component. Its providers are not wrapped in DoubleCheck, so each get() builds a
   * new view model; singletons still come from the application component, while the use cases
   * below are built fresh for each view model that needs them.
   */
  private static final class ViewModelCImpl extends BaseDelegate {
    private Provider<UpdaterSharedViewModel> updaterSharedViewModelProvider;

    private Provider<WelcomeFragmentViewModel> welcomeFragmentViewModelProvider;

    private Provider<AlternativeLoginFragmentViewModel> alternativeLoginFragmentViewModelProvider;

    private Provider<AppFeaturesUpdateViewModel> appFeaturesUpdateViewModelProvider;

    private Provider<AppReviewViewModel> appReviewViewModelProvider;

    private Provider<AuthenticationSharedViewModel> authenticationSharedViewModelProvider;

    private Provider<BankIdFragmentViewModel> bankIdFragmentViewModelProvider;

    private Provider<BiometricSettingsViewModel> biometricSettingsViewModelProvider;

    private Provider<BiometricSetupFragmentViewModel> biometricSetupFragmentViewModelProvider;

    private Provider<CheckMailFragmentViewModel> checkMailFragmentViewModelProvider;

    private Provider<EnvConfigViewModel> envConfigViewModelProvider;

    private Provider<ForgotPasswordFragmentViewModel> forgotPasswordFragmentViewModelProvider;

    private Provider<GameFragmentViewModel> gameFragmentViewModelProvider;

    private Provider<GameSharedViewModel> gameSharedViewModelProvider;

    private Provider<KycRequiredFragmentViewModel> kycRequiredFragmentViewModelProvider;

    private Provider<LoggedInFragmentViewModel> loggedInFragmentViewModelProvider;

    private Provider<LoggedInSharedViewModel> loggedInSharedViewModelProvider;

    private Provider<LoggedOutSharedViewModel> loggedOutSharedViewModelProvider;

    private Provider<LoginFragmentViewModel> loginFragmentViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<PermissionsRequiredViewModel> permissionsRequiredViewModelProvider;

    private Provider<ResetPasswordFragmentViewModel> resetPasswordFragmentViewModelProvider;

    private Provider<SideloadUpdateFragmentViewModel> sideloadUpdateFragmentViewModelProvider;

    private Provider<SignUpFragmentViewModel> signUpFragmentViewModelProvider;

    private Provider<UpdaterFragmentViewModel> updaterFragmentViewModelProvider;

    private final ViewModelCImpl ViewModelCImpl = this;

    /**
     * Parent used for every singleton and for the helper getters shared with the application
     * level.
     */
    private final App_AppComponentImpl App_AppComponentImpl;

    private final ActivityRetainedCImpl ActivityRetainedCImpl;

    /**
     * New per call; shares the cached LoginSessionStore with the other login use cases.
     */
    private SaveUserAuthTokenUseCase getSaveUserAuthTokenUseCase() {
      return new SaveUserAuthTokenUseCase(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Combines a new Environment with the shared CookieStore; only MainViewModel receives one.
     */
    private SessionCookieWriter getSessionCookieWriter() {
      return new SessionCookieWriter(App_AppComponentImpl.getEnvironment(), App_AppComponentImpl.cookieStoreProvider.get());
    }

    /**
     * Seven inputs: the shared CookieStore and LoginSessionStore, AppModule's cache config, and a
     * new CasinoEnv, DeviceInfoProvider, DataCasinoEnv and JsonParser. PerformLaunchChecksUseCase
     * is its only consumer.
     */
    private SetApiKazumoCookieUseCase getSetApiCookieUseCase() {
      return new SetApiKazumoCookieUseCase(App_AppComponentImpl.cookieStoreProvider.get(), App_AppComponentImpl.getCasinoEnv(), App_AppComponentImpl.getDeviceInfoProvider(), App_AppComponentImpl.getDataCasinoEnv(), new JsonParser(), App_AppComponentImpl.loginSessionStoreProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Holds the cached AppConfiguration and ConfigurationRepository plus the login session store;
     * every reader of appConfigurationProvider gets this same AppConfiguration object.
     */
    private SetAppConfigurationUseCase getSetAppConfigurationUseCase() {
      return new SetAppConfigurationUseCase(App_AppComponentImpl.appConfigurationProvider.get(), App_AppComponentImpl.configurationRepositoryProvider.get(), App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * A new CasinoEnv per call alongside the shared AppConfiguration and LoginSessionStore;
     * MainViewModel receives it.
     */
    private SessionLoginMethodUseCase getSessionLoginMethodUseCase() {
      return new SessionLoginMethodUseCase(App_AppComponentImpl.getCasinoEnv(), App_AppComponentImpl.appConfigurationProvider.get(), App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    private SetBiometricAuthEnabledUseCase getSetBiometricAuthEnabledUseCase() {
      return new SetBiometricAuthEnabledUseCase(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Over the cached PushNotificationRepository; MainViewModel reaches it through
     * UserSessionUpdater.
     */
    private SetDeviceTokenFromFirebaseUseCase getSetDeviceTokenFromFirebaseUseCase() {
      return new SetDeviceTokenFromFirebaseUseCase(App_AppComponentImpl.pushNotificationRepositoryProvider.get());
    }

    /**
     * Pairs a new DataCasinoEnv with the shared CookieStore; LoginUseCase is its only consumer.
     */
    private SetKazumoApiCookieUseCase getAuthStateUseCase() {
      return new SetKazumoApiCookieUseCase(App_AppComponentImpl.getDataCasinoEnv(), App_AppComponentImpl.cookieStoreProvider.get());
    }

    /**
     * Built only for MainViewModel, with a new Environment and the shared LoginSessionStore.
     */
    private NativePayAndPlayCookieCleaner getNativePayAndPlayCookieCleaner() {
      return new NativePayAndPlayCookieCleaner(App_AppComponentImpl.getEnvironment(), App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Wraps the cached LiveChatClient, the same one LogoutHandler, LoggedInFragmentViewModel and
     * the web fragments hold.
     */
    private LiveChatUseCase getLiveChatUseCase() {
      return new LiveChatUseCase(App_AppComponentImpl.liveChatClientProvider.get());
    }

    /**
     * Returns a SetWebViewCookiesUseCase over a new Environment; LoginUseCase takes it, so each
     * LoginUseCase carries an Environment of its own.
     */
    private SetWebViewCookiesUseCase getEnvironmentUseCase() {
      return new SetWebViewCookiesUseCase(App_AppComponentImpl.getEnvironment());
    }

    /**
     * BankIdFragmentViewModel, LoggedInFragmentViewModel and SignUpFragmentViewModel each receive
     * a separate writer, but the LoginSessionStore under all of them is the same.
     */
    private KazumoTrackingCookieWriter getTrackingCookieWriter() {
      return new KazumoTrackingCookieWriter(App_AppComponentImpl.loginSessionStoreProvider.get(), App_AppComponentImpl.getEnvironment());
    }

    private WidgetUpdateUseCase2 getSetAppFeaturesUpdateSeenUseCase() {
      return new WidgetUpdateUseCase2(App_AppComponentImpl.appFeaturesUpdateRepositoryProvider.get());
    }

    private WidgetUpdateHandler getSetAppFeaturesUpdateDismissedUseCase() {
      return new WidgetUpdateHandler(App_AppComponentImpl.appFeaturesUpdateRepositoryProvider.get());
    }

    /**
     * Over the LoginSessionStore alone; LoginUseCase receives it.
     */
    private ShouldPromptBiometricSetupUseCase getCheckSessionUseCase() {
      return new ShouldPromptBiometricSetupUseCase(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Over the cached SessionSummaryRepository, which GetSessionSummaryUseCase also holds;
     * MainViewModel receives both.
     */
    private TouchSessionUseCase getTouchSessionUseCase() {
      return new TouchSessionUseCase(App_AppComponentImpl.sessionSummaryRepositoryProvider.get());
    }

    /**
     * Besides the shared SessionRepository it takes the LoginSessionStore and AppModule's cache
     * config.
     */
    private AddGameToSessionUseCase getSyncAppFeaturesUpdateUseCase() {
      return new AddGameToSessionUseCase(App_AppComponentImpl.appFeaturesUpdateRepositoryProvider.get(), App_AppComponentImpl.loginSessionStoreProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Takes a new LocalUserDataSource, the LoginSessionStore and the ConfigMessage DataStore. That
     * store is the one GetCurrentEnvironmentConfigUseCase reads, so EnvConfigViewModel reads and
     * updates through a single store.
     */
    private UpdateCurrentEnvironmentConfigUseCase getUpdateCurrentEnvironmentConfigUseCase() {
      return new UpdateCurrentEnvironmentConfigUseCase(App_AppComponentImpl.getLocalUserDataSource(), App_AppComponentImpl.loginSessionStoreProvider.get(), App_AppComponentImpl.configDataStoreProvider.get());
    }

    /**
     * A new AppUpdateManager from ClientFactory.createClient on each call.
     */
    private AppUpdateManager getAppUpdateManager() {
      return ClientFactory.INSTANCE.createClient(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));
    }

    /**
     * Returns ValidateResetPasswordTicketUseCase over the cached AuthRepository;
     * ResetPasswordFragmentViewModel receives it.
     */
    private ValidateResetPasswordTicketUseCase getAuthRepositoryUseCase() {
      return new ValidateResetPasswordTicketUseCase(App_AppComponentImpl.authRepositoryProvider.get());
    }

    /**
     * Over the cached AuthRepository; WelcomeFragmentViewModel is its consumer, as it is for
     * RequestPasswordResetUseCase below.
     */
    private VerifyCredentialsUseCase getVerifyCredentialsUseCase() {
      return new VerifyCredentialsUseCase(App_AppComponentImpl.authRepositoryProvider.get());
    }

    private RequestPasswordResetUseCase getRequestPasswordResetUseCase() {
      return new RequestPasswordResetUseCase(App_AppComponentImpl.authRepositoryProvider.get());
    }

    /**
     * Derived from the cached AppConfiguration through AppModule.provideSiteKey, and built anew on
     * each call.
     */
    private SiteKeyProvider getSiteKeyProvider() {
      return AppModule.INSTANCE.provideSiteKey(App_AppComponentImpl.appConfigurationProvider.get());
    }

    /**
     * Of the use cases over the SessionRepository, this is the only one that also reads the cached
     * UserRepository.
     */
    private CheckIfShouldShowWidgetTutorialUseCase getShouldShowAppFeaturesUpdateUseCase() {
      return new CheckIfShouldShowWidgetTutorialUseCase(App_AppComponentImpl.appFeaturesUpdateRepositoryProvider.get(), App_AppComponentImpl.userRepositoryProvider.get());
    }

    /**
     * A new CasinoEnv per call with the shared LoginSessionStore; LoggedInFragmentViewModel
     * receives it.
     */
    private CheckPayAndPlayUrlUseCase getCheckPayAndPlayUrlUseCase() {
      return new CheckPayAndPlayUrlUseCase(App_AppComponentImpl.getCasinoEnv(), App_AppComponentImpl.loginSessionStoreProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * Combines AppModule's cache config with the cached UserRepository and FeatureManager;
     * LoggedInSharedViewModel is its consumer.
     */
    private CheckShouldShowAppReviewUseCase getCheckShouldShowAppReviewUseCase() {
      return new CheckShouldShowAppReviewUseCase(AppModule.INSTANCE.provideCacheConfig(), App_AppComponentImpl.userRepositoryProvider.get(), App_AppComponentImpl.featureManagerProvider.get());
    }

    private WidgetUpdateUseCase getResetAppFeaturesUpdateUseCase() {
      return new WidgetUpdateUseCase(App_AppComponentImpl.appFeaturesUpdateRepositoryProvider.get());
    }

    /**
     * Four inputs. Its GetUserAuthTokenUseCase is built inside this call, so
     * LoginFragmentViewModel, which also receives one directly, holds two separate instances over
     * the same LoginSessionStore and UserRepository.
     */
    private CredentialLoginUseCase getCredentialLoginUseCase() {
      return new CredentialLoginUseCase(getSiteKeyProvider(), App_AppComponentImpl.loginSessionStoreProvider.get(), getGetUserAuthTokenUseCase(), App_AppComponentImpl.authRepositoryProvider.get());
    }

    private CheckAccountExistsUseCase getCheckAccountExistsUseCase() {
      return new CheckAccountExistsUseCase(App_AppComponentImpl.authRepositoryProvider.get());
    }

    /**
     * Over the cached RouteRepository; MainViewModel is its consumer.
     */
    private RoutesUseCase getRoutesUseCase() {
      return new RoutesUseCase(App_AppComponentImpl.routeRepositoryProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    private GetSavedCredentialsUseCase getGetSavedCredentialsUseCase() {
      return new GetSavedCredentialsUseCase(App_AppComponentImpl.userRepositoryProvider.get());
    }

    /**
     * Combines the cached SessionSummaryRepository and UserRepository with AppModule's cache
     * config.
     */
    private GetSessionSummaryUseCase getGetSessionSummaryUseCase() {
      return new GetSessionSummaryUseCase(App_AppComponentImpl.sessionSummaryRepositoryProvider.get(), App_AppComponentImpl.userRepositoryProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    private GetUserAuthTokenUseCase getGetUserAuthTokenUseCase() {
      return new GetUserAuthTokenUseCase(App_AppComponentImpl.loginSessionStoreProvider.get(), App_AppComponentImpl.userRepositoryProvider.get());
    }

    /**
     * This is the only reader of walletFetcherProvider, so the WalletFetcher is first created when
     * LoggedInFragmentViewModel is built.
     */
    private GetUserCurrencyCodeUseCase getGetUserCurrencyCodeUseCase() {
      return new GetUserCurrencyCodeUseCase(App_AppComponentImpl.userRepositoryProvider.get(), App_AppComponentImpl.walletFetcherProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    /**
     * A new Environment with the shared LoginSessionStore; built only for MainViewModel.
     */
    private TrackingCookieSync getTrackingCookieSync() {
      return new TrackingCookieSync(App_AppComponentImpl.getEnvironment(), App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Nests two more use cases: a SessionTerminator over the LoginSessionStore and a
     * SetDeviceTokenFromFirebaseUseCase over the push repository; the tracker and UserRepository
     * are shared.
     */
    private UserSessionUpdater getUserSessionUpdater() {
      return new UserSessionUpdater(App_AppComponentImpl.trackingManagerProvider.get(), App_AppComponentImpl.userRepositoryProvider.get(), getSessionTerminator(), getSetDeviceTokenFromFirebaseUseCase());
    }

    /**
     * Ten inputs, nine of them use cases built in this call plus the shared tracker. Each
     * LoginUseCase therefore carries its own SetKazumoApiCookieUseCase and
     * SetWebViewCookiesUseCase, with a new DataCasinoEnv and Environment inside.
     */
    private LoginUseCase getLoginUseCase() {
      return new LoginUseCase(getGetSavedCredentialsUseCase(), getIsBiometricAuthEnabledUseCase(), getIsLastLoggedInUserUseCase(), getResetBiometricSetupPromptCountUseCase(), getSaveUserAuthTokenUseCase(), getSetBiometricAuthEnabledUseCase(), getAuthStateUseCase(), getEnvironmentUseCase(), getCheckSessionUseCase(), App_AppComponentImpl.trackingManagerProvider.get());
    }

    /**
     * Over the shared tracker; LoginFragmentViewModel and WelcomeFragmentViewModel each get their
     * own handler.
     */
    private LoginErrorHandler getLoginErrorHandler() {
      return new LoginErrorHandler(App_AppComponentImpl.trackingManagerProvider.get());
    }

    /**
     * Combines the shared tracker and the cached LiveChatClient; MainViewModel receives it.
     */
    private LogoutHandler getLogoutHandler() {
      return new LogoutHandler(App_AppComponentImpl.trackingManagerProvider.get(), App_AppComponentImpl.liveChatClientProvider.get());
    }

    /**
     * Over the LoginSessionStore; BiometricSetupFragmentViewModel is its consumer.
     */
    private IncrementLoginAttemptUseCase getIncrementLoginAttemptUseCase() {
      return new IncrementLoginAttemptUseCase(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    private WidgetRefresher getGetAppFeaturesUpdateUseCase() {
      return new WidgetRefresher(App_AppComponentImpl.appFeaturesUpdateRepositoryProvider.get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Only stores the 25 providers, ids 0 to 24; no view model is built until a map lookup calls
      // get().
      this.alternativeLoginFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 0);
      this.appFeaturesUpdateViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 1);
      this.appReviewViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 2);
      this.authenticationSharedViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 3);
      this.bankIdFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 4);
      this.biometricSettingsViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 5);
      this.biometricSetupFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 6);
      this.checkMailFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 7);
      this.envConfigViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 8);
      this.forgotPasswordFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 9);
      this.gameFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 10);
      this.gameSharedViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 11);
      this.kycRequiredFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 12);
      this.loggedInFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 13);
      this.loggedInSharedViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 14);
      this.loggedOutSharedViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 15);
      this.loginFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 16);
      this.mainViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 17);
      this.permissionsRequiredViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 18);
      this.resetPasswordFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 19);
      this.sideloadUpdateFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 20);
      this.signUpFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 21);
      this.updaterFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 22);
      this.updaterSharedViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 23);
      this.welcomeFragmentViewModelProvider = new SwitchingProvider<>(App_AppComponentImpl, ActivityRetainedCImpl, ViewModelCImpl, 24);
    }

    private IsBiometricAuthEnabledUseCase getIsBiometricAuthEnabledUseCase() {
      return new IsBiometricAuthEnabledUseCase(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Five inputs, among them a new InstallSourceCheck and a new AppInfo2; built only inside
     * PerformLaunchChecksUseCase.
     */
    private CountrySupportChecker getCountrySupportChecker() {
      return new CountrySupportChecker(App_AppComponentImpl.appConfigurationProvider.get(), App_AppComponentImpl.getAppInfo(), App_AppComponentImpl.getInstallSourceCheck(), App_AppComponentImpl.featureManagerProvider.get(), AppModule.INSTANCE.provideCacheConfig());
    }

    private IsLastLoggedInUserUseCase getIsLastLoggedInUserUseCase() {
      return new IsLastLoggedInUserUseCase(App_AppComponentImpl.userRepositoryProvider.get());
    }

    /**
     * Over the cached AuthRepository; WelcomeFragmentViewModel receives it.
     */
    private GetAccountStatusUseCase getGetAccountStatusUseCase() {
      return new GetAccountStatusUseCase(App_AppComponentImpl.authRepositoryProvider.get());
    }

    /**
     * A new NetworkStateLiveData per call from the application Context; MainViewModel and
     * UpdaterFragmentViewModel each observe their own.
     */
    private NetworkStateLiveData getNetworkStateLiveData() {
      return new NetworkStateLiveData(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));
    }

    /**
     * Depends on the cached FeatureManager alone; LoggedInFragmentViewModel receives it.
     */
    private UserAgentOverrider getUserAgentOverrider() {
      return new UserAgentOverrider(App_AppComponentImpl.featureManagerProvider.get());
    }

    /**
     * Ten inputs. Worked count of fresh objects per call: CheckForUpdatesUseCase with its own
     * InstallSourceCheck and CasinoConfigSource, SetAppConfigurationUseCase, CountrySupportChecker
     * with a second InstallSourceCheck and an AppInfo2, SetApiKazumoCookieUseCase with a
     * DeviceInfoProvider, then a third InstallSourceCheck, a second AppInfo2 and a second
     * DeviceInfoProvider passed directly. FeatureManager, tracker and the PreviousUpdateData store
     * are shared.
     */
    private PerformLaunchChecksUseCase getPerformLaunchChecksUseCase() {
      return new PerformLaunchChecksUseCase(App_AppComponentImpl.getCheckForUpdatesUseCase(), getSetAppConfigurationUseCase(), getCountrySupportChecker(), getSetApiCookieUseCase(), App_AppComponentImpl.getAppInfo(), App_AppComponentImpl.getDeviceInfoProvider(), App_AppComponentImpl.getInstallSourceCheck(), App_AppComponentImpl.featureManagerProvider.get(), App_AppComponentImpl.trackingManagerProvider.get(),
          App_AppComponentImpl.protoSettingsDataStoreProvider.get());
    }

    private ResetBiometricSetupPromptCountUseCase getResetBiometricSetupPromptCountUseCase() {
      return new ResetBiometricSetupPromptCountUseCase(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    private ChangePasswordUseCase getChangePasswordUseCase() {
      return new ChangePasswordUseCase(App_AppComponentImpl.authRepositoryProvider.get());
    }

    /**
     * Over the LoginSessionStore; it lives inside UserSessionUpdater.
     */
    private SessionTerminator getSessionTerminator() {
      return new SessionTerminator(App_AppComponentImpl.loginSessionStoreProvider.get());
    }

    /**
     * Returns UserRemovalAction over the cached UserRepository; AppReviewViewModel receives it as
     * its second argument.
     */
    private UserRemovalAction getSetAppReviewShownUseCase() {
      return new UserRemovalAction(App_AppComponentImpl.userRepositoryProvider.get());
    }

    /**
     * Returns UserUpdateAction over the cached UserRepository; AppReviewViewModel receives it as
     * its third argument.
     */
    private UserUpdateAction getSetAppReviewDismissedUseCase() {
      return new UserUpdateAction(App_AppComponentImpl.userRepositoryProvider.get());
    }

    // Keys are the view model class names looked up by the view model factory.
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilt on every call. builderWithExpectedSize(25) only presizes the map, and build()
      // throws IllegalArgumentException if a key is put twice. Each key must equal a string in
      // ActivityCImpl.getViewModelKeys, or a view model allowed by that set finds no provider
      // here.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(25)
          .put("com.dravivo.feature.authentication.presentation.authentication.login.AlternativeLoginFragmentViewModel",
          (Provider) alternativeLoginFragmentViewModelProvider).put("com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateViewModel", (Provider) appFeaturesUpdateViewModelProvider)
          .put("com.dravivo.casino.ui.dialog.appreview.AppReviewViewModel", (Provider) appReviewViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel", (Provider) authenticationSharedViewModelProvider)
          .put("com.dravivo.casino.ui.loggedout.bankid.BankIdFragmentViewModel", (Provider) bankIdFragmentViewModelProvider)
          .put("com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsViewModel", (Provider) biometricSettingsViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.biometric.BiometricSetupFragmentViewModel",
          (Provider) biometricSetupFragmentViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.forgotpassword.CheckMailFragmentViewModel",
          (Provider) checkMailFragmentViewModelProvider).put("com.dravivo.feature.envconfig.presentation.EnvConfigViewModel", (Provider) envConfigViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ForgotPasswordFragmentViewModel",
          (Provider) forgotPasswordFragmentViewModelProvider).put("com.dravivo.casino.ui.loggedin.game.GameFragmentViewModel", (Provider) gameFragmentViewModelProvider)
          .put("com.dravivo.casino.ui.loggedin.game.GameSharedViewModel", (Provider) gameSharedViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.message.KycRequiredFragmentViewModel",
          (Provider) kycRequiredFragmentViewModelProvider).put("com.dravivo.casino.ui.loggedin.LoggedInFragmentViewModel", (Provider) loggedInFragmentViewModelProvider)
          .put("com.dravivo.casino.ui.loggedin.LoggedInSharedViewModel", (Provider) loggedInSharedViewModelProvider)
          .put("com.dravivo.casino.ui.loggedout.LoggedOutSharedViewModel", (Provider) loggedOutSharedViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.login.LoginFragmentViewModel", (Provider) loginFragmentViewModelProvider)
          .put("com.dravivo.casino.ui.main.MainViewModel", (Provider) mainViewModelProvider)
          .put("com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredViewModel", (Provider) permissionsRequiredViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.forgotpassword.ResetPasswordFragmentViewModel",
          (Provider) resetPasswordFragmentViewModelProvider).put("com.dravivo.feature.updater.presentation.sideload.SideloadUpdateFragmentViewModel", (Provider) sideloadUpdateFragmentViewModelProvider)
          .put("com.dravivo.casino.ui.loggedout.signup.SignUpFragmentViewModel", (Provider) signUpFragmentViewModelProvider)
          .put("com.dravivo.feature.updater.presentation.updater.UpdaterFragmentViewModel", (Provider) updaterFragmentViewModelProvider)
          .put("com.dravivo.feature.updater.presentation.UpdaterSharedViewModel", (Provider) updaterSharedViewModelProvider)
          .put("com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragmentViewModel",
          (Provider) welcomeFragmentViewModelProvider).build();
    }

    /**
     * Stores both parents before initialize() creates the providers that point back to them.
     */
    private ViewModelCImpl(App_AppComponentImpl App_AppComponentImpl,
        ActivityRetainedCImpl ActivityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      this.ActivityRetainedCImpl = ActivityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    // Creates the view model registered under the given id.
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final App_AppComponentImpl App_AppComponentImpl;

      private final ActivityRetainedCImpl ActivityRetainedCImpl;

      private final ViewModelCImpl ViewModelCImpl;

      /**
       * Ids 0 to 24 match the order the providers are assigned in initialize(); the switch in
       * get() must use the same numbering.
       */
      private final int id;

      SwitchingProvider(App_AppComponentImpl App_AppComponentImpl,
          ActivityRetainedCImpl ActivityRetainedCImpl, ViewModelCImpl ViewModelCImpl, int id) {
        this.App_AppComponentImpl = App_AppComponentImpl;
        this.ActivityRetainedCImpl = ActivityRetainedCImpl;
        this.ViewModelCImpl = ViewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Every call builds a new view model; use cases come from fresh getter calls, singletons
        // from the application component.
        switch (id) {
          case 0:
          // Takes only shared objects, the LoginSessionStore and the tracker.
          return (T) new AlternativeLoginFragmentViewModel(App_AppComponentImpl.loginSessionStoreProvider.get(), App_AppComponentImpl.trackingManagerProvider.get());

          case 1:
          // All six use cases are built over the one cached SessionRepository, so they
          // operate on the same repository instance.
          return (T) new AppFeaturesUpdateViewModel(ViewModelCImpl.getShouldShowAppFeaturesUpdateUseCase(), ViewModelCImpl.getSetAppFeaturesUpdateSeenUseCase(), ViewModelCImpl.getGetAppFeaturesUpdateUseCase(), ViewModelCImpl.getSetAppFeaturesUpdateDismissedUseCase(), ViewModelCImpl.getSyncAppFeaturesUpdateUseCase(), ViewModelCImpl.getResetAppFeaturesUpdateUseCase());

          case 2:
          return (T) new AppReviewViewModel(App_AppComponentImpl.trackingManagerProvider.get(), ViewModelCImpl.getSetAppReviewShownUseCase(), ViewModelCImpl.getSetAppReviewDismissedUseCase());

          case 3:
          // Needs no dependencies, yet each get() still returns a new instance.
          return (T) new AuthenticationSharedViewModel();

          case 4:
          // A new tracking-cookie writer alongside the shared tracker.
          return (T) new BankIdFragmentViewModel(App_AppComponentImpl.trackingManagerProvider.get(), ViewModelCImpl.getTrackingCookieWriter());

          case 5:
          // Both biometric use cases wrap the same LoginSessionStore, so reading and setting the
          // flag go through one store.
          return (T) new BiometricSettingsViewModel(ViewModelCImpl.getIsBiometricAuthEnabledUseCase(), ViewModelCImpl.getSetBiometricAuthEnabledUseCase(), App_AppComponentImpl.trackingManagerProvider.get());

          case 6:
          // Both use cases are built for this view model over the shared LoginSessionStore.
          return (T) new BiometricSetupFragmentViewModel(ViewModelCImpl.getIncrementLoginAttemptUseCase(), ViewModelCImpl.getSetBiometricAuthEnabledUseCase(), App_AppComponentImpl.trackingManagerProvider.get());

          case 7:
          return (T) new CheckMailFragmentViewModel(App_AppComponentImpl.trackingManagerProvider.get());

          case 8:
          // Reads and writes through the same ConfigMessage DataStore: the get use case comes from
          // the application component, the update use case from here.
          return (T) new EnvConfigViewModel(App_AppComponentImpl.getEnvConfigProvider(), App_AppComponentImpl.getGetCurrentEnvironmentConfigUseCase(), ViewModelCImpl.getUpdateCurrentEnvironmentConfigUseCase());

          case 9:
          // Combines a new CheckAccountExistsUseCase over the cached AuthRepository with the cache
          // config and the tracker.
          return (T) new ForgotPasswordFragmentViewModel(ViewModelCImpl.getCheckAccountExistsUseCase(), AppModule.INSTANCE.provideCacheConfig(), App_AppComponentImpl.trackingManagerProvider.get());

          case 10:
          // A new CasinoEnv and JsonParser with the cached FeatureManager.
          return (T) new GameFragmentViewModel(App_AppComponentImpl.getCasinoEnv(), App_AppComponentImpl.featureManagerProvider.get(), new JsonParser());

          case 11:
          return (T) new GameSharedViewModel();

          case 12:
          // Gets a new Environment built for this view model.
          return (T) new KycRequiredFragmentViewModel(App_AppComponentImpl.getEnvironment());

          case 13:
          // Seven inputs; the LiveChatClient, AppConfiguration and tracker are shared, while the
          // user-agent, currency, pay-and-play and tracking-cookie helpers are built for this view
          // model.
          return (T) new LoggedInFragmentViewModel(ViewModelCImpl.getUserAgentOverrider(), ViewModelCImpl.getGetUserCurrencyCodeUseCase(), ViewModelCImpl.getCheckPayAndPlayUrlUseCase(), App_AppComponentImpl.appConfigurationProvider.get(),
              App_AppComponentImpl.liveChatClientProvider.get(), App_AppComponentImpl.trackingManagerProvider.get(), ViewModelCImpl.getTrackingCookieWriter());

          case 14:
          // Its single input is built fresh over the cached UserRepository and FeatureManager.
          return (T) new LoggedInSharedViewModel(ViewModelCImpl.getCheckShouldShowAppReviewUseCase());

          case 15:
          // No dependencies; a new instance on every get().
          return (T) new LoggedOutSharedViewModel();

          case 16:
          // Eight inputs. GetUserAuthTokenUseCase, GetSavedCredentialsUseCase and
          // IsBiometricAuthEnabledUseCase each appear twice, once passed here and once nested in
          // CredentialLoginUseCase or LoginUseCase.
          return (T) new LoginFragmentViewModel(ViewModelCImpl.getCredentialLoginUseCase(), ViewModelCImpl.getGetUserAuthTokenUseCase(), ViewModelCImpl.getGetSavedCredentialsUseCase(), ViewModelCImpl.getIsBiometricAuthEnabledUseCase(), ViewModelCImpl.getLoginUseCase(), ViewModelCImpl.getLoginErrorHandler(),
              App_AppComponentImpl.trackingManagerProvider.get(), AppModule.INSTANCE.provideCacheConfig());

          case 17:
          // Fifteen inputs, the widest constructor in this component. Worked count: Environment is
          // built three times, inside TrackingCookieSync, SessionCookieWriter and
          // NativePayAndPlayCookieCleaner, while the LoginSessionStore, LiveChatClient,
          // AppConfiguration and repositories beneath are shared.
          return (T) new MainViewModel(ViewModelCImpl.getNetworkStateLiveData(), App_AppComponentImpl.appConfigurationProvider.get(), App_AppComponentImpl.getCasinoEnv(), App_AppComponentImpl.loginSessionStoreProvider.get(), ViewModelCImpl.getSessionLoginMethodUseCase(),
              ViewModelCImpl.getPerformLaunchChecksUseCase(), ViewModelCImpl.getTouchSessionUseCase(), ViewModelCImpl.getUserSessionUpdater(), ViewModelCImpl.getLogoutHandler(), ViewModelCImpl.getGetSessionSummaryUseCase(), ViewModelCImpl.getTrackingCookieSync(), ViewModelCImpl.getSessionCookieWriter(), ViewModelCImpl.getRoutesUseCase(), ViewModelCImpl.getLiveChatUseCase(), ViewModelCImpl.getNativePayAndPlayCookieCleaner());

          case 18:
          // Takes only the shared tracker.
          return (T) new PermissionsRequiredViewModel(App_AppComponentImpl.trackingManagerProvider.get());

          case 19:
          // Takes two AuthRepository-based use cases, one that changes the password and one that
          // validates the reset ticket, both over the same cached repository.
          return (T) new ResetPasswordFragmentViewModel(ViewModelCImpl.getChangePasswordUseCase(), ViewModelCImpl.getAuthRepositoryUseCase(), App_AppComponentImpl.trackingManagerProvider.get(), AppModule.INSTANCE.provideCacheConfig());

          case 20:
          // Its RetrieveUpdateUseCase reaches the same cached VersionRepository the downloader
          // worker uses.
          return (T) new SideloadUpdateFragmentViewModel(App_AppComponentImpl.trackingManagerProvider.get(), App_AppComponentImpl.getRetrieveUpdateUseCase());

          case 21:
          // The shared tracker plus a new tracking-cookie writer.
          return (T) new SignUpFragmentViewModel(App_AppComponentImpl.trackingManagerProvider.get(), ViewModelCImpl.getTrackingCookieWriter());

          case 22:
          // This view model's AppUpdateManager comes from its own ClientFactory.createClient
          // call. UpdaterFragment gets a separate call through ActivityCImpl, and nothing here
          // caches either.
          return (T) new UpdaterFragmentViewModel(ViewModelCImpl.getNetworkStateLiveData(), App_AppComponentImpl.trackingManagerProvider.get(), ViewModelCImpl.getAppUpdateManager(), AppModule.INSTANCE.provideCacheConfig());

          case 23:
          // No dependencies; a new instance on every get().
          return (T) new UpdaterSharedViewModel();

          case 24:
          // As with the login view model, saved-credentials and biometric-enabled use cases appear
          // twice, once directly and once inside LoginUseCase. getEnvironment() also runs twice,
          // here and inside SetWebViewCookiesUseCase, giving two Environment objects.
          return (T) new WelcomeFragmentViewModel(App_AppComponentImpl.getEnvironment(), ViewModelCImpl.getVerifyCredentialsUseCase(), ViewModelCImpl.getRequestPasswordResetUseCase(), ViewModelCImpl.getGetSavedCredentialsUseCase(), ViewModelCImpl.getLoginUseCase(), ViewModelCImpl.getLoginErrorHandler(), ViewModelCImpl.getIsBiometricAuthEnabledUseCase(),
              ViewModelCImpl.getGetAccountStatusUseCase(), App_AppComponentImpl.loginSessionStoreProvider.get(), App_AppComponentImpl.trackingManagerProvider.get());

          // Any id outside 0 to 24 ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It holds no providers of its own: it injects MainActivity, builds
   * fragment components and hands out the view-model factory, all drawing on the application
   * component.
   */
  private static final class ActivityCImpl extends BaseComponent {
    private final ActivityCImpl ActivityCImpl = this;

    private final App_AppComponentImpl App_AppComponentImpl;

    private final ActivityRetainedCImpl ActivityRetainedCImpl;

    /**
     * Built the same way as ViewModelCImpl.getAppUpdateManager, with a new manager per call.
     */
    private AppUpdateManager getAppUpdateManager() {
      return ClientFactory.INSTANCE.createClient(ApplicationContextModule_ProvideContextFactory.provideContext(App_AppComponentImpl.appModule));
    }

    /**
     * New per call from the cached AppConfiguration; LoginFragment is its only reader.
     */
    private SiteKeyProvider getSiteKeyProvider() {
      return AppModule.INSTANCE.provideSiteKey(App_AppComponentImpl.appConfigurationProvider.get());
    }

    /**
     * Returns an ExternalAppHelper made by PaymentAppModule.createPaymentApps from the cached
     * FeatureManager; each web-fragment injection gets a new one.
     */
    private ExternalAppHelper getFeatureFlagsProvider() {
      return PaymentAppModule.INSTANCE.createPaymentApps(App_AppComponentImpl.featureManagerProvider.get());
    }

    /**
     * Sets two fields on the activity, both from cached singletons, so every MainActivity instance
     * shares one FeatureManager and one Router.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectFeatureManager(instance, App_AppComponentImpl.featureManagerProvider.get());
      MainActivityMembersInjector.injectWrapperRouter(instance, App_AppComponentImpl.routerProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the allowed view-model keys with a new ViewModelCBuilder rooted at this activity's
      // retained component, so view models created here get that retained component as parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(App_AppComponentImpl, ActivityRetainedCImpl));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Public entry point; delegates to the private injector.
      injectMainActivity2(mainActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call; fragments built from it share this activity component.
      return new FragmentCBuilder(App_AppComponentImpl, ActivityRetainedCImpl, ActivityCImpl);
    }

    public Set<String> getViewModelKeys() {
      // ImmutableSet.of takes six fixed arguments and the rest as an array, 25 strings in all,
      // matching the 25 entries of ViewModelCImpl.getHiltViewModelMap. Some keys come from helper
      // methods and others from Class.getName; if two yield the same string the set keeps one. A
      // new view model needs its key here and its provider in that map under the same string.
      return ImmutableSet.of(AlternativeLoginFragmentViewModelKey.alternativeLoginFragmentViewModelKey(), AppFeaturesUpdateViewModel.class.getName(),
          AppReviewViewModel.class.getName(), AuthenticationSharedViewModel.class.getName(), BankIdFragmentViewModel.class.getName(), BiometricSettingsViewModel.class.getName(),
          new String[]{BiometricSetupFragmentViewModelKey.getKey(),
          CheckMailFragmentViewModelKey.getKey(),
          EnvConfigViewModelKey.getViewModelKey(),
          ForgotPasswordFragmentViewModelKey.getKey(),
          GameFragmentViewModel.class.getName(), GameSharedViewModel.class.getName(),
          KycRequiredFragmentViewModelKey.kycRequiredFragmentViewModelKey(),
          LoggedInFragmentViewModel.class.getName(), LoggedInSharedViewModel.class.getName(), LoggedOutSharedViewModel.class.getName(),
          LoginFragmentViewModelKey.loginFragmentViewModelKey(),
          MainViewModelKey.getKey(),
          PermissionsRequiredViewModelKey.getViewModelKey(),
          ResetPasswordFragmentViewModelKey.getKey(),
          SideloadViewModelKeyProvider.getViewModelKey(),
          SignUpFragmentViewModel.class.getName(),
          UpdaterViewModelKeyProvider.getViewModelKey(), UpdaterSharedViewModel.class.getName(),
          WelcomeViewModelKey.getViewModelKey()});
    }

    /**
     * Keeps only the two parent references.
     */
    private ActivityCImpl(App_AppComponentImpl App_AppComponentImpl,
        ActivityRetainedCImpl ActivityRetainedCImpl, Activity activityParam) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      this.ActivityRetainedCImpl = ActivityRetainedCImpl;
    }
  }

  /**
   * Per-fragment component: each inject method writes fields into one fragment type through that
   * type's field-injector helper, taking singletons from the application component and
   * activity-level helpers from ActivityCImpl.
   */
  private static final class FragmentCImpl extends BaseFragmentComponent {
    private final FragmentCImpl FragmentCImpl = this;

    private final App_AppComponentImpl App_AppComponentImpl;

    private final ActivityRetainedCImpl ActivityRetainedCImpl;

    private final ActivityCImpl ActivityCImpl;

    /**
     * Both values are built at injection time: a new CasinoConfigSource and a new AppInfo2.
     */
    private AndroidVersionUnsupportedFragment injectAndroidVersionUnsupportedFragment(
        AndroidVersionUnsupportedFragment instance) {
      AndroidVersionUnsupportedFragmentFieldInjector.injectUpdaterEnv(instance, App_AppComponentImpl.getCasinoConfigSource());
      AndroidVersionUnsupportedFragmentFieldInjector.injectAppPackageInfoProvider(instance, App_AppComponentImpl.getAppInfo());
      return instance;
    }

    /**
     * The first six calls are the web-fragment set also used for LoggedInFragment and
     * SignUpFragment; BankIdFragment adds only the FeatureManager. CasinoEnv, AppInfo2,
     * ExternalAppHelper and JsonParser are new for this fragment, while LiveChatClient, Router and
     * FeatureManager are the cached singletons.
     */
    private BankIdFragment injectBankIdFragment(BankIdFragment instance) {
      WebFragmentInjector.injectAppInfo(instance, App_AppComponentImpl.getAppInfo());
      WebFragmentInjector.injectFeatureFlagsProvider(instance, ActivityCImpl.getFeatureFlagsProvider());
      WebFragmentInjector.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      WebFragmentInjector.injectJsonParser(instance, new JsonParser());
      WebFragmentInjector.injectLiveChatRepository(instance, App_AppComponentImpl.liveChatClientProvider.get());
      WebFragmentInjector.injectRouter(instance, App_AppComponentImpl.routerProvider.get());
      BankIdFragmentMembersInjector.injectFeatureManager(instance, App_AppComponentImpl.featureManagerProvider.get());
      return instance;
    }

    /**
     * Receives the cached FragmentFactory and Router together with a new CasinoEnv, JsonParser and
     * AppInfo2.
     */
    private GameFragment injectGameFragment(GameFragment instance) {
      GameFragmentMembersInjector.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      GameFragmentMembersInjector.injectJsonParser(instance, new JsonParser());
      GameFragmentMembersInjector.injectAppInfo(instance, App_AppComponentImpl.getAppInfo());
      GameFragmentMembersInjector.injectFragmentFactory(instance, App_AppComponentImpl.fragmentFactoryProvider.get());
      GameFragmentMembersInjector.injectRouter(instance, App_AppComponentImpl.routerProvider.get());
      return instance;
    }

    /**
     * A new CasinoEnv and AppInfo2 per injection.
     */
    private GenericErrorFragment injectGenericErrorFragment(GenericErrorFragment instance) {
      GenericErrorFragmentFields.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      GenericErrorFragmentFields.injectAppPackageInfoProvider(instance, App_AppComponentImpl.getAppInfo());
      return instance;
    }

    /**
     * The web-fragment set plus two extras: the FeatureManager and the cached FragmentFactory, the
     * same AppFragmentFactory that GameFragment gets.
     */
    private LoggedInFragment injectLoggedInFragment(LoggedInFragment instance) {
      WebFragmentInjector.injectAppInfo(instance, App_AppComponentImpl.getAppInfo());
      WebFragmentInjector.injectFeatureFlagsProvider(instance, ActivityCImpl.getFeatureFlagsProvider());
      WebFragmentInjector.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      WebFragmentInjector.injectJsonParser(instance, new JsonParser());
      WebFragmentInjector.injectLiveChatRepository(instance, App_AppComponentImpl.liveChatClientProvider.get());
      WebFragmentInjector.injectRouter(instance, App_AppComponentImpl.routerProvider.get());
      LoggedInFragmentMembersInjector.injectFeatureManager(instance, App_AppComponentImpl.featureManagerProvider.get());
      LoggedInFragmentMembersInjector.injectFragmentFactory(instance, App_AppComponentImpl.fragmentFactoryProvider.get());
      return instance;
    }

    /**
     * Gets a new Environment built at injection time.
     */
    private LoginErrorFragment injectLoginErrorFragment(LoginErrorFragment instance) {
      LoginErrorFragmentMembersInjector.injectEnvironment(instance, App_AppComponentImpl.getEnvironment());
      return instance;
    }

    /**
     * The site-key provider comes from ActivityCImpl, over the cached AppConfiguration.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragmentMembersInjector.injectSiteKeyProvider(instance, ActivityCImpl.getSiteKeyProvider());
      return instance;
    }

    /**
     * The CasinoEnv is new per injection; the reporter is the shared tracker.
     * PlayStoreUnsupportedRegionFragment and UnsupportedRegionFragment receive the same pair.
     */
    private MaintenanceFragment injectMaintenanceFragment(MaintenanceFragment instance) {
      MaintenanceFragmentFields.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      MaintenanceFragmentFields.injectReporter(instance, App_AppComponentImpl.trackingManagerProvider.get());
      return instance;
    }

    /**
     * A new CasinoConfigSource and AppInfo2, as AndroidVersionUnsupportedFragment and
     * SideloadUpdateFragment also receive.
     */
    private PermissionsRequiredFragment injectPermissionsRequiredFragment(
        PermissionsRequiredFragment instance) {
      PermissionsRequiredFragmentFieldInjector.injectCasinoConfigSource(instance, App_AppComponentImpl.getCasinoConfigSource());
      PermissionsRequiredFragmentFieldInjector.injectAppPackageInfoProvider(instance, App_AppComponentImpl.getAppInfo());
      return instance;
    }

    private PlayStoreUnsupportedRegionFragment injectPlayStoreUnsupportedRegionFragment(
        PlayStoreUnsupportedRegionFragment instance) {
      PlayStoreUnsupportedRegionFragmentFields.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      PlayStoreUnsupportedRegionFragmentFields.injectReporter(instance, App_AppComponentImpl.trackingManagerProvider.get());
      return instance;
    }

    /**
     * The formatter is built at injection time from the application Context.
     */
    private SessionSummaryFragment injectSessionSummaryFragment2(SessionSummaryFragment instance) {
      SessionSummaryFragmentMembersInjector.injectCurrencyFormatter(instance, App_AppComponentImpl.getCurrencyFormatter());
      return instance;
    }

    private SideloadUpdateFragment injectSideloadUpdateFragment(SideloadUpdateFragment instance) {
      SideloadUpdateFragmentFieldSetters.injectCasinoConfigSource(instance, App_AppComponentImpl.getCasinoConfigSource());
      SideloadUpdateFragmentFieldSetters.injectAppPackageInfoProvider(instance, App_AppComponentImpl.getAppInfo());
      return instance;
    }

    /**
     * Only the six web-fragment fields; unlike BankIdFragment and LoggedInFragment it gets no
     * FeatureManager.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      WebFragmentInjector.injectAppInfo(instance, App_AppComponentImpl.getAppInfo());
      WebFragmentInjector.injectFeatureFlagsProvider(instance, ActivityCImpl.getFeatureFlagsProvider());
      WebFragmentInjector.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      WebFragmentInjector.injectJsonParser(instance, new JsonParser());
      WebFragmentInjector.injectLiveChatRepository(instance, App_AppComponentImpl.liveChatClientProvider.get());
      WebFragmentInjector.injectRouter(instance, App_AppComponentImpl.routerProvider.get());
      return instance;
    }

    private UnsupportedRegionFragment injectUnsupportedRegionFragment(
        UnsupportedRegionFragment instance) {
      UnsupportedRegionFragmentFields.injectCasinoEnv(instance, App_AppComponentImpl.getCasinoEnv());
      UnsupportedRegionFragmentFields.injectReporter(instance, App_AppComponentImpl.trackingManagerProvider.get());
      return instance;
    }

    /**
     * Three fields: a new CasinoConfigSource, a manager from ActivityCImpl, and the shared
     * tracker.
     */
    private UpdaterFragment injectUpdaterFragment(UpdaterFragment instance) {
      UpdaterFragmentFieldSetters.injectCasinoConfigSource(instance, App_AppComponentImpl.getCasinoConfigSource());
      // ActivityCImpl calls ClientFactory.createClient on each request, so this fragment's
      // manager is a separate call from the view model's.
      UpdaterFragmentFieldSetters.injectAppUpdateManager(instance, ActivityCImpl.getAppUpdateManager());
      UpdaterFragmentFieldSetters.injectTrackingManager(instance, App_AppComponentImpl.trackingManagerProvider.get());
      return instance;
    }

    /**
     * Public entry points in this class delegate to the private injectors, which return the
     * instance they were given.
     */
    @Override
    public void injectFragment(PermissionsRequiredFragment permissionsRequiredFragment) {
      injectPermissionsRequiredFragment(permissionsRequiredFragment);
    }

    /**
     * Empty body: this component sets no field of BiometricSetupFragment, and the same holds for
     * each other empty inject method below.
     */
    @Override
    public void injectBiometricSetupFragment(BiometricSetupFragment biometricSetupFragment) {
    }

    @Override
    public void injectFragment(EnvConfigFragment envConfigFragment) {
    }

    @Override
    public void inject(UnsupportedRegionFragment unsupportedRegionFragment) {
      injectUnsupportedRegionFragment(unsupportedRegionFragment);
    }

    @Override
    public void inject(AppReviewBottomSheetFragment appReviewBottomSheetFragment) {
    }

    /**
     * Delegates to the activity so that a fragment and its activity use the same key set and the
     * same retained parent for their view models.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return ActivityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBiometricSettingsBottomSheetFragment(BiometricSettingsBottomSheetFragment biometricSettingsBottomSheetFragment) {
    }

    @Override
    public void inject(SessionExpiredFragment sessionExpiredFragment) {
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
    }

    @Override
    public void inject(AccountTakeoverFragment accountTakeoverFragment) {
    }

    @Override
    public void inject(LoginErrorFragment loginErrorFragment) {
      injectLoginErrorFragment(loginErrorFragment);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    @Override
    public void inject(KycRequiredFragment kycRequiredFragment) {
    }

    @Override
    public void injectAppFeaturesUpdateContent(AppFeaturesUpdateContent appFeaturesUpdateContent) {
    }

    @Override
    public void inject(GameFragment gameFragment) {
      injectGameFragment(gameFragment);
    }

    @Override
    public void injectFragment(WelcomeFragment welcomeFragment) {
    }

    @Override
    public void injectFragment(UpdaterFragment updaterFragment) {
      injectUpdaterFragment(updaterFragment);
    }

    @Override
    public void inject(GenericErrorFragment genericErrorFragment) {
      injectGenericErrorFragment(genericErrorFragment);
    }

    @Override
    public void injectFragment(AndroidVersionUnsupportedFragment androidVersionUnsupportedFragment) {
      injectAndroidVersionUnsupportedFragment(androidVersionUnsupportedFragment);
    }

    @Override
    public void injectLaunchFragment(LaunchFragment launchFragment) {
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void injectAppFeaturesUpdateIntro(AppFeaturesUpdateIntro appFeaturesUpdateIntro) {
    }

    @Override
    public void inject(BankIdFragment bankIdFragment) {
      injectBankIdFragment(bankIdFragment);
    }

    @Override
    public void injectSessionSummaryFragment(SessionSummaryFragment sessionSummaryFragment) {
      injectSessionSummaryFragment2(sessionSummaryFragment);
    }

    @Override
    public void injectCheckMailFragment(CheckMailFragment checkMailFragment) {
    }

    @Override
    public void inject(AlternativeLoginFragment alternativeLoginFragment) {
    }

    @Override
    public void inject(MaintenanceFragment maintenanceFragment) {
      injectMaintenanceFragment(maintenanceFragment);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void injectFragment(SideloadUpdateFragment sideloadUpdateFragment) {
      injectSideloadUpdateFragment(sideloadUpdateFragment);
    }

    @Override
    public void inject(PlayStoreUnsupportedRegionFragment playStoreUnsupportedRegionFragment) {
      injectPlayStoreUnsupportedRegionFragment(playStoreUnsupportedRegionFragment);
    }

    @Override
    public void inject(LoggedInFragment loggedInFragment) {
      injectLoggedInFragment(loggedInFragment);
    }

    /**
     * Keeps only the three parent references.
     */
    private FragmentCImpl(App_AppComponentImpl App_AppComponentImpl,
        ActivityRetainedCImpl ActivityRetainedCImpl, ActivityCImpl ActivityCImpl,
        Fragment fragmentParam) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      this.ActivityRetainedCImpl = ActivityRetainedCImpl;
      this.ActivityCImpl = ActivityCImpl;
    }
  }

  /**
   * Collects the two per-view-model inputs before build(). Both setters reject null at once,
   * build() throws IllegalStateException if either was never set, and the builder may be built
   * again, each time giving a new ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final App_AppComponentImpl App_AppComponentImpl;

    private final ActivityRetainedCImpl ActivityRetainedCImpl;

    @Override
    public BaseDelegate build() {
      // The checks run in this order, so when both inputs are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(App_AppComponentImpl, ActivityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelCBuilder(App_AppComponentImpl App_AppComponentImpl,
        ActivityRetainedCImpl ActivityRetainedCImpl) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      this.ActivityRetainedCImpl = ActivityRetainedCImpl;
    }
  }

  /**
   * Needs a fragment before build(): a null one is refused by the setter with a
   * NullPointerException, a missing one by build() with an IllegalStateException.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final App_AppComponentImpl App_AppComponentImpl;

    private final ActivityRetainedCImpl ActivityRetainedCImpl;

    private final ActivityCImpl ActivityCImpl;

    @Override
    public BaseFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(App_AppComponentImpl, ActivityRetainedCImpl, ActivityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(App_AppComponentImpl App_AppComponentImpl,
        ActivityRetainedCImpl ActivityRetainedCImpl, ActivityCImpl ActivityCImpl) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      this.ActivityRetainedCImpl = ActivityRetainedCImpl;
      this.ActivityCImpl = ActivityCImpl;
    }
  }

  /**
   * Same rule for the activity: a null is refused by the setter, a missing one by build().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final App_AppComponentImpl App_AppComponentImpl;

    private final ActivityRetainedCImpl ActivityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(App_AppComponentImpl, ActivityRetainedCImpl, activity);
    }

    private ActivityCBuilder(App_AppComponentImpl App_AppComponentImpl,
        ActivityRetainedCImpl ActivityRetainedCImpl) {
      this.App_AppComponentImpl = App_AppComponentImpl;
      this.ActivityRetainedCImpl = ActivityRetainedCImpl;
    }
  }

  /**
   * Needs no inputs: build() returns a new retained component over the same application component
   * on every call.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final App_AppComponentImpl App_AppComponentImpl;

    @Override
    public BaseListenerSet build() {
      return new ActivityRetainedCImpl(App_AppComponentImpl);
    }

    private ActivityRetainedCBuilder(App_AppComponentImpl App_AppComponentImpl) {
      this.App_AppComponentImpl = App_AppComponentImpl;
    }
  }
}
