/*
 * Sorts lifecycle observer classes into kind 1 or kind 2 and caches the result for each class in
 * kindCache. Kind 2 means constructorCache holds the adapter constructors to use. These come
 * either from one generated adapter found by a naming rule, or from the combined lists of observer
 * superclasses and interfaces that are themselves kind 2. Without an adapter, a class is kind 1 if
 * it has no canonical name, has annotated methods, has a kind-1 observer ancestor, or has no
 * ancestor that supplies constructors. getObserverKind calls itself on ancestors, which fills both
 * caches for them first.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.LifecycleObserver;

public abstract class LifecycleObserverRegistry {
        public static final HashMap kindCache = new HashMap();
        /**
         * Maps a class to its list of adapter constructors. An entry is always written before a
         * class is reported as kind 2, and the ancestor merging below relies on this.
         */
        public static final HashMap constructorCache = new HashMap();

        /**
         * Each checked reflection failure is rethrown unchecked, and success also throws, so this
         * method never returns normally.
         */
        public static void verifyConstructor(Constructor<?> constructor, LifecycleObserver observer) {
                try {
                        constructor.newInstance(observer);
                        // The created instance never has the adapter type
                        throw new ClassCastException();
                } catch (IllegalAccessException exception) {
                        throw new RuntimeException(exception);
                } catch (InstantiationException exception) {
                        throw new RuntimeException(exception);
                } catch (InvocationTargetException exception) {
                        throw new RuntimeException(exception);
                }
        }

        public static int getObserverKind(Class<?> klass) {
                // A cached kind skips all of the reflection below.
                Integer cached = (Integer) kindCache.get(klass);
                if (cached != null) {
                        return cached;
                }
                String canonicalName = klass.getCanonicalName();
                int type = 1;
                // Anonymous and local classes have no canonical name, so they stay kind 1.
                if (canonicalName != null) {
                        List adapterConstructors = null;
                        Constructor<?> declaredConstructor;
                        try {
                                Package pack = klass.getPackage();
                                String canonicalName2 = klass.getCanonicalName();
                                // In the default package the name is empty, so neither the package
                                // strip nor the package prefix applies.
                                String name = pack != null ? pack.getName() : "";
                                if (name.length() != 0) {
                                        // Drops the package and its dot. For package com.example
                                        // and class com.example.Outer.Inner, cutting the
                                        // 11-character name plus one character leaves Outer.Inner.
                                        canonicalName2 = canonicalName2.substring(name.length() + 1);
                                }
                                String adapterName = NumberParser.replace(canonicalName2, ".", "_") + "_LifecycleAdapter";
                                if (name.length() != 0) {
                                        adapterName = name + "." + adapterName;
                                }
                                // The adapter must have a constructor that takes exactly this
                                // class.
                                declaredConstructor = Class.forName(adapterName).getDeclaredConstructor(klass);
                                // Opened so that non-public adapter constructors can be invoked.
                                if (!declaredConstructor.isAccessible()) {
                                        declaredConstructor.setAccessible(true);
                                }
                        } catch (ClassNotFoundException exception) {
                                // A missing adapter class is normal and falls through to the
                                // method scan. An adapter without the expected constructor, by
                                // contrast, is a hard error.
                                declaredConstructor = null;
                        } catch (NoSuchMethodException e) {
                                throw new RuntimeException(e);
                        }
                        if (declaredConstructor != null) {
                                constructorCache.put(klass, Collections.singletonList(declaredConstructor));
                                type = 2;
                        } else {
                                ClassInfoCache info = ClassInfoCache.instance;
                                HashMap cache = info.annotationCache;
                                // A true result, whether cached or found by the scan, skips the
                                // ancestor walk and leaves the class at kind 1.
                                Boolean hasLifecycleMethods = (Boolean) cache.get(klass);
                                if (hasLifecycleMethods == null) {
                                        Method[] methods;
                                        try {
                                                // getDeclaredMethods can fail when a method
                                                // signature refers to a class that is missing at
                                                // runtime. That failure is reported with the
                                                // explanatory message below.
                                                methods = klass.getDeclaredMethods();
                                        } catch (NoClassDefFoundError e) {
                                                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                                        }

                                        hasLifecycleMethods = false;
                                        // The scan stops at the first AppAnnotation method and
                                        // passes every declared method to storeMethods.
                                        for (Method method : methods) {
                                                final AppAnnotation annotation = method.getAnnotation(AppAnnotation.class);
                                                if (annotation != null) {
                                                        info.storeMethods(klass, methods);
                                                        hasLifecycleMethods = true;
                                                        break;
                                                }
                                        }

                                        // Only a negative result is stored in the cache here.
                                        if (hasLifecycleMethods == false) {
                                                cache.put(klass, hasLifecycleMethods);
                                        }
                                }

                                if (!hasLifecycleMethods) {
                                        Class<?> superclass = klass.getSuperclass();
                                        if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                                                // A single kind-1 ancestor makes this class kind 1
                                                // too, and that result is cached before returning.
                                                if (getObserverKind(superclass) == 1) {
                                                        kindCache.put(klass, type);
                                                        return type;
                                                }
                                                // Copied so that adding interface constructors below
                                                // does not change the superclass's cached list.
                                                adapterConstructors = new ArrayList((Collection) constructorCache.get(superclass));
                                        }
                                        Class<?>[] klassInterfaces = klass.getInterfaces();
                                        int length = klassInterfaces.length;
                                        int i = 0;
                                        while (true) {
                                                boolean isAssignableFrom;

                                                if (i >= length) {
                                                        // If no observer ancestor contributed constructors,
                                                        // the class stays kind 1.
                                                        if (adapterConstructors != null) {
                                                                constructorCache.put(klass, adapterConstructors);
                                                                type = 2;
                                                        }
                                                        break;
                                                }
                                                Class<?> interfaceCls = klassInterfaces[i];
                                                if (interfaceCls != null && LifecycleObserver.class.isAssignableFrom(interfaceCls)) {
                                                        isAssignableFrom = true;
                                                } else {
                                                        isAssignableFrom = false;
                                                }

                                                if (isAssignableFrom) {
                                                        if (getObserverKind(interfaceCls) == 1) {
                                                                kindCache.put(klass, type);
                                                                return type;
                                                        }

                                                        if (adapterConstructors == null) {
                                                                adapterConstructors = new ArrayList();
                                                        }
                                                        // Example: a kind-2 superclass with one constructor
                                                        // plus a kind-2 interface with one constructor gives
                                                        // this class a list of two.
                                                        adapterConstructors.addAll((Collection) constructorCache.get(interfaceCls));
                                                }
                                                i++;
                                        }
                                }
                        }
                }
                kindCache.put(klass, type);
                return type;
        }
}
