/*
 * A Firestore pipeline stage that keeps only documents that exist and whose reference path is in a
 * lazily built set. SynchronizedLazy produces that set on the first evaluate call that meets an
 * existing document and reuses it afterwards. describe renders the stage with its paths in sorted
 * order. equals compares the path arrays and options.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.RealtimePipeline;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.pipeline.Stage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentsFilter extends Stage {
    public final ResourcePath[] paths;
    public final SynchronizedLazy allowedIds;

    public DocumentsFilter(ResourcePath[] paths) {
        super("documents", Collections.emptyMap());
        this.paths = paths;
        TaskRunner2LibraryParts initialize = new TaskRunner2LibraryParts(this, 9);

        this.allowedIds = new SynchronizedLazy(initialize);
    }

    public final String describe() {
        ResourcePath[] value = this.paths;
        ResourcePath[] copy;

        // An empty array prints as the stage name followed by ().
        if (value.length == 0) {
            copy = value;
        } else {
            // Sorting a copy keeps the constructor's array order intact while making the text
            // independent of it: paths given as b, a and as a, b both print as (a,b) after the
            // stage name.
            ResourcePath[] copied = Arrays.copyOf(value, value.length);
            if (copied.length > 1) {
                Arrays.sort(copied);
            }

            copy = copied;
        }

        List builder = Arrays.asList(copy);
        String separator = ",";

        StringBuilder sb = new StringBuilder().append(name).append('(');

        return StringFormats.appendWith(sb, ListUtils.joinToString(builder, separator, null, null, null, 62), ')');
    }

    @Override
    public final List evaluate(RealtimePipeline header, List entries) {
        Iterable items = entries;
        ArrayList output = new ArrayList();
        Iterator iterator = items.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }

            Object item = iterator.next();

            DocumentSnapshot state = (DocumentSnapshot) item;
            boolean snapshot = state.exists();
            // Missing documents are dropped before the set is touched, so a batch in which no
            // document exists never builds the set.
            if (snapshot) {
                HashSet ids = (HashSet) this.allowedIds.getValue();
                boolean contains = ids.contains(state.getReference().getPath());
                if (contains) {
                    output.add(item);
                }
            }
        }
        return output;
    }

    @Override
    public final boolean equals(Object passed) {
        if (this == passed) {
            return true;
        }
        if (!(passed instanceof DocumentsFilter)) {
            return false;
        }

        DocumentsFilter that = (DocumentsFilter) passed;
        ResourcePath[] value1 = this.paths;
        ResourcePath[] value2 = that.paths;
        boolean a = Arrays.equals(value1, value2);
        if (!a) {
            return false;
        }

        Map other = that.options;
        boolean same = Intrinsics.areEqual(this.options, other);

        return same;
    }

    @Override
    public final int hashCode() {
        ResourcePath[] value = this.paths;
        // The hash depends only on the paths. Because equals also requires equal paths, equal
        // stages still share a hash.
        int array = (Arrays.hashCode(value) * 31);

        options.getClass();

        int hash = Collections.emptyMap().hashCode();
        int result = (hash + array);

        return result;
    }
}
