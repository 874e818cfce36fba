// Stand-in for Create: New Age's config, at its defaults.
package org.antarcticgardens.cna.config;

import java.util.function.Supplier;

public class CNAConfig {
    private static final Common COMMON = new Common();

    public static Common getCommon() { return COMMON; }

    public static class Common {
        public final Supplier<Double> suToEnergy = () -> 1.0;
        public final Supplier<Double> motorSUMultiplier = () -> 1.0;
    }
}
