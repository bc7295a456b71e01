/*
 * Marks types that can hand out their image data as an InputStream.
 */
package io.github.zendelor.ui

import java.io.InputStream

interface Imageable {
    fun openImageInputStream(): InputStream
}
