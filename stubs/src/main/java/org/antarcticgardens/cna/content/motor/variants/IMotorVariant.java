// Stand-in for Create: New Age's motor variant.
package org.antarcticgardens.cna.content.motor.variants;

public interface IMotorVariant {
    float getSpeed();
    float getStress();
    long getMaxCapacity();
}
