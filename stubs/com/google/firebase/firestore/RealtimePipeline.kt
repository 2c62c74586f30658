// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore

import com.google.firebase.firestore.pipeline.Stage

/** Stages run in order over documents, each on what the one before gave. */
class RealtimePipeline(private val stages: List<Stage>) {
    fun stages(): List<Stage> = stages

    fun evaluate(inputs: List<DocumentSnapshot>): List<DocumentSnapshot> =
        stages.fold(inputs) { documents, stage -> stage.evaluate(this, documents) }
}
