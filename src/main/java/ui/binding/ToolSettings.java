/*
 * Holds seven image adjustment values, from brightness to tint, plus a levels array, and copies
 * the seven values into a SettingsMap under their matching keys. The no-argument constructor gives
 * each adjustment a fresh SettingValue and sets levels to a one-element array holding 0.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.SettingKey;
import app.settings.SettingsMap;
import app.settings.SettingValue;

public final class ToolSettings {
    /**
     * Typed as Object; toSettings casts each of the seven adjustment fields to SettingValue as it
     * reads it.
     */
    public final Object brightness;
    public final Object contrast;
    public final Object saturation;
    public final Object warmth;
    public final Object vignette;
    public final Object sharpness;
    public final Object tint;
    public ToolSettings(ConstraintLayout brightness, View contrast, ImageView saturation, ImageView warmth, FrameLayout vignette, TextView sharpness, TextView tint, TextView levels) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.warmth = warmth;
        this.vignette = vignette;
        this.sharpness = sharpness;
        this.tint = tint;
        this.levels = levels;
    }
    public final Object levels;

    /**
     * Builds a new SettingsMap on each call with one entry per adjustment, seven in all; levels is
     * not added.
     */
    public SettingsMap toSettings () {
        SettingsMap settings = new SettingsMap();

        settings.put(SettingKey.BRIGHTNESS, (SettingValue) this.brightness);
        settings.put(SettingKey.CONTRAST, (SettingValue) this.contrast);
        settings.put(SettingKey.SATURATION, (SettingValue) this.saturation);
        settings.put(SettingKey.WARMTH, (SettingValue) this.warmth);
        settings.put(SettingKey.VIGNETTE, (SettingValue) this.vignette);
        settings.put(SettingKey.SHARPNESS, (SettingValue) this.sharpness);
        settings.put(SettingKey.TINT, (SettingValue) this.tint);

        return settings;
    }

    /**
     * Returns the given key unchanged, including null.
     */
    public SettingKey normalize (SettingKey setting) {
        return setting;
    }

    /**
     * Each adjustment gets its own new SettingValue instance rather than a shared one, and levels
     * starts as a single 0.
     */
    public ToolSettings() {
        this.brightness = new SettingValue();
        this.contrast = new SettingValue();
        this.saturation = new SettingValue();
        this.warmth = new SettingValue();
        this.vignette = new SettingValue();
        this.sharpness = new SettingValue();
        this.tint = new SettingValue();
        this.levels = new int[]{0};
    }
}
