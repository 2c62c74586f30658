package unnamed

/**
 * A sermon session, under the name the sermon list calls: key, title, subtitle, scene, the audio
 * URLs and the sermon text. SermonLookup.createSermon builds it.
 */
fun Session(key: String, title: String, subtitle: String, theme: SceneTheme, audioUrls: List<String>, text: String): Session =
    SermonLookup.createSermon(key, title, subtitle, theme, audioUrls, text)
