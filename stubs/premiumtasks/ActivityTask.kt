// Stand-in for a PremiumHelper coroutine task run from an activity (library not served): it shows the premium
// offer through the e_2 stand-in, which never grants premium.
package premiumtasks

import android.app.Activity
import com.zipoapps.premiumhelper.e_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ActivityTask(val premiumHelper: e_2, val activity: Activity, val continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        premiumHelper.showPremiumOffering(activity, "settings")
        return Unit
    }
}
