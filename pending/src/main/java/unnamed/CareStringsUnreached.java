// CareStrings' growth percentile chain (percentileLines, lmsFor, percentileOf): only a holding file (ActionRunnerUnreached.kt) calls percentileLines, and lmsFor reads growth LMS tables (GrowthTables) that no file holds, so it can't compile.
package unnamed;

final class CareStringsUnreached {

    /**
     * One line per present measurement of a growth event, e.g. "Weight ..., 50th percentile".
     * The percentile is left out when the chart cannot place the value.
     */
    public static ArrayList percentileLines(BabyEvent e, Baby baby, int ageDays, boolean imperial) {
        String weightLine = null;
        if (e.weightGrams > 0) {
            int grams = e.weightGrams;
            // The chart gets kg and cm, converted from the stored grams and millimetres.
            Double p = percentileOf(GrowthChartData.WEIGHT, baby.sex, ageDays, grams / 1000.0);
            String pct = p != null ? IconPathBuilders.concat(", ", ordinalPercentile(p)) : "";
            weightLine = StringConcat.concat("Weight ", formatWeight(grams, imperial), pct);
        }
        String lengthLine = null;
        if (e.lengthMm > 0) {
            int mm = e.lengthMm;
            Double p = percentileOf(GrowthChartData.LENGTH, baby.sex, ageDays, mm / 10.0);
            String pct = p != null ? IconPathBuilders.concat(", ", ordinalPercentile(p)) : "";
            lengthLine = StringConcat.concat("Length ", formatLength(mm, imperial), pct);
        }
        String headLine = null;
        if (e.headMm > 0) {
            int mm = e.headMm;
            Double p = percentileOf(GrowthChartData.HEAD, baby.sex, ageDays, mm / 10.0);
            String pct = p != null ? IconPathBuilders.concat(", ", ordinalPercentile(p)) : "";
            headLine = StringConcat.concat("Head ", formatLength(mm, imperial), pct);
        }
        return ArraysKt.filterNotNullTo(new String[]{weightLine, lengthLine, headLine}, new ArrayList());
    }

    // LMS percentile (Box-Cox): looks up (L, M, S) for the age, then z = ((x/M)^L-1)/(L*S)
    // (or ln(x/M)/S when L~0), turned to a percentile with a normal-CDF approximation.

    // (L, M, S) at a fractional age (months, 0-24), linearly interpolated between the integer-month
    // anchors that are tabulated. Returns null for an unsupported style or an age outside 0-24 months.
    public static Triple lmsFor(GrowthChartData chart, Gender style, int ageDays) {
        double[] table;
        switch (style.ordinal()) {
            case 0:
                switch (chart.ordinal()) {
                    case 0:
                        table = GrowthTables.primaryWeight;
                        break;
                    case 1:
                        table = GrowthTables.primaryLength;
                        break;
                    case 2:
                        table = GrowthTables.primaryHead;
                        break;
                    default:
                        throw new IllegalStateFailure(false);
                }
                break;
            case 1:
                switch (chart.ordinal()) {
                    case 0:
                        table = GrowthTables.secondaryWeight;
                        break;
                    case 1:
                        table = GrowthTables.secondaryLength;
                        break;
                    case 2:
                        table = GrowthTables.secondaryHead;
                        break;
                    default:
                        throw new IllegalStateFailure(false);
                }
                break;
            // This style has no tables, so every percentile for it comes back null.
            case 2:
                table = null;
                break;
            default:
                throw new IllegalStateFailure(false);
        }
        if (table == null) {
            return null;
        }
        double ageMo = ageDays / 30.4375;
        // Ages outside 0 to 24 months give null, which percentileLines turns into a line without a
        // percentile.
        if (ageMo < 0.0 || ageMo > 24.0) {
            return null;
        }
        // Each month takes three doubles (L, M, S), so month m starts at index 3m. Capping m0 at
        // 23 lets exactly 24.0 months read month 23 to month 24 with f = 1, without reading past
        // month 24. For example, 45 days is 1.478 months: m0 = 1, f = 0.478, and it interpolates
        // between indices 3 and 6.
        int m0 = (int) ageMo;
        if (m0 > 23) {
            m0 = 23;
        }
        double f = ageMo - m0;
        int i = m0 * 3;
        int next = (m0 + 1) * 3;
        Double lambda = (table[next] - table[i]) * f + table[i];
        Double mu = (table[next + 1] - table[i + 1]) * f + table[i + 1];
        Double sigma = (table[next + 2] - table[i + 2]) * f + table[i + 2];
        return new Triple(lambda, mu, sigma);
    }

    // Percentile of a metric value at an age, via the LMS Box-Cox method. Null when off-scale / no data.
    public static Double percentileOf(GrowthChartData chart, Gender style, int ageDays, double value) {
        // The log and power below need a positive ratio, so zero or negative measurements give no
        // percentile rather than NaN.
        if (value <= 0.0) {
            return null;
        }
        Triple lms = lmsFor(chart, style, ageDays);
        if (lms == null) {
            return null;
        }
        double l = ((Number) lms.getFirst()).doubleValue();
        double m = ((Number) lms.getSecond()).doubleValue();
        double s = ((Number) lms.getThird()).doubleValue();
        double ratio = value / m;
        double z;
        // When L is near 0, the power form divides by almost zero. The log form is its limit, so z
        // stays continuous.
        if (Math.abs(l) < 1e-09) {
            z = Math.log(ratio) / s;
        } else {
            z = (Math.pow(ratio, l) - 1) / (l * s);
        }
        // Standard normal CDF via the Abramowitz & Stegun 7.1.26 erf approximation (max error ~1.5e-7).
        double x = Math.abs(z) / Math.sqrt(2.0);
        // These are the Abramowitz and Stegun 7.1.26 coefficients and must stay together. Changing
        // one breaks the error bound.
        double t = 1 / (0.3275911 * x + 1);
        double erf = 1 - Math.exp(-x * x)
                * (((((1.061405429 * t - 1.453152027) * t + 1.421413741) * t - 0.284496736) * t + 0.254829592) * t);
        // For z = 0 the polynomial terms sum to about 1, so erf is about 0 and the result is 50. A
        // negative z uses 1 - erf, mirroring the CDF about the median, so the approximation only
        // ever sees x >= 0.
        return (z >= 0.0 ? 1 + erf : 1 - erf) * 0.5 * 100;
    }
}
