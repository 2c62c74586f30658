/*
 * Integer-code predicate with two shared instances. BASIC_CODES uses mode 0 and EXTENDED_CODES
 * uses mode 1; any mode other than 0 behaves like mode 1.
 */
package unnamed;

public final class ErrorCodeFilter implements IntCodeFilter {
    public static final ErrorCodeFilter BASIC_CODES = new ErrorCodeFilter(0);
    public static final ErrorCodeFilter EXTENDED_CODES = new ErrorCodeFilter(1);
    public final int mode;

    public ErrorCodeFilter(int i) {
        this.mode = i;
    }

    // Mode 0 accepts codes 0-4; any other mode accepts a fixed set of codes.
    @Override
    public final boolean accepts(int i) {
        switch (this.mode) {
            case 0:
                if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) return true;
                return false;
            default:
                // Codes accepted outside mode 0 are 0, 1, 2, 901, 902, 103 to 112, and 201 to 203.
                // For example, 105 breaks out to return true, 150 falls to the inner default and
                // returns false, and 3 is accepted in mode 0 but rejected here.
                if (i != 0 && i != 1 && i != 2 && i != 901 && i != 902) {
                    switch (i) {
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110:
                        case 111:
                        case 112:
                            // The break leaves only the inner switch, so control reaches the
                            // return true at the end.
                            break;
                        default:
                            switch (i) {
                                case 201:
                                case 202:
                                case 203:
                                    return true;
                                default:
                                    return false;
                            }
                    }
                }
                return true;
        }
    }
}
