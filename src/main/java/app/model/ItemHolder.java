/*
 * Wraps one DocumentData in a final field that cannot be reassigned.
 */
package app.model;

public final class ItemHolder {
	public final DocumentData item;

	public ItemHolder(DocumentData item) {
		this.item = item;
	}
}
