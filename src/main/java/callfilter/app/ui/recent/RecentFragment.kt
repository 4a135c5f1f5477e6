package callfilter.app.ui.recent

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ReloadCallback
import app.calls.CallDatabase
import app.recent.RecentCallAdapter
import app.recent.RecentClickListener
import app.recent.RecentMenuProvider
import app.recent.RecentTextInitializer
import app.refresh.RecentRefreshListener
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.databinding.FragmentRecentBinding
import com.google.android.material.snackbar.Snackbar

/**
 * Fragment displaying recent call history.
 *
 * Shows the list of recent calls with swipe-to-refresh and an empty state.
 *
 * Features:
 * - RecyclerView with recent calls (compact mode taken from settings)
 * - Swipe-to-refresh to reload data
 * - Empty state UI (ConstraintLayout with helpful text and button)
 * - Permission handling:
 *   - READ_CONTACTS: Shows Snackbar if not granted
 *
 * @see RecentCallAdapter
 * @see CallDatabase
 */
class RecentFragment : Fragment(){
    private lateinit var binding: FragmentRecentBinding

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is obtained but never referenced afterwards in this method.
        val recentTextViewModel =
            ViewModelProvider(this)[RecentTextInitializer::class.java]
        binding = FragmentRecentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        var listMode: Int
        val callDB = CallDatabase(requireContext())

        // compactMode true selects list mode 2, otherwise 1; this same choice is repeated in
        // onViewCreated.
        if (requireContext().getSharedPreferences("Settings",
                Context.MODE_PRIVATE)?.getBoolean("compactMode", false) == true){
            listMode = 2
        } else {
            listMode = 1
        }
        // The adapter is rebuilt on every resume, so returning to the fragment always shows fresh
        // data from the database.
        binding.recentList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RecentCallAdapter(
                callDB.listRecent(listMode),
                (activity as MainActivity)
            )
        }
        // Runs after the new adapter is set so the empty check uses the fresh item count.
        updateEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        var listMode: Int
        val callDB = CallDatabase(requireContext())
        val prefs = requireContext().getSharedPreferences("Settings", Context.MODE_PRIVATE)

        if (prefs?.getBoolean("compactMode", false) == true){
            listMode = 2
        } else {
            listMode = 1
        }

        /** Permissions */
        val dontShowContactsError = prefs?.getBoolean("dnsContactsError", false) == true
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // activity can be null if the fragment is detached, in which case nothing is shown.
            activity?.let {
                if (!dontShowContactsError){
                    // The explicit duration of 5000 ms replaces the LENGTH_LONG passed to make.
                    Snackbar.make(
                        it.findViewById(android.R.id.content),
                        getString(R.string.some_incoming_calls),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(R.string.more_info), RecentClickListener(this, 0))
                        .setDuration(5000).show()
                }
            }
        }

        binding.button48.setOnClickListener(RecentClickListener(this,1))

        // result launcher is registered here but not kept
        val request = registerForActivityResult(ActivityResultContracts.RequestPermission(), ReloadCallback(11, this))

        // The list mode is captured when the view is created, so the refresh listener keeps it even if
        // the setting changes later.
        binding.root.setOnRefreshListener(
            RecentRefreshListener(this, callDB, listMode, 6)
        )
        // Before the first onResume the adapter may be null; a null item count is not equal to 0,
        // so the list stays visible.
        updateEmptyState()
        requireActivity().addMenuProvider(
            RecentMenuProvider(this), viewLifecycleOwner
        )
    }

    /**
     * Lists the calls again from [callDB] in list mode [listMode] (pull-to-refresh, a granted contacts
     * permission), shows or hides the empty state and stops the refresh spinner.
     */
    fun reloadList(callDB: CallDatabase, listMode: Int) {
        binding.recentList.adapter = RecentCallAdapter(callDB.listRecent(listMode), activity as MainActivity)
        updateEmptyState()
        binding.root.isRefreshing = false
    }

    private fun updateEmptyState() {
        // The help text and button are hidden only when contacts permission is granted; nothing
        // here shows them again.
        if (binding.recentList.adapter?.itemCount == 0) {
            binding.recentList.visibility = View.GONE
            binding.emptyList.visibility = View.VISIBLE
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED) {
                binding.textEmptyHelp2.visibility = View.GONE
                binding.button48.visibility = View.GONE
            }
        } else {
            binding.recentList.visibility = View.VISIBLE
            binding.emptyList.visibility = View.GONE
        }
    }


}
