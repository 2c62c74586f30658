package unnamed

/** A person on the new-parent help list and the jobs they were asked to do, as SafetyPlan stores them. */
class HeaderModel(@JvmField val name: String, @JvmField val tasks: Set<String>)
