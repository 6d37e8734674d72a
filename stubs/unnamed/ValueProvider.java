// Stand-in for a dependency-injection provider (not served).
package unnamed;

public interface ValueProvider<T> {
    T get();
}
