/*
 * Checks the wheel handling that MouseMixin puts ahead of the game's: with shift held, a player
 * and no screen, a vertical scroll moves the range one step by its sign within 1 to 30, saves and
 * sends it, shows it on the action bar and as the sphere, and never reaches the hotbar; otherwise
 * hotbarScrolls counts it.
 */
package de.sydavex.voicerange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.sydavex.voicerange.net.RangePayload;

import java.util.List;

import net.minecraft.class_312;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class ScrollTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts with a fresh mouse and
	 * count.
	 */
	private final class_312 mouse = new class_312();

	@Test
	void shiftWheelStepsTheRangeSavesSendsAndShowsIt() throws Exception {
		class_746 player = Game.reset();
		class_634 server = Game.join();
		PersonalRange.set(10);
		// Zero marks the sphere as never shown, so the vertices drawn below can only come from the
		// scroll.
		Game.sphereShownAt(0L);
		class_437.shiftDown = true;
		mouse.method_1598(0L, 0.0, 1.0);
		assertEquals(11, PersonalRange.get());
		assertEquals(11, Game.storedRange());
		assertEquals(List.of(new RangePayload(11)), server.serverReceived);
		assertEquals("Voice range: 11 blocks", player.actionBar.getString());
		assertEquals(2304, Game.CLIENT.renderWorld(new class_4184(player.pos), 0.0F).vertices.size());
		assertEquals(0, mouse.hotbarScrolls);

		class_437.shiftDown = false;
		mouse.method_1598(0L, 0.0, 1.0);
		assertEquals(11, PersonalRange.get());
		assertEquals(1, mouse.hotbarScrolls);
	}

	@Test
	void scrollGoesToTheGameWithAScreenOpenNoPlayerOrNoAmount() {
		Game.reset();
		PersonalRange.set(10);
		class_437.shiftDown = true;
		Game.CLIENT.field_1755 = new class_437();
		mouse.method_1598(0L, 0.0, 1.0);
		Game.CLIENT.field_1755 = null;
		Game.CLIENT.field_1724 = null;
		mouse.method_1598(0L, 0.0, 1.0);
		Game.reset();
		class_437.shiftDown = true;
		// Three scrolls reach the game here: one with a screen open, one without a player, one
		// with only horizontal movement.
		mouse.method_1598(0L, 1.0, 0.0);
		assertEquals(10, PersonalRange.get());
		assertEquals(3, mouse.hotbarScrolls);
	}

	@Test
	void eachScrollIsOneStepWithin1To30() {
		Game.reset();
		class_437.shiftDown = true;
		PersonalRange.set(30);
		// A scroll of 3.5 is one step, not three; at the ends, 30 and 1, the range stays put.
		mouse.method_1598(0L, 0.0, 3.5);
		assertEquals(30, PersonalRange.get());
		mouse.method_1598(0L, 0.0, -3.5);
		assertEquals(29, PersonalRange.get());
		PersonalRange.set(1);
		mouse.method_1598(0L, 0.0, -0.1);
		assertEquals(1, PersonalRange.get());
	}
}
