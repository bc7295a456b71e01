/*
 * Koin module that scans the config package, registering annotated classes such as Blacklists.
 */
package io.github.zendelor.config

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("io.github.zendelor.config")
class ConfigModule {
}
