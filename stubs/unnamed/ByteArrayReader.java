// Stand-in for a media library's byte array reader (not served): big-endian reads; reading or
// moving past the end throws ArrayIndexOutOfBoundsException.
package unnamed;

public class ByteArrayReader {
    public final byte[] data;
    public int position;

    public ByteArrayReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) throw new ArrayIndexOutOfBoundsException(position);
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }
}
