/*
 * Holds one numeric comparison of dotted version strings.
 */
package io.github.zendelor.utils

/**
 * Compares two versions part by part, numerically: 1 when [a] is newer, -1 when older, 0 when equal.
 * A leading "v" is ignored and a missing part counts as 0, so "v1.6.10" is newer than "1.6.2".
 */
fun compareVersions(a: String, b: String): Int {
    // A part that is not a plain number counts as 0: "1.7-beta" splits into "1" and "7-beta", so
    // it compares as 1.0.
    val left = a.removePrefix("v").split('.').map { it.toIntOrNull() ?: 0 }
    val right = b.removePrefix("v").split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(left.size, right.size)) {
        val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
        if (diff != 0) return diff.coerceIn(-1, 1)
    }
    return 0
}
