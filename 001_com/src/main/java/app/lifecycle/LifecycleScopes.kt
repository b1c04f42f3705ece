/*
 * Picks a coroutine scope for a Context: activities get their lifecycleScope, and any other
 * Context gets a new scope on Dispatchers.Main.immediate that is not tied to a lifecycle.
 */
package app.lifecycle

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 获取 Context 对应的生命周期作用域
 */
fun Context.getLifecycleScopeOf(): CoroutineScope {
    return when (this) {
        is AppCompatActivity -> this.lifecycleScope
        is FragmentActivity -> this.lifecycleScope
        else -> CoroutineScope(Dispatchers.Main.immediate)
    }
}
