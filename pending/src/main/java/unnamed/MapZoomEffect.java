/*
 * Fits a map viewport around a list of points as a one-shot coroutine body. When the shared busy
 * flag is false, both viewport sides are positive and at least one point exists, it sets busy to
 * true and scans the points for their longitude and latitude extremes. It then writes the midpoint
 * of that box into centerX and centerY and sets a zoom level from TileMath.fitZoom using the box
 * and the viewport size. Every value it reads or writes sits in a Compose state object passed in,
 * so callers see the result through those objects.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Each field is a Compose state object that the effect reads or writes. create copies these
 * references into every new instance, so all runs share the same state.
 */
public final class MapZoomEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final MutableFloatState width;
    public final MutableFloatState height;
    public final MutableFloatState centerX;
    public final MutableFloatState centerY;
    public final MutableIntState zoomLevel;
    /**
     * Guard flag. While it is true, invokeSuspend returns at once. This method sets it to true
     * before computing and never sets it back to false.
     */
    public final MutableState busy;
    public final List points;

    public MapZoomEffect(Continuation continuation, MutableFloatState width, MutableFloatState height, MutableFloatState centerX, MutableFloatState centerY, MutableIntState zoomLevel, MutableState busy, List points) {
        super(2, continuation);
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.zoomLevel = zoomLevel;
        this.busy = busy;
        this.points = points;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MapZoomEffect(continuation, this.width, this.height, this.centerX, this.centerY, this.zoomLevel, this.busy, this.points);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs its body right away. The body
        // never suspends, so Unit is returned directly.
        MapZoomEffect mapZoomEffect = (MapZoomEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        mapZoomEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List coastline = BibleMapScreen.coastlinePoints;
        MutableState mutableState = this.busy;
        // Nothing is done when busy is set, when either viewport side is zero or negative, or when
        // there are no points. In each of these cases center and zoom stay as they were.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            FloatState widthState = this.width;
            if (widthState.getFloatValue() > 0.0f) {
                FloatState heightState = this.height;
                if (heightState.getFloatValue() > 0.0f) {
                    List list = this.points;
                    if (!((Collection) list).isEmpty()) {
                        // Busy is set before the scans, so a later run of this effect finds it set
                        // and leaves this fit in place.
                        mutableState.setValue(Boolean.TRUE);
                        Iterable<MapPoint> iterable = list;
                        Iterator<MapPoint> it = iterable.iterator();
                        if (!it.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        // Four separate passes find the minimum and maximum of longitude and
                        // latitude. The emptiness check above ensures each pass has a first
                        // element to start from.
                        double minLongitude = ((MapPoint) it.next()).longitude;
                        while (it.hasNext()) {
                            minLongitude = Math.min(minLongitude, ((MapPoint) it.next()).longitude);
                        }
                        Iterator<MapPoint> it2 = iterable.iterator();
                        if (!it2.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        double maxLongitude = ((MapPoint) it2.next()).longitude;
                        while (it2.hasNext()) {
                            maxLongitude = Math.max(maxLongitude, ((MapPoint) it2.next()).longitude);
                        }
                        Iterator<MapPoint> it3 = iterable.iterator();
                        if (!it3.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        double minLatitude = ((MapPoint) it3.next()).latitude;
                        while (it3.hasNext()) {
                            minLatitude = Math.min(minLatitude, ((MapPoint) it3.next()).latitude);
                        }
                        Iterator<MapPoint> it4 = iterable.iterator();
                        if (!it4.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        double maxLatitude = ((MapPoint) it4.next()).latitude;
                        while (it4.hasNext()) {
                            maxLatitude = Math.max(maxLatitude, ((MapPoint) it4.next()).latitude);
                        }
                        // Example: longitudes 10 and 20 with latitudes 30 and 40 give centerX 15
                        // and centerY 35. The x axis follows longitude and the y axis follows
                        // latitude.
                        this.centerX.setFloatValue((float) ((minLongitude + maxLongitude) / 2));
                        this.centerY.setFloatValue((float) ((minLatitude + maxLatitude) / 2));
                        // The zoom depends on the bounding box and the current width and height
                        // held in the state objects. The further arguments 48.0, 256.0 and 9 are
                        // fixed.
                        this.zoomLevel.setIntValue(TileMath.fitZoom(minLongitude, maxLongitude, minLatitude, maxLatitude, widthState.getFloatValue(), heightState.getFloatValue(), 48.0d, 256.0d, 9));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
