/*
 * Builds the state for an environment configuration screen. On construction it reads the static
 * config, collects every preset environment name from the fields' per-environment values, and
 * publishes those names with the field and flag definitions. It then collects the current stored
 * values into fields and flags. selectPreset can overwrite fields locally with a preset's resolved
 * values. saveEnvironment persists the maps passed in and afterwards posts a one-shot update
 * event.
 */
package com.dravivo.feature.envconfig.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.envconfig2.EnvConfig
import app.envconfig2.EnvConfigField
import app.envconfig2.EnvConfigFlag
import event.Event
import kotlinx.coroutines.launch
import app.config.ConfigProvider
import app.proto.config.GetCurrentEnvironmentConfigUseCase
import app.proto.config.UpdateCurrentEnvironmentConfigUseCase

class EnvConfigViewModel(
    private val envConfigProvider: ConfigProvider,
    private val getCurrentEnvironmentConfigUseCase: GetCurrentEnvironmentConfigUseCase,
    private val updateCurrentEnvironmentConfigUseCase: UpdateCurrentEnvironmentConfigUseCase
) : ViewModel() {

    private val _state = MutableLiveData<EnvConfigViewModelState>()
    val state: LiveData<EnvConfigViewModelState> = _state

    private val _fields = MutableLiveData<Map<String, String>>()
    val fields: LiveData<Map<String, String>> = _fields

    private val _flags = MutableLiveData<Map<String, Boolean>>()
    val flags: LiveData<Map<String, Boolean>> = _flags

    private val _updateEvent = MutableLiveData<Event<Any>>()
    val updateEvent: LiveData<Event<Any>> = _updateEvent

    /**
     * Assigned only in loadEnvConfig, which init runs, so selectPreset always finds it set.
     */
    private lateinit var envConfig: EnvConfig

    private fun postState(
        presets: List<String>,
        fields: List<EnvConfigField>,
        flags: List<EnvConfigFlag>
    ) {
        _state.value = EnvConfigViewModelState(presets, fields, flags)
    }

    /**
     * Must stay below the LiveData property initializers, because those run in declaration order
     * and postState needs _state to exist already.
     */
    init {
        loadEnvConfig()
    }

    private fun loadEnvConfig() {
        envConfig = envConfigProvider.getConfig()

        val presetEnvs = mutableListOf<String>()
        // Example: fields keyed {dev, prod} and {prod, stage} give [dev, prod, stage], in order of
        // first appearance with no duplicates.
        envConfig.fields.forEach { configItem ->
            configItem.envValues.keys.forEach { environment ->
                if (!presetEnvs.contains(environment)) {
                    presetEnvs.add(environment)
                }
            }
        }
        postState(presetEnvs, envConfig.fields, envConfig.flags)

        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, so each emission replaces fields
            // and flags, including a preset chosen earlier.
            getCurrentEnvironmentConfigUseCase.execute().collect {
                _fields.value = it.fields
                _flags.value = it.flags
            }
        }
    }

    /**
     * Save the selected environment configuration using `fields` and `flags` values
     * and emit an update event.
     */
    fun saveEnvironment(fields: Map<String, String>, flags: Map<String, Boolean>, kill: Boolean) {
        // Offload saving data to CoroutineScope
        viewModelScope.launch {
            updateCurrentEnvironmentConfigUseCase.execute(fields, flags, kill)
            // Posted once the save has finished, because observers restart the app.
            _updateEvent.value = Event(Any())
        }
    }

    /**
     * Update `fields` values when selecting a preset environment setting
     */
    fun selectPreset(preset: String) {
        val resolvedFields = mutableMapOf<String, String>()
        envConfig.fields.forEach {
            // A field with no value for this preset falls back to its defaultValue, and flags are
            // left unchanged.
            resolvedFields[it.name] = it.envValues[preset] ?: it.defaultValue
        }
        _fields.value = resolvedFields
    }
}
