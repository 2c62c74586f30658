/*
 * Holds a fixed bank of Bible quiz questions and a seeded, shuffled order for drawing them,
 * together with stateless static helpers. The helpers parse "key:index" answer strings into a map,
 * score a depth, count a run of keys found in a set while stepping back with DayKeys.shift, and
 * sum the map values whose keys sort at or after a cutoff. The only shared state is the two static
 * final fields, QUESTIONS and LOOKUP, which are built once during class initialization in textual
 * order. The helpers read neither field and need no particular call order. parseAnswers accepts
 * indexes 0 to 3, which matches the four answer choices each question carries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

/**
 * Declared abstract and given only static members, so it acts as a holder that cannot be
 * instantiated directly.
 */
public abstract class BibleQuiz {

    /**
     * Each create call gets six strings: the question text, four answer choices and a scripture
     * reference. In the text of each entry, the first choice is the answer the question asks for.
     * QUESTIONS must stay declared above LOOKUP, because static fields initialize in textual order
     * and LOOKUP reads QUESTIONS.size(). Adding, removing or reordering entries changes which
     * question each LOOKUP slot selects.
     */
    public static final List<Question> QUESTIONS = ListUtils.listOf(new Question[]{
        QuestionFactory.create("What did God create on the first day?", "Light", "The sun", "Animals", "Man", "Genesis 1:3"),
        QuestionFactory.create("What did God make Eve from?", "One of Adam's ribs", "Dust of the ground", "Clay", "A tree", "Genesis 2:22"),
        QuestionFactory.create("Who killed Abel?", "Cain", "Seth", "Adam", "Lamech", "Genesis 4:8"),
        QuestionFactory.create("Who built the ark?", "Noah", "Moses", "Abraham", "Enoch", "Genesis 6:14"),
        QuestionFactory.create("How many days and nights did it rain in the flood?", "40", "7", "12", "100", "Genesis 7:12"),
        QuestionFactory.create("Where did the ark come to rest?", "The mountains of Ararat", "Mount Sinai", "Mount Carmel", "Mount Zion", "Genesis 8:4"),
        QuestionFactory.create("What did the dove bring back to Noah?", "An olive leaf", "A fig", "A stone", "A cedar twig", "Genesis 8:11"),
        QuestionFactory.create("What sign did God set in the sky after the flood?", "A rainbow", "A star", "A cloud", "A comet", "Genesis 9:13"),
        QuestionFactory.create("Who lived the longest, 969 years?", "Methuselah", "Noah", "Adam", "Enoch", "Genesis 5:27"),
        QuestionFactory.create("Who was Abraham's wife?", "Sarah", "Rebekah", "Rachel", "Leah", "Genesis 17:15"),
        QuestionFactory.create("Which son was born to Abraham and Sarah in their old age?", "Isaac", "Ishmael", "Jacob", "Esau", "Genesis 21:3"),
        QuestionFactory.create("What happened to Lot's wife when she looked back?", "She became a pillar of salt", "She went blind", "She was carried off", "She fell asleep", "Genesis 19:26"),
        QuestionFactory.create("Which two cities did God destroy with fire?", "Sodom and Gomorrah", "Tyre and Sidon", "Nineveh and Babylon", "Jericho and Ai", "Genesis 19:24"),
        QuestionFactory.create("Who tricked his father to get his brother's blessing?", "Jacob", "Esau", "Joseph", "Reuben", "Genesis 27"),
        QuestionFactory.create("What did Jacob dream about at Bethel?", "A ladder reaching to heaven", "Seven fat cows", "A burning bush", "A great flood", "Genesis 28:12"),
        QuestionFactory.create("What new name did God give Jacob?", "Israel", "Abraham", "Judah", "Peter", "Genesis 32:28"),
        QuestionFactory.create("How many sons did Jacob have?", "12", "10", "7", "13", "Genesis 35:22"),
        QuestionFactory.create("What special gift did Jacob give Joseph?", "A coat of many colors", "A gold ring", "A sword", "A donkey", "Genesis 37:3"),
        QuestionFactory.create("Who was sold into slavery by his brothers?", "Joseph", "Benjamin", "Reuben", "Judah", "Genesis 37:28"),
        QuestionFactory.create("Whose dreams did Joseph explain, about cows and grain?", "Pharaoh's", "Nebuchadnezzar's", "Potiphar's", "Jacob's", "Genesis 41"),
        QuestionFactory.create("Who led Israel out of Egypt?", "Moses", "Joshua", "Aaron", "Joseph", "Exodus 12–14"),
        QuestionFactory.create("How did God first speak to Moses in the wilderness?", "From a burning bush", "In a dream", "Through a prophet", "From a cloud", "Exodus 3:2"),
        QuestionFactory.create("Who was Moses' brother, who spoke for him?", "Aaron", "Joshua", "Caleb", "Levi", "Exodus 4:14"),
        QuestionFactory.create("Who was Moses' sister?", "Miriam", "Martha", "Deborah", "Zipporah", "Exodus 15:20"),
        QuestionFactory.create("How many plagues did God send on Egypt?", "10", "7", "12", "5", "Exodus 7–12"),
        QuestionFactory.create("What was the last plague on Egypt?", "Death of the firstborn", "Locusts", "Darkness", "Frogs", "Exodus 12:29"),
        QuestionFactory.create("Which sea did God part for Israel?", "The Red Sea", "The Dead Sea", "The Sea of Galilee", "The Mediterranean", "Exodus 14"),
        QuestionFactory.create("What food did God send from heaven in the wilderness?", "Manna", "Barley bread", "Figs", "Honeycomb", "Exodus 16:15"),
        QuestionFactory.create("On which mountain did Moses receive the Ten Commandments?", "Mount Sinai", "Mount Carmel", "Mount of Olives", "Mount Ararat", "Exodus 19–20"),
        QuestionFactory.create("What did Aaron make while Moses was on the mountain?", "A golden calf", "A bronze serpent", "A stone altar", "A silver idol", "Exodus 32:4"),
        QuestionFactory.create("How many years did Israel wander in the wilderness?", "40", "7", "12", "70", "Numbers 14:33"),
        QuestionFactory.create("Whose donkey spoke to him?", "Balaam's", "Abraham's", "Saul's", "Samson's", "Numbers 22:28"),
        QuestionFactory.create("Who led Israel into the Promised Land after Moses?", "Joshua", "Caleb", "Aaron", "Gideon", "Joshua 1"),
        QuestionFactory.create("Whose walls fell down after Israel marched around them?", "Jericho's", "Ai's", "Jerusalem's", "Babylon's", "Joshua 6:20"),
        QuestionFactory.create("Who hid the two spies in Jericho?", "Rahab", "Ruth", "Deborah", "Miriam", "Joshua 2"),
        QuestionFactory.create("Which judge of Israel was a woman?", "Deborah", "Ruth", "Esther", "Hannah", "Judges 4:4"),
        QuestionFactory.create("What did Gideon use to test God's answer?", "A fleece of wool", "A staff", "A jar of oil", "A stone", "Judges 6:37"),
        QuestionFactory.create("How many men were left in Gideon's army?", "300", "3,000", "30", "12", "Judges 7:7"),
        QuestionFactory.create("Whose great strength was tied to his uncut hair?", "Samson's", "Gideon's", "David's", "Saul's", "Judges 16:17"),
        QuestionFactory.create("Who betrayed Samson to the Philistines?", "Delilah", "Jezebel", "Rahab", "Ruth", "Judges 16"),
        QuestionFactory.create("Who said, \"Whither thou goest, I will go\"?", "Ruth", "Naomi", "Esther", "Hannah", "Ruth 1:16"),
        QuestionFactory.create("Who was Ruth's mother-in-law?", "Naomi", "Orpah", "Hannah", "Sarah", "Ruth 1"),
        QuestionFactory.create("Whom did Ruth marry in Bethlehem?", "Boaz", "Obed", "Jesse", "Elkanah", "Ruth 4:13"),
        QuestionFactory.create("Who prayed for a son and gave him to the Lord?", "Hannah", "Sarah", "Elizabeth", "Rachel", "1 Samuel 1"),
        QuestionFactory.create("Which boy heard God calling his name at night?", "Samuel", "David", "Joseph", "Daniel", "1 Samuel 3"),
        QuestionFactory.create("Who was the first king of Israel?", "Saul", "David", "Solomon", "Samuel", "1 Samuel 10"),
        QuestionFactory.create("What instrument did David play for King Saul?", "A harp", "A trumpet", "A flute", "Cymbals", "1 Samuel 16:23"),
        QuestionFactory.create("Who killed the giant Goliath?", "David", "Saul", "Jonathan", "Samson", "1 Samuel 17"),
        QuestionFactory.create("How many smooth stones did David choose from the brook?", "5", "1", "3", "7", "1 Samuel 17:40"),
        QuestionFactory.create("Who was David's closest friend?", "Jonathan", "Absalom", "Nathan", "Joab", "1 Samuel 18:1"),
        QuestionFactory.create("Which prophet confronted David about Bathsheba?", "Nathan", "Samuel", "Elijah", "Isaiah", "2 Samuel 12"),
        QuestionFactory.create("Who was the son of David who rebelled against him?", "Absalom", "Solomon", "Jonathan", "Ishbosheth", "2 Samuel 15"),
        QuestionFactory.create("Which king asked God for wisdom?", "Solomon", "David", "Saul", "Hezekiah", "1 Kings 3:9"),
        QuestionFactory.create("Who built the first temple in Jerusalem?", "Solomon", "David", "Herod", "Nehemiah", "1 Kings 6"),
        QuestionFactory.create("What fed Elijah by the brook Cherith?", "Ravens", "Doves", "Eagles", "Angels", "1 Kings 17:6"),
        QuestionFactory.create("On which mountain did Elijah call down fire from heaven?", "Mount Carmel", "Mount Sinai", "Mount Hermon", "Mount Nebo", "1 Kings 18"),
        QuestionFactory.create("How was Elijah taken up to heaven?", "In a whirlwind", "On a cloud", "Up a ladder", "In his sleep", "2 Kings 2:11"),
        QuestionFactory.create("Who took up Elijah's mantle after him?", "Elisha", "Isaiah", "Jonah", "Gehazi", "2 Kings 2:13"),
        QuestionFactory.create("Naaman was healed by washing seven times in which river?", "The Jordan", "The Nile", "The Euphrates", "The Tigris", "2 Kings 5:14"),
        QuestionFactory.create("Which king was given 15 more years to live?", "Hezekiah", "Josiah", "Ahab", "Saul", "2 Kings 20:6"),
        QuestionFactory.create("How old was Josiah when he became king?", "8", "12", "16", "30", "2 Kings 22:1"),
        QuestionFactory.create("Who rebuilt the walls of Jerusalem?", "Nehemiah", "Ezra", "Haggai", "Daniel", "Nehemiah 2–6"),
        QuestionFactory.create("Which queen risked her life to save her people from Haman?", "Esther", "Vashti", "Jezebel", "Sheba", "Esther 4:16"),
        QuestionFactory.create("Who lost nearly everything yet would not curse God?", "Job", "Jonah", "Lot", "Solomon", "Job 1–2"),
        QuestionFactory.create("Which book has 150 chapters?", "Psalms", "Proverbs", "Isaiah", "Genesis", "Psalms"),
        QuestionFactory.create("\"The LORD is my shepherd\" begins which psalm?", "Psalm 23", "Psalm 1", "Psalm 91", "Psalm 119", "Psalm 23:1"),
        QuestionFactory.create("Which is the longest chapter in the Bible?", "Psalm 119", "Psalm 23", "Isaiah 53", "Genesis 1", "Psalm 119"),
        QuestionFactory.create("\"Trust in the LORD with all thine heart\" is in which book?", "Proverbs", "Psalms", "Job", "Ecclesiastes", "Proverbs 3:5"),
        QuestionFactory.create("Which prophet wrote, \"a virgin shall conceive, and bear a son\"?", "Isaiah", "Jeremiah", "Micah", "Malachi", "Isaiah 7:14"),
        QuestionFactory.create("Which prophet named Bethlehem as the birthplace of the coming ruler?", "Micah", "Isaiah", "Hosea", "Amos", "Micah 5:2"),
        QuestionFactory.create("Which prophet saw a valley of dry bones come to life?", "Ezekiel", "Daniel", "Isaiah", "Jeremiah", "Ezekiel 37"),
        QuestionFactory.create("Who was thrown into the lions' den?", "Daniel", "Joseph", "Jeremiah", "Shadrach", "Daniel 6"),
        QuestionFactory.create("Who were thrown into the fiery furnace?", "Shadrach, Meshach and Abednego", "Peter, James and John", "Abraham, Isaac and Jacob", "Shem, Ham and Japheth", "Daniel 3"),
        QuestionFactory.create("Which king saw a hand writing on the wall?", "Belshazzar", "Nebuchadnezzar", "Darius", "Cyrus", "Daniel 5"),
        QuestionFactory.create("Who was swallowed by a great fish?", "Jonah", "Elijah", "Peter", "Jeremiah", "Jonah 1:17"),
        QuestionFactory.create("Which city did Jonah not want to preach to?", "Nineveh", "Babylon", "Tarshish", "Joppa", "Jonah 1:2"),
        QuestionFactory.create("How long was Jonah inside the fish?", "3 days and 3 nights", "1 day", "7 days", "40 days", "Jonah 1:17"),
        QuestionFactory.create("What is the last book of the Old Testament?", "Malachi", "Zechariah", "Daniel", "Nehemiah", "Malachi"),
        QuestionFactory.create("In which town was Jesus born?", "Bethlehem", "Nazareth", "Jerusalem", "Capernaum", "Luke 2:4–7"),
        QuestionFactory.create("Who first heard the angels announce Jesus' birth?", "Shepherds", "Wise men", "Priests", "Fishermen", "Luke 2:8–11"),
        QuestionFactory.create("What gifts did the wise men bring?", "Gold, frankincense and myrrh", "Silver, bread and wine", "Spices, oil and honey", "Jewels, cloth and gold", "Matthew 2:11"),
        QuestionFactory.create("Who was king of Judea when Jesus was born?", "Herod", "Pilate", "Caesar Augustus", "David", "Matthew 2:1"),
        QuestionFactory.create("Where did Joseph take Mary and Jesus to escape Herod?", "Egypt", "Babylon", "Rome", "Galilee", "Matthew 2:14"),
        QuestionFactory.create("In which town did Jesus grow up?", "Nazareth", "Bethlehem", "Bethany", "Jericho", "Matthew 2:23"),
        QuestionFactory.create("Where was 12-year-old Jesus found after three days?", "In the temple", "At the market", "By the sea", "In a synagogue in Nazareth", "Luke 2:46"),
        QuestionFactory.create("Who was the cousin who prepared the way for Jesus?", "John the Baptist", "James", "Andrew", "Zacchaeus", "Luke 1:36; Matthew 3:3"),
        QuestionFactory.create("What did John the Baptist eat in the wilderness?", "Locusts and wild honey", "Bread and fish", "Figs and dates", "Manna", "Matthew 3:4"),
        QuestionFactory.create("In which river was Jesus baptized?", "The Jordan", "The Nile", "The Euphrates", "The Kidron", "Matthew 3:13"),
        QuestionFactory.create("How long did Jesus fast in the wilderness?", "40 days", "7 days", "3 days", "12 days", "Matthew 4:2"),
        QuestionFactory.create("How many apostles did Jesus choose?", "12", "7", "10", "70", "Luke 6:13"),
        QuestionFactory.create("Who was Peter's brother?", "Andrew", "John", "James", "Philip", "Matthew 4:18"),
        QuestionFactory.create("Which brothers did Jesus call the sons of thunder?", "James and John", "Peter and Andrew", "Philip and Bartholomew", "Thomas and Matthew", "Mark 3:17"),
        QuestionFactory.create("What was Matthew's job before he followed Jesus?", "Tax collector", "Fisherman", "Tentmaker", "Carpenter", "Matthew 9:9"),
        QuestionFactory.create("Where did Jesus turn water into wine?", "Cana", "Bethany", "Nazareth", "Jericho", "John 2:1–11"),
        QuestionFactory.create("How many loaves fed the 5,000?", "5", "2", "7", "12", "Matthew 14:17"),
        QuestionFactory.create("How many fish fed the 5,000?", "2", "5", "3", "7", "Matthew 14:17"),
        QuestionFactory.create("Which disciple walked on the water toward Jesus?", "Peter", "John", "James", "Andrew", "Matthew 14:29"),
        QuestionFactory.create("Who came to talk with Jesus at night?", "Nicodemus", "Zacchaeus", "Lazarus", "Joseph of Arimathaea", "John 3:1–2"),
        QuestionFactory.create("Who climbed a sycamore tree to see Jesus?", "Zacchaeus", "Nicodemus", "Bartimaeus", "Matthew", "Luke 19:4"),
        QuestionFactory.create("Which blind beggar did Jesus heal near Jericho?", "Bartimaeus", "Lazarus", "Malchus", "Jairus", "Mark 10:46–52"),
        QuestionFactory.create("Whom did Jesus raise after four days in the tomb?", "Lazarus", "Jairus' daughter", "Dorcas", "Eutychus", "John 11"),
        QuestionFactory.create("Who were Lazarus' sisters?", "Mary and Martha", "Ruth and Naomi", "Leah and Rachel", "Anna and Elizabeth", "John 11:1"),
        QuestionFactory.create("What is the shortest verse in the King James Bible?", "\"Jesus wept.\"", "\"Rejoice evermore.\"", "\"Pray without ceasing.\"", "\"God is love.\"", "John 11:35"),
        QuestionFactory.create("Where did Jesus preach the Beatitudes?", "On a mountain", "In a boat", "In the temple", "In a synagogue", "Matthew 5:1–12"),
        QuestionFactory.create("Faith as small as what can move mountains?", "A grain of mustard seed", "A drop of water", "A grain of sand", "A barley seed", "Matthew 17:20"),
        QuestionFactory.create("How many times did Jesus tell Peter to forgive?", "Seventy times seven", "Seven times", "Three times", "Twelve times", "Matthew 18:22"),
        QuestionFactory.create("In the parable, who stopped to help the beaten man?", "A Samaritan", "A priest", "A Levite", "An innkeeper", "Luke 10:33"),
        QuestionFactory.create("How many sheep did the shepherd leave to find the lost one?", "99", "9", "49", "100", "Luke 15:4"),
        QuestionFactory.create("Which parable tells of a son who wasted his inheritance?", "The prodigal son", "The lost sheep", "The sower", "The talents", "Luke 15:11–32"),
        QuestionFactory.create("Who said, \"I am the way, the truth, and the life\"?", "Jesus", "Paul", "Peter", "John the Baptist", "John 14:6"),
        QuestionFactory.create("Which verse begins \"For God so loved the world\"?", "John 3:16", "Romans 8:28", "John 1:1", "Psalm 23:1", "John 3:16"),
        QuestionFactory.create("What did Jesus calm on the Sea of Galilee?", "A storm", "A crowd", "A fire", "A flood", "Mark 4:39"),
        QuestionFactory.create("Who betrayed Jesus?", "Judas Iscariot", "Peter", "Thomas", "Matthew", "Matthew 26:14–16"),
        QuestionFactory.create("For how many pieces of silver was Jesus betrayed?", "30", "10", "20", "50", "Matthew 26:15"),
        QuestionFactory.create("In which garden did Jesus pray before His arrest?", "Gethsemane", "Eden", "Bethany", "Siloam", "Matthew 26:36"),
        QuestionFactory.create("Who denied knowing Jesus three times?", "Peter", "Judas", "Thomas", "John", "Matthew 26:69–75"),
        QuestionFactory.create("Which Roman governor sentenced Jesus?", "Pontius Pilate", "Herod", "Felix", "Festus", "Matthew 27:26"),
        QuestionFactory.create("Who was made to carry Jesus' cross?", "Simon of Cyrene", "Simon Peter", "Joseph of Arimathaea", "John", "Luke 23:26"),
        QuestionFactory.create("What was the place of the crucifixion called?", "Golgotha", "Gethsemane", "Bethel", "Mount Nebo", "Matthew 27:33"),
        QuestionFactory.create("In whose new tomb was Jesus laid?", "Joseph of Arimathaea's", "Lazarus'", "Peter's", "Pilate's", "Matthew 27:57–60"),
        QuestionFactory.create("To whom did the risen Jesus appear first?", "Mary Magdalene", "Peter", "Thomas", "His mother Mary", "Mark 16:9"),
        QuestionFactory.create("Which disciple would not believe until he saw Jesus' wounds?", "Thomas", "Peter", "Andrew", "Philip", "John 20:24–29"),
        QuestionFactory.create("How many days did Jesus appear on earth before His ascension?", "40", "3", "7", "50", "Acts 1:3"),
        QuestionFactory.create("What came on the disciples at Pentecost?", "The Holy Spirit, with tongues like fire", "A great earthquake", "A flood", "A pillar of cloud", "Acts 2:1–4"),
        QuestionFactory.create("Who preached at Pentecost, when about 3,000 believed?", "Peter", "Paul", "Stephen", "John", "Acts 2:41"),
        QuestionFactory.create("Who was the first Christian martyr?", "Stephen", "James", "Peter", "Paul", "Acts 7:59–60"),
        QuestionFactory.create("Where was Saul going when he met Jesus in a bright light?", "Damascus", "Jerusalem", "Rome", "Antioch", "Acts 9:3"),
        QuestionFactory.create("What was Paul's name before he became known as Paul?", "Saul", "Simon", "Silas", "Stephen", "Acts 13:9"),
        QuestionFactory.create("Whom did Peter raise from the dead at Joppa?", "Dorcas (Tabitha)", "Lydia", "Priscilla", "Eutychus", "Acts 9:36–41"),
        QuestionFactory.create("Where were the disciples first called Christians?", "Antioch", "Jerusalem", "Rome", "Corinth", "Acts 11:26"),
        QuestionFactory.create("What did Lydia sell?", "Purple cloth", "Pottery", "Perfume", "Bread", "Acts 16:14"),
        QuestionFactory.create("Where did Paul and Silas sing hymns in prison at midnight?", "Philippi", "Rome", "Ephesus", "Athens", "Acts 16:25"),
        QuestionFactory.create("Who fell from a window during Paul's long sermon?", "Eutychus", "Timothy", "Silas", "Barnabas", "Acts 20:9"),
        QuestionFactory.create("What was Paul's trade?", "Tentmaker", "Fisherman", "Carpenter", "Shepherd", "Acts 18:3"),
        QuestionFactory.create("Which young helper did Paul call his son in the faith?", "Timothy", "Titus", "Mark", "Luke", "1 Timothy 1:2"),
        QuestionFactory.create("Which gospel writer was a doctor?", "Luke", "Mark", "Matthew", "John", "Colossians 4:14"),
        QuestionFactory.create("What is the first book of the Bible?", "Genesis", "Exodus", "Matthew", "Psalms", "Genesis"),
        QuestionFactory.create("What is the last book of the Bible?", "Revelation", "Jude", "Malachi", "Acts", "Revelation"),
        QuestionFactory.create("How many books are in the Protestant Bible?", "66", "39", "73", "27", "The whole Bible"),
        QuestionFactory.create("How many books are in the New Testament?", "27", "39", "66", "12", "The New Testament"),
        QuestionFactory.create("Which chapter is known as the love chapter?", "1 Corinthians 13", "Romans 8", "John 15", "Psalm 91", "1 Corinthians 13"),
        QuestionFactory.create("Which of these is part of the fruit of the Spirit?", "Love, joy, peace", "Wealth, power, fame", "Gold, silver, bronze", "Strength, speed, skill", "Galatians 5:22–23"),
        QuestionFactory.create("\"I can do all things through Christ which strengtheneth me\" is in which book?", "Philippians", "Romans", "Hebrews", "James", "Philippians 4:13"),
        QuestionFactory.create("\"The wages of sin is death\" is in which book?", "Romans", "Galatians", "Hebrews", "Proverbs", "Romans 6:23"),
        QuestionFactory.create("Which book defines faith as \"the substance of things hoped for\"?", "Hebrews", "James", "Romans", "1 Peter", "Hebrews 11:1"),
        QuestionFactory.create("On which island did John receive the Revelation?", "Patmos", "Cyprus", "Crete", "Malta", "Revelation 1:9"),
        QuestionFactory.create("Who wrote most of the New Testament letters?", "Paul", "Peter", "John", "James", "Romans–Philemon")
    });

