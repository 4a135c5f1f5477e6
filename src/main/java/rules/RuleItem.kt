package rules

/** [n2.RuleItem] under the name ModuleScreeningService uses. */
typealias RuleItem = n2.RuleItem
