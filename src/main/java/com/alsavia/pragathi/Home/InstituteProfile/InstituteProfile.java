/*
 * Fills the shared info-list screen with the institute profile: title() names the page and load()
 * hands the request for the stored institute id to show().
 */
package com.alsavia.pragathi.Home.InstituteProfile;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.R;

/**
 * The profile of the user's institute (Question/get_institute_profile).
 */
public class InstituteProfile extends InfoList {

    @Override
    public int title() {
        return R.string.institute_profile;
    }

    @Override
    public void load() {
        show(api.getInstituteProfile("YOUR_API_KEY", instituteId));
    }
}
