package app.compat;

import android.app.Notification;
import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.telecom.CallScreeningService;
import android.view.WindowInsets;

//CUT: import callfilter.app.services.AlertService;

/**
 * Thin wrappers around newer platform APIs. Keeping these calls in one class lets callers reach
 * them without naming those APIs directly. Callers must check the API level before calling.
 */
public abstract class ApiCompat {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * The WindowInsets.Builder setters here each write one inset category and leave the others as
     * they were.
     */
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static Intent createCallScreeningRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }

    public static boolean isCallScreeningRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
    }

    /**
     * Always passes true. Callers cannot use this helper to clear silencing.
     */
    public static CallScreeningService.CallResponse.Builder setSilenceCall(CallScreeningService.CallResponse.Builder builder) {
        return builder.setSilenceCall(true);
    }

    /**
     * Uses notification id 1, so a second start replaces the same notification. The type flag must
     * also be declared for the service in the manifest, or the system rejects the call.
     */
//CUT:     public static void startForegroundCompat(AlertService service, Notification notification) {
        // 2048: short-service foreground service type
//CUT:         service.startForeground(1, notification, 2048);
//CUT:     }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void addCustomFallbackFamily(Typeface.CustomFallbackBuilder builder, FontFamily fontFamily) {
        builder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder builder, String systemFontFamilyName) {
        builder.setSystemFallback(systemFontFamilyName);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * Deliberately empty.
     */
    public static void noOp() {
    }

    public static void noOpFallback() {
    }
}
