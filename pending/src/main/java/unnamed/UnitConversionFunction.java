/*
 * One Function1 class that serves many callable references, with conversionIndex choosing which
 * receiver type and factory a call uses. invoke casts the inherited receiver to that branch's type
 * and null-checks it. In every branch but 10 it then turns a Number argument into a double and
 * wraps it as a length, comparable double, energy, volume or quantity value. Branch 10 instead
 * revokes permissions through an Android Context. The reference metadata is kept by
 * CallableReferenceAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UnitConversionFunction extends CallableReferenceAdapter implements Function1 {
    /**
     * Branch selector fixed at construction; indexes 0 to 28 have their own cases, and any other
     * value, negatives included, runs the default quantity branch.
     */
    public final int conversionIndex;

    /**
     * The first six arguments go to the base constructor reordered as number, number2, cls,
     * instance, str, str2; only conversionIndex is kept here.
     */
    public UnitConversionFunction(int number, Object instance, Class cls, String str, String str2, int number2, int conversionIndex) {
        super(number, number2, cls, instance, str, str2);
        this.conversionIndex = conversionIndex;
    }

    /**
     * No conversion reads the receiver's state: branches call static of methods or constructors
     * and only cast and null-check the receiver, so a receiver of the wrong type still fails here
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (this.conversionIndex) {
            case 0: {
                // Any Number is accepted and turned into a double, so an Integer 3 becomes 3.0; a
                // non-Number argument throws ClassCastException and a null one
                // NullPointerException.
                double value = ((Number) argument).doubleValue();
                LengthConverter converter = (LengthConverter) this.receiver;
                // getClass() is called only so that a null receiver throws NullPointerException;
                // its result is discarded.
                converter.getClass();
                return LengthConverter.of(value);
            }
            // Same conversion as branch 0; indexes 23 and 24 also produce LengthConverter values.
            case 1: {
                double value = ((Number) argument).doubleValue();
                LengthConverter converter = (LengthConverter) this.receiver;
                converter.getClass();
                return LengthConverter.of(value);
            }
            // Indexes 2 through 7 all build a new ComparableDouble from the value, whatever
            // factory object the reference holds.
            case 2: {
                double value = ((Number) argument).doubleValue();
                ComparableDoubleFactory converter2 = (ComparableDoubleFactory) this.receiver;
                converter2.getClass();
                return new ComparableDouble(value);
            }
            case 3: {
                double value = ((Number) argument).doubleValue();
                ComparableDoubleFactory converter3 = (ComparableDoubleFactory) this.receiver;
                converter3.getClass();
                return new ComparableDouble(value);
            }
            case 4: {
                double value = ((Number) argument).doubleValue();
                ComparableDoubleFactory converter4 = (ComparableDoubleFactory) this.receiver;
                converter4.getClass();
                return new ComparableDouble(value);
            }
            case 5: {
                double value = ((Number) argument).doubleValue();
                ComparableDoubleFactory converter5 = (ComparableDoubleFactory) this.receiver;
                converter5.getClass();
                return new ComparableDouble(value);
            }
            case 6: {
                double value = ((Number) argument).doubleValue();
                ComparableDoubleFactory converter6 = (ComparableDoubleFactory) this.receiver;
                converter6.getClass();
                return new ComparableDouble(value);
            }
            case 7: {
                double value = ((Number) argument).doubleValue();
                ComparableDoubleFactory converter7 = (ComparableDoubleFactory) this.receiver;
                converter7.getClass();
                return new ComparableDouble(value);
            }
            // Indexes 8, 9 and 11 to 13 produce values through EnergyConverter.of.
            case 8: {
                double value = ((Number) argument).doubleValue();
                EnergyConverter converter8 = (EnergyConverter) this.receiver;
                converter8.getClass();
                return EnergyConverter.of(value);
            }
            case 9: {
                double value = ((Number) argument).doubleValue();
                EnergyConverter converter9 = (EnergyConverter) this.receiver;
                converter9.getClass();
                return EnergyConverter.of(value);
            }
            // The only branch that converts no number: the argument is cast to a collection of
            // permission names and passed to Context.revokeSelfPermissionsOnKill, which asks the
            // platform to revoke those permissions from the calling app; the branch returns Unit.
            case 10: {
                Collection<String> permissions = (Collection) argument;
                Context context = (Context) this.receiver;
                context.revokeSelfPermissionsOnKill(permissions);
                return Unit.INSTANCE;
            }
            case 11: {
                double value = ((Number) argument).doubleValue();
                EnergyConverter converter10 = (EnergyConverter) this.receiver;
                converter10.getClass();
                return EnergyConverter.of(value);
            }
            case 12: {
                double value = ((Number) argument).doubleValue();
                EnergyConverter converter11 = (EnergyConverter) this.receiver;
                converter11.getClass();
                return EnergyConverter.of(value);
            }
            case 13: {
                double value = ((Number) argument).doubleValue();
                EnergyConverter converter12 = (EnergyConverter) this.receiver;
                converter12.getClass();
                return EnergyConverter.of(value);
            }
            // Builds the volume directly in liters rather than through a factory method;
            // VolumeConverter is only cast and null-checked.
            case 14: {
                double value = ((Number) argument).doubleValue();
                VolumeConverter converter13 = (VolumeConverter) this.receiver;
                converter13.getClass();
                return new VolumeMeasurement(value, VolumeUnit.LITERS);
            }
            // Indexes 15 to 22, 25 to 28 and the default all return QuantityConverter.of(value).
            case 15: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter14 = (QuantityConverter) this.receiver;
                converter14.getClass();
                return QuantityConverter.of(value);
            }
            case 16: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter15 = (QuantityConverter) this.receiver;
                converter15.getClass();
                return QuantityConverter.of(value);
            }
            case 17: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter16 = (QuantityConverter) this.receiver;
                converter16.getClass();
                return QuantityConverter.of(value);
            }
            case 18: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter17 = (QuantityConverter) this.receiver;
                converter17.getClass();
                return QuantityConverter.of(value);
            }
            case 19: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter18 = (QuantityConverter) this.receiver;
                converter18.getClass();
                return QuantityConverter.of(value);
            }
            case 20: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter19 = (QuantityConverter) this.receiver;
                converter19.getClass();
                return QuantityConverter.of(value);
            }
            case 21: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter20 = (QuantityConverter) this.receiver;
                converter20.getClass();
                return QuantityConverter.of(value);
            }
            case 22: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter21 = (QuantityConverter) this.receiver;
                converter21.getClass();
                return QuantityConverter.of(value);
            }
            // Returns to LengthConverter after the quantity run, matching indexes 0 and 1.
            case 23: {
                double value = ((Number) argument).doubleValue();
                LengthConverter converter22 = (LengthConverter) this.receiver;
                converter22.getClass();
                return LengthConverter.of(value);
            }
            case 24: {
                double value = ((Number) argument).doubleValue();
                LengthConverter converter23 = (LengthConverter) this.receiver;
                converter23.getClass();
                return LengthConverter.of(value);
            }
            case 25: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter24 = (QuantityConverter) this.receiver;
                converter24.getClass();
                return QuantityConverter.of(value);
            }
            case 26: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter25 = (QuantityConverter) this.receiver;
                converter25.getClass();
                return QuantityConverter.of(value);
            }
            case 27: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter26 = (QuantityConverter) this.receiver;
                converter26.getClass();
                return QuantityConverter.of(value);
            }
            case 28: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter27 = (QuantityConverter) this.receiver;
                converter27.getClass();
                return QuantityConverter.of(value);
            }
            // Reached for any index outside 0 to 28; it behaves like the quantity branches, so
            // such an index still yields a quantity, provided the receiver is a QuantityConverter.
            default: {
                double value = ((Number) argument).doubleValue();
                QuantityConverter converter28 = (QuantityConverter) this.receiver;
                converter28.getClass();
                return QuantityConverter.of(value);
            }
        }
    }
}
