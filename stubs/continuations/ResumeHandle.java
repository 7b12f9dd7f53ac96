// Stand-in for kotlin.coroutines.Continuation as passed to Java-side suspend bridges (package continuations).
package continuations;

public interface ResumeHandle {
}
