// Part of the Megvii (Face++) SDK stand-in (not to be had here): what the ID-card licence manager
// com.megvii.a.b_2 and the liveness one LivenessLicenseManager share, so that the licence manager
// com.megvii.b.b_2 can take either. It holds, in memory, the licence expiry the licence server
// granted this manager; nothing is stored, so only the server's answer counts.
package com.megvii.b;

public abstract class LicenseCache {

    private final String feature;
    private long expiry;

    protected LicenseCache(String feature) {
        this.feature = feature;
    }

    /**
     * The licence check: the expiry time (ms) of the licence granted for this feature, or 0 when
     * none was granted or it has expired.
     */
    public long a() {
        return expiry > System.currentTimeMillis() ? expiry : 0;
    }

    String feature() {
        return feature;
    }

    void store(long expiry) {
        this.expiry = expiry;
    }
}
