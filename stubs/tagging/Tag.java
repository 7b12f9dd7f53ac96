// Stand-in for a library's tag key type (package tagging, R8-renamed, not served).
package tagging;

public class Tag {
}
