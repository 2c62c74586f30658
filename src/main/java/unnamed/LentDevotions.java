/*
 * Holds the fixed text of two devotional series as public static lists that are built once, when
 * the class is first initialized. Each entry is a DevotionalDay made from six strings, in this
 * order: a title, a Scripture reference, the quoted verse, a short reflection, a prayer and a
 * walking prompt. The entries run in calendar order, from a Lent opening through Holy Saturday and
 * then on into Easter week. Callers read the lists directly, and nothing in the class changes them
 * after initialization.
 */
package unnamed;

import java.util.List;

/**
 * Declared abstract although it has no abstract members, so it cannot be instantiated directly;
 * everything in it is reached through its static fields. The two fields are initialized in the
 * order they are written, so lentDevotions is built before easterDevotions.
 */
public abstract class LentDevotions {

    /**
     * Holds 46 entries, one per day from the opening "Set Your Face" at index 0 to "Waiting at the
     * Tomb" at index 45, which the text calls Holy Saturday. Position matches day offset: index 11
     * ("Come and Rest", which says "It's Sunday") and index 39 ("Palm Sunday") are 28 days apart,
     * and "Good Friday" sits at 44, the day before the last entry. Any added or removed entry
     * shifts every later day. Two prayers, "The One Who Came Back" and "What Do You Want?", end in
     * a literal "... Amen." that the reader fills in.
     */
    public static final List lentDevotions = ListFactory.listOf(new DevotionalDay[]{
            new DevotionalDay(
                    "Set Your Face",
                    "Luke 9:51",
                    "And it came to pass, when the time was come that he should be received up, he stedfastly set his face to go to Jerusalem.",
                    "Lent begins where Jesus' last journey began: in Galilee, with His face set toward Jerusalem. Forty days of walking with Him start with one decision to go.",
                    "Jesus, I set my face to follow You this Lent, all the way to the cross and the empty tomb. Amen.",
                    "As you walk today, tell God one thing you want to leave behind this Lent."
            ),
            new DevotionalDay(
                    "He Remembers We Are Dust",
                    "Psalm 103:14",
                    "For he knoweth our frame; he remembereth that we are dust.",
                    "The ashes of yesterday aren't meant to shame you. God knows exactly what you're made of, and He still calls you to walk with Him.",
                    "Father, You know how weak I am. Thank You for being patient with me. Amen.",
                    "Walk slowly for a few minutes and thank God for the breath in your lungs."
            ),
            new DevotionalDay(
                    "Rend Your Heart",
                    "Joel 2:13",
                    "And rend your heart, and not your garments, and turn unto the LORD your God: for he is gracious and merciful, slow to anger, and of great kindness, and repenteth him of the evil.",
                    "Lent isn't about looking holy. It's about turning your heart back toward a God who is slow to anger and quick to welcome you home.",
                    "Lord, turn my heart toward You again. I trust Your kindness. Amen.",
                    "With each corner you turn today, pray: \"Lord, I turn back to You.\""
            ),
            new DevotionalDay(
                    "Into the Wilderness",
                    "Matthew 4:1",
                    "Then was Jesus led up of the Spirit into the wilderness to be tempted of the devil.",
                    "Before Jesus did anything public, He spent forty days in the wilderness. Hard places aren't proof God has left you. Sometimes He leads you there to make you strong.",
                    "Jesus, walk with me through my wilderness. Make me strong where I am weak. Amen.",
                    "Notice a quiet, empty place on your walk. Ask God to meet you in the empty places of your life."
            ),
            new DevotionalDay(
                    "Not by Bread Alone",
                    "Matthew 4:4",
                    "But he answered and said, It is written, Man shall not live by bread alone, but by every word that proceedeth out of the mouth of God.",
                    "Jesus answered temptation with Scripture. What you feed your soul matters as much as what you feed your body.",
                    "Lord, feed me with Your Word today. Let it be enough for me. Amen.",
                    "Pick one verse from this week and repeat it in step with your walking."
            ),
            new DevotionalDay(
                    "Follow Me",
                    "Matthew 4:19",
                    "And he saith unto them, Follow me, and I will make you fishers of men.",
                    "By the Sea of Galilee, Jesus called fishermen with two words: follow me. He didn't hand them a plan, just an invitation to walk with Him.",
                    "Jesus, I'll follow You today, even when I can't see where the road goes. Amen.",
                    "Pray for one person you'd love to walk with you in faith."
            ),
            new DevotionalDay(
                    "Our Father",
                    "Matthew 6:9",
                    "After this manner therefore pray ye, Our Father which art in heaven, Hallowed be thy name.",
                    "Jesus taught His friends to pray to God as Father. You don't need fancy words to come close, only honest ones.",
                    "Our Father, hallowed be Your name. Your kingdom come in my life today. Amen.",
                    "Pray the Lord's Prayer slowly as you walk, one line per block or one line per minute."
            ),
            new DevotionalDay(
                    "Where Your Treasure Is",
                    "Matthew 6:21",
                    "For where your treasure is, there will your heart be also.",
                    "What we spend our time and money on shows what we love. Lent is a good time to look honestly and choose again.",
                    "Lord, be my treasure. Loosen my grip on what I can't keep. Amen.",
                    "As you pass homes and shops, thank God for one thing money can't buy."
            ),
            new DevotionalDay(
                    "Enough for Today",
                    "Matthew 6:34",
                    "Take therefore no thought for the morrow: for the morrow shall take thought for the things of itself. Sufficient unto the day is the evil thereof.",
                    "Worry borrows trouble from a day that hasn't come. Jesus gives you today, and grace for today.",
                    "Father, I give You tomorrow. Help me walk well in today. Amen.",
                    "Each time a worry comes up on your walk, hand it to God and take the next step."
            ),
            new DevotionalDay(
                    "Ask, Seek, Knock",
                    "Matthew 7:7",
                    "Ask, and it shall be given you; seek, and ye shall find; knock, and it shall be opened unto you:",
                    "Jesus invites persistence. Keep asking, keep seeking, keep knocking. Your Father loves to be asked.",
                    "Lord, here is what I'm asking for today. I trust You with the answer. Amen.",
                    "Name one request to God for every door you pass."
            ),
            new DevotionalDay(
                    "Peace, Be Still",
                    "Mark 4:39",
                    "And he arose, and rebuked the wind, and said unto the sea, Peace, be still. And the wind ceased, and there was a great calm.",
                    "The storm on the Sea of Galilee frightened even fishermen. One word from Jesus calmed it. He's in the boat with you too.",
                    "Jesus, speak peace to the storm in me today. Amen.",
                    "Breathe in for four steps and out for four steps, praying \"Peace, be still.\""
            ),
            new DevotionalDay(
                    "Come and Rest",
                    "Matthew 11:28",
                    "Come unto me, all ye that labour and are heavy laden, and I will give you rest.",
                    "It's Sunday, a day for rest. Jesus doesn't only call you to walk; He calls you to rest in Him.",
                    "Jesus, I bring You what is heavy. Give me Your rest. Amen.",
                    "Take a gentle walk today. Let it be a walk of rest, not of effort."
            ),
            new DevotionalDay(
                    "Go in Peace",
                    "Mark 5:34",
                    "And he said unto her, Daughter, thy faith hath made thee whole; go in peace, and be whole of thy plague.",
                    "A woman pushed through a crowd just to touch Jesus' clothes. He stopped everything to call her daughter. You are never just part of the crowd to Him.",
                    "Jesus, I reach for You today. Make me whole. Amen.",
                    "Pray for someone who is sick and tired of waiting for healing."
            ),
            new DevotionalDay(
                    "The Bread of Life",
                    "John 6:35",
                    "And Jesus said unto them, I am the bread of life: he that cometh to me shall never hunger; and he that believeth on me shall never thirst.",
                    "Jesus fed five thousand by the lake, then told them He was the bread they really needed. What are you hungry for today?",
                    "Jesus, You are the bread I need. Satisfy my soul. Amen.",
                    "If you pass a bakery, shop or kitchen, pray for families who don't have enough to eat."
            ),
            new DevotionalDay(
                    "Be Not Afraid",
                    "Matthew 14:27",
                    "But straightway Jesus spake unto them, saying, Be of good cheer; it is I; be not afraid.",
                    "Jesus came to His friends walking on the water in the dark. The thing that scared them was Him coming close.",
                    "Jesus, when I'm afraid, help me hear You say, \"It is I.\" Amen.",
                    "Walk somewhere near water if you can, and remember who walks with you."
            ),
            new DevotionalDay(
                    "Who Do You Say I Am?",
                    "Matthew 16:15-16",
                    "He saith unto them, But whom say ye that I am? And Simon Peter answered and said, Thou art the Christ, the Son of the living God.",
                    "Everyone had opinions about Jesus. He asked His friends for their own answer. Faith becomes yours when you answer for yourself.",
                    "Jesus, You are the Christ, the Son of the living God. You are my Lord. Amen.",
                    "Say out loud, or in your heart, who Jesus is to you as you walk."
            ),
            new DevotionalDay(
                    "Take Up Your Cross",
                    "Luke 9:23",
                    "And he said to them all, If any man will come after me, let him deny himself, and take up his cross daily, and follow me.",
                    "Following Jesus is a daily walk, not a one-time decision. Every day there's a small way to put others first.",
                    "Lord, show me today's cross, and help me carry it with love. Amen.",
                    "Look for one small sacrifice you can make for someone today."
            ),
            new DevotionalDay(
                    "Hear Him",
                    "Luke 9:35",
                    "And there came a voice out of the cloud, saying, This is my beloved Son: hear him.",
                    "On the mountain, the Father spoke only a few words: this is my Son; listen to Him. So much noise competes for your attention. Today, listen.",
                    "Father, quiet the noise around me so I can hear Your Son. Amen.",
                    "Walk part of today without headphones, listening for God."
            ),
            new DevotionalDay(
                    "Like a Child",
                    "Mark 10:14",
                    "But when Jesus saw it, he was much displeased, and said unto them, Suffer the little children to come unto me, and forbid them not: for of such is the kingdom of God.",
                    "The disciples thought children were a distraction. Jesus said they were the picture of His kingdom: trusting, open and close.",
                    "Jesus, give me a child's trust in You. Bless the children in my life. Amen.",
                    "Pray for the children you know by name as you walk."
            ),
            new DevotionalDay(
                    "Seventy Times Seven",
                    "Matthew 18:21-22",
                    "Then came Peter to him, and said, Lord, how oft shall my brother sin against me, and I forgive him? till seven times? Jesus saith unto him, I say not unto thee, Until seven times: but, Until seventy times seven.",
                    "Forgiveness isn't a score you keep. It's a road you keep walking, one choice at a time.",
                    "Lord, help me forgive the person I'm thinking of right now. Amen.",
                    "With each step, release a little of a hurt you've been carrying."
            ),
            new DevotionalDay(
                    "Love God, Love Your Neighbor",
                    "Luke 10:27",
                    "And he answering said, Thou shalt love the Lord thy God with all thy heart, and with all thy soul, and with all thy strength, and with all thy mind; and thy neighbour as thyself.",
                    "Jesus answered a lawyer's question with the story of the Good Samaritan. Your neighbor is whoever is in front of you and needs help.",
                    "Lord, open my eyes to the neighbor who needs me today. Amen.",
                    "Smile at, greet or help one person on your walk today."
            ),
            new DevotionalDay(
                    "The Good Part",
                    "Luke 10:41-42",
                    "And Jesus answered and said unto her, Martha, Martha, thou art careful and troubled about many things: But one thing is needful: and Mary hath chosen that good part, which shall not be taken away from her.",
                    "Martha was busy serving; Mary sat at Jesus' feet. Being busy for God can crowd out being with God.",
                    "Jesus, I set aside my list for a while. I just want to be with You. Amen.",
                    "Stop for one minute during your walk and simply be still with God."
            ),
            new DevotionalDay(
                    "You Are Known",
                    "Luke 12:7",
                    "But even the very hairs of your head are all numbered. Fear not therefore: ye are of more value than many sparrows.",
                    "God keeps count of what no one else notices. If He knows the number of hairs on your head, He knows what you're carrying.",
                    "Father, thank You for knowing me completely and loving me anyway. Amen.",
                    "Watch for birds on your walk, and remember how much more you are worth to God."
            ),
            new DevotionalDay(
                    "Consider the Lilies",
                    "Luke 12:27",
                    "Consider the lilies how they grow: they toil not, they spin not; and yet I say unto you, that Solomon in all his glory was not arrayed like one of these.",
                    "Jesus pointed at flowers to teach about trust. Creation is full of reminders that God provides.",
                    "Lord, You care for the flowers. I trust You to care for me. Amen.",
                    "Stop and really look at one plant or flower today, and thank God for it."
            ),
            new DevotionalDay(
                    "The One Who Was Lost",
                    "Luke 15:4",
                    "What man of you, having an hundred sheep, if he lose one of them, doth not leave the ninety and nine in the wilderness, and go after that which is lost, until he find it?",
                    "God doesn't give up on the one who wandered away. If that's you, He's already looking for you.",
                    "Good Shepherd, find the ones I love who have wandered from You. Amen.",
                    "Pray by name for someone far from God."
            ),
            new DevotionalDay(
                    "The Father Ran",
                    "Luke 15:20",
                    "And he arose, and came to his father. But when he was yet a great way off, his father saw him, and had compassion, and ran, and fell on his neck, and kissed him.",
                    "The son had a speech ready. The father didn't wait to hear it; he ran. That's how God welcomes you home.",
                    "Father, thank You for running to meet me. I'm coming home. Amen.",
                    "Walk a little faster for one stretch today and remember the Father who ran."
            ),
            new DevotionalDay(
                    "The One Who Came Back",
                    "Luke 17:15",
                    "And one of them, when he saw that he was healed, turned back, and with a loud voice glorified God,",
                    "Ten were healed; one came back to say thank you. Gratitude turns a blessing into a relationship.",
                    "Lord, thank You for what You've done for me, especially for this: ... Amen.",
                    "Count ten blessings on your walk, one for each of the ten who were healed."
            ),
            new DevotionalDay(
                    "Be Merciful to Me",
                    "Luke 18:13",
                    "And the publican, standing afar off, would not lift up so much as his eyes unto heaven, but smote upon his breast, saying, God be merciful to me a sinner.",
                    "The prayer God heard wasn't the impressive one. It was the honest one. You can pray it too.",
                    "God, be merciful to me, a sinner. Amen.",
                    "Pray this short prayer each time you stop to cross a street."
            ),
            new DevotionalDay(
                    "Strong and Courageous",
                    "Joshua 1:9",
                    "Have not I commanded thee? Be strong and of a good courage; be not afraid, neither be thou dismayed: for the LORD thy God is with thee whithersoever thou goest.",
                    "You're crossing the Jordan today, where Israel once crossed into the promised land. God gave Joshua courage for new ground, and He gives it to you.",
                    "Lord, give me courage for what's ahead. You go with me. Amen.",
                    "Take a route you don't usually walk, and pray for courage in something new."
            ),
            new DevotionalDay(
                    "The Good Shepherd",
                    "John 10:11",
                    "I am the good shepherd: the good shepherd giveth his life for the sheep.",
                    "A hired hand runs when danger comes. The Good Shepherd stays, and gives His life. Jesus is walking toward Jerusalem to do exactly that.",
                    "Jesus, my Shepherd, thank You for laying down Your life for me. Amen.",
                    "Pray Psalm 23 from memory, or as much as you know, while you walk."
            ),
            new DevotionalDay(
                    "The Resurrection and the Life",
                    "John 11:25",
                    "Jesus said unto her, I am the resurrection, and the life: he that believeth in me, though he were dead, yet shall he live:",
                    "Jesus said these words to Martha at her brother's grave, before He called Lazarus out. Death doesn't get the last word.",
                    "Jesus, You are the resurrection and the life. I put my hope in You. Amen.",
                    "Pray for someone grieving a loss this year."
            ),
            new DevotionalDay(
                    "Jesus Wept",
                    "John 11:35",
                    "Jesus wept.",
                    "The shortest verse in the Bible may be the most tender. Jesus knew He would raise Lazarus, and He still cried with His friends. Your tears matter to Him.",
                    "Jesus, thank You for weeping with those who weep. Comfort the hurting today. Amen.",
                    "If you're carrying sorrow, let yourself feel it on this walk, with Jesus beside you."
            ),
            new DevotionalDay(
                    "What Do You Want?",
                    "Mark 10:51",
                    "And Jesus answered and said unto him, What wilt thou that I should do unto thee? The blind man said unto him, Lord, that I might receive my sight.",
                    "Near Jericho, blind Bartimaeus shouted until Jesus stopped. Then Jesus asked him a simple question. He asks you the same one.",
                    "Lord, here is what I want You to do for me: ... Amen.",
                    "Answer Jesus' question honestly as you walk today."
            ),
            new DevotionalDay(
                    "To Serve",
                    "Mark 10:45",
                    "For even the Son of man came not to be ministered unto, but to minister, and to give his life a ransom for many.",
                    "The disciples argued about who was greatest. Jesus, on His way to the cross, showed them greatness looks like serving.",
                    "Jesus, make me a servant like You. Show me who to serve today. Amen.",
                    "Do one helpful thing for someone today, without being asked."
            ),
            new DevotionalDay(
                    "Come Down Today",
                    "Luke 19:5",
                    "And when Jesus came to the place, he looked up, and saw him, and said unto him, Zacchaeus, make haste, and come down; for to day I must abide at thy house.",
                    "Zacchaeus climbed a tree in Jericho just to see Jesus. Jesus stopped, looked up and called him by name.",
                    "Jesus, come to my house today. Make Yourself at home in my life. Amen.",
                    "If you pass a tree on your walk, remember Jesus sees you and calls you by name."
            ),
            new DevotionalDay(
                    "Seeking the Lost",
                    "Luke 19:10",
                    "For the Son of man is come to seek and to save that which was lost.",
                    "Everyone in Jericho had given up on Zacchaeus. Jesus came looking for him. No one is too far gone for Jesus.",
                    "Lord, use me to bring someone home to You. Amen.",
                    "Pray for your city as you walk, street by street."
            ),
            new DevotionalDay(
                    "I Lift My Eyes",
                    "Psalm 121:1-2",
                    "I will lift up mine eyes unto the hills, from whence cometh my help. My help cometh from the LORD, which made heaven and earth.",
                    "The road from Jericho climbs steeply toward Jerusalem. Pilgrims sang this psalm on the way up. Your help comes from the Lord too.",
                    "Lord, my help comes from You. Carry me up the hard climbs. Amen.",
                    "Find a hill or some stairs today, and pray Psalm 121 on the climb."
            ),
            new DevotionalDay(
                    "The Way",
                    "John 14:6",
                    "Jesus saith unto him, I am the way, the truth, and the life: no man cometh unto the Father, but by me.",
                    "When the disciples didn't know the way, Jesus told them He was the way. You don't need a map when you're walking with Him.",
                    "Jesus, You are my way. Lead me to the Father. Amen.",
                    "Walk without planning your route today, and trust God with every turn."
            ),
            new DevotionalDay(
                    "My Peace I Give You",
                    "John 14:27",
                    "Peace I leave with you, my peace I give unto you: not as the world giveth, give I unto you. Let not your heart be troubled, neither let it be afraid.",
                    "You're nearly at Bethany, just over the hill from Jerusalem. Jesus knew what was coming, and still He gave His friends peace.",
                    "Jesus, let Your peace guard my heart this week. Amen.",
                    "Get ready for Holy Week: pray for a heart that is quiet and open."
            ),
            new DevotionalDay(
                    "Palm Sunday",
                    "Matthew 21:9",
                    "And the multitudes that went before, and that followed, cried, saying, Hosanna to the Son of David: Blessed is he that cometh in the name of the Lord; Hosanna in the highest.",
                    "Jesus rode into Jerusalem on a donkey while the crowd waved palms and shouted Hosanna, which means \"save us.\" He came to do exactly that.",
                    "Hosanna, Jesus! Blessed is He who comes in the name of the Lord. Save us. Amen.",
                    "Wave a hand or lift your eyes as you walk, and welcome Jesus as King."
            ),
            new DevotionalDay(
                    "A House of Prayer",
                    "Matthew 21:13",
                    "And said unto them, It is written, My house shall be called the house of prayer; but ye have made it a den of thieves.",
                    "Jesus cleared the temple so people could pray again. He wants to clear what crowds out prayer in your life too.",
                    "Lord, clear out what crowds You out of my heart. Make me a house of prayer. Amen.",
                    "Pray for your church as you walk past any church today."
            ),
            new DevotionalDay(
                    "All She Had",
                    "Mark 12:43",
                    "And he called unto him his disciples, and saith unto them, Verily I say unto you, That this poor widow hath cast more in, than all they which have cast into the treasury:",
                    "Jesus noticed the smallest gift in the temple because it was everything she had. God measures love, not amounts.",
                    "Lord, I give You all I have today, small as it is. Amen.",
                    "Give something today: time, money or kindness, with your whole heart."
            ),
            new DevotionalDay(
                    "A Good Work",
                    "Mark 14:6",
                    "And Jesus said, Let her alone; why trouble ye her? she hath wrought a good work on me.",
                    "In Bethany, a woman poured costly perfume on Jesus. Others called it a waste. Jesus called it beautiful. Love that costs something is never wasted.",
                    "Jesus, may my love for You be extravagant, not careful. Amen.",
                    "Do something generous today that only God will see."
            ),
            new DevotionalDay(
                    "Love One Another",
                    "John 13:34",
                    "A new commandment I give unto you, That ye love one another; as I have loved you, that ye also love one another.",
                    "On the night before He died, Jesus washed His friends' feet, shared bread and wine, and gave them one command: love one another as I have loved you.",
                    "Jesus, thank You for the bread and the cup, and for loving me to the end. Teach me to love like You. Amen.",
                    "Walk slowly tonight and remember Jesus praying in the garden of Gethsemane."
            ),
            new DevotionalDay(
                    "Good Friday",
                    "Luke 23:34",
                    "Then said Jesus, Father, forgive them; for they know not what they do.",
                    "From the cross, Jesus prayed for the people putting Him there. This is the love you've been walking toward all Lent.",
                    "Jesus, thank You for the cross. Thank You for forgiving me. Amen.",
                    "Take a quiet walk today. At three o'clock, stop for a moment of silence."
            ),
            new DevotionalDay(
                    "Waiting at the Tomb",
                    "Lamentations 3:22-23",
                    "It is of the LORD'S mercies that we are not consumed, because his compassions fail not. They are new every morning: great is thy faithfulness.",
                    "Holy Saturday is a day of silence and waiting. The disciples didn't know what tomorrow would bring. You do: morning is coming.",
                    "Lord, in the silence and the waiting, I trust Your faithfulness. Amen.",
                    "Walk at dusk if you can, and watch for tomorrow's morning in your heart."
            )
    });

