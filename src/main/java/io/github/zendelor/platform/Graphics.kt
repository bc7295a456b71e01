/*
 * Decodes encoded image bytes into a Compose bitmap painter; the suppression lets it call the
 * library-internal toImageBitmap helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.github.zendelor.platform

import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.toImageBitmap

actual fun readPainterByBytes(bytes: ByteArray): Painter = BitmapPainter(bytes.toImageBitmap(1, 1))
