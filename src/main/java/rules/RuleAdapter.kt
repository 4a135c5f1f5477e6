package rules

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.compat.SwitchCheckListener
import callfilter.app.R
import function.KeyedChangeListener

/**
 * The screening rules in checking order: a switch turns a rule on or off through [listener], and
 * touching a row's handle hands the row to [dragStart].
 */
class RuleAdapter(
    @JvmField val listener: Listener,
    private val dragStart: KeyedChangeListener,
) : ListAdapter<RuleItem, ToggleViewHolder>(SAME_RULE) {

    fun interface Listener {
        fun onItemChecked(position: Int, checked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ToggleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rule_item, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ToggleViewHolder, position: Int) {
        val rule = getItem(position)
        holder.title.text = rule.title
        holder.desc.text = rule.desc
        // Clear the listener before setting isChecked. Otherwise a recycled row's listener would
        // report this bind as a user toggle.
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = rule.enabled
        holder.toggle.setOnCheckedChangeListener(SwitchCheckListener(holder, 1, this))
        // Only ACTION_DOWN starts a drag. Returning false leaves the touch unconsumed, so later
        // events still reach the view.
        holder.handle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragStart.invoke(holder)
            false
        }
    }

    private companion object {
        val SAME_RULE = object : DiffUtil.ItemCallback<RuleItem>() {
            // Rows are matched by rule type, so a moved or toggled rule updates in place instead
            // of being rebuilt.
            override fun areItemsTheSame(a: RuleItem, b: RuleItem) = a.type == b.type
            override fun areContentsTheSame(a: RuleItem, b: RuleItem) = a == b
        }
    }
}
