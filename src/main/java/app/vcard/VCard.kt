/*
 * Holds one contact's fields and converts them to and from vCard text with the ez-vcard library.
 * Each slot, including up to three emails and three phones with their type labels, is nullable and
 * defaults to null. parse reads text that starts with BEGIN:VCARD into this class, taking the
 * first value of each property and the first three emails and phones. write builds an ez-vcard
 * object from the non-blank names, nickname, organization, title, emails, phones and URL, and
 * emits version 4.0 text. searchableText flattens the fields into newline-separated text for
 * matching.
 */
package app.vcard

import app.util3.StringUtils
import ezvcard.Ezvcard
import ezvcard.VCard as EzVCard
import ezvcard.VCardVersion
import ezvcard.property.Email
import ezvcard.property.Nickname
import ezvcard.property.Organization
import ezvcard.property.StructuredName
import ezvcard.property.Telephone
import ezvcard.property.Title
import ezvcard.property.Url

/**
 * The primary, secondary and tertiary email and phone fields match indexes 0, 1 and 2 of the
 * parsed lists. In write, their add order sets those same positions.
 */
data class VCard(
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val organization: String? = null,
    val title: String? = null,
    val email: String? = null,
    val emailType: String? = null,
    val secondaryEmail: String? = null,
    val secondaryEmailType: String? = null,
    val tertiaryEmail: String? = null,
    val tertiaryEmailType: String? = null,
    val phone: String? = null,
    val phoneType: String? = null,
    val secondaryPhone: String? = null,
    val secondaryPhoneType: String? = null,
    val tertiaryPhone: String? = null,
    val tertiaryPhoneType: String? = null,
    val address: String? = null,
    val geoUri: String? = null,
    val url: String? = null
) : Card {

    override fun getVersion(): Version {
        return Version.VCARD
    }

    override val searchableText: String
        get() {
            // This string is never null, so listOfNotNull keeps it even when both name parts are
            // missing; it then becomes a single space.
            val name = "${firstName ?: ""} ${lastName ?: ""}"
            // Only the plain nullable fields are dropped when null. Each value/type pair is a
            // string and always stays, so phone "123" with no type becomes the line "123 ".
            val res = listOfNotNull(
                name,
                nickname,
                organization,
                title,
                "${phone ?: ""} ${phoneType ?: ""}",
                "${secondaryPhone ?: ""} ${secondaryPhoneType ?: ""}",
                "${tertiaryPhone ?: ""} ${tertiaryPhoneType ?: ""}",
                "${email ?: ""} ${emailType ?: ""}",
                "${secondaryEmail ?: ""} ${secondaryEmailType ?: ""}",
                "${tertiaryEmail ?: ""} ${tertiaryEmailType ?: ""}",
                address,
                geoUri,
                url
            )
            // The kept entries go to StringUtils.join with a newline as the separator.
            return StringUtils.join("\n", res)
        }

    override fun write(): String {
        val vCard = EzVCard()
        val name = StructuredName()
        name.given = firstName
        name.family = lastName
        // setProperty replaces any existing structured name. The name is set even when both parts
        // are null.
        vCard.setProperty(StructuredName::class.java, name)
        // The null-and-blank checks keep empty or whitespace-only values out of the output.
        if (nickname != null && !nickname.isBlank()) {
            val nicknameProp = Nickname()
            nicknameProp.values.add(nickname)
            vCard.setProperty(Nickname::class.java, nicknameProp)
        }
        if (organization != null && !organization.isBlank()) {
            val org = Organization()
            org.values.add(organization)
            vCard.setProperty(Organization::class.java, org)
        }
        if (title != null && !title.isBlank()) {
            val titleProp = Title(title)
            vCard.addTitle(titleProp)
        }
        // Emails are added in primary, secondary, tertiary order, so parse reads them back into
        // the same slots.
        if (email != null && !email.isBlank()) {
            val emailProp = Email(email)
            vCard.addEmail(emailProp)
        }
        if (secondaryEmail != null && !secondaryEmail.isBlank()) {
            val emailProp = Email(secondaryEmail)
            vCard.addEmail(emailProp)
        }
        if (tertiaryEmail != null && !tertiaryEmail.isBlank()) {
            val emailProp = Email(tertiaryEmail)
            vCard.addEmail(emailProp)
        }
        if (phone != null && !phone.isBlank()) {
            val phoneProp = Telephone(phone)
            vCard.addTelephoneNumber(phoneProp)
        }
        if (secondaryPhone != null && !secondaryPhone.isBlank()) {
            val phoneProp = Telephone(secondaryPhone)
            vCard.addTelephoneNumber(phoneProp)
        }
        if (tertiaryPhone != null && !tertiaryPhone.isBlank()) {
            val phoneProp = Telephone(tertiaryPhone)
            vCard.addTelephoneNumber(phoneProp)
        }
        if (url != null && !url.isBlank()) {
            val webpage = Url(url)
            vCard.addUrl(webpage)
        }
        // prodId(false) leaves out the PRODID line, and the output is fixed to vCard 4.0.
        val result = Ezvcard.write(vCard)
            .version(VCardVersion.V4_0)
            .prodId(false)
            .go()
        // Strips leading and trailing CR, LF and spaces, including the line break after END:VCARD.
        return result.trim('\n', '\r', ' ')
    }

    companion object Parser {
        fun parse(text: String): VCard? {
            // The prefix check ignores case but not leading whitespace, so " BEGIN:VCARD" returns
            // null.
            if (text.startsWith("BEGIN:VCARD", ignoreCase = true)) {
                // caretDecoding(true) decodes caret-escaped parameter values. first() takes only
                // the first card in the text, and any later cards are ignored.
                val result = Ezvcard.parse(text).caretDecoding(true).first()
                if (result != null) {
                    val firstName = result.structuredName?.given
                    val lastName = result.structuredName?.family
                    // Only the first value is kept for multi-valued nickname and organization
                    // properties.
                    val nickname = result.nickname?.values?.firstOrNull()
                    val organization = result.organizations.firstOrNull()?.values?.firstOrNull()
                    val title = result.titles.firstOrNull()?.value
                    val url = result.urls.firstOrNull()?.value
                    // The geo value comes from the GEO parameter of the first address, not from a
                    // separate GEO property.
                    val geoUri = result.addresses.firstOrNull()?.geo?.toString()

                    // getOrNull leaves later slots null when there are fewer than three emails.
                    // Any emails past the third are dropped.
                    val firstEmail = result.emails.getOrNull(0)
                    val email = firstEmail?.value
                    // Only the first TYPE value is kept, so TYPE=work,home yields "work".
                    val emailType = firstEmail?.types?.getOrNull(0)?.value

                    val secondEmail = result.emails.getOrNull(1)
                    val secondaryEmail = secondEmail?.value
                    val secondaryEmailType = secondEmail?.types?.getOrNull(0)?.value

                    val thirdEmail = result.emails.getOrNull(2)
                    val tertiaryEmail = thirdEmail?.value
                    val tertiaryEmailType = thirdEmail?.types?.getOrNull(0)?.value

                    val firstPhone = result.telephoneNumbers.getOrNull(0)
                    // text holds a plain number. A telephone stored only as a URI gives null here.
                    val phone = firstPhone?.text
                    val phoneType = firstPhone?.types?.firstOrNull()?.value

                    val secondPhone = result.telephoneNumbers.getOrNull(1)
                    val secondaryPhone = secondPhone?.text
                    val secondaryPhoneType = secondPhone?.types?.firstOrNull()?.value

                    val thirdPhone = result.telephoneNumbers.getOrNull(2)
                    val tertiaryPhone = thirdPhone?.text
                    val tertiaryPhoneType = thirdPhone?.types?.firstOrNull()?.value

                    // Address parts are joined from country down to street
                    val address = result.addresses.firstOrNull()?.let {
                        // Null parts are skipped, so country "US" and locality "Boston" give
                        // "US,Boston".
                        StringUtils.join(
                            ",",
                            listOfNotNull(it.country, it.postalCode, it.region, it.locality, it.streetAddress)
                        )
                    }

                    // The arguments are positional and follow the constructor order. Reordering
                    // the fields would put values in the wrong slots.
                    return VCard(
                        firstName,
                        lastName,
                        nickname,
                        organization,
                        title,
                        email,
                        emailType,
                        secondaryEmail,
                        secondaryEmailType,
                        tertiaryEmail,
                        tertiaryEmailType,
                        phone,
                        phoneType,
                        secondaryPhone,
                        secondaryPhoneType,
                        tertiaryPhone,
                        tertiaryPhoneType,
                        address,
                        geoUri,
                        url
                    )
                }
            }
            // Reached when the prefix is missing or the parser yields no card.
            return null
        }
    }
}
