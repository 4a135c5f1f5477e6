/*
 * Handles the three kinds of taps on the subscription screen, all driven by values in the
 * "Settings" and "Security" preferences. Mode 0 sends users whose stored country is "RU" to a shop
 * page carrying the "key" value, and everyone else to SubscriptionInfoActivity. Mode 1 copies that
 * same key to the clipboard. Any other mode checks the stored token and order with verifyPurchase
 * on the calling thread, then refreshes the screen and reports the premium state from the stored
 * isSubscribed flag.
 */
package app.compat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.text.Html
import android.view.View
import android.widget.Toast
import callfilter.app.net.CallFilterNetwork
import callfilter.app.R
import callfilter.app.SubscriptionInfoActivity
import callfilter.app.SubscriptionManagerActivity

/**
 * Click handler of the subscription screen: mode 0 opens the shop or the subscription
 * info, mode 1 copies the app id, any other mode checks the purchase again.
 */
class SubscriptionClickListener(
    private val target: SubscriptionManagerActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val settings = target.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                // A missing preferences file or key gives "nn", which takes the info-screen
                // branch.
                val country = settings?.getString("uCountry", "nn") ?: "nn";
                if(country == "RU") {
                    val t = target.getSharedPreferences("Security", Context.MODE_PRIVATE)?.getString("key", "") ?: ""
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/magazin?app_id=$t"));
                    target.startActivity(intent)
                } else {
                    val infoIntent = Intent(target, SubscriptionInfoActivity::class.java)
                    target.startActivity(infoIntent)
                }
            }
            1 -> {
                val clipboard = target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var clip = ClipData.newPlainText("ID", target.getSharedPreferences("Security", Context.MODE_PRIVATE)?.getString("key", "") ?: "")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(v?.context, target.getString(R.string.settings_toast_app_id_copied), Toast.LENGTH_SHORT).show()
            }
            else -> {
                val settings = target.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                val token = settings?.getString("token","") ?: ""
                val orderId = settings?.getString("order", "") ?: ""

                val postData = CallFilterNetwork(target, 11)
                // The check runs on the main thread.
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                // This permits the synchronous network check on this thread, and the relaxed
                // policy stays set for the thread afterwards.
                StrictMode.setThreadPolicy(policy)
                // Any false result is reported as no internet.
                if(!postData.verifyPurchase(2,token, orderId)) {
                    Toast.makeText(v?.context, target.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                } else {
                    target.refreshStatus()
                    // The preferences are read again after refreshStatus, so the toast uses the
                    // flag as stored at that point.
                    val settings = target.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    if(settings?.getBoolean("isSubscribed", false) == true)
                        // Html.fromHtml with a flags argument exists from API 24.
                        Toast.makeText(v?.context, Html.fromHtml(target.getString(R.string.premiumActive), Html.FROM_HTML_MODE_LEGACY), Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(v?.context, Html.fromHtml(target.getString(R.string.noPremiumText), Html.FROM_HTML_MODE_LEGACY), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
