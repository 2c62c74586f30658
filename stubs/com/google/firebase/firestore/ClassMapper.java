// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns what the app writes into stored values (maps, lists, Long, Double, String, Boolean,
 * Timestamp), reading an object through its getters, and reads stored fields back into an object
 * of a class with a no-argument constructor, field by field.
 */
final class ClassMapper {
    private ClassMapper() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toFields(Object data) {
        Object stored = toStored(data);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data: a document must be a map or an object, not " + data);
        }
        return (Map<String, Object>) stored;
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double
                || value instanceof Long || value instanceof Timestamp || value instanceof DocumentReference
                || value instanceof FieldValue) {
            return value;
        } else if (value instanceof Number) {
            // Any other Number is cast here: a Short or BigDecimal becomes a Long, and 1.5f
            // becomes the Double 1.5. Firestore's own mapper refuses numbers other than int, long,
            // float and double.
            return value instanceof Float ? (Object) ((Number) value).doubleValue() : (Object) ((Number) value).longValue();
        } else if (value instanceof Date) {
            return new Timestamp((Date) value);
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are stored as their String.valueOf here, whereas Firestore's
                // own mapper rejects a map whose keys are not strings.
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return map;
        } else if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(toStored(element));
            }
            return list;
        } else if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toStored(Array.get(value, i)));
            }
            return list;
        }
        return beanToMap(value);
    }

    /** The object's properties: its public getters ("getName" gives "name", "isDone" "done") and public fields. */
    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class || method.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                if (name.startsWith("get") && name.length() > 3) {
                    map.put(decapitalize(name.substring(3)), toStored(method.invoke(bean)));
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    map.put(decapitalize(name.substring(2)), toStored(method.invoke(bean)));
                }
            }
            for (Field field : bean.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
                    map.put(field.getName(), toStored(field.get(bean)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + bean.getClass().getName(), e);
        }
        return map;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return (T) convert(data, type);
    }

    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (value instanceof List && Collection.class.isAssignableFrom(raw)) {
                List<Object> list = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    list.add(convert(element, arguments[0]));
                }
                return list;
            } else if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
            }
            return convert(value, raw);
        }
        Class<?> target = (Class<?>) type;
        if (value == null || target == Object.class) {
            return value;
        } else if (target == int.class || target == Integer.class) {
            return ((Number) value).intValue();
        } else if (target == long.class || target == Long.class) {
            return ((Number) value).longValue();
        } else if (target == double.class || target == Double.class) {
            return ((Number) value).doubleValue();
        } else if (target == float.class || target == Float.class) {
            return ((Number) value).floatValue();
        } else if (target == short.class || target == Short.class) {
            return ((Number) value).shortValue();
        } else if (target == byte.class || target == Byte.class) {
            return ((Number) value).byteValue();
        } else if (target == boolean.class) {
            return (Boolean) value;
        } else if (target == Date.class) {
            return ((Timestamp) value).toDate();
        } else if (target.isEnum()) {
            return enumValue(target, (String) value);
        } else if (target.isInstance(value)) {
            return value;
        } else if (value instanceof Map) {
            return mapToBean((Map<?, ?>) value, target);
        }
        throw new IllegalArgumentException("Could not convert a value of type " + value.getClass().getName() + " to " + target.getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class<Enum>) type, name);
    }

    /** A new object made with the class's no-argument constructor, each field set from the entry of its name. */
    private static Object mapToBean(Map<?, ?> data, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !data.containsKey(field.getName())) {
                        continue;
                    }
                    Object value = convert(data.get(field.getName()), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " does not define a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not make a " + type.getName(), e);
        }
    }
}
