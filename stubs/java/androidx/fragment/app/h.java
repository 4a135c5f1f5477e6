// Stand-in for emoji2's metadata loading task (the Runnable a MetadataRepoLoader hands its executor).
package androidx.fragment.app;

public class h implements Runnable {
    public h(Object loader, Object callback, Object executor, int kind) {
    }

    /**
     * Does nothing here; emoji2's task loads the metadata.
     */
    @Override
    public void run() {
    }
}
