package app.home.flow.feature.videolist;

import app.videolist.VideoListFragment;

/**
 * The special classes (student and batch) and the scheduled classes: the same paged list as
 * VideoListFragment, whose presenter picks the list by type.
 */
public class ClassListFragment extends VideoListFragment {
}
