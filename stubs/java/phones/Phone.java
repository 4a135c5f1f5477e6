// Stand-in for the value type PhoneKey wraps (a library's internal key part); a type only.
package phones;

public abstract class Phone {
}
