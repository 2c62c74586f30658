package unnamed;

/** Conditions that change the cycle advice; stored by name, joined with "|". */
public enum CycleCondition {
    PCOS,
    ENDOMETRIOSIS,
    PMDD
}
