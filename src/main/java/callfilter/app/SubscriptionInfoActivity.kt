/*
 * Shows the subscription offer screen and starts a purchase for the selected plan. onCreate
 * applies the saved theme before inflating, starts the billing connection if needed and fills the
 * price views through updatePrices. A swipe-to-refresh asks the billing helper for products again
 * and redraws the prices. onResume reconnects billing if needed and opens
 * SubscriptionManagerActivity when the "Settings" preferences already mark the user as subscribed.
 */
package callfilter.app

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import activity.ActivityEdgeToEdgeHelper

import com.google.android.material.datepicker.SubscriptionContentBinding

import serial.GsonAdapter

import app.compat.SubscriptionToggleListener
import app.compat.InsetsDispatcher

import java.math.BigDecimal

import androidx.core.view.ViewCompat

import app.billing.BillingManager

import kotlin.math.roundToInt

class SubscriptionInfoActivity : AppCompatActivity() {
    lateinit var binding: GsonAdapter
    lateinit var contentBinding: SubscriptionContentBinding
    /**
     * Holds the text last written to priceMonth; it becomes "--" while no price is known.
     */
    var missingPrice = ""
    /**
     * Holds the text last written to the price views: "--" without prices, otherwise the monthly
     * price string.
     */
    var displayedPrice = ""
    val billingHelper by lazy { BillingManager.getInstance(this) }
    /**
     * The purchase click dereferences this with !!, so clicking while it is null throws.
     */
    var selectedProductId: String? = "p1y"

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("app_prefs", MODE_PRIVATE)
        val theme = prefs.getString("theme_key", "default") ?: "default"

        // The theme has to be set before super.onCreate and inflation, or the views are built with
        // the default theme.
        when (theme) {
            "blue_grey" -> setTheme(R.style.Theme_CallFilter_BlueGrey)
            "pixel_like" -> setTheme(R.style.Theme_CallFilter_PixelLike)
            else -> setTheme(R.style.Theme_CallFilter)
        }
        super.onCreate(savedInstanceState)
        ActivityEdgeToEdgeHelper.enable(this)
        binding = GsonAdapter.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast fails with a ClassCastException if delegate holds any other binding type.
        contentBinding = binding.delegate as SubscriptionContentBinding
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.subscription_info), InsetsDispatcher(8))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val err = getString(R.string.error_swipe_down_to_reload)
        val billing = BillingManager.getInstance(this)
        // The connection is started only while setupState is 0, so repeated creation does not open
        // a second one.
        if (billing.setupState == 0) {
            billing.startBillingConnection(applicationContext)
        }
        updatePrices()
        // The spinner is cleared at once. updatePrices reads whatever prices the helper holds when
        // the listener runs.
        contentBinding.root.setOnRefreshListener {
            billing.getAvailProductsAndOffers()
            updatePrices()
            contentBinding.root.isRefreshing = false
        }
        contentBinding.textView35.text = err

        // Обработчик кнопки подписки
        contentBinding.button51.setOnClickListener {
            // The PRIMARY option of the selected product is passed straight to purchaseSubs.
            val option = billingHelper.getProductOption(selectedProductId!!, BillingManager.ProductOption.PRIMARY)
            billingHelper.purchaseSubs(option)
        }

        contentBinding.radioAnnual.setOnCheckedChangeListener(SubscriptionToggleListener(this, 0))
        contentBinding.radioMon.setOnCheckedChangeListener(SubscriptionToggleListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes this screen, and the item still goes to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val billing = BillingManager.getInstance(this)
        if (billing.setupState == 0) {
            billing.startBillingConnection(applicationContext)
        }
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        // This reads the "Settings" file, not the "app_prefs" file that holds the theme.
        if (prefs?.getBoolean("isSubscribed", false) == true) {
            startActivity(Intent(this, SubscriptionManagerActivity::class.java))
        }
    }

    /**
     * Fills the price views from the billing helper's product details, or shows
     * placeholders and the reload hint when no annual price is known.
     */
    fun updatePrices() {
        val primaryPrice = billingHelper.primaryPrice
        val secondaryPrice = billingHelper.secondaryPrice

        // Only the secondary price decides the branch. A missing offer price shows placeholders
        // and the reload hint.
        if (secondaryPrice.isNullOrEmpty()) {
            missingPrice = "--"
            displayedPrice = "--"
            contentBinding.priceMonth.text = missingPrice
            contentBinding.annualPrice.text = displayedPrice
            contentBinding.textView35.visibility = View.VISIBLE // Show error message
        } else {
            // The amounts are divided by 1,000,000. For example, a primary amount of 2,990,000
            // times 12 gives 35,880,000, which prints as "35.88".
            val monthlyPriceAmount = BigDecimal(billingHelper.primaryPriceAmount * 12).divide(BigDecimal(1000000)).toString()
            val basePriceAmount = billingHelper.primaryPriceAmount * 12
            val offerPriceAmount = billingHelper.secondaryPriceAmount
            var discount = 0

            // The discount compares twelve primary payments with the offer amount. For example, a
            // base of 35,880,000 and an offer of 29,990,000 leave a difference of 5,890,000, which
            // is 16.4 percent and rounds to 16. If the base is zero or the offer is not cheaper,
            // the discount stays 0.
            if (basePriceAmount > 0) {
                val diff = basePriceAmount - offerPriceAmount
                if (diff > 0) {
                    discount = ((diff * 100.0) / basePriceAmount).roundToInt()
                }
            }

            // A slightly different grey is used in night mode for the struck-through price and the
            // discount label.
            val mColor = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                "#A0A0A0"
            } else {
                "#9E9E9E"
            }

            // The yearly cost at the monthly rate is shown small, grey and struck through,
            // followed by the offer price.
            val text = "<small><s><font color=\"" + mColor + "\">" + "$monthlyPriceAmount</font></s></small> $secondaryPrice"
            val html: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

            contentBinding.annualOldPrice.text = Html.fromHtml("<font color=\"$mColor\">" + getString(R.string.discount_percent, discount) + "</font>", 0)
            displayedPrice = primaryPrice.toString()
            contentBinding.annualPrice.text = html
            contentBinding.priceMonth.text = displayedPrice
            contentBinding.textView35.visibility = View.GONE // Hide error message
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_CODE = 0
        const val INITIAL_INDEX = 0
    }
}
