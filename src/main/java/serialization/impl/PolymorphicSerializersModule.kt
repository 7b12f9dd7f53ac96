/*
 * A decoder whose five format fields all refer to BarcodeCallback.INSTANCE, each initialised from
 * the one declared before it. Every lookup method only touches some of these fields and returns
 * null, so no contextual or polymorphic serializer is ever supplied. registerModule adds nothing
 * to the collector.
 */
package serialization.impl

import app.reflect.ClassifierRef
import formats.BarcodeCallback
import modules.ModuleCollector
import serializers.Deserializer

class PolymorphicSerializersModule : AbstractTaggedDecoder() {
    @JvmField
    val primaryFormat: BarcodeCallback = BarcodeCallback.INSTANCE

    /**
     * Reads primaryFormat, so it relies on being declared after it.
     */
    @JvmField
    val secondaryFormat: BarcodeCallback = primaryFormat

    @JvmField
    val tertiaryFormat: BarcodeCallback = secondaryFormat

    @JvmField
    val quaternaryFormat: BarcodeCallback = tertiaryFormat

    @JvmField
    val fallbackFormat: BarcodeCallback = quaternaryFormat

    override fun registerModule(collector: ModuleCollector) {
        primaryFormat.javaClass
        secondaryFormat.javaClass
        tertiaryFormat.javaClass
        fallbackFormat.javaClass
    }

    override fun <T : Any> getContextualSerializer(
        kClass: ClassifierRef<T>,
        typeArgumentsSerializers: List<Deserializer<*>>
    ): Deserializer<T>? {
        primaryFormat.javaClass
        return null
    }

    override fun <T : Any> findPolymorphicSerializerOrNull(baseClass: ClassifierRef<in T>, value: T): Deserializer<out T>? {
        // A value outside baseClass returns null early; the other path returns null as well.
        if (!baseClass.isInstance(value)) {
            return null
        }

        secondaryFormat.javaClass
        tertiaryFormat.javaClass
        return null
    }

    override fun <T : Any> findPolymorphicDeserializerOrNull(baseClass: ClassifierRef<in T>, className: String?): Deserializer<out T>? {
        quaternaryFormat.javaClass
        fallbackFormat.javaClass
        return null
    }
}
