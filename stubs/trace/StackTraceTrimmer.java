// Stand-in for Crashlytics' StackTraceTrimmingStrategy under its R8-renamed name (package trace, not served).
package trace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
