package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * One record store per name, holding its value in record 1.
 */
public class rms_counter {

    /** The value stored under name, or "" when there is none. */
    static String Get(String name) {
        String value = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            if (rs.getNumRecords() > 0) {
                value = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
        return value;
    }

    static void Set(String name, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
