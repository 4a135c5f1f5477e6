// Stand-in for the InputConnection emoji2's delete-surrounding-text helper takes: android.view.inputmethod.InputConnection itself.
package input;

import android.view.inputmethod.InputConnection;

public interface TextConnection extends InputConnection {
}
