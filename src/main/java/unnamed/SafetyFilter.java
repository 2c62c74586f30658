/*
 * Maps a hostname and the user's AppSettings to a PacketAction: no action, a RewriteTarget naming
 * a replacement host, or a PacketRedirect tagged with a BlockCategory. classify normalizes the
 * host and returns at the first rule that matches. matchesDomain tests the host against domain
 * sets through HostSuffixes. hasAnyKeyword scans the host's labels for substrings and whole terms.
 * The static sets and lists are built once at class load and are only read afterward in this code.
 */
package unnamed;

import kotlin.text.Regex;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides per hostname whether a lookup is left alone, rewritten to a
 * safe-search host, or redirected as blocked, based on the user's
 * [AppSettings].
 */
public abstract class SafetyFilter {

    /* Domains that are never blocked by the category checks. */
    public static final Set ALLOWED_DOMAINS = SetFactory.of(new String[]{"app-vendor.example", "vendor-partner.example", "googleapis.com", "gstatic.com",
            "firebaseio.com", "firebaseapp.com", "firebase.com", "crashlytics.com", "android.com", "play.google.com",
            "", "", "cloudflare.com"});

    /* Top-level labels that mark a hostname as adult. */
    public static final Set ADULT_KEYWORDS = SetFactory.of(new String[]{"xxx", "porn", "adult", ""});

    /**
     * Domain entries for the adult check. An entry matches whenever HostSuffixes yields it for the
     * host, not only on an exact host match.
     */
    public static final Set ADULT_DOMAINS = SetFactory.of(new String[]{"pornhub.com", "xvideos.com", "", "xhamster.com",
            "redtube.com", "youporn.com", "spankbang.com", "eporner.com", "", "chaturbate.com",
            "stripchat.com", "onlyfans.com", "fansly.com", "livejasmin.com", "bongacams.com", "",
            "brazzers.com", "naughtyamerica.com", "realitykings.com", "motherless.com", "thumbzilla.com",
            "literotica.com", "fapello.com", "erome.com", "nhentai.net", "e-hentai.org", "hentaihaven.xxx",
            "", "gelbooru.com", "xtube.com", "tnaflix.com", "porntrex.com", "", "pornone.com",
            "drtuber.com", "", "hqporner.com", "yespornplease.com", "camsoda.com", "myfreecams.com",
            "manyvids.com", "", "adultfriendfinder.com", "ashleymadison.com", "pornpics.com",
            "sunporno.com"});

    /**
     * Domain entries for the gambling check, matched through matchesDomain in the same way as the
     * adult domains.
     */
    public static final Set GAMBLING_DOMAINS = SetFactory.of(new String[]{"draftkings.com", "fanduel.com", "",
            "sportsbook.caesars.com", "caesarscasino.com", "espnbet.com", "pointsbet.com", "betrivers.com",
            "hardrock.bet", "", "williamhill.com", "unibet.com", "bovada.lv", "betonline.ag", "mybookie.ag",
            "sportsbetting.ag", "", "", "", "partypoker.com", "pokerstars.com",
            "ggpoker.com", "stake.com", "roobet.com", "bc.game", "rollbit.com", "duelbits.com", "",
            "barstoolsportsbook.com", "sportsbook.fanatics.com", "betway.com", "paddypower.com", "ladbrokes.com",
            "skybet.com", "betfair.com", "", "", "", "betano.com", "betfred.com",
            "tipico.com", "bodog.com", "everygame.eu", "slotomania.com", "chumbacasino.com", "luckylandslots.com",
            "", "wowvegas.com", "fortunecoins.com", "underdogfantasy.com", "prizepicks.com",
            "ignitioncasino.eu", "cafecasino.lv", "slots.lv", "wildcasino.ag", "americascardroom.eu", "",
            "pokerbros.net"});

    /* Public DNS-over-HTTPS resolvers, blocked when the loophole setting is on. */
    public static final Set DOH_RESOLVERS = SetFactory.of(new String[]{"dns.google", "dns64.dns.google", "cloudflare-dns.com",
            "mozilla.cloudflare-dns.com", "chrome.cloudflare-dns.com", "one.one.one.one",
            "", "dns.quad9.net", "dns9.quad9.net", "", "dns.adguard.com",
            "dns.adguard-dns.com", "dns.nextdns.io", "doh.cleanbrowsing.org", "dns.sb", "", "",
            "dns.alidns.com", "", "dns.twnic.tw", "doh.mullvad.net", "dns.mullvad.net", "doh.libredns.gr",
            "dnsforge.de", "dns.digitale-gesellschaft.ch", "use-application-dns.net"});

    /* Whole hostname parts that flag adult content. */
    public static final Set PORN_TERMS = SetFactory.of(new String[]{"porn", "porno", "pornos", "pornstar", "pornstars", "xxx", "hentai",
            "", "camgirl", "camgirls", "sexcam", "sexcams", "livesex", "freeporn", "nudes", "xvideo", "xvideos"});

    /* Substrings that flag adult content anywhere in a hostname label. */
    public static final List ADULT_KEYWORD_LIST = ListFactory.of(new String[]{"porn", "xvideos", "xhamster", "hentai", "onlyfans", "chaturbate",
            "stripchat", "bongacams"});

    /* Whole hostname parts that flag gambling. */
    public static final Set GAMBLING_KEYWORDS = SetFactory.of(new String[]{"", "bets", "betting", "poker", "slots", "wager", "wagering",
            "gambling", "gamble", "sportsbook", "casino", "casinos"});

    /* Substrings that flag gambling anywhere in a hostname label. */
    public static final List GAMBLING_KEYWORD_LIST = ListFactory.of(new String[]{"casino", "sportsbook", "betting", "gambling", "jackpot", "roulette",
            "blackjack"});

