// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: writes and reads compound tags as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes each compound as an entry count then key, type byte and value per entry, not the game's
 * end-tagged form; unknown type bytes read as compounds.
 */
public class NbtIo {
	public static void write(CompoundTag tag, OutputStream out) throws IOException {
		DataOutputStream data = new DataOutputStream(out);
		write(tag, (DataOutput) data);
		data.flush();
	}

	public static CompoundTag read(InputStream in) throws IOException {
		return read((DataInput) new DataInputStream(in));
	}

	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeInt(tag.values.size());
		for (Map.Entry<String, Object> e : tag.values.entrySet()) {
			out.writeUTF(e.getKey());
			Object v = e.getValue();
			if (v instanceof Boolean b) {
				out.writeByte(1);
				out.writeBoolean(b);
			} else if (v instanceof Integer i) {
				out.writeByte(3);
				out.writeInt(i);
			} else if (v instanceof Float f) {
				out.writeByte(5);
				out.writeFloat(f);
			} else if (v instanceof Double d) {
				out.writeByte(6);
				out.writeDouble(d);
			} else if (v instanceof String s) {
				out.writeByte(8);
				out.writeUTF(s);
			} else {
				out.writeByte(10);
				write((CompoundTag) v, out);
			}
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int n = in.readInt(); n > 0; n--) {
			String key = in.readUTF();
			byte type = in.readByte();
			tag.values.put(key, switch (type) {
				case 1 -> in.readBoolean();
				case 3 -> in.readInt();
				case 5 -> in.readFloat();
				case 6 -> in.readDouble();
				case 8 -> in.readUTF();
				default -> read(in);
			});
		}
		return tag;
	}
}
