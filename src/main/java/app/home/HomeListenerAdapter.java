package app.home;

import com.alsavia.pragathi.Pragathi.Pragathi_Home;

/**
 * Keeps a reference to the home screen. It adds no methods of its own.
 */
public class HomeListenerAdapter implements c.f.a.c.a.b0.b_2.c_2 {
    public final Pragathi_Home home;

    public HomeListenerAdapter(Pragathi_Home home) {
        this.home = home;
    }
}
