package unnamed;

/**
 * Seeds a recursive sine oscillator at a 22050 Hz sample rate: the
 * recurrence {@code y[n] = twoCos * y[n-1] - y[n-2]} continues from the two
 * samples just before the start phase.
 */
public final class ResonatorCoefficients {

  /** 2*cos(omega) — the feedback coefficient. */
  public final double twoCos;
  /** sin(phase - omega), the sample one step before the start. */
  public double sinA;
  /** sin(phase - 2*omega), the sample two steps before the start. */
  public double sinB;

  /**
   * Example: frequency 2205 gives omega = 2π/10 ≈ 0.628, so twoCos ≈ 1.618.
   */
  public ResonatorCoefficients(double frequency, double phase) {
    double sampleRate = 22050;
    double omega = 6.283185307179586 * frequency / sampleRate;
    twoCos = Math.cos(omega) * 2.0;
    sinA = Math.sin(phase - omega);
    // 12.566370614359172 is 4π, so this equals sin(phase − 2·omega), as the sinB field requires.
    sinB = Math.sin(phase - frequency * 12.566370614359172 / sampleRate);
  }
}
