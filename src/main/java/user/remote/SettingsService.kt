package user.remote

/**
 * The Retrofit interface of the settings API that CasinoDataModule.provideSettingsApi creates; it declares no requests.
 */
interface SettingsService
