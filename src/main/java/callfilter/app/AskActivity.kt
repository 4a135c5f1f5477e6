/*
 * Asks the user a question about a phone number passed in the launching intent, then hands the
 * number on to whichever screen an answer leads to. onCreate applies the saved theme, clears
 * notification 33, fills the question text and gives each of the five answer buttons an
 * AskClickListener with index 0 to 4. forwardPhoneToActivity copies the "phone" extra into a new
 * intent.
 */
package callfilter.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import databinding.AskBinding
import app.billing.PhoneFormatter
import app.compat.InsetsDispatcher
import app.compat.AskClickListener

class AskActivity : AppCompatActivity() {

    private lateinit var binding: AskBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        // The theme must be set before super.onCreate so inflated views pick it up; a missing or
        // unknown key falls back to the default theme.
        when (prefs.getString("theme_key", "default")) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = AskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing lets content run under the system bars, so InsetsDispatcher handles
        // insets for the ask view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.ask), InsetsDispatcher(16))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(33)

        val phone = intent.getStringExtra("phone")
        // Without a phone extra, the question keeps its layout text.
        if (phone != null) {
            val msg = getString(R.string.sAskQuestion)
            val formattedPhone = PhoneFormatter.formatNumber(this, phone)
            binding.content.textViewQuestionText.text = String.format(msg, formattedPhone)
        }

        // Each answer button gets its own listener, selected by index
        binding.content.button16.setOnClickListener(AskClickListener(this, 0))
        binding.content.button17.setOnClickListener(AskClickListener(this, 1))
        binding.content.button18.setOnClickListener(AskClickListener(this, 2))
        binding.content.button19.setOnClickListener(AskClickListener(this, 3))
        binding.content.button20.setOnClickListener(AskClickListener(this, 4))
    }

    fun forwardPhoneToActivity(activity: AppCompatActivity) {
        val phone = intent.getStringExtra("phone")
        // Only the given activity's class is used, to start a new instance; the phone value,
        // possibly null, is copied over.
        val intent = Intent(this, activity.javaClass)
        intent.putExtra("phone", phone)
        startActivity(intent)
    }
}
