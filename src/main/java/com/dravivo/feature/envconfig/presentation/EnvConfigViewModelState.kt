/*
 * Holds the preset environment names together with the field and flag definitions that the
 * configuration screen shows.
 */
package com.dravivo.feature.envconfig.presentation

import app.envconfig2.EnvConfigField
import app.envconfig2.EnvConfigFlag

data class EnvConfigViewModelState(
    val presetEnvironments: List<String>,
    val fields: List<EnvConfigField>,
    val flags: List<EnvConfigFlag>
)
