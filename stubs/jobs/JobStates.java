// Stand-in for kotlinx.coroutines' internal job-state symbols (package jobs): waitingChildren is
// COMPLETING_WAITING_CHILDREN, unbox is unboxState (no boxed states exist here, so a state is its own value).
package jobs;

public final class JobStates {
    public static final Object waitingChildren = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };

    public static Object unbox(Object state) {
        return state;
    }
}
