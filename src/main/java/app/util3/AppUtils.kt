/*
 * Collects standalone helpers: serializer lookup for collection, map, pair and array types, SQLite
 * helpers that drop FTS sync triggers and copy windowed cursors into memory, character and radix
 * checks, an alpha conversion, an error dialog and a JSON shortcut. They share no state. The
 * serializer helpers feed each other: serializersForArguments resolves type arguments through
 * serializerForType, and serializerForClass takes such a list as its dependencies.
 */
package app.util3

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.R
import dialog.ConfirmDialogFragment
import app.json.truncateObject
import kotlin.reflect.KClass
import kotlin.reflect.KType
import org.json.JSONObject
import ta.n_2
import xa.q0_2

fun createLazySerializer(
    serialName: String,
    serializer: ta.c_2<Any?>,
): xa.L = xa.L(serialName, xa.M_2(serializer))

/**
 * Values outside 0.0..1.0 throw, and the rest scale to 0..255 rounded half up. For example, 0.5
 * gives 127.5 + 0.5 = 128.
 */
fun Double.toByteAlpha(): Int {
    if (this < 0.0 || this > 1.0) {
        throw IllegalArgumentException()
    }
    return (this * 255f + 0.5f).toInt()
}

// Minimum radix available for conversion to and from strings.
const val MIN_RADIX: Int = 2

// Maximum radix available for conversion to and from strings.
const val MAX_RADIX: Int = 36

/**
 * require throws IllegalArgumentException for any radix below 2 or above 36.
 */
fun checkRadix(radix: Int) {
    require(radix in MIN_RADIX..MAX_RADIX) {
        "${"radix $radix was not in valid range ${MIN_RADIX..MAX_RADIX}"}"
    }
}

/**
 * All trigger names are read, and the cursor is closed, before any DROP runs. Only triggers whose
 * names start with the FTS sync prefix are dropped.
 */
fun A0.b_2.dropFtsSyncTriggers() {
    val existingTriggers = buildList {
        b("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    for (triggerName in existingTriggers) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            d("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * Indicates whether two (Unicode) `Char` sequences are _equal_
 * when ignoring case differences.
 */
fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    val thisUpper = this.uppercaseChar()
    val otherUpper = other.uppercaseChar()
    // The extra lowercase comparison catches characters whose uppercase forms differ but whose
    // lowercase forms match.
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}

/**
 * Also matches Unicode space characters that isWhitespace rejects, such as the non-breaking space.
 */
fun Char.isWhitespaceOrSpace() = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Dependencies are read by position, so they must be in type-argument order, with the key before
 * the value for maps and entries. Arrays use the class returned by the lambda. Any class not
 * matched here, and any branch yielding null, falls back to M0.b_2.d with all dependencies.
 */
fun serializerForClass(
    t: KClass<Any>,
    dependencies: ArrayList<ta.c_2<Any?>>,
    primitiveArraySerializer: () -> KClass<*>?,
): ta.c_2<*>? = when (t) {
    Collection::class, List::class, MutableList::class, ArrayList::class ->
        xa.e_2(dependencies[0])

    HashSet::class -> xa.K_2(dependencies[0])
    Set::class, MutableSet::class, LinkedHashSet::class ->
        xa.W_2(dependencies[0])

    HashMap::class -> xa.I_2(dependencies[0], dependencies[1])
    Map::class, MutableMap::class, LinkedHashMap::class ->
        xa.U_2(dependencies[0], dependencies[1])

    Map.Entry::class -> xa.b0_2(dependencies[0], dependencies[1])
    Pair::class -> xa.n0(dependencies[0], dependencies[1])
    Triple::class -> xa.I0_2(dependencies[0], dependencies[1], dependencies[2])
    else -> {
        if (t.java.isArray) {
            val primitiveArraySerializer = primitiveArraySerializer() as KClass<Any>
            xa.y0_2(primitiveArraySerializer, dependencies[0])
        } else {
            null
        }
    }
} ?: M0.b_2.d(t, *dependencies.toTypedArray())

// Copies the rows into memory when the cursor window does not hold all of them.
fun queryWithoutWindow(db: u0.l_2, query: z0.e_2, maybeCopy: Boolean): Cursor {
    val cursor = db.l(query)
    if (maybeCopy && cursor is AbstractWindowedCursor) {
        val rowsNum: Int
        val totalRows = cursor.count
        if (cursor.hasWindow()) {
            rowsNum = cursor.window.numRows
        } else {
            // Without a window, all rows count as held, so only the SDK check can force a copy.
            rowsNum = totalRows
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            rowsNum < totalRows
        ) {
            return cursor.use {
                val cursorCopy: MatrixCursor
                cursorCopy = MatrixCursor(cursor.columnNames, cursor.count)
                while (cursor.moveToNext()) {
                    val columnCount = cursor.columnCount
                    val row = arrayOfNulls<Any>(columnCount)
                    for (i in 0 until columnCount) {
                        when (cursor.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> row[i] = null
                            Cursor.FIELD_TYPE_INTEGER -> row[i] = cursor.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> row[i] = cursor.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> row[i] = cursor.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> row[i] = cursor.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    cursorCopy.addRow(row)
                }
                cursorCopy
            }
        }
    }
    return cursor
}

fun Aa.b_2.serializerForType(type: KType): ta.c_2<Any?> =
    n_2.a(this, type, true) ?: q0_2.d(q0_2.c(type))

/**
 * When failOnMissingTypeArgSerializer is false, the return inside apply leaves the whole function
 * with null at the first argument that has no serializer.
 */
fun Aa.b_2.serializersForArguments(
    typeArguments: List<KType>,
    failOnMissingTypeArgSerializer: Boolean,
): ArrayList<ta.c_2<Any?>>? = if (failOnMissingTypeArgSerializer) {
    ArrayList<ta.c_2<Any?>>(typeArguments.size).apply {
        for (type in typeArguments) this += serializerForType(type)
    }
} else {
    ArrayList<ta.c_2<Any?>>(typeArguments.size).apply {
        for (type in typeArguments) {
            this += (n_2.a(this@serializersForArguments, type, false) ?: return null)
        }
    }
}

/**
 * The message falls back to the unknown-error string when th or its message is null. Any
 * exception, including a null dialog hitting !!, is caught, so the dialog is simply not shown.
 */
fun Fragment.showErrorDialog(th: Throwable?) {
    try {
        val context = requireContext()
        val dialog = try {
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "ERROR_MESSAGE_KEY",
                        th?.message ?: context.getString(R.string.error_unknown)
                    )
                }
                isCancelable = false
            }
        } catch (e: Exception) {
            null
        }
        dialog!!.show(childFragmentManager, "")
    } catch (e: Exception) {
    }
}

/**
 * Serializes the result of truncateObject(1) rather than the whole object.
 */
fun JSONObject.jsonToString(): String {
    return truncateObject(1).toString()
}

class AppUtils : z0.c_2.c_3, U3.g_2 {
    /**
     * Passes the five configuration fields through to A0.c_2 in the same order.
     */
    override fun a(configuration: z0.c_2.b_2): z0.c_2 {
        return A0.c_2(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e
        )
    }
}
