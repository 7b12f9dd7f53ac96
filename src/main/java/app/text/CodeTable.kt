/*
 * Maps input text to a code by walking a JSON trie one character at a time, and builds a default
 * mask rule from the empty-input code.
 */
package app.text

import codes.CodeData
import collections.Lists
import org.json.JSONObject
import strings.TextChecks

object CodeTable {
    @JvmStatic
    fun lookupCode(input: String?): String {
        if (TextChecks.isEmpty(input)) return "000000000000000"
        var item = CodeData.root
        var i = 0
        while (!(item.has("value"))) {
            // Past the end of the input only one wildcard step is taken
            if (i >= input!!.length) {
                item = item.get("*") as JSONObject
                break
            }
            val content = input[i++].toString()
            // An exact character key takes precedence; otherwise the "*" branch is followed.
            item = item.get(if (item.has(content)) content else "*") as JSONObject
        }

        return (item.getString("value") + "00")
    }

	@JvmField
    val rules: List<TextMask.Rule> = Lists.listOf(TextMask.Rule('0','_',"\\d"))
	/**
	 * This is declared after rules, so rules is already set when this initializer runs.
	 */
	@JvmField
    val defaultRule = TextMask.DefaultRule(lookupCode(""),CodeTable.rules,false)
}
