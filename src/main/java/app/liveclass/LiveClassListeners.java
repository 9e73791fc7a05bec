/*
 * An empty marker type; LiveClassCallback casts its implementer to ClassNew.
 */
package app.liveclass;

public class LiveClassListeners {
    public interface Listener {
    }
}
