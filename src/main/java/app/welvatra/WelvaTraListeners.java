package app.welvatra;

/**
 * Implementers must be WelvaTra, because WelvaTraCallback casts to it.
 */
public class WelvaTraListeners {
    public interface Listener {
    }
}
