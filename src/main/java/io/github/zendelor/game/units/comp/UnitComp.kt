/*
 * A Koin module scanning this package. EntityRangeUnitComp is a factory, so each request creates a
 * new instance.
 */
package io.github.zendelor.game.units.comp

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module

interface UnitComp

@Factory
class EntityRangeUnitComp : UnitComp

@Module
@ComponentScan("io.github.zendelor.game.units.comp")
class CompModule
