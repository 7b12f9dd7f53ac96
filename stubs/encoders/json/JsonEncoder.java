// Stand-in for Firebase encoders' JSON data encoder (not served): the encoders a JsonEncoderContext writes with.
package encoders.json;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoder {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
