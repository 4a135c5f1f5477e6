// Stand-in for emoji2's flatbuffer MetadataList.
package f1;

public class MetadataList {
    public Object buffer;
    public int position;

    /**
     * Always 0 here, which flatbuffers reads as a field that is absent.
     */
    public int fieldOffset(int field) {
        return 0;
    }
}
