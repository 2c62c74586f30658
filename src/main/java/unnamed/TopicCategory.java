/*
 * Enumerates nine topic categories, each carrying a fixed list of lowercase keyword entries,
 * mostly English with some Spanish. Some entries are word stems rather than whole words, for
 * example "theolog", "menstrua" and "hydrat". Others are multi-word phrases such as "trying to
 * conceive" or "back pain". The same root may appear in more than one category, as "weight" in
 * NUTRITION and "weights" in FITNESS.
 */
package unnamed;

import java.util.List;

public enum TopicCategory {
    BIBLE(ListUtils.asList(new String[]{"bible", "verse", "scripture", "passage", "chapter", "gospel", "psalm", "proverb", "jesus", "paul", "moses", "david", "genesis", "exodus", "isaiah", "romans", "revelation", "corinthians", "meaning of", "what does", "theolog", "doctrine", "sin", "grace", "salvation", "baptism", "communion", "church", "holy spirit", "trinity", "parable", "biblia", "versículo"})),
    /**
     * Both "push-up" and "pushup" are listed, so either spelling has a matching entry.
     */
    FITNESS(ListUtils.asList(new String[]{"workout", "exercise", "train", "strength", "muscle", "run", "jog", "walk", "steps", "squat", "push-up", "pushup", "cardio", "stretch", "knee", "back pain", "sore", "injury", "hiit", "gym", "weights", "plank", "program", "ejercicio", "entren"})),
    WOMENS(ListUtils.asList(new String[]{"period", "cycle", "menstrua", "pms", "cramp", "ovulat", "fertil", "pregnan", "trying to conceive", "postpartum", "after birth", "breastfeed", "nursing", "menopause", "perimenopause", "hot flash", "pcos", "endometriosis", "spotting", "birth control", "regla", "embaraz"})),
    /**
     * Spellings with and without the apostrophe both appear, as in "can't sleep" and "cant sleep".
     */
    SLEEP(ListUtils.asList(new String[]{"sleep", "insomnia", "can't sleep", "cant sleep", "tired", "fatigue", "nap", "bedtime", "wake up", "snor", "dormir", "sueño"})),
    NUTRITION(ListUtils.asList(new String[]{"eat", "food", "diet", "weight", "calorie", "protein", "carb", "sugar", "fast", "meal", "nutrition", "lose weight", "hydrat", "water", "comida", "dieta", "ayuno"})),
    MIND(ListUtils.asList(new String[]{"anxious", "anxiety", "depress", "sad", "stress", "panic", "lonely", "grief", "griev", "hopeless", "overwhelm", "worry", "angry", "trauma", "therapy", "counsel", "burnout", "ansiedad", "triste"})),
    MENS(ListUtils.asList(new String[]{"testosterone", "prostate", "erectile", "libido", "men's health", "mens health", "low t"})),
    KIDS(ListUtils.asList(new String[]{"baby", "newborn", "infant", "toddler", "my son", "my daughter", "my kid", "child", "children", "teen", "bebé"})),
    MEDS(ListUtils.asList(new String[]{"medication", "medicine", "pill", "dose", "dosage", "ibuprofen", "tylenol", "acetaminophen", "supplement", "vitamin", "magnesium", "melatonin", "prescription", "side effect", "medicina", "pastilla"}));
    
    /**
     * Set once from the list each constant passes, with entries in the order they are written.
     */
    public final List<String> keywords;

    TopicCategory(List list) {
        this.keywords = list;
    }
}
