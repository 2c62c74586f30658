package unnamed

/**
 * A feature explainer from FeatureCatalog: the id excludedIds and featuresById match against, the
 * emoji shown as its title, the feature's name, what it does, why it helps, how to use it in
 * steps, and where its data goes.
 */
data class ExplainerContent(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val body: String,
    @JvmField val whyItHelps: String,
    @JvmField val steps: List<String>,
    @JvmField val privacyNote: String,
)
