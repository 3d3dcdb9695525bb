// Stand-in for Android's ComponentActivity.
package androidx.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : ViewModelStoreOwner {
    /**
     * Never kept across recreation here; Android's ComponentActivity retains it over configuration
     * changes.
     */
    override val viewModelStore = ViewModelStore()
}
