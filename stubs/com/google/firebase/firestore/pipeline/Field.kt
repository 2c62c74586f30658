// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.DocumentSnapshot

/** A document's field by name; "__name__" is the document's path. */
class Field(@JvmField val name: String) {
    fun evaluate(document: DocumentSnapshot): Any? =
        if (name == DOCUMENT_ID.name) document.reference.path else document.get(name)

    companion object {
        @JvmField val DOCUMENT_ID = Field("__name__")
    }
}
