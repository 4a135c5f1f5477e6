/*
 * Shows whether call filtering is active and the stored filtering statistics. onCreateView
 * inflates the view binding, and onViewCreated then fills it in. It checks whether the app holds
 * the screening role, reads a pause deadline from the "Settings" preferences and counters from the
 * "Main" preferences, and wires four buttons to StatusClickListener.
 */
package callfilter.app.ui.status

import android.app.role.RoleManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callfilter.app.R
import app.compat.ApiCompat
import databinding.FragmentStatusBinding
import app.ui.clicks.StatusClickListener
import app.ui.clicks.StatusViewModel

class StatusFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentStatusBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val statusViewModel = ViewModelProvider(this).get(StatusViewModel::class.java)
        binding = FragmentStatusBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Before Android Q the check compares the default dialer package with this app's package;
        // from Q on it asks RoleManager through ApiCompat.
        val isHeld = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            context?.applicationContext?.getSystemService(TelecomManager::class.java)?.defaultDialerPackage
                ?: false == context?.applicationContext?.packageName
        else
            context?.applicationContext?.getSystemService(Context.ROLE_SERVICE).let { ApiCompat.isCallScreeningRoleHeld(it as RoleManager) }

        // When held, the enable buttons are hidden and the active icon is shown; otherwise the
        // buttons and the disabled icon appear and the status text turns red.
        if (isHeld) {
            binding.button21.visibility = View.INVISIBLE
            binding.button22.visibility = View.INVISIBLE
            binding.textStatus.text = getString(R.string.sStatusSecOn)
            binding.imageStatus.visibility = View.VISIBLE
            binding.imageStatusDisable.visibility = View.INVISIBLE
        } else {
            binding.button21.visibility = View.VISIBLE
            binding.button22.visibility = View.VISIBLE
            binding.imageStatus.visibility = View.INVISIBLE
            binding.imageStatusDisable.visibility = View.VISIBLE
            binding.textStatus.text = getString(R.string.sStatusSecOff)
            binding.textStatus.setTextColor(Color.parseColor("#cf0000"))
        }

        // "disable" holds the time until which filtering is switched off; show the remaining hours and minutes
        val cfg = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val disableTimer = cfg?.getLong("disable", 0)
        // A missing context leaves the timer line as it is; a stored 0 or a past deadline hides
        // it.
        if (disableTimer != null) {
            if (disableTimer > System.currentTimeMillis()) {
                // The remaining milliseconds are split into whole hours and leftover minutes, e.g.
                // 5,400,000 ms is 90 minutes, so eh = 1 and et = 30.
                val tTimer = disableTimer - System.currentTimeMillis()
                val et = tTimer / 1000 / 60 % 60
                val eh = tTimer / 1000 / 60 / 60
                binding.textView12.text =
                    getString(R.string.sStatusSecDisabledTimer) + " " + eh + " " + getString(R.string.sStatusHours) + " " + et + " " + getString(R.string.sStatusMins)
                binding.textView12.setTextColor(Color.RED)
            } else binding.textView12.visibility = View.GONE

        }

        val prefs = context?.applicationContext?.getSharedPreferences("Main", Context.MODE_PRIVATE)
        val blockedNumbers = prefs?.getInt("blockCounter", 0)
        binding.blockedNums.text = "${getString(R.string.callsBlocked)} ${blockedNumbers ?: 0}"
        val sDbSize = prefs?.getInt("dbSize", 0) ?: 0
        binding.dbSize.text = "${getString(R.string.dbSize)} $sDbSize"
        // A database count of zero keeps the warning line visible in red; any other count hides
        // it.
        if (sDbSize == 0) {
            binding.textView13.setTextColor(Color.RED)
        } else binding.textView13.visibility = View.GONE
        // Shows "0" when no sync date has been stored.
        binding.lastUpdate.text = "${getString(R.string.lastSync)} ${prefs?.getString("dbUpdateDate", "0") ?: 0}"
        // Each listener gets this fragment and an integer code that tells the four buttons apart.
        binding.button21.setOnClickListener(StatusClickListener(this, 0))
        binding.imageButton2.setOnClickListener(StatusClickListener(this, 1))
        binding.button22.setOnClickListener(StatusClickListener(this, 2))
        binding.buttonRefresh.setOnClickListener(StatusClickListener(this, 3))
    }

}
