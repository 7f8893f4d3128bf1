/*
 * Refreshes the app's game home-screen widgets in the background by loading game data, then
 * drawing each game's images into the widget views. doWork calls the use case. On success it
 * clears the cache directory and builds one set of views per widget kind (small and large). For
 * each shown game, Glide loads the background and logo as bitmaps off the main thread, and a
 * deep-link click intent is attached. Failed loads end the work as a failure, while thrown
 * exceptions ask WorkManager to retry.
 */
package com.dravivo.casino.ui.widget.games.data

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.casino.tracking.GamesLoadResult as GamesResult
import app.casino.tracking.GetGamesDataUseCase
import com.dravivo.casino.ui.widget.games.GamesWidgetProviderLarge
import com.dravivo.casino.ui.widget.games.GamesWidgetProviderSmall
import com.dravivo.data.casino.model.games.GameItem
import fileutils.clearDirectory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import model.WidgetInfo
import navigation.R
import app.util.dpToPx

class GamesWidgetWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val getGamesDataUseCase: GetGamesDataUseCase
) : CoroutineWorker(context, workerParams) {

    /**
     * A result that is not a success ends as Result.failure, so WorkManager does not run it again.
     * Only a thrown exception leads to Result.retry.
     */
    override suspend fun doWork(): Result {
        return try {
            val result = getGamesDataUseCase()

            if (result is GamesResult.GamesLoadSuccess) {
                AppLogger.info("Games data successfully saved locally.")
                // The cache is cleared before the widgets are redrawn, so image loads for this run
                // happen after the clear.
                clearImageCache(context)
                updateWidgetWithGames(context, result)
                return Result.success()
            } else {
                AppLogger.warn(
                    "Failed to fetch games: ${(result as GamesResult.Error).message}"
                )
                return Result.failure()
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Error in GamesDataWorker")
            // retry if fail for any reason
            Result.retry()
        }
    }

    /**
     * Hands the app's cache directory to clearDirectory. The context passed in shadows the
     * worker's own field of the same name.
     */
    private fun clearImageCache(context: Context) {
        val cacheDir = context.cacheDir
        clearDirectory(cacheDir)
    }

    /**
     * Maps a game's position to its (background view id, logo view id) pair for the given layout.
     * The small layout returns the first slot for every index. The large layout has four numbered
     * slots plus a default pair for any other index, and an unknown type also falls back to the
     * first slot.
     */
    private fun getImageViewIds(index: Int, widgetType: String): Pair<Int, Int> {
        return when (widgetType) {
            "widget_small" -> {
                when (index) {
                    0 -> Pair(R.id.ivGameAreaBackground, R.id.iv_game_0)
                    else -> Pair(R.id.ivGameAreaBackground, R.id.iv_game_0)
                }
            }

            "widget_large" -> {
                when (index) {
                    0 -> Pair(R.id.ivGameAreaBackground, R.id.iv_game_0)
                    1 -> Pair(R.id.ivGameAreaBackground1, R.id.iv_game_1)
                    2 -> Pair(R.id.ivGameAreaBackground2, R.id.iv_game_2)
                    3 -> Pair(R.id.ivGameAreaBackground3, R.id.iv_game_3)
                    else -> Pair(R.id.ivGameAreaBackgroundDefault, R.id.iv_game_default)
                }
            }

            else -> Pair(R.id.ivGameAreaBackground, R.id.iv_game_0)
        }
    }

    private suspend fun loadRoundedImageAndSave(
        context: Context, imageUrl: String, radius: Int
    ): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val widthPx = context.dpToPx(64)
            val heightPx = context.dpToPx(64)

            // CenterCrop comes first so the image fills the 64dp square before the corners are
            // rounded; RoundedCorners is added only for a positive radius.
            val transformations = mutableListOf<Transformation<Bitmap>>(CenterCrop())
            if (radius > 0) transformations.add(RoundedCorners(radius))

            Glide.with(context).asBitmap().load(imageUrl).apply {
                // A size override is applied only when both conversions give positive pixel
                // values.
                if (widthPx > 0 && heightPx > 0) {
                    override(widthPx, heightPx)
                }
                transform(*transformations.toTypedArray())
            }.submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun createClickIntent(context: Context, game: GameItem, index: Int): PendingIntent {
        val deepLinkUri: Uri = "dravivo://launchGame?slug=${game.slug}&from=widget".toUri()
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // The request code comes from the game id's hash, so each game gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes an existing match, and FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        return PendingIntent.getActivity(
            context,
            game.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private suspend fun updateImage(
        context: Context,
        game: GameItem,
        index: Int,
        radius: Int,
        remoteViews: RemoteViews,
        widgetType: String
    ) {
        // A missing background URL skips the whole slot. A missing logo URL also returns early,
        // even after the background has been loaded.
        val backgroundImageUrl = game.backgroundImage ?: return
        val backgroundBitmap = loadRoundedImageAndSave(context, backgroundImageUrl, radius)

        val logoImageUrl = game.logo ?: return
        val logoBitmap = loadRoundedImageAndSave(context, logoImageUrl, radius)

        // Views and the click target are set only when the background bitmap loaded, and the click
        // is bound to the background view. The logo bitmap may still be null here.
        backgroundBitmap?.let { bitmap ->
            val (backgroundId, logoId) = getImageViewIds(index, widgetType)
            remoteViews.setImageViewBitmap(backgroundId, bitmap)
            remoteViews.setImageViewBitmap(logoId, logoBitmap)
            remoteViews.setOnClickPendingIntent(backgroundId, createClickIntent(context, game, index))
        }
    }

    private suspend fun updateLargeWidget(context: Context, games: List<GameItem>, remoteViews: RemoteViews) {
        // At most four games are drawn, using indices 0 to 3. Those match the four numbered slots
        // in getImageViewIds, so the default pair is not reached from here.
        games.take(4).forEachIndexed { index, game ->
            val radius = context.dpToPx(12)
            updateImage(context, game, index, radius, remoteViews, "widget_large")
        }
    }

    private suspend fun updateSmallWidget(context: Context, games: List<GameItem>, remoteViews: RemoteViews) {
        // An empty list leaves the small widget's game slot untouched; otherwise only the first
        // game is drawn.
        if (games.isNotEmpty()) {
            val radius = context.dpToPx(12)
            updateImage(context, games[0], 0, radius, remoteViews, "widget_small")
        }
    }

    private suspend fun updateWidget(
        context: Context, appWidgetManager: AppWidgetManager, games: List<GameItem>, widgetInfo: WidgetInfo
    ) {
        // All placed instances of one provider share a single RemoteViews and are updated
        // together.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, widgetInfo.providerClass)
        )

        val remoteViews = RemoteViews(context.packageName, widgetInfo.layoutId)

        remoteViews.setInt(
            R.id.ivIconBackground, "setBackgroundResource", R.drawable.ic_icons_24px
        )
        remoteViews.setInt(R.id.ivIcon, "setBackgroundResource", widgetInfo.iconRes)

        // A widgetType other than the two known strings draws no games, but the views below are
        // still switched.
        when (widgetInfo.widgetType) {
            "widget_small" -> updateSmallWidget(context, games, remoteViews)
            "widget_large" -> updateLargeWidget(context, games, remoteViews)
        }

        // The progress view is hidden and the content view shown only after every image step for
        // this widget has finished.
        remoteViews.setViewVisibility(R.id.progressGamesWidget, View.GONE)
        remoteViews.setViewVisibility(R.id.viewGamesWidget, View.VISIBLE)

        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    private suspend fun updateWidgetWithGames(
        context: Context, result: GamesResult.GamesLoadSuccess
    ) {
        val games = result.games
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Each entry pairs a provider with its layout, icon and type string. The type string must
        // match the cases used in updateWidget and getImageViewIds.
        val widgetsToUpdate = listOf(
            WidgetInfo(
                providerClass = GamesWidgetProviderSmall::class.java,
                layoutId = R.layout.widget_small_layout,
                iconRes = R.drawable.ic_armth_log_square_24px,
                widgetType = "widget_small"
            ), WidgetInfo(
                providerClass = GamesWidgetProviderLarge::class.java,
                layoutId = R.layout.widget_large_layout,
                iconRes = R.drawable.ic_armth_log_circle_24px,
                widgetType = "widget_large"
            )
        )

        // Widgets are updated one after another, small first, and all of them use the same games
        // list.
        widgetsToUpdate.forEach { widgetInfo ->
            updateWidget(context, appWidgetManager, games, widgetInfo)
        }
    }
}
