/*
 * Routes each Div subtype through one dispatch call to a typed visit method, giving subclasses a
 * per-type hook with a shared fallback in process. A subclass overrides process plus only the
 * visit methods it needs, then calls dispatch with a div and a resolver. The resolver is passed
 * along unchanged.
 */
package div.builder

import model.Div

import expression.ExpressionResolver

/**
 * Passes a [Div] to the visit method for its type; types without such a method,
 * and visit methods that are not overridden, end up in [process].
 */
public abstract class DivVisitor<T> {
    public open fun visitContainer(data: Div.Container, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitCustom(data: Div.Custom, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitGallery(data: Div.Gallery, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitGifImage(data: Div.GifImage, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitGrid(data: Div.Grid, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitImage(data: Div.Image, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitPager(data: Div.Pager, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitSeparator(data: Div.Separator, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitState(data: Div.State, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitTabs(data: Div.Tabs, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitText(data: Div.Text, resolver: ExpressionResolver): T = process(data, resolver)
    public open fun visitVideo(data: Div.Video, resolver: ExpressionResolver): T = process(data, resolver)

    /**
     * Handles every div that reaches no overridden visit method.
     */
    public abstract fun process(div: Div, resolver: ExpressionResolver): T

    /**
     * The when has no else, so it compiles only while these branches cover every Div subtype; a
     * new subtype needs a branch here. Indicator, Slider, Input and Select have no visit method
     * and always reach process. For example, a visitor overriding only visitText returns
     * visitText's result for a Div.Text and process's result for a Div.Image.
     */
    public fun dispatch(div: Div, resolver: ExpressionResolver): T {
        return when (div) {
            is Div.Text -> visitText(div, resolver)
            is Div.Image -> visitImage(div, resolver)
            is Div.GifImage -> visitGifImage(div, resolver)
            is Div.Separator -> visitSeparator(div, resolver)
            is Div.Container -> visitContainer(div, resolver)
            is Div.Grid -> visitGrid(div, resolver)
            is Div.Gallery -> visitGallery(div, resolver)
            is Div.Pager -> visitPager(div, resolver)
            is Div.Tabs -> visitTabs(div, resolver)
            is Div.State -> visitState(div, resolver)
            is Div.Custom -> visitCustom(div, resolver)
            is Div.Indicator -> process(div, resolver)
            is Div.Slider -> process(div, resolver)
            is Div.Input -> process(div, resolver)
            is Div.Select -> process(div, resolver)
            is Div.Video -> visitVideo(div, resolver)
        }
    }
}
