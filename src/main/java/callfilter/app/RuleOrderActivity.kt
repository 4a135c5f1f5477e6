package callfilter.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.InsetsDispatcher
import app.compat.RuleOrderCallback
import app.compat.RuleOrderTouchCallback
import app.compat.ViewHolderDragAction
import app.rules.BackupViews
import callfilter.app.db.RuleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import rules.RuleAdapter
import rules.RuleItem
import rules.RuleListHolder

/**
 * The screening rules in the order ModuleScreeningService checks them (rule_prefs "order"), each
 * with its switch (rule_prefs "en_<RULE>"). Subscribers reorder them by dragging a row's handle.
 */
class RuleOrderActivity : AppCompatActivity(), RuleAdapter.Listener {
    companion object {
        const val INITIAL_STATE = 0
    }

    /** The contact rule waiting for the contacts permission. */
    @JvmField
    var ruleType: RuleType? = null

    @JvmField
    val ruleListHolder: Lazy<RuleListHolder> = lazy { RuleListHolder(this) }
    val viewModelLazy: Lazy<RuleOrderViewModel> = viewModels()
    lateinit var adapter: RuleAdapter
    lateinit var itemTouchHelper: ItemTouchHelper

    private val contactsPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), RuleOrderCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the inflated views pick it up.
        when (getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_rule_order)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ruleOrder), InsetsDispatcher(7))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Read once at creation; a later subscription takes effect only when the screen is built
        // again.
        val subscribed = getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("isSubscribed", false)
        adapter = RuleAdapter(this, ViewHolderDragAction(subscribed, this))
        val list = findViewById<RecyclerView>(R.id.ruleList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        itemTouchHelper = ItemTouchHelper(RuleOrderTouchCallback(this))
        itemTouchHelper.attachToRecyclerView(list)
        supportFragmentManager.setFragmentResultListener("premium_upsell_result", this, RuleOrderCallback(this))

        // The view model loads the rules once and survives configuration changes, so rotating does
        // not reload them.
        val vm = viewModelLazy.value
        // Each new list replaces the adapter's. The flow is already sorted by RuleItem.sort.
        lifecycleScope.launch { vm.orderedRules.collect { adapter.submitList(it) } }
        // saved starts at 0, so RESULT_OK is set only after at least one save, and then stays set.
        lifecycleScope.launch { vm.resultBus.saved.collect { if (it > 0) setResult(RESULT_OK) } }
    }

    /** A contact rule asks for the contacts permission first; RuleOrderCallback switches it on. */
    override fun onItemChecked(position: Int, checked: Boolean) {
        // position indexes the list the adapter shows, which is the sorted one.
        val type = adapter.currentList[position].type
        // Only switching a contact rule on needs the permission. Switching off, or any other rule,
        // is stored at once.
        if (checked && (type == RuleType.IGNORE_CONTACTS || type == RuleType.ALLOW_CONTACTS_ONLY) &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Kept so the permission result knows which rule to turn on.
            ruleType = type
            // Redraws the row while the rule is not yet stored as on.
            adapter.notifyItemChanged(position)
            contactsPermission.launch(Manifest.permission.READ_CONTACTS)
            return
        }
        // The permission is held, or this is not a contact rule: store the switch as is.
        ruleListHolder.value.setEnabled(type, checked)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}

/** The rules as BackupViews.loadRules reads them; [saveRules] writes their order back. */
class RuleOrderViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Read once, when the view model is made.
     */
    val rules = MutableStateFlow<List<RuleItem>>(BackupViews(app).loadRules())
    /**
     * Sorted on every emission, so the order in which the rules were loaded does not matter to the
     * screen.
     */
    val orderedRules: Flow<List<RuleItem>> = rules.map { it.sortedBy(RuleItem::sort) }
    val resultBus = ResultBus()

    suspend fun saveRules(rules: List<RuleItem>) {
        // Type names joined by commas in sort order, e.g. "IGNORE_CONTACTS,ALLOW_CONTACTS_ONLY".
        // apply writes in the background.
        getApplication<Application>().getSharedPreferences("rule_prefs", Context.MODE_PRIVATE).edit()
            .putString("order", rules.sortedBy(RuleItem::sort).joinToString(",") { it.type.name }).apply()
    }

    /** Counts the saved orders; the screen then reports RESULT_OK. */
    class ResultBus {
        val saved = MutableStateFlow(0)

        fun onSaved() {
            // A StateFlow emits only when its value changes, so a rising count makes every save
            // visible where a flag would not.
            saved.value++
        }
    }
}
