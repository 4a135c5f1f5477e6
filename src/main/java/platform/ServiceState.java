/*
 * Combines an abstract activity-result contract (intent creation, result parsing and an optional
 * synchronous result) with unrelated static helpers. detectVendor lower-cases Build.MANUFACTURER
 * and Build.BRAND, matches them against each DeviceManufacturer's keyword lists through
 * containsAnyIgnoreCase, and its possibly null result can be passed to showAutostartHelp.
 * showAutostartHelp builds a dialog message on the UI thread. Other helpers map JSSE protocol
 * names to okhttp TlsVersion and resolve theme-aware resources through AppCompatResources. The
 * rest build caller-location strings from the stack, clamp numbers and fill %s templates.
 */
package platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.content.res.AppCompatResources;

import app.billing.DeviceManufacturer;

import callfilter.app.R;

import i6.w_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

import x8.e_2;

public abstract class ServiceState {
    public static boolean flag;

    /**
     * Creates an Intent to launch the activity.
     *
     * @param context Android context
     * @param input   activity-specific input
     * @return Intent for the activity
     */
    public abstract Intent createIntent(Context context, Object input);

    /**
     * Parses the result from the activity.
     *
     * @param resultCode result code from onActivityResult
     * @param intent     returned Intent data
     * @return parsed result
     */
    public abstract Object parseActivityResult(int resultCode, Intent intent);

    /**
     * Returns null by default; subclasses may override.
     *
     * @param context Android context
     * @param input   activity input
     * @return result or null
     */
    public ActivityResultContract.SynchronousResult getDefaultState(Context context, Object input) {
        return null;
    }

    /**
     * Maps ordinal 0, 1 and 2 to 1, 2 and 3, because a value v matches when v - 1 equals the
     * ordinal. Any other ordinal, negatives included, falls back to 1.
     */
    public static int valueForOrdinal(int ordinal) {
        int[] values = {1, 2, 3};
        for (int idx = 0; idx < 3; idx++) {
            int v = values[idx];
            if (v == 0) throw null;
            if (v - 1 == ordinal) return v;
        }
        return 1;
    }

