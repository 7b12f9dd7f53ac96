/*
 * Base decoder whose element reads forward to the plain reads, such as readIntElement to readInt.
 * Structures are decoded by this same instance: beginStructure and beginCompositeDecoding return
 * this, and endStructure does nothing. Boolean, char, float, double, string and enum reads throw
 * DecodingException until a subclass overrides them. It also keeps counters: incrementCounter
 * looks an entry up through queryCounter and saves it through saveCounter. The field accessors
 * (get, range, query) follow the field's own range rules.
 */
package serialization.impl

import accessors.TypedAccessor
import app.reflect.ClassifierRef
import counters.CounterStore
import decoders.CompositeDecoder
import decoders.Decoder
import decoding.DecodeContext
import decoding.DecodeOptions
import decoding.EnumDescriptor
import descriptors.Descriptor
import dispatch.ParentHandle
import fields.Queries
import fields.StandardField
import fields.UnsupportedFieldException
import fields.ValueAccessor
import fields.ValueField
import fields.ValueQuery
import fields.ValueRange
import grids.ArrayTarget
import modules.ModuleCollector
import serializers.DecodingException
import serializers.Deserializer
import shapes.ArrayShape
import shapes.ShapeHolder
import structs.StructDescriptor
import tracking.CounterEntry

abstract class AbstractTaggedDecoder() : ValueAccessor, CompositeDecoder, Decoder, TypedAccessor {

    constructor(parent: ParentHandle) : this()

    constructor(value: Int) : this()

    companion object {
        @JvmField
        var sharedState: CounterStore.Shared? = null

        /**
         * Reads a little-endian 32-bit integer from [buffer] starting at [pos].
         */
        @JvmStatic
        fun readIntLittleEndian(pos: Int, buffer: ByteArray): Int {
            // Masking with 0xFF stops negative bytes from sign-extending. The top byte needs no
            // mask because shl 24 pushes the extended bits out. For example, bytes 01 00 00 80
            // give 0x80000001. pos + 3 must be a valid index.
            val b0 = buffer[pos].toInt() and 0xFF
            val b1 = buffer[pos + 1].toInt() and 0xFF shl 8
            val b2 = buffer[pos + 2].toInt() and 0xFF shl 16
            val b3 = buffer[pos + 3].toInt() shl 24
            return b0 or b1 or b2 or b3
        }
    }

    abstract fun currentSize(): Int

    abstract fun <T : Any> getContextualSerializer(
        kClass: ClassifierRef<T>,
        typeArgumentsSerializers: List<Deserializer<*>>
    ): Deserializer<T>?

    abstract fun <T : Any> findPolymorphicSerializerOrNull(baseClass: ClassifierRef<in T>, value: T): Deserializer<out T>?
    abstract fun <T : Any> findPolymorphicDeserializerOrNull(
        baseClass: ClassifierRef<in T>,
        className: String?
    ): Deserializer<out T>?

    abstract fun registerModule(collector: ModuleCollector)

    abstract fun getEnumIndex(enumDescriptor: EnumDescriptor): Int

    abstract fun decodeValue(
        name: String,
        enumDescriptor: EnumDescriptor,
        options: DecodeOptions,
        context: DecodeContext
    ): Any?

    /**
     * @param dim       the array to read from
     * @param row       the inner index
     * @param column    the outer index
     */
    abstract fun getElement(dim: Array<Array<IntArray>>, row: Int, column: Int): Int

    abstract fun label(): String

    /**
     * Looks up the stored counter for the given type and variant key.
     *
     * @param type        the type key to search by
     * @param variantKey  the variant key to search by
     */
    abstract fun queryCounter(type: String, variantKey: String): CounterEntry?

    abstract fun saveCounter(counterEntry: CounterEntry)

    /**
     * Subclasses supply these reads, and the matching element reads call them directly.
     */
    abstract override fun readByte(): Byte

    abstract override fun readInt(): Int

    abstract override fun readLong(): Long

    abstract override fun readShort(): Short

    /**
     * Looks up the stored counterpart of the given counter.
     *
     * @param counterEntry the counter to look up
     */
    open fun findCounter(counterEntry: CounterEntry): CounterEntry? {
        // Matches only on type and variantKey; the value of counterEntry plays no part in the
        // lookup.
        return queryCounter(counterEntry.type, counterEntry.variantKey)
    }

    /**
     * Increments the stored counter matching [counterEntry], creating it if absent, saves it
     * and copies the new value back into [counterEntry].
     *
     * @param counterEntry the counter to increment
     */
    open fun incrementCounter(counterEntry: CounterEntry) {
        // A missing entry is created from type and variantKey alone before it is incremented and
        // saved.
        val currentData = findCounter(counterEntry) ?: CounterEntry(counterEntry.type, counterEntry.variantKey)
        System.currentTimeMillis()
        currentData.value++
        saveCounter(currentData)
        val newValue = currentData.value
        System.currentTimeMillis()
        // The caller's entry takes the saved value, even if its own was stale. For example, stored
        // 4 and passed 0 both end at 5.
        counterEntry.value = newValue
    }

