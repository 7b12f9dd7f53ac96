// Stand-in for kotlinx.coroutines' Flow as seen from Java (package flows): collect(collector, continuation).
package flows;

import continuations.ResumeHandle;

public interface Source {
    Object collect(Collector collector, ResumeHandle handle);
}
