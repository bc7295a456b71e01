/*
 * Checks compareVersions: a leading v is ignored, parts compare as numbers so 10 is above 2, and a
 * missing part counts as zero, so 1.7 equals v1.7.0.
 */
package io.github.zendelor

import io.github.zendelor.utils.compareVersions
import org.junit.Assert.assertEquals
import org.junit.Test

class VersionsTest {
    @Test
    fun comparesNumericallyByParts() {
        assertEquals(1, compareVersions("v1.6.10", "v1.6.2"))
        assertEquals(-1, compareVersions("1.6", "v1.6.1"))
        assertEquals(0, compareVersions("v1.7.0", "1.7"))
    }
}
