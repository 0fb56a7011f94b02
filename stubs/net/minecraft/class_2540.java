// Plain stand-in for the game's PacketByteBuf, over a Netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
	private final ByteBuf buf;

	public class_2540(ByteBuf buf) {
		this.buf = buf;
	}

	public class_2540 method_10804(int value) {
		while ((value & ~0x7F) != 0) {
			buf.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		buf.writeByte(value);
		return this;
	}

	public int method_10816() {
		int value = 0;
		for (int i = 0; i < 5; i++) {
			byte b = buf.readByte();
			value |= (b & 0x7F) << 7 * i;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		// The game throws Netty's DecoderException here; both are RuntimeExceptions.
		throw new IllegalArgumentException("VarInt longer than 5 bytes");
	}

	public class_2540 method_10797(UUID uuid) {
		buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID method_10790() {
		return new UUID(buf.readLong(), buf.readLong());
	}

	public class_2540 method_52997(int value) {
		buf.writeByte(value);
		return this;
	}

	public short readUnsignedByte() {
		return buf.readUnsignedByte();
	}

	public class_2540 method_10812(class_2960 id) {
		return method_10788(id.toString(), Short.MAX_VALUE);
	}

	public class_2960 method_10810() {
		String id = method_10800(Short.MAX_VALUE);
		int colon = id.indexOf(':');
		// An id without a colon throws here; the game reads it in the minecraft namespace.
		return class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
	}

	public class_2540 method_52964(boolean value) {
		buf.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return buf.readBoolean();
	}

	public class_2540 method_52941(float value) {
		buf.writeFloat(value);
		return this;
	}

	public float readFloat() {
		return buf.readFloat();
	}

	public class_2540 method_53002(int value) {
		buf.writeInt(value);
		return this;
	}

	public int readInt() {
		return buf.readInt();
	}

	public class_2540 method_10788(String value, int maxLength) {
		if (value.length() > maxLength) {
			throw new IllegalArgumentException("String longer than " + maxLength + ": " + value.length());
		}
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		method_10804(bytes.length);
		buf.writeBytes(bytes);
		return this;
	}

	public String method_10800(int maxLength) {
		// Unlike the game, the byte length is not checked against the limit before reading.
		String value = buf.readCharSequence(method_10816(), StandardCharsets.UTF_8).toString();
		if (value.length() > maxLength) {
			throw new IllegalArgumentException("String longer than " + maxLength + ": " + value.length());
		}
		return value;
	}
}
