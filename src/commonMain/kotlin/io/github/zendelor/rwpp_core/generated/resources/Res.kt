/*
 * Joins relative paths onto this module's resource folder and passes them to the Compose resources
 * library. The empty nested objects are receivers for resource extension properties.
 */
package io.github.zendelor.rwpp_core.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Ends in a slash because paths are appended to it with no separator.
 */
private const val MD: String = "composeResources/io.github.zendelor.rwpp_core.generated.resources/"

object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("$MD$path")

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String = getResourceUri("$MD$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
