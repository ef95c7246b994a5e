package com.zenritec.xseriefavo.domain;

import com.mikepenz.materialdrawer.model.ProfileDrawerItem;

/**
 * A drawer header profile and the background the header shows while it is chosen.
 */
public class Person {

    private ProfileDrawerItem profile;
    private int background;

    public ProfileDrawerItem getProfile() {
        return profile;
    }

    public void setProfile(ProfileDrawerItem profile) {
        this.profile = profile;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
