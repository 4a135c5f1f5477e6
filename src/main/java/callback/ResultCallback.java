package callback;

import androidx.activity.result.ActivityResultCallback;

/** androidx's ActivityResultCallback for a permission request, its result handed on as onResult. */
public interface ResultCallback extends ActivityResultCallback<Boolean> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Boolean result) {
        // The Boolean goes on unchanged but typed as Object, so onResult has to cast it back.
        onResult(result);
    }
}
