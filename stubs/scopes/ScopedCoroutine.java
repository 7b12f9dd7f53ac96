// Stand-in for kotlinx.coroutines' internal ScopeCoroutine (package scopes): tryComplete is makeCompletingOnce.
// It has no child jobs, so the proposed state becomes its final state at once.
package scopes;

public class ScopedCoroutine {
    public Object state;

    public Object tryComplete(Object proposedUpdate) {
        // Completing twice just overwrites state here; kotlinx.coroutines throws
        // IllegalStateException.
        state = proposedUpdate;
        return proposedUpdate;
    }
}
