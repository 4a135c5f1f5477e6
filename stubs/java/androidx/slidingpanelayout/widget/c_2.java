// Stand-in for a coroutine body (suspend lambda) launched by the session client.
package androidx.slidingpanelayout.widget;

public class c_2 {
    public c_2(app.rules.BackupViews owner, java.util.ArrayList messages, Object completion, int kind) {
    }

    public c_2(app.rules.BackupViews owner, Object completion, int kind) {
    }
}
