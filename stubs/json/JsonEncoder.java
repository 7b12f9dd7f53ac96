// Stand-in for kotlinx.serialization's json.JsonEncoder (package json).
package json;

import encoding.Encoder;

public interface JsonEncoder extends Encoder {
}
