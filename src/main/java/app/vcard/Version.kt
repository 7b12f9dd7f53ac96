package app.vcard

/** Which contact text format a [Card] writes. */
enum class Version {
    /**
     * The only two formats, so a when over Version needs both branches.
     */
    VCARD,
    MECARD
}
