/*
 * Manages the caption row under a TextInputLayout, where an error view and a helper view share one
 * frame and cross-fade. Caption states are 0 for none, 1 for error and 2 for helper, as
 * getTextView maps them. addView and removeView build and count the row lazily; refreshState picks
 * the next state once an error clears; animateStateChange either runs an AnimatorSet filled by
 * createAnimators or switches views at once, then has the layout refresh its background, label and
 * box.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutRefresh;
import com.alvalio.app.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class HelperTextManager {
   public final Context context;
   public final TextInputLayout textInputLayout;
   public LinearLayout captionLayout;
   public int captionCount;
   public FrameLayout captionFrame;
   public int currentState;
   public AnimatorSet currentAnimator;
   public CharSequence errorText;
   public boolean errorEnabled;
   public TextView errorView;
   public int captionState;
   public ColorStateList captionColor;
   public CharSequence errorDescription;
   public boolean helperTextEnabled;
   public TextView helperView;
   public int helperTextState;
   public Typeface captionTypeface;
   /**
    * Slide distance in pixels: a caption shown after another starts this far above its place and
    * slides down to zero.
    */
   public final float captionTranslationY;
   public final int inDurationShort;
   public final int inDurationMedium;
   public final int outDurationShort;
   public final TimeInterpolator emphasizedDecelerateInterpolator;
   public final TimeInterpolator emphasizedInterpolator;
   public final TimeInterpolator linearInterpolator;
   public ColorStateList helperTextColor;
   public CharSequence helperText;
   public int helperTextColorState;
   public int pendingState;

   public HelperTextManager(TextInputLayout inputLayout) {
        context = inputLayout.getContext();
        textInputLayout = inputLayout;
        captionTranslationY = (float) context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // inDurationShort and outDurationShort read the same theme attribute and differ only in
        // their fallbacks, 217 and 167 ms, used when the theme lacks it.
        inDurationShort = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort4, 217);
        inDurationMedium = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium4, 167);
        outDurationShort = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort4, 167);
        emphasizedDecelerateInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.endInterpolator);
        // Same attribute as the line above with a different fallback, so the two interpolators
        // differ only when the theme does not define it.
        emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.linearInterpolator);
        linearInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingLinearInterpolator, Interpolators.linearInterpolator);
   }

   public final void addView(TextView view, int index) {
        // The row is created on the first add only: a horizontal LinearLayout as wide as the
        // layout (-1) with wrapped height (-2), holding a frame with weight 1 and zero width so it
        // takes the space other captions leave.
        if (captionLayout == null && captionFrame == null) {
            Context context = this.context;
            captionLayout = new LinearLayout(context);
            captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout layout = captionLayout;
            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.addView(layout, -1, -2);
            captionFrame = new FrameLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, -2, 1.0f);
            captionLayout.addView(captionFrame, params);
            // Padding can be matched only once an EditText exists; without one the row is left
            // unpadded here.
            if (textInputLayout.getEditText() != null) {
                adjustPadding();
            }
        }

        // Indices 0 and 1 go into the shared frame, where they overlap in one spot; other indices
        // are appended to the row at their wrapped size.
        if (index == 0 || index == 1) {
            captionFrame.setVisibility(0);
            captionFrame.addView(view);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            captionLayout.addView(view, params);
        }

        captionLayout.setVisibility(View.VISIBLE);
        // The count lets removeView hide the row when its last view leaves.
        ++captionCount;
   }

   public final void adjustPadding() {
        if (captionLayout != null) {
            EditText editText = textInputLayout.getEditText();
            if (editText != null) {
                Context context = this.context;
                boolean largeFont = ThemeResourceHelper.isLargeFont(context);
                LinearLayout layout = captionLayout;
                Field viewFlagsField = ViewReflection.cachedField;
                // With a large font scale the horizontal padding comes from a fixed dimension
                // instead of the EditText's own start and end padding, and the top padding uses
                // the larger dimension.
                int paddingStart = editText.getPaddingStart();
                if (largeFont) {
                    paddingStart = context.getResources()
                            .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }

                int paddingTop = context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                if (largeFont) {
                    paddingTop = context.getResources()
                            .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
                }

                int paddingEnd = editText.getPaddingEnd();
                if (largeFont) {
                    paddingEnd = context.getResources()
                            .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }

                layout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
            }
        }
    }

   public final void cancelAnimations() {
        Animator animator = currentAnimator;
        if (animator != null) {
            animator.cancel();
        }
   }

   // Adds fade (and, when shown after another caption, slide-in) animators for a caption view
   public final void createAnimators(ArrayList animators, boolean enabled, TextView view, int viewState, int fromState, int toState) {
        // Only views that are enabled, non-null and either the leaving or the arriving caption get
        // animators.
        if (view != null && enabled) {
            if (viewState == toState || viewState == fromState) {
                // The arriving view fades to 1 over inDurationMedium with the emphasized
                // interpolator; the leaving view fades to 0 over outDurationShort with a linear
                // one.
                boolean show = toState == viewState;
                float alpha = show ? 1f : 0f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha);
                long duration = show ? (long) inDurationMedium : outDurationShort;
                animator.setDuration(duration);
                TimeInterpolator interpolator;
                if (show) {
                    interpolator = emphasizedInterpolator;
                } else {
                    interpolator = linearInterpolator;
                }
                animator.setInterpolator(interpolator);
                // When replacing another caption the arrival waits outDurationShort so the old one
                // fades first; from state 0 it starts at once with no slide. Going from 1 to 2
                // fades the error out immediately while the helper fades and slides in after the
                // delay.
                if (viewState == toState && fromState != 0) {
                    animator.setStartDelay(outDurationShort);
                }
                animators.add(animator);
                if (toState == viewState && fromState != 0) {
                    animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -captionTranslationY, 0f);
                    animator.setDuration(inDurationShort);
                    animator.setInterpolator(emphasizedDecelerateInterpolator);
                    animator.setStartDelay(outDurationShort);
                    animators.add(animator);
                }
            }
        }
    }

   /**
    * 1 maps to the error view, 2 to the helper view, and any other state to null.
    */
   public final TextView getTextView(int state) {
        TextView view;
        if (state != 1) {
            if (state != 2) {
                view = null;
            } else {
                view = helperView;
            }
        } else {
            view = errorView;
        }

        return view;
   }

   public final void refreshState() {
        errorText = null;
        cancelAnimations();
        // Clearing an error moves to the helper caption only when helper text is enabled and
        // non-empty, else to no caption; in other states the existing pendingState is kept.
        if (currentState == 1) {
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                pendingState = 2;
            } else {
                pendingState = 0;
            }
        }
        // The change animates only if shouldUpdate allows it, comparing the error view with empty
        // text.
        animateStateChange(currentState, pendingState, shouldUpdate(errorView, ""));
    }

   public final void removeView(TextView view, int index) {
        if (captionLayout != null) {
            // Mirrors addView: indices 0 and 1 leave the frame when it exists, and the row goes
            // GONE (8) when the count reaches zero.
            if ((index == 0 || index == 1) && captionFrame != null) {
                captionFrame.removeView(view);
            } else {
                captionLayout.removeView(view);
            }

            --captionCount;
            View layout = captionLayout;
            if (captionCount == 0) {
                layout.setVisibility(8);
            }

        }
    }

   public final boolean shouldUpdate(TextView view, CharSequence currentText) {
        Field field = ViewReflection.cachedField;
        // Animation needs the layout laid out and enabled, plus a state change, a missing view, or
        // view text differing from currentText.
        return textInputLayout.isLaidOut() && textInputLayout.isEnabled() && (pendingState != currentState || view == null || !TextUtils.equals(view.getText(), currentText));
   }

   public final void animateStateChange(int fromState, int toState, boolean animate) {
        // An unchanged state returns before the layout refresh at the end.
        if (fromState == toState) {
            return;
        }
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            currentAnimator = set;
            ArrayList<Animator> animators = new ArrayList<>();
            this.createAnimators(animators, helperTextEnabled, helperView, 2, fromState, toState);
            this.createAnimators(animators, errorEnabled, errorView, 1, fromState,
                    toState);
            // A placeholder animator spanning the longest animation keeps the set running until all finish
            int size = animators.size();
            long totalDuration = 0L;
            for (int index = 0; index < size; index++) {
                Animator animator = animators.get(index);
                long startDelay = animator.getStartDelay();
                totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
            }
            // With the fallback durations a delayed fade-in ends at 167 + 167 and a slide at 217 +
            // 167, so the placeholder runs 384 ms.
            Animator placeholder = ValueAnimator.ofInt(0, 0);
            placeholder.setDuration(totalDuration);
            animators.add(0, placeholder);
            set.playTogether(animators);
            TextView fromView = this.getTextView(fromState);
            TextView toView = this.getTextView(toState);
            // currentState is not assigned on this path; the listener built here receives both
            // states and both views.
            set.addListener(new CaptionAnimationListener(
                    this, toState, fromView, fromState, toView));
            set.start();
        } else if (fromState != toState) {
            // Without animation the switch is immediate: the arriving view becomes VISIBLE at full
            // alpha, the leaving one INVISIBLE (4) with its text cleared when it is the error
            // view, and currentState takes the new state.
            if (toState != 0) {
                TextView view = this.getTextView(toState);
                if (view != null) {
                    view.setVisibility(0);
                    view.setAlpha(1f);
                }
            }

            if (fromState != 0) {
                TextView view = this.getTextView(fromState);
                if (view != null) {
                    view.setVisibility(4);
                    if (fromState == 1) {
                        view.setText(null);
                    }
                }
            }

            currentState = toState;
        }

        // Both paths end by refreshing the layout's edit text background, its label state
        // (animated when this change is) and its box state.
        TextInputLayout inputLayout = textInputLayout;
        TextInputLayoutRefresh.updateEditTextBackground(inputLayout);
        TextInputLayoutRefresh.updateLabelState(inputLayout, animate);
        TextInputLayoutRefresh.updateTextInputBoxState(inputLayout);
    }
}
