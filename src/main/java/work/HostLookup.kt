package work

/** [lookup.HostLookup] as the list download screen names it. */
class HostLookup(target: Any?, unused: Any?, variant: Int) : lookup.HostLookup(target, unused, variant)
