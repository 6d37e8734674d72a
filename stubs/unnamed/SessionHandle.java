// Stand-in for an ad library's session handle type (not served).
package unnamed;

public interface SessionHandle {
}
