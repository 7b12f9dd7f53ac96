/*
 * Pairs a possibly null Android view with a Div value.
 */
package app.div.holder

import android.view.View
import div.Div

internal class ViewWithDiv(val view: View?, val div: Div)
