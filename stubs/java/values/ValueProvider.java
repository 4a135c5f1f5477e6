// Stand-in for the GMS phenotype-flag supplier interface (play-services-measurement internal, not on the classpath).
package values;

public interface ValueProvider {
    Object getValue();
}