    // Seven devotions for the week following Easter.
    public static final List easterDevotions = ListFactory.listOf(new DevotionalDay[]{
            new DevotionalDay(
                    "He Is Risen",
                    "Matthew 28:6",
                    "He is not here: for he is risen, as he said. Come, see the place where the Lord lay.",
                    "The tomb is empty! Everything you walked toward through Lent comes to this: Jesus is alive. This week, walk the road where two friends met Him.",
                    "Risen Jesus, You are alive and You are with me. Hallelujah! Amen.",
                    "Walk in the morning light today and celebrate: He is risen!"
            ),
            new DevotionalDay(
                    "He Drew Near",
                    "Luke 24:15",
                    "And it came to pass, that, while they communed together and reasoned, Jesus himself drew near, and went with them.",
                    "Two friends walked away from Jerusalem, heartbroken and confused. Jesus joined them on the road, even though they didn't recognize Him.",
                    "Jesus, walk with me, even when I don't recognize You. Amen.",
                    "Invite a friend to walk with you, and talk about what God is doing."
            ),
            new DevotionalDay(
                    "All the Scriptures",
                    "Luke 24:27",
                    "And beginning at Moses and all the prophets, he expounded unto them in all the scriptures the things concerning himself.",
                    "On a seven-mile walk, Jesus taught the whole Bible, and every page pointed to Him.",
                    "Lord, open the Scriptures to me, and show me Jesus on every page. Amen.",
                    "Listen to a Bible passage on your walk today."
            ),
            new DevotionalDay(
                    "Abide With Us",
                    "Luke 24:29",
                    "But they constrained him, saying, Abide with us: for it is toward evening, and the day is far spent. And he went in to tarry with them.",
                    "As evening came, they begged the stranger to stay. Jesus always says yes to that prayer.",
                    "Jesus, stay with me. It's toward evening, and I need You. Amen.",
                    "Take an evening walk and invite Jesus into your home tonight."
            ),
            new DevotionalDay(
                    "Known in the Breaking of Bread",
                    "Luke 24:30-31",
                    "And it came to pass, as he sat at meat with them, he took bread, and blessed it, and brake it, and gave to them. And their eyes were opened, and they knew him; and he vanished out of their sight.",
                    "They recognized Jesus when He broke the bread, just as He had at the Last Supper. He often shows Himself in ordinary moments.",
                    "Lord, open my eyes to see You in my ordinary days. Amen.",
                    "Share a meal with someone this week and thank God together."
            ),
            new DevotionalDay(
                    "Hearts on Fire",
                    "Luke 24:32",
                    "And they said one to another, Did not our heart burn within us, while he talked with us by the way, and while he opened to us the scriptures?",
                    "Looking back, they realized their hearts had been burning the whole way. God is often at work before we notice.",
                    "Jesus, set my heart on fire for You again. Amen.",
                    "Think back over your walks this Lent and Easter: where was God at work?"
            ),
            new DevotionalDay(
                    "The Lord Is Risen Indeed",
                    "Luke 24:33-34",
                    "And they rose up the same hour, and returned to Jerusalem, and found the eleven gathered together, and them that were with them, Saying, The Lord is risen indeed, and hath appeared to Simon.",
                    "They couldn't wait until morning. They walked all the way back to Jerusalem that night to tell the others. Good news makes you walk fast.",
                    "Lord, give me courage to tell someone what You've done. You are risen indeed! Amen.",
                    "Tell one person this week why Easter matters to you."
            )
    });
}
