/*
 * Registers five config classes with Koin as lazily created singletons, each also bound to Config;
 * ConfigModule.module just forwards here.
 */
package org.koin.ksp.generated

import io.github.zendelor.config.Blacklists
import io.github.zendelor.config.Config
import io.github.zendelor.config.ConfigModule
import io.github.zendelor.config.CoreData
import io.github.zendelor.config.EnabledExtensions
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.Settings
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Both getters are computed, so each read builds a new Module.
 */
public val ConfigModule.module: Module
  get() = io_github_zendelor_config_ConfigModule

// Each config type is a singleton that is also bound as Config.
public val io_github_zendelor_config_ConfigModule: Module
  get() = module {
    // No-argument constructors, so the parameters holder is ignored.
    single { _ -> Blacklists() } bind Config::class
    single { _ -> CoreData() } bind Config::class
    single { _ -> EnabledExtensions() } bind Config::class
    single { _ -> MultiplayerPreferences() } bind Config::class
    single { _ -> Settings() } bind Config::class
  }
