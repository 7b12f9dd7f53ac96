/*
 * An Attachable holder whose single public field holds any value.
 */
package app.model;

import common.Attachable;

public final class ValueHolder implements Attachable {
	public Object value;
}
