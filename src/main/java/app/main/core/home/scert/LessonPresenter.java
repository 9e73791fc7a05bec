package app.main.core.home.scert;

import app.mobile.main.home.HomeFlow;

/**
 * The SCERT question page. The request is made by the screen; LessonCallback fills it.
 */
public class LessonPresenter {

    /**
     * The screen that shows the questions; its rows' bookmarks go through ItemSelector.
     */
    public interface LessonView extends HomeFlow.FlowContext {
    }
}
