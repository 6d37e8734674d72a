// Stand-in for an ad library's session (not served): only its type is used.
package unnamed;

public class Session {
}
