package app.main.core.home;

/**
 * The SCERT screens' choice of class and subject.
 */
public class ClassSelection {

    public interface ClassSelectionListener {
        void onSubjectSelected(String subName);

        void onClassSelected(int classLevel);
    }
}
