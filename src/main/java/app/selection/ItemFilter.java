/*
 * Single-method test that accepts or rejects an Item, given a Callback and an ExpressionResolver.
 */
package app.selection;

import app.model.Item;

import app.ui.Callback;

import app.expressions.ExpressionResolver;

public interface ItemFilter {
    boolean accept(Item item, Callback callback,
                   ExpressionResolver expressionResolver);
}
