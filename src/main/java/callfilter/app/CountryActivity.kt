/*
 * Lets the user choose the app theme and enter a manual country, and shows the country codes
 * reported by the SIM and the network. The theme dropdown lists three ThemeItems, restores the
 * current choice from theme_key in "app_prefs" and passes clicks to CountryItemClickListener. The
 * manual country comes from the "Settings" preferences and is shown only when uManual is true;
 * edits to that field go to InputTextWatcher together with a Settings editor.
 */
package callfilter.app

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import callfilter.app.databinding.ActivityCountryBinding
import app.compat.CountryItemClickListener
import app.compat.InputTextWatcher
import app.compat.ThemeItem

class CountryActivity : AppCompatActivity() {

    companion object{
        const val NONE = 0
    }
    lateinit var formBinding: ActivityCountryBinding


    /**
     * The theme must be applied before super.onCreate for this screen to be styled by it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        when (prefs.getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This layout is replaced by formBinding.root, the view that the insets listener is then
        // attached to.
        setContentView(R.layout.activity_country)
        formBinding = ActivityCountryBinding.inflate(layoutInflater)
        setContentView(formBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val items = listOf(
            ThemeItem("Default", "default"),
            ThemeItem("BlueGrey", "blue_grey"),
            ThemeItem("Pixel-like", "pixel_like")
        )
        // The labels keep the order of items, so a dropdown position is also an index into items.
        val labels = items.map { it.label }

        formBinding.themeDropdown.apply {
            setDropDownBackgroundResource(R.color.cf_dropdown_popup_bg)
            setAdapter(ArrayAdapter(this@CountryActivity, R.layout.cf_dropdown_item, labels))
        }

        // restore selection
        val savedKey = getSharedPreferences("app_prefs", MODE_PRIVATE)
            .getString("theme_key", "default")
        // A saved key not among the three items gives -1, which maps to 0 (Default); for example
        // "pixel_like" gives 2.
        val selectedIndex = items.indexOfFirst { it.key == savedKey }.let { if (it < 0) 0 else it }
        // Passing false sets the label without filtering the dropdown's suggestions.
        formBinding.themeDropdown.setText(labels[selectedIndex], false)

        formBinding.themeDropdown.setOnItemClickListener(CountryItemClickListener(items,this))


        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Codes are uppercased for display, so "us" is shown as "US"; a null result passes
        // straight to the text field.
        val simCountry = telephonyManager.simCountryIso?.uppercase()
        val networkCountry = telephonyManager.networkCountryIso?.uppercase()

        formBinding.textView36.setText(simCountry)
        formBinding.textView51.setText(networkCountry)


        val settings = getSharedPreferences("Settings",MODE_PRIVATE)
        val editor = settings?.edit()

        val userManualCountry:Boolean? = settings?.getBoolean("uManual",false)
        // "nn" is used when the key is absent or the preferences object is null.
        val userCountry:String? = settings?.getString("uCountry","nn") ?: "nn"
        // Comparing with true also treats a null flag as not manual, leaving the field empty.
        if(userManualCountry == true) {
            formBinding.editTextText.setText(userCountry)

        }

        // The watcher receives the Settings editor, so user edits are written through that editor.
        formBinding.editTextText.addTextChangedListener(InputTextWatcher(editor,this))

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)

    }


}
