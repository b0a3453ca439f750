/*
 * Decodes one SCTE-35 splice_info_section held in a ByteBuffer into Metadata with zero or one
 * splice command. Each w call first makes sure the timestamp adjuster matches the buffer's offset.
 * It then reads the header over the same bytes twice: the bit reader extracts the PTS adjustment,
 * command length and command type, while the byte cursor skips the 14 header bytes to reach the
 * command body. The command type selects the parser, and splice times read there go through the
 * shared adjuster. Both readers and the adjuster are fields reused across calls, so calls on one
 * instance must not overlap.
 */
package scte35;

import billing.BillTotalSerializer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import metadata.MetadataEntry;
import metadata.Metadata;

import media.SectionBytes;
import media.TimestampAdjuster;

public final class SpliceInfoDecoder extends com.bumptech.glide.d_2 {
    /**
     * w replaces this whenever it is null or its offset differs from the buffer's lastTimestampUs;
     * otherwise later calls reuse it.
     */
    public TimestampAdjuster timestampAdjuster;
    public final SectionBytes sectionData = new SectionBytes();
    public final bitstream.BitReader sectionHeader = new bitstream.BitReader();

    @Override // com.bumptech.glide.d_2
    public final Metadata w(media.metadata.FrameBuffer frameBuffer, ByteBuffer byteBuffer) {
        SectionBytes sectionBytes = this.sectionData;
        bitstream.BitReader bitReader = this.sectionHeader;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        // Recreate the adjuster when its offset no longer matches the buffer's.
        boolean offsetChanged = true;
        if (timestampAdjuster != null) {
            long lastTimestampUs = frameBuffer.lastTimestampUs;
            long timestampOffsetUs;
            synchronized (timestampAdjuster) {
                timestampOffsetUs = timestampAdjuster.timestampOffsetUs;
            }
            offsetChanged = lastTimestampUs != timestampOffsetUs;
        }
        if (offsetChanged) {
            // The new adjuster starts from the buffer's timeUs and is then given timeUs minus
            // lastTimestampUs; for timeUs 5000 and lastTimestampUs 1000 it receives 4000.
            TimestampAdjuster timestampAdjuster2 = new TimestampAdjuster(frameBuffer.timeUs);
            this.timestampAdjuster = timestampAdjuster2;
            timestampAdjuster2.adjustSampleTimestamp(frameBuffer.timeUs - frameBuffer.lastTimestampUs);
        }
        // array() needs an array-backed buffer. Both readers start at index 0 of that array and
        // use the limit as the length.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        sectionBytes.reset(limit, array);
        bitReader.reset(limit, array);
        // These 39 bits hold the SCTE-35 table id, section length, protocol version and encryption
        // fields that come before the PTS adjustment.
        bitReader.skipBits(39);
        long ptsAdjustmentHigh = bitReader.readBits(1);
        // The PTS adjustment has 33 bits: the single high bit is shifted to bit 32 and ORed with
        // the 32 low bits. A high bit of 1 with a low part of 0 gives 4294967296.
        long ptsAdjustment = (ptsAdjustmentHigh << 32) | bitReader.readBits(32);
        // Skips the 8-bit CW index and the 12-bit tier to reach the 12-bit command length and the
        // 8-bit command type.
        bitReader.skipBits(20);
        int commandLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        // The header bits read above total 39+1+32+20+12+8 = 112, which is 14 bytes, so this puts
        // the byte cursor on the first byte of the command body.
        sectionBytes.skipBytes(14);
        SpliceCommand spliceScheduleCommand = null;
        // Type 0 is splice_null, 4 is splice_schedule, 5 is splice_insert, 6 is time_signal and
        // 255 is a private command. Any other type leaves the command null.
        if (commandType == 0) {
            spliceScheduleCommand = new SpliceNullCommand();
        } else if (commandType != 255) {
            if (commandType != 4) {
                if (commandType != 5) {
                    if (commandType == 6) {
                        // parseSpliceTime takes the PTS adjustment and reads from the byte cursor.
                        // The command keeps both the parsed time and its adjusted value, with a
                        // final argument of 1.
                        long spliceTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionBytes);
                        spliceScheduleCommand = new TimeSignalCommand(spliceTime, this.timestampAdjuster.adjustTimestamp(spliceTime), 1);
                    }
                } else {
                    // Skips the 4-byte event id. The top bit (128) of the next byte is the cancel
                    // flag, and a cancelled insert reads no more body bytes.
                    sectionBytes.readUnsignedInt();
                    boolean cancelled = (sectionBytes.readUnsignedByte() & 128) != 0;
                    List list = Collections.EMPTY_LIST;
                    // This initial value and the empty list are kept when the insert is cancelled;
                    // the value also stays when the splice is per component or immediate.
                    long splicePts = -9223372036854775807L;
                    if (!cancelled) {
                        int flags = sectionBytes.readUnsignedByte();
                        // Flag bits: 64 is program splice, 32 is duration present and 16 is splice
                        // immediate. Flags 0x60 mean a timed program splice with a duration, so a
                        // splice time is parsed.
                        boolean programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        boolean spliceImmediate = (flags & 16) != 0;
                        splicePts = (!programSplice || spliceImmediate) ? -9223372036854775807L : TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionBytes);
                        if (!programSplice) {
                            int componentCount = sectionBytes.readUnsignedByte();
                            ArrayList arrayList = new ArrayList(componentCount);
                            // Each component has a 1-byte tag and, unless the splice is immediate,
                            // a splice time that goes through the adjuster. Each component adds a
                            // SpliceEvent(16) to the list.
                            for (int i = 0; i < componentCount; i++) {
                                sectionBytes.readUnsignedByte();
                                this.timestampAdjuster.adjustTimestamp(!spliceImmediate ? TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionBytes) : -9223372036854775807L);
                                arrayList.add(new events.SpliceEvent(16));
                            }
                            list = arrayList;
                        }
                        // A duration takes 5 bytes: one byte, then a 4-byte integer.
                        if (hasDuration) {
                            sectionBytes.readUnsignedByte();
                            sectionBytes.readUnsignedInt();
                        }
                        // A 2-byte field and two 1-byte fields end the insert body; in SCTE-35
                        // these are the unique program id, avail number and avails expected.
                        sectionBytes.readUnsignedShort();
                        sectionBytes.readUnsignedByte();
                        sectionBytes.readUnsignedByte();
                    }
                    // The adjuster is applied even when splicePts still holds its initial value.
                    long playbackPositionUs = this.timestampAdjuster.adjustTimestamp(splicePts);
                    spliceScheduleCommand = new SpliceInsertCommand(list, splicePts, playbackPositionUs);
                }
            } else {
                // One count byte, then that many events; a count of 0 gives a schedule with an
                // empty event list.
                int eventCount = sectionBytes.readUnsignedByte();
                ArrayList arrayList2 = new ArrayList(eventCount);
                for (int i2 = 0; i2 < eventCount; i2++) {
                    // Each event has a 4-byte id and a cancel byte (bit 128). A cancelled event
                    // keeps an empty component list and reads nothing more.
                    sectionBytes.readUnsignedInt();
                    boolean eventCancelled = (sectionBytes.readUnsignedByte() & 128) != 0;
                    ArrayList arrayList3 = new ArrayList();
                    if (!eventCancelled) {
                        int eventFlags = sectionBytes.readUnsignedByte();
                        boolean eventProgramSplice = (eventFlags & 64) != 0;
                        boolean eventHasDuration = (eventFlags & 32) != 0;
                        // A program-wide event carries a 4-byte time. Otherwise a component count
                        // follows, with 5 bytes per component: a 1-byte tag and a 4-byte time.
                        if (eventProgramSplice) {
                            sectionBytes.readUnsignedInt();
                        }
                        if (!eventProgramSplice) {
                            int eventComponentCount = sectionBytes.readUnsignedByte();
                            ArrayList arrayList4 = new ArrayList(eventComponentCount);
                            for (int i3 = 0; i3 < eventComponentCount; i3++) {
                                sectionBytes.readUnsignedByte();
                                sectionBytes.readUnsignedInt();
                                arrayList4.add(new app.logging3.LogSink(16));
                            }
                            arrayList3 = arrayList4;
                        }
                        // The duration and the trailing 2+1+1 bytes are laid out as in the insert
                        // command.
                        if (eventHasDuration) {
                            sectionBytes.readUnsignedByte();
                            sectionBytes.readUnsignedInt();
                        }
                        sectionBytes.readUnsignedShort();
                        sectionBytes.readUnsignedByte();
                        sectionBytes.readUnsignedByte();
                    }
                    // Each event's component list, empty or not, is wrapped in a
                    // BillTotalSerializer before it joins the schedule.
                    arrayList2.add(new BillTotalSerializer(arrayList3));
                }
                spliceScheduleCommand = new SpliceScheduleCommand(arrayList2);
            }
        } else {
            // The first 4 body bytes are an identifier, and the rest of commandLength is copied
            // out; a command length of 10 gives a 6-byte payload.
            long identifier = sectionBytes.readUnsignedInt();
            int payloadLength = commandLength - 4;
            byte[] payload = new byte[payloadLength];
            sectionBytes.readBytes(0, payloadLength, payload);
            // Built as a TimeSignalCommand from the identifier and the PTS adjustment, with a
            // final argument of 0 rather than the 1 used for type 6.
            spliceScheduleCommand = new TimeSignalCommand(identifier, ptsAdjustment, 0);
        }
        // Unrecognised command types reach this point with a null command and produce Metadata
        // with no entries.
        if (spliceScheduleCommand == null) {
            return new Metadata(new MetadataEntry[0]);
        }
        return new Metadata(new MetadataEntry[]{spliceScheduleCommand});
    }
}
