package callfilter.app.db;

/**
 * Describes the nature of the rule, including community rules, blacklist etc.
 */
public enum RuleType {

    /** Whitelisted contact or number. */
    WHITELIST,
    /** Blacklisted contact or number. */
    BLACKLIST,
    /**
     * Adding or reordering constants changes the ordinal values of the later ones.
     */
    CLOUD,
    IGNORE_CONTACTS,
    ALLOW_CONTACTS_ONLY,

    /** Community rules. */
    COMMUNITY
}
