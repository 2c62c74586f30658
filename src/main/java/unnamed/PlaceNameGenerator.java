package unnamed;

import java.util.List;

/**
 * Default place names drawn from two fixed pools.
 */
public abstract class PlaceNameGenerator {

    /**
     * Returns the nth default place name from the chosen pool. Beyond the end
     * of the pool a number is appended so additional places stay distinct.
     */
    public static String generateName(int number, boolean isMuslim) {
        List pool = isMuslim
                ? ListUtils.listOf(
                        "Emmaus",
                        "Bethany",
                        "Galilee",
                        "Jericho",
                        "Bethel",
                        "Hebron",
                        "Shiloh",
                        "Nazareth",
                        "Capernaum",
                        "Antioch",
                        "Berea",
                        "Philippi")
                : ListUtils.listOf(
                        "Oak",
                        "Cedar",
                        "Willow",
                        "Maple",
                        "Birch",
                        "Pine",
                        "Aspen",
                        "Elm",
                        "Ash",
                        "Juniper",
                        "Laurel",
                        "Hazel");
        // Names cycle through the pool. With 12 names, number 13 picks index 1, the second name. A
        // negative number gives a negative index and get throws.
        String base = (String) pool.get(number % pool.size());
        boolean exhausted = number >= pool.size();
        if (!exhausted) {
            return base;
        }
        // The first repeat is pass 2, e.g. number 12 gives pass 2, so numbered names never collide
        // with the unnumbered first round.
        int pass = (number / pool.size()) + 1;
        return EncoderBuilder.formatWithNumber(pass, base, " ");
    }
}
