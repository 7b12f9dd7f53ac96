/*
 * Pairs the regular and VIP support email addresses as one value.
 */
package rate.dialog

data class SupportEmailContainer(val supportEmail: String, val vipSupportEmail: String)
