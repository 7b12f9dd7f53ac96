/*
 * Immutable bundle of what a view renderer needs: an image loader, parser, transformer and type
 * adapter passed in, plus shared defaults taken from interface constants. The constructor copies
 * each argument into a final field of the same role. It fills the remaining fields from static
 * EMPTY or FACTORY instances, so every config built here shares those same objects. The list and
 * map arguments are assigned rather than copied, so later changes by the caller show through.
 */
package app.view;

import app.defaults.ViewDefaults;

import app.render.RenderHooks;
import app.render.RenderOptions;

import app.config.LegacyConfig;
import app.config.ViewConfig;

import app.preload.PreloadSource;

import app.cache.CacheConfig;

import app.registry.CacheRegistry;
import app.registry.RequestRegistry;

import app.adapter.AdapterFactory;

import app.graphics.DrawableFactory;

import app.transform.ViewTransformer;

import app.helper.ViewFactory;

import app.store.TransportHandler;

import app.validation.KindValidator;

import ui.image.TransformingImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ViewRenderConfig {

    public final ViewTransformer resolver;
    public final ViewTypeAdapter viewBinder;
    public final boolean enabled;
    public final boolean debug;
    public final boolean strict;
    public final boolean logging;
    public final boolean cacheEnabled;
    public final boolean trace;

    /**
     * Deprecated, but still a constructor argument, and stored as given.
     */
    @Deprecated
    public final LegacyConfig legacyConfig;

    public final ViewConfig config;

    public ViewRenderConfig(
            TransformingImageLoader loader, ViewParser parser, ViewTransformer resolver,
            ViewTypeAdapter viewBinder,
            ArrayList preloadSources, CacheConfig cacheConfig,
            HashMap typeMap,
            RenderOptions options, LegacyConfig legacyConfig, ViewConfig config,
            boolean enabled, boolean debug, boolean strict, boolean logging, boolean cacheEnabled,
            boolean animated, boolean clipped, boolean reuse, boolean prefetch, boolean lazy,
            boolean recycle, boolean measured, boolean trace) {
        this.loader = loader;
        this.parser = parser;
        // These fields are never taken from arguments; every config gets the same shared
        // instances, so any state inside them is common to all configs.
        this.defaults = EmptyHolder.EMPTY;
        this.converter = FallbackProvider.EMPTY;
        this.resolver = resolver;
        this.drawableFactory = DrawableProvider.FACTORY;
        this.layoutFactory = HelperProvider.FACTORY;
        this.viewFactory = ContentBinder.FACTORY;
        this.viewBinder = viewBinder;
        this.viewBinderRegistry = ViewBinderRegistry.EMPTY;
        this.cacheRegistry = CacheRegistry.EMPTY;
        this.requestRegistry = RequestRegistry.EMPTY;
        this.adapterFactory = ViewStyleFactory.FACTORY;
        // The raw ArrayList argument becomes a List<PreloadSource> field; element types are not
        // checked here, so a wrong entry fails only when it is read as a PreloadSource.
        this.preloadSources = preloadSources;
        // Receives ViewDefaults.DEFAULTS, a KindValidator, rather than any argument.
        this.executor = ViewDefaults.DEFAULTS;
        this.cacheConfig = cacheConfig;
        this.typeMap = typeMap;
        this.tagProvider = RenderHooks.TagProvider.EMPTY;
        // Each of the thirteen boolean parameters is stored unchanged in the field of the same
        // name; because they share one type, arguments swapped at a call site still compile.
        this.enabled = enabled;
        this.debug = debug;
        this.strict = strict;
        this.logging = logging;
        this.cacheEnabled = cacheEnabled;
        this.animated = animated;
        this.clipped = clipped;
        this.reuse = reuse;
        this.options = options;
        this.prefetch = prefetch;
        this.lazy = lazy;
        this.recycle = recycle;
        this.measured = measured;
        this.trace = trace;
        this.legacyConfig = legacyConfig;
        this.config = config;
    }

    /**
     * Fields declared after the constructor are still final and are assigned exactly once above.
     */
    public final TransformingImageLoader loader;
    public final ViewParser parser;
    public final EmptyHolder defaults;
    public final FallbackProvider converter;
    public final DrawableFactory drawableFactory;
    public final TransportHandler layoutFactory;
    public final ViewFactory viewFactory;
    public final ViewBinderRegistry viewBinderRegistry;
    public final CacheRegistry cacheRegistry;
    public final RequestRegistry requestRegistry;
    public final AdapterFactory adapterFactory;
    public final List<PreloadSource> preloadSources;
    public final KindValidator executor;
    public final CacheConfig cacheConfig;
    public final HashMap typeMap;
    public final RenderHooks.TagProvider tagProvider;
    public final RenderOptions options;
    public final boolean animated;
    public final boolean clipped;
    public final boolean reuse;
    public final boolean prefetch;
    public final boolean lazy;
    public final boolean recycle;
    public final boolean measured;
}
