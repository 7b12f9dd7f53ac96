/*
 * Supplies a Random by returning whatever its RandomHolder field's get() yields.
 */
package app.random

import java.util.Random

	class ThreadRandom:RandomProvider() {
		@JvmField
		val randoms = RandomHolder()
		override fun random():Random {
			return randoms.get()
		}
	}
