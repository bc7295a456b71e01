/*
 * Builds name-keyed maps of this module's compose resources, one per resource kind, and exposes
 * them as Res extension properties. Each map is built on first read. Only the drawable and font
 * maps are passed to collector functions; the string, string-array and plural maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package io.github.zendelor.rwpp_core.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built once, on the first read of its property, and reused afterwards; the collector adds every
 * entry before the map is returned.
 */
private val allDrawableResourcesLazy: Lazy<Map<String, DrawableResource>> = lazy {
  val map = mutableMapOf<String, DrawableResource>() 
      _collectCommonMainDrawable0Resources(map)
  map
}

private val allStringResourcesLazy: Lazy<Map<String, StringResource>> = lazy {
  val map = mutableMapOf<String, StringResource>() 
      map
}

private val allStringArrayResourcesLazy: Lazy<Map<String, StringArrayResource>> = lazy {
  val map = mutableMapOf<String, StringArrayResource>() 
      map
}

private val allPluralStringResourcesLazy: Lazy<Map<String, PluralStringResource>> = lazy {
  val map = mutableMapOf<String, PluralStringResource>() 
      map
}

private val allFontResourcesLazy: Lazy<Map<String, FontResource>> = lazy {
  val map = mutableMapOf<String, FontResource>() 
      _collectCommonMainFont0Resources(map)
  map
}

/**
 * The delegate reads the shared lazy value, so every read through Res sees the same map instance.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesLazy

public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesLazy

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesLazy

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesLazy

public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesLazy
