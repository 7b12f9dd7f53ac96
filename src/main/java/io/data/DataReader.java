/*
 * Extends DataInput without adding methods, giving this package its reader type.
 */
package io.data;

import java.io.DataInput;

public interface DataReader extends DataInput {
}
