/*
 * Packs many unrelated one-argument lambdas into one class. The int kind picks a branch, and owner
 * is the captured object that the branch casts to its own type, so a kind must be paired with an
 * owner of the matching type or invoke throws ClassCastException. The branches produce
 * serial-descriptor element text, build a polymorphic descriptor, test equality, recover from
 * DataStore corruption, set accessibility descriptions, cancel a token and refresh a walk
 * notification. Kinds with no case of their own, such as 3, 5, 10, 13 and 14, fall into the
 * default branch, which treats owner as a WebCheckoutCode.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.alvalio.app.data.WalkForegroundService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.tasks.TasksKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.StringSerializer;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class TaggedCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Wraps a no-argument function as kind 7, whose invoke ignores its argument and returns the
     * function's result.
     */
    public TaggedCallback(Function0 function0) {
        this.kind = 7;
        this.owner = (FunctionBase) function0;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ChoiceValues location = (ChoiceValues) value;
                // Passes the owner, as a UserProfile, and the value, as ChoiceValues, to
                // PlanAccess and returns the label it gives back.
                return PlanAccess.getCategoryLabel((UserProfile) this.owner, location);
            case 1:
                // value must be a valid index into e, or this throws
                // ArrayIndexOutOfBoundsException; the result is "<name i>: " followed by element i's serial name.
                return ((PluginGeneratedSerialDescriptor) this.owner).getElementName(((Integer) value).intValue()) + ": " + ((PluginGeneratedSerialDescriptor) this.owner).getElementDescriptor(((Integer) value).intValue()).getSerialName();
            case 2:
                ClassSerialDescriptorBuilder events = (ClassSerialDescriptorBuilder) value;
                // Builds the two elements of a polymorphic value: a string "type" element, then a
                // contextual "value" element named after the base class, for example
                // kotlinx.serialization.Polymorphic<Shape> for base class Shape. Neither element
                // is optional.
                events.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                PolymorphicSerializer serializer = (PolymorphicSerializer) this.owner;
                events.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 4:
                SafetyOp op = (SafetyOp) value;
                // A predicate that is true when the value's action equals the owner's; areEqual
                // treats two nulls as equal.
                return Boolean.valueOf(Intrinsics.areEqual(op.action, ((SafetyOp) this.owner).action));
            case 6:
                File file = (File) this.owner;
                CorruptionException exception = (CorruptionException) value;
                // Keep a copy of the corrupt file (up to 8 MiB) before starting over with empty preferences.
                try {
                    File backup = new File(file.getParentFile(), file.getName() + ".unreadable");
                    if (!backup.exists() && file.isFile()) {
                        long length = file.length();
                        // A copy is made only when the file holds 1 to 8388608 bytes (8 MiB
                        // inclusive) and no backup exists yet, so an empty file or an earlier
                        // backup is left as it is. copyTo is also told not to overwrite.
                        if (1 <= length && length < 8388609) {
                            FilesKt.copyTo(file, backup, false, 8192);
                        }
                    }
                } catch (Throwable unused) {
                }
                return PreferencesFactory.createEmpty();
            case 7:
                return ((Function0) this.owner).invoke();
            case 8:
                // Produces the same "name: serialName" text as kind 1, but reads it straight from
                // the names and descriptors arrays; an index outside them throws
                // ArrayIndexOutOfBoundsException.
                return ((SerialDescriptorImpl) this.owner).names[((Integer) value).intValue()] + ": " + ((SerialDescriptorImpl) this.owner).descriptors[((Integer) value).intValue()].getSerialName();
            case 9:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) value;
                DailyRecord dailyRecord = (DailyRecord) this.owner;
                // With cough tracking on, for example 3 coughs, the text is "Loudness through the
                // night, 3 coughs marked"; otherwise it is the bare phrase. Either text is passed
                // through StringResources.get.
                SemanticsPropertiesKt.setContentDescription(semantics, StringResources.get(dailyRecord.trackedCoughs
                        ? StringBuilderUtil.appendAndBuild(new StringBuilder("Loudness through the night, "), dailyRecord.coughs, " coughs marked")
                        : "Loudness through the night"));
                return Unit.INSTANCE;
            case 11:
                ((CancellationTokenSource) this.owner).cancel(); return Unit.INSTANCE;
            case 12:
                TileRef tileRecord = (TileRef) value;
                // A predicate that is true when the tile's coord equals the owner's TileCoord.
                return Boolean.valueOf(Intrinsics.areEqual(tileRecord.coord, (TileCoord) this.owner));
            case 15:
                WalkForegroundService walkForegroundService = (WalkForegroundService) this.owner;
                // Stores the new place with an elapsed-realtime stamp and resets lastNotifyTime to
                // 0, then posts progress at once. The walk state is passed only once the walk has
                // started; the step count is passed either way.
                walkForegroundService.liveSnapshot = (PlaceInfo) value;
                walkForegroundService.liveSnapshotTime = SystemClock.elapsedRealtime();
                walkForegroundService.lastNotifyTime = 0L;
                LiveWalk latestState = walkForegroundService.latestState;
                walkForegroundService.postProgressNotification(!latestState.started ? null : latestState, walkForegroundService.latestState.steps);
                return Unit.INSTANCE;
            default:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) value;
                String prefix = StringResources.get("Code ");
                // Read the code out character by character, without its dashes.
                String code = ((WebCheckoutCode) this.owner).code;
                StringBuilder digits = new StringBuilder();
                int codeLength = code.length();
                for (int index = 0; index < codeLength; index++) {
                    char charAt = code.charAt(index);
                    if (charAt != '-') {
                        digits.append(charAt);
                    }
                }
                String stripped = digits.toString();
                int strippedLength = stripped.length();
                List chars;
                // An empty, one-character or longer code becomes an empty list, a singleton list
                // or a full list, and each is joined with spaces. For example "AB-12" gives the
                // prefix followed by "A B 1 2".
                if (strippedLength != 0) {
                    if (strippedLength != 1) {
                        chars = new ArrayList<>(stripped.length());
                        StringsKt.toCollection(stripped, chars);
                    } else {
                        chars = Collections.singletonList(stripped.charAt(0));
                    }
                } else {
                    chars = EmptyList.INSTANCE;
                }
                SemanticsPropertiesKt.setContentDescription(semantics2, prefix + ListUtils.joinToString(chars, " ", null, null, null, 62));
                return Unit.INSTANCE;
        }
    }
}
