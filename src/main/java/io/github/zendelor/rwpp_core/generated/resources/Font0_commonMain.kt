/*
 * Declares sixteen font resources as lazily built extension properties on Res.font, and copies
 * them by name into a map the caller supplies. Fifteen are Jost faces and one is a Valorax face.
 * Each property builds one FontResource on first access, with an id of the form "font:<name>" and
 * a single ResourceItem pointing at a file in the font folder. The file-wide opt-in lets every
 * declaration here use the library's internal resource types.
 */
@file:OptIn(InternalResourceApi::class)

package io.github.zendelor.rwpp_core.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Repeats the private prefix from Res.kt because that one is not visible here, so the two must be
 * changed together.
 */
private const val MD: String = "composeResources/io.github.zendelor.rwpp_core.generated.resources/"

/**
 * Kotlin's default lazy mode is synchronized, so the resource is built once and then shared, even
 * when the first reads happen concurrently.
 */
internal val Res.font.Jost_BoldItalic: FontResource by lazy {
  // There is a single item with an empty qualifier set, so the same file is used whatever the
  // locale, theme or density.
  FontResource(
    "font:Jost_BoldItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-BoldItalic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_ExtraBold: FontResource by lazy {
  FontResource(
    "font:Jost_ExtraBold",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-ExtraBold.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_ExtraBoldItalic: FontResource by lazy {
  FontResource(
    "font:Jost_ExtraBoldItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-ExtraBoldItalic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_ExtraLight: FontResource by lazy {
  FontResource(
    "font:Jost_ExtraLight",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-ExtraLight.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_ExtraLightItalic: FontResource by lazy {
  FontResource(
    "font:Jost_ExtraLightItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-ExtraLightItalic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_Italic: FontResource by lazy {
  FontResource(
    "font:Jost_Italic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-Italic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_Light: FontResource by lazy {
  FontResource(
    "font:Jost_Light",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-Light.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_LightItalic: FontResource by lazy {
  FontResource(
    "font:Jost_LightItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-LightItalic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_Medium: FontResource by lazy {
  FontResource(
    "font:Jost_Medium",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-Medium.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_MediumItalic: FontResource by lazy {
  FontResource(
    "font:Jost_MediumItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-MediumItalic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_Regular: FontResource by lazy {
  FontResource(
    "font:Jost_Regular",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-Regular.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_SemiBold: FontResource by lazy {
  FontResource(
    "font:Jost_SemiBold",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-SemiBold.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_SemiBoldItalic: FontResource by lazy {
  FontResource(
    "font:Jost_SemiBoldItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-SemiBoldItalic.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_Thin: FontResource by lazy {
  FontResource(
    "font:Jost_Thin",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-Thin.ttf", -1, -1),
      )
  )
}

internal val Res.font.Jost_ThinItalic: FontResource by lazy {
  FontResource(
    "font:Jost_ThinItalic",
      setOf(
        ResourceItem(setOf(), "${MD}font/Jost-ThinItalic.ttf", -1, -1),
      )
  )
}

/**
 * This is the only .otf entry. The hyphen in the file name becomes an underscore in both the
 * property name and the id.
 */
internal val Res.font.Valorax_lg25V: FontResource by lazy {
  FontResource(
    "font:Valorax_lg25V",
      setOf(
        ResourceItem(setOf(), "${MD}font/Valorax-lg25V.otf", -1, -1),
      )
  )
}

/**
 * Keys drop the "font:" prefix of the ids, so "Jost_Thin" maps to the resource whose id is
 * "font:Jost_Thin". Reading each property forces its lazy initialization, and put overwrites any
 * entry already stored under the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("Jost_BoldItalic", Res.font.Jost_BoldItalic)
  map.put("Jost_ExtraBold", Res.font.Jost_ExtraBold)
  map.put("Jost_ExtraBoldItalic", Res.font.Jost_ExtraBoldItalic)
  map.put("Jost_ExtraLight", Res.font.Jost_ExtraLight)
  map.put("Jost_ExtraLightItalic", Res.font.Jost_ExtraLightItalic)
  map.put("Jost_Italic", Res.font.Jost_Italic)
  map.put("Jost_Light", Res.font.Jost_Light)
  map.put("Jost_LightItalic", Res.font.Jost_LightItalic)
  map.put("Jost_Medium", Res.font.Jost_Medium)
  map.put("Jost_MediumItalic", Res.font.Jost_MediumItalic)
  map.put("Jost_Regular", Res.font.Jost_Regular)
  map.put("Jost_SemiBold", Res.font.Jost_SemiBold)
  map.put("Jost_SemiBoldItalic", Res.font.Jost_SemiBoldItalic)
  map.put("Jost_Thin", Res.font.Jost_Thin)
  map.put("Jost_ThinItalic", Res.font.Jost_ThinItalic)
  // A font property that has no matching line here never appears in the map.
  map.put("Valorax_lg25V", Res.font.Valorax_lg25V)
}
