// Stand-in for a dependency-injection module (not served): only its type is used.
package unnamed;

public class ProviderModule {
}
