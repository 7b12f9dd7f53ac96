/*
 * Adds the external, infix, inline and operator flags to a callable member.
 */
package app.reflect;

public interface FunctionMember<R> extends CallableMember<R>, L9.d_2<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
