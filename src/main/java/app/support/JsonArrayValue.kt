/*
 * Wraps a JSONArray; Q() returns its JSON text through toString.
 */
package app.support

import org.json.JSONArray

class JsonArrayValue(val value: JSONArray) : Aa.b_2() {
    override fun Q(): String = value.toString()
}
