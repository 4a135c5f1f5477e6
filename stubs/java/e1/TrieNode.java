// Stand-in for emoji2's MetadataRepo.Node.
package e1;

public class TrieNode {
    public TrieNode(int size) {
    }

    /**
     * Stores nothing here; emoji2's node adds the glyph to its trie.
     */
    public void put(EmojiGlyph glyph, int start, int end) {
    }
}
