/*
 * Gathers Android 8.0 (API 26) platform calls and java.time helpers into static methods. Callers
 * can then reach them through one class, for example behind a version check.
 */
package app.screening;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Intent;
import android.os.StrictMode;

import callfilter.app.services.ScreeningService;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class SystemApiHelper {

    /**
     * getNotificationChannel returns null when no channel with this id has been created.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder) {
        // Jobs built with this flag wait until the battery is not low.
        builder.setRequiresBatteryNotLow(true);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        // Makes the StrictMode policy report unbuffered I/O on the thread.
        builder.detectUnbufferedIo();
    }

    public static void startForegroundService(ScreeningService screeningService, Intent intent) {
        // On API 26 and later, the started service must call startForeground soon after it starts.
        screeningService.startForegroundService(intent);
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        // Returns only the year-month-day part, with the time of day dropped.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtc(Instant instant) {
        // Gives the same instant with a +00:00 offset.
        return instant.atOffset(ZoneOffset.UTC);
    }
}
