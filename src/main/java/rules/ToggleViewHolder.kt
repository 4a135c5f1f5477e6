package rules

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callfilter.app.R
import com.google.android.material.switchmaterial.SwitchMaterial

/** One row of the rule order list (rule_item.xml). */
class ToggleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each id must exist in rule_item.xml. A missing view gives null, and these non-null
     * properties then throw when the holder is built.
     */
    val handle: ImageView = view.findViewById(R.id.dragHandle)
    val title: TextView = view.findViewById(R.id.ruleTitle)
    val desc: TextView = view.findViewById(R.id.ruleDesc)
    val toggle: SwitchMaterial = view.findViewById(R.id.ruleSwitch)
}
