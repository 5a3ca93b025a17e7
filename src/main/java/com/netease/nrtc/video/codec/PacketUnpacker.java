/*
 * Parses the header and payload of a received video packet into a VideoFrame, in three wire
 * layouts selected by the unpackVersN method the caller picks. Each method fills the frame's
 * fields from one BitReader that the Unpacker reuses and resets with setData on every call. Before
 * copying, the payload region is bounds-checked against both the given length and the array size.
 * Each method returns the reader position after the payload on success and -1 on any failure,
 * which it logs instead of throwing.
 */
package com.netease.nrtc.video.codec;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.buffer.BitReader;
import com.netease.nrtc.video.VideoFrame;

import java.nio.ByteBuffer;

public final class PacketUnpacker {

    public static final class PacketBuffer {

        /**
         * Starts as a one-byte direct buffer.
         */
        public ByteBuffer buffer = ByteBuffer.allocateDirect(1);
        public BitReader bitReader = new BitReader();

    }

    public static final class Unpacker {

        /**
         * Shared by all three unpack methods and reset at the start of each, so one Unpacker must
         * not run two unpacks at the same time.
         */
        private BitReader bitReader = new BitReader();

        /**
         * The limit is the smaller of the stated length and the real array size. Writing the test
         * as count > limit - offset avoids the int overflow that offset + count could hit.
         * Example: len 100, array 80 gives limit 80, so offset 30 with count 60 is rejected
         * because 60 > 50.
         */
        private static void checkPayloadRange(byte[] in, int len, int offset, int count) {
            int limit = Math.min(len, in.length);
            if (offset < 0 || count < 0 || offset > limit || count > limit - offset) {
                throw new IndexOutOfBoundsException("payload offset->" + offset + ", length->" + count + ", limit->" + limit);
            }
        }

        /**
         * The header is an int payload length, a long timestamp and two ints that are narrowed to
         * short for width and height. The payload follows directly after them.
         */
        public final int unpackVers0(byte[] in, int len, VideoFrame packet) {

            try {
                bitReader.setData(in);

                packet.dataLen = bitReader.readInt();
                packet.timestamp = bitReader.readLong();
                packet.width = (short) bitReader.readInt();
                packet.height = (short) bitReader.readInt();

                // The payload length comes from the packet itself, so it is checked before
                // copying. A negative or oversized value throws here and ends as -1.
                checkPayloadRange(in, len, bitReader.position, packet.dataLen);
                bitReader.readBytes(packet.data, packet.dataLen);
                return bitReader.position;

            } catch(Exception e) {

                Trace.error("VideoPacket_J", "unpackVer0 error, in->"+len+", error->"+e.getMessage());
            }

            return -1;
        }

        /**
         * The first header int is the byte offset where the payload begins. The payload runs from
         * that offset to len, so its length is derived and not sent.
         */
        public final int unpackVers1(byte[] in, int len, VideoFrame packet) {

            try {
                bitReader.setData(in);
                int extLenPos = bitReader.readInt();
                // Example: len 1000 with a payload offset of 24 gives a 976-byte payload.
                packet.dataLen = len-extLenPos;

                packet.timestamp = bitReader.readLong();
                //short
                packet.width = bitReader.readShort();
                packet.height = bitReader.readShort();
                //char
                packet.frameType = bitReader.readByte();
                packet.codecType = bitReader.readByte();
                packet.layer = bitReader.readByte();
                //reserve keyframe
                bitReader.readByte();
                packet.frameIndex = bitReader.readInt();

                // The payload must fit from its own offset, and a region of the same length must
                // also fit from the end of the fixed header.
                checkPayloadRange(in, len, extLenPos, packet.dataLen);
                checkPayloadRange(in, len, bitReader.position, packet.dataLen);
                // Rewinds or skips to the payload offset, since the header reads may not end
                // exactly there.
                bitReader.position = extLenPos;
                bitReader.readBytes(packet.data, packet.dataLen);
                return bitReader.position;

            } catch(Exception e) {

                Trace.error("VideoPacket_J", "unpackVer1 error, in->"+len+", error->"+e.getMessage());
            }

            return -1;
        }

        /**
         * Same layout as version 1, except the byte after the layer carries a rotation code, and
         * only one range check is made before the copy.
         */
        public final int unpackVers2(byte[] in, int len, VideoFrame packet) {

            try {
                bitReader.setData(in);
                int extLenPos = bitReader.readInt();
                packet.dataLen = len-extLenPos;

                packet.timestamp = bitReader.readLong();
                //short
                packet.width = bitReader.readShort();
                packet.height = bitReader.readShort();
                //char
                packet.frameType = bitReader.readByte();
                packet.codecType = bitReader.readByte();
                packet.layer = bitReader.readByte();

                int rotation = bitReader.readByte();
                // Keeping only the low two bits gives a code of 0 to 3, even for a negative byte,
                // so the default case never runs. Example: 0x05 becomes 1, which maps to 90
                // degrees.
                rotation = rotation & 3;
                //rotate
                switch((byte)rotation) {
                    default:
                    case 0:
                        packet.rotation = 0;
                        break;
                    case 1:
                        packet.rotation = 90;
                        break;
                    case 2:
                        packet.rotation = 180;
                        break;
                    case 3:
                        packet.rotation = 270;
                        break;
                }

                packet.frameIndex = bitReader.readInt();

                // payload starts right after the header
                checkPayloadRange(in, len, extLenPos, packet.dataLen);
                // Reading starts at the offset from the first header int, so any bytes between the
                // fixed header and that offset are skipped.
                bitReader.position = extLenPos;
                bitReader.readBytes(packet.data, packet.dataLen);
                return bitReader.position;

            } catch(Exception e) {

                Trace.error("VideoPacket_J", "unpackVer2 error, in->"+len+", error->"+e.getMessage());
            }

            return -1;
        }

    }
}
