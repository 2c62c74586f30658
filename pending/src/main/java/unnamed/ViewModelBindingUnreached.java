// ViewModelBinding's kind 0: no caller constructs it (the route table uses kind 1) and it calls a view-model member no file declares (startHabitCircle), so it can't compile.
package unnamed;

final class ViewModelBindingUnreached {
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                HabitTemplate habitTemplate = (HabitTemplate) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                int intValue = (Integer) obj4;
                this.viewModel.startHabitCircle(habitTemplate, str, str2, intValue, false);
                return Unit.INSTANCE;
        }
    }
}
