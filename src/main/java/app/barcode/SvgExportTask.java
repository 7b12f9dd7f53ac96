/*
 * One class serves two roles through three Object fields, whose meaning depends on which method
 * runs. In a, it saves a barcode as SVG through BarcodeExporter, then calls emitter.a on success
 * or emitter.b with the exception on failure. In then, it compares the results of two Play
 * services tasks. Unless both carry equal c values, it chains a background call and follow-up
 * steps on the owner's executors; otherwise it yields a completed FALSE task.
 */
package app.barcode;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import model.Barcode;

public final class SvgExportTask implements h9.d_2, Continuation {
    public SvgExportTask(Object context, Object barcode, Object svgText) {
        this.context = context;
        this.barcode = barcode;
        this.svgText = svgText;
    }

    @Override
    public void a(q9.a_2.a_3 emitter) {
        // These casts hold only when the constructor received a Context, a Barcode and a String.
        Context context = (Context) this.context;
        Barcode barcode = (Barcode) this.barcode;
        String svgText = (String) this.svgText;
        try {
            BarcodeExporter.save(context, barcode, "image/svg+xml", new SvgContentWriter(svgText));
            emitter.a();
        } catch (Exception e) {
            emitter.b(e);
        }
    }

    @Override
    public Object then(Task task) {
        h4.b_2 owner = (h4.b_2) this.context;
        Task firstTask = (Task) this.barcode;
        Task secondTask = (Task) this.svgText;
        // A failed first task, or one with a null result, short-circuits to a completed FALSE
        // task.
        if (firstTask.isSuccessful() && firstTask.getResult() != null) {
            i4.d_2 firstResult = (i4.d_2) firstTask.getResult();
            // If the second task failed, no comparison is made and the chain below runs.
            if (secondTask.isSuccessful()) {
                i4.d_2 secondResult = (i4.d_2) secondTask.getResult();
                // Nothing to do when both results carry the same value.
                if (secondResult != null && firstResult.c.equals(secondResult.c)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            i4.c_2 client = owner.d;
            ExecutorService executor = client.a;
            // Runs i4.b_2 on the client's executor, then the E2.n_2 step on that same executor,
            // then the A3.a_2 continuation on the owner's b executor.
            return Tasks.call(executor, new i4.b_2(client, firstResult))
                    .onSuccessTask(executor, new E2.n_2(3, client, firstResult))
                    .continueWith(owner.b, new A3.a_2(owner));
        }
        return Tasks.forResult(Boolean.FALSE);
    }

    public final Object context;
    public final Object barcode;
    public final Object svgText;
}
