package callfilter.app.ui.bwlist

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.actions.SaveBwEntryListener
import app.compat.InputTextWatcher
import app.compat.InsetsDispatcher
import callfilter.app.R
import callfilter.app.databinding.ActivityAddBWBinding
import callfilter.app.databinding.AddBwBinding

/**
 * Whitelist/Blacklist entry editor activity.
 *
 * Handles user input for adding/editing entries in blacklist/whitelist.
 * Supports both add mode (new entry) and edit mode (existing entry).
 *
 * Features:
 * - Phone number field watched by InputTextWatcher
 * - Optional name field
 * - Type selection (blacklist vs whitelist) via the "type" extra
 * - Edit mode for existing entries via the "edit" extra
 * - Edge-to-edge layout support
 * - Theme support (callfilter.app.R.style.Theme_CallFilter + variants including BlueGrey and PixelLike)
 *
 * Navigation:
 * - Returns via finish() when the home button is pressed
 *
 * @see InputTextWatcher
 */
class addBWActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddBWBinding
    lateinit var contentBinding: AddBwBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // apply theme before super
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // The theme is read and set before super.onCreate so the inflated views pick it up; any
        // value other than "blue_grey" or "pixel_like", including a missing key, falls back to the
        // default theme.
        val savedTheme = prefs.getString("theme_key", "default")
        when (savedTheme) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddBWBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contentBinding = binding.contentW

        // window insets for the edge-to-edge layout
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.add_b_w), InsetsDispatcher(20))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val i = intent
        val extras = i.extras
        // With no extras the type defaults to 1, which the title logic below treats as the
        // blacklist case; any other value shows the whitelist titles.
        val type = extras?.getInt("type") ?: 1
        val checkEdit = extras?.getBoolean("edit")
        var isEditMode = false
        var phone = extras?.getString("phone") ?: ""

        var name = ""
        // checkEdit is null when there are no extras, so only an explicit true enables edit mode.
        if (checkEdit != null && checkEdit == true) {
            isEditMode = true
            contentBinding.buttonAdd.isEnabled = true
            contentBinding.buttonAdd.text = getString(R.string.sBwEdit)
            // String templates turn a missing extra into the text "null" rather than an empty
            // string, so in edit mode the phone check below always passes.
            name = "${extras?.getString("name")}"
            phone = "${extras?.getString("phone")}"
        }
        // A prefilled number enables the button at once, since there is no typed input yet to
        // enable it.
        if (phone != "") {
            contentBinding.editTextPhone.setText(phone)
            contentBinding.buttonAdd.isEnabled = true
        }
        if (isEditMode) {
            supportActionBar?.title = getString(R.string.sBwEditTitle)
            contentBinding.buttonAdd.text = getString(R.string.sBwEditTitle)
            contentBinding.editTextName.setText(name)
            contentBinding.editTextPhone.setText(phone)
        } else {
            if (type == 1) {
                supportActionBar?.title = getString(R.string.sBwAddBlackTitle)
                contentBinding.buttonAdd.text = getString(R.string.sBwAddBlackTitle)
            } else {
                supportActionBar?.title = getString(R.string.sBwAddWhiteTitle)
                contentBinding.buttonAdd.text = getString(R.string.sBwAddWhiteButton)
            }
        }
        contentBinding.editTextPhone.addTextChangedListener(
            InputTextWatcher(this, contentBinding.editTextPhone)
        )

        // The listener receives the phone value as it was when the screen opened, not the field's
        // current text.
        contentBinding.buttonAdd.setOnClickListener(
            SaveBwEntryListener(
                this,
                type,
                isEditMode,
                phone
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the activity; the call still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
