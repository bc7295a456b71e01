/*
 * MainActivity reads all config at start and saves it all on every stop.
 */
package io.github.zendelor.config

/** Keeps every [Config] that Koin holds. */
interface ConfigIO {
    fun readAllConfig()
    fun saveAllConfig()
    fun saveConfig(config: Config)
}
