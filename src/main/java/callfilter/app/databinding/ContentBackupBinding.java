package callfilter.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

/** View binding for content_backup.xml (written by hand; no Gradle here). */
public final class ContentBackupBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button buttonSaveBackupTo;
    public final Button buttonLoadFrom;
    public final CheckBox checkBox;
    public final TextView textStatus;

    /**
     * All lookups happen in the constructor with findViewById. An id missing from the layout
     * leaves that field null instead of failing the bind.
     */
    private ContentBackupBinding(ScrollView rootView) {
        this.rootView = rootView;
        buttonSaveBackupTo = rootView.findViewById(R.id.buttonSaveBackupTo);
        buttonLoadFrom = rootView.findViewById(R.id.buttonLoadFrom);
        checkBox = rootView.findViewById(R.id.checkBox);
        textStatus = rootView.findViewById(R.id.textStatus);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The cast throws unless rootView is a ScrollView.
     */
    public static ContentBackupBinding bind(View rootView) {
        return new ContentBackupBinding((ScrollView) rootView);
    }
}
