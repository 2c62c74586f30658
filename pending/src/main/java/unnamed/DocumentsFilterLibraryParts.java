// DocumentsFilter's member that encodes the documents stage's paths as the server's protobuf values (com.google.firestore.v1.Value, which no served library has): the in-memory stand-in's Stage sends nothing to a server and has no such member, and nothing calls it.
package unnamed;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.pipeline.Stage;

final class DocumentsFilterLibraryParts extends Stage {
    @Override
    public final ItemCollection toPlan(CleanableHandle cleaner) {
        ResourcePath[] source = this.paths;
        ItemCollection d = SetFactory.from(source);
        FunctionAdapter adapt = new FunctionAdapter(1, ValueEncoder.INSTANCE, ValueEncoder.class, "encodeValue",
                "encodeValue(Lcom/google/firebase/firestore/model/ResourcePath;)Lcom/google/firestore/v1/Value;", 0, 15);
        TransformingIterable iterable = new TransformingIterable(d, adapt);

        return iterable;
    }
}
