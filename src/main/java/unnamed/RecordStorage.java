package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

/**
 * Each record store keeps one record, written by save and read back by load.
 */
public final class RecordStorage {

	public static final void save(String name, ByteArrayOutputStream o) throws Exception {
		RecordStore store = RecordStore.openRecordStore(name, true);
		byte[] data = o.toByteArray();
		if (store.getNumRecords() == 0) {
			store.addRecord(data, 0, data.length);
		} else {
			// The first record of a store gets ID 1, so this overwrites the one addRecord wrote.
			store.setRecord(1, data, 0, data.length);
		}
		store.closeRecordStore();
	}

	/**
	 * The UTF string that the record holds, or null when there is none.
	 */
	public static final String load(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			// Only data written with writeUTF reads back; save stores the bytes as given.
			return new DataInputStream(new java.io.ByteArrayInputStream(data)).readUTF();
		} catch (Exception e) {
			return null;
		}
	}
}
