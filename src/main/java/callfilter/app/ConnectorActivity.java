/*
 * Handles a one-shot command carried in the launching Intent and finishes straight away without
 * showing a layout. A "start" command from a subscribed user records a protection-off deadline in
 * the "Settings" preferences and shows a toast; "stop" clears it. For any non-null command it then
 * reports the current state through setResult, so a caller that started it for a result gets a
 * status, the stored deadline and a subscription marker.
 */
package callfilter.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public final class ConnectorActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final var command = getIntent().getStringExtra("command");
    final var interval = getIntent().getLongExtra("interval", 172_800_000L); // Default two days.

    Log.d("Screener", "Command: " + command);

    if (command != null) {
      if (command.equals("start")) {
        final var sharedSettings = getSharedPreferences("Settings", MODE_PRIVATE);
        final var isSubscribed = sharedSettings != null && sharedSettings.getBoolean("isSubscribed", false);

        if (isSubscribed) {
          // The deadline is now plus interval: with the default interval and a clock of 1,000,000
          // ms the stored value is 173,800,000.
          final var disabledUntil = new Date(System.currentTimeMillis()).getTime() + interval;

          // Written through the application context, but to the same "Settings" file that was read
          // just above.
          var preferenceEdit = getApplicationContext().getSharedPreferences("Settings", MODE_PRIVATE);
          final var preferenceEditor = preferenceEdit != null ? preferenceEdit.edit() : null;

          if (preferenceEditor != null) {
            preferenceEditor.putBoolean("protectionDisabled", true);
          }

          if (preferenceEditor != null) {
            preferenceEditor.putLong("disable", disabledUntil);
          }

          if (preferenceEditor != null) {
            preferenceEditor.apply();
          }

          final var context = getApplicationContext();
          final var string = getString(R.string.sDisableSecurityToast);
          final var duration = Toast.LENGTH_SHORT;
          Toast.makeText(context, string, duration).show();
        }
      }

      if (command.equals("stop")) {
        final var sharedSettings = getSharedPreferences("Settings", MODE_PRIVATE);
        final var isSubscribed = sharedSettings != null && sharedSettings.getBoolean("isSubscribed", false);

        // Stop resets both keys only for subscribers; for anyone else the stored deadline stays as
        // it was.
        if (isSubscribed) {
          var preferenceEdit = getSharedPreferences("Settings", MODE_PRIVATE);
          final var preferenceEditor = preferenceEdit != null ? preferenceEdit.edit() : null;

          if (preferenceEditor != null) {
            preferenceEditor.putBoolean("protectionDisabled", false);
          }

          if (preferenceEditor != null) {
            preferenceEditor.putLong("disable", 0L);
          }

          if (preferenceEditor != null) {
            preferenceEditor.apply();
          }
        }
      }

      var preferenceEdit = getSharedPreferences("Settings", MODE_PRIVATE);
      final var disable = preferenceEdit != null ? preferenceEdit.getLong("disable", 0L) : null;

      // A stored 0, set by stop or never written, reports enabled, and a stored deadline reports
      // disabled even after it has passed. With no preferences object the value is null and the
      // status is disabled.
      final var isEnabled = disable != null && disable.intValue() == 0 ? "enabled" : "disabled";
      final var prefs = getSharedPreferences("Settings", MODE_PRIVATE);
      final var isSubscribedFinal = prefs != null && prefs.getBoolean("isSubscribed", false);

      final var sig = isSubscribedFinal ? "0x1" : "0x2";

      final var resultIntent = new Intent();

      resultIntent.putExtra("status", isEnabled);
      resultIntent.putExtra("timestamp", disable);
      resultIntent.putExtra("sig", sig);

      // Reached only for a non-null command; a null command finishes without setting a result.
      setResult(RESULT_OK, resultIntent);
    }

    finish();
  }
}
