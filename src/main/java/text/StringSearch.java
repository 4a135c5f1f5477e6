package text;

/** {@link strings.StringSearch} under the name the overlay alert calls. */
public class StringSearch extends strings.StringSearch {
}
