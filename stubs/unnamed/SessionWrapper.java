// Stand-in for an ad library's session wrapper (not served).
package unnamed;

public class SessionWrapper implements SessionHandle {
    public final Session session;

    public SessionWrapper(Session session) {
        this.session = session;
    }
}
