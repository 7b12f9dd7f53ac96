/*
 * Maps each Variable subtype to a display label taken from its wrapped value. Most types use the
 * value's name field, while UrlValue uses its identifier, cast to String.
 */
package app.barcode.state;

import core.UnmatchedCaseException;

import variables.Variable;

public final class ItemLabels {
    /**
     * Checks run in order with ArrayValue tested last, so a Variable of any other subclass, or
     * null (for which every instanceof is false), throws UnmatchedCaseException.
     */
    public static final String labelOf(Variable variable) {
        if (variable instanceof Variable.StringValue) {
            return ((Variable.StringValue) variable).value.name;
        }
        if (variable instanceof Variable.NumberValue) {
            return ((Variable.NumberValue) variable).value.name;
        }
        if (variable instanceof Variable.IntegerValue) {
            return ((Variable.IntegerValue) variable).value.name;
        }
        if (variable instanceof Variable.UrlValue) {
            return (String) ((Variable.UrlValue) variable).value.identifier;
        }
        if (variable instanceof Variable.BooleanValue) {
            return ((Variable.BooleanValue) variable).value.name;
        }
        if (variable instanceof Variable.ColorValue) {
            return ((Variable.ColorValue) variable).value.name;
        }
        if (variable instanceof Variable.DictValue) {
            return ((Variable.DictValue) variable).value.name;
        }
        if (!(variable instanceof Variable.ArrayValue)) {
            throw new UnmatchedCaseException();
        }
        return ((Variable.ArrayValue) variable).value.name;
    }
}
