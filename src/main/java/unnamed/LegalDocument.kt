// The two legal documents the app shows (LegalScreen) and links to online by route (docs-site.example/<route>).
package unnamed

enum class LegalDocument(val title: String, val route: String) {
    TERMS("Terms of Service", "terms"),
    PRIVACY("Privacy Policy", "privacy");

    /** The consent screen names the two documents this way. */
    companion object {
        val Terms: LegalDocument get() = TERMS
        val Privacy: LegalDocument get() = PRIVACY
    }
}

/** A section's paragraphs, in order. */
@Suppress("UNCHECKED_CAST")
val LegalSection.paragraphs: List<String> get() = body as List<String>
