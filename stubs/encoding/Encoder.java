// Stand-in for kotlinx.serialization's encoding.Encoder (package encoding).
package encoding;

public interface Encoder {
}
