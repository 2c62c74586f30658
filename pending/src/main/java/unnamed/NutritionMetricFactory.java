package unnamed;

public abstract class NutritionMetricFactory {
    /**
     * Builds a Nutrition metric entry from the given string and mapping function.
     */
    public static RecordData createNutritionInfo(String str, Action1 function1) {
        return new RecordData(new RecordMapper(function1), "Nutrition", 5, str);
    }
}
