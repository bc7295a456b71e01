/*
 * Key function that maps every item, including null, to null.
 */
package io.github.zendelor.ui

object DefaultItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
