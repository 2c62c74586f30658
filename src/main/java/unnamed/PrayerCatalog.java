/*
 * Supplies fixed prayer texts and heading lines, keyed by LocationKind, for places a user passes.
 * Two maps are built once when the class loads, one with longer prayers and one with brief wishes,
 * and prayersFor picks between them from a single flag. passingLine builds the heading for a place
 * from its kind and an optional name. Nothing here replaces the {place} placeholder, so a caller
 * must put the place name into the chosen text. The class is abstract and has only static members,
 * so it is used without an instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * Prayer texts per location kind: a full prayer set and a shorter set of wishes. Every text carries a
 * {place} placeholder for the name of the place.
 */
public abstract class PrayerCatalog {

    /**
     * Holds eighteen kinds, from HOSPITAL to HOMES, with one to three prayers each. LIBRARY and
     * COMMUNITY have a single text in a singleton list, and HOSPITAL, SCHOOL, CHURCH, STREET and
     * HOMES have three. The HOMES texts carry no {place} placeholder and speak of the homes the
     * user is passing, so substituting a name leaves them unchanged. The SHELTER texts use the
     * placeholder as a subject, as in 'everyone {place} serves', so the name must read as the
     * place itself. The NON-NLS markers tell string-externalization tooling to leave these
     * literals inline.
     */
    public static final Map<LocationKind, List<String>> FULL = MapUtils.fromPairs(
            new Pair<>(LocationKind.HOSPITAL, ListUtils.asList(
                    "Lord, You are the God who heals. Be near every patient in {place}, comfort the frightened, and give the nurses and doctors strength and skill. Amen.", //$NON-NLS-1$
                    "Father, bring Your peace to the families waiting in {place}. Guide every hand that treats, and let healing come. Amen.", //$NON-NLS-1$
                    "Jesus, You touched the sick and made them whole. Touch those in pain in {place} today, and refresh the staff on their long shifts. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CARE, ListUtils.asList(
                    "Father, be close to the older people at {place}. Let no one there feel forgotten, and give the carers patience and joy. Amen.", //$NON-NLS-1$
                    "Lord, thank You for every long life lived at {place}. Ease their pain, quiet their worries, and send them visitors and kindness. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.SHELTER, ListUtils.asList(
                    "Lord, You care for the poor and the hungry. Provide for everyone {place} serves, bless the volunteers, and open the way to a safe home. Amen.", //$NON-NLS-1$
                    "Father, let everyone who comes to {place} today be met with dignity, a warm meal and real hope. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.SCHOOL, ListUtils.asList(
                    "Lord, bless the teachers and children at {place}. Give the teachers patience and joy, and keep every child safe, seen and loved. Amen.", //$NON-NLS-1$
                    "Father, fill {place} with wisdom and kindness. Protect the children on their way in and out, and strengthen everyone who cares for them. Amen.", //$NON-NLS-1$
                    "Jesus, You welcomed the little children. Be with the pupils of {place}: guard their hearts, open their minds, and let them know they are loved. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.NURSERY, ListUtils.asList(
                    "Lord, hold the little ones at {place} close. Give their carers gentle hands and patient hearts, and keep every child safe today. Amen.", //$NON-NLS-1$
                    "Father, thank You for the children at {place}. Let them grow in laughter and love, and give their parents peace while they are apart. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.COLLEGE, ListUtils.asList(
                    "Lord, guide the students at {place}. Steady the anxious, give clarity to those studying, and help each one find purpose and good friends. Amen.", //$NON-NLS-1$
                    "Father, give the teachers and researchers at {place} wisdom, and let what is learned there serve the world. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CHURCH, ListUtils.asList(
                    "Lord, bless {place}: its pastor, its people and its neighbors. Make it a light on this street and a home for anyone who walks in. Amen.", //$NON-NLS-1$
                    "Father, pour out Your Spirit on {place}. Unite the congregation in love, and let this neighborhood see Jesus in them. Amen.", //$NON-NLS-1$
                    "Jesus, You are building Your church. Strengthen {place} to serve the hurting and welcome the lonely. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.RESCUE, ListUtils.asList(
                    "Lord, protect the firefighters and paramedics at {place}. Keep them safe on every call, and give them courage, calm and rest. Amen.", //$NON-NLS-1$
                    "Father, thank You for those who run toward danger. Bring everyone at {place} home safely at the end of their shift. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.POLICE, ListUtils.asList(
                    "Lord, protect the officers at {place} and the people they serve. Give them wisdom, fairness and courage, and bring justice and peace to this community. Amen.", //$NON-NLS-1$
                    "Father, let {place} be where the hurting find help and the wronged find justice. Keep its officers safe and honest. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.PRISON, ListUtils.asList(
                    "Lord, remember those inside {place}. Bring hope and change to every heart, comfort to their families, and integrity to the staff. Amen.", //$NON-NLS-1$
                    "Jesus, You came to set captives free. Meet the people in {place} with mercy, and give them a real second chance. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CIVIC, ListUtils.asList(
                    "Father, give wisdom to those who serve at {place}. Let them lead honestly and fairly, and seek the good of everyone in this city. Amen.", //$NON-NLS-1$
                    "Lord, we pray for all in authority. Let the decisions made at {place} bring justice and peace to this community. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CLINIC, ListUtils.asList(
                    "Lord, bless {place} and everyone who comes through its doors today. Give the staff wisdom and kindness, and bring healing and good news. Amen.", //$NON-NLS-1$
                    "Father, comfort everyone waiting at {place} for an answer, and let them leave with hope. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.LIBRARY, Collections.singletonList(
                    "Lord, bless {place} and everyone who reads and learns there. Let it be a safe, quiet place for curious minds and lonely hearts. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.COMMUNITY, Collections.singletonList(
                    "Lord, let {place} bring neighbors together. Bless the people who run it and the groups that meet there. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.MARKET, ListUtils.asList(
                    "Lord, bless the workers at {place} on their long shifts. Provide for every family that shops there, and let no one go hungry. Amen.", //$NON-NLS-1$
                    "Father, thank You for our daily bread. Bless the hands that stock, serve and deliver at {place}. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.PARK, ListUtils.asList(
                    "Father, thank You for {place}. Keep the children who play there safe, draw families close, and let the lonely find a friendly face. Amen.", //$NON-NLS-1$
                    "Lord, Your creation speaks of You. Let everyone who rests in {place} today find peace and fresh strength. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.STREET, ListUtils.asList(
                    "Lord, bless the homes on {place}. Bring peace to every family, comfort to anyone alone, and healing to anyone who is sick. Amen.", //$NON-NLS-1$
                    "Father, I pray for my neighbors on {place}: protect the children, strengthen every marriage, and draw each heart to You. Amen.", //$NON-NLS-1$
                    "Jesus, You know every name behind the doors on {place}. Be their peace today, and help me be a good neighbor. Amen." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.HOMES, ListUtils.asList(
                    "Lord, bless the homes I'm passing. Bring peace to every family, comfort to anyone alone, and healing to anyone who is sick. Amen.", //$NON-NLS-1$
                    "Father, I don't know their names, but You do. Watch over the neighbors around me, and help me love them well. Amen.", //$NON-NLS-1$
                    "Lord, let Your peace rest on this neighborhood: on every home, every child and every tired parent. Amen." //$NON-NLS-1$
            ))
    );

    /**
     * Holds seventeen kinds: every kind in FULL except CHURCH, which has no entry here, so a
     * lookup of CHURCH in this map finds no list. Most kinds have one wish. HOSPITAL, CARE,
     * SHELTER, SCHOOL, STREET and HOMES have two. As in FULL, the HOMES wishes have no {place}
     * placeholder and address the user directly with 'around you'. Adding a kind to one map does
     * not add it to the other.
     */
    public static final Map<LocationKind, List<String>> SHORT = MapUtils.fromPairs(
            new Pair<>(LocationKind.HOSPITAL, ListUtils.asList(
                    "Wishing everyone in {place} comfort and healing, and the nurses and doctors strength for their shift.", //$NON-NLS-1$
                    "May the families waiting in {place} hear good news and have kind people beside them." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CARE, ListUtils.asList(
                    "May the older people at {place} feel remembered and cared for, and may their carers have patience and rest.", //$NON-NLS-1$
                    "Wishing everyone at {place} a visit, a laugh and a gentle day." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.SHELTER, ListUtils.asList(
                    "May everyone {place} serves find a warm meal, a safe bed and someone who treats them with dignity.", //$NON-NLS-1$
                    "Wishing the volunteers at {place} strength, and everyone they help a real way forward." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.SCHOOL, ListUtils.asList(
                    "May the teachers at {place} have patience and joy, and every child there feel safe, seen and loved.", //$NON-NLS-1$
                    "Wishing the children of {place} good friends, curious minds and a safe walk home." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.NURSERY, Collections.singletonList(
                    "May the little ones at {place} feel safe and happy, and their carers have gentle hands and patient hearts." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.COLLEGE, Collections.singletonList(
                    "Wishing the students at {place} calm before their exams, good friends and a sense of purpose." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.RESCUE, Collections.singletonList(
                    "Wishing the crews at {place} safe calls, steady hands and a quiet shift." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.POLICE, Collections.singletonList(
                    "Wishing the officers at {place} a safe shift, and this neighborhood fairness and peace." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.PRISON, Collections.singletonList(
                    "May the people inside {place} find hope and a second chance, and their families comfort." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CIVIC, Collections.singletonList(
                    "May the people who serve at {place} work honestly and fairly for the good of everyone here." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.CLINIC, Collections.singletonList(
                    "Wishing everyone who visits {place} today good news, and the staff kindness and patience." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.LIBRARY, Collections.singletonList(
                    "May {place} be a quiet, welcoming place for curious minds and anyone looking for company." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.COMMUNITY, Collections.singletonList(
                    "May {place} bring neighbors together, and may everyone who helps run it feel thanked." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.MARKET, Collections.singletonList(
                    "Wishing the workers at {place} kind customers and a good rest after their shift." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.PARK, Collections.singletonList(
                    "May the children who play in {place} be safe, and everyone who rests there find a little peace." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.STREET, ListUtils.asList(
                    "May the homes on {place} be peaceful today, and may anyone alone there feel a little less alone.", //$NON-NLS-1$
                    "Wishing every family on {place} a calm day, kind words and good sleep." //$NON-NLS-1$
            )),
            new Pair<>(LocationKind.HOMES, ListUtils.asList(
                    "May the homes around you be peaceful today, and may anyone alone there feel a little less alone.", //$NON-NLS-1$
                    "Wishing every neighbor around you a kind word and a good night's sleep." //$NON-NLS-1$
            ))
    );

    /**
     * The full prayers when {@code fullDepth} is set, otherwise the short wishes.
     */
    public static Map<LocationKind, List<String>> prayersFor(boolean fullDepth) {
        // Returns one of the two shared map fields itself, not a copy, so every caller with the
        // same flag gets the same object. Nothing is filtered or merged, and a kind missing from
        // the chosen map is not filled in from the other. Example:
        // prayersFor(true).get(LocationKind.CHURCH) gives CHURCH's three prayers, while
        // prayersFor(false).get(LocationKind.CHURCH) finds no entry because SHORT lacks that key.
        return fullDepth ? FULL : SHORT;
    }

    /**
     * Heading line for passing a place of the given kind: streets read "On {street}" ("On your street"
     * without a name), nearby homes read "The homes around you", anything else "Passing {place}" or
     * "Passing a {label}" without a name.
     */
    public static String passingLine(LocationKind kind, String place) {
        // A switch on an enum throws NullPointerException when kind is null, so a kind is required
        // even though place may be blank. Only STREET and HOMES get their own wording.
        switch (kind) {
            // STREET is the only kind that falls back to a fixed phrase instead of the kind's
            // label when no name is given.
            case STREET:
                // Example: STREET with 'Elm Road' gives 'On Elm Road', and STREET with a blank
                // place gives 'On your street'. A non-blank name is joined as given, with no
                // trimming.
                return "On " + (StringUtils.isBlank(place) ? "your street" : place);
            case HOMES:
                // The place argument is ignored here, so the heading is the same whatever name is
                // passed.
                return "The homes around you";
            // Covers every kind other than STREET and HOMES, including a kind that has texts in
            // only one of the two maps.
            default:
                // Example: PARK with 'Oak Park' gives 'Passing Oak Park', and PARK with a blank
                // place gives 'Passing a ' followed by PARK's label. The article 'a' is fixed and
                // does not depend on the label.
                return !StringUtils.isBlank(place) ? "Passing " + place : "Passing a " + kind.label;
        }
    }
}
