package unnamed;

public abstract class BaseRequestHolder {
    public final RequestSession session;

    public BaseRequestHolder(SessionFactory result) {
        // The session is created from the factory before prepare runs on it.
        this.session = SessionFactory.createSession(result);
        SessionFactory.prepare(result);
    }
}
