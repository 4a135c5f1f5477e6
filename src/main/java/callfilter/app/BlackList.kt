/*
 * Lists the entries of one list type from the "bwDB" CallDatabase in a RecyclerView, with a
 * toolbar title for type 1 and another for every other type. onCreate sets the saved theme, reads
 * the type from the launching intent and wires the add button and swipe-to-refresh. onResume then
 * reloads the list with the stored listType, so the screen shows changes made elsewhere. Whenever
 * the list is loaded in onCreate or onResume, an empty result hides the RecyclerView and shows the
 * empty-list text.
 */
package callfilter.app

import app.bwlist.BlackListAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.calls.CallDatabase
import callfilter.app.databinding.ActivityBlackListBinding
import callfilter.app.databinding.ContentListBinding
import app.compat.ClickRouter

class BlackList : AppCompatActivity() {

    /**
     * NONE is passed to ClickRouter as its second argument when the add button is wired.
     */
    companion object{
        const val NONE = 0
    }
    lateinit var bind: ContentListBinding
    lateinit var binding: ActivityBlackListBinding
    /**
     * Holds the type read in onCreate so that onResume, which has no access to that local, can
     * query the same list.
     */
    var listType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // setTheme must run before super.onCreate and before any view is inflated; an unknown or
        // missing key falls back to the base theme.
        when (prefs.getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityBlackListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the view with id black by the system bar insets, since edge-to-edge lets content
        // draw under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.black)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bind = binding.contentList

        val bwViewDB = CallDatabase(applicationContext,"bwDB", null,3, 1)
        val extras = intent.extras
        var bwType = 1 //Blacklist

        // Without extras the list stays a blacklist (1); with extras but no "type" key, getInt
        // returns 0, which selects the white-list title.
        if(extras != null){
            bwType = extras.getInt("type")
        }
        listType = bwType

        if(listType == 1){
            supportActionBar?.setTitle(getString(R.string.sBwToolBarTitle))
        }else{
            supportActionBar?.setTitle(getString(R.string.sBwToolBarTitleWhite))
        }


        // The router receives the current list type, so a new entry is tied to the list being
        // shown.
        binding.fab.setOnClickListener(ClickRouter(this,NONE,bwType))

        var vBWData = bwViewDB.listByType(bwType)

        bind.viewBW.layoutManager = LinearLayoutManager(applicationContext)
        bind.viewBW.adapter = BlackListAdapter(vBWData)
        // Swipe-to-refresh builds a fresh adapter rather than updating the old one, then clears
        // the spinner so it does not keep spinning.
        bind.root.setOnRefreshListener {
            // reload the entries of the current list type
            vBWData = bwViewDB.listByType(bwType)
            bind.viewBW.adapter = BlackListAdapter(vBWData)
            bind.root.isRefreshing = false
        }

        // Runs once after the first load; an adapter with zero items swaps the RecyclerView for
        // the empty-list text.
        if (bind.viewBW.adapter?.itemCount == 0) {
            bind.viewBW.visibility = View.GONE
            bind.textEmptyBList.visibility = View.VISIBLE
        } else {
            bind.viewBW.visibility = View.VISIBLE
            bind.textEmptyBList.visibility = View.GONE
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //Handle back click
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Opens a new CallDatabase on each resume and queries it with listType, because bwType
        // from onCreate is out of scope here.
        val bwViewDB = CallDatabase(applicationContext,"bwDB", null,3, 1)
        var vBWData = bwViewDB.listByType(listType)

        bind.viewBW.adapter = BlackListAdapter(vBWData)
        // The adapter was just replaced, so this notify only refreshes a list that setting the
        // adapter has already bound.
        bind.viewBW.adapter?.notifyDataSetChanged()

        if (bind.viewBW.adapter?.itemCount == 0) {
            bind.viewBW.visibility = View.GONE
            bind.textEmptyBList.visibility = View.VISIBLE
        } else {

            bind.viewBW.visibility = View.VISIBLE
            bind.textEmptyBList.visibility = View.GONE
        }
    }
}
