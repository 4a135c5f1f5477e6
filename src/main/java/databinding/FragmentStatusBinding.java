package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

import views.ViewFinder;

/** View binding of fragment_status.xml (the status screen), written by hand. */
public final class FragmentStatusBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView blockedNums;
    public final Button button21;
    public final Button button22;
    public final Button buttonRefresh;
    public final TextView dbSize;
    public final ImageButton imageButton2;
    public final ImageView imageStatus;
    public final ImageView imageStatusDisable;
    public final TextView lastUpdate;
    public final TextView textStatus;
    public final TextView textView12;
    public final TextView textView13;
    /** The names StatusClickListener uses for buttonRefresh and textStatus. */
    public final Button updateButton;
    public final TextView statusText;
    /** The names the database update's runnables use for blockedNums, dbSize, textView13, lastUpdate. */
    public final TextView syncInfoText;
    public final TextView syncDetailText;
    public final TextView warningText;
    public final TextView lastSyncText;

    private FragmentStatusBinding(ScrollView rootView, TextView blockedNums, Button button21, Button button22,
            Button buttonRefresh, TextView dbSize, ImageButton imageButton2, ImageView imageStatus,
            ImageView imageStatusDisable, TextView lastUpdate, TextView textStatus, TextView textView12,
            TextView textView13) {
        this.rootView = rootView;
        this.blockedNums = blockedNums;
        this.button21 = button21;
        this.button22 = button22;
        this.buttonRefresh = buttonRefresh;
        this.dbSize = dbSize;
        this.imageButton2 = imageButton2;
        this.imageStatus = imageStatus;
        this.imageStatusDisable = imageStatusDisable;
        this.lastUpdate = lastUpdate;
        this.textStatus = textStatus;
        this.textView12 = textView12;
        this.textView13 = textView13;
        // These aliases are the same view objects, not copies. Text set through statusText shows
        // on textStatus, and warningText is textView13.
        this.updateButton = buttonRefresh;
        this.statusText = textStatus;
        this.syncInfoText = blockedNums;
        this.syncDetailText = dbSize;
        this.warningText = textView13;
        this.lastSyncText = lastUpdate;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so parent only supplies LayoutParams. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ScrollView or the cast throws ClassCastException.
     */
    public static FragmentStatusBinding bind(View rootView) {
        // Unlike the other bindings here, every view is required. find throws on the first id the
        // layout lacks, so the layout must hold all twelve.
        return new FragmentStatusBinding((ScrollView) rootView, find(rootView, R.id.blockedNums),
                find(rootView, R.id.button21), find(rootView, R.id.button22), find(rootView, R.id.buttonRefresh),
                find(rootView, R.id.dbSize), find(rootView, R.id.imageButton2), find(rootView, R.id.imageStatus),
                find(rootView, R.id.imageStatusDisable), find(rootView, R.id.lastUpdate),
                find(rootView, R.id.textStatus), find(rootView, R.id.textView12), find(rootView, R.id.textView13));
    }

    /**
     * T is taken from the receiving parameter, and the cast happens at the call. A view of the
     * wrong class gives ClassCastException, not the message below.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives package:type/entry, e.g. callfilter.app:id/textView13, so the
            // missing view can be found by name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
