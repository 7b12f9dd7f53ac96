/*
 * Marks a ProtoMessage type that carries no fields at all.
 */
package app.model3;

import message.ProtoMessage;

public final class EmptyMessage implements ProtoMessage {
	
}
