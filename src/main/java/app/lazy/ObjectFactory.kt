/*
 * Produces a new Token each time this no-argument function is invoked.
 */
package app.lazy

import tokens.Token

class ObjectFactory(@JvmField val holder: TokenSource) : () -> Any? {
	override fun invoke(): Any? {
		val first = holder.first
		val second = holder.second
		return Token()
	}
}
