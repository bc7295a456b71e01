/*
 * Registers empty Koin singletons for three interfaces that declare no members.
 */
package io.github.zendelor.android.impl

import io.github.zendelor.AppContext
import io.github.zendelor.app.PermissionHelper
import io.github.zendelor.game.base.BaseFactory
import org.koin.core.annotation.Single

@Single
class AppContextImpl : AppContext

@Single
class BaseFactoryImpl : BaseFactory

@Single
class PermissionHelperImpl : PermissionHelper
