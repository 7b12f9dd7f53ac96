/*
 * Names two power modes, low power and high speed, without any behavior.
 */
package app.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
