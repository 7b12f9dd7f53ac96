// Stand-in for the code-scanner library's ScanMode (yuriy-budiyev code-scanner, not served), under the renamed package the app imports.
package decoding;

public enum ScanMode {
    /** Preview stops after the first decoded code. */
    SINGLE,
    /** Every decoded frame is reported; preview goes on. */
    CONTINUOUS,
    /** Preview only; decoded codes are not reported. */
    PREVIEW
}
