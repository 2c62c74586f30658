package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Locale;

public final class StateUpdateLambda implements Qf0 {
    public final int classId;
    public final MutableState state;

    public StateUpdateLambda(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                OR0 progress = (OR0) obj;
                return Boolean.valueOf(((Number) this.state.getValue()).intValue() == ((Number) progress.a).intValue());
            case 1:
                OR0 picked = (OR0) obj;
                this.state.setValue(Integer.valueOf(((Number) picked.a).intValue()));
                return rA1.a;
            case 2:
                OR0 option = (OR0) obj;
                return Boolean.valueOf(((Number) this.state.getValue()).intValue() == ((Number) option.a).intValue());
            case 3:
                OR0 pickedOption = (OR0) obj;
                this.state.setValue(Integer.valueOf(((Number) pickedOption.a).intValue()));
                return rA1.a;
            case 4:
                String other = (String) obj;
                return Boolean.valueOf(am2.b((String) this.state.getValue(), other));
            case 5: {
                // Keep digits only, at most 4
                String input = (String) obj;
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char ch = input.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                this.state.setValue(Nq1.Z(4, digits.toString()));
                return rA1.a;
            }
            case 6:
                boolean flag = ((Boolean) obj).booleanValue();
                BringDataScreenKt.writeFlag(this.state, flag);
                return rA1.a;
            case 7:
                String text = (String) obj;
                this.state.setValue(text);
                return rA1.a;
            case 8:
                ImportRequest request = (ImportRequest) obj;
                this.state.setValue(request);
                return rA1.a;
            case 9:
                String text2 = (String) obj;
                this.state.setValue(text2);
                return rA1.a;
            case 10:
                boolean checked = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked));
                return rA1.a;
            case 11:
                float f = ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf((int) f));
                return rA1.a;
            case 12:
                float f2 = ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf((int) f2));
                return rA1.a;
            case 13:
                String text3 = (String) obj;
                this.state.setValue(text3);
                return rA1.a;
            case 14:
                boolean checked2 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked2));
                return rA1.a;
            case 15:
                String text4 = (String) obj;
                this.state.setValue(text4);
                return rA1.a;
            case 16:
                String text5 = (String) obj;
                this.state.setValue(text5);
                return rA1.a;
            case 17: {
                // Keep digits and dots only, at most 5
                String input = (String) obj;
                StringBuilder filtered = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char ch = input.charAt(i);
                    if (Character.isDigit(ch) || ch == '.') {
                        filtered.append(ch);
                    }
                }
                this.state.setValue(Nq1.Z(5, filtered.toString()));
                return rA1.a;
            }
            case 18:
                float f3 = ((Float) obj).floatValue();
                this.state.setValue(Float.valueOf(f3));
                return rA1.a;
            case 19:
                boolean checked3 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked3));
                return rA1.a;
            case 20:
                String text6 = (String) obj;
                String upperCase = text6.toUpperCase(Locale.ROOT);
                this.state.setValue(upperCase);
                return rA1.a;
            case 21:
                String text7 = (String) obj;
                this.state.setValue(Nq1.Z(60, text7));
                return rA1.a;
            case 22:
                String text8 = (String) obj;
                this.state.setValue(text8);
                return rA1.a;
            case 23:
                PoseMode mode = (PoseMode) obj;
                this.state.setValue(mode);
                return rA1.a;
            case 24: {
                // Upper-case, keep letters, digits and dashes only, at most 40
                String upper = ((String) obj).toUpperCase(Locale.ROOT);
                StringBuilder filtered = new StringBuilder();
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char ch = upper.charAt(i);
                    if (Character.isLetterOrDigit(ch) || ch == '-') {
                        filtered.append(ch);
                    }
                }
                this.state.setValue(Nq1.Z(40, filtered.toString()));
                return rA1.a;
            }
            case 25:
                String text9 = (String) obj;
                this.state.setValue(Nq1.Z(40, text9));
                return rA1.a;
            case 26:
                String text10 = (String) obj;
                this.state.setValue(text10);
                return rA1.a;
            case 27:
                String text11 = (String) obj;
                this.state.setValue(Nq1.Z(200, text11));
                return rA1.a;
            case 28:
                boolean checked4 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked4));
                return rA1.a;
            default:
                boolean checked5 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked5));
                return rA1.a;
        }
    }
}
