/*
 * Builds, once when the class is first initialized, a fixed catalog of twenty prayer topics and
 * exposes it through one static list. Every topic in the static block follows the same recipe.
 * Three VerseRef objects are created, and they and a string array of three suggested steps are
 * each wrapped into lists by ListUtil.listOf. Those lists go into a TopicEntry along with an id,
 * an emoji, a title, a keyword string and two prayer texts. Only after all twenty entries exist is
 * the final list assembled, and the array written there fixes the order callers see. No method
 * runs afterwards; all the work is this one-time initializer.
 */
package unnamed;

import java.util.List;

/**
 * Declared abstract, so it cannot be instantiated directly; everything it offers is the static
 * field below, filled by the static initializer.
 */
public abstract class TopicCatalog {
	
	/**
	 * The field is final and has no initializer, so Java requires the static block to assign it
	 * exactly once. A second assignment, or a path that skips the assignment, would not compile.
	 * Because the field is public and static, the first read of TopicCatalog.topics from other
	 * code triggers the whole static block.
	 */
	public static final List<TopicEntry> topics ;
	
	static {
        
        // The three integers line up with the usual citation order of chapter, first verse and
        // last verse, followed by the book name and the quoted text. Here (17,14,14,"Jeremiah") is
        // Jeremiah 17:14, a single verse, so the first and last numbers are equal.
        VerseRef verseRef1 = new VerseRef(17,14,14,"Jeremiah","Heal me, O Lord, and I shall be healed; save me, and I shall be saved: for thou art my praise.");
        VerseRef verseRef2 = new VerseRef(41,3,3,"Psalms","The Lord will strengthen him upon the bed of languishing: thou wilt make all his bed in his sickness.");
        VerseRef verseRef3 = new VerseRef(5,15,15,"James", "And the prayer of faith shall save the sick, and the Lord shall raise him up; and if he have committed sins, they shall be forgiven him.");
        // Each topic gets exactly three verses and three steps. ListUtil.listOf receives them as
        // arrays in the order written, so rearranging an array changes the order the TopicEntry is
        // given.
        List<VerseRef> healingVerses = ListUtil.listOf(new VerseRef[]{verseRef1, verseRef2, verseRef3});
        List<String> healingSteps = ListUtil.listOf(new String[]{"Tell God plainly what is wrong and what you are afraid of.","Ask for healing, and for strength while you wait.","Thank Him for the doctors, nurses and people who care."});
        // TopicEntry arguments come in a fixed order: a lowercase id, an emoji, a title, a
        // space-separated keyword string, the verse list, the step list, a first-person prayer and
        // a template prayer. In the template, {name} marks where another person's name belongs;
        // this one holds it six times. Both prayers are String, so swapping them would still
        // compile, and their positions must be kept by hand. "hospital" appears in these keywords
        // and again in the surgery entry, so one word can belong to more than one topic.
        TopicEntry healing = new TopicEntry(
                "healing", "🩺", "Sickness and healing",
                "sick ill illness disease health cancer hospital diagnosis recovery healing pain fever covid",
                healingVerses, healingSteps,
                "Lord Jesus, You are the healer, and nothing about my body is hidden from You. You know this sickness, the pain and the fear that comes with it. I ask You to heal me. Give wisdom to everyone caring for me and let the treatment work. While I wait, hold me steady and keep my heart from despair. Let me feel Your nearness in the long hours. I trust You with my body and my life. In Jesus' name, amen.",
                "Lord Jesus, You are the healer, and I bring {name} to You now. You know this sickness, the pain and the fear that comes with it. Please heal {name}. Give wisdom to every doctor and nurse, and let the treatment work. Strengthen {name} through each day and night, and comfort everyone who loves {name}. Let {name} feel Your nearness right now. We trust You with {name}'s life. In Jesus' name, amen."
        );

        VerseRef verseRef4 = new VerseRef(41,10,10,"Isaiah","Fear thou not; for I am with thee: be not dismayed; for I am thy God: I will strengthen thee; yea, I will help thee; yea, I will uphold thee with the right hand of my righteousness.");
        VerseRef verseRef5 = new VerseRef(73,26,26,"Psalms","My flesh and my heart faileth: but God is the strength of my heart, and my portion for ever.");
        // The whole of 2 Corinthians 12:9 sits in one reference with equal first and last verse.
        // Its line about strength in weakness is what the surgery prayer below echoes.
        VerseRef verseRef6 = new VerseRef(12,9,9,"2 Corinthians", "And he said unto me, My grace is sufficient for thee: for my strength is made perfect in weakness. Most gladly therefore will I rather glory in my infirmities, that the power of Christ may rest upon me.");
        List<VerseRef> surgeryVerses = ListUtil.listOf(new VerseRef[]{verseRef4, verseRef5, verseRef6});
        List<String> surgerySteps = ListUtil.listOf(new String[]{"Name the day and the procedure.","Pray for the surgeons, nurses and everyone in the room.","Ask for peace before, and a good recovery after."});
        TopicEntry surgery = new TopicEntry(
				"surgery", "🏥", "Surgery or a hospital stay",
				"surgery operation hospital procedure doctors anesthesia icu",
                surgeryVerses, surgerySteps,
				"Father, I place this surgery in Your hands. Guide the surgeons and every person caring for me, steady their hands and sharpen their minds. Take away my fear and give me Your peace as I go in. Protect me from complications and give my body a strong, quick recovery. When I am weak, let Your strength carry me. Thank You that You are with me in every room I enter. In Jesus' name, amen.",
                "Father, I place {name}'s surgery in Your hands. Guide the surgeons and every person caring for {name}; steady their hands and sharpen their minds. Take away fear and give {name} Your peace before it begins. Protect {name} from complications and bring a strong, quick recovery. Comfort the family as they wait. Thank You that You are with {name} in every room. In Jesus' name, amen."
        );

        // For Psalms the first number is the psalm itself, here 34. That is why the chapter values
        // above 100 in this catalog (107, 121, 139) all belong to Psalms entries.
        VerseRef verseRef7 = new VerseRef(34,18,18,"Psalms","The Lord is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.");
        VerseRef verseRef8 = new VerseRef(5,4,4,"Matthew", "Blessed are they that mourn: for they shall be comforted.");
        VerseRef verseRef9 = new VerseRef(21,4,4,"Revelation", "And God shall wipe away all tears from their eyes; and there shall be no more death, neither sorrow, nor crying, neither shall there be any more pain: for the former things are passed away.");
        List<VerseRef> griefVerses = ListUtil.listOf(new VerseRef[]{verseRef7, verseRef8, verseRef9});
        List<String> griefSteps = ListUtil.listOf(new String[]{"Say the name of the one you lost, and tell God what you miss.","It's all right to bring God your questions and your tears.","Ask for comfort for today, not all the answers."});
        // The dove emoji is a base symbol plus the variation selector U+FE0F. As a Java String it
        // is three chars long: a surrogate pair and the selector. The "🩺" in the healing entry is
        // only two. Code that measures or slices these emoji strings has to count code points, not
        // chars. The personal prayer ends with "wipe away every tear", taken from the Revelation
        // verse above.
        TopicEntry grief = new TopicEntry(
				"grief", "🕊️", "Grief and loss",
        		"grief loss death died funeral mourning grieving miscarriage bereavement widow sorrow",
                griefVerses, griefSteps,
        		"Lord, my heart is broken. You promised to be close to the brokenhearted, so please be close to me now. You know how much I loved them and how much I miss them. Hold me in the waves of sorrow, in the quiet moments and the hard days. Thank You for the gift of the life we shared. Give me comfort for today and hope for what is to come, when You will wipe away every tear. In Jesus' name, amen.",
				"Lord, {name}'s heart is broken. You promised to be close to the brokenhearted, so please be close to {name} now. You know the love and the loss {name} carries. Hold {name} in the waves of sorrow, in the quiet moments and the hard days. Surround {name} with people who care, and give comfort for today and hope for what is to come, when You will wipe away every tear. In Jesus' name, amen."
        );

        // A verse range is written by giving different first and last verses. (4,6,7) is
        // Philippians 4:6-7, and its text holds both verses, from "Be careful for nothing" through
        // "through Christ Jesus."
        VerseRef verseRef10 = new VerseRef(4,6,7,"Philippians" , "Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God. And the peace of God, which passeth all understanding, shall keep your hearts and minds through Christ Jesus.");
        VerseRef verseRef11 = new VerseRef(5,7,7,"1 Peter", "Casting all your care upon him; for he careth for you.");
        VerseRef verseRef12 = new VerseRef(6,34,34,"Matthew", "Take therefore no thought for the morrow: for the morrow shall take thought for the things of itself. Sufficient unto the day is the evil thereof.");
        List<VerseRef> anxietyVerses = ListUtil.listOf(new VerseRef[]{verseRef10, verseRef11, verseRef12});
        List<String> anxietySteps = ListUtil.listOf(new String[]{"Name each worry, one at a time, and hand it to God.","Breathe slowly while you pray.","Thank Him for one thing that is good today."});
        // "cast all my cares on You" and "the peace that guards my heart and mind" come from the 1
        // Peter and Philippians verses of this topic. The keyword "fear" here also appears in the
        // protection entry's keyword string.
        TopicEntry anxiety = new TopicEntry(
				"anxiety", "🌊", "Anxiety and worry",
        		"anxiety anxious worry worried fear panic stress nervous overthinking",
                anxietyVerses, anxietySteps,
        		"Father, my mind is racing and my heart is heavy with worry. You told me to cast all my cares on You, so I give them to You now, one by one. Replace my anxious thoughts with Your peace, the peace that guards my heart and mind. Help me take today one step at a time and leave tomorrow with You. Thank You that You care for me more than I can know. In Jesus' name, amen.",
				"Father, {name} is carrying so much worry right now. You told us to cast our cares on You, so I bring {name}'s cares to You. Quiet {name}'s racing thoughts and fill {name} with Your peace, the peace that guards the heart and mind. Help {name} take today one step at a time. Let {name} know how deeply You care. In Jesus' name, amen."
        );

        VerseRef verseRef13 = new VerseRef(42,11,11,"Psalms", "Why art thou cast down, O my soul? and why art thou disquieted within me? hope thou in God: for I shall yet praise him, who is the health of my countenance, and my God.");
        // (40,1,2) covers Psalm 40:1-2. The quoted text opens with the psalm's heading naming
        // David before verse 1 begins, which is the reference the depression prayer's "like You
        // lifted David" relies on.
        VerseRef verseRef14 = new VerseRef(40,1,2,"Psalms", "To the chief Musician, A Psalm of David. I waited patiently for the Lord; and he inclined unto me, and heard my cry. He brought me up also out of an horrible pit, out of the miry clay, and set my feet upon a rock, and established my goings.");
        VerseRef verseRef15 = new VerseRef(11,28,28,"Matthew", "Come unto me, all ye that labour and are heavy laden, and I will give you rest.");
        List<VerseRef> depressionVerses = ListUtil.listOf(new VerseRef[]{verseRef13, verseRef14, verseRef15});
        List<String> depressionSteps = ListUtil.listOf(new String[]{"Tell God honestly how you feel, even if it's numb or angry.","Ask Him for one small step you can take today.","Think of one person you could reach out to."});
        // "tired" is in this keyword string and also in work_stress, so those two topics share a
        // word. The template speaks of a "pit" and "solid ground" to match the Psalm 40 text
        // above.
        TopicEntry depression = new TopicEntry(
        		"depression", "🌧️", "Heaviness and depression",
        		"depression depressed sad hopeless empty heavy dark tired numb low",
                depressionVerses, depressionSteps,
        		"Lord, I feel heavy and worn out, and some days I can't find hope. You see me here. Lift me out of this pit like You lifted David, and set my feet on solid ground. Give me strength for one small step today, and bring people who can help me. Remind me that I am loved by You, even when I can't feel it. I put my hope in You again. In Jesus' name, amen.",
        		"Lord, {name} feels heavy and worn out, and some days hope is hard to find. You see {name}. Lift {name} out of this pit and set {name}'s feet on solid ground. Give {name} strength for one small step today, and bring good help and good friends close. Remind {name} that You love {name}, even when it's hard to feel. In Jesus' name, amen."
        );

        VerseRef verseRef16 = new VerseRef(16,3,3,"Proverbs","Commit thy works unto the Lord, and thy thoughts shall be established.");
        VerseRef verseRef17 = new VerseRef(90,17,17,"Psalms", "And let the beauty of the Lord our God be upon us: and establish thou the work of our hands upon us; yea, the work of our hands establish thou it.");
        VerseRef verseRef18 = new VerseRef(4,19,19,"Philippians", "But my God shall supply all your need according to his riches in glory by Christ Jesus.");
        List<VerseRef> workVerses = ListUtil.listOf(new VerseRef[]{verseRef16, verseRef17, verseRef18});
        List<String> workSteps = ListUtil.listOf(new String[]{"Name the jobs or interviews in front of you.","Ask for open doors and favor with the people deciding.","Pray for provision while you wait."});
        // Multi-word ids are joined with underscores, as in "finding_work", "work_stress" and
        // "loved_ones_faith", so no id in this catalog contains a space. "job" and "work" appear
        // both here and in the work_stress keywords. "work" turns up a third time in the exams
        // entry through "school work".
        TopicEntry findingWork = new TopicEntry(
				"finding_work", "💼", "Finding work",
				"job work unemployed interview career hiring application employment business",
                workVerses, workSteps,
				"Father, I need work, and You know exactly what I need. I commit my plans to You. Open the right doors and close the wrong ones. Give me favor in every application and interview, and help me show what I can do with confidence. Provide for me and my family while I wait, and keep me from fear. Let the work of my hands be blessed by You. In Jesus' name, amen.",
				"Father, {name} needs work, and You know exactly what {name} needs. I commit {name}'s plans to You. Open the right doors and close the wrong ones. Give {name} favor in every application and interview, and confidence to shine. Provide for {name} and the family while they wait, and keep them from fear. In Jesus' name, amen."
        );

        VerseRef verseRef19 = new VerseRef(3,23,23,"Colossians","And whatsoever ye do, do it heartily, as to the Lord, and not unto men;");
        VerseRef verseRef20 = new VerseRef(55,22,22,"Psalms", "Cast thy burden upon the Lord, and he shall sustain thee: he shall never suffer the righteous to be moved.");
        VerseRef verseRef21 = new VerseRef(40,31,31,"Isaiah", "But they that wait upon the Lord shall renew their strength; they shall mount up with wings as eagles; they shall run, and not be weary; and they shall walk, and not faint.");
        List<VerseRef> workStressVerses = ListUtil.listOf(new VerseRef[]{verseRef19, verseRef20, verseRef21});
        List<String> workStressSteps = ListUtil.listOf(new String[]{"Name what is weighing on you at work.","Ask for wisdom for one conversation or task.","Pray for the people you work with, even the hard ones."});
        // "🗂️" is another three-char emoji string: a surrogate pair plus the selector. "as if for
        // You" and "renew my strength" tie this prayer to the Colossians 3:23 and Isaiah 40:31
        // verses above.
        TopicEntry workStress = new TopicEntry(
        		"work_stress", "🗂️", "Stress at work",
        		"work stress boss coworker workplace burnout deadline overworked tired job pressure",
                workStressVerses, workStressSteps,
        		"Lord, work feels heavy right now. I hand You the pressure, the deadlines and the hard conversations. Give me wisdom for each task and grace with the people around me. Help me work with honesty and care, as if for You. When I am tired, renew my strength. Show me where to set limits, and give me rest when the day is done. In Jesus' name, amen.",
        		"Lord, work feels heavy for {name} right now. I hand You the pressure, the deadlines and the hard conversations {name} is facing. Give {name} wisdom for each task and grace with the people around. When {name} is tired, renew {name}'s strength, and give {name} real rest when the day is done. In Jesus' name, amen."
        );

        VerseRef verseRef22 = new VerseRef(6,33,33,"Matthew","But seek ye first the kingdom of God, and his righteousness; and all these things shall be added unto you.");
        VerseRef verseRef23 = new VerseRef(13,5,5,"Hebrews","Let your conversation be without covetousness; and be content with such things as ye have: for he hath said, I will never leave thee, nor forsake thee.");
        VerseRef verseRef24 = new VerseRef(37,25,25,"Psalms", "I have been young, and now am old; yet have I not seen the righteous forsaken, nor his seed begging bread.");
        List<VerseRef> moneyVerses = ListUtil.listOf(new VerseRef[]{verseRef22, verseRef23, verseRef24});
        List<String> moneySteps = ListUtil.listOf(new String[]{"Tell God the exact bills and amounts that worry you.","Ask for provision, and wisdom to manage what you have.","Thank Him for what He has already provided."});
        // "never to leave me or forsake me" and "seek You first" quote the Hebrews 13:5 and
        // Matthew 6:33 verses of this topic. The template moves to "leave us or forsake us", so
        // the person praying is included alongside {name}.
        TopicEntry money = new TopicEntry(
				"money", "💵", "Money worries",
				"money debt bills rent finances provision broke budget loan mortgage poverty",
                moneyVerses, moneySteps,
				"Father, I'm worried about money, and You know every bill in front of me. You promised never to leave me or forsake me, so I bring You my needs. Provide what my family needs today. Give me wisdom to manage what I have, open doors of income, and free me from the grip of fear and debt. Help me seek You first and trust You with the rest. In Jesus' name, amen.",
				"Father, {name} is worried about money, and You know every need in front of {name}. You promised never to leave us or forsake us. Provide what {name} needs today. Give {name} wisdom, open doors of income, and free {name} from the grip of fear and debt. Let {name} see Your faithfulness in a real way this week. In Jesus' name, amen."
        );

        VerseRef verseRef25 = new VerseRef(4,12,12,"Ecclesiastes","And if one prevail against him, two shall withstand him; and a threefold cord is not quickly broken.");
        // (4,2,3) is Ephesians 4:2-3. Its text joins two verses with a semicolon, the second
        // starting at "Endeavouring".
        VerseRef verseRef26 = new VerseRef(4,2,3,"Ephesians","With all lowliness and meekness, with longsuffering, forbearing one another in love; Endeavouring to keep the unity of the Spirit in the bond of peace.");
        VerseRef verseRef27 = new VerseRef(13,7,7,"1 Corinthians", "Beareth all things, believeth all things, hopeth all things, endureth all things.");
        List<VerseRef> marriageVerses = ListUtil.listOf(new VerseRef[]{verseRef25, verseRef26, verseRef27});
        List<String> marriageSteps = ListUtil.listOf(new String[]{"Thank God for something good in your spouse.","Name the hard thing honestly.","Ask what you can do, not only what they should do."});
        // "Be the third strand that holds us together" comes from the "threefold cord" in the
        // Ecclesiastes 4:12 verse. In the template, {name} names one spouse while "them" and
        // "their" cover the couple.
        TopicEntry marriage = new TopicEntry(
				"marriage", "💍", "Marriage",
        		"marriage husband wife spouse divorce conflict love relationship couple",
                marriageVerses, marriageSteps,
        		"Lord, I bring You my marriage. You know what is good between us and what is hurting. Be the third strand that holds us together. Give us patience, humility and kindness toward each other. Heal what is broken and help us forgive quickly. Show me how to love my spouse well today. Let our home be a place of peace. In Jesus' name, amen.",
				"Lord, I bring You {name}'s marriage. You know what is good and what is hurting. Be the third strand that holds them together. Give them patience, humility and kindness toward each other. Heal what is broken and help them forgive. Let their home be a place of peace. In Jesus' name, amen."
        );

        VerseRef verseRef28 = new VerseRef(22,6,6,"Proverbs","Train up a child in the way he should go: and when he is old, he will not depart from it.");
        VerseRef verseRef29 = new VerseRef(54,13,13,"Isaiah", "And all thy children shall be taught of the Lord; and great shall be the peace of thy children.");
        // (6,24,26) spans three verses, Numbers 6:24 through 6:26. It is the widest range in the
        // catalog; every other reference spans one or two verses.
        VerseRef verseRef30 = new VerseRef(6,24,26,"Numbers", "The Lord bless thee, and keep thee: The Lord make his face shine upon thee, and be gracious unto thee: The Lord lift up his countenance upon thee, and give thee peace.");
        List<VerseRef> childrenVerses = ListUtil.listOf(new VerseRef[]{verseRef28, verseRef29, verseRef30});
        List<String> childrenSteps = ListUtil.listOf(new String[]{"Name each child and one thing they need.","Pray for their friends, school and safety.","Ask for wisdom and patience as a parent."});
        // The personal prayer speaks of several children, but the template has a single {name}, so
        // it prays for one named child at a time. Both close with the Numbers 6 blessing from the
        // verse above.
        TopicEntry children = new TopicEntry(
				"children", "👶", "Children",
        		"children kids son daughter child parenting teenager baby family",
                childrenVerses, childrenSteps,
        		"Father, thank You for my children. I place each of them in Your hands. Keep them safe, guide their hearts and draw them close to You. Give them good friends and a love for what is right. Give me wisdom, patience and joy as I raise them. Bless them and keep them, and make Your face shine on them. In Jesus' name, amen.",
				"Father, thank You for {name}. I place {name} in Your hands. Keep {name} safe, guide {name}'s heart and draw {name} close to You. Give {name} good friends and a love for what is right. Bless {name} and keep {name}, and make Your face shine on {name}. In Jesus' name, amen."
        );

        // (139,13,14) is Psalm 139:13-14, the highest chapter number in the catalog. The personal
        // and template prayers' "You knit every life together" draws on it.
        VerseRef verseRef31 = new VerseRef(139,13,14,"Psalms", "For thou hast possessed my reins: thou hast covered me in my mother’s womb. I will praise thee; for I am fearfully and wonderfully made: marvellous are thy works; and that my soul knoweth right well.");
        VerseRef verseRef32 = new VerseRef(1,27,27,"1 Samuel", "For this child I prayed; and the Lord hath given me my petition which I asked of him:");
        VerseRef verseRef33 = new VerseRef(3,25,26,"Lamentations","The Lord is good unto them that wait for him, to the soul that seeketh him. It is good that a man should both hope and quietly wait for the salvation of the Lord.");
        List<VerseRef> pregnancyVerses = ListUtil.listOf(new VerseRef[]{verseRef31, verseRef32, verseRef33});
        List<String> pregnancySteps = ListUtil.listOf(new String[]{"Tell God the longing or the worry on your heart.","Pray for health for mother and baby.","Ask for peace in the waiting."});
        // The keyword string is just words separated by single spaces. A phrase such as "trying to
        // conceive" therefore sits as three separate adjacent words, with nothing marking it as
        // one phrase. "baby" is shared with the children entry's keywords.
        TopicEntry pregnancy = new TopicEntry(
				"pregnancy", "🤰", "Pregnancy and waiting for a child",
        		"pregnancy pregnant baby fertility trying to conceive ivf birth labor delivery waiting",
                pregnancyVerses, pregnancySteps,
        		"Lord, You knit every life together, and You know the longing and the hopes in my heart. I bring You this season. Give health and strength, and protect every step. In the waiting, keep my heart from fear and fill me with Your peace. Whatever comes, hold me close and help me trust Your love. In Jesus' name, amen.",
				"Lord, You knit every life together, and You know the hopes in {name}'s heart. I bring You this season for {name}. Give health and strength, and protect every step of this journey. In the waiting, keep {name}'s heart from fear and fill {name} with Your peace. In Jesus' name, amen."
        );

        VerseRef verseRef34 = new VerseRef(1,5,5,"James","If any of you lack wisdom, let him ask of God, that giveth to all men liberally, and upbraideth not; and it shall be given him.");
        VerseRef verseRef35 = new VerseRef(2,6,6,"Proverbs", "For the Lord giveth wisdom: out of his mouth cometh knowledge and understanding.");
        VerseRef verseRef36 = new VerseRef(4,13,13,"Philippians",  "I can do all things through Christ which strengtheneth me.");
        List<VerseRef> examsVerses = ListUtil.listOf(new VerseRef[]{verseRef34, verseRef35, verseRef36});
        List<String> examsSteps = ListUtil.listOf(new String[]{"Name the exam or assignment and the day it's due.","Ask for focus, memory and calm.","Pray to do your best, and to trust God with the result."});
        // "You give wisdom generously to anyone who asks" restates the James 1:5 verse above. The
        // template refers to {name} with "their" and "studying", so it reads naturally whatever
        // the person's gender.
        TopicEntry exams = new TopicEntry(
				"exams", "📚", "Exams and studies",
        		"exam test school college university study studies grades finals school work student",
                examsVerses, examsSteps,
				"Father, You give wisdom generously to anyone who asks, so I'm asking. Help me focus while I study and remember what I've learned. Calm my nerves before and during the exam, and help me think clearly. Help me work hard and do my best, and then leave the results with You. Thank You that my worth is in You, not in a grade. In Jesus' name, amen.",
				"Father, You give wisdom generously to anyone who asks, so I ask for {name}. Help {name} focus while studying and remember what was learned. Calm {name}'s nerves and help {name} think clearly in the exam. Let {name} do their best and rest in You for the results. In Jesus' name, amen."
        );

        // (121,7,8) is Psalm 121:7-8. Its "going out and coming in" is repeated in both prayers of
        // the travel entry.
        VerseRef verseRef37 = new VerseRef(121,7,8,"Psalms","The Lord shall preserve thee from all evil: he shall preserve thy soul. The Lord shall preserve thy going out and thy coming in from this time forth, and even for evermore.");
        VerseRef verseRef38 = new VerseRef(1,9,9,"Joshua","Have not I commanded thee? Be strong and of a good courage; be not afraid, neither be thou dismayed: for the Lord thy God is with thee whithersoever thou goest.");
        VerseRef verseRef39 = new VerseRef(43,2,2,"Isaiah", "When thou passest through the waters, I will be with thee; and through the rivers, they shall not overflow thee: when thou walkest through the fire, thou shalt not be burned; neither shall the flame kindle upon thee.");
        List<VerseRef> travelVerses = ListUtil.listOf(new VerseRef[]{verseRef37, verseRef38, verseRef39});
        List<String> travelSteps = ListUtil.listOf(new String[]{"Name the trip: where, when and who is going.","Pray for safety on the road, in the air or on the water.","Ask God to watch over home while you're away."});
        // "✈️" is a base symbol inside Java's 16-bit range plus U+FE0F, so it is two chars. The
        // dove and the shield are three chars, and the stethoscope has no selector at all.
        // "safety" is in this keyword string and in the protection entry's, while "moving" here
        // and "move" in decision are different words.
        TopicEntry travel = new TopicEntry(
				"travel", "✈️", "Travel and safety",
        		"travel trip journey flight drive road safety vacation moving",
                travelVerses, travelSteps,
				"Lord, I'm setting out, and I ask You to go with me. Watch over my going out and my coming in. Keep me safe on every road and in every place I stay. Give me alertness, patience and good judgment, and protect the people traveling with me. Watch over my home and family while I'm away, and bring me back safely. In Jesus' name, amen.",
				"Lord, {name} is setting out, and I ask You to go with {name}. Watch over {name}'s going out and coming in. Keep {name} safe on every road and in every place {name} stays, and protect everyone traveling along. Bring {name} home safely. In Jesus' name, amen."
        );

        VerseRef verseRef40 = new VerseRef(8,36,36,"John","If the Son therefore shall make you free, ye shall be free indeed.");
        VerseRef verseRef41 = new VerseRef(10,13,13,"1 Corinthians","There hath no temptation taken you but such as is common to man: but God is faithful, who will not suffer you to be tempted above that ye are able; but will with the temptation also make a way to escape, that ye may be able to bear it.");
        VerseRef verseRef42 = new VerseRef(5,17,17,"2 Corinthians", "Therefore if any man be in Christ, he is a new creature: old things are passed away; behold, all things are become new.");
        List<VerseRef> addictionVerses = ListUtil.listOf(new VerseRef[]{verseRef40, verseRef41, verseRef42});
        List<String> addictionSteps = ListUtil.listOf(new String[]{"Be honest with God about the struggle and the triggers.","Ask for strength for today only.","Think of one person you can tell or call."});
        TopicEntry addiction = new TopicEntry(
				"addiction", "⛓️", "Addiction and freedom",
				"addiction addicted alcohol drinking drugs porn gambling smoking recovery relapse sober habit",
                addictionVerses, addictionSteps,
				"Lord Jesus, You came to set the captives free, and I need Your freedom. You know this struggle and how often I've tried. I don't want to hide it from You. Break its hold on me. Give me strength for today, show me the way out when temptation comes, and bring people who can walk with me. Thank You that in You I am a new creation, and You are not done with me. In Jesus' name, amen.",
				"Lord Jesus, You came to set the captives free, and I ask for {name}'s freedom. Break the hold this addiction has on {name}. Give {name} strength for today and a way out when temptation comes. Surround {name} with people who will walk alongside. Help {name} believe that in You there is a new beginning. Give me patience and love as I stand with {name}. In Jesus' name, amen."
        );

        // (3,9,9) is 2 Peter 3:9. Its "not willing that any should perish" is paraphrased in both
        // prayers below.
        VerseRef verseRef43 = new VerseRef(3,9,9,"2 Peter","The Lord is not slack concerning his promise, as some men count slackness; but is longsuffering to us-ward, not willing that any should perish, but that all should come to repentance.");
        VerseRef verseRef44 = new VerseRef(16,31,31,"Acts","And they said, Believe on the Lord Jesus Christ, and thou shalt be saved, and thy house.");
        VerseRef verseRef45 = new VerseRef(36,26,26,"Ezekiel", "A new heart also will I give you, and a new spirit will I put within you: and I will take away the stony heart out of your flesh, and I will give you an heart of flesh.");
        List<VerseRef> lovedOnesVerses = ListUtil.listOf(new VerseRef[]{verseRef43, verseRef44, verseRef45});
        List<String> lovedOnesSteps = ListUtil.listOf(new String[]{"Name the person and what you long for them to know about God.","Pray for open eyes and a soft heart.","Ask God how you can love them well."});
        // "✝️" is two chars, a base symbol plus the selector. The id "loved_ones_faith" is the
        // longest in the catalog and, like the others, uses underscores in place of spaces.
        TopicEntry lovedOnesFaith = new TopicEntry(
        		"loved_ones_faith", "✝️", "A loved one's faith",
        		"salvation saved faith unbeliever prodigal backslidden church god believe family friend",
                lovedOnesVerses, lovedOnesSteps,
        		"Father, I bring You the people I love who don't know You yet. You are patient, not wanting anyone to perish. Open their eyes to Your love, soften their hearts and draw them to Jesus. Send people into their lives who will show them who You are. Help me love them well and live what I believe. In Jesus' name, amen.",
				"Father, I bring {name} to You. You are patient, not wanting anyone to perish. Open {name}'s eyes to Your love, soften {name}'s heart and draw {name} to Jesus. Send people into {name}'s life who will show who You are, and help me love {name} well. In Jesus' name, amen."
        );

        // (3,5,6) is Proverbs 3:5-6, two verses in one reference. The decision prayer's "more than
        // my own understanding" comes from it.
        VerseRef verseRef46 = new VerseRef(3,5,6,"Proverbs","Trust in the Lord with all thine heart; and lean not unto thine own understanding. In all thy ways acknowledge him, and he shall direct thy paths.");
        VerseRef verseRef47 = new VerseRef(32,8,8,"Psalms", "I will instruct thee and teach thee in the way which thou shalt go: I will guide thee with mine eye.");
        VerseRef verseRef48 = new VerseRef(30,21,21,"Isaiah", "And thine ears shall hear a word behind thee, saying, This is the way, walk ye in it, when ye turn to the right hand, and when ye turn to the left.");
        List<VerseRef> decisionVerses = ListUtil.listOf(new VerseRef[]{verseRef46, verseRef47, verseRef48});
        List<String> decisionSteps = ListUtil.listOf(new String[]{"Lay out the choices in front of you.","Ask God for wisdom, and listen for a while.","Pray for peace about the right path."});
        // "crossroads" appears both as a keyword and in each prayer's opening, and "wisdom" in the
        // keywords matches the request in both prayers. "move" here is a separate keyword from
        // travel's "moving".
        TopicEntry decision = new TopicEntry(
				"decision", "🧭", "A hard decision",
        		"decision choice guidance direction wisdom confused crossroads move calling",
                decisionVerses, decisionSteps,
				"Lord, I'm at a crossroads and I don't know which way to go. I trust You more than my own understanding. Show me the path You have for me. Give me wisdom, wise counsel and Your peace about the right choice, and make me uneasy about the wrong one. Help me follow You, even when it's hard. In Jesus' name, amen.",
				"Lord, {name} is at a crossroads and needs Your guidance. Help {name} trust You more than human understanding. Show {name} the path You have, and give {name} wisdom, wise counsel and peace about the right choice. In Jesus' name, amen."
        );

        // (68,6,6) is Psalm 68:6. The loneliness prayers' "You set the lonely in families"
        // paraphrases its first clause.
        VerseRef verseRef49 = new VerseRef(68,6,6,"Psalms","God setteth the solitary in families: he bringeth out those which are bound with chains: but the rebellious dwell in a dry land.");
        VerseRef verseRef50 = new VerseRef(27,10,10,"Psalms", "When my father and my mother forsake me, then the Lord will take me up.");
        VerseRef verseRef51 = new VerseRef(28,20,20,"Matthew", "Teaching them to observe all things whatsoever I have commanded you: and, lo, I am with you alway, even unto the end of the world. Amen.");
        List<VerseRef> lonelinessVerses = ListUtil.listOf(new VerseRef[]{verseRef49, verseRef50, verseRef51});
        List<String> lonelinessSteps = ListUtil.listOf(new String[]{"Tell God where you feel most alone.","Thank Him that He is with you right now.","Ask Him for one real friendship."});
        TopicEntry loneliness = new TopicEntry(
				"loneliness", "🤝", "Loneliness",
        		"lonely loneliness alone isolated friendless friends single widowed new city",
                lonelinessVerses, lonelinessSteps,
				"Lord, I feel alone. You promised to be with me always, so help me feel Your presence right now. You set the lonely in families; please bring good people into my life, friends who will know me and care. Give me courage to reach out. Until then, be my closest friend. In Jesus' name, amen.",
				"Lord, {name} feels alone. You promised to be with us always, so let {name} feel Your presence right now. You set the lonely in families; bring good, caring people into {name}'s life. Show me how I can be a friend to {name}. In Jesus' name, amen."
        );

        // The Ephesians 4:32 and Colossians 3:13 verses both tie forgiving others to having been
        // forgiven, and the personal prayer's "forgive as You forgave me" rests on them.
        VerseRef verseRef52 = new VerseRef(4,32,32,"Ephesians","And be ye kind one to another, tenderhearted, forgiving one another, even as God for Christ’s sake hath forgiven you.");
        VerseRef verseRef53 = new VerseRef(3,13,13,"Colossians","Forbearing one another, and forgiving one another, if any man have a quarrel against any: even as Christ forgave you, so also do ye.");
        VerseRef verseRef54 = new VerseRef(12,18,18,"Romans", "If it be possible, as much as lieth in you, live peaceably with all men.");
        List<VerseRef> forgivenessVerses = ListUtil.listOf(new VerseRef[]{verseRef52, verseRef53, verseRef54});
        List<String> forgivenessSteps = ListUtil.listOf(new String[]{"Name the hurt honestly.","Ask God to help you release it, even a little.","Pray for the other person by name."});
        // This keyword string has the most words of any entry. It shares "family" with the
        // children and loved_ones_faith entries, and "conflict" with marriage.
        TopicEntry forgiveness = new TopicEntry(
				"forgiveness", "💛", "Forgiveness and a broken relationship",
        		"forgive forgiveness hurt betrayal bitterness anger reconcile reconciliation family conflict friendship broken",
                forgivenessVerses, forgivenessSteps,
				"Father, I've been hurt and it's hard to let go. You have forgiven me so much. Help me forgive as You forgave me. Heal the wound and take away the bitterness. Where it's possible, bring peace and restore what's broken between us. Where it isn't, give me peace anyway. And show me where I need to ask forgiveness too. In Jesus' name, amen.",
				"Father, {name} has been hurt and it's hard to let go. Heal {name}'s heart and take away the bitterness. Where it's possible, bring peace and restore what's broken. Give {name} the grace to forgive, and surround {name} with Your love. In Jesus' name, amen."
        );

        // (91,1,2) is Psalm 91:1-2. Its closing words "my refuge and my fortress" open both
        // protection prayers below.
        VerseRef verseRef55 = new VerseRef(91,1,2,"Psalms","He that dwelleth in the secret place of the most High shall abide under the shadow of the Almighty. I will say of the Lord, He is my refuge and my fortress: my God; in him will I trust.");
        VerseRef verseRef56 = new VerseRef(1,7,7,"2 Timothy", "For God hath not given us the spirit of fear; but of power, and of love, and of a sound mind.");
        VerseRef verseRef57 = new VerseRef(4,8,8,"Psalms","I will both lay me down in peace, and sleep: for thou, Lord, only makest me dwell in safety.");
        List<VerseRef> protectionVerses = ListUtil.listOf(new VerseRef[]{verseRef55, verseRef56, verseRef57});
        List<String> protectionSteps = ListUtil.listOf(new String[]{"Name what you're afraid of.","Ask God to guard you and the people you love.","Rest in His care."});
        // Each of the three verses has a matching line in the prayer: refuge and fortress from
        // Psalm 91, the spirit of fear from 2 Timothy 1:7, and lying down in peace from Psalm 4:8.
        // "🛡️" is three chars long, a surrogate pair plus the selector.
        TopicEntry protection = new TopicEntry(
        		"protection", "🛡️", "Protection and fear",
        		"protection safe safety danger fear afraid scared night attack violence",
                protectionVerses, protectionSteps,
        		"Lord, You are my refuge and my fortress. I'm afraid, and I bring that fear to You. Guard me and the people I love. Keep us from harm, at home and wherever we go. You have not given me a spirit of fear, but of power, love and a sound mind. Let me lie down in peace and sleep, because You keep me safe. In Jesus' name, amen.",
        		"Lord, You are a refuge and a fortress. I ask You to guard {name}. Keep {name} from harm, at home and wherever {name} goes. Replace fear with Your power, love and a sound mind. Let {name} lie down in peace, safe in Your care. In Jesus' name, amen."
        );

        VerseRef verseRef58 = new VerseRef(5,18,18,"1 Thessalonians","In every thing give thanks: for this is the will of God in Christ Jesus concerning you.");
        VerseRef verseRef59 = new VerseRef(100,4,4,"Psalms", "Enter into his gates with thanksgiving, and into his courts with praise: be thankful unto him, and bless his name.");
        VerseRef verseRef60 = new VerseRef(107,1,1,"Psalms", "O give thanks unto the Lord, for he is good: for his mercy endureth for ever.");
        List<VerseRef> thanksgivingVerses = ListUtil.listOf(new VerseRef[]{verseRef58, verseRef59, verseRef60});
        List<String> thanksgivingSteps = ListUtil.listOf(new String[]{"Name three things you're thankful for today.","Remember a prayer God answered.","Thank Him for who He is, not only what He does."});
        // The template is thanks for a person rather than a request for a need. It uses {name} six
        // times, from "thank You for {name}" to "how loved {name} is". Like the healing template,
        // a substitution routine must replace every occurrence, not just the first.
        TopicEntry thanksgiving = new TopicEntry(
				"thanksgiving", "🙌", "Thanksgiving",
        		"thanks thankful gratitude grateful praise answered prayer blessing celebrate",
                thanksgivingVerses, thanksgivingSteps,
				"Father, thank You. Thank You for life and breath, for the people I love, and for every good gift today. Thank You for the prayers You've answered and the ones You're still working on. Thank You most of all for Jesus. Fill my heart with gratitude, and let my life give You praise. In Jesus' name, amen.",
				"Father, thank You for {name}. Thank You for the gift {name} is to me and to others, and for all You have done in {name}'s life. Bless {name} today, and let {name} feel how loved {name} is, by You and by me. In Jesus' name, amen."
        );

        // This array alone decides membership and order. Healing sits at index 0 and thanksgiving
        // at index 19, and each of the twenty local entries is listed once. An entry built above
        // but left out of this array still exists while the block runs but never reaches topics.
        // Adding a topic therefore means both building its TopicEntry and naming it here. The
        // finished catalog holds 60 verses and 60 steps.
        topics = ListUtil.listOf(new TopicEntry[]{
            healing,
            surgery,
            grief,
            anxiety,
            depression,
            findingWork,
            workStress,
            money,
            marriage,
            children,
            pregnancy,
            exams,
            travel,
            addiction,
            lovedOnesFaith,
            decision,
            loneliness,
            forgiveness,
            protection,
            thanksgiving
        });
    }

}
