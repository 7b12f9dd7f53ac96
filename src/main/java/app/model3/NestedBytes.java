/*
 * A ProtoMessage holding a byte array and a nested RawBytes message, both null until set.
 */
package app.model3;

import message.ProtoMessage;

public final class NestedBytes implements ProtoMessage {
	
	public byte[] data;
	public RawBytes nested;

}