    /**
     * The order the daily questions are taken in: every index of QUESTIONS once, shuffled with a
     * fixed seed so that every device has the same order.
     */
    public static final int[] LOOKUP = shuffledOrder(QUESTIONS.size());

    /**
     * Returns a permutation of 0..size-1 that holds each index exactly once. For a given size the
     * permutation is the same on every run, because java.util.Random with a fixed seed yields a
     * fixed sequence and Collections.shuffle consumes it in a fixed way. A size of 0 gives an
     * empty array. Changing the size reshuffles every slot rather than appending to the old order.
     */
    private static int[] shuffledOrder(int size) {
        // Builds the identity list before shuffling; for size 4 it is [0, 1, 2, 3].
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            order.add(i);
        }
        // The seed is a constant, so the result depends only on size. Changing the seed would
        // reorder every slot of LOOKUP.
        java.util.Collections.shuffle(order, new java.util.Random(20260101L));
        // Copies the shuffled boxed list into a primitive array. Unboxing cannot meet a null here,
        // because the list was filled only from the loop counter.
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = order.get(i);
        }
        // The caller gets a fresh array. Declaring LOOKUP final stops it from being reassigned,
        // but its elements can still be written.
        return result;
    }


    /**
     * Parses entries of the form "key:index|key:index"; entries that are malformed
     * or whose index is outside 0..3 are skipped.
     */
    public static Map parseAnswers(String str) {
        // The whole input is first cut at each "|" into candidate entries, and every entry is
        // checked on its own, so one bad entry does not spoil the rest.
        List<String> parts = TextSplitter.split(str, new String[]{"|"}, 0, 6);
        // Raw list of kotlin Pair objects (key, Integer index) that MapUtils.toMap turns into the
        // result.
        ArrayList pairs = new ArrayList<>();
        for (String part : parts) {
            // Each entry is cut at ":" to separate the key from the index text.
            List split = TextSplitter.split(part, new String[]{":"}, 0, 6);
            int size = split.size();
            // The pair stays null unless every check below passes, and a null pair means the entry
            // is skipped.
            Pair pair = null;
            // Only a split into exactly two pieces is accepted. An entry without a colon, such as
            // "c", gives another size, and nulling split skips it.
            if (size != 2) {
                split = null;
            }
            if (split != null) {
                String key = (String) split.get(0);
                // parseNumber can return null, and a null here is treated as an unparseable index
                // that drops the entry.
                Number number = NumberParser.parseNumber((String) split.get(1));
                if (number != null) {
                    int index = number.intValue();
                    // Limits the index to 0..3, one per answer choice. For example, "b:7" and
                    // "x:-1" both fail this test, so number is nulled and no pair is made.
                    if (index < 0 || index >= 4) {
                        number = null;
                    }
                    if (number != null) {
                        // Whatever Number subtype parseNumber returns, the stored value is its
                        // intValue boxed as an Integer, so every map value is an Integer.
                        Integer result = number.intValue();
                        pair = new Pair(key, result);
                    }
                }
            }
            // Only entries that passed every check reach the list, so the result never holds null
            // pairs from rejected entries.
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // Trace for "a:2|b:7|c": "a:2" becomes (a, 2), "b:7" is out of range and "c" has no colon.
        // The result is {a=2}.
        return MapUtils.toMap(pairs);
    }

    // Five per step, with a bonus of 10 at a depth of exactly 3.
    public static int weight(int depth) {
        // Grows by five per unit of depth: depth 1 gives 5, 2 gives 10 and 4 gives 20. A negative
        // depth gives a negative weight, and depth * 5 wraps around for depths above
        // Integer.MAX_VALUE / 5.
        int base = depth * 5;
        // Only depth 3 gets the extra 10, so it scores 15 + 10 = 25. That is more than depth 4's
        // 20, so the weight does not rise steadily with depth.
        return depth == 3 ? base + 10 : base;
    }

    /**
     * Counts how many consecutive keys, stepping back one day at a time, are in the set.
     * If the base key itself is missing, counting starts from the day before it.
     */
    public static int countPrecedingKeys(String base, Set set) {
        // The run is counted from base when base is in the set. Otherwise it starts one step
        // earlier, so a run that ended the previous day still counts.
        String currentDate = base;
        if (!set.contains(base)) {
            // Example: base is absent but the two keys before it are present, so counting starts
            // one step back and returns 2. If base and the key before it are both absent, the loop
            // never runs and the result is 0.
            currentDate = DayKeys.shift(-1, base);
        }
        int count = 0;
        // Each pass counts the current key and then steps back one key. The first key not in the
        // set ends the run, and keys further back are never looked at, even if present.
        while (set.contains(currentDate)) {
            ++count;
            currentDate = DayKeys.shift(-1, currentDate);
        }
        // Example: base and the two keys before it are in the set but the third one back is not,
        // so the loop runs three times and returns 3.
        return count;
    }

    /**
     * Sums the values of every entry whose key sorts at or after cutoff, and ignores earlier keys.
     */
    public static int sumValuesFrom(String cutoff, Map map) {
        // The filtered copy keeps the source map's iteration order and is used only to hand its
        // values to ListUtils.sum.
        LinkedHashMap filtered = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // String.compareTo is lexicographic, so a key equal to cutoff is included. For
            // example, with cutoff "b", the keys "b" and "c" pass and "a" does not. Under this
            // ordering "10" sorts before "9". A key that is not a String throws
            // ClassCastException, and a null key throws NullPointerException at compareTo.
            if (((String) entry.getKey()).compareTo(cutoff) >= 0) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        // Returns ListUtils.sum over the values that passed the cutoff test. The source map is
        // never changed.
        return ListUtils.sum(filtered.values());
    }
}
