/*
 * Holds a fixed, in-memory song catalog in three lists, each built once when the class
 * initializes, and offers helpers over those entries. Each SongInfo carries an id, title,
 * description, scripture reference, an integer, an ordered theme list and a second integer.
 * songsWithTheme filters the main list by theme and sorts it. addWeight turns a theme's position
 * in a song's list into a weighted score and adds it to a shared accumulator. sungTrack and
 * worshipTrack turn a song's id into a PlayableTrack that points at an audio asset path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Cannot be instantiated directly; every member is static and is reached through the class name.
 */
public abstract class SongCatalog {

  static {
    // Ten primary songs, and the only list that songsWithTheme searches. Theme order in each entry
    // matters, because addWeight scores the first listed theme at full weight, the second at 0.7
    // and any later one at 0.4.
    mainSongs = ListUtilsKt.listOf(new SongInfo[]{
        new SongInfo("the_battle_is_not_mine", "The Battle Is Not Mine", "A song for the fight you're in tonight", "2 Chronicles 20:15", 3, ListUtilsKt.listOf(new Theme[]{Theme.URGE, Theme.ANXIOUS, Theme.HOPE}), 227)
      , new SongInfo("midnight_praise", "Midnight Praise", "For the long hours when sleep won't come", "Acts 16:25", 3, ListUtilsKt.listOf(new Theme[]{Theme.NIGHT, Theme.URGE, Theme.GRIEF}), 234)
      , new SongInfo("hold_up_my_arms", "Hold Up My Arms", "You were never meant to fight this alone", "Exodus 17:12", 2, ListUtilsKt.listOf(new Theme[]{Theme.ACCOUNTABILITY, Theme.URGE, Theme.LONELY}), 238)
      , new SongInfo("remember_me", "Remember Me", "Mercy for the one who has fallen", "Luke 23:42", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.SHAME, Theme.HOPE}), 268)
      , new SongInfo("a_second_time", "A Second Time", "Failure is not your name", "Jonah 3:1", 3, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.SHAME, Theme.HOPE}), 224)
      , new SongInfo("he_called_my_name", "He Called My Name", "You are known, not just your mistakes", "Isaiah 43:1", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.LONELY, Theme.HOPE}), 232)
      , new SongInfo("he_sat_down_beside_me", "He Sat Down Beside Me", "For lonely and heavy days", "Psalm 34:18", 2, ListUtilsKt.listOf(new Theme[]{Theme.LONELY, Theme.GRIEF, Theme.ANXIOUS}), 229)
      , new SongInfo("count_the_stars", "Count the Stars", "A promise to hold on to while you wait", "Genesis 15:5", 2, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.ANXIOUS, Theme.NIGHT}), 243)
      , new SongInfo("manna_in_the_morning", "Manna in the Morning", "Enough for today, when money is tight", "Exodus 16:4", 3, ListUtilsKt.listOf(new Theme[]{Theme.MONEY_WORK, Theme.MORNING, Theme.ANXIOUS}), 247)
      , new SongInfo("water_into_wine", "Water Into Wine", "For a marriage running dry", "John 2:1-11", 2, ListUtilsKt.listOf(new Theme[]{Theme.MARRIAGE, Theme.HOPE}), 224)
    });

    // Sized for exactly 32 entries and filled slot by slot. Every index 0–31 is assigned below,
    // and any index left unassigned would reach remixSongs as null.
    SongInfo[] remix = new SongInfo[32];

    // Entries come in pairs: an original id and a "_2" id with the same description, reference and
    // themes, differing in title suffix and final integer. Ids must stay distinct, because the id
    // is reused verbatim in the track id and asset path.
    SongInfo songInfo  =
    //       REMIX SONGS 32 SONGS
    new SongInfo("you_cannot_run", "You Cannot Run", "Jonah, and the God who comes after you", "Jonah 1–2", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.HOPE}), 165)
    ;
     remix[0] = songInfo;

    SongInfo songInfo2  =
    new SongInfo("you_cannot_run_2", "You Cannot Run (Remix)", "Jonah, and the God who comes after you", "Jonah 1–2", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.HOPE}), 152)
    ;
     remix[1] = songInfo2;

    SongInfo songInfo3 =
    new SongInfo("i_will_arise", "I Will Arise", "The prodigal son comes home", "Luke 15:18", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.AFTER_SLIP}), 149)
    ;
    remix[2] = songInfo3;

    SongInfo songInfo4 =
    new SongInfo("i_will_arise_2", "I Will Arise (Remix)", "The prodigal son comes home", "Luke 15:18", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.AFTER_SLIP}), 153)
    ;
    remix[3] = songInfo4;

    SongInfo songInfo5 =
    new SongInfo("stand_still_and_see", "Stand Still and See", "God makes a way through the Red Sea", "Exodus 14:13", 3, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.HOPE}), 149)
    ;
    remix[4] = songInfo5;

    SongInfo songInfo6 =
    new SongInfo("stand_still_and_see_2", "Stand Still and See (Remix)", "God makes a way through the Red Sea", "Exodus 14:13", 3, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.HOPE}), 153)
    ;
    remix[5] = songInfo6;

    SongInfo songInfo7  =
    new SongInfo("by_grace_alone", "By Grace Alone", "Saved by grace, not by trying harder", "Ephesians 2:8", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.HOPE}), 95)
    ;
    remix[6] = songInfo7;

    SongInfo songInfo8  =
    new SongInfo("by_grace_alone_2", "By Grace Alone (Remix)", "Saved by grace, not by trying harder", "Ephesians 2:8", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.HOPE}), 94)
    ;
    remix[7] = songInfo8;

    SongInfo songInfo9  =
    new SongInfo("o_boundless_grace", "O Boundless Grace", "Grace that is enough when you are weak", "2 Corinthians 12:9", 1, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.AFTER_SLIP}), 120)
    ;
    remix[8] = songInfo9;

    SongInfo songInfo10  =
    new SongInfo("o_boundless_grace_2", "O Boundless Grace (Remix)", "Grace that is enough when you are weak", "2 Corinthians 12:9", 1, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.AFTER_SLIP}), 113)
    ;
    remix[9] = songInfo10;

    SongInfo songInfo11  =
    new SongInfo("come_home_today", "Come Home Today", "The Father runs to meet you", "Luke 15:20", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.SHAME}), 147)
    ;
    remix[10] = songInfo11;

    SongInfo songInfo12  =
    new SongInfo("come_home_today_2", "Come Home Today (Remix)", "The Father runs to meet you", "Luke 15:20", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.SHAME}), 188)
    ;
    remix[11] = songInfo12;

    SongInfo songInfo13  =
    new SongInfo("i_lift_my_eyes", "I Lift My Eyes Unto the Hills", "Where your help comes from", "Psalm 121:1-2", 1, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.MORNING}), 138)
    ;
    remix[12] = songInfo13;

    SongInfo songInfo14  =
    new SongInfo("i_lift_my_eyes_2", "I Lift My Eyes Unto the Hills (Remix)", "Where your help comes from", "Psalm 121:1-2", 1, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.MORNING}), 140)
    ;
    remix[13] = songInfo14;

    SongInfo songInfo15  =
    new SongInfo("around_the_table", "Around the Table", "Family, bread and thanks together", "Acts 2:46", 2, ListUtilsKt.listOf(new Theme[]{Theme.MARRIAGE, Theme.LONELY}), 147)
    ;
    remix[14] = songInfo15;

    SongInfo songInfo16  =
    new SongInfo("around_the_table_2", "Around the Table (Remix)", "Family, bread and thanks together", "Acts 2:46", 2, ListUtilsKt.listOf(new Theme[]{Theme.MARRIAGE, Theme.LONELY}), 115)
    ;
    remix[15] = songInfo16;

    SongInfo songInfo17  =
    new SongInfo("the_lions_roared", "The Lions Roared", "Daniel in the den, and the God who shut their mouths", "Daniel 6:22", 3, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.URGE}), 189)
    ;
    remix[16] = songInfo17;

    SongInfo songInfo18  =
    new SongInfo("the_lions_roared_2", "The Lions Roared (Remix)", "Daniel in the den, and the God who shut their mouths", "Daniel 6:22", 3, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.URGE}), 167)
    ;
    remix[17] = songInfo18;

    SongInfo songInfo19  =
    new SongInfo("the_ark_of_mercy", "The Ark of Mercy", "Noah, and the God who shuts you in safe", "Genesis 7–8", 1, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.ANXIOUS}), 148)
    ;
    remix[18] = songInfo19;

    SongInfo songInfo20  =
    new SongInfo("the_ark_of_mercy_2", "The Ark of Mercy (Remix)", "Noah, and the God who shuts you in safe", "Genesis 7–8", 1, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.ANXIOUS}), 130)
    ;
    remix[19] = songInfo20;

    SongInfo songInfo21  =
    new SongInfo("through_the_sea", "Through the Sea", "God walks you through the water, not around it", "Exodus 14:21–22", 3, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.HOPE}), 155)
    ;
    remix[20] = songInfo21;

    SongInfo songInfo22  =
    new SongInfo("through_the_sea_2", "Through the Sea (Remix)", "God walks you through the water, not around it", "Exodus 14:21–22", 3, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.HOPE}), 128)
    ;
    remix[21] = songInfo22;

    SongInfo songInfo23  =
    new SongInfo("the_battle_is_the_lords", "The Battle Is the Lord's", "David, and the fight that was never yours alone", "1 Samuel 17:47", 3, ListUtilsKt.listOf(new Theme[]{Theme.URGE, Theme.ANXIOUS}), 112)
    ;
    remix[22] = songInfo23;

    SongInfo songInfo24  =
    new SongInfo("the_battle_is_the_lords_2", "The Battle Is the Lord's (Remix)", "David, and the fight that was never yours alone", "1 Samuel 17:47", 3, ListUtilsKt.listOf(new Theme[]{Theme.URGE, Theme.ANXIOUS}), 104)
    ;
    remix[23] = songInfo24;

    SongInfo songInfo25  =
    new SongInfo("in_the_lions_den", "In the Lion's Den", "Daniel, and the peace of the one God keeps", "Daniel 6:16–22", 2, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.URGE}), 150)
    ;
    remix[24] = songInfo25;

    SongInfo songInfo26  =
    new SongInfo("in_the_lions_den_2", "In the Lion's Den (Remix)", "Daniel, and the peace of the one God keeps", "Daniel 6:16–22", 2, ListUtilsKt.listOf(new Theme[]{Theme.ANXIOUS, Theme.URGE}), 166)
    ;
    remix[25] = songInfo26;

    SongInfo songInfo27  =
    new SongInfo("the_father_ran", "The Father Ran", "The prodigal son, and the father who ran", "Luke 15:20", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.SHAME}), 145)
    ;
    remix[26] = songInfo27;

    SongInfo songInfo28  =
    new SongInfo("the_father_ran_2", "The Father Ran (Remix)", "The prodigal son, and the father who ran", "Luke 15:20", 2, ListUtilsKt.listOf(new Theme[]{Theme.AFTER_SLIP, Theme.SHAME}), 148)
    ;
    remix[27] = songInfo28;

    SongInfo songInfo29  =
    new SongInfo("out_of_the_deep", "Out of the Deep (Jonah)", "Crying out from the deep, and being heard", "Jonah 2:2", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.HOPE}), 159)
    ;
    remix[28] = songInfo29;

    SongInfo songInfo30  =
    new SongInfo("out_of_the_deep_2", "Out of the Deep (Jonah) (Remix)", "Crying out from the deep, and being heard", "Jonah 2:2", 2, ListUtilsKt.listOf(new Theme[]{Theme.SHAME, Theme.HOPE}), 153)
    ;
    remix[29] = songInfo30;

    SongInfo songInfo31  =
    new SongInfo("whither_thou_goest", "Whither Thou Goest (Ruth)", "Loyal love that stays when everything else leaves", "Ruth 1:16", 1, ListUtilsKt.listOf(new Theme[]{Theme.LONELY, Theme.MARRIAGE}), 150)
    ;
    remix[30] = songInfo31;

    SongInfo songInfo32  =
    new SongInfo("whither_thou_goest_2", "Whither Thou Goest (Ruth) (Remix)", "Loyal love that stays when everything else leaves", "Ruth 1:16", 1, ListUtilsKt.listOf(new Theme[]{Theme.LONELY, Theme.MARRIAGE}), 155)
    ;
    remix[31] = songInfo32;


    // Built only after all 32 slots are filled, so the list sees the complete array.
    remixSongs = ListUtilsKt.listOf(remix);

    // Nine further entries kept apart from mainSongs, so they never appear in songsWithTheme.
    // that_bright_morning has a third variant, with the id suffix "_3".
    List list = ListUtilsKt.listOf(new SongInfo[]{
         new SongInfo("every_breath_is_praise", "Every Breath Is Praise", "Let everything that has breath praise the Lord", "Psalm 150:6", 3, ListUtilsKt.listOf(new Theme[]{Theme.MORNING, Theme.HOPE}), 215),
         new SongInfo("every_breath_is_praise_2", "Every Breath Is Praise (Remix)", "Let everything that has breath praise the Lord", "Psalm 150:6", 3, ListUtilsKt.listOf(new Theme[]{Theme.MORNING, Theme.HOPE}), 218),
         new SongInfo("kings_highway", "Moving On Up the King's Highway", "Walking the road home with God", "Isaiah 35:8", 3, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.MORNING}), 132),
         new SongInfo("kings_highway_2", "Moving On Up the King's Highway (Remix)", "Walking the road home with God", "Isaiah 35:8", 3, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.MORNING}), 136),
         new SongInfo("that_bright_morning",     "That Bright Morning", "No more tears on that day", "Revelation 21:4", 2, ListUtilsKt.listOf(new Theme[]{Theme.GRIEF, Theme.HOPE}), 135),
         new SongInfo("that_bright_morning_2",   "That Bright Morning (Remix)", "No more tears on that day", "Revelation 21:4", 2, ListUtilsKt.listOf(new Theme[]{Theme.GRIEF, Theme.HOPE}), 135),
         new SongInfo("that_bright_morning_3",   "That Bright Morning (Remix 2)", "No more tears on that day", "Revelation 21:4", 2, ListUtilsKt.listOf(new Theme[]{Theme.GRIEF, Theme.HOPE}), 149),
         new SongInfo("ebenezer_thus_far", "Ebenezer, Thus Far", "Hitherto hath the Lord helped us", "1 Samuel 7:12", 2, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.MONEY_WORK}), 168),
         new SongInfo("ebenezer_thus_far_2", "Ebenezer, Thus Far (Remix)", "Hitherto hath the Lord helped us", "1 Samuel 7:12", 2, ListUtilsKt.listOf(new Theme[]{Theme.HOPE, Theme.MONEY_WORK}), 176)
    });
    // The field is final, so this is its only assignment.
    laterSongs = list;
  }

  /**
   * Adds a position-weighted share of base to pacer.element when the song has the theme, and does
   * nothing otherwise. Because pacer is a shared DoubleRef, callers can run this for several
   * themes or songs and read one running total. Example: for themes [SHAME, LONELY, HOPE], theme
   * HOPE gives index 2, so a base of 2.0 adds 0.8; LONELY would add 1.4.
   */
  public static final void addWeight(SongInfo song, kotlin.jvm.internal.Ref.DoubleRef pacer, Theme theme, double base) {
    // indexOf returns the first match, so a theme repeated in a list is scored by its earliest
    // position only.
    int index = song.themes.indexOf(theme);
    // A theme absent from the song yields -1, which leaves the total unchanged.
    if (index < 0) {
      return;
    }
    // earlier themes in the song's list weigh more
    double multiplier;
    switch (index) {
      case 0:
        multiplier = 1.0;
        break;
      case 1:
        multiplier = 0.7;
        break;
      // Covers every index from 2 upward. The catalog's theme lists hold at most three themes, so
      // here it applies only to the third.
      default:
        multiplier = 0.4;
        break;
    }
    // Accumulates rather than assigns, so the result depends on the value pacer held before the
    // call.
    pacer.element += base * multiplier;
  }

  /**
   * Builds a track whose id is the song id prefixed with "sung:". For example, midnight_praise
   * becomes "sung:midnight_praise" with asset path "music/midnight_praise.m4a". It shares that
   * asset path with worshipTrack for the same song, and only the id prefix tells the two apart.
   */
  public static final PlayableTrack sungTrack(SongInfo song) {
    String idStr = "sung:" + song.id;
    String pathsStr = "music/" + song.id + ".m4a";
    return new PlayableTrack(idStr, song.title, song.description, new AssetPath(pathsStr));
  }

  /**
   * Returns the main-list songs tagged with theme, ordered by the comparator MapMapper built from
   * the theme and 23. Remix and later songs are never included, and a theme that no main song
   * carries gives an empty list. Example: Theme.NIGHT matches midnight_praise and count_the_stars,
   * which are then sorted.
   */
  public static final List songsWithTheme(Theme theme) {
    Iterable mainSongs1 = (Iterable) mainSongs;

    ArrayList themedSongs = new ArrayList<>();

    // A plain filter that keeps catalog order before sorting. Kotlin's sortedWith is stable, so
    // songs the comparator ranks equal keep that order.
    for (Object obj9 : mainSongs1) {
      Object p2 = obj9;
      SongInfo s = (SongInfo) p2;
      boolean some = s.themes.contains(theme);
      if (some) {
        themedSongs.add(p2);
      }
    }

    List arrayTheme = themedSongs;

    // sortedWith leaves themedSongs untouched and returns a new sorted list.
    return kotlin.collections.CollectionsKt.sortedWith((Iterable) arrayTheme, new MapMapper(theme, 23));
  }

  /**
   * Assigned in the static block above. That block may assign before this declaration because Java
   * allows simple assignment to a static field declared later in the class.
   */
  public static final List mainSongs;
  public static final List remixSongs;
  public static final List laterSongs;

  /**
   * Uses the same asset path as sungTrack, but with the "worship:" prefix in the track id, so both
   * tracks for one song can coexist under distinct ids.
   */
  public static final PlayableTrack worshipTrack(SongInfo song) {
    String idStr = "worship:" + song.id;
    String pathsStr = "music/" + song.id + ".m4a";
    return new PlayableTrack(idStr, song.title, song.description, new AssetPath(pathsStr));
  }
}
