package app.vcard

/** A contact record that can be written as a code's text. */
interface Card {
    /**
     * Says which of the two formats write() produces.
     */
    fun getVersion(): Version

    /** The record's values one per line, for search. */
    val searchableText: String

    /** The record as the code's text. */
    fun write(): String
}
