// Stand-in for PremiumHelper's ScopeUtils (library not served): an activity's coroutine scope (lifecycleScope).
package com.zipoapps.premiumhelper.util

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object ScopeUtils {
    @JvmStatic
    fun getScope(owner: LifecycleOwner): CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
}
