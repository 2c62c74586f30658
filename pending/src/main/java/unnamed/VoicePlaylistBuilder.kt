package unnamed

import android.content.Context

/**
 * Resolves the voice file of each plan step and hands the resulting list to
 * [RemoteImageView.resolveVideoFiles].
 */
internal suspend fun voicePlaylistBuilder(context: Context, exercises: List<PlanStep>, uiState: UiState) {
        // Belly-breath steps skip classification and use a fixed key.
        fun thumbFor(item: PlanStep): String? = if (item.bellyBreath) {
            "BELLY_BREATH"
        } else {
            val baseType = ExerciseCatalog.classifyExercise(item.exerciseId, item.bellyBreath)
            ExerciseCatalog.EXERCISE_IMAGE_MAP[baseType]
        }
        // Steps without an image mapping are dropped, so indices may not line up with exercises.
        val orderedThumbs = exercises
            .mapNotNull { item -> thumbFor(item)?.let { AssetResolver.resolve(it, uiState.settings.variant) } }

        RemoteImageView.resolveVideoFiles(context, orderedThumbs)
    }
