/*
 * Forwards Timber log calls to Sentry, filtered by a remote feature string that is read once when
 * the logger is built. The init block calls Sentry.init. Its callback takes the DSN from the
 * manifest, picks the environment from the build type and turns on Sentry debug output for
 * "verbose". It also attaches a random user id and installs a before-send filter that drops DEBUG
 * events.
 */
package app.logging

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import casino.buildconfig.BuildInfo
import feature.flags.FeatureManager
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.protocol.User
import timber.log.Timber
import java.util.UUID

class SentryLogger(
  context: Context,
  buildTypeChecker: BuildInfo,
  featureManager: FeatureManager,
) : Timber.Tree() {

  private val context = context
  /**
   * This is declared before the init block, so it is already set when configureSentry reads it
   * during Sentry.init.
   */
  private val logLevel = featureManager.getFeatureString("casino_RemoteLogging_level")

  init {
    Sentry.init { options: SentryOptions ->
      configureSentry(this, buildTypeChecker, options)
    }
  }

  /**
   * With "verbose" every handled priority is sent, and ASSERT maps to FATAL. With "error" only
   * WARN and ERROR are sent. Any other value, null included, sends nothing. A throwable on WARN or
   * ERROR becomes a second, separate exception event.
   */
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    when (priority) {
      Log.DEBUG, Log.VERBOSE -> {
        if (logLevel == "verbose") {
          Sentry.captureMessage(message, SentryLevel.DEBUG)
        }
      }
      Log.ASSERT -> {
        if (logLevel == "verbose") {
          Sentry.captureMessage(message, SentryLevel.FATAL)
        }
      }
      Log.INFO -> {
        if (logLevel == "verbose") {
          Sentry.captureMessage(message, SentryLevel.INFO)
        }
      }
      Log.WARN -> {
        if (logLevel == "verbose" || logLevel == "error") {
          Sentry.captureMessage(message, SentryLevel.WARNING)
          if (t != null) {
            Sentry.captureException(t)
          }
        }
      }
      Log.ERROR -> {
        if (logLevel == "verbose" || logLevel == "error") {
          Sentry.captureMessage(message, SentryLevel.ERROR)
          if (t != null) {
            Sentry.captureException(t)
          }
        }
      }
    }
  }

  /**
   * This throws when the manifest meta-data lacks the DSN key. It runs inside Sentry.init, so
   * construction of the logger fails.
   */
  private fun readDsn(context: Context): String {
    val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    return metaData.getString("io.sentry.dsn")
      ?: throw IllegalStateException("Error getting Sentry DSN from manifest")
  }

  private fun applyLogLevel(options: SentryOptions, logLevel: String?) {
    options.isDebug = logLevel == "verbose"
  }

  private fun attachUser(options: SentryOptions) {
    // A fresh id is made for each logger instance.
    val user = User()
    user.setId(UUID.randomUUID().toString())
    Sentry.setUser(user)
  }

  companion object {
    private fun configureSentry(
      sentryLogger: SentryLogger,
      buildTypeChecker: BuildInfo,
      options: SentryOptions,
    ) {
      options.apply {
        dsn = sentryLogger.readDsn(sentryLogger.context)
        environment = if (buildTypeChecker.isDebugBuild) "dev" else "production"
        setBeforeSend { event: SentryEvent, hint: Hint -> filterEvent(event, hint) }
      }
      sentryLogger.applyLogLevel(options, sentryLogger.logLevel)
      sentryLogger.attachUser(options)
    }

    // Drops debug-level events before they are sent.
    private fun filterEvent(event: SentryEvent, hint: Hint): SentryEvent? {
      // Returning null tells Sentry to discard the event.
      return if (SentryLevel.DEBUG == event.level) {
        null
      } else {
        event
      }
    }
  }
}
