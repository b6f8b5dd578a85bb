/*
 * Carries a force flag and the latest_version string. No version comparison is done here.
 */
package com.garlelia.vo;

public class UpgradeVO {
    private boolean force;
    private String latest_version;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }
}
