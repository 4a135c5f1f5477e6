package rules

import app.rules.BackupViews
import callfilter.app.RuleOrderActivity
import callfilter.app.db.RuleType

/** Switches rules on and off for the rule order screen: `en_<RULE>` in rule_prefs, then the list. */
class RuleListHolder(private val activity: RuleOrderActivity) {
    fun setEnabled(type: RuleType, enabled: Boolean) {
        // apply() saves in the background, and the list update below does not wait for it.
        activity.getSharedPreferences("rule_prefs", 0).edit().putBoolean(BackupViews.ruleKey(type), enabled).apply()
        val rules = activity.viewModelLazy.value.rules
        // A new list is assigned instead of changing the old one, and only the matching rule is
        // copied.
        rules.value = rules.value.map { if (it.type == type) it.copy(enabled = enabled) else it }
    }
}
