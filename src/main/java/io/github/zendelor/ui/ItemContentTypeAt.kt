/*
 * Turns an item-based content-type function into an index-based one over items; an index outside
 * items throws.
 */
package io.github.zendelor.ui

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
