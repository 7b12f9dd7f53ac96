// Stand-in for kotlinx.coroutines' SharedFlowImpl (package flows): collectFrom is its static collect bridge,
// handing the collector on to the shared flow.
package flows;

import continuations.ResumeHandle;

public interface SharedSource extends Source {
    static Object collectFrom(SharedSource source, Collector collector, ResumeHandle handle) {
        return source.collect(collector, handle);
    }
}
