/*
 * Gathers unrelated helpers: a run-length penalty over a byte grid, a bridge from K_2 to u.f_2,
 * SQL placeholder text, depth-limited JSON copies, cursor column lookup, WorkDatabase file
 * migration and two tree walkers. The functions share no state with each other. The one piece of
 * cached state is the k_2 holder that viewTreeOwner keeps in a view tag. The two JSON truncators
 * call each other, one for each container kind.
 */
package app.support

import E0.i_2
import M0.y_2
import Q.l_2
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import i7.F_2
import coroutines.K_2
import coroutines.o_2
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject
import t.k_2
import xa.q0_2
import xa.z0_2

fun <T> newSignal(): o_2<T> =
    o_2<T>(true).also { it.R(null) }

/**
 * Sums a penalty over every line of the grid in one direction. A run of n equal cells with n at
 * least 5 adds 3 + (n - 5), so a run of 7 adds 5 and a run of 4 adds nothing. In both modes the
 * first index of bits runs over c and the second over b. With halfOnly, runs are scanned along the
 * second index; otherwise they are scanned along the first.
 */
fun computeRunPenalty(matrix: S4.b_2, halfOnly: Boolean): Int {
    val ySize = matrix.b
    val xSize = matrix.c
    val mainIter: Int
    val subIter: Int
    if (halfOnly) {
        mainIter = xSize
        subIter = ySize
    } else {
        mainIter = ySize
        subIter = xSize
    }
    val bits: Array<ByteArray> = matrix.a
    var penalty = 0
    for (i in 0 until mainIter) {
        // Starting at -1 makes the first cell open a run with count 1, unless that cell itself
        // holds -1.
        var last: Byte = -1
        var count = 0
        for (j in 0 until subIter) {
            val bit = if (halfOnly) bits[i][j] else bits[j][i]
            if (bit == last) {
                count++
                continue
            }
            // A different value closes the previous run, so that run is scored before the counter
            // restarts at 1 for the new value.
            if (count >= 5) penalty += 3 + (count - 5)
            count = 1
            last = bit
        }
        // Scores the run that reaches the end of the line; without this, runs touching the far
        // edge would never count.
        if (count >= 5) penalty += 3 + (count - 5)
    }
    return penalty
}

/**
 * The returned u.f_2 and a fresh u.c_2 reference each other. The completer's tag starts as the l_2
 * class and is replaced by a string only after h accepts an F_2 built from the completer and this
 * receiver. If that call throws, the exception is passed to future.d.h and the same future is
 * still returned, instead of the function throwing.
 */
fun <T> K_2<T>.toListenableFuture(): u.f_2<T> {
    val completer = u.c_2<T>()
    val future = u.f_2<T>(completer)
    completer.b = future
    completer.a = l_2::class.java
    try {
        h(F_2(2, completer, this))
        // The completer's tag describes the future for debugging.
        completer.a = "Deferred.asListenableFuture"
        return future
    } catch (e: Exception) {
        future.d.h(e)
        return future
    }
}

/**
 * Appends num question marks joined by commas, so 3 gives ?,?,?; a count of zero or less appends
 * nothing.
 */
internal fun StringBuilder.appendPlaceholders(num: Int) {
    if (num <= 0) return
    val items = ArrayList<String>(num)
    for (i in 0 until num) items.add("?")
    append(items.joinToString(","))
}

/**
 * Only IOException is swallowed; any other exception from close still propagates.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}

/**
 * Copies scalars as they are and recurses into nested containers with depth reduced by one; at
 * depth 0 a nested container becomes the string "...". For [1,[2,[3]]] with depth 1 the result is
 * [1,[2,"..."]]. A negative depth never reaches 0, so the whole structure is copied.
 */
fun truncateArray(arr: JSONArray, depth: Int): JSONArray {
    val res = JSONArray()
    for (i in 0 until arr.length()) {
        var value = arr.opt(i)
        if (value is JSONObject) {
            value = if (depth != 0) truncateObject(value, depth - 1) else "..."
        } else if (value is JSONArray) {
            value = if (depth != 0) truncateArray(value, depth - 1) else "..."
        }
        res.put(value)
    }
    return res
}