    /* Hosts rewritten to forcesafesearch.google.com. */
    public static final Regex FORCED_SAFE_SEARCH_HOSTS = new Regex("");

    /* Hosts rewritten to restrictmoderate.youtube.com when YouTube restriction is on. */
    public static final Set YOUTUBE_RESTRICTED_HOSTS = SetFactory.of(new String[]{"", "m.youtube.com", "",
            "youtube.googleapis.com", "www.youtube-nocookie.com"});

    /* Evaluate the policy for a hostname. Order of checks is:
     *   1. user allowlist
     *   2. user blocklist
     *   3. safe-search rewrite (if enabled)
     *   4. base allowlist
     *   5. DoH resolvers
     *   6. adult
     *   7. gambling */
    public static final PacketAction classify(AppSettings settings, String hostname) {
        // Lowercasing with Locale.ROOT makes every later set lookup independent of the input's
        // case and of the device locale.
        String host = TextOps.trimChar(TextOps.trim(hostname).toString(), '.').toLowerCase(Locale.ROOT);
        PacketDrop noAction = PacketDrop.INSTANCE;
        // A blank or whitespace-only hostname ends evaluation before any setting is read.
        if (host.length() == 0) {
            return noAction;
        }

        // The user allowlist is checked before the user blocklist, so a host listed in both is
        // left alone.
        if (matchesDomain(host, settings.allowedSites)) {
            return noAction;
        }
        // This check comes before ALLOWED_DOMAINS, so a user can block a domain that the base
        // allowlist would otherwise pass.
        if (matchesDomain(host, settings.blockedSites)) {
            return new PacketRedirect(BlockCategory.CUSTOM);
        }

        boolean youtubeRestricted = settings.youtubeRestricted;
        boolean safeSearch = settings.safeSearch;
        // Runs before ALLOWED_DOMAINS, so a rewrite still applies to a host the base allowlist
        // would later pass.
        if (safeSearch || youtubeRestricted) {
            String target;
            if (FORCED_SAFE_SEARCH_HOSTS.matches(host)) {
                target = "forcesafesearch.google.com";
            } else if (host.equals("") || host.equals("")) {
                target = "strict.bing.com";
            } else if (host.equals("duckduckgo.com") || host.equals("www.duckduckgo.com")) {
                target = "safe.duckduckgo.com";
            } else if (youtubeRestricted && YOUTUBE_RESTRICTED_HOSTS.contains(host)) {
                target = "restrictmoderate.youtube.com";
            } else {
                target = null;
            }
            // The rewrite is returned only if safeSearch is on or the target starts with
            // "restrict". With youtubeRestricted on and safeSearch off, a search-engine target is
            // dropped and checking continues, while a host in YOUTUBE_RESTRICTED_HOSTS is still
            // rewritten.
            if (target != null && (safeSearch || StringChecks.startsWith(target, "restrict", false))) {
                return new RewriteTarget(target);
            }
        }

        // Exempts hosts from the DoH, adult and gambling checks below, but not from the user
        // blocklist or the rewrites above.
        if (matchesDomain(host, ALLOWED_DOMAINS)) {
            return noAction;
        }

        // Resolver hosts are redirected only when dohBlocked is set. Otherwise they fall through
        // to the category checks.
        if (settings.dohBlocked && matchesDomain(host, DOH_RESOLVERS)) {
            return new PacketRedirect(BlockCategory.LOOPHOLE);
        }

        if (settings.adult) {
            boolean isAdult = matchesDomain(host, ADULT_DOMAINS)
                    || ADULT_KEYWORDS.contains(TextOps.substringAfterLast('.', host, host))
                    || hasAnyKeyword(host, ADULT_KEYWORD_LIST, PORN_TERMS);
            if (isAdult) {
                return new PacketRedirect(BlockCategory.ADULT);
            }
        }

        if (settings.gambling) {
            // Any domain hit or keyword hit blocks the host. A host that passes both checks gets
            // no action.
            boolean isGambling = matchesDomain(host, GAMBLING_DOMAINS)
                    || hasAnyKeyword(host, GAMBLING_KEYWORD_LIST, GAMBLING_KEYWORDS);
            if (isGambling) {
                return new PacketRedirect(BlockCategory.GAMBLING);
            }
            return noAction;
        }

        return noAction;
    }

    /* Splits the hostname into labels; a label matches when it contains one of
     * the keywords, or when one of its own parts is one of the terms. */
    public static final boolean hasAnyKeyword(String host, List keywords, Set terms) {
        for (String label : (List<String>) TextOps.split(host, new char[]{}, 0, 6)) {
            // Empty labels are skipped and never match.
            if (label.length() == 0) {
                continue;
            }
            for (String keyword : (List<String>) keywords) {
                // Plain substring test on the already lowercased label. For example,
                // "bestcasinodeals" contains "casino" from GAMBLING_KEYWORD_LIST and returns true.
                if (TextOps.contains(label, keyword, false)) {
                    return true;
                }
            }
            // The label is split again, and each part must equal a term exactly, unlike the
            // substring test above.
            List parts = TextOps.split(label, new char[]{}, 0, 6);
            for (String part : (List<String>) parts) {
                if (terms.contains(part) && (parts.size() != 1 || !Intrinsics.areEqual(part, ""))) {
                    return true;
                }
            }
        }
        return false;
    }

    /* True when any of the domain suffixes of the hostname is in the set. */
    public static final boolean matchesDomain(String host, Set domains) {
        // Returns at the first suffix found in the set, and false if HostSuffixes yields nothing.
        java.util.Iterator suffixes = HostSuffixes.of(host);
        while (suffixes.hasNext()) {
            if (domains.contains((String) suffixes.next())) {
                return true;
            }
        }
        return false;
    }
}
