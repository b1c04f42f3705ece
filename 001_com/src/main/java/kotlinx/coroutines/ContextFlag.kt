/*
 * Coroutine context element, found under its companion Key, carrying a mutable enabled flag that
 * starts false.
 */
package kotlinx.coroutines

import kotlin.PublishedApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

@PublishedApi
internal class ContextFlag : AbstractCoroutineContextElement(Key) {
    @JvmField
    var enabled: Boolean = false

    companion object Key : CoroutineContext.Key<ContextFlag>
}
