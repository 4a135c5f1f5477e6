// Stand-in for Guava's Joiner as held by Types.
package common;

public class Formatter {
}
