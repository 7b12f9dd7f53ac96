/*
 * A ThreadPoolExecutor with no behaviour of its own: the constructor hands its pool sizes,
 * keep-alive time and work queue unchanged to the superclass.
 */
package app.analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsThreadPool extends ThreadPoolExecutor {
   public AnalyticsThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue) {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
   }
}
