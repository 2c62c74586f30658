// SwitchingFunction's kinds 1, 5, 6, 7, 14, 17, 18, 21, 23, 26, 28 and the default, and the unused transformer local of kind 2: no caller constructs these kinds (callers use 2, 3 and 27) and their lines name classes and members no file declares (SharedLists, DnsVpnService.tunnelAddress, NunEncoding, HealthTopic, CellParser.regex, EffectDisposable, FaithScreenKt, EnumCompanion, SelectionStyler, TextTransformer, TextTransforms) or lie only in pending files off the start (ScriptureLink), so they can't compile.
package unnamed;

final class SwitchingFunctionUnreached {
    public final Object invoke(Object object) {
                TextTransformer transformer = TextTransforms.DEFAULT;
        switch (this.classId) {
            case 1: {
                String text = (String)object;
                List list = SharedLists.entries;
                return unit;
            }
            case 5: {
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver)object);
                return unit;
            }
            case 6: {
                InetAddress e5 = (InetAddress)object;
                byte[] value = DnsVpnService.tunnelAddress;
                return e5.getHostAddress();
            }
            case 7: {
                String str = (String)object;
                byte[] value = DnsVpnService.tunnelAddress;
                // True only for addresses outside the 10.111.222. prefix.
                return !NunEncoding.startsWith(str, "10.111.222.", false);
            }
            case 14: {
                HealthTopic it = (HealthTopic)object;
                return it.name();
            }
            case 17: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult)object;
                SynchronizedLazy regex = CellParser.regex;
                return (ScriptureLink)ListUtils.first(CellParser.parse(match.getValue()));
            }
            case 18: {
                ScriptureLink link = (ScriptureLink)object;
                Integer number = link.number;
                return new Pair(link.label, number);
            }
            case 21: {
                DisposableEffectScope scope = (DisposableEffectScope)object;
                return new EffectDisposable(0);
            }
            case 23: {
                String toolKey = (String)object;
                Set set = FaithScreenKt.validToolKeys;
                return unit;
            }
            case 26: {
                CorruptionException cause = (CorruptionException)object;
                // A corrupted store is replaced by the default value instead of failing.
                return EnumCompanion.defaultValue;
            }
            case 28: {
                boolean out = (Boolean)object;
                PartnerSync sync = PartnerSync.instance;
                // Differs from the default case only in the styler's second argument, 12 versus
                // 10.
                PartnerSync.postAction(new SelectionStyler(out, 12));
                return unit;
            }
            default: {
                boolean check = (Boolean)object;
                PartnerSync sync = PartnerSync.instance;
                PartnerSync.postAction(new SelectionStyler(check, 10));
                return unit;
            }
        }
    }
}
