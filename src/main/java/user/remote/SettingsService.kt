package user.remote

/**
 * The settings API; no caller sends a request through it yet.
 */
interface SettingsService
