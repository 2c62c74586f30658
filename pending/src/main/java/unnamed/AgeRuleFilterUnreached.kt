// AgeRuleFilter's kind 28: only a holding file (AppComponentsUnreached.kt) constructs it and it names a class no file declares (HeadacheEntry), so it can't compile.
package unnamed

private class AgeRuleFilterUnreached(val type: Int) {
    fun invoke(rowScope: Any?): Any? {
        when (type) {
            28 -> return (rowScope as HeadacheEntry).let { it.record.id }
        }
    }
}
