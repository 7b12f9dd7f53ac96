// Stand-in for kotlinx.serialization's json.JsonDecoder (package json).
package json;

import encoding.Decoder;

public interface JsonDecoder extends Decoder {
}
