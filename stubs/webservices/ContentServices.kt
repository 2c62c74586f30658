// The stand-in server's content services that answer from placeholder files (WebServices): map
// tiles, trainer pictures and the baby art.
package webservices

import org.json.JSONArray
import org.json.JSONObject

object ContentServices {
    fun register() {
        tiles()
        trainers()
        babyArt()
    }

    /** Map tiles: every tile z/x/y.png of the world (zoom 0 to 19) is files/wayfarer.example/wayfarer/api/tiles/tile.png, one colour. */
    private fun tiles() {
        WebServices.under("wayfarer.example", "/wayfarer/api/tiles/") { request ->
            val (z, x, y) = request.path.removePrefix("/wayfarer/api/tiles/").removeSuffix(".png").split('/')
                .mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 && request.path.endsWith(".png") } ?: return@under null
            if (z !in 0..19 || x !in 0 until (1 shl z) || y !in 0 until (1 shl z)) return@under null
            Reply(200, "image/png", WebServices.bytes("wayfarer.example", "/wayfarer/api/tiles/tile.png")!!)
        }
    }

    /**
     * Trainer pictures: <man_3d|woman_3d>/<EXERCISE>.jpg for each exercise that
     * files/media.example/app/trainers/names lists is trainer.jpg there, one colour.
     */
    private fun trainers() {
        WebServices.under("media.example", "/app/trainers/") { request ->
            val parts = request.path.removePrefix("/app/trainers/").split('/')
            if (parts.size != 2 || parts[0] !in listOf("man_3d", "woman_3d") || !parts[1].endsWith(".jpg")) return@under null
            val names = WebServices.content("media.example/app/trainers/names").lines()
            if (parts[1].removeSuffix(".jpg") !in names) return@under null
            Reply(200, "image/jpeg", WebServices.bytes("media.example", "/app/trainers/trainer.jpg")!!)
        }
    }

    private val angles = listOf(0, 45, 90, 135, 180, 225, 270, 315)

    /** The art file of a tone (files/assets.example/baby-art/<tone>.webp, one colour) and its name for a week and angle. */
    private class Art(val tone: String) {
        val bytes = WebServices.bytes("assets.example", "/baby-art/$tone.webp")!!
        val sha256 = WebServices.sha256("assets.example", "/baby-art/$tone.webp")
        fun file(week: Int, angle: Int) = "week%02d_%s_%03d.%s.webp".format(week, tone, angle, sha256.take(12))
    }

    private fun arts() = listOf("light", "medium", "dark").filter { WebServices.bytes("assets.example", "/baby-art/$it.webp") != null }.map { Art(it) }

    /** The baby art: each tone that has a file has it for every week from 4 to 40 and every angle; the index names each with its size and sha256. */
    private fun babyArt() {
        WebServices.on("assets.example", "/baby-art/index.json") { _ ->
            val tones = JSONObject()
            for (art in arts()) {
                val weeks = JSONObject()
                for (week in 4..40) {
                    weeks.put(week.toString(), JSONArray().apply {
                        angles.forEach { put(JSONObject().put("angle", it).put("file", art.file(week, it)).put("bytes", art.bytes.size).put("sha256", art.sha256)) }
                    })
                }
                tones.put(art.tone, weeks)
            }
            Reply.json(JSONObject().put("tones", tones))
        }
        WebServices.under("assets.example", "/baby-art/") { request ->
            val name = request.path.removePrefix("/baby-art/")
            val art = arts().firstOrNull { art -> (4..40).any { week -> angles.any { art.file(week, it) == name } } } ?: return@under null
            Reply(200, "image/webp", art.bytes)
        }
    }
}
