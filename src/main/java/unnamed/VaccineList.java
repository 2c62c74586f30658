/*
 * Holds the catalogue of preventive screenings and vaccines as Rule entries, plus the date logic
 * for reminders. The static block derives displayedScreenings from screenings by taking seven
 * general screenings, four women-only screenings and every vaccine, three of them with altered
 * text. dueDate turns the last completion day and a rule's interval into the next due day.
 * statusFor compares that day with today to choose a Reminder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class VaccineList {
    /**
     * Filled once in the static block below. That block can read screenings because the
     * declaration of screenings comes first in the class and is initialised first.
     */
    public static final ArrayList displayedScreenings;
    public static final List screenings = CollectionUtils.listOf(new Rule[]{new Rule("bp", "❤\uFE0F", "Blood pressure", "A quick cuff reading at a clinic, pharmacy or at home.", new ClickAction(23), new AgeRuleFilter(21), "USPSTF 2021 (A)", false, null, 384), new Rule("chol", "\uD83E\uDE78", "Cholesterol & heart risk", "A lipid blood test and a talk about whether a statin fits your 10-year risk.", new ClickAction(29), new AgeRuleFilter(8), "USPSTF 2022 (B)", false, null, 384), new Rule("sugar", "\uD83C\uDF6C", "Blood sugar (diabetes)", "An A1C or fasting glucose test.", new AgeRuleFilter(10), new AgeRuleFilter(11), "USPSTF 2021 (B, if overweight) · ADA: everyone 35+", false, null, 384), new Rule("colon", "\uD83D\uDD0E", "Colon cancer screening", "Colonoscopy every 10 years, or a yearly FIT stool test, or a stool DNA test every 1–3 years. Ask which fits you.", new ClickAction(24), new AgeRuleFilter(12), "USPSTF 2021 (A at 50–75, B at 45–49)", false, "Did a FIT instead? Mark it done each year — this reminder still counts colonoscopy's 10 years.", 128), new Rule("psa", "\uD83E\uDDD4", "Prostate (PSA) — talk with your doctor", "A PSA blood test is your choice after talking over the benefits and harms.", new AgeRuleFilter(13), new AgeRuleFilter(14), "ACS Nov 2026: every 2 yrs at 50–69, yearly from 45 if higher risk · USPSTF 2018: individual choice at 55–69", false, "At 70–74 it's an individual decision; after 75 most men don't need it.", 128), new Rule("lung", "\uD83E\uDEC1", "Lung cancer CT", "A yearly low-dose CT scan.", new AgeRuleFilter(4), new AgeRuleFilter(15), "USPSTF 2021 (B): 20+ pack-years, smoke now or quit within 15 years", false, null, 384), new Rule("aaa", "\uD83E\uDEC0", "Aorta ultrasound (AAA)", "One painless belly ultrasound.", new AgeRuleFilter(16), new AgeRuleFilter(17), "USPSTF 2019 (B): men 65–75 who ever smoked", false, null, 384), new Rule("hepc", "\uD83E\uDDEA", "Hepatitis C test", "A one-time blood test.", new AgeRuleFilter(16), new AgeRuleFilter(18), "USPSTF 2020 (B)", false, null, 384), new Rule("hiv", "\uD83E\uDDEA", "HIV test", "A one-time blood test (more often if at risk).", new AgeRuleFilter(16), new AgeRuleFilter(19), "USPSTF 2019 (A)", false, null, 384), new Rule("flu", "\uD83D\uDC89", "Flu shot", "Every fall.", new AgeRuleFilter(4), new AgeRuleFilter(20), "CDC adult schedule", true, "At 65+, ask for a high-dose, recombinant or adjuvanted flu shot."), new Rule("covid", "\uD83D\uDC89", "COVID-19 shot", "Federal guidance is changing — ask your doctor or pharmacist what's right for you this year.", new AgeRuleFilter(4), new AgeRuleFilter(22), "Guidance in flux (FDA label vs AAFP 2026–27)", true, null, 256), new Rule("tdap", "\uD83D\uDC89", "Tetanus booster (Td/Tdap)", "Every 10 years, and Tdap once as an adult.", new ClickAction(24), new ClickAction(25), "CDC adult schedule", true, null, 256), new Rule("shingles", "\uD83D\uDC89", "Shingles (Shingrix)", "Two doses, 2–6 months apart.", new AgeRuleFilter(16), new ClickAction(26), "CDC adult schedule", true, null, 256), new Rule("pneumo", "\uD83D\uDC89", "Pneumonia (pneumococcal)", "One dose of PCV20 or PCV21 (or PCV15 then PPSV23).", new AgeRuleFilter(16), new ClickAction(27), "CDC adult schedule", true, null, 256), new Rule("hpv", "\uD83D\uDC89", "HPV", "Routine through 26; at 27–45 talk it over with your doctor.", new AgeRuleFilter(16), new ClickAction(28), "CDC adult schedule", true, null, 256), new Rule("hepb", "\uD83D\uDC89", "Hepatitis B", "A 2- or 3-dose series if you never had it.", new AgeRuleFilter(16), new AgeRuleFilter(0), "CDC adult schedule", true, null, 256), new Rule("rsv", "\uD83D\uDC89", "RSV", "One dose at 75+, or 50–74 if you have heart or lung disease, diabetes or another risk.", new AgeRuleFilter(16), new AgeRuleFilter(1), "CDC adult schedule", true, "50–74 with a chronic condition? Ask about it too.")});

    static {
        Iterable iterable = screenings;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Keeps the seven listed ids in catalogue order. psa and aaa are the only non-vaccine
            // entries this drops, and no vaccine id is in the set.
            if (SetFactory.setOf(new String[]{"bp", "chol", "sugar", "colon", "lung", "hepc", "hiv"}).contains(((Rule) next).ruleId)) {
                arrayList.add(next);
            }
        }
        // The general screenings kept above come first, followed by the four women-only items.
        ArrayList screeningsForWomen = ListUtils.plus(CollectionUtils.listOf(new Rule[]{new Rule("w_breast", "\uD83C\uDF97\uFE0F", "Mammogram", "A breast X-ray (2D or 3D) every 2 years.", new AgeRuleFilter(2), new AgeRuleFilter(3), "USPSTF 2024 (B): every 2 years, ages 40–74", false, "A mother or sister with breast cancer, or told you have dense breasts? Ask your doctor what else fits you.", 128), new Rule("w_cervix", "\uD83C\uDF38", "Cervical cancer screening", "Ages 21–29: a Pap test every 3 years. Ages 30–65: an HPV test every 5 years (you can collect it yourself where offered), or a Pap every 3 years.", new AgeRuleFilter(5), new AgeRuleFilter(6), "USPSTF: Pap 21–29, HPV test 30–65 (clinician- or self-collected)", false, "Had a hysterectomy that removed the cervix (not for cancer)? You likely don't need this. Ask your doctor.", 128), new Rule("w_bone", "\uD83E\uDDB4", "Bone density (DXA scan)", "A quick, painless scan that checks for osteoporosis.", new AgeRuleFilter(16), new AgeRuleFilter(7), "USPSTF Jan 2025 (B): women 65+, and younger after menopause if at risk", false, "Your doctor will tell you when to repeat it.", 128), new Rule("w_sti", "\uD83E\uDDEA", "Chlamydia & gonorrhea test", "A urine test or swab once a year if you're sexually active.", new AgeRuleFilter(4), new AgeRuleFilter(9), "USPSTF 2021 (B): sexually active women 24 and younger", false, "25 or older with a new or more than one partner? It's worth it too.", 128)}), arrayList);
        Iterable iterable2 = screenings;
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            // Only entries flagged as vaccines pass, which is eight in this catalogue.
            if (((Rule) next2).vaccine) {
                arrayList2.add(next2);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionUtils.limit(arrayList2, 10));
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            Rule vaccineItem = (Rule) it3.next();
            // Only hpv, rsv and tdap are replaced, with copies carrying extra wording for women;
            // hpv changes the first text argument and the other two change the second. Every other
            // vaccine is added unchanged, so the order of arrayList2 is kept.
            switch (vaccineItem.ruleId) {
                case "hpv":
                    vaccineItem = Rule.copy(vaccineItem, "Routine through 26; at 27–45 talk it over with your doctor. It prevents most cervical cancers.", null, 503);
                    break;
                case "rsv":
                    vaccineItem = Rule.copy(vaccineItem, null, "Pregnant between September and January? An RSV shot at 32–36 weeks protects your baby.", 255);
                    break;
                case "tdap":
                    vaccineItem = Rule.copy(vaccineItem, null, "Pregnant? Get a Tdap shot in every pregnancy, at 27–36 weeks.", 255);
                    break;
            }
            arrayList3.add(vaccineItem);
        }
        // The women's screenings come first, then the vaccines.
        displayedScreenings = ListUtils.plus(arrayList3, screeningsForWomen);
    }

    /**
     * Returns the day the rule is next due, counted in the same days as j and j2. A last-done
     * value of zero or less means never done, so the fallback j2 is returned without consulting
     * the rule. Otherwise each unit of the interval adds 365 days, and an interval of 0 means no
     * repeat and yields null. Example: last done on day 19000 with an interval of 10 gives 19000 +
     * 3650 = 22650.
     */
    public static Long dueDate(Rule vaccineItem, RiskProfile riskProfile, long j, long j2) {
        long j3 = 0;
        if (j <= j3) {
            return Long.valueOf(j2);
        }
        // every is called with the risk profile, so the interval can differ from person to person;
        // its result must be a Number.
        int intValue = ((Number) vaccineItem.every.invoke(riskProfile)).intValue();
        if (intValue == 0) {
            return null;
        }
        // The multiplication is done in long, so large intervals do not overflow int.
        return Long.valueOf((((long) intValue) * 365) + j);
    }

    /**
     * A null due day, meaning no repeat, is always OK. Otherwise a due day on or before today is
     * DUE, one within the next 60 days is SOON, and anything later is OK. With today at 20000:
     * 19990 is DUE, 20060 is SOON and 20061 is OK.
     */
    public static Reminder statusFor(Long l, long j) {
        Reminder reminder = Reminder.OK;
        if (l != null) {
            if (l.longValue() <= j) {
                reminder = Reminder.DUE;
            } else if (l.longValue() <= j + 60) {
                reminder = Reminder.SOON;
            }
        }
        return reminder;
    }
}
