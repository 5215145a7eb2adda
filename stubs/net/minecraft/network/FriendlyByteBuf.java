// Stand-in for Minecraft's FriendlyByteBuf: the bytes a network message is written to and read from.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private boolean reading;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        if (!reading) bytes.flip();
        reading = true;
        return bytes.getInt();
    }
}