    override fun readValue(deserializer: Deserializer<*>): Any? {
        // The deserializer receives this decoder and drives the nested reads back through it.
        return deserializer.deserialize(this)
    }

    /**
     * The Nothing return type lets the unsupported reads below use this call as their whole body.
     */
    open fun unsupportedOperation(): Nothing {
        throw DecodingException(this::class.toString() + " can't retrieve untyped values")
    }

    /**
     * Copies the values of [array] into the target's sink, one row after another.
     */
    open fun copyArrayInto(array: Array<Array<IntArray>>, coder: ArrayTarget, shapeInfo: ShapeHolder) {
        // Fills the sink in x-major order at index x × height + y, where height comes from columns
        // and width from rows. For example, height 3, x 1 and y 2 write index 5 from
        // getElement(array, 2, 1). A shape that is not an ArrayShape throws ClassCastException.
        val arrayCoder = coder.matrix.sink
        val arrayInfo = shapeInfo.shape as ArrayShape
        val height = arrayInfo.columns
        val width = arrayInfo.rows

        // we want x to be the primary dimension
        (0 until width).forEach { x ->
            (0 until height).forEach { y ->
                arrayCoder.put(x * height + y, this.getElement(array, y, x))
            }
        }
    }

    override fun beginStructure(descriptor: Descriptor): CompositeDecoder {
        return this
    }

    override fun provide(type: Class<*>): Any? {
        // Returns null when no provider exists for the type.
        return getProvider(type)?.get()
    }

    override fun beginElementStructure(
        descriptor: StructDescriptor,
        index: Int
    ): Decoder {
        // Resolves the element's descriptor, which by default yields this same decoder.
        return beginCompositeDecoding(descriptor.getElementDescriptor(index))
    }

    override fun <R> query(query: ValueQuery<R>): R? {
        // Zone, chronology and precision queries return null. Every other query is answered by
        // passing this accessor to queryFrom.
        if (query !== Queries.ZONE_ID && query !== Queries.CHRONOLOGY && query !== Queries.PRECISION) {
            return query.queryFrom(this)
        }

        return null
    }

    override fun get(field: ValueField): Int {
        // Reads the field as a long, then checks it against the field's range with checkValidInt.
        return range(field).checkValidInt(getLong(field), field)
    }

    override fun beginCompositeDecoding(descriptor: Descriptor): Decoder = this

    override fun range(field: ValueField): ValueRange {
        // A standard field must pass isSupported, or UnsupportedFieldException is thrown. Other
        // fields refine their range against this accessor.
        if (field is StandardField) {
            if (!isSupported(field)) {
                throw UnsupportedFieldException("Unsupported field: $field")
            }
            return field.range()
        }

        return field.rangeRefinedBy(this)
    }

    override fun readNullableElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<*>,
        previousValue: Any?
    ): Any? {
        // Because hasValue returns true here, the value is always read. Null is returned only when
        // a subclass makes hasValue false and the descriptor is not nullable.
        return if (deserializer.descriptor.isNullable() || hasValue()) {
            readValue(deserializer)
        } else null
    }

    override fun hasValue(): Boolean {
        return true
    }

    override fun endStructure(descriptor: Descriptor) {
    }

    override fun readElement(
        descriptor: Descriptor,
        index: Int,
        deserializer: Deserializer<*>,
        previousValue: Any?
    ): Any? {
        return readValue(deserializer)
    }

    /**
     * The untyped reads here all end in unsupportedOperation.
     */
    override fun readEnum(enumDescriptor: Descriptor): Int {
        unsupportedOperation()
    }

    override fun readBoolean(): Boolean {
        unsupportedOperation()
    }

    override fun readChar(): Char {
        unsupportedOperation()
    }

    override fun readFloat(): Float {
        unsupportedOperation()
    }

    override fun readBooleanElement(descriptor: Descriptor, index: Int): Boolean {
        // The element reads ignore descriptor and index, so those for unsupported types throw as
        // well.
        return readBoolean()
    }

    override fun readDouble(): Double {
        unsupportedOperation()
    }

    override fun readCharElement(descriptor: StructDescriptor, index: Int): Char {
        return readChar()
    }

    override fun readByteElement(descriptor: StructDescriptor, index: Int): Byte {
        return readByte()
    }

    override fun provideSet(type: Class<*>): Set<*> {
        // A provider result that is not a Set throws ClassCastException.
        return getSetProvider(type).get() as Set<*>
    }

    override fun readShortElement(descriptor: StructDescriptor, index: Int): Short {
        return readShort()
    }

    override fun readFloatElement(descriptor: Descriptor, index: Int): Float {
        return readFloat()
    }

    override fun readDoubleElement(descriptor: Descriptor, index: Int): Double {
        return readDouble()
    }

    override fun readString(): String {
        unsupportedOperation()
    }

    override fun readStringElement(descriptor: Descriptor, index: Int): String {
        return readString()
    }

    override fun readIntElement(descriptor: Descriptor, index: Int): Int {
        return readInt()
    }

    override fun readLongElement(descriptor: Descriptor, index: Int): Long {
        return readLong()
    }
}
