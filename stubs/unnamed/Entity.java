// Stand-in for an ad library's injected entity type (not served).
package unnamed;

public interface Entity {
}
