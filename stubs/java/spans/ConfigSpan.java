// Stand-in for androidx.emoji2's EmojiSpan as ConfigSource looks it up in an Editable; a type only.
package spans;

public abstract class ConfigSpan {
}
