/*
 * Koin module that collects every annotated component under the android package, impl included.
 */
package io.github.zendelor.android

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("io.github.zendelor.android")
class AndroidModule
