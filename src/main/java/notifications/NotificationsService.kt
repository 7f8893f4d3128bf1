package notifications

/**
 * The Retrofit interface of the notifications API that CasinoDataModule.provideNotificationsApi creates; it declares no requests.
 */
interface NotificationsService
