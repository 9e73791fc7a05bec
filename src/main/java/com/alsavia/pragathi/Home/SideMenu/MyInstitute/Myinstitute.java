package com.alsavia.pragathi.Home.SideMenu.MyInstitute;

import android.view.View;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.R;

/**
 * The institute's own page: its profile, then on a tap its notices, albums (an album opens its
 * gallery) or capsules, each a plain list.
 */
public class Myinstitute extends InfoList {

    @Override
    public int layout() {
        return R.layout.activity_myinstitute;
    }

    @Override
    public int title() {
        return R.string.my_institute;
    }

    @Override
    public void load() {
        onClickProfile(null);
    }

    public void onClickProfile(View view) {
        adapter.onItem = null;
        show(api.getInstiProfile("YOUR_API_KEY", instituteId));
    }

    public void onClickNotices(View view) {
        adapter.onItem = null;
        show(api.geNotificationsApi("YOUR_API_KEY", instituteId));
    }

    public void onClickAlbums(View view) {
        adapter.onItem = album -> {
            adapter.onItem = null;
            show(api.getInstiGallery("YOUR_API_KEY", album.getId()));
        };
        show(api.getInstiAlbum("YOUR_API_KEY", instituteId));
    }

    public void onClickCapsules(View view) {
        adapter.onItem = null;
        show(api.getInstiCapsule("YOUR_API_KEY", userId, instituteId, 0));
    }
}
