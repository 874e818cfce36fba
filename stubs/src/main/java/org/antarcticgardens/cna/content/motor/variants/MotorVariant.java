// Stand-in for Create: New Age's motor variants.
package org.antarcticgardens.cna.content.motor.variants;

public enum MotorVariant implements IMotorVariant {
    BASIC;
    public float getSpeed() { return 128; }
    public float getStress() { return 256; }
    public long getMaxCapacity() { return 10_000; }
}
