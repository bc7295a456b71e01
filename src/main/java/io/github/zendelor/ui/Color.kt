/*
 * Wraps one Int in a data class, so instances with equal values compare equal.
 */
package io.github.zendelor.ui

data class Color(val color:Int)
