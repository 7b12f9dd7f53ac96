/*
 * A ProtoMessage holding a single byte array field, which is null until assigned.
 */
package app.model3;

import message.ProtoMessage;

public final class RawBytes implements ProtoMessage {
	public byte[] data;
}
