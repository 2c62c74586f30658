/*
 * Holds fixed lists of children's prayers, Bible verses and Bible stories, and converts the saved
 * kid profile list to and from a JSON array. Both directions cap the list at eight profiles.
 * fromJson passes its result through dedupeSlugs so that profile ids end up unique. Checked
 * exceptions from the JSON and digest libraries either become an empty list in fromJson or are
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;

/** Built-in prayers, verses and stories, plus helpers for the stored kid profile list. */
public abstract class DevotionalContent {

    public static final List optionKeys = ListUtils.listOf(new String[]{"", "", "", "",
            "", "", "", "", "", ""});

    /**
     * Nine prayers; the first five pass true as the last argument and the other four pass false.
     */
    public static final List prayers = ListUtils.listOf(new KidPrayer[]{
            new KidPrayer("Good morning", "Thank you, God, for this new day. Help me be kind and brave. Amen.", true),
            new KidPrayer("Before we eat", "Thank you, God, for this food and for the hands that made it. Amen.", true),
            new KidPrayer("Bedtime",
                    "Now I lay me down to sleep. Thank you, God, for loving me. Keep my family safe tonight. Amen.", true),
            new KidPrayer("When I'm scared",
                    "God, you are with me. You are bigger than anything I'm scared of. Help me feel safe. Amen.", true),
            new KidPrayer("Thank you", "Thank you, God, for my family, my friends, and the world you made. Amen.", true),
            new KidPrayer("For a friend",
                    "Dear God, please help my friend today. Show them how much you love them. Amen.", false),
            new KidPrayer("When I made a mistake",
                    "God, I'm sorry for what I did. Help me make it right, and help me do better. Thank you for forgiving me. Amen.",
                    false),
            new KidPrayer("Before school",
                    "Jesus, be with me at school today. Help me learn, listen, and be a good friend to someone who needs one. Amen.",
                    false),
            new KidPrayer("The Lord's Prayer",
                    "Our Father in heaven, holy is your name. Your kingdom come, your will be done, on earth as in heaven. Give us today our daily bread. Forgive us our sins as we forgive those who sin against us. Lead us not into temptation, but deliver us from evil. Amen.",
                    false)
    });

    public static final List verses = ListUtils.listOf(new BibleVerse[]{new BibleVerse("", ""),
            new BibleVerse("Psalm 56:3", "When I am afraid, I will trust in you."),
            new BibleVerse("Ephesians 4:32", "Be kind to one another."),
            new BibleVerse("Psalm 118:24", "This is the day which the Lord has made; we will be glad and have joy in it."),
            new BibleVerse("Philippians 4:13", "I am able to do all things through him who gives me strength."),
            new BibleVerse("Psalm 23:1", "The Lord takes care of me as his sheep; I will not be without any good thing."),
            new BibleVerse("Joshua 1:9", "Be strong and of a good heart; have no fear, for the Lord your God is with you."),
            new BibleVerse("", "For God so loved the world that he gave his only Son."),
            new BibleVerse("Matthew 19:14", "Let the little children come to me."),
            new BibleVerse("Psalm 136:1", "Give thanks to the Lord, for he is good."),
            new BibleVerse("1 Peter 5:7", "Put all your cares on him, for he takes care of you."),
            new BibleVerse("Proverbs 3:5", "Trust in the Lord with all your heart."),
            new BibleVerse("Luke 6:31", "Do to others as you would have them do to you."),
            new BibleVerse("Psalm 4:8", "I will lie down in peace and sleep, for you, Lord, keep me safe.")});

    public static final List stories = ListUtils.listOf(new BibleStory[]{
            new BibleStory("God makes the world", "", "Genesis 1",
                    "God made the light, the sky, the seas, the plants, the animals, and people too. He looked at everything and said it was very good."),
            new BibleStory("", "", "Genesis 6\u20139",
                    "God asked Noah to build a giant boat. Noah, his family and the animals stayed safe inside, and God put a rainbow in the sky as a promise."),
            new BibleStory("Baby Moses in a basket", "", "Exodus 2",
                    "Moses' mother hid him in a little basket by the river. A princess found him and loved him, and God kept him safe."),
            new BibleStory("David and the giant", "", "1 Samuel 17",
                    "David was just a boy, but he trusted God. With one small stone he beat the giant Goliath, because God was with him."),
            new BibleStory("Daniel and the lions", "", "Daniel 6",
                    "Daniel kept praying to God even when it was against the rules. God shut the lions' mouths and kept Daniel safe all night."),
            new BibleStory("Jonah and the big fish", "", "Jonah 1\u20133",
                    "Jonah ran away from what God asked. A big fish swallowed him, and after three days Jonah said sorry and did what God wanted."),
            new BibleStory("Jesus is born", "", "Luke 2",
                    "Jesus was born in a stable in Bethlehem. Angels sang, shepherds came to visit, and a bright star shone in the sky."),
            new BibleStory("Jesus calms the storm", "", "Mark 4",
                    "A big storm rocked the boat. Jesus stood up and said, \"Peace, be still,\" and the wind and waves became calm."),
            new BibleStory("Five loaves and two fish", "", "",
                    "A boy shared his small lunch. Jesus blessed it and fed more than five thousand people, with food left over."),
            new BibleStory("The lost sheep", "", "Luke 15",
                    "A shepherd had one hundred sheep and one got lost. He looked everywhere until he found it, because every one matters to him, just like you matter to God."),
            new BibleStory("Jesus loves the children", "", "Mark 10",
                    "The disciples tried to send the children away, but Jesus said, \"Let them come to me,\" and he hugged and blessed them."),
            new BibleStory("The good Samaritan", "", "Luke 10",
                    "A man was hurt by the road. Others walked past, but a stranger stopped, helped him, and took care of him. Jesus said, be like him."),
            new BibleStory("Zacchaeus in the tree", "", "Luke 19",
                    "Zacchaeus was too short to see Jesus, so he climbed a tree. Jesus called him by name and went to his house, and Zacchaeus changed his heart."),
            new BibleStory("Jesus is alive!", "", "Matthew 28",
                    "Jesus died on the cross, but on the third day the tomb was empty. Jesus is alive, and he is with us always.")
    });