/**
 * Applies the truncateArray rules to each key's value; every key is kept, even when its value
 * becomes "...".
 */
fun truncateObject(value: JSONObject, depth: Int): JSONObject {
    val res = JSONObject()
    val i = value.keys()
    while (i.hasNext()) {
        val key = i.next()
        // The right-hand side still reads the parameter, because the new local only comes into
        // scope after its initialiser.
        var value = value.opt(key)
        if (value is JSONObject) {
            value = if (depth != 0) truncateObject(value, depth - 1) else "..."
        } else if (value is JSONArray) {
            value = if (depth != 0) truncateArray(value, depth - 1) else "..."
        }
        res.put(key, value)
    }
    return res
}

/**
 * Asks thisRef.a().X for a match on this.a() and the value. When that yields null, it falls back
 * to q0_2.e with the runtime class's simple name, or with its full toString when simpleName is
 * null, as for anonymous classes.
 */
fun xa.b_2.getPolymorphicSerializer(thisRef: wa.e_2, value: Any): ta.c_2 {
    return thisRef.a().X(this.a(), value)
        ?: q0_2.e(this.a(), value::class.let { it.simpleName ?: it.toString() })
}

/**
 * A va.b_2 yields its b, a z0_2 recurses into its a, and anything else yields null.
 */
val va.e_2.baseClass: KClass<*>?
    get() {
        if (this is va.b_2) return this.b
        if (this is z0_2) return this.a.baseClass
        return null
    }

/**
 * Tries the exact name, then the name in backticks, and on API 25 or lower scans for a prefixed
 * column. It returns the first match in column order, or -1. For the name id, the columns id,
 * `id`, t.id and `t.id` all match; the last two match only on the older APIs.
 */
fun findColumnIndex(c: Cursor, name: String): Int {
    val index = c.getColumnIndex(name)
    if (index >= 0) return index
    val index2 = c.getColumnIndex("`$name`")
    if (index2 >= 0) return index2
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
        // Also accept column names that carry a prefix, plain or backtick-quoted.
        var index3 = 0
        val endsWithSuffix = "." + name
        val endsWithSuffixEscaped = "." + name + "`"
        for (columnName in c.columnNames) {
            // Requiring two extra characters forces at least one character before the dot, so for
            // id a column named just .id (length 3, below 4) is rejected.
            if (columnName.length >= name.length + 2 &&
                (columnName.endsWith(endsWithSuffix) ||
                    (columnName[0] == '`' &&
                        columnName.endsWith(endsWithSuffixEscaped)))
            ) {
                return index3
            }
            index3++
        }
    }
    return -1
}

fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = findColumnIndex(c, name)
    if (index >= 0) {
        return index
    }

    var availableColumns: String
    // The names are collected under a guard, so a failure here still raises the missing-column
    // error, with unknown in place of the list.
    try {
        availableColumns = c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        availableColumns = "unknown"
    }
    throw IllegalArgumentException(
        "column '" + name +
            "' does not exist. Available columns: " + availableColumns
    )
}

/**
 * A view that is itself a G7.e_2 is returned directly. Otherwise a k_2 holder is kept in the
 * view's tag under a fixed id and created on first access. Slot 0 is read from it; if that slot is
 * empty, a new b7.e_2 is stored there, so later calls on the same view return the same instance.
 */
internal inline val View.viewTreeOwner: G7.e_2
    get() {
        if (this is G7.e_2) return this

        @Suppress("UNCHECKED_CAST")
        val views = getTag(2131362248) as? k_2<Any?>
            ?: k_2<Any?>().also { setTag(2131362248, it) }

        return views.d(0, null) as? G7.e_2
            ?: b7.e_2().also {
                views.e(0, it)
            }
    }

internal inline val EditText.textString: String
    get() = text.toString()

/**
 * Text made only of whitespace counts as empty.
 */
internal inline val EditText.hasText: Boolean get() = !text.isBlank()

/**
 * Migrates the database to use the no-backup directory when possible (API 23+).
 */
