/*
 * Returns a new DefaultEntity on each get() call. The null check can't fail, since the value has
 * just been constructed.
 */
package unnamed;

public final class ObjectProvider implements ValueProvider {
    public static final ObjectProvider INSTANCE = new ObjectProvider();

    public static Entity provideEntity() {
        DefaultEntity result = new DefaultEntity();
        DimensionUtils.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public final Object get() {
        return provideEntity();
    }
}
