// AgeAdjustHandler's kinds 0 to 3 (birth year one earlier or later): no caller constructs these kinds (NewParentCarePlan builds kind 4) and their lines name a class no file declares (PersonalDataStore), so they can't compile.
package unnamed;

final class AgeAdjustHandlerUnreached {
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Birth year defaults to 1985 when not set yet.
                PersonalDataStore.saveBirthYear(context, (value > 0 ? value : 1985) - 1);
                return Unit.INSTANCE;
            }
            case 1: {
                // Never later than 15 years before the current year.
                PersonalDataStore.saveBirthYear(context, Math.min(LocalDate.now().getYear() - 15, (value > 0 ? value : 1985) + 1));
                return Unit.INSTANCE;
            }
            case 2: {
                PersonalDataStore.saveBirthYear(context, (value > 0 ? value : 1985) - 1);
                return Unit.INSTANCE;
            }
            case 3: {
                PersonalDataStore.saveBirthYear(context, Math.min(LocalDate.now().getYear() - 15, (value > 0 ? value : 1985) + 1));
                return Unit.INSTANCE;
            }
        }
    }
}