    /**
     * The upper bound is fixed at 1073741823, and a min above it throws before any clamping. For
     * example, clamp(-5, 0) gives 0 and clamp(2000000000, 0) gives 1073741823.
     */
    public static int clamp(int value, int min) {
        if (!(min <= 1073741823)) {
            throw new IllegalArgumentException(
                    a.b_2.m("min (%s) must be less than or equal to max (%s)", min, 1073741823));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * An empty src is false for any keywords. Blank keywords are skipped so that they cannot match
     * everything. Only the keyword is lower-cased here, so src must already be lower-case, as
     * detectVendor provides.
     */
    public static boolean containsAnyIgnoreCase(String src, List keywords) {
        if (src.length() == 0) return false;
        for (Object keyword : keywords) {
            String k = (String) keyword;
            if (e9.StringExtensions.isBlank(k)) continue;
            String lowerKeyword = k.toLowerCase(Locale.ROOT);
            e_2.d("toLowerCase(...)", lowerKeyword);
            if (e9.StringExtensions.contains(src, lowerKeyword)) return true;
        }
        return false;
    }

    public static DeviceManufacturer detectVendor() {
        String rawManufacturer = Build.MANUFACTURER;
        // A null MANUFACTURER becomes empty, and containsAnyIgnoreCase rejects that at once, so
        // only the brand can then match.
        if (rawManufacturer == null) rawManufacturer = "";
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lower-casing independent of the device language, avoiding
        // locale-specific mappings such as the Turkish dotted i.
        String manufacturer = rawManufacturer.toLowerCase(locale);
        e_2.d("toLowerCase(...)", manufacturer);
        String rawBrand = Build.BRAND;
        if (rawBrand == null) rawBrand = "";
        String brand = rawBrand.toLowerCase(locale);
        e_2.d("toLowerCase(...)", brand);

        // The first matching vendor in this order wins
        Iterator iterator = k8.ListHelpers.listOf(new DeviceManufacturer[]{
                DeviceManufacturer.ONEPLUS,
                DeviceManufacturer.REALME,
                DeviceManufacturer.OPPO,
                DeviceManufacturer.XIAOMI,
                DeviceManufacturer.HONOR,
                DeviceManufacturer.HUAWEI,
                DeviceManufacturer.IQOO,
                DeviceManufacturer.VIVO,
                DeviceManufacturer.ASUS,
                DeviceManufacturer.NOKIA_HMD,
                DeviceManufacturer.TRANSSION,
                DeviceManufacturer.MEIZU,
                DeviceManufacturer.LETV
        }).iterator();
        DeviceManufacturer result = null;
        while (iterator.hasNext()) {
            DeviceManufacturer candidate = (DeviceManufacturer) iterator.next();
            // Manufacturer is checked against brandKeywords and brand against modelKeywords, and
            // either hit selects the candidate. If a device matches both REALME and OPPO keywords,
            // REALME is returned because it is listed first.
            if (containsAnyIgnoreCase(manufacturer, candidate.brandKeywords)
                    || containsAnyIgnoreCase(brand, candidate.modelKeywords)) {
                result = candidate;
                break;
            }
        }
        StringBuilder sb = new StringBuilder("detectVendor: manufacturer='");
        sb.append(manufacturer);
        sb.append("' brand='");
        sb.append(brand);
        sb.append("' => ");
        sb.append(result != null ? result.displayName : "unknown");
        Log.d("AutostartHelper", sb.toString());
        // Returns null when no vendor matches, and the log line then shows "unknown".
        return result;
    }

    public static okhttp3.TlsVersion tlsVersionFromJavaName(String javaName) {
        e_2.e("javaName", javaName);
        // Each case constant is the String.hashCode of the name tested inside it, and equals then
        // rules out hash collisions. Only the five exact names map, so "TLSv1.0" or "tlsv1.2" fall
        // through to the exception.
        switch (javaName.hashCode()) {
            case -503070503:
                if (javaName.equals("TLSv1.1")) return okhttp3.TlsVersion.TLS_1_1;
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) return okhttp3.TlsVersion.TLS_1_2;
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) return okhttp3.TlsVersion.TLS_1_3;
                break;
            case 79201641:
                if (javaName.equals("SSLv3")) return okhttp3.TlsVersion.SSL_3_0;
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) return okhttp3.TlsVersion.TLS_1_0;
                break;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        // A nonzero resource id is resolved through AppCompatResources with the context. An absent
        // attribute, id 0 or a null result falls back to the TypedArray's own value.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Resolves the same way as resolveColorStateList, but reads the TypedArray held in
     * styledAttributes.m and falls back to styledAttributes.q(index).
     */
    public static ColorStateList resolveColorStateListCompat(Context context, w_2 styledAttributes, int index) {
        int resourceId;
        ColorStateList colorStateList;
        if (((TypedArray) styledAttributes.m).hasValue(index) && (resourceId = ((TypedArray) styledAttributes.m).getResourceId(index, 0)) != 0 && (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) != null) {
            return colorStateList;
        }
        return styledAttributes.q(index);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // A theme attribute reference must be resolved through the theme rather than read directly.
        if (!typedArray.getValue(index, typedValue) || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
            return typedArray.getDimensionPixelSize(index, defaultValue);
        }
        // typedValue.data holds the referenced attribute id, and the one-element array puts its
        // resolved value at index 0.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
        // The dimension is read before recycle, since a recycled TypedArray must not be used
        // again.
        obtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
        Drawable drawable;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            // Id 0 or a null result from AppCompatResources.getDrawable falls back to getDrawable.
            return (resourceId == 0 || (drawable = AppCompatResources.getDrawable(context, resourceId)) == null) ? typedArray.getDrawable(index) : drawable;
        }
        // An absent attribute skips AppCompatResources and goes straight to the TypedArray.
        return typedArray.getDrawable(index);
    }

    public static String getCallerLocationWithMethod() {
        StackTraceElement element = (new Throwable()).getStackTrace()[1];
        StringBuilder sb = new StringBuilder(".(");
        sb.append(element.getFileName());
        sb.append(':');
        sb.append(element.getLineNumber());
        sb.append(") ");
        sb.append(element.getMethodName());
        sb.append("()");
        return sb.toString();
    }

    public static String getCallerLocation() {
        // Uses the same caller frame as getCallerLocationWithMethod but without the method name,
        // for example ".(Main.java:42)".
        StackTraceElement element = (new Throwable()).getStackTrace()[1];
        StringBuilder sb = new StringBuilder(".(");
        sb.append(element.getFileName());
        sb.append(':');
        sb.append(element.getLineNumber());
        sb.append(')');
        return sb.toString();
    }

    public static String getResourceName(Context context, int id) {
        try {
            // An id of -1 gives "UNKNOWN" without any lookup. Any lookup failure, such as an id
            // missing from resources, gives "?" followed by the id, for example "?123".
            return id != -1 ? context.getResources().getResourceEntryName(id) : "UNKNOWN";
        } catch (Exception e) {
            return "?" + id;
        }
    }

