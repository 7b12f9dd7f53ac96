package rate.dialog

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The task's own success is ignored and only elapsed time decides. Finishing 2500 ms after start
 * gives IN_APP_REVIEW, while 1500 ms gives NONE.
 */
class ReviewCompleteListener(val startTimeMillis: Long, val callback: com.zipoapps.premiumhelper.ui.rate.f_2.a_2) : OnCompleteListener<Void> {

    override fun onComplete(it: Task<Void>) {
        // A flow that finishes within two seconds is taken as not having shown the review UI
        callback.a(
            if (System.currentTimeMillis() - startTimeMillis > 2000L) com.zipoapps.premiumhelper.ui.rate.f_2.c_2.IN_APP_REVIEW
            else com.zipoapps.premiumhelper.ui.rate.f_2.c_2.NONE
        )
    }
}
