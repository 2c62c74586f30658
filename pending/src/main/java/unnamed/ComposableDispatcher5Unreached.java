// ComposableDispatcher5's indexes 1-28 and the default: no caller constructs them (TestimonyWallComposables builds index 0 only) and their lines name classes no file declares (ChipIcons, ComposableSlots, ProgressScreensKt, ReflectionScreensKt), so they can't compile.
package unnamed;

import androidx.compose.runtime.Composer;

final class ComposableDispatcher5Unreached {
    /**
     * Maps index to one static slot-content call and returns that call's result unchanged, with
     * composer and intValue passed through as given. Indexes 1 to 25 go to ChipIcons, 26 to
     * ComposableSlots, and 27 and 28 to ProgressScreensKt.
     */
    static Object invoke(int index, Composer composer, int intValue) {
        switch (index) {
            // The ChipIcons cases follow a fixed pattern in which index n calls slotnContent, so
            // case 7 calls slot7Content.
            case 1:
                return ChipIcons.slot1Content(composer, intValue);
            case 2:
                return ChipIcons.slot2Content(composer, intValue);
            case 3:
                return ChipIcons.slot3Content(composer, intValue);
            case 4:
                return ChipIcons.slot4Content(composer, intValue);
            case 5:
                return ChipIcons.slot5Content(composer, intValue);
            case 6:
                return ChipIcons.slot6Content(composer, intValue);
            case 7:
                return ChipIcons.slot7Content(composer, intValue);
            case 8:
                return ChipIcons.slot8Content(composer, intValue);
            case 9:
                return ChipIcons.slot9Content(composer, intValue);
            case 10:
                return ChipIcons.slot10Content(composer, intValue);
            case 11:
                return ChipIcons.slot11Content(composer, intValue);
            case 12:
                return ChipIcons.slot12Content(composer, intValue);
            case 13:
                return ChipIcons.slot13Content(composer, intValue);
            case 14:
                return ChipIcons.slot14Content(composer, intValue);
            case 15:
                return ChipIcons.slot15Content(composer, intValue);
            case 16:
                return ChipIcons.slot16Content(composer, intValue);
            case 17:
                return ChipIcons.slot17Content(composer, intValue);
            case 18:
                return ChipIcons.slot18Content(composer, intValue);
            case 19:
                return ChipIcons.slot19Content(composer, intValue);
            case 20:
                return ChipIcons.slot20Content(composer, intValue);
            case 21:
                return ChipIcons.slot21Content(composer, intValue);
            case 22:
                return ChipIcons.slot22Content(composer, intValue);
            case 23:
                return ChipIcons.slot23Content(composer, intValue);
            case 24:
                return ChipIcons.slot24Content(composer, intValue);
            case 25:
                return ChipIcons.slot25Content(composer, intValue);
            case 26:
                return ComposableSlots.slot26Content(composer, intValue);
            // Cases 27 and 28 share ProgressScreensKt but call two separate methods, slot27Content
            // and slot28Content.
            case 27:
                return ProgressScreensKt.slot27Content(composer, intValue);
            case 28:
                return ProgressScreensKt.slot28Content(composer, intValue);
            // Every index outside 1 to 28 ends here, including 0 and negatives. For example, 29
            // and -1 both return ReflectionScreensKt.fallbackSlotContent, so no int value makes
            // this switch throw.
            default:
                return ReflectionScreensKt.fallbackSlotContent(composer, intValue);
        }
    }
}
