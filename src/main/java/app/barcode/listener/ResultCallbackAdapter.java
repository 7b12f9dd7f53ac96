/*
 * A single adapter object registered with several unrelated callback interfaces, whose payload
 * type must match the callback actually invoked. releaseOutputBuffer and invoke(Object) pass the
 * payload and argument straight to static helpers of the media-player library. accept forwards its
 * input to a BarcodeCallback, and onSuccess either forwards to a SuccessCallback for kind 1 or,
 * for any other kind, may start a topic sync. Only onSuccess reads kind; the other methods rely on
 * the payload alone.
 */
package app.barcode.listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity;

import tasks.SuccessCallback;
import topics.TopicSyncManager;

public final class ResultCallbackAdapter implements callbacks.ValueConsumer, OnSuccessListener,
        com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2 {
    public final int kind;
    public final Object payload;

    public ResultCallbackAdapter(Object value, int i) {
        this.kind = i;
        this.payload = value;
    }

    @Override  // com.applovin.exoplayer2.c.i_2.a_2
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2)this.payload, (com.applovin.exoplayer2.i.k_2)outputBuffer);
    }

    @Override  // callbacks.ValueConsumer
    public void accept(Object input) {
        BarcodeCallback callback = (BarcodeCallback)this.payload;
        int requestCode = BarcodeActivity.REQUEST_CODE;
        callback.invoke(input);
    }

    @Override  // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object input) {
        com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.b_2.a_2)this.payload, (com.applovin.exoplayer2.a.b_2)input);
    }

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object input) {
        switch(this.kind) {
            case 1: {
                ((SuccessCallback)this.payload).invoke(input);
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.payload;
                TopicSyncManager manager = (TopicSyncManager)input;
                // A sync starts only when the messaging object's g.b() check passes, the manager's
                // store has a pending operation, and no sync is already running.
                if(firebaseMessaging.g.b() && manager.store.peekOperation() != null) {
                    boolean syncRunning;
                    // The running flag is read while holding the manager's monitor, so the read
                    // sees the latest value written under that lock.
                    synchronized(manager) {
                        syncRunning = manager.syncRunning;
                    }
                    if(!syncRunning) {
                        manager.syncWithDelay(0L);
                    }
                }
            }
        }
    }
}
