package n2

import callfilter.app.db.RuleType

/**
 * One screening rule as app.rules.BackupViews.loadRules builds it: its type, label and description,
 * whether it is on, and its place in the checking order ([sort], the list index).
 */
data class RuleItem(
    val type: RuleType,
    val title: String,
    val desc: String,
    val enabled: Boolean,
    val sort: Int,
)