    public static String getViewResourceName(View v) {
        try {
            // A view without an id has id -1, the lookup throws, and the result is "UNKNOWN".
            return v.getContext().getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static SharedPreferences getMessagingPreferences(Context context) {
        // getApplicationContext can return null for some contexts, so the given context is used
        // instead.
        Context ctx = context.getApplicationContext();
        if (ctx == null) ctx = context;
        // Both the preference file name and MODE_PRIVATE are fixed, so every caller shares the
        // same store.
        return ctx.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive: a fontScale of 1.3 counts as large, and 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Saturates instead of wrapping. For example, 3000000000L gives 2147483647, where a plain cast
     * would give -1294967296.
     */
    public static int saturatedToInt(long value) {
        if (value > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (value < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) value;
    }

    public static void showAutostartHelp(Activity activity, DeviceManufacturer deviceManufacturer) {
        // Nothing is shown for an activity that is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;

        String title = activity.getString(R.string.opt_autostart_settings);
        e_2.d("getString(...)", title);

        String baseMessage = activity.getString(R.string.opt_couldn_t_open_this);
        e_2.d("getString(...)", baseMessage);

        String vendorName;
        // A null vendor, which detectVendor returns when nothing matches, is accepted and uses the
        // opt_null text.
        if (deviceManufacturer == null) {
            vendorName = activity.getString(R.string.opt_null);
        } else {
            // Related vendors share one string: HUAWEI with HONOR, ONEPLUS and REALME with OPPO,
            // and IQOO with VIVO. Any constant not listed reaches default and throws
            // NoWhenBranchMatchedException.
            switch (deviceManufacturer) {
                case XIAOMI:
                    vendorName = activity.getString(R.string.opt_xiaomi);
                    break;
                case HUAWEI:
                case HONOR:
                    vendorName = activity.getString(R.string.opt_huawei);
                    break;
                case ONEPLUS:
                case REALME:
                case OPPO:
                    vendorName = activity.getString(R.string.opt_oppo);
                    break;
                case IQOO:
                case VIVO:
                    vendorName = activity.getString(R.string.opt_vivo);
                    break;
                case ASUS:
                    vendorName = activity.getString(R.string.opt_asus);
                    break;
                case NOKIA_HMD:
                    vendorName = activity.getString(R.string.opt_nokia);
                    break;
                case TRANSSION:
                    vendorName = activity.getString(R.string.opt_transsion);
                    break;
                case MEIZU:
                    vendorName = activity.getString(R.string.opt_meizu);
                    break;
                case LETV:
                    vendorName = activity.getString(R.string.opt_letv);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // The vendor text is appended right after the base message with no separator.
        String message = baseMessage + vendorName;

        // Posting to the UI thread lets this method be called from any thread.
        activity.runOnUiThread(new c3.ShowDialogRunnable(activity, title, message, activity, 1));
    }

    /** showAutostartHelp as AutostartClickListener names it. */
    public static void showVendorToast(Activity activity, DeviceManufacturer deviceManufacturer) {
        showAutostartHelp(activity, deviceManufacturer);
    }

    /**
     * The first pass overwrites each element of args in place with its string form. Null becomes
     * "null", and a toString that throws is logged and replaced by "<Class@hexhash threw
     * ExceptionClass>".
     */
    public static String lenientFormat(String template, Object... args) {
        int i = 0;
        while (i < args.length) {
            Object arg = args[i];
            String str;
            if (arg == null) {
                str = "null";
            } else {
                try {
                    str = arg.toString();
                } catch (Exception e) {
                    String printableToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(printableToString),
                                    e);
                    str = "<" + printableToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = str;
            i++;
        }
        // The buffer capacity is estimated as the template length plus 16 characters per argument.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int pos = 0;

        int count;
        // Each %s consumes the next argument in order. Once arguments run out, any remaining %s
        // stays literal, so ("%s %s", "x") gives "x %s".
        for (count = 0; count < args.length; ++count) {
            int idx = template.indexOf("%s", pos);
            if (idx == -1) break;

            sb.append(template, pos, idx);
            sb.append(args[count]);
            pos = idx + 2;
        }

        sb.append(template, pos, template.length());
        // Arguments left over after the placeholders are appended in brackets, so ("a %s b", 1, 2)
        // gives "a 1 b [2]".
        if (count < args.length) {
            sb.append(" [");
            sb.append(args[count]);

            for (int k = count + 1; k < args.length; ++k) {
                sb.append(", ");
                sb.append(args[k]);
            }

            sb.append(']');
        }

        return sb.toString();
    }
}
