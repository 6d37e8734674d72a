/*
 * Reads the NAL unit arrays of an HEVC configuration record into one buffer in which each unit is
 * prefixed with NalUnits.START_CODE. It also returns the NAL length-field size. It makes two
 * passes: the first only sums lengths to size the buffer, and the second rewinds to the saved
 * position and copies the bytes. Input that is too short surfaces as
 * ArrayIndexOutOfBoundsException and is rethrown as ParsingException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List<byte[]> nalUnits;
    public final int nalLengthSize;

    public HevcConfig(List<byte[]> nalUnits, int nalLengthSize) {
        this.nalUnits = nalUnits;
        this.nalLengthSize = nalLengthSize;
    }

    public static HevcConfig parse(ByteArrayReader data) throws ParsingException {
        try {
            // Skips the 21 header bytes before the length-size byte.
            data.skipBytes(21);
            // Only the low two bits are kept, so the returned nalLengthSize is between 1 and 4.
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int startPosition = data.position;
            int csdLength = 0;

            for (int i = 0; i < numberOfArrays; ++i) {
                // Skips one byte per array before its unit count, in both passes.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();

                for (int j = 0; j < numberOfNalUnits; ++j) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit needs its length plus 4 bytes for the prefix; units of 24 and 30
                    // bytes need 62.
                    csdLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }

            // Rewinds to the first array so that the second pass reads the same counts and lengths
            // again.
            data.setPosition(startPosition);
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;

            for (int i = 0; i < numberOfArrays; ++i) {
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();

                for (int j = 0; j < numberOfNalUnits; ++j) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, buffer, bufferPosition, NalUnits.START_CODE.length);
                    int nalStart = bufferPosition + NalUnits.START_CODE.length;
                    System.arraycopy(data.data, data.position, buffer, nalStart, nalUnitLength);
                    bufferPosition = nalStart + nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }

            List<byte[]> nalUnits;
            // With no units, nalUnits is null rather than an empty list.
            if (csdLength == 0) {
                nalUnits = null;
            } else {
                nalUnits = Collections.singletonList(buffer);
            }

            return new HevcConfig(nalUnits, lengthSizeMinusOne + 1);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ParsingException("Error parsing HEVC config", e);
        }
    }
}
