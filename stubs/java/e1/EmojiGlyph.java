// Stand-in for emoji2's TypefaceEmojiRasterizer.
package e1;

public class EmojiGlyph {
    public EmojiGlyph(app.rules.BackupViews repo, int index) {
    }

    public f1.MetadataItem getMetadata() {
        return new f1.MetadataItem();
    }
}
