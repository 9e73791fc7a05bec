/*
 * Holds ResultListener, a method-less interface that StudyMaterialFetchCallback casts to
 * StudyMaterials.
 */
package app.study.material;

public class StudyCallbacks {

    public interface ResultListener {

    }
}
