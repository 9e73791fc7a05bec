package app.home.core.flow.videos;

import com.alsavia.pragathi.Home.Videos.Videos;
import com.alsavia.pragathi.Model.Class_Model;

import java.util.ArrayList;

import app.videolist.ClassAdapter;

/**
 * The videos of a subject, in the rows of the class lists: a video opens Videos2 for a paid user,
 * the payment alert otherwise. itemCount is the number of videos loaded.
 */
public class VideosAdapter extends ClassAdapter {

    public int itemCount;

    public VideosAdapter(ArrayList<Class_Model> items, Videos videos) {
        super(videos, items, false, 0);
    }
}
