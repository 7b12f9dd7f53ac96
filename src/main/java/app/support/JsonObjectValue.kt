/*
 * Wraps a JSONObject; Q() returns its JSON text through toString.
 */
package app.support

import org.json.JSONObject

class JsonObjectValue(val value: JSONObject) : Aa.b_2() {
    override fun Q(): String = value.toString()
}
