// Build step: Debian's aapt (v1) always makes type id 1 the "attr" type, while R.java gives id 1 to
// another type (anim). aapt is told to put that type at a free id, and this program then swaps the
// two ids in the package's resources.arsc: the type names' places in the type string pool and the
// ids of their typeSpec and type chunks.
//   java tools/MoveResourceType.java APK TYPE
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class MoveResourceType {

	public static void main(String[] args) throws IOException {
		Path apk = Path.of(args[0]);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
				ZipOutputStream zip = new ZipOutputStream(out)) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				byte[] data = in.readAllBytes();
				if (entry.getName().equals("resources.arsc")) {
					moveToFirst(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), args[1]);
				}
				ZipEntry copy = new ZipEntry(entry.getName());
				copy.setMethod(entry.getMethod());
				if (entry.getMethod() == ZipEntry.STORED) {
					CRC32 crc = new CRC32();
					crc.update(data);
					copy.setCrc(crc.getValue());
					copy.setSize(data.length);
				}
				zip.putNextEntry(copy);
				zip.write(data);
			}
		}
		Files.write(apk, out.toByteArray());
	}

	/** Swaps the ids of "attr" (id 1) and the named type in the table's one package. */
	static void moveToFirst(ByteBuffer table, String type) {
		int pkg = table.getShort(2);
		while (table.getShort(pkg) != 0x0200) {
			pkg += table.getInt(pkg + 4);
		}
		int pool = pkg + table.getInt(pkg + 268);
		int count = table.getInt(pool + 8);
		int offsets = pool + table.getShort(pool + 2);
		int strings = pool + table.getInt(pool + 20);
		int first = -1;
		int moved = -1;
		for (int i = 0; i < count; i++) {
			int at = strings + table.getInt(offsets + 4 * i);
			// UTF-8 pool (aapt's default): a char count, a byte count, then the bytes.
			String name = new String(table.array(), at + 2, table.get(at + 1), StandardCharsets.UTF_8);
			if (name.equals("attr")) {
				first = i;
			} else if (name.equals(type)) {
				moved = i;
			}
		}
		if (first != 0 || moved < 0) {
			throw new IllegalStateException("type 1 is not attr, or no type " + type);
		}
		int offset = table.getInt(offsets);
		table.putInt(offsets, table.getInt(offsets + 4 * moved));
		table.putInt(offsets + 4 * moved, offset);
		for (int chunk = pkg + table.getShort(pkg + 2); chunk < pkg + table.getInt(pkg + 4); chunk += table.getInt(chunk + 4)) {
			int kind = table.getShort(chunk);
			if (kind == 0x0201 || kind == 0x0202) {
				int id = table.get(chunk + 8);
				if (id == 1) {
					table.put(chunk + 8, (byte) (moved + 1));
				} else if (id == moved + 1) {
					table.put(chunk + 8, (byte) 1);
				}
			}
		}
	}
}
