/*
 * Supplies the environment configuration as an EnvConfig through one getter.
 */
package app.config

import app.envconfig2.EnvConfig

interface ConfigProvider {
    fun getConfig(): EnvConfig
}
