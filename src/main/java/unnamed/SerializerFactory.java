package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlin.Result.Failure;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.Platform_commonKt;

public abstract class SerializerFactory {
    /**
     * Returns null when no serializer can be found or built. Results for nullable types are
     * wrapped as nullable.
     */
    public static final KSerializer serializerOf(KType receiver, boolean useTypeParameterSerializer) {
        KClass kClass = Platform_commonKt.kclass(receiver);
        KType projection = receiver;
        boolean isStarProjection = projection.isMarkedNullable();
        Iterable arguments = (Iterable) projection.getArguments();
        // Capacity comes from the argument count, or 10 when that size is unavailable.
        ArrayList typeArguments = new ArrayList(ListUtils.sizeOrDefault(arguments, 10));
        Iterator iterator = arguments.iterator();
        // A star projection among the type arguments throws IllegalArgumentException.
        while (iterator.hasNext()) {
            typeArguments.add(Platform_commonKt.typeOrThrow((KTypeProjection) iterator.next()));
        }

        KSerializer serializer;
        if (typeArguments.isEmpty()) {
            ((ClassBasedDeclarationContainer) kClass).getJClass().isInterface();
            // Nullable and plain lookups use separate caches, so each kind caches its own
            // serializer.
            serializer = SerializersCacheKt.findCachedSerializer(kClass, isStarProjection);
        } else {
            Object result;
            if (!isStarProjection) {
                result = SerializersCacheKt.findParametrizedCachedSerializer(kClass, typeArguments, false);
            } else {
                result = SerializersCacheKt.findParametrizedCachedSerializer(kClass, typeArguments, true);
            }
            serializer = result instanceof Failure ? null : (KSerializer) result;
        }

        // A cached serializer is returned as it is
        if (serializer != null) {
            return serializer;
        }
        if (typeArguments.isEmpty()) {
            serializer = SerializerLookup.findSerializer(kClass);
            // An interface with no serializer of its own gets a PolymorphicSerializer for its class.
            if (serializer == null && ((ClassBasedDeclarationContainer) kClass).getJClass().isInterface()) {
                serializer = new PolymorphicSerializer(kClass);
            }
        } else {
            ArrayList argSerializers = SerializerLookup.typeArgumentSerializers(typeArguments, useTypeParameterSerializer);
            // If any type argument's serializer is missing, the whole lookup yields null.
            if (argSerializers == null) {
                return null;
            }
            serializer = SerializerLookup.buildSerializer(kClass, argSerializers, new StateFactory4(0, typeArguments));
            if (serializer == null && ((ClassBasedDeclarationContainer) kClass).getJClass().isInterface()) {
                serializer = new PolymorphicSerializer(kClass);
            }
        }

        if (serializer != null) {
            // A nullable type may carry null values, so the serializer is made nullable.
            if (isStarProjection) {
                return SerializerWrappers.nullable(serializer);
            }
            return serializer;
        }
        return null;
    }
}
