package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.installations.local.IidStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Supplies a component registrar in one of three ways, chosen by kind. 0 loads the class named by
 * source. 1 returns source as a registrar. Any other value wraps source, a FirebaseApp, in an IidStore.
 */
public final class RegistrarProvider implements com.google.firebase.inject.Provider {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Loads the registrar by class name; a missing class yields null.
                String str = (String) this.source;
                try {
                    Class<?> cls = Class.forName(str);
                    // The type check runs before construction, so a wrong class fails without
                    // running its constructor.
                    if (!ComponentRegistrar.class.isAssignableFrom(cls)) {
                        throw new InvalidRegistrarException("Class " + str + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }
                    // Requires a no-argument constructor. A missing one, an access error or a
                    // failing constructor all surface as InvalidRegistrarException.
                    Constructor<?> declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                    return (ComponentRegistrar) declaredConstructor.newInstance(new Object[0]);
                } catch (ClassNotFoundException e) {
                    return null;
                } catch (IllegalAccessException e2) {
                    throw new InvalidRegistrarException(SpacerHelper.concat("Could not instantiate ", str, "."), e2);
                } catch (InstantiationException e3) {
                    throw new InvalidRegistrarException(SpacerHelper.concat("Could not instantiate ", str, "."), e3);
                } catch (NoSuchMethodException e4) {
                    throw new InvalidRegistrarException(ColorResolver.concat("Could not instantiate ", str), e4);
                } catch (InvocationTargetException e5) {
                    throw new InvalidRegistrarException(ColorResolver.concat("Could not instantiate ", str), e5);
                }
            }
            // source must already be a ComponentRegistrar here, or the cast fails.
            case 1:
                return (ComponentRegistrar) this.source;
            default:
                return new IidStore((com.google.firebase.FirebaseApp) this.source);
        }
    }

    public RegistrarProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
