/*
 * Holds a div together with the expression resolver that comes with it.
 */
package div.builder

import model.Div

import expression.ExpressionResolver

data class DivItemBuilderResult(
    val div: Div,
    val expressionResolver: ExpressionResolver
)
