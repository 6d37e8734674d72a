/*
 * Each get() asks the wrapped provider for a Session and returns it in a new SessionWrapper, never
 * reusing an earlier wrapper.
 */
package unnamed;

public final class SessionProvider implements ValueProvider {
    public final ValueProvider<Session> provider;

    public SessionProvider(ProviderModule module, ValueProvider<Session> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        SessionWrapper result = new SessionWrapper(this.provider.get());
        DimensionUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
