// Stand-in for kotlinx.serialization's encoding.Decoder (package encoding).
package encoding;

public interface Decoder {
}
