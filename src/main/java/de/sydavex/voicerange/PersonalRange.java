package de.sydavex.voicerange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The player's own voice range, kept between MIN and MAX and stored in the
 * config directory.
 */
public final class PersonalRange {
    public static final int MIN = 1;
    public static final int MAX = 30;
    public static final int DEFAULT = 16;

    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("voicerange.properties");
    private static final String KEY = "personal_range";

    /**
     * Read once when the class initialises; later changes live only here and are written back by
     * save() on every set.
     */
    private static int value = load();

    private PersonalRange() {
    }

    public static int get() {
        return value;
    }

    /**
     * Change the range by a step, returning the new value.
     */
    public static int adjust(int delta) {
        return set(value + delta);
    }

    public static int set(int range) {
        // Out-of-range values are clamped, not rejected: adjust(1) at 30 stays 30, and set(0)
        // gives 1. The file is written even when the value did not change.
        value = Math.max(MIN, Math.min(MAX, range));
        save();
        return value;
    }

    private static int load() {
        if (!Files.exists(CONFIG)) {
            return DEFAULT;
        }
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(CONFIG)) {
            props.load(in);
        } catch (IOException e) {
            return DEFAULT;
        }
        try {
            // A missing key falls back to DEFAULT, and a stored 50 is clamped to 30 rather than
            // discarded.
            int stored = Integer.parseInt(props.getProperty(KEY, String.valueOf(DEFAULT)));
            return Math.max(MIN, Math.min(MAX, stored));
        } catch (NumberFormatException e) {
            return DEFAULT;
        }
    }

    private static void save() {
        Properties props = new Properties();
        props.setProperty(KEY, String.valueOf(value));
        try (OutputStream out = Files.newOutputStream(CONFIG)) {
            props.store(out, "Voice Range addon");
        } catch (IOException ignored) {
            // The in-memory value stays in use even if it could not be written.
        }
    }
}
