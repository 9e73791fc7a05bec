/*
 * Only holds a reference to the home activity and adds no behaviour.
 */
package app.home;

import com.alsavia.pragathi.Pragathi.Pragathi_Home;

public class HomeListenerAdapter {
    public final Pragathi_Home home;

    public HomeListenerAdapter(Pragathi_Home home) {
        this.home = home;
    }
}
