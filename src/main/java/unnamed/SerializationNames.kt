package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

// Names the app gives to kotlinx.serialization's public classes (for Kotlin callers; Java callers
// name the real class).

/** The Json format instance: its configuration carries the class discriminator and enum options. */
typealias SerializerConfig = Json

/** The annotation listing a property's alternative JSON names. */
typealias AlternativeNames = JsonNames

/** Builder of a class descriptor's elements (buildClassSerialDescriptor's receiver). */
typealias KeyValueBuilder = ClassSerialDescriptorBuilder
