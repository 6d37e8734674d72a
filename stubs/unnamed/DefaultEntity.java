// Stand-in for an ad library's default entity (not served).
package unnamed;

public class DefaultEntity implements Entity {
}
