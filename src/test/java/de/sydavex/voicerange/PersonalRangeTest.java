/*
 * Checks how a fresh start reads the range from voicerange.properties: 16 without the file,
 * clamping, and that set followed by adjust is written back.
 */
package de.sydavex.voicerange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class PersonalRangeTest {
	@Test
	void fileIsReadWithDefaultAndClampAndEveryChangeWrittenBack() throws Exception {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("voicerange.properties");
		Files.deleteIfExists(file);
		assertEquals(16, Game.storedRange());
		// Each file content with its expected range: 50 clamps to 30, 0 to 1, and another key or a
		// non-number falls back to 16.
		Map<String, Integer> stored = Map.of("other=3", 16, "personal_range=50", 30, "personal_range=0", 1,
				"personal_range=7", 7, "personal_range=many", 16);
		for (Map.Entry<String, Integer> entry : stored.entrySet()) {
			Files.writeString(file, entry.getKey());
			assertEquals(entry.getValue(), Game.storedRange(), entry.getKey());
		}

		PersonalRange.set(12);
		PersonalRange.adjust(-1);
		assertEquals(11, Game.storedRange());
	}
}
