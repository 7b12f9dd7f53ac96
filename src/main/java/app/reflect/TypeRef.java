/*
 * A reflected type: its classifier, its type arguments and whether it is marked nullable.
 */
package app.reflect;

import java.util.List;

public interface TypeRef extends ReflectElement {
    ClassifierRef getClassifier();

    List<TypeArgument> getArguments();

    boolean isMarkedNullable();
}
