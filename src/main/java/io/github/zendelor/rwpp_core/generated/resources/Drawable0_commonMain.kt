/*
 * Declares each drawable of this module as a lazily built DrawableResource reached through
 * Res.drawable, and registers them all by name in a map. Each resource has an id of the form
 * drawable:<name> and a single ResourceItem giving the path of a PNG or XML file under the
 * module's composeResources folder. The collector function at the end reads every property, so
 * calling it builds all of them at once.
 */
@file:OptIn(InternalResourceApi::class)

package io.github.zendelor.rwpp_core.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Common path prefix of the files listed below; each item spells the full path out itself.
 */
private const val MD: String = "composeResources/io.github.zendelor.rwpp_core.generated.resources/"

/**
 * Built on first read and cached by the lazy delegate; the accessor uses an underscore where the
 * file name GitHub-Mark.png has a hyphen, while the id keeps the accessor's spelling.
 */
internal val Res.drawable.GitHub_Mark: DrawableResource by lazy {
      // The item set holds one entry with an empty qualifier set, so the same file is chosen
      // whatever the locale, theme or density.
      DrawableResource("drawable:GitHub_Mark", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/GitHub-Mark.png", -1, -1),
      ))
    }

/**
 * Like most entries here it points at an XML file; only GitHub_Mark, error_missingmap, logo, metal
 * and title point at PNG files.
 */
internal val Res.drawable.cancel: DrawableResource by lazy {
      DrawableResource("drawable:cancel", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/cancel.xml", -1, -1),
      ))
    }

/**
 * The _30 suffix appears in the property name, the id and the file name alike; these three match
 * for every entry except GitHub_Mark.
 */
internal val Res.drawable.destruction_30: DrawableResource by lazy {
      DrawableResource("drawable:destruction_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/destruction_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.dns_30: DrawableResource by lazy {
      DrawableResource("drawable:dns_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/dns_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.download: DrawableResource by lazy {
      DrawableResource("drawable:download", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/download.xml", -1, -1),
      ))
    }

internal val Res.drawable.drag_30: DrawableResource by lazy {
      DrawableResource("drawable:drag_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/drag_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.edit_square_30: DrawableResource by lazy {
      DrawableResource("drawable:edit_square_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/edit_square_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.error_missingmap: DrawableResource by lazy {
      DrawableResource("drawable:error_missingmap", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/error_missingmap.png", -1, -1),
      ))
    }

internal val Res.drawable.exit_30: DrawableResource by lazy {
      DrawableResource("drawable:exit_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/exit_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.extension_30: DrawableResource by lazy {
      DrawableResource("drawable:extension_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/extension_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.file_open: DrawableResource by lazy {
      DrawableResource("drawable:file_open", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/file_open.xml", -1, -1),
      ))
    }

internal val Res.drawable.group_30: DrawableResource by lazy {
      DrawableResource("drawable:group_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/group_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.library_30: DrawableResource by lazy {
      DrawableResource("drawable:library_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/library_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.login: DrawableResource by lazy {
      DrawableResource("drawable:login", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/login.xml", -1, -1),
      ))
    }

/**
 * by lazy without a mode argument locks during the first computation, so concurrent first reads
 * still end up with one instance.
 */
internal val Res.drawable.logo: DrawableResource by lazy {
      DrawableResource("drawable:logo", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/logo.png", -1, -1),
      ))
    }

internal val Res.drawable.metal: DrawableResource by lazy {
      DrawableResource("drawable:metal", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/metal.png", -1, -1),
      ))
    }

internal val Res.drawable.octocat_30: DrawableResource by lazy {
      DrawableResource("drawable:octocat_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/octocat_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.public_30: DrawableResource by lazy {
      DrawableResource("drawable:public_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/public_30.xml", -1, -1),
      ))
    }

/**
 * Each property is an extension on Res.drawable, so callers reach it as Res.drawable.qq; the
 * internal modifier keeps it within this module.
 */
internal val Res.drawable.qq: DrawableResource by lazy {
      DrawableResource("drawable:qq", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/qq.xml", -1, -1),
      ))
    }

internal val Res.drawable.replay_30: DrawableResource by lazy {
      DrawableResource("drawable:replay_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/replay_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.stacks_30: DrawableResource by lazy {
      DrawableResource("drawable:stacks_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/stacks_30.xml", -1, -1),
      ))
    }

internal val Res.drawable.swords_30: DrawableResource by lazy {
      DrawableResource("drawable:swords_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/swords_30.xml", -1, -1),
      ))
    }

/**
 * When adding entries, keep the accessor, id and map key in step: the id repeats the property name
 * after the drawable: prefix, and the key is that same name.
 */
internal val Res.drawable.title: DrawableResource by lazy {
      DrawableResource("drawable:title", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/title.png", -1, -1),
      ))
    }

internal val Res.drawable.tune_30: DrawableResource by lazy {
      DrawableResource("drawable:tune_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/tune_30.xml", -1, -1),
      ))
    }

/**
 * Last entry; a new drawable needs a property here and a matching put in the collector below, or
 * it will not appear in the name map.
 */
internal val Res.drawable.visibility_30: DrawableResource by lazy {
      DrawableResource("drawable:visibility_30", setOf(
        ResourceItem(setOf(), "composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/visibility_30.xml", -1, -1),
      ))
    }

/**
 * Fills the given map with every drawable above, keyed by property name without the drawable:
 * prefix; put replaces any existing value for a key, so calling it twice still leaves one entry
 * per name.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each right-hand side reads a lazy property, so this call forces every DrawableResource to be
  // built; entries go in sorted by name, and a map from mutableMapOf keeps that insertion order
  // when iterated.
  map.put("GitHub_Mark", Res.drawable.GitHub_Mark)
  map.put("cancel", Res.drawable.cancel)
  map.put("destruction_30", Res.drawable.destruction_30)
  map.put("dns_30", Res.drawable.dns_30)
  map.put("download", Res.drawable.download)
  map.put("drag_30", Res.drawable.drag_30)
  map.put("edit_square_30", Res.drawable.edit_square_30)
  map.put("error_missingmap", Res.drawable.error_missingmap)
  map.put("exit_30", Res.drawable.exit_30)
  map.put("extension_30", Res.drawable.extension_30)
  map.put("file_open", Res.drawable.file_open)
  map.put("group_30", Res.drawable.group_30)
  map.put("library_30", Res.drawable.library_30)
  map.put("login", Res.drawable.login)
  map.put("logo", Res.drawable.logo)
  map.put("metal", Res.drawable.metal)
  map.put("octocat_30", Res.drawable.octocat_30)
  map.put("public_30", Res.drawable.public_30)
  map.put("qq", Res.drawable.qq)
  map.put("replay_30", Res.drawable.replay_30)
  map.put("stacks_30", Res.drawable.stacks_30)
  map.put("swords_30", Res.drawable.swords_30)
  map.put("title", Res.drawable.title)
  map.put("tune_30", Res.drawable.tune_30)
  // Twenty-five puts in all, one for each property declared in this file.
  map.put("visibility_30", Res.drawable.visibility_30)
}
