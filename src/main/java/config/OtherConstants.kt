package config

/** Keys of the links the app reads from the PremiumHelper configuration. */
object OtherConstants {
    const val rate_us_link = "rate_us_link"
    const val upgrade_message_link = "upgrade_message_link"
}
