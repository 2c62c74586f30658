/*
 * Resolves kotlinx.serialization serializers for Kotlin classes. buildSerializer combines a class
 * with the serializers of its type arguments, using the library's collection, map, entry, pair,
 * triple and array serializers for standard types and the platform constructor for anything else.
 * findSerializer and getSerializerOrThrow look up a class's own serializer, first as a compiled
 * serializer and then in ClassAdapterRegistry. typeArgumentSerializers produces the ordered
 * argument list that buildSerializer reads, either failing or returning null when an argument has
 * no serializer.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.internal.PlatformKt;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SerializerLookup {
    /**
     * arrayList holds one serializer per type argument, in declaration order, and each branch
     * reads only the indices it needs: one for collections and arrays, two for maps, entries and
     * pairs, three for triples. A shorter list throws IndexOutOfBoundsException.
     * elementClassProvider is invoked only in the array branch.
     */
    public static final KSerializer buildSerializer(KClass kClassHolder, ArrayList arrayList, Function0 elementClassProvider) {
        KSerializer stringSerializer;
        // Collection, List and ArrayList share CollectionSerializer2 with kind 0; HashSet below
        // gets kind 1, and Set or LinkedHashSet get kind 2.
        if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Collection.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(List.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(List.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(ArrayList.class))) {
            stringSerializer = new CollectionSerializer2((KSerializer) arrayList.get(0), 0);
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(HashSet.class))) {
            stringSerializer = new CollectionSerializer2((KSerializer) arrayList.get(0), 1);
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Set.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Set.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(LinkedHashSet.class))) {
            stringSerializer = new CollectionSerializer2((KSerializer) arrayList.get(0), 2);
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(HashMap.class))) {
            // HashMap has its own serializer, while Map and LinkedHashMap share
            // LinkedHashMapSerializer; each reads the key serializer at index 0 and the value
            // serializer at index 1.
            stringSerializer = new HashMapSerializer((KSerializer) arrayList.get(0), (KSerializer) arrayList.get(1));
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Map.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Map.class)) || Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(LinkedHashMap.class))) {
            stringSerializer = new LinkedHashMapSerializer((KSerializer) arrayList.get(0), (KSerializer) arrayList.get(1));
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Map.Entry.class))) {
            stringSerializer = new MapEntrySerializer((KSerializer) arrayList.get(0), (KSerializer) arrayList.get(1));
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Pair.class))) {
            stringSerializer = new PairSerializer((KSerializer) arrayList.get(0), (KSerializer) arrayList.get(1));
        } else if (Intrinsics.areEqual(kClassHolder, Reflection.getOrCreateKotlinClass(Triple.class))) {
            // TripleSerializer takes three type-argument serializers, at indices 0 to 2.
            stringSerializer = new TripleSerializer((KSerializer) arrayList.get(0), (KSerializer) arrayList.get(1), (KSerializer) arrayList.get(2));
        } else if (((ClassBasedDeclarationContainer) kClassHolder).getJClass().isArray()) {
            // Any class whose Java class is an array uses ReferenceArraySerializer, with the
            // element KClass from the provider and the element serializer from index 0.
            stringSerializer = new ReferenceArraySerializer((KClass) elementClassProvider.invoke(), (KSerializer) arrayList.get(0));
        } else {
            stringSerializer = null;
        }
        // With no built-in match, the type-argument serializers are copied into an array and
        // handed to the platform constructor, and its result is returned as is.
        if (stringSerializer == null) {
            KSerializer[] kSerializerArr = (KSerializer[]) arrayList.toArray(new KSerializer[0]);
            return PlatformKt.constructSerializerForGivenTypeArgs(kClassHolder, (KSerializer[]) Arrays.copyOf(kSerializerArr, kSerializerArr.length));
        }
        return stringSerializer;
    }

    public static final KSerializer findSerializer(KClass kClassHolder) {
        // A compiled serializer takes precedence; the adapter registry is consulted only when
        // there is none, and a miss there makes this method return null.
        KSerializer serializer = PlatformKt.compiledSerializerImpl(kClassHolder);
        if (serializer == null) {
            return (KSerializer) ClassAdapterRegistry.adapters.get(kClassHolder);
        }
        return serializer;
    }

    public static final KSerializer getSerializerOrThrow(KClass kClassHolder) {
        KSerializer findSerializer = findSerializer(kClassHolder);
        if (findSerializer == null) {
            // If serializerNotRegistered returns, throw null raises NullPointerException, so this method
            // never returns null.
            Platform_commonKt.serializerNotRegistered(kClassHolder);
            throw null;
        }
        return findSerializer;
    }

    /**
     * failOnMissing selects between two loops over the type arguments. When it is true, the first
     * type with no serializer stops the loop through serializerNotRegistered with that type's
     * class. When it is false, the whole result becomes null in that case. On success, the list
     * has one serializer per type in the same order, and an empty input gives an empty list.
     */
    public static final ArrayList typeArgumentSerializers(List list, boolean failOnMissing) {
        ArrayList arrayList;
        if (failOnMissing) {
            Iterable iterable = (Iterable) list;
            // Initial capacity comes from ListUtils.sizeOrDefault, with 10 as the default.
            ArrayList serializers = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                KType holder = (KType) it.next();
                // The flag is passed on to serializerOf, here as true.
                KSerializer serializer = SerializerFactory.serializerOf(holder, true);
                if (serializer != null) {
                    serializers.add(serializer);
                } else {
                    Platform_commonKt.serializerNotRegistered(Platform_commonKt.kclass(holder));
                    throw null;
                }
            }
            return serializers;
        }
        Iterable optionalIterable = (Iterable) list;
        ArrayList optionalSerializers = new ArrayList(ListUtils.sizeOrDefault(optionalIterable, 10));
        Iterator optionalIterator = optionalIterable.iterator();
        while (optionalIterator.hasNext()) {
            // Here serializerOf gets false, and one missing serializer discards everything
            // gathered so far by returning null.
            KSerializer optionalSerializer = SerializerFactory.serializerOf((KType) optionalIterator.next(), false);
            if (optionalSerializer != null) {
                arrayList = optionalSerializers;
                arrayList.add(optionalSerializer);
                optionalSerializers = arrayList;
            } else {
                return null;
            }
        }
        arrayList = optionalSerializers;
        return arrayList;
    }
}
