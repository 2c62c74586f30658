// PoseFeedbackFunction's default kind: no caller constructs it (PoseAnalyzer uses kind 0; the form coach screen stops the analyzer in its own DisposableEffect) and it names a class no file declares (PoseAnalyzerAction), so it can't compile.
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

final class PoseFeedbackFunctionUnreached {
    public final Object invoke(Object obj) {
        switch (this.methodToInvoke) {
            default: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return new PoseAnalyzerAction(this.tree, 2);
            }
        }
    }
}
