/*
 * Feeds HevcConfig.parse a hand-built configuration record through ByteArrayReader and checks the
 * NAL length size and the joined NAL units it reads back. A record cut short must surface as
 * ParsingException wrapping the reader's ArrayIndexOutOfBoundsException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class HevcConfigTest {
    /** 21 header bytes, length-size byte (low bits 01), two arrays: one NAL unit of 3 bytes, two of 2 and 1. */
    static byte[] record() {
        byte[] tail = {(byte) 0xFD, 2,
                0x20, 0, 1, 0, 3, 0x40, 1, 2,
                0x21, 0, 2, 0, 2, 0x42, 1, 0, 1, 0x44};
        byte[] record = new byte[21 + tail.length];
        // The 21 header bytes are left zero, so parse must read the length-size byte and the
        // arrays that follow them.
        System.arraycopy(tail, 0, record, 21, tail.length);
        return record;
    }

    @Test
    public void parseJoinsNalUnitsWithStartCodes() throws ParsingException {
        HevcConfig config = HevcConfig.parse(new ByteArrayReader(record()));

        assertEquals(2, config.nalLengthSize);
        // Units from both arrays end up in one byte array, each one prefixed with the start code
        // 0, 0, 0, 1.
        assertEquals(1, config.nalUnits.size());
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x40, 1, 2, 0, 0, 0, 1, 0x42, 1, 0, 0, 0, 1, 0x44},
                config.nalUnits.get(0));
    }

    @Test
    public void truncatedRecordThrowsParsingException() {
        byte[] full = record();
        try {
            // cut inside the last NAL unit
            HevcConfig.parse(new ByteArrayReader(Arrays.copyOf(full, full.length - 1)));
            fail();
        } catch (ParsingException expected) {
            assertEquals(ArrayIndexOutOfBoundsException.class, expected.getCause().getClass());
        }
    }
}
