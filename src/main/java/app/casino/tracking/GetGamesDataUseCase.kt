/*
 * Loads up to four games for a logged-in user by calling four remote sources in a fixed order,
 * stopping once four items are collected. Each source call goes through retry, which is told to
 * retry only on error results. Successful results accumulate into one list, while failures are
 * logged and skipped. Distinct slugs are saved on the user repository, and the result flags
 * whether only the final source supplied games.
 */
package app.casino.tracking

import app.auth2.LoginSessionStore
import app.coroutine.DispatcherProvider
import app.coroutine.retry
import app.games.GamesData
import app.games.GamesState
import app.games.remote.GamesRemoteRepository
import app.logging.AppLogger
import app.result2.ApiResult
import app.util.exhaustive
import com.dravivo.data.casino.model.games.GameItem
import kotlinx.coroutines.withContext
import user.repository.UserRepository

class GetGamesDataUseCase(
    private val gamesRepository: GamesRemoteRepository,
    private val userRepository: UserRepository,
    private val dispatchers: DispatcherProvider,
    private val sessionManager: LoginSessionStore,
) {

    /**
     * Returns an Error before any remote call when the session user id is empty.
     */
    suspend operator fun invoke(): GamesLoadResult = withContext(dispatchers.computationContext) {
        // Check if user is logged in
        if (sessionManager.getUserId().isEmpty()) {
            return@withContext GamesLoadResult.Error("User not authenticated")
        }

        // Fetch games in order: categories, providers, featured, games
        val data = mutableListOf<GameItem>()
        // Order matters: earlier sources fill data first, and the index 3 check below assumes
        // loadGames is last.
        val sources: List<suspend () -> ApiResult<GamesData, GamesState>> = listOf(
            suspend { gamesRepository.loadCategories() },
            suspend { gamesRepository.loadProviders() },
            suspend { gamesRepository.loadFeatured() },
            suspend { gamesRepository.loadGames() }
        )

        var shouldShowTitle = false

        // Try each source until we have enough games
        run loop@{
            // return@loop leaves the run block, so later sources are skipped; e.g. categories give
            // 2 and providers 3, data holds 5, and featured and games are never called.
            sources.forEachIndexed { index, sourceFunc ->
                val result = retry(3, shouldRetry = { it is ApiResult.ErrorResult }, block = { sourceFunc() })

                when (result) {
                    is ApiResult.SuccessResult -> {
                        // Only show title for the last step (games) when nothing was loaded before it
                        if (index == 3) {
                            // True only if the first three sources added nothing, through errors
                            // or empty lists.
                            shouldShowTitle = data.isEmpty()
                        }

                        data.addAll(result.data.games)

                        // Stop fetching if we have enough games
                        if (data.size >= 4) {
                            return@loop
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        AppLogger.error("Error fetching games from source: ${result.error}")
                    }
                }
            }
        }

        // Process final results
        when {
            data.isEmpty() -> {
                GamesLoadResult.Error("Failed to fetch any games.")
            }
            else -> {
                // Save only if we have slugs
                val slugs = data.map { it.slug }.distinct().take(4)
                if (slugs.isNotEmpty()) {
                    userRepository.slugs = slugs
                }

                GamesLoadResult.GamesLoadSuccess(
                    games = data.take(4),
                    neverPlayedGames = shouldShowTitle
                )
            }
        }.exhaustive
    }
}
