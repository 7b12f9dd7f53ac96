// Stand-in for Firebase Messaging's notification-delegation setup (not served): on Android Q and later it makes
// Play services the notification delegate (or clears it), then completes the task.
package app.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationDelegationTask implements Runnable {
    private final Context context;
    private final boolean enabled;
    private final TaskCompletionSource<Object> completion;

    public NotificationDelegationTask(Context context, boolean enabled, TaskCompletionSource<Object> completion) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
                }
            }
        } finally {
            completion.trySetResult(null);
        }
    }
}
