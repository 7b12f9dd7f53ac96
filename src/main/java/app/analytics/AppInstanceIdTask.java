/*
 * A Callable whose call returns zzk() read through the held FirebaseAnalytics instance's a field,
 * so that lookup can be submitted to an executor.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
   public final FirebaseAnalytics analytics;

   public AppInstanceIdTask(FirebaseAnalytics analytics) {
      this.analytics = analytics;
   }

   public final Object call() throws Exception {
      return this.analytics.a.zzk();
   }
}
