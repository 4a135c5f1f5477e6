package app.compat

import android.app.Application
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import callfilter.app.R
import callfilter.app.RuleOrderActivity
import kotlinx.coroutines.launch

/**
 * Drag rules to reorder their checking priority. When a drag ends, the order shown by
 * the adapter is written to the ViewModel and saved.
 */
class RuleOrderTouchCallback(
    private val activity: RuleOrderActivity,
) : ItemTouchHelper.Callback() {
    /** Rows move up and down only (196611); nothing is swiped. */
    override fun getMovementFlags(rv: RecyclerView, vh: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /** Drags start from a row's handle (ViewHolderDragAction), not from a long press. */
    override fun isLongPressDragEnabled() = false

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val rules = activity.adapter.currentList.toMutableList()
        rules.add(target.bindingAdapterPosition, rules.removeAt(vh.bindingAdapterPosition))
        activity.adapter.submitList(rules)
        return true
    }

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
        // Restore the elevation stashed in the view's tag during the drag and clear the tag.
        val view = vh.itemView
        // Only a Float tag is restored; any other tag value leaves the elevation as it is, though
        // the tag is cleared either way.
        val savedElevation = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (savedElevation is Float) ViewCompat.setElevation(view, savedElevation)
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f

        // Commit the adapter's order to the ViewModel, each rule sorted by its position.
        val vm = activity.viewModelLazy.value
        // Each rule's sort becomes its adapter index, e.g. the third row shown gets sort 2, so the
        // saved order matches the screen.
        val newOrder = activity.adapter.currentList
            .mapIndexed { idx, item -> item.copy(sort = idx) }
        // The ViewModel value is set at once; the save runs in viewModelScope and may finish after
        // the toast is shown.
        vm.rules.value = newOrder
        vm.viewModelScope.launch {
            vm.saveRules(newOrder)
        }
        Toast.makeText(vm.getApplication<Application>(), R.string.sBwSavedToast, Toast.LENGTH_SHORT).show()
        vm.resultBus.onSaved()
    }
}
