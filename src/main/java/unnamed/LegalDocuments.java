/*
 * Holds the full text of two legal documents, a terms list and a privacy list, as static data that
 * a display layer can read. Each list is an ordered sequence of LegalSection objects, and each
 * LegalSection pairs a heading string with a list of paragraph strings. Multi-paragraph sections
 * are built with CollectionUtils.listOf and one-paragraph sections with Collections.singletonList.
 * The contact address and the last-updated text are shared through two private constants that are
 * spliced into many paragraphs, so each value is defined in one place. Nothing is computed at run
 * time beyond building the lists once when the class is first initialized.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class LegalDocuments {

    /**
     * A compile-time constant string, so every concatenation that uses it is also a constant
     * expression and is folded into the paragraph text when the class is compiled. It is appended
     * only to the closing contact section of each list, so changing it updates both documents
     * together. If it were changed to a value computed at run time, it would have to stay declared
     * above the lists: a static initializer that names a later static field by its simple name is
     * an illegal forward reference and will not compile.
     */
    private static final String LAST_UPDATED = "November 17, 2026";

    /**
     * Spliced into many paragraphs in both lists, including the account-misuse, refund,
     * security-reporting, dispute, deletion and rights-request text and both contact sections.
     * Being a private compile-time constant, each use is inlined into the surrounding literal, so
     * changing this one value changes every occurrence. The same declaration-order rule as the
     * field above applies if it ever stops being a constant.
     */
    private static final String CONTACT_EMAIL = "support@appsite.example";

    /** The terms on the website, where LegalScreen's "Full text online" link leads from the terms. */
    public static final String siteTermsUrl = "https://docs-site.example/terms";

    // ── TERMS OF SERVICE ─────────────────────────────────────────────────────

    public static final List<LegalSection> termsSections = CollectionUtils.listOf(
            new LegalSection("1. Acceptance of these Terms", CollectionUtils.listOf(
                    "By installing, opening, or using the Service, or by purchasing or redeeming a license, " +
                            "you agree to these Terms and to our Privacy Policy. If you do not agree, do not use the Service.",
                    "We may update these Terms from time to time (see Section 19). Continued use after an update " +
                            "means you accept the updated Terms.")),

            new LegalSection("2. Who may use AlvaLio", CollectionUtils.listOf(
                    "You must be at least 13 years old. If you are under 18 (or the age of majority where you " +
                            "live), you may use the Service only with the permission and supervision of a parent or legal " +
                            "guardian, who agrees to these Terms on your behalf.",
                    "The Service is intended for personal, non-commercial use. You are responsible for complying " +
                            "with the laws that apply to you.")),

            new LegalSection("3. What AlvaLio is, and what it is not", CollectionUtils.listOf(
                    "AlvaLio combines faith resources (prayer, Scripture, devotionals, journaling), fitness " +
                            "and walking tracking, wellness and cycle tracking, guided audio, and community features.",
                    "You choose how you use AlvaLio when you set up the app: Faith mode includes the faith " +
                            "resources above, and Wellness mode leaves out the Bible, prayer and Christian music " +
                            "content and uses non-religious wording and sessions instead. You can switch between " +
                            "the two in Profile at any time. Parts of these Terms and the Privacy Policy that " +
                            "describe faith features apply only if you use them.",
                    "AlvaLio is not medical care, mental-health treatment, or pastoral or professional counseling. " +
                            "Content, coaching, predictions (including cycle and fertility estimates), workout guidance, " +
                            "and AI responses are general information only. They are not a diagnosis or treatment, and " +
                            "they are not a substitute for a licensed professional. Never ignore or delay professional advice " +
                            "because of something you read or heard in the Service. Consult a qualified clinician before " +
                            "starting an exercise program or if you have a health concern.",
                    "If you are in an emergency, call 911. If you are thinking about harming yourself or someone else, " +
                            "call or text 988 (the Suicide & Crisis Lifeline in the United States) or go to the nearest " +
                            "emergency room. AlvaLio is not monitored in real time and cannot respond to emergencies.",
                    "Cycle and fertility predictions are estimates. AlvaLio is not a method of contraception, does not " +
                            "tell you which days are safe for sex, and is not cleared by the FDA for preventing pregnancy. " +
                            "Do not rely on it to prevent or plan a pregnancy or as the sole basis for any medical decision.",
                    "AlvaLio is not a medical device. It does not diagnose, treat, cure, or prevent any disease or " +
                            "medical condition. Self-checks (for example mood check-ins, symptom ratings, kick counts, " +
                            "the contraction timer, blood-pressure ranges and heavy-bleeding signs) are general information " +
                            "based on public health guidance, and a result that looks reassuring does not mean nothing is " +
                            "wrong. If something feels wrong, contact your doctor or midwife, or call 911.",
                    "Walk distance, pace, calories, step counts, the live map, and the app\u2019s detection of " +
                            "whether you are walking, running, cycling, or in a vehicle come from your phone\u2019s " +
                            "sensors and GPS. They are estimates and can be wrong, especially indoors, in tunnels, " +
                            "in dense areas, or with a weak signal. Do not rely on them for navigation, safety, or " +
                            "medical decisions. Keep your attention on traffic and your surroundings, and never use " +
                            "the app while driving. Numbers read from a ring or watch through Health Connect, and " +
                            "hints based on them such as \u201cGo easier today,\u201d come from your device and its " +
                            "maker and are not medical advice; we do not check them for accuracy.",
                    "Walk Safety (the safety circle, live walk sharing, the safe-walk timer, and SOS) lets " +
                            "people you invite follow your walk and be alerted if you press SOS or miss a check-in. " +
                            "It depends on your phone having power, a signal, and location turned on, on " +
                            "notifications being allowed on the other phones, and on the other person seeing the " +
                            "alert and acting on it, so an alert can fail or arrive late. It is not an emergency " +
                            "service, we do not monitor it, and it does not contact the police, an ambulance, or " +
                            "anyone else on its own. In an emergency, call 911 (or your local emergency number) " +
                            "first, and do not make Walk Safety your only safety measure.",
                    "You decide who is in your safety circle and when you share. Add only people you know and " +
                            "trust, and share a person\u2019s location only if they have agreed to receive it. " +
                            "Sharing starts only when you start it (or switch on \u201cshare my next walk\u201d) and " +
                            "stops when your walk ends or the time you chose runs out; you can stop it, cancel a " +
                            "timer, or leave the circle at any time. A circle holds up to 4 people on the free plan " +
                            "and up to 10 on the Family plan. Do not use Walk Safety to follow, monitor, or frighten " +
                            "anyone who has not agreed, and do not send false or repeated SOS alerts: misuse can " +
                            "lead to removal from a circle or loss of access.",
                    "Freedom, the accountability partner, and the site filter are self-help tools, not " +
                            "treatment for addiction, compulsion, or any other condition. The site filter is a safety " +
                            "net on one phone: you can turn it off, Android or another app can switch it off, and it " +
                            "cannot stop every site, app, or device, so do not rely on it as a guarantee. An " +
                            "accountability partner is another person who has chosen to help you; they are not a " +
                            "counselor, and AlvaLio cannot ensure they respond.")),

            new LegalSection("4. Your account and identity", CollectionUtils.listOf(
                    "AlvaLio creates an anonymous account on your device automatically. You can also create a " +
                            "AlvaLio account with a username and password you choose, which lets you sign in on another " +
                            "phone. Keep your password and recovery code safe: we never receive either one, so if you lose " +
                            "both we cannot restore your data. Without an account or a backup, treat your device as the key " +
                            "to your account.",
                    "You are responsible for activity under your account and for keeping your device " +
                            "secure. Tell us promptly at " + CONTACT_EMAIL + " if you believe your account or a " +
                            "license code has been misused.",
                    "Choose a display name that is appropriate. Do not impersonate others.")),

            new LegalSection("5. Subscriptions, purchases, and license codes", CollectionUtils.listOf(
                    "Some features require a paid plan. On our website (appsite.example), AlvaLio " +
                            "offers four plans, Faith (called Calm in Wellness mode), Fitness, Cycle, and Wellness, each " +
                            "sold on its own, and Complete, which is all four. Family is Complete for up to 6 people and " +
                            "Church & groups is Complete for up to 25 or 100 people: one code that each person redeems on " +
                            "their own account. Each plan unlocks the features listed for it on the plans screen before " +
                            "you buy. A plan may be obtained (a) as a subscription bought on our website that renews every " +
                            "month or every year (Complete also every two years; Family and Church every year) until you " +
                            "cancel it, or as a one-time gift for one term, (b) through a Google Play subscription to one " +
                            "of the seven earlier plans (Basic, Plus, Faith, Fit, Wellness, Family, and Maximum) bought " +
                            "before we stopped selling plans in Google Play, which renews until you cancel it there, (c) " +
                            "through a gift or access code issued by us, bought as a gift, or shared by a Family or Church " +
                            "buyer, or (d) as a free trial. Subscriptions and licenses sold under earlier plan names keep " +
                            "the features they had for their paid or granted term.",
                    "Free trial: a new account with no plan running can try Complete free for 7 days, once per " +
                            "account and once per device. No payment details are needed and nothing is charged when " +
                            "the trial ends; the account simply returns to the free tier and your data remains. To " +
                            "limit the trial to one per device, we store a one-way hash of your device's Android ID " +
                            "(never the ID itself) with your account ID (see the Privacy Policy).",
                    "Google Play tells us which plan you bought, and we confirm each purchase with Google before " +
                            "relying on it. If you hold more than one active plan, you receive the highest. Prices " +
                            "shown in the app are the prices Google Play charges you in your currency, including any " +
                            "free-trial or introductory offer shown at purchase. To switch plans, subscribe to the new " +
                            "plan in Google Play and cancel the old one there.",
                    "Google Play subscriptions are billed, renewed, and canceled through your Google account and " +
                            "are governed by Google Play\u2019s terms. Unless you cancel at least 24 hours before the " +
                            "end of the current period, subscriptions renew automatically at the then-current price. " +
                            "Manage or cancel in Google Play \u2192 Payments & subscriptions. Deleting the app does not " +
                            "cancel a subscription.",
                    "Website subscriptions renew automatically. When you buy a plan on our website, you agree that " +
                            "it renews at the end of each billing period (every month, every year, or every two years, " +
                            "as shown before you pay) and that the payment " +
                            "method you used is charged the price shown at checkout for each new period until you " +
                            "cancel. You can cancel at any time at appsite.example/manage, which emails you " +
                            "a link to the billing page; canceling stops future renewals, and you keep the plan until " +
                            "the end of the period you have already paid for. Deleting the app does not cancel a " +
                            "subscription. For plans billed every year or longer, we email you before each renewal. " +
                            "A plan bought as a gift is a one-time payment for one term and does not renew. Payments " +
                            "are processed by Stripe, which keeps your payment details to charge renewals; we do not " +
                            "receive or store your full card number. A license bought from inside the app is added " +
                            "to that app account automatically (for Family and Church, it uses one of the places, " +
                            "and the code works for the rest); a license bought as a gift, or on the website without " +
                            "the app, comes as a code to redeem in the app (version 1.4.3 or newer). Each " +
                            "plan has its own end date: each paid period adds its time to the end of that plan " +
                            "(buying a plan while it is active adds the new term to its end), and Complete adds the " +
                            "time to each of the four plans. When a plan's term ends, its features return to the free " +
                            "tier and your data remains. A Family or Church code may be redeemed once by each " +
                            "account, up to the number of places bought, and the buyer is responsible for sharing it " +
                            "only with the people it is meant for.",
                    "Refunds: Google Play purchases are refunded under Google\u2019s policies. For website " +
                            "purchases and renewals, a refund may be requested only on the same day you were charged, " +
                            "and only if you have not yet used the paid plan. Once you have used any " +
                            "of the paid features your purchase unlocked, or after the day of the charge, the " +
                            "purchase is non-refundable, except where the law requires otherwise. To ask for a " +
                            "same-day refund, email " + CONTACT_EMAIL + " the same day. If a " +
                            "payment is refunded, charged back, or disputed, the time it paid for is removed from " +
                            "every account that redeemed its code (for Family and Church, from each person who used " +
                            "a place) and its subscription is canceled so it is not charged again; if it was the " +
                            "first payment, the license is also revoked. Time from other payments and from a free " +
                            "trial stays. Except where the law requires otherwise, fees are non-refundable once the " +
                            "period they pay for has started.",
                    "Access and gift codes are issued for the stated number of uses and period. Codes may not be " +
                            "sold, bulk-redeemed, generated, guessed, or shared beyond their intended recipients. We " +
                            "may revoke a code, and the access it granted, that is abused or obtained improperly. " +
                            "Repeated failed redemption attempts are logged and may be rate-limited.",
                    "We may change prices, plans, and the features each plan includes going forward. Your " +
                            "subscription renews at the price you agreed to at checkout; if we ever need to change " +
                            "it, we will tell you in advance and you can cancel before the new price applies. Price " +
                            "changes never affect a period you have already paid for.")),

            new LegalSection("6. Community features and your content", CollectionUtils.listOf(
                    "Some features let you post or share " +
                            "content, such as the Testimony & Prayer Wall, " +
                            "Cycle Circles, Habit Circles, leagues, duels, partner coaching, family relay, " +
                            "reading groups, and church sermon posts (\u201cUser Content\u201d). You keep ownership of your " +
                            "User Content.",
                    "You grant AlvaLio a worldwide, non-exclusive, royalty-free license to host, store, display, " +
                            "and transmit your User Content solely to operate, secure, and improve the Service and to " +
                            "show it to the people you choose to share it with (for example, members of a circle you " +
                            "joined).",
                    "You are responsible for your User Content. Do not post content that is unlawful, harassing, " +
                            "hateful, sexually explicit, threatening, or deceptive; that exposes another person\u2019s " +
                            "private information; that promotes self-harm; or that infringes " +
                            "anyone\u2019s rights. Do not post anything you would not want the other members of that group to " +
                            "read. Prayer and testimony requests may be visible to others.",
                    "We may review reported or flagged content, hide or remove it, and suspend or ban accounts " +
                            "that violate these Terms, with or without notice. Use the in-app report function to flag " +
                            "content. Moderation decisions are made in our discretion and are logged.",
                    "We do not endorse User Content, and opinions expressed by users are theirs alone. Guidance " +
                            "given by other members is not professional advice.",
                    "Live rooms are live voice conversations inside a group you belong to " +
                            "(a habit circle, cycle circle, family relay, or faith league). " +
                            "AlvaLio does not record them, but everyone in the room hears what you say while you " +
                            "speak, and we cannot stop someone from recording with another device, so speak as you " +
                            "would in person. Hosts and co-hosts decide who may speak and can mute or remove people; " +
                            "the person " +
                            "who leads the group can also mute or remove people and end a room. Starting or scheduling a " +
                            "room requires the Plus plan or higher; joining one is free. You can report a room or a " +
                            "person from inside the room.")),

            new LegalSection("7. AI features", CollectionUtils.listOf(
                    "AlvaLio includes AI-powered features such as the Faith Companion chat, personalized " +
                            "devotionals, and coaching text. AI output is generated automatically, can be " +
                            "inaccurate or incomplete, and may not reflect the teaching of your tradition. " +
                            "Verify anything important, and do not rely on it for medical, legal, financial, or " +
                            "crisis decisions.",
                    "To produce a response, the text you enter and limited profile context are sent to the AI " +
                            "providers described in our Privacy Policy. Do not enter information you are not " +
                            "comfortable sending to those providers. We apply limits to AI use to protect the " +
                            "Service from abuse and to control costs; free accounts have a limited allowance.",
                    "If an AI reply is offensive, harmful, or wrong, tap Report under it. Reports go to our " +
                            "team, who use them to improve the AI\u2019s safeguards.")),

            new LegalSection("8. Acceptable use", CollectionUtils.listOf(
                    "You agree not to:",
                    "\u2022 use the Service in violation of any law or these Terms;",
                    "\u2022 attempt to gain unauthorized access to the Service, other accounts, our servers, or data, or probe, scan, or test the vulnerability of the Service except as permitted under our security reporting process below;",
                    "\u2022 interfere with or disrupt the Service, including through automated requests, scraping, bots, or denial-of-service activity;",
                    "\u2022 reverse engineer, decompile, or modify the app, or remove or bypass any security, license, or usage-limit mechanism, except where the law expressly allows it;",
                    "\u2022 manipulate leaderboards, duels, rewards, or step counts, or use emulators, spoofing tools, or automation to do so;",
                    "\u2022 use the Service to harass others, collect other users\u2019 information, or send spam, or use Walk Safety to track or contact someone who has not agreed to it;",
                    "\u2022 record, broadcast, or share what other people say in a live room without their permission, or use a live room to harass, threaten, or deceive anyone;",
                    "\u2022 use the Service to build a competing product or to train machine-learning models.",
                    "Security researchers acting in good faith who report a vulnerability privately to " +
                            CONTACT_EMAIL + ", avoid accessing other people\u2019s data, and give us reasonable time to " +
                            "fix the issue will not be pursued by us for that research.")),

            new LegalSection("9. Our intellectual property", CollectionUtils.listOf(
                    "Some of the worship songs included in the app were created with AI music tools, and " +
                            "the hymn playback in the app is generated on your device from public-domain " +
                            "tunes. Music you add yourself with \u201cMy music\u201d stays on your device; only add files you have the right to use.",
                    "The Service, including its software, design, text, graphics, audio, and trademarks, is " +
                            "owned by Bluefield Labs or its licensors and is protected by intellectual-property " +
                            "laws. We grant you a limited, personal, non-exclusive, non-transferable, revocable " +
                            "license to install and use the app for its intended purpose.",
                    "Scripture quotations are used under the terms of their respective translations or are in " +
                            "the public domain. Third-party names and marks belong to their owners.",
                    "If you send us feedback or ideas, you allow us to use them without restriction or compensation.")),

            new LegalSection("10. App updates", CollectionUtils.listOf(
                    "We release updates to fix bugs, improve security, and add features. The app checks our " +
                            "server for new versions and tells you when one is available. If the app was installed " +
                            "directly from our website, you can update from inside the app: the update is " +
                            "downloaded over a secure connection, verified against the published checksum and our " +
                            "signing key, and installed only after you confirm on Android\u2019s own screen. If the " +
                            "app was installed from Google Play, updates are delivered through Google Play.",
                    "For security or compatibility reasons, older versions may stop working with our servers. " +
                            "Using an old version is at your own risk.")),

            new LegalSection("11. Third-party services",
                    Collections.singletonList("The Service relies on third parties, including Google (Firebase " +
                            "Authentication, Cloud Firestore, Crashlytics, Google Play Billing, Gemini), Groq, " +
                            "and Stripe. Their services are governed by their " +
                            "own terms and privacy policies. We are not responsible for third-party services, and " +
                            "they may change or become unavailable.")),

            new LegalSection("12. Privacy",
                    Collections.singletonList("Our Privacy Policy explains what we collect and how we use it. " +
                            "By using the Service you acknowledge that policy.")),

            new LegalSection("13. Termination", CollectionUtils.listOf(
                    "You may stop using the Service at any time and may request deletion " +
                            "of your account and data (see the Privacy Policy). We may suspend or terminate your " +
                            "access if you violate these Terms, abuse a license or code, put others at risk, or " +
                            "if we are required to by law, or if we discontinue the Service. If we terminate your paid access without " +
                            "cause, we will refund the unused part of the current paid period of a website plan.",
                    "Sections that by their nature should survive termination will survive, including " +
                            "Sections 6, 9, 14, 15, 16, 17, and 18.")),

            new LegalSection("14. Disclaimers", CollectionUtils.listOf(
                    "THE SERVICE IS PROVIDED \u201cAS IS\u201d AND \u201cAS AVAILABLE.\u201d TO THE FULLEST EXTENT " +
                            "PERMITTED BY LAW, WE DISCLAIM ALL WARRANTIES, EXPRESS OR IMPLIED, INCLUDING " +
                            "MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, ACCURACY, AND NON-INFRINGEMENT. " +
                            "WE DO NOT WARRANT THAT THE SERVICE WILL BE UNINTERRUPTED, ERROR-FREE, OR SECURE, " +
                            "THAT STEP, HEALTH, OR CYCLE DATA WILL BE ACCURATE, OR THAT AI OUTPUT WILL BE CORRECT.",
                    "Some jurisdictions do not allow certain disclaimers, so some of the above may not apply to " +
                            "you.")),

            new LegalSection("15. Limitation of liability", CollectionUtils.listOf(
                    "TO THE FULLEST EXTENT PERMITTED BY LAW, BLUEFIELD LABS AND ITS OWNERS, OFFICERS, " +
                            "EMPLOYEES, AND AFFILIATES WILL NOT BE LIABLE FOR ANY INDIRECT, INCIDENTAL, SPECIAL, " +
                            "CONSEQUENTIAL, EXEMPLARY, OR PUNITIVE DAMAGES, OR FOR LOSS OF DATA, PROFITS, OR " +
                            "GOODWILL, ARISING FROM OR RELATED TO THE SERVICE, EVEN IF ADVISED OF THEIR POSSIBILITY.",
                    "OUR TOTAL LIABILITY FOR ALL CLAIMS RELATING TO THE SERVICE WILL NOT EXCEED THE GREATER " +
                            "OF (A) THE AMOUNT YOU PAID US FOR THE SERVICE IN THE 12 MONTHS BEFORE THE CLAIM AND " +
                            "(B) US $50.",
                    "Nothing in these Terms limits liability that cannot be limited by law, such as " +
                            "liability for fraud or for death or personal injury caused by negligence where the " +
                            "law does not permit that limit.")),

            new LegalSection("16. Indemnification",
                    Collections.singletonList("To the extent permitted by law, you agree to defend and " +
                            "indemnify Bluefield Labs against claims, damages, and reasonable expenses arising " +
                            "from your User Content, your misuse of the Service, or your breach of these Terms.")),

            new LegalSection("17. Governing law and disputes", CollectionUtils.listOf(
                    "These Terms are governed by the laws of the United States and of the state in which " +
                            "Bluefield Labs maintains its principal place of business, without regard to " +
                            "conflict-of-law rules. Before filing a claim, you agree to contact us at " +
                            CONTACT_EMAIL + " and give us 30 days to try to resolve the dispute informally.",
                    "Any dispute that is not resolved informally will be brought in the state or federal " +
                            "courts located in that state, and you and we consent to their jurisdiction, except " +
                            "that either party may seek injunctive relief in any court of competent jurisdiction " +
                            "to protect intellectual property or confidential information. To the extent the " +
                            "law allows, claims must be brought individually and not as part of a class or " +
                            "representative action. If you are a consumer, you keep any mandatory rights you " +
                            "have under the law of the place where you live.")),

            new LegalSection("18. General",
                    Collections.singletonList("These Terms, together with the Privacy Policy, are the entire " +
                            "agreement between you and us about the Service. If a provision is found " +
                            "unenforceable, the rest remains in effect. Our failure to enforce a " +
                            "provision is not a waiver. You may not assign these Terms without our " +
                            "consent; we may assign them in connection with a merger, acquisition, or sale of " +
                            "assets. We are not liable for delays or failures caused by events beyond our " +
                            "reasonable control.")),

            new LegalSection("19. Changes to these Terms",
                    Collections.singletonList("We may revise these Terms. For material changes we will give " +
                            "notice in the app or on our website before they take effect where practical. The " +
                            "\u201cLast updated\u201d date below shows the current version.")),

            new LegalSection("20. Contact", CollectionUtils.listOf(
                    "Questions about these Terms: " + CONTACT_EMAIL + ".",
                    "Bluefield Labs \u2014 AlvaLio. Last updated: " + LAST_UPDATED + "."))
    );

    // ── PRIVACY POLICY ───────────────────────────────────────────────────────

    public static final List<LegalSection> privacyPolicySections = CollectionUtils.listOf(
            new LegalSection("1. Summary", CollectionUtils.listOf(
                    "\u2022 An account is optional. Without one, we give your device an anonymous account ID. " +
                            "With one, you choose a username and password; we do not ask for your name, email address " +
                            "or phone number.",
                    "\u2022 We do not sell your personal information, and we do not use it for advertising or share it " +
                            "for cross-context behavioral advertising. There are no ad networks in the app.",
                    "\u2022 To find and fix problems, the app counts which of its features are opened, notes which " +
                            "screen is open while you use it, and reports errors, without your account or any device ID. " +
                            "Linking that to your account, with the times you opened each feature, happens only if you turn " +
                            "on \u201cShare how I use AlvaLio\u201d in Profile (see Section 2).",
                    "\u2022 Freedom (our private recovery tools) stays on your device. It is not uploaded " +
                            "unless you choose to include it in your encrypted backup, which only your recovery code can " +
                            "open, and it is not sent to the AI. The site filter and the music suggestions " +
                            "that follow what you are working through also run on your phone only.",
                    "\u2022 An accountability partner sees only the short items you switch on, one by one, " +
                            "plus messages you or they send. What you are working on is never sent.",
                    "\u2022 Your walks, routes, and activity history stay on your phone. Your location leaves " +
                            "your phone only if you choose to share a walk with your safety circle or send an SOS " +
                            "(see Sections 2 and 4); we never receive it otherwise. Map pictures reach your phone " +
                            "through our server from OpenStreetMap (see Section 2).",
                    "\u2022 If you connect a ring or watch through Health Connect, AlvaLio reads only the " +
                            "kinds of data you allow, on your phone, and keeps them there. They are not uploaded " +
                            "to us. The AI coach sees a short summary only if you turn that on (see Sections 2 and 5).",
                    "\u2022 Body & energy (the daily log for menopause, arthritis, thyroid or chronic pain) " +
                            "and the baby tracker stay on your phone and are not sent to the AI. They leave your phone " +
                            "only if you turn on encrypted backup or share a baby with family, and then only " +
                            "end-to-end encrypted.",
                    "\u2022 Encrypted backup and the shared baby log are optional. Both are encrypted on your " +
                            "phone before they are sent, with a key that only you (and, for a shared baby, the family " +
                            "members you invite) hold. We store them but cannot read them (see Section 2). Wherever this " +
                            "policy says something stays on your phone, that is true except inside a backup you turned on.",
                    "\u2022 AI features send the text you type and limited context to third-party AI providers to " +
                            "produce a reply (see Section 5).",
                    "\u2022 You can ask us to delete your account and data at any time (see Section 10).")),

            new LegalSection("2. Information we collect", CollectionUtils.listOf(
                    "Account and device information:",
                    "\u2022 An anonymous account ID created by Firebase Authentication, your app version, and the time you were last active.",
                    "\u2022 Technical diagnostics (crash reports and device/OS model) collected by Firebase Crashlytics so we can fix bugs.",
                    "\u2022 Security and fraud prevention: each time the app is opened or closed, the time, " +
                            "your account ID, a one-way ID for your phone (it can\u2019t be turned back into the phone\u2019s ID), " +
                            "the phone model, system and app version, whether the app passed its integrity check, and the network " +
                            "(IP) address it connected from. We use these only to detect and stop fraud and abuse, such as shared, " +
                            "sold or stolen accounts, accounts made to get extra free trials, modified apps and cheating, and we keep " +
                            "them for 90 days. They don\u2019t include which features you use.",
                    "\u2022 Feature use and app problems: which screens and features of the app are opened " +
                            "(for example \u201cBible reader\u201d or \u201cSleep sounds\u201d) and how many times, the " +
                            "kind of audio played (for example a sermon or a hymn), your app version and phone type " +
                            "(Android or iPhone), and a problem code when something fails (for example a narration that " +
                            "isn\u2019t recorded yet, or audio that wouldn\u2019t play, with the name of that audio so we " +
                            "can fix it). This is sent without your account or any device ID, so it can\u2019t be tied " +
                            "to you, and we keep only daily totals and the problem reports. While the app is open, it " +
                            "also tells our server which screen is showing, with a random code that changes every time " +
                            "the app starts, so we can see how many people are using each part right now; this is kept " +
                            "in memory for a few minutes and never saved. If you turn on \u201cShare how I use " +
                            "AlvaLio\u201d (it\u2019s off unless you turn it on in Profile \u2192 Your data), the same " +
                            "information is linked to your account, including the date and time you opened each feature " +
                            "and opened or closed the app, so our team can see what you use and fix problems for you. It " +
                            "never includes anything you write, pray, or log.",
                    "Profile information you provide:",
                    "\u2022 Display name, goals, gender, your choice of Faith or Wellness mode, faith walk and " +
                            "tradition (Faith mode), life stage, step goal, reminder time, and your unit and theme preferences.",
                    "Health, activity, and wellness information you choose to use:",
                    "\u2022 Steps and walking activity (from your phone\u2019s step sensor, with the Physical " +
                            "activity permission), workouts, and fitness logs.",
                    "\u2022 Cycle and period dates and related health-profile settings; flow, period-product " +
                            "changes and heavy-bleeding signs; your birth control method, start date and reminder " +
                            "times; vitality and men\u2019s-health logs, including the checkups and vaccines you mark " +
                            "done, monthly self-checks and mood " +
                            "check-in scores. These stay on your device. " +
                            "A \u201cSupport her cycle\u201d code you choose to send contains only your last period " +
                            "start date, cycle and period length, whether fertile days are included, and an end date; " +
                            "nothing goes through our servers.",
                    "\u2022 More cycle and pregnancy logs, if you use them: a daily mood score, pregnancy test " +
                            "results, daily symptom-severity ratings, kick counts, contraction times, prenatal " +
                            "appointments, and the waking temperatures you type in or choose to bring in from Health " +
                            "Connect. These stay on your device, encrypted with a key kept in your phone\u2019s secure " +
                            "hardware, and are included in your encrypted backup only if you turn backup on.",
                    "\u2022 Files you choose to bring in from another app (for example a Clue or Flo export): " +
                            "the file, and any password you type to open it, are read on your device only. " +
                            "Only period dates and lengths are kept; the file and password are never uploaded.",
                    "\u2022 Faith content: prayer requests, journal entries, verse-memory progress, devotional history, and streaks.",
                    "\u2022 Wellness content (Wellness mode): your intentions list, journal entries, coach chat, and " +
                            "daily practice streaks. These are kept separately from Faith content on your device, and " +
                            "switching modes does not delete either.",
                    "Most of this is stored on your device. The parts that power social features are also stored " +
                            "in our cloud database (see \u201cInformation shared with other users\u201d).",
                    "Community information:",
                    "\u2022 Posts, comments, check-ins, your daily progress percentage in a habit circle, cheers, " +
                            "and reports you make on the Testimony & Prayer Wall, Cycle " +
                            "Circles, Habit Circles, leagues, duels, family relay, and partner coaching, plus the " +
                            "display name you used when posting.",
                    "\u2022 Reading together and My church: the groups and churches you create or join, your " +
                            "display name there, the days you mark read, the thoughts you post on a day\u2019s reading, " +
                            "and, for church leaders, the sermons they post (title, speaker, date, passages, and " +
                            "outline). Members of the same group or church see these. Your own sermon notes stay on " +
                            "your phone and are not uploaded.",
                    "\u2022 Reports you file with a Report button: the reason, your note, what was reported (a " +
                            "post, comment, reading thought, or sermon, and who posted it), and the time. For an AI reply, " +
                            "the reply and the question before it are included, because the conversation itself is not " +
                            "stored on our servers. Reports are read only by our team.",
                    "Purchase information:",
                    "\u2022 If you subscribe through Google Play, Google processes payment. We receive your purchase " +
                            "token, the plan you bought, and its renewal date, and we check them with Google to confirm your " +
                            "plan; we store your plan and expiry with your account ID. If you buy a plan on our website, " +
                            "Stripe processes the payment and, for a plan that renews, keeps your payment details to charge " +
                            "each renewal until you cancel; we receive your email address, the plan, the amount, Stripe\u2019s " +
                            "fee, any refund or dispute, the renewal date, and a payment reference, but not your full card " +
                            "number. If you ask for a link to manage your subscription, we use your email address only to send " +
                            "it: we keep it, encrypted, only until the link expires an hour later, and a one-way hash of it " +
                            "for a day so no inbox can be flooded with links. When you start the purchase from the app, the " +
                            "app first gets a one-time link from our server (valid for two hours), or, in the Google Play " +
                            "version, a checkout link we email to the address you give or a one-time code you enter on our " +
                            "website, so the payment can be added to your account; your account ID is then stored with the " +
                            "payment in Stripe. We keep a record of each such checkout (your account ID, the plan, and when " +
                            "it was opened and paid) for 90 days, so the plan reaches your account and we can fix problems. " +
                            "If you ask for the link by email, we use that " +
                            "address only to send it, and keep just a one-way hash of the address for two days so no inbox " +
                            "can be flooded with links.",
                    "\u2022 License and access-code redemptions, including failed attempts, are logged to prevent fraud.",
                    "\u2022 If you start the free trial, we store when it started with your account ID, and a one-way " +
                            "hash (SHA-256) of your device's Android ID with your account ID, so the trial can be used once " +
                            "per device. We never receive the Android ID itself, and the hash is used only for this.",
                    "Fair play in leagues, group missions, and church totals:",
                    "\u2022 So that the step totals other people see are honest, the app checks on your phone " +
                            "whether newly counted steps could have been walked (how fast they arrive, whether their " +
                            "rhythm is a machine\u2019s, and whether there were any pauses), whether a recorded walk\u2019s " +
                            "location came from a mock-location app, and whether this copy of the app has been changed. " +
                            "Steps and positions that fail these checks are not counted.",
                    "\u2022 The app sends our server the result of those checks (not your sensor readings, " +
                            "and not your location), your step total for each of the last eight days with how many of " +
                            "those steps were on recorded outdoor walks, the app version and where you got the app, and a " +
                            "one-way hash (SHA-256) of your device\u2019s Android ID. We never receive the Android ID itself.",
                    "\u2022 About once a day the app also proves that it is the genuine AlvaLio on a phone " +
                            "whose software has not been modified. It sends a hardware key attestation (a certificate chain " +
                            "produced by your phone\u2019s secure hardware that describes the phone\u2019s security state and " +
                            "names the app that asked; it holds no name, phone number, or serial number) and, in the Google " +
                            "Play version, a Google Play Integrity verdict from Google. We check both and keep only the outcome.",
                    "\u2022 From this our server keeps a record for your account: how many steps a day it " +
                            "can add to leagues, group missions, and church totals, the outcome of the checks above, and " +
                            "recent findings (kept for up to 45 days). If cheating is proven, the account is limited or " +
                            "blocked there, and the hash of the phone is kept so the block stays with that phone. None " +
                            "of this changes the steps you see for yourself, and other users cannot see the record.",
                    "Permissions the app may ask for (all optional, and you can change them in Android settings):",
                    "\u2022 Physical activity (step counting, and noticing when you start walking, running, " +
                            "cycling, or riding in a vehicle), Location (the live walk map and GPS distance), " +
                            "Notifications (reminders and walk alerts), Camera (Form Coach and QR scanning), and " +
                            "Biometrics/screen lock (to lock Freedom). Background location (\u201cAllow all the " +
                            "time\u201d) is separate and optional; the app explains it before asking, and it is used " +
                            "only so an automatically detected outdoor walk can keep drawing your route while the " +
                            "screen is off.",
                    "Walks, location, and automatic activity detection (on your device, except what you choose to share with your safety circle):",
                    "\u2022 Location is read only while you record an outdoor walk or, if you have allowed " +
                            "\u201call the time\u201d access and kept Automatic tracking on, during a walk " +
                            "the phone detected by itself. The route is saved on your phone with that walk. It is " +
                            "not uploaded to us and we do not receive it, unless you choose to share the walk with " +
                            "your safety circle (see Walk Safety below). If you do not allow location, walks are measured by " +
                            "steps instead.",
                    "\u2022 Automatic tracking uses the activity recognition built into Google Play " +
                            "services on your phone to tell the app when you seem to be walking, running, cycling, " +
                            "or in a vehicle. The app keeps a short log of those periods (up to 30 days) and your " +
                            "walk records on your phone only. You can turn detection, suggestions, and automatic " +
                            "starting off separately " +
                            "on the Walk screen, delete any walk from its summary, or withdraw the permissions in " +
                            "Android settings.",
                    "\u2022 Maps: map pictures are requested from our server, which gets them " +
                            "from OpenStreetMap (tile.openstreetmap.org) and keeps each one for up to a week so " +
                            "it can be reused. Like any web request, ours sees your phone\u2019s IP address and " +
                            "which map squares are requested, which show roughly where the map is centered; we do " +
                            "not link that to your account or your route. If our server cannot be reached, your " +
                            "phone asks OpenStreetMap directly, and OpenStreetMap then sees that information " +
                            "instead. OpenStreetMap\u2019s own privacy policy applies to it.",
                    "\u2022 Prayer walk map (the Kindness walk map in Wellness mode): to know which " +
                            "places you pass, the app asks our server for the places in the square of the map " +
                            "around you, about 2 km across. It never sends " +
                            "your position or your route. Our server gets each square from OpenStreetMap\u2019s " +
                            "Overpass service (overpass-api.de, or another Overpass server we choose), which sees " +
                            "only the square and never anything about you, and keeps it for up to a month so it " +
                            "can be reused. Like any web request, ours sees your phone\u2019s IP address and the " +
                            "square requested; we do not log that or link it to your account. Your phone decides " +
                            "which places you pass, and the places you prayed for are kept with that walk on your " +
                            "phone only and deleted with it.",
                    "\u2022 Calorie estimates use the weight and height you enter in the walk setup, which are stored on your phone only.",
                    "\u2022 Your rhythms: to show you your routines and put what you usually " +
                            "do within reach, the app notes which of its screens you open and when, and looks at the " +
                            "walks, sleep and screen time it already keeps. This is worked out and stored on your phone " +
                            "only, encrypted, and never uploaded. Reminders based on it are sent only if you turn them " +
                            "on. You can see everything it learned, forget any of it, turn learning off, or erase it all " +
                            "under Profile, Your rhythms.",
                    "\u2022 Pregnancy pictures: when you open the pregnancy tracker, the app downloads that week's baby illustrations " +
                            "from our server and keeps them on your phone. Like any web request, ours sees your phone's IP " +
                            "address and which picture was requested; the request carries no account ID, and we do not link " +
                            "it to you.",
                    "\u2022 Body & energy: the conditions you choose to track (perimenopause or menopause, arthritis " +
                            "or autoimmune, thyroid, chronic pain), and each day's energy, pain, sleep and mood ratings, " +
                            "flare days, symptoms, hot flashes, morning stiffness, whether you took your daily dose, and " +
                            "your notes, are stored on your phone only. They change your step goal and streak on the " +
                            "phone. They are not uploaded, not shared with other users, and not sent to the AI. The dose " +
                            "reminder never names a condition or a medicine. A summary leaves your phone only if you share it yourself.",
                    "\u2022 Baby tracker: your baby's name or nickname, birth date and sex (for the growth charts), and " +
                            "the feeds, pumping, sleep, diapers, measurements, milestones, first moments and notes you log, " +
                            "are stored on your phone, in a separate file you can delete from the tracker. Photos you add " +
                            "to first moments stay on your phone only: they are not uploaded, not in backups, and not " +
                            "shared. Feed reminders are set on your phone. The tracker is not " +
                            "sent to the AI. Growth percentiles use the WHO tables built into the app, and white noise is " +
                            "made on the phone. The tracker leaves your phone only inside an encrypted backup you turned " +
                            "on, through a shared baby log you set up, or as a summary you share yourself.",
                    "\u2022 Encrypted backup (optional, off until you turn it on in Profile \u2192 Backup & " +
                            "restore): the app makes a copy of its data on your phone, including your settings and " +
                            "logs (cycle and pregnancy, Body & energy, journals, prayer lists or intentions, " +
                            "the baby tracker and your walks), and Freedom only if you switch that on " +
                            "separately. It encrypts the copy on your phone with a key made from a 24-character " +
                            "recovery code that only you are shown " +
                            "(AES-256-GCM), and sends us only the encrypted file. We keep that file, its size, " +
                            "when it was saved, and a one-way hash of your account ID so each " +
                            "account keeps a single backup; we never receive the recovery code or the key, so " +
                            "we cannot read the backup, and we cannot recover it if you lose the code. The app " +
                            "saves a new backup about once a day. To restore on a new phone, you enter the " +
                            "recovery code, or sign in to your AlvaLio account.",
                    "\u2022 AlvaLio account (optional, in Profile \u2192 Account): you choose a username and " +
                            "password. On your phone, the password is turned into two keys (PBKDF2-SHA256, 600,000 " +
                            "rounds); your password itself never leaves the phone. One key is used to " +
                            "sign in through Firebase Authentication, which stores your username in the form " +
                            "username@id.appsite.example (an address that receives no email) and a protected version " +
                            "of the sign-in key. The other key encrypts your backup's recovery code on your phone; " +
                            "we keep that encrypted code and a one-way hash (SHA-256) of a value made from your " +
                            "recovery code, so the code can reset a forgotten password. We cannot read your " +
                            "recovery code, your backup, or your password. Signing out of a phone removes AlvaLio' " +
                            "data from that phone after a last backup.",
                    "\u2022 Shared baby log (optional): if you share a baby with family, the app makes an invite " +
                            "code (also shown as a QR code) that holds the key to that baby's log. Each change to the " +
                            "baby's profile, feeds, sleep, diapers, measurements, milestones and notes is encrypted " +
                            "on the phone and sent through our server, which keeps the encrypted changes in order " +
                            "so every phone in the family can catch up. Pumping, timers and photos are not shared. We " +
                            "cannot read the changes, and they carry no account ID " +
                            "or name. Anyone who has the invite code can join, so give it only to people you trust.",
                    "Trainer pictures and videos:",
                    "\u2022 When you open a workout or walk plan, the app downloads pictures and videos of trainers from " +
                            "our server (or a video host we link to). Those servers see your IP address and which file was " +
                            "requested; we do not tie that to your account.",
                    "Camera: Form Coach analyzes camera frames on your phone, in real time. Frames are not recorded or uploaded.",
                    "Freedom, the site filter, and music (on your device only):",
                    "\u2022 Freedom stores your goals, check-ins, slips, and notes in an encrypted file on your phone. " +
                            "It is not uploaded unless " +
                            "you choose to include it in your encrypted backup " +
                            "(see \u201cEncrypted backup\u201d above), " +
                            "and it is not sent to the AI. The site filter is a DNS-only VPN that runs on your phone: " +
                            "it checks website names against your settings, blocks or redirects the ones you chose, and " +
                            "passes the rest to the DNS resolver you picked (Cloudflare by default, or your own network\u2019s). " +
                            "We do not receive your browsing, the filter does not read the content of your traffic, and it " +
                            "keeps only a short list of recent blocks on your phone. Your DNS resolver sees the names your " +
                            "phone looks up, as it would without the filter.",
                    "\u2022 Music suggestions that match what you are going through are worked out on your phone, only " +
                            "while you are inside Freedom. We do not record which struggle a song was suggested " +
                            "for. Files you add with My music stay on your phone and are not uploaded.",
                    "Accountability partner:",
                    "\u2022 If you pair with a partner, we store the pairing (both account IDs, when it was made, and the " +
                            "first part of the invite code). The first name or nickname you chose, the short items you switch " +
                            "on (such as the date your streak began or your last check-in date), and the messages you and your " +
                            "partner send (up to 200 characters) are encrypted on your phone with a key carried in the second " +
                            "part of the invite code, which we never receive. We store them only in that " +
                            "encrypted form, with who sent each one and when, and we cannot read them. If you turn alerts on, a " +
                            "message is sent when you record a slip or when the filter is switched off; we cannot tell what " +
                            "kind of message it is. We do not store which struggle you are working on. Either of you can end " +
                            "the pairing, which removes it.",
                    "\u2022 Partner coaching: if you invite a partner, we store the link " +
                            "(both account IDs, the names you each chose, its status, and the " +
                            "first part of the invite code) and each day's tip. The tip, " +
                            "and anything you choose to share with it (your cycle phase, the days until your " +
                            "period, today's fertility level, or your pregnancy week), is encrypted on your phone " +
                            "with a key carried in the second part of the invite code, which we never " +
                            "receive. Only you and your partner can read it; we cannot.",
                    "Walk Safety (safety circle):",
                    "\u2022 Circle: if you create or join a circle, we store the circle, the account IDs and " +
                            "display names of its members, the invite codes you make (each works once and expires " +
                            "after 24 hours), and a notification address for your phone (a Firebase Cloud Messaging " +
                            "token) so alerts can reach it.",
                    "\u2022 Live walk sharing: only while you are sharing, your phone sends your display " +
                            "name, activity, position, GPS accuracy, speed, distance, the time sharing ends, and the " +
                            "time of the latest update, about every 30 seconds or when you have moved. Only the " +
                            "latest position is kept on our servers, not a trail; the route itself stays on your " +
                            "phone. Members of your circle can see it. It is deleted when you stop sharing, when " +
                            "your walk ends, or when you leave the circle.",
                    "\u2022 Safe-walk timer: if you set one, we keep the time you are due back. If it " +
                            "passes and you have not answered, our server tells your circle where you were last " +
                            "seen, even if your phone has run out of power or signal.",
                    "\u2022 SOS and alerts: when you press SOS, cancel one, or a timer runs out, and when " +
                            "you answer after missing a check-in, we add an alert (your display name, the kind of " +
                            "alert, the time, and your last position if there is one) to your " +
                            "circle\u2019s alert list, which is kept for about three days, and send a push " +
                            "notification to each member through Firebase Cloud Messaging. If your phone was " +
                            "offline, these are sent when it reconnects; alerts older than six hours are not " +
                            "sent. We also send short notices when you start or finish a walk you are sharing, " +
                            "or when someone joins.",
                    "\u2022 Calls and texts: from the SOS screen you can start a call or a text to an " +
                            "emergency number or a person you choose, using your phone\u2019s own dialer and " +
                            "messaging app. AlvaLio does not place the call or send the text for you.",
                    "Rings and watches (Health Connect, on your device):",
                    "\u2022 If you connect Health Connect on the Rings & watches screen, AlvaLio can read " +
                            "the kinds of data you allow there: steps, workouts (exercise sessions), sleep, heart " +
                            "rate, resting heart rate, heart rate variability, and blood oxygen. " +
                            "Your ring or watch app (for example Oura, Samsung Health, Garmin Connect, Fitbit, or " +
                            "Pixel Watch) puts this data in Health Connect; AlvaLio only reads it and never " +
                            "writes to or changes it.",
                    "\u2022 AlvaLio reads the last seven days of steps and workouts, the last day and a half of " +
                            "sleep, nine days of resting heart rate and heart rate variability (to compare today with " +
                            "your usual), two days of blood oxygen, and today\u2019s average heart rate. It keeps a " +
                            "short summary of the latest reading (totals, averages, and the names of the apps the data " +
                            "came from) in the app\u2019s private storage on your phone, until the next reading replaces " +
                            "it or you disconnect. The raw records are not stored by AlvaLio, and nothing " +
                            "read from Health Connect is uploaded to us.",
                    "\u2022 Steps: if \u201cSteps\u201d is on, and your ring or watch counted more steps on a day than " +
                            "your phone, the app raises that day\u2019s count to match the ring or watch (the two are " +
                            "never added together). That day\u2019s step total is then used like any other " +
                            "steps in the app, including your weekly steps in leagues and duels (see Section 4).",
                    "\u2022 Only steps counted by ring, watch, and band apps that AlvaLio recognizes are used. " +
                            "Steps typed in by hand, steps your phone counted, and steps written to Health Connect " +
                            "by other apps are not. Your daily step totals, including steps from a ring or watch, " +
                            "are also sent to our server as part of the fair-play check described above.",
                    "\u2022 AlvaLio\u2019 use of information received from Health Connect follows the Health " +
                            "Connect permissions policy, including its Limited Use requirements. We do not use it " +
                            "for advertising, sell it, or use it to decide credit, insurance, or employment, and " +
                            "our team does not read it.",
                    "\u2022 Sleep from this phone (optional, off until you turn it on): Google Play services on " +
                            "your phone uses the phone\u2019s movement and the light in the room to estimate when you " +
                            "fell asleep and woke up. AlvaLio keeps the start and end time of each night, and a " +
                            "day and a half of the \u201clikely asleep\u201d readings, in the app\u2019s private " +
                            "storage on your phone. Nothing from it is uploaded to us, and you can clear it or " +
                            "switch it off on the Sleep screen at any time.",
                    "\u2022 Sleep sounds (optional, off until you turn it on): when you start a listening " +
                            "session, AlvaLio uses the microphone to listen overnight and turn sound into counts " +
                            "on your phone \u2014 how many times you cough, how long and how often you snore, how " +
                            "loud the night was, and when it went quiet. If you leave \u201cSave recordings I can " +
                            "play back\u201d on (it is on by default), the app also keeps a few seconds of audio " +
                            "around each cough or snore in the app\u2019s private storage on your phone, so you can " +
                            "listen back and confirm what was counted; the most recent clips are kept and older " +
                            "ones are deleted automatically. All of this \u2014 the counts and any saved clips \u2014 " +
                            "stays on your phone: nothing is uploaded to us or sent to any AI, and the microphone is " +
                            "used only while a session is running. You can turn saving off, delete any clip or all " +
                            "clips, or clear every night, on the Sleep screen. Listening for wheezing is still being " +
                            "calibrated and is not counted. This is for your own awareness and is not a medical " +
                            "test.",
                    "\u2022 Bringing your data from another app (Profile, then Bring your data) is optional. If you " +
                            "choose to bring your period history from Health Connect, AlvaLio asks for two more " +
                            "permissions there: periods (menstruation) and older history. It reads the first day and the " +
                            "length of your past periods, adds them to the cycle history on your phone, and does not " +
                            "upload them. If you pick a file another app gave you (period history, a journal, or a baby " +
                            "log), the file is read on your phone and is not uploaded; what is found in it is added to " +
                            "your cycle history, journal, or baby tracker. A streak you carry over is the number you type.",
                    "Live rooms (voice rooms in your groups):",
                    "\u2022 Your voice: while you are on stage with " +
                            "your microphone switched on, your voice is sent in real time through our own voice server " +
                            "to the other people in the room. It is not recorded " +
                            "or stored by us or by the voice server, and it is not sent to any AI. The app " +
                            "uses the microphone only while your mic is on, and you can mute it at any time.",
                    "\u2022 The room: its name and kind, who hosts it, the co-hosts and speakers, who was removed " +
                            "from it, whether it is locked or open to every speaker, when it was scheduled, started, " +
                            "and ended, and how many people are " +
                            "in it. This is kept with the group, and our server uses it to run the room.",
                    "\u2022 While you are connected, the voice server sees your phone\u2019s " +
                            "IP address, your account ID, and your display name, and it passes " +
                            "along raised hands and the reactions you send.",
                    "\u2022 Walk rooms: if you leave \u201cShare my steps\u201d on, the number of steps you " +
                            "take while you are in the room is sent to the others in the room. It is not stored.",
                    "\u2022 Reports: if you report a room or a person, we keep the report (the reason, your note, " +
                            "and who and what it is about) for our team to review.",
                    "\u2022 Alerts: if you are in a group that can hold live rooms, we " +
                            "use your phone\u2019s notification address (a Firebase Cloud Messaging token) to " +
                            "tell you when a room goes live or when it is time to start a room you " +
                            "scheduled.",
                    "Visits to our website (appsite.example):",
                    "\u2022 When you open a page on appsite.example, we record which page it " +
                            "was and when, the website that sent you there (only its address, for example a search " +
                            "engine), any campaign label in the link you followed (for example \u201cutm_source\u201d), " +
                            "your browser\u2019s language and time zone (which we turn into a country), whether you " +
                            "are on a phone, tablet, or computer, your browser and operating system, " +
                            "how long the page stayed on screen, and how far down you scrolled.",
                    "\u2022 We do not use cookies or store anything in your browser for this, and we do not keep " +
                            "your IP address. To count how many different people visit in a day, our server " +
                            "combines your IP address and browser details with a random value that changes every day " +
                            "and keeps only a one-way hash of the result. Each day\u2019s random value is deleted " +
                            "after two days, so a visit can\u2019t be traced back to you or linked to your visits " +
                            "on other days.",
                    "\u2022 We use these records only to see how many people visit our website and which pages and " +
                            "links bring them. They are not sold, not used for advertising, and not combined with " +
                            "your AlvaLio account.")),

            new LegalSection("3. How we use information", CollectionUtils.listOf(
                    "\u2022 To provide and personalize the Service: tracking, reminders, streaks, leagues, duels, circles, devotionals, and coaching.",
                    "\u2022 To run community features and keep them safe, including moderation of reported content.",
                    "\u2022 To process purchases, redeem codes, prevent fraud and abuse, and enforce our Terms.",
                    "\u2022 To keep leagues, group missions, and church totals fair: checking that step totals " +
                            "are genuine, and limiting or blocking accounts and phones that cheat.",
                    "\u2022 To keep the Service secure and reliable: debugging, crash analysis, security " +
                            "monitoring, and audit logs of administrator actions.",
                    "\u2022 To detect and prevent fraud and abuse, such as shared or stolen accounts, " +
                            "free-trial abuse and modified apps, using the security log described in Section 2.",
                    "\u2022 To see which features people use and what goes wrong, so we can fix problems " +
                            "and improve the app: anonymous counts from everyone, and linked to your " +
                            "account only if you choose to share.",
                    "\u2022 To communicate with you about the Service, for example support replies and license emails.",
                    "\u2022 To comply with law and respond to valid legal process.",
                    "Our legal bases (where applicable, such as under the GDPR) are performance of our " +
                            "contract with you, our legitimate interests in operating and securing the Service, your " +
                            "consent where you give it (for example Camera, Physical activity, " +
                            "or Health Connect permissions, and the processing of " +
                            "health-related data), and legal obligation.")),

            new LegalSection("4. Information shared with other users", CollectionUtils.listOf(
                    "Some information is visible to other AlvaLio users by design:",
                    "\u2022 In leagues and duels: your display name, weekly steps, workouts, duel rating, and " +
                            "prayer streak. This public profile is kept separate from your private account data, " +
                            "which other users cannot read. Steps and workouts are reported by your phone " +
                            "(including steps from a connected ring or watch when \u201cSteps\u201d is on) and " +
                            "are not independently verified. Your sleep, heart, and blood oxygen numbers are never " +
                            "shown to other users.",
                    "\u2022 In a safety circle: its members see your display name and who else is in the circle, " +
                            "and, only while you share, your position, pace, distance, timer, and any SOS, missed-check-in, or finished-walk alert.",
                    "\u2022 In a live room: the other people in the room see your display name " +
                            "and your role (host, co-host, speaker, or " +
                            "listener), whether your hand is raised or your " +
                            "mic is on, and the reactions you send, and they hear you " +
                            "while you speak. In a walk room they also see the steps you share. " +
                            "Everyone in your group can see that a room is " +
                            "live or scheduled, its name, and who is hosting it.",
                    "\u2022 In circles, the wall, partner coaching, family relay, and habit circles: the posts, " +
                            "check-ins, and display name you share there, visible to the members of that " +
                            "group (or to everyone, on the public wall).",
                    "\u2022 In a habit circle, the other members also see how far along you are with that " +
                            "circle's habit today, as a percentage (for example 40% of your step goal). " +
                            "They do not see your step count or any other health data.",
                    "\u2022 In a shared baby log: everyone you gave the invite code to sees and can change that " +
                            "baby's profile and log (except pumping, timers and photos).",
                    "Your cycle dates, journal, prayer list or intentions, and Freedom data are not shown " +
                            "to other users unless you choose to post or share them.",
                    "Use a display name that does not identify you if you prefer. Do not post information you want to keep private.")),

            new LegalSection("5. AI features and AI providers", CollectionUtils.listOf(
                    "When you use Faith Companion chat, the personalized daily devotional, or coaching text, " +
                            "the app sends the following to our AI providers: the messages " +
                            "you type, and limited context such as your name, goals (other than Freedom goals), " +
                            "faith stage and tradition, life stage, today\u2019s step count and streak, " +
                            "open prayer requests (or, in Wellness mode, open intentions), your current body-rhythm " +
                            "phase, and for the devotional the tone of today\u2019s journal entry. When you save a " +
                            "journal entry, the full entry is also sent so the AI can write a short reflection for " +
                            "you. We instruct the AI not to quote your journal back to you in the daily devotional. " +
                            "In Wellness mode no faith " +
                            "details are sent and the AI is instructed to keep its answers non-religious.",
                    "Our AI providers are Google (Gemini) and Groq. We use them as service " +
                            "providers to generate responses, and their handling of that content is governed by " +
                            "their own terms and privacy policies. We do not send Freedom data to any " +
                            "AI provider. To make a coach reply fit your day, a request can include a short " +
                            "summary: your cycle phase or life stage, recent steps, walks, sleep and wearable numbers, " +
                            "an easy-day suggestion and its reasons, patterns found in your own logs, stresses you " +
                            "named, and, for the daily plan, the tone of your latest journal entry. It does not " +
                            "include your period dates, pregnancy test results, kick counts, symptom-severity " +
                            "ratings or mood check-in answers. You can avoid this by not using the coach. Do not " +
                            "enter anything into the chat that you do not want sent to these providers.",
                    "If you use the AI walk check, " +
                            "the app sends the walk\u2019s summary numbers (distance, time, pace bands, steps, and " +
                            "the time of day) and nothing about where you walked: no route, map, or location.",
                    "If you turn on \u201cAI coach\u201d on the Rings & watches screen, coaching " +
                            "context also includes one short line from your ring or watch: last " +
                            "night\u2019s sleep time (with deep and REM sleep if your device reports them), your " +
                            "resting heart rate and heart rate variability with your usual values, and up to three " +
                            "recent workouts with their length. Blood oxygen, individual heart-rate readings, and " +
                            "raw Health Connect records are never sent. It is off unless you turn it on.",
                    "AI replies are saved on your device so you can read them again. AI responses can be wrong; see our Terms.")),

            new LegalSection("6. Who we share information with", CollectionUtils.listOf(
                    "We do not sell personal information. We share it only in these circumstances:",
                    "\u2022 Service providers that process data for us under contract: Google (Firebase " +
                            "Authentication, Cloud Firestore, Firebase Cloud Messaging for push notifications, " +
                            "Crashlytics, Google Play, including Google Play purchase verification), our AI " +
                            "providers (Section 5), Stripe (website payments), and our hosting and email providers.",
                    "\u2022 Live rooms run on our own voice server (LiveKit, open-source " +
                            "software that we host ourselves). No outside voice company receives your voice.",
                    "\u2022 OpenStreetMap (map pictures, directly only if our server cannot be reached; " +
                            "places for the Prayer walk map, only through our server, as described in Section 2) " +
                            "and the hosts of trainer pictures and videos, which receive your IP " +
                            "address when you load them, as described in Section 2.",
                    "\u2022 Health Connect data is not shared with anyone, except the AI coach summary you can " +
                            "turn on (Section 5) and your daily step total (Section 4).",
                    "\u2022 In the Google Play version, Google\u2019s Play Integrity service checks the app and " +
                            "the phone on your device and gives our server its verdict (Section 2).",
                    "\u2022 Other users, as described in Section 4.",
                    "\u2022 Legal and safety: when we believe in good faith that disclosure is required by law " +
                            "or needed to protect people, the Service, or our rights.",
                    "\u2022 Business transfers: if we are involved in a merger, acquisition, or sale of " +
                            "assets, information may transfer to the successor, which will be bound by " +
                            "this policy or must give you notice.")),

            new LegalSection("7. Security", CollectionUtils.listOf(
                    "We use measures designed to protect your information, including encryption in transit " +
                            "(HTTPS/TLS only; the app blocks unencrypted connections), access rules in our database " +
                            "that limit each account to its own data and to the groups it belongs to, encryption of " +
                            "cloud data at rest by Google Cloud, Android's automatic app backups turned off so your " +
                            "data is not copied to Google's cloud backups (the optional encrypted backup described in " +
                            "Section 2 is the only backup, and only you hold its key), end-to-end encryption of " +
                            "backups and shared baby logs, with secrets our " +
                            "server keeps only as one-way hashes, administrator access protected by " +
                            "hashed passwords and encrypted two-step secrets, certificate " +
                            "checks on the app\u2019s connections to our own servers, rate limiting, session " +
                            "controls, and a record of administrator actions, " +
                            "verification of app updates by checksum and signing key, " +
                            "and a " +
                            "documented process to receive security reports at " + CONTACT_EMAIL + ".",
                    "Information stored on your device is kept in the app\u2019s private storage and is " +
                            "protected by your device\u2019s own security (screen lock and Android\u2019s file " +
                            "encryption). Use a screen lock. No system is perfectly secure, and we cannot " +
                            "guarantee absolute security. If we learn of a breach that affects you, we will " +
                            "notify you and regulators as required by law.")),

            new LegalSection("8. How long we keep information", CollectionUtils.listOf(
                    "We keep information for as long as your account is active and as needed to provide the " +
                            "Service. When you ask us to delete your account, we delete or de-identify the data " +
                            "tied to your account ID, subject to the next sentence. We may keep limited information for " +
                            "as long as needed to meet legal, tax, fraud-prevention, and security obligations (for " +
                            "example payment and license records, and administrator audit logs). Crash reports are " +
                            "kept for the period set by Firebase Crashlytics. Content you posted in a group may be " +
                            "removed or anonymized when your account is deleted. Walk Safety data is short-lived: a live " +
                            "walk is deleted when sharing stops, a timer is deleted when you answer or it fires, an invite " +
                            "code stops working after 24 hours or one use, alerts are kept for about three days, and a " +
                            "circle is deleted when its last member leaves. Live room voice is never stored. A room\u2019s " +
                            "details stay with its group (and go when the group is deleted), and reports are kept while our " +
                            "team reviews them and afterward as moderation records. An encrypted backup is deleted when you " +
                            "turn backup off, when your account is deleted, or when it has not been updated for 400 days. A " +
                            "AlvaLio account (username, sign-in key and encrypted recovery code) is kept until you delete " +
                            "the account. A shared baby log is deleted when someone in the family chooses Stop sharing for " +
                            "everyone, or after two years in which nobody in the family has used it. Anonymous daily feature " +
                            "totals are kept for up to 13 months and anonymous problem reports for up to 12 months. If you " +
                            "share how you use AlvaLio, your timeline of what you opened and when is kept for 90 days, and " +
                            "everything linked to your account is deleted when you turn off \u201cShare how I use " +
                            "AlvaLio\u201d or delete your account. Security and fraud records (when the app was opened " +
                            "and closed, from which phone and network) are kept for 90 days.",
                    "The fair-play record described in Section 2 is deleted with your account. " +
                            "The one-way hash of a phone blocked for proven cheating is kept until we clear the block.",
                    "Records of visits to our website (Section 2) are kept for up to 13 months and then deleted.")),

            new LegalSection("9. Your choices and controls", CollectionUtils.listOf(
                    "\u2022 Permissions: turn Physical activity, Location (including background location), " +
                            "Notifications, Camera, or Biometrics on or off in Android Settings at any time.",
                    "\u2022 Walk Safety: stop sharing, cancel a timer, or leave your circle at any time from " +
                            "the Safety circle screen. A circle\u2019s owner can remove people and make new invite " +
                            "codes. If you turn notifications off in Android Settings you will stop receiving " +
                            "alerts, including alerts that someone needs help.",
                    "\u2022 Live rooms: mute your mic, lower your hand, or leave a room at any time. Turn " +
                            "alerts off for a group with the bell on its Live rooms card, or turn off \u201cLive " +
                            "rooms\u201d notifications in Android Settings. Turn \u201cShare my steps\u201d off in a " +
                            "walk room by tapping your own picture.",
                    "\u2022 Rings and watches: choose which kinds of data AlvaLio may read when you connect, " +
                            "and change that at any time in Health Connect\u2019s settings. Switch \u201cSteps\u201d " +
                            "or \u201cAI coach\u201d off on the Rings & watches screen, or tap " +
                            "Disconnect to stop reading and delete the last reading " +
                            "from your phone. Steps already counted stay counted.",
                    "\u2022 Automatic walk tracking: switch detection, suggestions, and automatic starting off on the Walk screen, and delete individual walks from their summary.",
                    "\u2022 Feature use: turn \u201cShare how I use AlvaLio\u201d on or off in Profile \u2192 Your data. Turning it off deletes what was linked to your account. Anonymous counts can\u2019t be tied to you, so there is nothing of yours in them to delete.",
                    "\u2022 Backup and sharing: turn backup off in Profile \u2192 Backup & restore, which " +
                            "deletes it from our server. In the baby tracker, use Share to leave a shared baby " +
                            "(your phone keeps its copy) or to stop sharing it for everyone, which deletes the " +
                            "shared log from our server.",
                    "\u2022 Your device data: you can clear the app\u2019s data in Android Settings, or " +
                            "uninstall the app. This removes the data stored on the device but not the data in " +
                            "our cloud (see deletion below).",
                    "\u2022 Posts: you can delete your own posts and comments where the app provides that " +
                            "control, and you can report content. You can also hide a person\u2019s posts, comments, and " +
                            "reading thoughts on your phone (Profile \u2192 Hidden people brings them back); the list " +
                            "stays on your phone and the person is not told.",
                    "\u2022 AI: you can choose not to use the chat and AI-written text; the rest " +
                            "of the app works without them.")),

            new LegalSection("10. Access, correction, and deletion",
                    Collections.singletonList("You can ask us to give you a copy of your information, correct " +
                            "it, or delete your account and the data tied to it. Use Profile \u2192 Delete " +
                            "my account in the app, or email " + CONTACT_EMAIL + " from an address we can associate with " +
                            "your request (for website purchases) or include your account ID from the Profile " +
                            "screen. We will respond within 30 days, and sooner " +
                            "where the law requires. Deleting your account removes your profile, posts you can " +
                            "be linked to, group memberships, " +
                            "and redeemed-code links, and it releases any license seat. It also takes you out of " +
                            "any safety circle (the circle passes to another member, or is deleted if you were " +
                            "the last) and deletes your live walk, safe-walk timer, and notification address. " +
                            "It also deletes any encrypted backup saved from your account and, if you created " +
                            "one, your username, sign-in key and encrypted recovery code. Live rooms you are " +
                            "hosting end, rooms you hosted no longer show your name, and the reports you sent " +
                            "are deleted. A subscription purchased through Google Play must also be canceled in " +
                            "Google Play. We may need to verify your identity before acting on a request.")),

            new LegalSection("11. Additional information for U.S. residents", CollectionUtils.listOf(
                    "Depending on your state (for example California, Colorado, Connecticut, " +
                            "Texas, Virginia, and others), you may have the right to know what personal " +
                            "information we collect and how we use and disclose it, to access and correct it, " +
                            "to delete it, to obtain a portable copy, to opt out of the sale or sharing " +
                            "of personal information or of targeted advertising or profiling, and to appeal a " +
                            "decision. We do not sell personal information or share it " +
                            "for cross-context behavioral advertising, and we do not use sensitive personal " +
                            "information to infer characteristics about you. We use the sensitive information " +
                            "described above (health, faith, and precise account information) " +
                            "only to provide the features you use.",
                    "Consumer Health Data Privacy Policy (Washington My Health My Data Act, Nevada " +
                            "SB 370, Connecticut and similar laws). Consumer health data we collect: cycle, " +
                            "period, fertility-sign, pregnancy, postpartum, mood, symptom, medicine, " +
                            "temperature, activity, sleep and wellness information described in Section 2. " +
                            "Sources: you, your phone\u2019s sensors, and apps you connect through Health Connect. " +
                            "Purposes: only to provide the features you choose to use, and, if you turn on " +
                            "\u201cShare how I use AlvaLio\u201d, to see which features you open and when, so we can fix " +
                            "problems for you. Sharing: only with the service providers named in this policy, under " +
                            "contract, to run those features, and with people you choose to share with (for example " +
                            "a partner or a circle). We do not sell " +
                            "consumer health data, we do not use it for advertising, and we do not use geofencing " +
                            "around health care facilities. Most of it never leaves your device.",
                    "Your consumer health data rights: you may confirm whether we collect or share your " +
                            "consumer health data, see a list of the third parties and affiliates we share it with, get a " +
                            "copy, ask us to delete it, and withdraw consent at any time. On your device you can delete " +
                            "cycle data from the Cycle tab (Delete my data) and everything by deleting your account. To " +
                            "make any of these requests, or to appeal a decision, email " + CONTACT_EMAIL + "; we respond " +
                            "within 45 days. If we deny an appeal, Washington " +
                            "residents may contact the Washington Attorney General.",
                    "To " +
                            "exercise a right, contact " + CONTACT_EMAIL + ". You will not be " +
                            "treated differently for exercising your rights. You may use an authorized agent, " +
                            "and we may ask for proof of authority.",
                    "If you are in the European Economic Area, the United Kingdom, or Switzerland, you " +
                            "also have the rights of access, rectification, erasure, restriction, portability, and " +
                            "objection, and the right to withdraw consent and to lodge a complaint with your " +
                            "data-protection authority. Our service providers may process data in the United " +
                            "States; where required we rely on appropriate transfer safeguards such as standard " +
                            "contractual clauses.")),

            new LegalSection("12. Children",
                    Collections.singletonList("AlvaLio is not directed to children under 13, and we do not " +
                            "knowingly collect personal information from them. If you believe a child under 13 " +
                            "has used the Service, contact " + CONTACT_EMAIL + " and we will delete the information. " +
                            "Users 13 to 17 should use the Service with a parent\u2019s or guardian\u2019s permission.")),

            new LegalSection("13. Third-party links and services",
                    Collections.singletonList("The Service may link " +
                            "to third-party sites or content. We do not control them and this policy does not apply to them.")),

            new LegalSection("14. Changes to this policy",
                    Collections.singletonList("We may update this policy. For " +
                            "material changes we will give notice in the app or on our website before they take effect " +
                            "where practical. The \u201cLast updated\u201d date shows the current version.")),

            new LegalSection("15. Contact us", CollectionUtils.listOf(
                    "Questions, requests, or security reports: " + CONTACT_EMAIL + ".",
                    "Bluefield Labs \u2014 AlvaLio. " +
                            "Last updated: " + LAST_UPDATED + "."))
    );

}
