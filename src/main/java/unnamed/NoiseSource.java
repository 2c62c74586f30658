// A mono sample generator of the ambience synth: next() gives its next sample (22050 a second); WorkDispatcher's audio loop mixes them.
package unnamed;

public interface NoiseSource {
    float next();
}
