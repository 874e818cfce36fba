// Stand-in for Create: New Age's motor speed setting.
package org.antarcticgardens.cna.content.motor;

public class MotorScrollValueBehaviour {
    public int value;

    public void betweenValidated(int min, int max) { value = Math.max(min, Math.min(max, value)); }
}
