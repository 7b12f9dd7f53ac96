/*
 * Delegates image loads to an adapter around xx after passing the url through a chain of url
 * transforms. Its two untyped fields hold different objects depending on the constructor, and each
 * method casts them to the types it expects.
 */
package ui.image

import ui.binding.ImageLoaderAdapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.mobile.ads.impl.xx

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import cache.ClassTripleKey

import collection.CacheMap

import transform.DefaultUrlTransform
import transform.UrlTransform

import imageloader.ImageLoader
import imageloader.LoadCallback
import imageloader.Request

/**
 * Image loader that transforms urls before delegating to another image loader.
 * The other constructors reuse [loader] and [transforms] to hold two text views,
 * two lists, or a key reference together with a synchronized key map.
 */
class TransformingImageLoader : ImageLoader {

    /**
     * Each method casts these fields to its own expected type, so calling it on an instance built
     * by a different constructor throws ClassCastException.
     */
    val loader: Any
    val transforms: Any

    constructor(providedImageLoader: xx) {
        loader = ImageLoaderAdapter(providedImageLoader)
        transforms = listOf(DefaultUrlTransform())
    }

    /**
     * Works on the list instances. The two lists grow in step, so index i of loader pairs with
     * index i of transforms.
     */
    fun addEntry(values: IntArray, name: String) {
        (loader as ArrayList<Any>).add(values)
        (transforms as ArrayList<Any>).add(name)
    }

    fun putForClasses(first: Class<*>, second: Class<*>, third: Class<*>, values: List<*>) {
        val map = transforms as CacheMap<Any, Any>
        // Locks the map itself, so concurrent callers put one at a time.
        synchronized(map) {
            map.put(ClassTripleKey(first, second, third), values)
        }
    }

    override fun hasSvgSupport(): Boolean {
        return false
    }

    /**
     * Each transform receives the previous one's output, so with transforms [t1, t2] the adapter
     * gets t2(t1(imageUrl)). From the xx constructor the list holds only DefaultUrlTransform.
     */
    override fun loadImage(imageUrl: String, listener: LoadCallback): Request {
        val adapter = loader as ImageLoaderAdapter
        var finalUrl = imageUrl
        (transforms as List<UrlTransform>).forEach { transform ->
            finalUrl = transform.transformUrl(finalUrl)
        }
        return adapter.loadImage(finalUrl, listener)
    }

    /**
     * Runs the same transform chain as loadImage before calling the byte variant.
     */
    override fun loadImageBytes(imageUrl: String, listener: LoadCallback): Request {
        val adapter = loader as ImageLoaderAdapter
        var finalUrl = imageUrl
        (transforms as List<UrlTransform>).forEach { transform ->
            finalUrl = transform.transformUrl(finalUrl)
        }
        return adapter.loadImageBytes(finalUrl, listener)
    }

    constructor(layout: ConstraintLayout, first: TextView, second: TextView) {
        loader = first
        transforms = second
    }

    override fun loadImage(imageUrl: String, listener: LoadCallback, tag: Int): Request {
        // tag is not passed on.
        return loadImage(imageUrl, listener)
    }

    override fun loadImageBytes(imageUrl: String, listener: LoadCallback, tag: Int): Request {
        return loadImageBytes(imageUrl, listener)
    }

    constructor(kind: Int) {
        // Kind 3 sets up the reference and the map that putForClasses uses. Any other kind sets up
        // the two lists that addEntry uses.
        when (kind) {
            3 -> {
                loader = AtomicReference<Any>()
                transforms = CacheMap<Any, Any>()
            }
            else -> {
                loader = ArrayList<Any>()
                transforms = ArrayList<Any>()
            }
        }
    }

}
