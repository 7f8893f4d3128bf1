/*
 * Drives the game screen. loadGame turns the loading indicator on and posts a one-shot Event
 * holding the game URL, the environment's site URL and the URL regex set. hideLoading turns the
 * indicator off. All updates use postValue, so these methods can be called from any thread.
 */
package com.dravivo.casino.ui.loggedin.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import casino.env.CasinoEnv
import event.Event
import feature.flags.FeatureManager
import kotlinx.serialization.decodeFromString
import json.JsonParser

class GameFragmentViewModel(
    private val casinoEnv: CasinoEnv,
    private val featureManager: FeatureManager,
    private val jsonParser: JsonParser
) : ViewModel() {
    private val _uiState = MutableLiveData<GameUiState>()
    val uiState: LiveData<GameUiState> get() = _uiState

    private val _gameData = MutableLiveData<Event<LoadGameData>>()
    val gameData: LiveData<Event<LoadGameData>> get() = _gameData

    // The feature value holds a JSON array of regex patterns
    private val gameUrlMatchers by lazy {
        // Parsed on first access, so the first loadGame call does the parsing. Invalid JSON or an
        // invalid pattern throws from that call.
        val patterns = featureManager.getFeatureString("casino_Base_gameUrlPatterns")
        jsonParser.getJson().decodeFromString<List<String>>(patterns)
            .map { it.toRegex() }
            .toSet()
    }

    private fun setLoadingIndicator(show: Boolean) {
        _uiState.postValue(GameUiState(show))
    }

    fun hideLoading() {
        setLoadingIndicator(false)
    }

    fun loadGame(gameUrl: String) {
        setLoadingIndicator(true)
        _gameData.postValue(
            Event(
                LoadGameData(gameUrl, casinoEnv.siteUrl, gameUrlMatchers)
            )
        )
    }
}
