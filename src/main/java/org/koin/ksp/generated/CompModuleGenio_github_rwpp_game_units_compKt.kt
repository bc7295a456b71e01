/*
 * Builds a Koin module holding one factory definition for EntityRangeUnitComp, which can also be
 * resolved as UnitComp, and exposes it through CompModule.getModule.
 */
package org.koin.ksp.generated

import io.github.zendelor.game.units.comp.CompModule
import io.github.zendelor.game.units.comp.EntityRangeUnitComp
import io.github.zendelor.game.units.comp.UnitComp
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

public fun getIo_github_rwpp_game_units_comp_CompModule(): Module = module(
    createdAtStart = false,
) {
    val buildEntityRangeUnitComp: (Scope, ParametersHolder) -> EntityRangeUnitComp = { _, _ ->
        EntityRangeUnitComp()
    }
    // factory, unlike single, constructs a new EntityRangeUnitComp on every lookup, so two
    // requests for UnitComp never receive the same object.
    val bEntityRangeUnitComp = factory<EntityRangeUnitComp>(
        qualifier = null,
        definition = buildEntityRangeUnitComp,
    )
    bEntityRangeUnitComp.bind(UnitComp::class)
}

public fun CompModule.getModule(): Module = 
    getIo_github_rwpp_game_units_comp_CompModule()
