package app.compat

import androidx.lifecycle.OptimizationViews
import callfilter.app.OptimizationActivity
import callfilter.app.databinding.ActivityOptimizationBinding

/** [GuideCheckTask] under the parameter names OptimizationActivity passes (Java has none to name). */
fun GuideCheckTask(
    activity: OptimizationActivity,
    selectedLang: String,
    vendor: String,
    baseUrl: String,
    binding: ActivityOptimizationBinding,
    fallbackUrl: String,
): Runnable = GuideCheckTask(activity, selectedLang, vendor, baseUrl, binding as OptimizationViews, fallbackUrl)
