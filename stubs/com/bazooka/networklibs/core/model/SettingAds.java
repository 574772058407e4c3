// Replacement for the maker's network library (no registry serves it): the app's ad settings.
package com.bazooka.networklibs.core.model;

public class SettingAds {
    private ControlAds controlAds;

    public ControlAds getControlAds() {
        return controlAds;
    }
}
