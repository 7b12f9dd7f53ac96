/*
 * Declares a source that supplies a value and can also test a given value.
 */
package app.util;

public interface TestableSource<T> {
	T get();
	boolean test(T value);
}
