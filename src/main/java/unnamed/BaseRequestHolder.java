package unnamed;

public abstract class BaseRequestHolder {
    public final RequestSession session;

    public BaseRequestHolder(SessionFactory result) {
        // The factory is prepared before the session is created from it.
        SessionFactory.prepare(result);
        this.session = SessionFactory.createSession(result);
    }
}
