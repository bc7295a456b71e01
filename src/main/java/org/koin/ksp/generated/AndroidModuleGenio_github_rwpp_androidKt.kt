/*
 * Builds a Koin module that registers nine Android implementation classes as lazily created
 * singletons. Each singleton can be looked up by its concrete class and also by one or more
 * interface types. Every builder lambda ignores the scope and parameters it receives and calls a
 * no-argument constructor. Because of this, no definition depends on another, and their order does
 * not change how lookups resolve. AndroidModule.getModule gives callers access to this module.
 */
package org.koin.ksp.generated

import io.github.zendelor.AppContext
import io.github.zendelor.android.AndroidModule
import io.github.zendelor.android.impl.AppContextImpl
import io.github.zendelor.android.impl.BaseFactoryImpl
import io.github.zendelor.android.impl.ConfigIOImpl
import io.github.zendelor.android.impl.ExternalHandlerImpl
import io.github.zendelor.android.impl.GameI18nResolverImpl
import io.github.zendelor.android.impl.GameImpl
import io.github.zendelor.android.impl.ModManagerImpl
import io.github.zendelor.android.impl.NetImpl
import io.github.zendelor.android.impl.PermissionHelperImpl
import io.github.zendelor.app.PermissionHelper
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.core.Initialization
import io.github.zendelor.external.ExternalHandler
import io.github.zendelor.game.Game
import io.github.zendelor.game.base.BaseFactory
import io.github.zendelor.game.mod.ModManager
import io.github.zendelor.i18n.GameI18nResolver
import io.github.zendelor.net.Net
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * createdAtStart = false here and on every single below means loading the module builds nothing.
 * Each instance is constructed on the first request for it or for any type bound to it.
 */
public fun getIo_github_rwpp_android_AndroidModule(): Module = module(
    createdAtStart = false,
) {
    val buildAppContext: (Scope, ParametersHolder) -> AppContextImpl = { _, _ ->
        AppContextImpl()
    }
    val bAppContext = single<AppContextImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildAppContext,
    )
    // bind adds AppContext as a second lookup type for this same definition, so get<AppContext>()
    // and get<AppContextImpl>() return one shared instance.
    bAppContext.bind(AppContext::class)

    val buildBaseFactory: (Scope, ParametersHolder) -> BaseFactoryImpl = { _, _ ->
        BaseFactoryImpl()
    }
    val bBaseFactory = single<BaseFactoryImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildBaseFactory,
    )
    bBaseFactory.bind(BaseFactory::class)

    val buildConfigIO: (Scope, ParametersHolder) -> ConfigIOImpl = { _, _ ->
        ConfigIOImpl()
    }
    val bConfigIO = single<ConfigIOImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildConfigIO,
    )
    bConfigIO.bind(ConfigIO::class)

    val buildExternalHandler: (Scope, ParametersHolder) -> ExternalHandlerImpl = { _, _ ->
        ExternalHandlerImpl()
    }
    val bExternalHandler = single<ExternalHandlerImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildExternalHandler,
    )
    // Binding Initialization here, and again for GameI18nResolverImpl and NetImpl, lets
    // getAll<Initialization>() collect those three singletons together. Looking up ExternalHandler
    // still returns this same object.
    bExternalHandler.binds(arrayOf(ExternalHandler::class, Initialization::class))

    val buildGameI18nResolver: (Scope, ParametersHolder) -> GameI18nResolverImpl = { _, _ ->
        GameI18nResolverImpl()
    }
    val bGameI18nResolver = single<GameI18nResolverImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildGameI18nResolver,
    )
    bGameI18nResolver.binds(arrayOf(GameI18nResolver::class, Initialization::class))

    val buildGame: (Scope, ParametersHolder) -> GameImpl = { _, _ ->
        GameImpl()
    }
    val bGame = single<GameImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildGame,
    )
    // Code that injects a CoroutineScope receives the same GameImpl object as code that injects
    // Game, since both types resolve to this one singleton.
    bGame.binds(arrayOf(Game::class, CoroutineScope::class))

    val buildModManager: (Scope, ParametersHolder) -> ModManagerImpl = { _, _ ->
        ModManagerImpl()
    }
    val bModManager = single<ModManagerImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildModManager,
    )
    bModManager.bind(ModManager::class)

    val buildNet: (Scope, ParametersHolder) -> NetImpl = { _, _ ->
        NetImpl()
    }
    val bNet = single<NetImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildNet,
    )
    // This adds Net to the Initialization set alongside the ExternalHandlerImpl and
    // GameI18nResolverImpl singletons.
    bNet.binds(arrayOf(Net::class, Initialization::class))

    val buildPermissionHelperImpl: (Scope, ParametersHolder) -> PermissionHelperImpl = { _, _ ->
        PermissionHelperImpl()
    }
    val bPermissionHelperImpl = single<PermissionHelperImpl>(
        qualifier = null,
        createdAtStart = false,
        definition = buildPermissionHelperImpl,
    )
    bPermissionHelperImpl.bind(PermissionHelper::class)
}

/**
 * Each call evaluates the module builder again and returns a new Module object describing the same
 * nine definitions.
 */
public fun AndroidModule.getModule(): Module = 
    getIo_github_rwpp_android_AndroidModule()
