package app.ui.actions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callfilter.app.R

/** A row of a black/white list or of a number's history: the number and, under it, its name or call details. */
class NumberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null when the row layout lacks the id; bw_list_item is expected to have both.
     */
    val numberView: TextView? = itemView.findViewById(R.id.textNumber)
    val nameView: TextView? = itemView.findViewById(R.id.textName)
}
