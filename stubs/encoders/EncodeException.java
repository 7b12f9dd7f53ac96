// Stand-in for Firebase encoders' EncodingException (not served): a value could not be encoded.
package encoders;

public class EncodeException extends RuntimeException {
}