    /** SHA-256 of prefix + ":" + value, encoded by joinBytes. */
    public static String hashSecret(String value, String prefix) {
        try {
            // The prefix and value are joined with a colon and encoded as UTF-8 before hashing, so
            // the same value under two different prefixes gives unrelated digests.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(StringConcat.concat(prefix, ":", value).getBytes(Charsets.UTF_8));
            return HexUtilsKt.joinBytes(digest, "", null, null, (kotlin.jvm.functions.Function1) new DrawerRendererSwitch(19), 30);
        } catch (Throwable th) {
            // getInstance declares the checked NoSuchAlgorithmException; the caught throwable is
            // rethrown as it is, not wrapped.
            throw sneakyThrow(th);
        }
    }

    /** Reads at most 8 profiles; entries with a blank name are skipped. */
    public static List fromJson(String raw) {
        try {
            // A null input is read as an empty array and so yields an empty list.
            JSONArray arr = new JSONArray(raw != null ? raw : "[]");
            // Only the first eight entries are read however long the array is; later entries are
            // ignored without error.
            IntRange range = RangeHelpers.until(0, Math.min(arr.length(), 8));
            ArrayList<UserProfile2> arrayList = new ArrayList<>();
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                int index = it.nextInt();
                // optJSONObject gives null for entries that are not objects, so those entries are
                // skipped.
                JSONObject item = arr.optJSONObject(index);
                UserProfile2 profileAsJson = null;
                if (item != null) {
                    String trimmedName = StringHelpers.trim(item.optString("")).toString();
                    // The name is trimmed and then cut to at most 24 characters; an entry whose
                    // name is blank after this is dropped.
                    String name = StringHelpers.take(24, trimmedName);
                    if (!StringHelpers.isBlank(name)) {
                        String slug = StringHelpers.take(40, item.optString(""));
                        if (StringHelpers.isBlank(slug)) {
                            // A blank id falls back to the entry's array index, so an entry at
                            // index 3 with no id gets "3".
                            slug = String.valueOf(index);
                        }
                        // Age is read with a default of 6 when the key is missing and kept within
                        // 2 to 12.
                        profileAsJson = new UserProfile2(RangeHelpers.clamp(item.optInt("", 6), 2, 12), slug, name, item.optString("", ""));
                    }
                }
                if (profileAsJson != null) {
                    arrayList.add(profileAsJson);
                }
            }
            // An index fallback id can equal a real id from another entry (an entry with id "1"
            // and an id-less entry at index 1), so ids are made unique after parsing.
            return dedupeSlugs(arrayList);
        } catch (Exception unused) {
            return EmptyList.INSTANCE;
        }
    }

    public static String toJson(ArrayList profiles) {
        try {
            JSONArray jSONArray = new JSONArray();
            // Profiles past the eighth are dropped, matching the limit fromJson reads back.
            Iterator it = ListUtils.takeFirst(profiles, 8).iterator();
            while (it.hasNext()) {
                UserProfile2 profile = (UserProfile2) it.next();
                jSONArray.put(new JSONObject().put("", profile.id).put("", profile.name).put("", profile.age).put("", profile.extra));
            }
            return jSONArray.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Gives repeated ids a numeric suffix so each one is unique. */
    public static ArrayList dedupeSlugs(ArrayList profiles) {
        // Ids seen so far; add returns false for a repeat, which drives the suffix loop below.
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(profiles, 10));
        Iterator it = profiles.iterator();
        while (it.hasNext()) {
            UserProfile2 profile = (UserProfile2) it.next();
            String str = profile.id;
            int i = 2;
            // The counter restarts at 2 for each profile: for ids a, a, a the second profile tries
            // suffix 2, and the third tries 2, finds it taken, then uses 3.
            while (!hashSet.add(str)) {
                str = EncoderBuilder.joinWith(i, profile.id, "-");
                i++;
            }
            if (!Intrinsics.areEqual(str, profile.id)) {
                // A new profile is built only when the id changed; otherwise the same object is
                // kept, and list order is preserved.
                profile = new UserProfile2(profile.age, str, profile.name, profile.extra);
            }
            arrayList.add(profile);
        }
        return arrayList;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the throwable escapes unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(th) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
