// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (loads the emoji metadata, then calls back).
package e1;

public interface MetadataLoader {
    void initialize(i6.CollectionsCompat callback);
}
