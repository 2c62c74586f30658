/*
 * Renders a duel share card into a new bitmap 1080 pixels wide, whose height comes from the
 * selected DuelMode. The body reads the format and dark-mode states, paints a background, two glow
 * circles, a rounded card and a footer, then measures the duel content at falling scales and draws
 * it centred in the space left. invoke builds a fresh instance through create and runs it with
 * Unit; the body has no suspension point, so it returns the finished bitmap directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.compose.runtime.MutableState;

import com.alvalio.app.R;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShareCardBitmap extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;
    public final DuelShare $content;
    public final MutableState $darkState;
    public final MutableState $formatState;

    public ShareCardBitmap(Context context, DuelShare duelShare, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$content = duelShare;
        // The constructor takes the format state before the dark state, and create must pass them
        // in that same order.
        this.$formatState = mutableState;
        this.$darkState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$formatState;
        MutableState mutableState2 = this.$darkState;
        return new ShareCardBitmap(this.$context, this.$content, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareCardBitmap) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float margin;
        float top;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ScriptureDuelCardRenderer scriptureDuelCardRenderer = ScriptureDuelCardRenderer.ONE;
        DuelMode duelMode = (DuelMode) this.$formatState.getValue();
        boolean darkMode = ((Boolean) this.$darkState.getValue()).booleanValue();
        Bitmap.Config ARGB_8888 = Bitmap.Config.ARGB_8888;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1080, duelMode.height, ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        canvas.drawColor(-16050896);
        // Glow circle values are fractions of the card: here 0.13 and 0.62 of the 1080 width give
        // 140.4 and 669.6, and the y value is 5% of the height.
        ScriptureDuelCardRenderer.ONE.drawGlowCircle(canvas, ((float) 1080) * 0.13f, bitmapCreateBitmap.getHeight() * 0.05f, ((float) 1080) * 0.62f, -13940084, 150);
        ScriptureDuelCardRenderer.ONE.drawGlowCircle(canvas, ((float) 1080) * 0.98f, bitmapCreateBitmap.getHeight() * 0.97f, ((float) 1080) * 0.55f, -3696046, 80);
        Typeface typefaceCreate = Typeface.create(Typeface.SERIF, 1);
        Context context = this.$context;
        Typeface typefaceLoadTypefaceOr = ScriptureDuelCardRenderer.loadTypefaceOr(context, R.font.fraunces_semibold, typefaceCreate);
        Typeface serifMedium = ScriptureDuelCardRenderer.loadTypefaceOr(context, R.font.fraunces_medium, Typeface.SERIF);
        Typeface typefaceCreate2 = Typeface.create(Typeface.SANS_SERIF, 1);
        Typeface interBold = ScriptureDuelCardRenderer.loadTypefaceOr(context, R.font.inter_bold, typefaceCreate2);
        Typeface typefaceCreate3 = Typeface.create(Typeface.SANS_SERIF, 1);
        Typeface interSemibold = ScriptureDuelCardRenderer.loadTypefaceOr(context, R.font.inter_semibold, typefaceCreate3);
        Typeface interMedium = ScriptureDuelCardRenderer.loadTypefaceOr(context, R.font.inter_medium, Typeface.SANS_SERIF);
        // Each font is loaded with a system serif or sans-serif fallback passed in, bold for the
        // heavier weights.
        DuelShareFonts duelShareFonts = new DuelShareFonts(typefaceLoadTypefaceOr, serifMedium, interBold, interSemibold, interMedium, 7);
        boolean isStory = duelMode == DuelMode.STORY;
        if (isStory) {
            margin = 80.0f;
        } else {
            margin = 56.0f;
        }
        if (isStory) {
            top = 150.0f;
        } else {
            top = margin;
        }
        // Story mode uses 80 at the sides and 150 at top and bottom; other modes use 56 on every
        // side, so a non-story card spans x 56 to 1024.
        float bottomInset = !isStory ? margin : 150.0f;
        RectF rectF = new RectF(margin, top, ((float) 1080) - margin, bitmapCreateBitmap.getHeight() - bottomInset);
        Paint paint = new Paint(1);
        paint.setColor(ScriptureDuelCardRenderer.ONE.withAlpha(-1, 18));
        float padding = 48.0f;
        canvas.drawRoundRect(rectF, 48.0f, 48.0f, paint);
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.0f);
        paint2.setColor(ScriptureDuelCardRenderer.ONE.withAlpha(-2179454, 153));
        canvas.drawRoundRect(rectF, 48.0f, 48.0f, paint2);
        if (isStory) {
            padding = 60.0f;
        }
        // Content columns run from 104 to 976 in non-story mode and from 140 to 940 in story mode.
        float left = rectF.left + padding;
        float right = rectF.right - padding;
        // The divider sits 92 (story 120) above the card bottom, and the footer baseline 54 (story
        // 66) below the divider.
        float dividerY = rectF.bottom - (isStory ? 120.0f : 92.0f);
        ScriptureDuelCardRenderer.drawDivider(canvas, left, right, dividerY);
        float textSize = isStory ? 27.0f : 24.0f;
        float footerY = (isStory ? 66.0f : 54.0f) + dividerY;
        canvas.drawText(StringResources.get("Free on Google Play"), left, footerY, ScriptureDuelCardRenderer.createTextPaint(interSemibold, textSize, -2179454, 0.0f));
        Paint brandPaint = ScriptureDuelCardRenderer.createTextPaint(interSemibold, textSize * 0.9f, ScriptureDuelCardRenderer.ONE.withAlpha(-725795, 180), 0.25f);
        // Right-aligned by subtracting the text's measured width from the right edge.
        canvas.drawText("ACMEWALK", right - brandPaint.measureText("ACMEWALK"), footerY, brandPaint);
        float contentTop = rectF.top + (isStory ? 90.0f : 56.0f);
        // For a bitmap height H, non-story gives contentTop 112 and available H minus 294, while
        // story gives contentTop 240 and available H minus 560.
        float available = dividerY - (isStory ? 50.0f : 34.0f) - contentTop;
        float scale = 1.0f;
        DuelShare duelShare;
        // Shrink the content until its measured height fits, but not below 0.55
        while (true) {
            duelShare = this.$content;
            // With a null canvas drawDuelCard is used only for its returned height, which is
            // compared with the available space.
            if (!(scale > 0.55f) || !(scriptureDuelCardRenderer.drawDuelCard(null, duelShare, duelShareFonts, isStory, darkMode, scale, left, right, 0.0f) > available)) {
                break;
            }
            scale -= 0.03f;
        }
        // The content is measured once more at the final scale and offset by half the spare
        // height, never less than zero: available 900 and height 700 put its top 100 below
        // contentTop, while content that overflows starts at contentTop.
        scriptureDuelCardRenderer.drawDuelCard(canvas, duelShare, duelShareFonts, isStory, darkMode, scale, left, right,
                RangeUtils.atLeast((available - scriptureDuelCardRenderer.drawDuelCard(null, duelShare, duelShareFonts, isStory, darkMode, scale, left, right, 0.0f)) / 2.0f, 0.0f) + contentTop);
        return bitmapCreateBitmap;
    }
}
