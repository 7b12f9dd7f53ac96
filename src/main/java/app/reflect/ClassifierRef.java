/*
 * A reflected classifier that exposes its simple name and an instance test.
 */
package app.reflect;

public interface ClassifierRef<T> extends Classifier, ReflectElement {
    String getSimpleName();

    boolean isInstance(Object value);
}
