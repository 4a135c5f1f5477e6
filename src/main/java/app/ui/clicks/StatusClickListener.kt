package app.ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import archive.ArchiveExtractor
import callfilter.app.HelpDefaultApp10
import callfilter.app.HelpDefaultApp79
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.net.UpdateState
import callfilter.app.ui.status.StatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lookup.HostLookup

/**
 * clickAction picks the behaviour: 0, 1 and 2 are fixed actions, and any other value acts as the
 * update button.
 */
class StatusClickListener(private val fragment: StatusFragment, private val clickAction: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> { // Request "Default app" role
                (fragment.activity as MainActivity).requestDefaultRole()
            }
            1 -> { // Open help text for "Data saver" function
                AlertDialog.Builder(fragment.context)
                    .setTitle(fragment.getString(R.string.data_saver_header))
                    .setMessage(fragment.getString(R.string.data_saver_helptext))
                    .setNegativeButton(android.R.string.ok, null)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show()
            }
            2 -> { // Open help for "Default app" role, depending on the Android version
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    fragment.startActivity(
                        Intent(fragment.context, HelpDefaultApp79::class.java)
                    )
                } else {
                    fragment.startActivity(
                        Intent(fragment.context, HelpDefaultApp10::class.java)
                    )
                }
            }
            else -> { // Update button
                val binding = fragment.binding
                // The button is disabled before the check so a second tap cannot start another
                // update. It is re-enabled only on the paths that do not start one.
                binding.updateButton.isEnabled = false
                binding.updateButton.isClickable = false

                if (UpdateState.isUpdating) {
                    binding.statusText.text =
                        fragment.getString(R.string.sStatusAlreadyUpdating)
                    binding.updateButton.isEnabled = true
                    binding.updateButton.isClickable = true
                } else {
                    // The shared flag is set before any work starts, so a tap arriving during the
                    // update takes the "already updating" branch.
                    UpdateState.isUpdating = true
                    val context = fragment.requireContext()
                    val pref = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    val settings: SharedPreferences? =
                        context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    // The interval is in hours. It is 6 when no settings exist and 1 when the
                    // stored key is absent.
                    var updateTime: Long = 6

                    // Any existing settings count as subscribed; the stored flag's value is not used
                    val isSubscribed: Boolean = settings != null
                    if (isSubscribed) {
                        settings?.getBoolean("isSubscribed", false)
                        val updateTimePref =
                            if (pref != null) pref.getInt("updateTime", 1) else 1
                        updateTime = updateTimePref.toLong()
                    }

                    // Hours become milliseconds: 6 h * 3600 * 1000 = 21,600,000 ms.
                    updateTime *= 3600
                    updateTime *= 1000
                    // Preparation must run before scheduling, which uses the interval computed
                    // above.
                    ArchiveExtractor.prepare(fragment.requireContext())
                    ArchiveExtractor.schedule(fragment.requireContext(), updateTime)
                    binding.statusText.text =
                        fragment.getString(R.string.sStatusConecting)

                    // A fragment already detached from its context gets its button back instead of
                    // starting the lookup.
                    if (fragment.context == null) {
                        binding.statusText.text =
                            fragment.getString(R.string.sStatusAlreadyUpdating)
                        binding.updateButton.isEnabled = true
                        binding.updateButton.isClickable = true
                    } else {
                        // The lookup does network work, so it runs off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            HostLookup(fragment, null, 2).run()
                        }
                    }
                }
            }
        }
    }

}
