/*
 * Moves a group span, with its slots and anchors, out of one TagListResult and into another at the
 * target's group cursor. Group records are five ints each. After the copy, field 2 of each moved
 * record is rebased and field 4 is recomputed. Anchors inside the span are shifted and
 * transferred, together with their owners in anchorMap. The source may then drop the span, the
 * target's node count grows, and the list of moved anchors is returned.
 */
package app.compose4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SpanMover {
    public static List moveSpan(TagListResult from, int groupStart, TagListResult to, boolean seekValidate, boolean removeSlots, boolean sourceIsUnknown) {
        int groupCount = from.groupSize(groupStart);
        int groupEnd = groupStart + groupCount;
        int slotStart = from.slotIndexOf(groupStart);
        int slotEnd = from.slotIndexOf(groupEnd);
        int slotCount = slotEnd - slotStart;
        // Read before anything moves. A negative groupStart always counts as false; a set bit
        // makes the target call restoreAnchor at the end.
        boolean sourceIsRoot = groupStart >= 0 && (201326592 & from.groups[(from.groupIndexOf(groupStart) * 5) + 1]) != 0;
        to.reserveGroups(groupCount);
        to.reserveSlots(slotCount, to.groupCursor);
        if (from.groupGap < groupEnd) {
            from.ensureGroupCapacity(groupEnd);
        }
        if (from.slotGap < slotEnd) {
            from.ensureSlotCapacity(slotEnd, groupEnd);
        }
        int[] toGroups = to.groups;
        int targetGroup = to.groupCursor;
        int[] fromGroups = from.groups;
        // targetGroup times five gives the index of the first copied record in toGroups; the field
        // offsets +1, +2 and +4 are added to it below.
        int fromOffset = targetGroup * 5;
        // Copies the group records of the span into the target at the cursor
        kotlin.collections.v_2.e(fromOffset, groupStart * 5, groupEnd * 5, fromGroups, toGroups);
        Object[] toSlots = to.slots;
        int toSlotBase = to.slotCursor;
        System.arraycopy(from.slots, slotStart, toSlots, toSlotBase, slotCount);
        int anchorCursor = to.anchorCursor;
        // The first moved record takes the target's anchor cursor in field 2, and the loop shifts
        // the others by groupDelta. Example: moving group 10 to 3 gives a delta of -7, so a stored
        // 12 becomes 5.
        toGroups[fromOffset + 2] = anchorCursor;
        int groupDelta = targetGroup - groupStart;
        int targetGroupEnd = targetGroup + groupCount;
        // This is the gap between where the slots were really written and the offset the first
        // copied record still holds; adding it rebases every record. Example: slots written at 40
        // while the record says 25 give 15, so a record holding 30 maps to 45.
        int toSlotDelta = toSlotBase - to.slotOffsetFor(toGroups, targetGroup);
        int firstDirty = to.firstDirty;
        int sourceSlotGapStart = to.pendingSlot;
        int sourceSlotGapEnd = toSlots.length;
        for (int group = targetGroup; group < targetGroupEnd; group++) {
            if (group != targetGroup) {
                toGroups[(group * 5) + 2] = toGroups[(group * 5) + 2] + groupDelta;
            }
            int slotOffset = to.slotOffsetFor(toGroups, group) + toSlotDelta;
            boolean gapBeforeVacated = firstDirty < group;
            int targetSlotGapStart = gapBeforeVacated ? 0 : to.slotGap;
            toGroups[(group * 5) + 4] = TagListResult.computeFlags(slotOffset, targetSlotGapStart, sourceSlotGapStart, sourceSlotGapEnd);
            // firstDirty advances only while it equals the current group, so if it started at
            // targetGroup it ends at targetGroupEnd.
            if (group == firstDirty) {
                firstDirty++;
            }
        }
        to.firstDirty = firstDirty;
        // The span's anchors lie between the indexes found for groupStart and groupEnd. When the
        // two indexes are equal, nothing moves and the default list is kept.
        int fromAnchorStart = TreeUtils.findAnchorIndex(from.anchors, groupStart, from.anchorLimit());
        int fromAnchorEnd = TreeUtils.findAnchorIndex(from.anchors, groupEnd, from.anchorLimit());
        List movedAnchors = kotlin.collections.m0_2.a;
        if (fromAnchorStart < fromAnchorEnd) {
            ArrayList fromAnchors = from.anchors;
            ArrayList movedList = new ArrayList(fromAnchorEnd - fromAnchorStart);
            movedAnchors = movedList;
            for (int anchor = fromAnchorStart; anchor < fromAnchorEnd; anchor++) {
                Object rawAnchor = fromAnchors.get(anchor);
                ProtoResult adjustedAnchor = (ProtoResult) rawAnchor;
                // The same anchor objects are shifted in place and moved rather than copied. They
                // are inserted at the target cursor's index and the range is then cleared from the
                // source list.
                adjustedAnchor.offset += groupDelta;
                movedList.add(adjustedAnchor);
            }
            int toAnchorInsert = TreeUtils.findAnchorIndex(to.anchors, to.groupCursor, to.anchorLimit());
            to.anchors.addAll(toAnchorInsert, movedAnchors);
            fromAnchors.subList(fromAnchorStart, fromAnchorEnd).clear();
        }
        if (!movedAnchors.isEmpty()) {
            HashMap fromAnchorOwners = from.anchorMap;
            HashMap toAnchorOwners = to.anchorMap;
            // Owners move only when both maps exist; an anchor with no owner in the source map is
            // skipped.
            if (fromAnchorOwners != null && toAnchorOwners != null) {
                int anchorCount = movedAnchors.size();
                for (int anchorIndex = 0; anchorIndex < anchorCount; anchorIndex++) {
                    Object anchorKey = movedAnchors.get(anchorIndex);
                    SlotRecord owner = (SlotRecord) fromAnchorOwners.remove((ProtoResult) anchorKey);
                    if (owner != null) {
                        toAnchorOwners.put((ProtoResult) anchorKey, owner);
                    }
                }
            }
        }
        int newAnchorCursor = to.anchorCursor;
        to.setAnchorCursor(anchorCursor);
        int sourceNodeIndex = from.findGroupIndex(from.groups, groupStart);
        boolean anchorsChanged = false;
        // seekValidate reaches the span through nested beginSeek and seekTo calls, each closed by
        // an endSeek and seekEnd pair; seekTo takes an offset relative to groupCursor. Otherwise
        // the anchors and slots are removed by range.
        if (sourceIsUnknown) {
            if (seekValidate) {
                boolean hasSourceNode = sourceNodeIndex >= 0;
                if (hasSourceNode) {
                    from.beginSeek();
                    from.seekTo(sourceNodeIndex - from.groupCursor);
                    from.beginSeek();
                }
                from.seekTo(groupStart - from.groupCursor);
                anchorsChanged = from.removeAnchors();
                if (hasSourceNode) {
                    from.endSeek();
                    from.seekEnd();
                    from.endSeek();
                    from.seekEnd();
                }
            } else {
                anchorsChanged = from.removeAnchorsAt(groupStart, groupCount);
                from.clearSlots(slotStart, slotCount, groupStart - 1);
            }
            // The span's anchors were already taken out of from.anchors, so a removal that reports
            // a change is treated as an error.
            if (anchorsChanged) {
                ComposeStateSlot.fail("Unexpectedly removed anchors");
            }
        }
        int targetFlags = toGroups[fromOffset + 1];
        // Adds one node when the tested bit of the first moved record's flags is set, and
        // otherwise the amount the mask keeps.
        int nodeIncrement = (1073741824 & targetFlags) != 0 ? 1 : targetFlags & 67108863;
        to.nodeCount = to.nodeCount + nodeIncrement;
        // Example: targetGroup 3 with 4 groups moves the group cursor to 7, and slot base 40 with
        // 6 slots moves the slot cursor to 46.
        if (removeSlots) {
            to.groupCursor = targetGroupEnd;
            to.slotCursor = toSlotBase + slotCount;
        }
        if (sourceIsRoot) {
            to.restoreAnchor(anchorCursor);
        }
        return movedAnchors;
    }
}
