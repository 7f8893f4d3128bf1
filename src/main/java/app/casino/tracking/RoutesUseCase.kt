/*
 * Loads route configuration from the repository, selects one market's entry and turns it into
 * navigation routes for the wrapper screens. getRoutes retries the fetch. On success it picks the
 * item whose marketCode equals the requested prefix and maps each named route through buildRoute.
 * buildRoute pairs a ScreenType with an optional parent node from buildParentRoute. Routes with no
 * known screen are dropped, failures end as a RouteLoadError carrying a readable message, and all
 * work runs within the provider's main context.
 */
package app.casino.tracking

import app.casino.tracking.RouteLoadResult.RouteLoadError
import app.casino.tracking.RouteLoadResult.RouteLoadSuccess
import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.logging.AppLogger
import app.result2.ApiResult.ErrorResult
import app.result2.ApiResult.SuccessResult
import app.route.RouteRepository
import app.route2.RouteResult.Error as ErrorState
import app.route2.RouteResult.Unhandled as UnhandledState
import app.routing.ScreenNode
import app.routing.WrapperRoute
import app.util.identity
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.data.casino.model.route.RouteName
import com.dravivo.data.casino.model.route.RouteParent
import kotlinx.coroutines.withContext

class RoutesUseCase(
    private val routeRepository: RouteRepository,
    private val dispatchers: DispatcherProvider
) {
    /**
     * A failed fetch and an unknown market both come back as RouteLoadError values.
     */
    suspend fun getRoutes(urlPrefix: String): RouteLoadResult = withContext(dispatchers.mainContext) {
        // Fetching is retried only while the repository reports an error
        val result = retry(
            attemptLimit = 3,
            shouldRetry = { it is ErrorResult },
        ) { routeRepository.fetchRoutes() }

        when (result) {
            is SuccessResult -> with(result.data) {
                // These prefixes are collected from every item before the market match.
                // allUrlPrefixes therefore lists each market's prefix, duplicates included.
                val markets = routeItems.map { it.urlPrefix }
                // The market is chosen by matching urlPrefix against marketCode. If no item
                // matches, RouteLoadError is returned.
                val routeItem = routeItems.firstOrNull { it.marketCode == urlPrefix }
                    ?: return@withContext RouteLoadError("No routes for market: $urlPrefix")
                val wrapperRoutes = routeItem.routes
                    .mapNotNull { (name, routeNode) ->
                        val route = buildRoute(name, routeNode.parent) ?: return@mapNotNull null
                        WrapperRoute(
                            name = name.value,
                            enabled = routeNode.enabled,
                            default = routeNode.default,
                            paths = routeNode.paths,
                            screen = route
                        )
                    }
                // activeUrlPrefix comes from the matched item's urlPrefix, not from the argument,
                // so it can differ from the marketCode that was requested.
                RouteLoadSuccess(
                    activeUrlPrefix = routeItem.urlPrefix,
                    routes = wrapperRoutes,
                    allUrlPrefixes = markets
                )
            }

            is ErrorResult -> {
                // The message depends on the error type. An Error state is turned into an
                // IOException and uses its message, or toString when that is null. An Unhandled
                // state gives its own message, and any other type gives only its simple class
                // name.
                val message = when (val error = result.error) {
                    is ErrorState -> error.toIOException().let { exception ->
                        exception.message ?: exception.toString()
                    }

                    is UnhandledState -> error.message
                    else -> error::class.java.simpleName
                }
                // This is logged once, after the retry call has returned an error result.
                AppLogger.error("Failed to get routes: $message")
                RouteLoadError(message)
            }
        }.identity()
    }

    /**
     * Maps a route name to a ScreenNode whose parent comes from the given RouteParent. Names not
     * listed return null, which getRoutes uses to drop the route.
     */
    private fun buildRoute(name: RouteName, parent: RouteParent?): ScreenNode? {
        val parentRoute = parent.buildParentRoute()
        return when (name) {
            RouteName.SIGN_UP -> ScreenNode(ScreenType.SIGN_UP_HOME, parentRoute)
            RouteName.LOG_IN -> ScreenNode(ScreenType.LOGIN_HOME, parentRoute)
            RouteName.GAMES_TOP -> ScreenNode(ScreenType.CASINO_TOP, parentRoute)
            RouteName.GAMES_ALL -> ScreenNode(ScreenType.CASINO_ALL, parentRoute)
            RouteName.GAMES_SEARCH -> ScreenNode(ScreenType.CASINO_SEARCH, parentRoute)
            RouteName.GAME_DETAILS -> ScreenNode(ScreenType.CASINO_GAME_DETAILS, parentRoute)
            RouteName.LIVE_CASINO -> ScreenNode(ScreenType.CASINO_LIVE, parentRoute)
            RouteName.GAMES_SLOTS -> ScreenNode(ScreenType.GAMES_SLOTS, parentRoute)
            RouteName.SPORTS -> ScreenNode(ScreenType.SPORTS_HOME, parentRoute)
            RouteName.DEPOSIT -> ScreenNode(ScreenType.WALLET_DEPOSIT, parentRoute)
            RouteName.WITHDRAW -> ScreenNode(ScreenType.WALLET_WITHDRAWAL, parentRoute)
            RouteName.HISTORY -> ScreenNode(ScreenType.WALLET_TRANSACTION_HISTORY, parentRoute)
            RouteName.HISTORY_BETS -> ScreenNode(ScreenType.WALLET_BET_HISTORY, parentRoute)
            RouteName.PLAYER -> ScreenNode(ScreenType.PLAYER_HOME, parentRoute)
            RouteName.PLAYER_VALUABLES -> ScreenNode(ScreenType.PLAYER_VALUABLES, parentRoute)
            RouteName.REEL_RACES -> ScreenNode(ScreenType.PLAYER_REEL_RACES, parentRoute)
            RouteName.ABOUT_US -> ScreenNode(ScreenType.MORE_ABOUT, parentRoute)
            RouteName.FAQ -> ScreenNode(ScreenType.MORE_FAQ, parentRoute)
            RouteName.PLAY_OK -> ScreenNode(ScreenType.MORE_PLAY_OK, parentRoute)
            RouteName.PLAY_OKAY_SETTINGS ->
                ScreenNode(ScreenType.MORE_PLAY_OK_SETTINGS, parentRoute)

            RouteName.SETTINGS -> ScreenNode(ScreenType.MORE_SETTINGS, parentRoute)
            RouteName.TERMS_AND_CONDITIONS -> ScreenNode(ScreenType.MORE_TERMS_CONDITIONS, parentRoute)
            // MORE keeps its configured parent but falls back to a MORE_PARENT node when none is
            // given, so it always has a parent.
            RouteName.MORE -> ScreenNode(ScreenType.MORE_HOME, parentRoute ?: ScreenNode(ScreenType.MORE_PARENT, null))
            // PAY_AND_PLAY ignores the configured parent and is always placed under WALLET_PARENT.
            RouteName.PAY_AND_PLAY -> ScreenNode(ScreenType.PAY_AND_PLAY, ScreenNode(ScreenType.WALLET_PARENT, null))
            RouteName.DOCUMENTS_VERIFICATION -> ScreenNode(ScreenType.PLAYER_DOCUMENTS_VERIFICATION, parentRoute)
            RouteName.PROMOTIONS -> ScreenNode(ScreenType.CASINO_PROMOTIONS, parentRoute)
            else -> null
        }
    }

    /**
     * A null receiver and any parent not listed here give no parent node. CASINO and SPORTS share
     * one GAMES_PARENT type.
     */
    private fun RouteParent?.buildParentRoute(): ScreenNode? = when (this) {
        RouteParent.LOGIN -> ScreenNode(ScreenType.LOGIN_PARENT)
        RouteParent.SIGNUP -> ScreenNode(ScreenType.SIGN_UP_PARENT)
        RouteParent.CASINO, RouteParent.SPORTS -> ScreenNode(ScreenType.GAMES_PARENT)
        RouteParent.WALLET -> ScreenNode(ScreenType.WALLET_PARENT)
        RouteParent.PLAYER -> ScreenNode(ScreenType.PLAYER_PARENT)
        RouteParent.MORE -> ScreenNode(ScreenType.MORE_PARENT)
        else -> null
    }
}
