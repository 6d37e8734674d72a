// Stand-in for a library callback type (not served).
package unnamed;

public interface Invokable {
    void invoke();
}
