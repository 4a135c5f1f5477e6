package callfilter.app;

import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rules.BackupViews;

/** The offline spam database ("ZI" files) as the screening services read it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDbLookupTest {
    /** "ZI", uint32 LE record count, flag byte, then records of uint32 LE id + the given bytes. */
    private static byte[] zi(int flag, long[][] records) {
        // Values after the id are written one byte each; write(int) keeps only the low 8 bits, so
        // each must stay under 256.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('Z');
        out.write('I');
        writeInt(out, records.length);
        out.write(flag);
        for (long[] r : records) {
            writeInt(out, r[0]);
            for (int i = 1; i < r.length; i++) out.write((int) r[i]);
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, long v) {
        // Least significant byte first; each pass shifts the next 8 bits down and write(int) drops
        // the rest.
        for (int i = 0; i < 4; i++) out.write((int) (v >> (8 * i)));
    }

    private static String lookup(String number, byte[] file) {
        BufferedInputStream in = new BufferedInputStream(new ByteArrayInputStream(file));
        return new BackupViews(number, in, "").readValueFromFile();
    }

    @Test
    public void groupedRecordsMatchNinePrefixDigitsAndTheGroupFromTheTail() {
        // 9-digit id 916123450; groups 5, 6 and 200; codes 215 (3 digits) and 42.
        byte[] db = zi(0, new long[][] {{916123450L, 6, 42}, {916123450L, 5, 215}, {916123450L, 200, 42}});
        // 13 digits: the first 3 are dropped, the last of the 10 left is the group.
        assertEquals("11", lookup("0079161234505", db));
        // 14 digits: the tail "00" is group 200; a code under 3 digits gives "2" + its first digit.
        assertEquals("24", lookup("00791612345000", db));
        // Group 7 is not stored.
        assertEquals("0", lookup("0079161234507", db));
    }

    @Test
    public void flatRecordsMatchTheWholeNumberAndReturnTheSignedValue() {
        // 0xF9 is stored as one byte and read back signed: 249 - 256 = -7.
        byte[] db = zi(1, new long[][] {{25550100L, 3}, {25550123L, 0xF9}});
        assertEquals("-7", lookup("12025550123", db));
        assertEquals("0", lookup("12025550199", db));
        // Anything that is not a "ZI" file answers "0".
        assertEquals("0", lookup("12025550123", "PK\3\4xxxxxx".getBytes()));
    }
}
