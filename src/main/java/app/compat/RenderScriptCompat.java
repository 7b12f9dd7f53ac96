/*
 * Creates a NORMAL RenderScript multi-context with no create flags, requesting the caller's GPU
 * API level.
 */
package app.compat;

import android.content.Context;
import android.renderscript.RenderScript;

public final class RenderScriptCompat {

    public static RenderScript createRenderScript(Context context, int gpuApiLevel) {
        return RenderScript.createMultiContext(context, RenderScript.ContextType.NORMAL, 0, gpuApiLevel);
    }
}
