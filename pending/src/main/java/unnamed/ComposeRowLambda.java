/*
 * Stores the arguments of one composable call and replays them: invoke casts its two arguments to
 * a Composer and an Integer, recomputes the changed flags from $changed, and passes the stored
 * label, sub-label, value, modifier and accent to the composable picked by variant, returning
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ComposeRowLambda implements TwoArgSuspendFunction {

	/**
	 * Changed bit flags for the first parameter group; invoke reworks them through
	 * updateChangedFlags before each call, while $changed1 is passed on as stored.
	 */
	public final int $changed;
	public final int $changed1;
	public final String $label;
	public final String $labelSub;
	public final String $value;
	public final boolean $accent;
	public final Modifier $modifier;
	// selects which composable this lambda re-invokes
	public final int variant;

	/**
	 * Always builds variant 1, so invoke routes to InviteCodeRow.
	 */
	public ComposeRowLambda(String label, Modifier modifier, String labelSub, String value, boolean accent, int changed, int changed1) {
		this.variant = 1;
		this.$label = label;
		this.$modifier = modifier;
		this.$labelSub = labelSub;
		this.$value = value;
		this.$accent = accent;
		this.$changed = changed;
		this.$changed1 = changed1;
	}

	/**
	 * Takes variant explicitly: 0 calls statTile, 1 calls InviteCodeRow, and any other value falls
	 * through to WalkTile.
	 */
	public ComposeRowLambda(String label, String labelSub, String value, Modifier modifier, boolean accent, int changed, int changed1, int
			         variant) {
		this.variant = variant;
		this.$label = label;
		this.$labelSub = labelSub;
		this.$value = value;
		this.$modifier = modifier;
		this.$accent = accent;
		this.$changed = changed;
		this.$changed1 = changed1;
	}

	@Override
	public Object invoke(Object composerArg, Object flagsArg) {
		// The Integer argument is only cast and never used; a second argument that is not an
		// Integer throws ClassCastException before any composable runs.
		switch (this.variant) {
			case 0:
				Composer statComposer = (Composer)composerArg;
				((Integer)flagsArg).getClass();
				// Like the other branches, this sets the lowest bit of $changed before
				// calling updateChangedFlags.
				HabitCirclesScreenKt.statTile(this.$label, this.$modifier, this.$labelSub, this.$value, this.$accent,
						statComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
				return Unit.INSTANCE;
			case 1:
				Composer inviteComposer = (Composer)composerArg;
				((Integer)flagsArg).intValue();
				int inviteFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
				QrCodeKt.InviteCodeRow(this.$label, this.$modifier, this.$labelSub, this.$value, this.$accent, inviteComposer,
						inviteFlags, this.$changed1);
				return Unit.INSTANCE;
			// WalkTile takes the modifier after value rather than after label, so argument order
			// must not be copied between branches.
			default:
				Composer composer = (Composer)composerArg;
				((Integer)flagsArg).intValue();
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
				int changed1 = this.$changed1;
				String label = this.$label;
				String labelSub = this.$labelSub;
				String value = this.$value;
				Modifier modifier = this.$modifier;
				boolean accent = this.$accent;
				WalkLiveScreens.WalkTile(label, labelSub, value, modifier, accent, composer, updateChangedFlags, changed1);
				return Unit.INSTANCE;
		}
	}
}
