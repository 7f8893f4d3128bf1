package notifications

/**
 * The notifications API; no caller sends a request through it yet.
 */
interface NotificationsService
