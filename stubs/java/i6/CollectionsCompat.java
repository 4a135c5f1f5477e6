// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback.
package i6;

public abstract class CollectionsCompat {
}
