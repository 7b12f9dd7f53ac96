// Stand-in for PremiumHelper's relaunch premium offer screen (library not served): no offer is ever set and
// nothing can be bought, so the purchase never starts and the user stays unpaid.
package com.zipoapps.premiumhelper.ui.relaunch

import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper

open class RelaunchPremiumActivity : AppCompatActivity() {
    /** The offered product; the stand-in has none. */
    val offer: Offer? = null
    val source: String = "relaunch"

    val premiumHelper: PremiumHelper get() = PremiumHelper.getInstance()

    /** Billing is not rebuilt: nothing is bought. */
    suspend fun startPurchase() {
    }

    class Offer(private val sku: String) {
        fun getSku(): String = sku
    }
}