internal fun migrateWorkDatabase(context: Context) {
    val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
    val sdk = Build.VERSION.SDK_INT
    // Before API 23 the database is left where it is.
    if (sdk < Build.VERSION_CODES.M) return
    if (oldDatabasePath.exists()) {
        androidx.work.o_2.e().a(y_2.a, "Migrating WorkDatabase to the no-backup directory")
        val migrationPaths: Map<File, File> = if (sdk >= 23) {
            val oldDb = context.getDatabasePath("androidx.work.workdb")
            val newDb = if (sdk >= 23) {
                File(M0.a_2.a.a(context), "androidx.work.workdb")
            } else {
                context.getDatabasePath("androidx.work.workdb")
            }
            // Pairs the old and new paths for each suffix in y_2.b, then adds the main database
            // file itself.
            y_2.b.associate { suffix ->
                File(oldDb.path + suffix) to File(newDb.path + suffix)
            } + Pair(oldDb, newDb)
        } else {
            emptyMap()
        }
        for (entry in migrationPaths.entries) {
            val oldFile = entry.key
            val newFile = entry.value
            // Files missing from the old location are skipped; an existing target is only logged
            // before the rename is attempted.
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    androidx.work.o_2.e().h(
                        y_2.a,
                        "Over-writing contents of $newFile",
                    )
                }
                val renamed = oldFile.renameTo(newFile)
                // A failed rename is only logged and the loop moves on, so one failure does not
                // stop the remaining files.
                if (renamed) {
                    androidx.work.o_2.e().a(
                        y_2.a,
                        "Migrated $oldFile" + "to $newFile"
                    )
                } else {
                    androidx.work.o_2.e()
                        .a(
                            y_2.a,
                            "Renaming $oldFile to $newFile failed"
                        )
                }
            }
        }
    }
}

/**
 * Walks without recursion: visitor.a fires on entry and visitor.b on exit, each with the current
 * depth. When g() is positive it steps to k()[0] and depth rises. Otherwise it calls b while
 * moving through c until a node has a non-null o(), then continues from that o(). A start node
 * whose g() is 0 gets a at depth 0, then b, and the loop ends.
 */
fun traverseTree(visitor: Vb.f_2, node: Ub.l_2) {
    var currentNode: Ub.l_2? = node
    var depth = 0
    while (currentNode != null) {
        visitor.a(currentNode, depth)
        if (currentNode.g() > 0) {
            currentNode = currentNode.k()[0] as Ub.l_2
            depth++
        } else {
            // The depth > 0 check keeps the climb from going past the start node.
            while (currentNode.o() == null && depth > 0) {
                visitor.b(currentNode, depth)
                currentNode = currentNode.c
                depth--
            }
            visitor.b(currentNode, depth)
            // Once b has run for the start node, the walk stops, so nodes reached through the
            // start node's own o() are never visited.
            if (currentNode === node) {
                break
            }
            currentNode = currentNode.o()
        }
    }
}

/**
 * Hands every view of the tree to the visitor; container types are descended into,
 * leaf types are not.
 */
internal fun i_2.visitViewTree(view: View) {
    when (view) {
        is m7.D_2 -> {
            a(view)
            // Each container type listed here must be a ViewGroup, or this cast throws
            // ClassCastException.
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.i_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.k_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.r_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.t_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.v_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.A_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.B_2 -> {
            a(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.h_2 -> {
            // m7.h_2 goes to i instead of a, but its children are still visited.
            i(view)
            for (child in (view as ViewGroup).children) visitViewTree(child)
        }
        is m7.x_2 -> {
            a(view)
        }
        is m7.j_2 -> {
            a(view)
        }
        is m7.n_2 -> {
            a(view)
        }
        is m7.q_2 -> {
            a(view)
        }
        is m7.s_2 -> {
            a(view)
        }
        is m7.y_2 -> {
            a(view)
        }
        is m7.w_2 -> {
            a(view)
        }
        is m7.C_2 -> {
            // m7.C_2 goes to j, and any children it has are not visited.
            j(view)
        }
        is ViewGroup -> {
            // Other ViewGroups go to h and are descended; when takes the first matching branch, so
            // the specific types above take precedence.
            h(view)
            for (child in view.children) {
                visitViewTree(child)
            }
        }
        else -> {
            h(view)
        }
    }
}
